/*
 * Builds a non-cancelable dialog that asks the driver to accept the account cancellation rules,
 * with a tappable rules link, a cancel button and a confirm button. builder inflates the layout
 * and creates the Dialog, so it must run before either listener setter, show or any use of the
 * views. Calls chain because each of these returns this. Both buttons run the caller's listener
 * and then dismiss. The confirm path and dismissDialog also drop the Dialog reference, after which
 * isShowing reports false and show only logs an exception.
 */
package com.velsatro.driver.newui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.widget.LinkMovementClickMethod;

/**
 * 注销账户规则确认弹窗
 */

public class LogoutAccountDialog {

    /**
     * Used to inflate the layout, build the Dialog and resolve the link colour, so it must outlive
     * the dialog.
     */
    private Context context;
    private Dialog dialog;
    private TextView secretContent, secretContentBottom, secretCancel, secretSure;
    /**
     * Captured once in the constructor and used only to size the dialog.
     */
    private Display display;

    public LogoutAccountDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public LogoutAccountDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_app_secret_dialog, null);

        // 获取自定义Dialog布局中的控件
        LinearLayout secretDialogLayout = (LinearLayout) view
                .findViewById(R.id.secretDialogLayout);
        secretContent = (TextView) view.findViewById(R.id.secretContent);
        secretContentBottom = (TextView) view.findViewById(R.id.secretContentBottom);
        secretCancel = (TextView) view.findViewById(R.id.secretCancel);
        secretSure = (TextView) view.findViewById(R.id.secretSure);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 设置控件的显示和监听
        setContent();

        // 设置Dialog对话框的大小
        secretDialogLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * .8), display.getHeight()));

        // Back presses cannot close it, so one of the two buttons or dismissDialog has to.
        dialog.setCancelable(false);
        return this;
    }

    // 设置控件的显示和监听
    private void setContent() {

        // 设置提示文字
        secretContent.setText("需您悉知并同意");

        String clauseTxt = "《快运通司机账户注销规则》";

        // The whole clause is one clickable span from index 0 to its length, so a tap anywhere on
        // it opens the rules page through the ARouter webview route, with the page address passed
        // in extra_url.
        SpannableString agreementSpan = new SpannableString(clauseTxt);

        agreementSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 进入注销规则页面
                Bundle bundle = new Bundle();
                bundle.putString("extra_url", "https://pages.example/richText/1000854");
                ARouter.getInstance().build("/webview/webMcbridge")
                        .with(bundle)
                        .navigation();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn without an underline and in the color_0DAF52 resource so it
                // stands apart from the plain sentence around it.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.color_0DAF52));
            }
        }, 0, agreementSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        secretContent.append(agreementSpan);
        secretContent.append(new SpannableString("后，即可进入注销流程。"));

        // ClickableSpan only receives taps when the TextView has a link movement method set.
        secretContent.setMovementMethod(LinkMovementClickMethod.getInstance());
    }

    public LogoutAccountDialog setRightListener(final View.OnClickListener listener) {
        secretSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismissal. Clearing the reference afterwards
                // makes isShowing return false and turns a later show into a logged exception.
                listener.onClick(v);
                dialog.dismiss();
                dialog = null;
            }
        });
        return this;
    }

    public LogoutAccountDialog setLeftListener(final View.OnClickListener listener) {
        secretCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses but keeps the Dialog reference, so show can display the same
                // dialog again.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        try {
            // Any exception from showing is logged instead of thrown, for example when builder
            // never ran and dialog is null.
            dialog.show();
        } catch (Exception e) {
            LogUtils.e("dialog show", e);
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void dismissDialog(){
        // The null check makes every call after the first do nothing.
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

}
