/*
 * Shows a toast through the uikit MCToastUtil using the context from Global, so callers need no
 * context of their own.
 */
package com.telbevik.loginlibrary.utils;

import com.telbevik.loginlibrary.global.Global;
import com.telbevik.uikit.alert.MCToastUtil;

public class MCToastUtils {

    public static void showToast(String msg) {
        MCToastUtil.showToast(Global.getContext(), msg);
    }
}
