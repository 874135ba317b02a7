/*
 * Bottom link on the one-tap login page. It labels itself by type, and a tap opens LoginActivity
 * on that type and then closes the one-tap auth page through ConfigUtils. The extra int argument
 * means it is built in code, not inflated from XML.
 */
package com.telbevik.loginlibrary.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.ConfigUtils;

/**
 * 一键登录页底部“其他方式登录”，type 为要打开的登录方式（4 密码 8 验证码）
 */
public class OtherLoginView extends LinearLayout {

    public OtherLoginView(Context context, AttributeSet attrs, int type) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TextView textView = new TextView(context);
        // Any type other than 8 gets the password label.
        textView.setText(type == 8 ? "验证码登录" : "账号密码登录");
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(14);
        textView.setOnClickListener(v -> {
            // The login page is started before the auth page is closed, with no page params.
            LoginActivity.show(context, type, null, false);
            ConfigUtils.finishShanYanAuth();
        });
        addView(textView);
    }
}
