/*
 * Opens a fallback login page when one-tap login can't be used. The page type comes from
 * PriorityUtils.getDowngradeLoginType, and the params carry PsdLoginFragment.KEY_DOWNGRADE_STATUS
 * set to true.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;

import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.ui.fragment.PsdLoginFragment;

public class LoginUtils {

    /**
     * 一键登录不可用时降级到验证码 / 密码登录
     */
    public static void downgradeLogin(Context context) {
        LoginActivity.show(context, PriorityUtils.getDowngradeLoginType(),
                new PageParams().add(PsdLoginFragment.KEY_DOWNGRADE_STATUS, true));
    }
}
