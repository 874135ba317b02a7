/*
 * Singleton whose wxPay ignores data, shows a short toast and sends a broadcast with action
 * com.wxpay and result -1. Receivers for that action therefore always get an outcome.
 */
package com.velsatro.driver.utils;

import android.app.Activity;
import android.content.Intent;

import com.velsatro.driver.common.utils.ToastUtils;

/**
 * 微信支付: 本应用未集成微信支付SDK, 调用时提示不可用, 不产生支付; 结果照微信回调的方式广播(com.wxpay), 一律为未支付(-1)
 */
public class WXPayUtils {

    private static final WXPayUtils INSTANCE = new WXPayUtils();

    public static WXPayUtils getWxPayUtils() {
        return INSTANCE;
    }

    public void wxPay(Activity activity, String data) {
        ToastUtils.showShortToastSafe("暂不支持微信支付");
        // setPackage keeps the broadcast inside this app's own package.
        activity.sendBroadcast(new Intent("com.wxpay").setPackage(activity.getPackageName()).putExtra("result", -1));
    }
}
