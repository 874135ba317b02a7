/*
 * Holds the gateway base address and the relative paths for the passport login, auth-code,
 * registration and password endpoints. Each path is built as the api segment, then the private
 * service segment, then the operation name.
 */
package com.velsatro.driver.ui.login.api;

public class UserApiConstants {

    /**
     * Ends with a slash while the paths below start without one, so the two join without a doubled
     * separator.
     */
    public static final String LOGIN_URL= "https://tms-gateway.example/";

    private static final String PERSONAL_API = "appLoginService/appLoginService/";

    public static final String COMMON_API = "api/";

    /**
     * For example, this resolves to api/appLoginService/appLoginService/passportLoginByLoginCode.
     */
    public static final String MESSAGE_LOGIN = COMMON_API + PERSONAL_API + "passportLoginByLoginCode";

    public static final String USER_GET_AUTH_CODE=COMMON_API+PERSONAL_API+"passportSendAuthCode";
    //登录
    public static final String USER_LOGIN=COMMON_API+PERSONAL_API+"passportLogin";

    //注册获取验证码
    public static final String USER_REGISTER_GET_AUTH_CODE=COMMON_API+PERSONAL_API+"passportRegisterCode";

    //注册
    public static final String USER_REGISTER=COMMON_API+PERSONAL_API+"passportRegister";

    //重置密码
    public static final String USER_REGISTER_reset_password=COMMON_API+PERSONAL_API+"passportAuthCode";

    //忘记密码
    public static final String USER_FORGET_PASSWORD=COMMON_API+PERSONAL_API+"passportChangePwdByAuthCode";
}
