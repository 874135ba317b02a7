/*
 * Process-wide static configuration read by the whole login SDK: app credentials, gateway and QA
 * URLs, agreements, UI styling and the login-type bitmask. Every value is a plain static field
 * with a setter, so setters must run before screens or requests read the values, and later calls
 * overwrite earlier ones.
 */
package com.telbevik.loginlibrary.global;

import android.app.Application;
import android.graphics.Color;

import com.telbevik.loginlibrary.bean.AgreementBean;

import java.util.LinkedList;
import java.util.List;

/**
 * 登录 SDK 全局配置（由 MCAuth.ConfigManager 设置）
 * 登录方式按位：1 微信 2 一键登录 4 密码 8 验证码 16 支付宝
 */
public class Global {
    public static final String TAG = "MCPassport";

    /**
     * Null until setApplication runs; getContext returns it as is.
     */
    private static Application sApplication;
    /** 护照网关地址，所有接口都从这里出发（setMode 设置） */
    public static String BASE_URL;
    public static String QA_URL;
    public static List<AgreementBean> agreements = new LinkedList<>();
    /**
     * Defaults to 4 | 8 = 12, password and verify code by the class comment.
     */
    public static int supportLoginType = 4 | 8;
    public static int THEME_COLOR = Color.parseColor("#0DAF52");
    public static boolean IS_AGREED;
    public static String QC_CUSTOM_SUFFIX;
    public static boolean enableBtnRadiusCorner;
    public static float btnCornerRadius;
    private static int loginUserIcon;
    public static boolean isForceLogin;
    public static boolean isForceCloseLoginWhenLogin;
    public static boolean isRegisterAndLogin;
    public static boolean QA_ENTRANCE_VISIBLE;
    public static int appId;
    /**
     * Null until their setters run; each setter overwrites its field without checks.
     */
    public static String appKey, appSecret, dxAppId, yuntuAppId, wechatAppId, shanyanAppId, shanyanAppKey, deviceId;

    public static Application getContext() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    /**
     * True when any bit of type is enabled: with the default 12, passing 8 gives 12 & 8 = 8 and so
     * true, 1 gives 0 and so false, and 1 | 4 gives true because one bit matches.
     */
    public static boolean isSupportLoginType(int type) {
        return (supportLoginType & type) != 0;
    }

    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }

    public static void setQAUrl(String qaUrl) {
        QA_URL = qaUrl;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show here.
     */
    public static void setAgreements(LinkedList<AgreementBean> agreementBeans) {
        agreements = agreementBeans;
    }

    public static void setSupportLoginType(int type) {
        supportLoginType = type;
    }

    public static void setSupportLoginTypeWithoutVerifyCodeLogin(int type) {
        // Clears bit 8 from the given mask, e.g. 15 becomes 7, so verify code login stays off
        // whatever the caller passes.
        supportLoginType = type & ~8;
    }

    public static void setThemeColor(int themeColor) {
        THEME_COLOR = themeColor;
    }

    public static void setQcCustomSuffix(String qcCustomSuffix) {
        QC_CUSTOM_SUFFIX = qcCustomSuffix;
    }

    public static void setEnableBtnRadiusCorner(boolean enable) {
        enableBtnRadiusCorner = enable;
    }

    public static void setBtnCornerRadius(float radius) {
        btnCornerRadius = radius;
    }

    public static int getLoginUserIcon() {
        return loginUserIcon;
    }

    public static void setLoginUserIcon(int icon) {
        loginUserIcon = icon;
    }

    public static void setIsForceLogin(boolean forceLogin) {
        isForceLogin = forceLogin;
    }

    public static void setIsForceCloseLoginWhenLogin(boolean forceClose) {
        isForceCloseLoginWhenLogin = forceClose;
    }

    public static void setAppId(int id) {
        appId = id;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setDxAppID(String id) {
        dxAppId = id;
    }

    public static void setAppSecret(String secret) {
        appSecret = secret;
    }

    public static void setYuntuAppid(String id) {
        yuntuAppId = id;
    }

    public static void setWechatAppId(String id) {
        wechatAppId = id;
    }

    public static void setShanyanAppId(String id) {
        shanyanAppId = id;
    }

    public static void setShanyanAppKey(String key) {
        shanyanAppKey = key;
    }

    public static void setIsRegisterAndLogin(boolean registerAndLogin) {
        isRegisterAndLogin = registerAndLogin;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static void setQAEntranceVisible(boolean visible) {
        QA_ENTRANCE_VISIBLE = visible;
    }
}
