package com.telbevik.loginlibrary.ifc.presenter;

/**
 * 验证码登录 / 找回密码
 */
public interface ISmsLoginPresenter {
    void checkCachedPhone();

    boolean isPhoneValid();

    boolean isVerifyEnable();

    boolean isLoginButtonEnable();

    void login();

    /**
     * @param sig   图形验证码（空则先询问是否需要）
     * @param data  0：短信验证码 1：语音验证码
     */
    void sendVerifyCode(String sig, String data, String ts, String nonce);
}
