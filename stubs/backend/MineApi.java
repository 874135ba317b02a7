// Stand-in for the server side of the mine pages and settings: the app's version check, forced upgrade and RN hot update.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static backend.Backend.obj;
import static backend.Backend.str;

final class MineApi {

    private static final String API = "api/";

    static void register(Backend b) {
        registerMine(b);
        // UpdateHelper / MyViewModel.checkUpdate: a whole-package update (packageType 1) when the held version is newer
        b.app("api/appVersionService/appVersionService/getAppAndPluginEnabledByCondition", c -> {
            JsonObject held = b.db.getAsJsonObject("appVersion");
            JsonArray updates = new JsonArray();
            if (newer(str(held, "version"), c.s("version"))) {
                updates.add(obj("packageType", 1, "downloadUrl", b.url() + str(held, "file")));
            }
            return obj("pluginEnabled", held.get("pluginEnabled"), "updateInfo", updates);
        });
        // NetService.checkAppUpdate (the AMP server's own format): the held hot-fix build of the driver bundle when newer than the app's
        b.raw("ampapi/upgrade/upgrade", body -> {
            JsonObject held = b.db.getAsJsonObject("appVersion");
            int build = held.get("hotfixBuild").getAsInt();
            JsonObject data = new JsonObject();
            if (build > JsonParser.parseString(body).getAsJsonObject().get("hotfix_build_id").getAsInt()) {
                data.add("hotfix", obj("url", b.url() + "hotfix/driver.zip", "hotfix_md5", md5(hotfix(build)),
                        "hotfix_build_id", build, "update_type", 3, "title", "配送差分包"));
            }
            return Backend.GSON.toJson(obj("ret", 1, "msg", "ok", "data", data));
        });
        b.file("hotfix/driver.zip", () -> hotfix(b.db.getAsJsonObject("appVersion").get("hotfixBuild").getAsInt()));
    }

    /** The mine pages (plugin.mine): income, score, star, complaints, rank and recharge bindings of the signed-in driver, from the store. */
    static void registerMine(Backend b) {
        b.app(API + "driverInfoService/driverInfoService/getInfoOfDriver", c -> {
            JsonObject d = driver(b, c);
            return obj("income", str(d, "income"), "balance", str(d, "balance"), "score", str(d, "score"), "roleNames", str(d, "roleNames"), "incomeShow", true);
        });
        b.app(API + "driverCreditPointService/driverCreditPointService/getDriverCreditAccountByNumberForAppV2",
                c -> obj("monthPoint", driver(b, c).get("monthPoint"), "monthRank", rank(b, c, "monthPoint", false)));
        b.app(API + "driverStarService/driverStarService/getDriverStarInfo", c -> obj("driverStar", driver(b, c).get("driverStar"), "rightsNum", driver(b, c).get("rightsNum")));
        // open complaints (not yet appealed) count on the 投诉处理 module; an appeal with its photos closes one
        b.app(API + "complainService/complainService/getComplainListCount", c -> complaints(b, c, 0).size());
        b.app(API + "complainService/complainService/appealOp", c -> {
            for (JsonObject k : complaints(b, c, 0)) {
                if (str(k, "complainOrderId").equals(c.s("complainOrderId"))) {
                    if (c.s("appealReason").isEmpty() || c.s("userAccessory").isEmpty()) {
                        throw new Backend.Fail("1000", "请填写申诉理由并上传照片");
                    }
                    k.addProperty("status", 1);
                    k.addProperty("appealReason", c.s("appealReason"));
                    k.addProperty("userAccessory", c.s("userAccessory"));
                    return null;
                }
            }
            throw new Backend.Fail("3001", "投诉单不存在或已申诉");
        });
        b.app(API + "appModuleService/appModuleService/getModuleListNew", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : TransferApi.list(mine(b), "modules")) {
                if (str(m, "moduleCategory").equals(c.s("moduleCategory"))) {
                    list.add(m);
                }
            }
            return list;
        });
        // DriverRankActivity: the overview (queryType 1) ranks the driver among the drivers in the store by bills (more first),
        // fare, late and complaint ratios (less first); another queryType gives the table of that measure
        b.app("app/driverRank/index", c -> {
            JsonObject d = driver(b, c);
            int n = TransferApi.list(mine(b), "drivers").size();
            if ("1".equals(c.s("queryType"))) {
                return obj("overViewList", java.util.List.of(obj("time", c.s("queryTime"), "rankType", 0,
                        "viewBill", obj("billCount", d.get("bills"), "ratio", ratio(d, "carRatio"), "currentRank", rank(b, c, "bills", false), "totalUser", n, "rankType", 0),
                        "viewLate", obj("billCount", d.get("late"), "ratio", Math.round(100 * share(d, "late")), "currentRank", rank(b, c, "late", true), "totalUser", n, "rankType", 0),
                        "viewComplaint", obj("billCount", d.get("complaints"), "ratio", ratio(d, "complaints"), "currentRank", rank(b, c, "complaints", true), "totalUser", n, "rankType", 0))));
            }
            String key = "2".equals(c.s("queryType")) ? "carRatio" : "3".equals(c.s("queryType")) ? "late" : "4".equals(c.s("queryType")) ? "complaints" : "bills";
            java.util.List<JsonObject> all = TransferApi.list(mine(b), "drivers");
            all.sort(java.util.Comparator.comparingDouble(x -> ("bills".equals(key) ? -1 : 1) * share(x, key)));
            java.util.List<java.util.List<String>> rows = new java.util.ArrayList<>();
            for (JsonObject x : all) {
                rows.add(java.util.List.of(String.valueOf(rows.size() + 1), str(x, "name"), "bills".equals(key) ? str(x, key) : ratio(x, key)));
            }
            return obj("titleList", java.util.List.of(obj("name", "名次", "width", "1"), obj("name", "司机", "width", "2"), obj("name", "指标", "width", "2")),
                    "topRankList", rows, "underRankList", new JsonArray());
        });
        // RechargeReportActivity: the customers whose recharge the driver bound by scanning their bar code
        b.app(API + "personalCenterService/personalCenterService/customerRechargeBindList", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : TransferApi.list(mine(b), "recharges")) {
                if (str(r, "driverId").equals(str(c.user, "userId"))) {
                    list.add(r);
                }
            }
            return list;
        });
        b.app(API + "personalCenterService/personalCenterService/applyBindCode", c -> {
            for (JsonObject r : TransferApi.list(mine(b), "recharges")) {
                if (str(r, "barCode").equals(c.s("barCode"))) {
                    if (!str(r, "driverId").isEmpty()) {
                        throw new Backend.Fail("3002", "该充值码已绑定");
                    }
                    r.addProperty("driverId", str(c.user, "userId"));
                    return "绑定成功";
                }
            }
            throw new Backend.Fail("3001", "充值码无效");
        });
        // privacy management's "download my data": the driver's own record as a file made for the request
        b.app(API + "driverInfoService/driverInfoService/downloadSelfInfo", c -> {
            String file = "selfinfo/" + str(c.user, "userNo") + "-" + java.util.UUID.randomUUID() + ".json";
            JsonObject info = obj("userNo", str(c.user, "userNo"), "name", str(c.user, "name"), "phone", str(c.user, "phone"), "cityId", c.user.get("cityId"));
            b.file(file, () -> Backend.GSON.toJson(info).getBytes(StandardCharsets.UTF_8));
            return obj("url", b.url() + file);
        });
        // network test (HelpNetworkActivity) and the help-tools page's gateway probes (HelpToolsActivity), a body the app writes itself:
        // [address, userNo]; the probe is answered with what it sent; the timings the driver uploads afterwards are kept
        java.util.function.UnaryOperator<String> echo = body -> {
            JsonArray probe = JsonParser.parseString(body).getAsJsonArray();
            return Backend.GSON.toJson(obj("ret", 1, "message", "成功", "data", obj("url", probe.get(0).getAsString(), "userNo", probe.get(1).getAsString())));
        };
        b.raw("api/toolService/toolTestService/test", echo);
        b.raw("api/toolService/toolService/post", echo);
        b.raw("api/toolService/toolService/logInfo", body -> {
            mine(b).getAsJsonArray("netLogs").add(JsonParser.parseString(JsonParser.parseString(body).getAsJsonObject().get("log").getAsString()));
            return Backend.GSON.toJson(obj("ret", 1, "message", "成功"));
        });
        // settings' log upload: the address of a day's uploaded logs is recorded for the driver (the app sends it unsigned)
        b.raw("external/driverInfoService/driverInfoService/saveDriverPointData", body -> {
            JsonObject p = JsonParser.parseString(body).getAsJsonObject();
            mine(b).getAsJsonArray("logUploads").add(obj("userNo", str(p, "userNo"), "dataUrl", str(p, "dataUrl")));
            return Backend.GSON.toJson(obj("ret", 1, "message", "成功"));
        });
    }

    private static JsonObject mine(Backend b) {
        return b.db.getAsJsonObject("mine");
    }

    private static JsonObject driver(Backend b, Backend.Call c) throws Backend.Fail {
        for (JsonObject d : TransferApi.list(mine(b), "drivers")) {
            if (str(d, "userNo").equals(str(c.user, "userNo"))) {
                return d;
            }
        }
        throw new Backend.Fail("3001", "司机信息不存在");
    }

    private static java.util.List<JsonObject> complaints(Backend b, Backend.Call c, int status) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject k : TransferApi.list(mine(b), "complaints")) {
            if (str(k, "userNo").equals(str(c.user, "userNo")) && k.get("status").getAsInt() == status) {
                out.add(k);
            }
        }
        return out;
    }

    /** A driver's share of a measure per bill (late, complaints), the fare ratio (stored in percent), or the measure itself for bills and points. */
    private static double share(JsonObject d, String key) {
        double v = d.get(key).getAsDouble();
        return "bills".equals(key) || "monthPoint".equals(key) ? v : "carRatio".equals(key) ? v / 100 : v / Math.max(1, d.get("bills").getAsInt());
    }

    static String ratio(JsonObject d, String key) {
        return String.format(java.util.Locale.ROOT, "%.1f%%", 100 * share(d, key));
    }

    /** The driver's place (1 = best) among the drivers: by the larger value, or the smaller when less is better; ties share a place. */
    static int rank(Backend b, Backend.Call c, String key, boolean lessIsBetter) throws Backend.Fail {
        double mineValue = share(driver(b, c), key);
        int place = 1;
        for (JsonObject d : TransferApi.list(mine(b), "drivers")) {
            double v = share(d, key);
            place += (lessIsBetter ? v < mineValue : v > mineValue) ? 1 : 0;
        }
        return place;
    }

    /** Forced upgrade: while the stand-in holds a minimum version, any call from an older app is answered 8001 (the version check itself excepted). */
    static void forcedUpgrade(Backend b, String path, JsonObject p) throws Backend.Fail {
        String min = str(b.db.getAsJsonObject("appVersion"), "minVersion");
        if (!min.isEmpty() && p.has("versionName") && !path.endsWith("getAppAndPluginEnabledByCondition") && newer(min, str(p, "versionName"))) {
            throw new Backend.Fail("8001", "当前版本过低，请升级到最新版本");
        }
    }

    /** The hot-fix zip of a build: the three bundles and their configs, all of one platform version, as ModulePathUtil wants them. */
    static byte[] hotfix(int build) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String m : new String[]{"platform", "crm", "business"}) {
                zip.putNextEntry(entry(m + ".android.jsbundle"));
                zip.write(("/* " + m + " bundle, build " + build + " */").getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(entry(m + ".android.jsbundle.config.json"));
                zip.write(("{\"platform\":\"" + build + "\"}").getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static ZipEntry entry(String name) {
        ZipEntry e = new ZipEntry(name);
        e.setTime(0);
        return e;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Dotted versions compared part by part as numbers ("5.1.10" is newer than "5.1.9"); a missing part counts 0. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }
}
