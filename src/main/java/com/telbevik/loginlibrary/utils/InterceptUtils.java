/*
 * Decides what happens after a passport call succeeds. loginIntercept is the common end of the
 * login paths: it needs a non-empty ticket, stores the ticket and login type, then notifies MCAuth
 * with a LoginResultBean. The third-party bind path delegates to it. forgetPsdIntercept instead
 * reopens LoginActivity with the ticket so a new password can be set.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.bean.ThirdPartyLoginResult;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;

/**
 * 登录接口成功后的去向
 */
public class InterceptUtils {

    /**
     * 登录成功：保存 ticket 与本次登录方式，回调给调用方
     */
    public static void loginIntercept(Context context, RegisterResultBean data, int type) {
        // Null data or an empty ticket stops here with a toast. Nothing is stored and the caller
        // is not notified.
        if (data == null || TextUtils.isEmpty(data.getTicket())) {
            MCToastUtils.showToast("登录异常，请重新登录");
            return;
        }
        MCSharedPreferencesUtil.putString("ticket", data.getTicket());
        // Both values are written before sendLoginSuccess runs, and apply updates the in-memory
        // preferences at once, so code reacting to success can already read them.
        MCSharedPreferencesUtil.putInt(context, "lastLoginType", type);
        MCAuth.getInstance().sendLoginSuccess(new LoginResultBean(data.getTicket(), data.getUser_token()));
    }

    /**
     * 三方账号绑定手机号后登录
     */
    public static void thirdPartyBindPhoneIntercept(Context context, ThirdPartyLoginResult data, int showKey) {
        // ThirdPartyLoginResult is passed where a RegisterResultBean is taken, so it is a subtype;
        // showKey is saved as the login type.
        loginIntercept(context, data, showKey);
    }

    /**
     * 找回密码：账号已确认（短信验证码或一键登录），去设置新密码
     */
    public static void forgetPsdIntercept(Context context, RegisterResultBean data, boolean fromSms) {
        if (data == null || TextUtils.isEmpty(data.getTicket())) {
            MCToastUtils.showToast("账号确认失败，请重试");
            return;
        }
        // The ticket goes under the key "ticket", the same text as SetPsdFragment.KEY_TICKET.
        LoginActivity.show(context, 14, new PageParams().add("ticket", data.getTicket()), false);
    }
}
