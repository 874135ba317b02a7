/*
 * Builds the JSON string sent as the data field of each passport request. Every request method
 * passes alternating key/value pairs to json, which fills a LinkedHashMap and serialises it with
 * GsonUtil. The keys therefore appear in the order written in the call, giving the same text for
 * the same arguments; RequestUtils signs that exact text. Some methods take values from Global or
 * MCSignUtils instead of their parameters.
 */
package com.telbevik.loginlibrary.utils;

import com.telbevik.loginlibrary.bean.ShanYanLoginBean;
import com.telbevik.loginlibrary.bean.ShanYanLoginV2Bean;
import com.telbevik.loginlibrary.global.Global;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 各护照接口的业务参数（RequestBean.data）
 */
public class MCNetRequestUtils {

    private static String json(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Arguments are read in pairs, so an odd trailing argument is dropped: json("a", 1, "b")
        // gives {"a":1}. A key that isn't a String throws ClassCastException.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Gson's default settings leave out map entries whose value is null, so a null argument
        // removes its key from the JSON rather than sending null.
        return GsonUtil.toJson(map);
    }

    /**
     * A caller's map is serialised as given, so key order follows that map's iteration order.
     */
    public static String getReqData(Map<String, Object> map) {
        return GsonUtil.toJson(map);
    }

    public static String getPsdLoginRequest(String username, String password, String captchaToken, String dxAppId) {
        return json("username", username, "password", password, "captcha_token", captchaToken, "dx_app_id", dxAppId);
    }

    public static String getSmsLoginRequest(String phone, String code) {
        // is_register comes from Global.isRegisterAndLogin at call time, sent as 1 or 0.
        return json("phone", phone, "code", code, "is_register", Global.isRegisterAndLogin ? 1 : 0);
    }

    /**
     * @param ticket 短信验证码或一键登录确认账号后得到的 ticket
     */
    public static String getSetPsdRequest(String ticket, String password) {
        return json("ticket", ticket, "password", password);
    }

    public static String logout(String ticket) {
        return json("ticket", ticket);
    }

    public static String checkNeedImgCodeRequest(String username) {
        return json("username", username);
    }

    /**
     * @param data 0：短信验证码 1：语音验证码
     */
    public static String sendAuthCode(String phone, String data, String ts, String nonce, String sig, String session, String dxAppId) {
        // The parameter named data is sent under the key "type" as the string given, for example
        // "1" becomes "type":"1".
        return json("phone", phone, "type", data, "ts", ts, "nonce", nonce, "sig", sig, "session", session, "dx_app_id", dxAppId);
    }

    public static String getCompositeWeixinRequest(String socialTicket, String username, String password, String code, String captchaToken, String dxAppId) {
        return json("social_ticket", socialTicket, "username", username, "password", password, "code", code, "captcha_token", captchaToken, "dx_app_id", dxAppId);
    }

    public static String getWeChatBindRequest(String socialTicket, String socialType, String captchaToken) {
        return json("social_ticket", socialTicket, "social_type", socialType, "captcha_token", captchaToken);
    }

    public static String getWeChatLoginRequest(String code, String appId) {
        // wechat_app_id comes from Global, next to the app_id passed in.
        return json("code", code, "app_id", appId, "wechat_app_id", Global.wechatAppId);
    }

    public static String getWeChatInfo(String token) {
        return json("token", token);
    }

    public static String aliPayCodeLogin(String authCode) {
        return json("auth_code", authCode);
    }

    public static String alipayBindPhoneLogin(String username, String password, String ticket) {
        return json("username", username, "password", password, "ticket", ticket);
    }

    public static String alipayuserinfo(String oauthCode) {
        return json("oauth_code", oauthCode);
    }

    public static String getOneLoginRequest(ShanYanLoginBean bean) {
        // With a null bean the token value is null and so is left out of the JSON; app_id always
        // comes from configuration.
        return json("token", bean == null ? null : bean.token, "app_id", MCSignUtils.getShanYanAppId());
    }

    public static String getOneLoginV2Request(ShanYanLoginV2Bean bean) {
        return json("token", bean == null ? null : bean.token, "app_id", MCSignUtils.getShanYanAppId());
    }

    public static String shanyanBindThird(ShanYanLoginBean bean, String oauthCode) {
        return json("token", bean == null ? null : bean.token, "app_id", MCSignUtils.getShanYanAppId(), "oauth_code", oauthCode);
    }

    public static String shanyanBindThirdV2(ShanYanLoginV2Bean bean, String oauthCode) {
        return json("token", bean == null ? null : bean.token, "app_id", MCSignUtils.getShanYanAppId(), "oauth_code", oauthCode);
    }
}
