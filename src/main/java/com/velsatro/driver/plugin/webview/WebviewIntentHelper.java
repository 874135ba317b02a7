/*
 * Static helpers that take the user to other screens. Each navigation method builds a Bundle of
 * extras and hands it to ARouter, which opens the screen registered under the given path using the
 * given Context. toLogin only calls AppUtils.logout and does not use its context.
 */
package com.velsatro.driver.plugin.webview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velsatro.driver.common.utils.system.AppUtils;

import java.util.HashMap;

public class WebviewIntentHelper {

    private final static String APPLICATION_ID = "com.velsatro.driver";

    public static void toLogin(Context context) {
        AppUtils.logout();
    }

    public static void toComplaint(Context context, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("complainOrderId", orderId);
        ARouter.getInstance().build("/mine/startComplaint").with(bundle).navigation(context);
    }

    public static void toReactNative(Context context, String moduleName, String pageName, HashMap<String, String> pageParams) {
        Bundle bundle = new Bundle();
        // A null or empty module or page name falls back to B-CRM and ViewVisitHome, so a call
        // with both blank still opens that page. The receiving screen must read the key exactly as
        // modleName.
        bundle.putString("modleName", TextUtils.isEmpty(moduleName) ? "B-CRM" : moduleName);
        bundle.putString("pageName", TextUtils.isEmpty(pageName) ? "ViewVisitHome" : pageName);
        // Null or empty params are left out, so the extra is absent rather than an empty map. The
        // HashMap goes in as a Serializable.
        if (pageParams != null && pageParams.size() > 0) {
            bundle.putSerializable("pageParams", pageParams);
        }
        ARouter.getInstance().build("/main/reactNativeActivity").with(bundle).navigation(context);
    }
}
