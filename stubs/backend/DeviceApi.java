// Stand-in for the server side of the background and device jobs: the fake-location blacklist, payment-status polling, privacy-call numbers; the vendor libraries' servers (device security, analysis, monitor).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import backend.Backend.Fail;

import static backend.Backend.obj;
import static backend.Backend.str;

final class DeviceApi {

    static void register(Backend b) {
        // integrity (common/virtual: VirtualBlackService): the blacklist of fake-location apps replaces the phone's copy
        b.app("external/shamLocationService/shamLocationService/checkShamApp",
                c -> obj("virtualApps", b.db.get("shamApps"), "closeApp", b.db.get("shamCloseApp")));

        // payment polling (service/AlipayPendingService, v4): 0 = failed / unknown order, 1 = not paid yet, 2 = paid;
        // a paid order settles its waybill, so the next waybill list shows it paid
        b.app("v4/api/wayBillServiceForApp/wayBillServiceForApp/getPayResult", c -> {
            JsonObject pay = b.find("payments", "payOrderNo", c.s("payOrderNo"));
            if (pay == null || !str(pay, "userNo").equals(str(c.user, "userNo"))) {
                return obj("payStatus", "0");
            }
            if (!pay.get("paid").getAsBoolean()) {
                return obj("payStatus", "1");
            }
            JsonObject w = b.find("waybills", "waybillNo", str(pay, "waybillNo"));
            if (w != null) {
                w.addProperty("waybillStatus", "3");
                w.addProperty("payStatus", "20");
                w.addProperty("amountPayed", str(pay, "amount"));
            }
            return obj("payStatus", "2");
        });

        // privacy call (ui/component/phonecall): A and B bound to a virtual number of the pool, the same X while bound
        b.app("api/virtualNumberService/virtualNumberService/bingding", c -> {
            if (!c.s("APhone").matches("1\\d{10}") || c.s("BPhone").isEmpty()) {
                throw new Fail("4001", "号码格式不正确");
            }
            JsonArray bindings = b.db.getAsJsonArray("phoneBindings");
            for (JsonElement e : bindings) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "APhone").equals(c.s("APhone")) && str(o, "BPhone").equals(c.s("BPhone"))) {
                    return obj("xFlag", 1, "xPhone", str(o, "xPhone"), "bindingId", str(o, "bindingId"));
                }
            }
            JsonArray pool = b.db.getAsJsonArray("virtualNumbers");
            String x = pool.get(bindings.size() % pool.size()).getAsString();
            String id = "B" + (bindings.size() + 1);
            bindings.add(obj("APhone", c.s("APhone"), "BPhone", c.s("BPhone"), "xPhone", x, "bindingId", id));
            return obj("xFlag", 1, "xPhone", x, "bindingId", id);
        });

        // GPS collection (service/WorkService): the city's collection window and intervals; uploaded points are kept per
        // driver with the number of the upload that brought them; while the collector is busy uploads are refused
        b.app("api/driverGpstrackService/driverGpstrackService/getCollecTimeAndGeofenceConfig", c -> b.db.get("gpsConfig"));
        b.app("v2/api/driverGpsCollectorService/driverGpsCollectorService/collectorDriverGpsTrack", c -> {
            JsonArray points = c.p.getAsJsonArray("lnglats");
            if (points == null || points.size() == 0 || points.size() > 100) {
                throw new Fail("1401", "点位数量错误");
            }
            if (b.db.get("gpsCollectorBusy").getAsBoolean()) {
                throw new Fail("1500", "服务繁忙，请稍后上传");
            }
            JsonArray tracks = b.db.getAsJsonArray("gpsTracks");
            int batch = tracks.size() == 0 ? 1 : tracks.get(tracks.size() - 1).getAsJsonObject().get("batch").getAsInt() + 1;
            for (JsonElement e : points) {
                tracks.add(obj("userNo", str(c.user, "userNo"), "point", e.getAsString(), "batch", batch));
            }
            return null;
        });
        // geofence sign-in (service/LaserPostionService): the driver reached a merchant of one of his tasks' waybills
        b.app("api/delivererSigninService/delivererSigninService/signin4waybill", c -> {
            JsonObject t = b.find("tasks", "taskbillNo", c.s("taskbillNo"));
            JsonObject w = b.find("waybills", "waybillNo", c.s("waybillNo"));
            if (t == null || w == null || !str(t, "userNo").equals(str(c.user, "userNo")) || !str(w, "taskbillNo").equals(str(t, "taskbillNo"))) {
                throw new Fail("3002", "运单不存在");
            }
            b.db.getAsJsonArray("geofenceSignins").add(obj("userNo", str(c.user, "userNo"), "waybillNo", c.s("waybillNo"),
                    "lat", c.s("lat"), "lng", c.s("lng"), "distance", c.s("distance")));
            return null;
        });

        // photos (ui/upload/viewmodel/FileModel): an upload authorisation for the driver, then the multipart upload to the
        // address it names; the file is kept and its id and address answered
        Backend.Handler auth = c -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            JsonObject grant = obj("userNo", str(c.user, "userNo"), "code", c.s("code"), "prefix", "driver/" + str(c.user, "userNo") + "/");
            UPLOAD_GRANTS.put(token, grant);
            return obj("App-Code", "mcdriver", "Oss-Auth", token, "Oss-UploadUrl", b.url() + "oss/upload", "acl", "private", "prefix", grant.get("prefix"));
        };
        b.app("api/ossService/ossService/getOssAuthForApp", auth);
        b.app("dmsProcess/app/dmsDriverReplenishTask/driverReplenishTaskService/getOssAuthForApp", auth);
        b.raw("oss/upload", body -> {
            JsonObject grant = UPLOAD_GRANTS.remove(String.valueOf(b.rawHeaders.getFirst("Oss-Auth")));
            if (grant == null || !"mcdriver".equals(b.rawHeaders.getFirst("App-Code"))) {
                return Backend.GSON.toJson(obj("ret", 0, "errorCode", "4030", "message", "上传未授权"));
            }
            Map<String, byte[]> parts = multipart(b.rawHeaders.getFirst("Content-Type"), b.rawBody);
            byte[] file = parts.get("file");
            String object = parts.containsKey("object") ? new String(parts.get("object"), StandardCharsets.UTF_8) : "";
            if (file == null || file.length == 0 || !object.startsWith(str(grant, "prefix"))) {
                return Backend.GSON.toJson(obj("ret", 0, "errorCode", "4001", "message", "文件为空"));
            }
            JsonArray uploads = b.db.getAsJsonArray("uploads");
            String fid = "F" + (uploads.size() + 1);
            String sha1;
            try {
                sha1 = String.format("%040x", new BigInteger(1, java.security.MessageDigest.getInstance("SHA-1").digest(file)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            b.file("oss/" + object, () -> file); // the uploaded file, served back at its address
            uploads.add(obj("fid", fid, "object", object, "userNo", grant.get("userNo"), "code", grant.get("code"), "size", file.length, "sha1", sha1));
            return Backend.GSON.toJson(obj("ret", 1, "message", "成功", "data", obj("fid", fid, "furl", b.url() + "oss/" + object)));
        });

        vendors(b);
    }

    /** Upload authorisations handed out and not used yet, by their Oss-Auth token. */
    private static final Map<String, JsonObject> UPLOAD_GRANTS = new ConcurrentHashMap<>();

    /** The parts of a multipart/form-data body by their name (bytes kept as they came). */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new java.util.HashMap<>();
        String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(end < 0 ? "" : part.substring(0, end));
            if (name.find() && part.endsWith("\r\n")) {
                parts.put(name.group(1), part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** ECDH shared secrets of the device-security sessions, by sessionId. */
    private static final Map<String, byte[]> SESSIONS = new ConcurrentHashMap<>();

    /** The vendor libraries' own servers: device security (ECDH session, then the device token), analysis events, the monitor. */
    private static void vendors(Backend b) {
        b.raw("public/device/app/startSession", body -> {
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            try {
                if (!"SPRUCE1 Algorithm=SPRUCE001".equals(b.rawHeaders.getFirst("Authorization"))) {
                    throw new IllegalArgumentException("authorization");
                }
                KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
                g.initialize(new ECGenParameterSpec("secp256r1"));
                KeyPair server = g.generateKeyPair();
                byte[] client = Base64.getDecoder().decode(str(in, "clientPubKey"));
                ECParameterSpec params = ((ECPublicKey) server.getPublic()).getParams();
                PublicKey clientKey = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(
                        new BigInteger(1, Arrays.copyOfRange(client, 1, 33)), new BigInteger(1, Arrays.copyOfRange(client, 33, 65))), params));
                KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
                agreement.init(server.getPrivate());
                agreement.doPhase(clientKey, true);
                String sessionId = UUID.randomUUID().toString();
                SESSIONS.put(sessionId, agreement.generateSecret());
                ECPoint w = ((ECPublicKey) server.getPublic()).getW();
                byte[] point = new byte[65];
                point[0] = 4;
                coordinate(w.getAffineX(), point, 1);
                coordinate(w.getAffineY(), point, 33);
                return Backend.GSON.toJson(obj("success", true, "data", obj("serverPubKey", Base64.getEncoder().encodeToString(point), "sessionId", sessionId)));
            } catch (Exception e) {
                return Backend.GSON.toJson(obj("success", false));
            }
        });
        b.raw("public/device/app/getDeviceToken", body -> {
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            try {
                byte[] key = SESSIONS.remove(str(in, "sessionId"));
                byte[] data = Base64.getDecoder().decode(str(in, "data"));
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key, "HmacSHA256"));
                StringBuilder sign = new StringBuilder();
                for (byte x : mac.doFinal(data)) {
                    sign.append(String.format("%02x", x));
                }
                if (!("SPRUCE1 Algorithm=SPRUCE003,Signature=" + sign).equals(b.rawHeaders.getFirst("Authorization"))) {
                    throw new IllegalArgumentException("signature");
                }
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
                JsonObject device = JsonParser.parseString(new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8)).getAsJsonObject();
                String token = UUID.randomUUID().toString().replace("-", "");
                device.addProperty("deviceToken", token);
                if (!b.db.has("devices")) {
                    b.db.add("devices", new JsonArray());
                }
                b.db.getAsJsonArray("devices").add(device);
                return Backend.GSON.toJson(obj("success", true, "data",
                        obj("deviceToken", token, "deviceAlias", "D" + b.db.getAsJsonArray("devices").size(), "tokenGetTime", System.currentTimeMillis())));
            } catch (Exception e) {
                return Backend.GSON.toJson(obj("success", false));
            }
        });
        // analysis (MCAnalysis): a batch of events is kept
        b.raw("api/event/report", body -> {
            if (!b.db.has("analysisEvents")) {
                b.db.add("analysisEvents", new JsonArray());
            }
            b.db.getAsJsonArray("analysisEvents").addAll(JsonParser.parseString(body).getAsJsonArray());
            return Backend.GSON.toJson(obj("code", 0));
        });
        // the monitor's config: server time, sampling rate, and how long the config holds
        b.raw("api/report/config", body -> Backend.GSON.toJson(obj("code", 1, "msg", "ok", "data", obj("cip", "127.0.0.1",
                "stm", System.currentTimeMillis(), "rate", 100, "excludeType", "", "expireAt", System.currentTimeMillis() + 86_400_000L))));
    }

    private static void coordinate(BigInteger v, byte[] out, int offset) {
        byte[] bytes = v.toByteArray();
        int n = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - n, out, offset + 32 - n, n);
    }
}
