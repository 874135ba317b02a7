/*
 * Routes login-module screens through ARouter paths. One call opens the main screen; two static
 * entries open fixed web pages by packing their address into a Bundle that a shared helper hands
 * to the web-view route.
 */
package com.velsatro.driver.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 登录模块页面跳转
 */
public class Navigator {

    public static void goToMain(Activity activity) {
        ARouter.getInstance().build("/main/mainActivity").navigation(activity);
    }

    // 使用协议
    public static void navigateToProtocolPage(Context context) {
        toWeb(context, "https://material-page.example/richText/1000595");
    }

    // 隐私政策
    public static void navigateToPrivacyPage(Context context) {
        toWeb(context, "https://material-page.example/richText/1000895");
    }

    /**
     * Both page entries go through here, so extra_url is the one key that carries the page address
     * to the web-view route.
     */
    private static void toWeb(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }
}
