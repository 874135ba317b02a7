// Stand-in for the server side of the app's start: passport sign-in, the app's logins, register and password reset, and what MainActivity asks at start.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.Backend.Fail;
import backend.Backend.Handler;

import static backend.Backend.obj;
import static backend.Backend.str;

final class StartApi {

    private static final String LOGIN = "api/appLoginService/appLoginService/";

    static void register(Backend b) {
        // passport (login library: MCApiServiceUtils)
        b.passport("api/passport/appInit", c -> obj("time", String.valueOf(System.currentTimeMillis() / 1000), "auth_bind", "0", "auth_login", "0"));
        b.passport("api/passport/rateControl", c -> obj("platform", b.db.getAsJsonObject("passport").get("platform")));
        b.passport("oauth/slider/loginByPwd", c -> b.ticket(byPassword(b, c.s("username"), c.s("password"), "10001")));
        b.passport("api/auth/checkNeedImgCode", c -> obj("need_img_code", false));
        b.passport("oauth/slider/sendAuthCode", c -> {
            b.sendCode(phone(c.s("phone"), "10002"));
            return true;
        });
        b.passport("api/passport/loginByCode", c -> {
            b.checkCode(c.s("phone"), c.s("code"));
            JsonObject u = b.find("users", "phone", c.s("phone"));
            if (u == null && !"1".equals(c.s("is_register"))) {
                throw new Fail("10004", "账号不存在");
            }
            return b.ticket(u != null ? u : b.newUser(c.s("phone"), ""));
        });
        b.passport("api/passport/setPassword", c -> {
            JsonObject u = b.tickets.get(c.s("ticket"));
            if (u == null) {
                throw new Fail("10005", "登录已失效，请重新验证");
            }
            u.addProperty("password", password(c.s("password"), "10006"));
            return b.ticket(u);
        });
        b.passport("api/ticket/logout", c -> b.logout(c.s("ticket")));

        // the app's logins (ui/login: MCLoginEngine, LoginViewModel, RegisterViewModel)
        b.login("external/appLoginService/appLoginService/loginByTicket", c -> {
            JsonObject u = b.tickets.get(c.s("ticket"));
            if (u == null || !c.s("authToken").equals(b.ticketTokens.get(c.s("ticket")))) {
                throw new Fail("1005", "登录已失效，请重新登录");
            }
            return b.session(u, c.s("ticket"));
        });
        b.login(LOGIN + "passportLogin", c -> b.session(byPassword(b, c.s("phone"), c.s("password"), "1001"), null));
        b.login(LOGIN + "passportSendAuthCode", c -> sendCode(b, c, true));
        b.login(LOGIN + "passportAuthCode", c -> sendCode(b, c, true));
        b.login(LOGIN + "passportRegisterCode", c -> sendCode(b, c, false));
        b.login(LOGIN + "passportLoginByLoginCode", c -> {
            b.checkCode(c.s("phone"), c.s("messageCode"));
            return b.session(known(b, c.s("phone")), null);
        });
        b.login(LOGIN + "passportRegister", c -> {
            String password = password(c.s("password"), "1006");
            b.checkCode(c.s("phone"), c.s("code"));
            if (b.find("users", "phone", c.s("phone")) != null) {
                throw new Fail("1007", "该手机号已注册");
            }
            b.newUser(c.s("phone"), password);
            return null;
        });
        b.login(LOGIN + "passportChangePwdByAuthCode", c -> {
            String password = password(c.s("password"), "1006");
            b.checkCode(c.s("phone"), c.s("code"));
            known(b, c.s("phone")).addProperty("password", password);
            return null;
        });

        // what MainActivity asks at start (ui/main/api: IMainHomeService, UserDetailApi; DeliverApiService.waybillLabelList)
        // the integrity check: this stand-in never vouches for the app, it always answers "not genuine"
        b.app("v3/api/checkAppSignService/checkAppSignService/checkApkSha1Value", c -> obj("checkResult", false));
        b.app("api/appVersionService/appVersionService/getAppAndPluginEnabledByCondition", c -> obj("pluginEnabled", 0, "updateInfo", new com.google.gson.JsonArray()));
        b.app(LOGIN + "checkUserInfo", c -> Backend.profile(c.user, c.s("clientId")));
        b.app("external/welPageConfigService/welPageConfigService/getWelcomePageByDeviceId", c -> {
            JsonObject page = b.db.getAsJsonObject("welcomePage").deepCopy();
            page.addProperty("picUrl", b.url() + str(page, "picUrl"));
            return page;
        });
        b.app("api/driverInfoService/driverInfoService/getDriverInfoAfterLogin", c -> obj("noComplaintDays", c.user.get("noComplaintDays")));
        b.app("api/driverSwitchService/driverSwitchService/getSwitch", c -> b.db.get("switch"));
        Handler bindDevice = c -> {
            c.user.add("device", c.p);
            return null;
        };
        b.app(LOGIN + "bindDevice", bindDevice);
        b.app(LOGIN + "upLoadDevice", bindDevice);
        b.app("api/appCore/appAuthService/getMainModule", c -> {
            List<JsonObject> tabs = new ArrayList<>();
            for (JsonObject m : b.list("modules")) {
                if (!m.has("roleId") || c.user.getAsJsonArray("roleId").contains(m.get("roleId"))) {
                    tabs.add(m);
                }
            }
            return tabs;
        });
        b.app("api/appCore/appAuthService/getModuleCornerNum", c -> {
            // badge of the task tab: the driver's unfinished tasks (status below 6 = 已完成); no codes asked = all
            Set<String> asked = new HashSet<>(Arrays.asList(c.s("moduleCodes").replaceAll("[\\[\\]\" ]", "").split(",")));
            int open = 0;
            for (JsonObject t : b.list("tasks")) {
                open += str(t, "userNo").equals(str(c.user, "userNo")) && t.get("status").getAsInt() < 6 ? 1 : 0;
            }
            List<JsonObject> corners = new ArrayList<>();
            if ((asked.contains("task") || asked.contains("")) && open > 0) {
                corners.add(obj("moduleCode", "task", "moduleCornerNum", String.valueOf(open)));
            }
            return corners;
        });
        b.app("api/driverFalseManagementAppService/driverFalseManagementAppService/uploadBlackList", c -> {
            // the fake-location apps found on the phone are recorded; each upload counts
            String app = c.s("appName");
            if (app.isEmpty()) {
                return null;
            }
            if (!c.user.has("blackCount")) {
                c.user.add("blackCount", new JsonObject());
            }
            JsonObject counts = c.user.getAsJsonObject("blackCount");
            int count = counts.has(app) ? counts.get(app).getAsInt() + 1 : 1;
            counts.addProperty(app, count);
            return obj("appName", app, "content", "平台禁止使用虚拟定位等作弊软件，请立即卸载。", "count", count);
        });
        b.app("api/tagConfigService/tagConfigService/selectValidForApp", c -> b.db.get("waybillLabels"));
    }

    private static JsonObject byPassword(Backend b, String phone, String password, String code) throws Fail {
        JsonObject u = b.find("users", "phone", phone);
        if (u == null || password.isEmpty() || !password.equals(str(u, "password"))) {
            throw new Fail(code, "账号或密码错误");
        }
        return u;
    }

    private static Object sendCode(Backend b, Backend.Call c, boolean registered) throws Fail {
        String phone = phone(c.s("phone"), "1002");
        if (registered) {
            known(b, phone);
        } else if (b.find("users", "phone", phone) != null) {
            throw new Fail("1007", "该手机号已注册");
        }
        b.sendCode(phone);
        return null;
    }

    private static JsonObject known(Backend b, String phone) throws Fail {
        JsonObject u = b.find("users", "phone", phone);
        if (u == null) {
            throw new Fail("1008", "该手机号未注册");
        }
        return u;
    }

    private static String phone(String phone, String code) throws Fail {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(code, "手机号格式不正确");
        }
        return phone;
    }

    private static String password(String password, String code) throws Fail {
        if (password.length() < 6) {
            throw new Fail(code, "密码至少6位");
        }
        return password;
    }
}
