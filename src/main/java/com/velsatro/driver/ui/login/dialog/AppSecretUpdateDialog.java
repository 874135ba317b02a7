/*
 * Builds and shows a dialog that announces an updated privacy policy and cannot be dismissed with
 * back or an outside touch. The policy title in the text can be tapped to open a web page through
 * an ARouter route. The constructor keeps the context and default display, and builder() inflates
 * the layout, wires the views and fills the text. The listener setters, show(), isShowing() and
 * dismissDialog() then act on the Dialog that builder() created. builder() must run before the
 * listener setters or show(), because the views and the Dialog are only assigned there.
 */
package com.velsatro.driver.ui.login.dialog;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.widget.LinkMovementClickMethod;

public class AppSecretUpdateDialog {

    private Context context;
    private Dialog dialog;

    /**
     * Default display from the window manager; builder() reads its width and height to size the
     * dialog.
     */
    private Display display;

    private TextView secretTitle;

    private TextView secretContent;

    private TextView secretContentBottom;

    private TextView secretCancel;
    private TextView secretSure;


    public AppSecretUpdateDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Call this once before any other method; it returns this so the listener setters can be
     * chained. With cancelable off, the dialog closes only through its two buttons or
     * dismissDialog().
     */
    public AppSecretUpdateDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_secret_update_dialog, null);
        LinearLayout secretDialogLayout = view.findViewById(R.id.secretDialogLayout);
        secretTitle = view.findViewById(R.id.secretTitle);
        secretContent = view.findViewById(R.id.secretContent);
        secretContentBottom = view.findViewById(R.id.secretContentBottom);
        secretCancel = view.findViewById(R.id.secretCancel);
        secretSure = view.findViewById(R.id.secretSure);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        setContent();
        // 调整dialog背景大小
        secretDialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), display.getHeight()));
        dialog.setCancelable(false);
        return this;
    }

    private void setContent() {

        // Clears any earlier text so a repeated call does not duplicate the paragraphs appended
        // below.
        secretContent.setText("");
        SpannableString stringUpdate = new SpannableString(
                "尊敬的快达司机用户：为保障您的知情权，加强对您个人信息的保护，我们基于法律规定和业务需要，更新了《快达司机隐私政策》。\n");
        secretContent.append(stringUpdate);
        SpannableString stringTerm = new SpannableString("此版本更新和增加的内容如下：\n");
        secretContent.append(stringTerm);

        SpannableString string1 = new SpannableString("（1）我们收集、使用、共享、委托处理您的个人信息；\n");
        secretContent.append(string1);
        SpannableString string2 = new SpannableString("（2）我们调用您设备权限的情况；\n");
        secretContent.append(string2);
        SpannableString string3 = new SpannableString("（3）我们处理您个人信息的合法事由；\n");
        secretContent.append(string3);
        SpannableString string4 = new SpannableString("（4）我们接入第三方SDK的情况；\n");
        secretContent.append(string4);
        SpannableString string5 = new SpannableString("（5）您如何管理您的个人信息；\n");
        secretContent.append(string5);
        SpannableString string6 = new SpannableString("（6）未成年人保护。\n");
        secretContent.append(string6);

        SpannableString string7 = new SpannableString("更新后的《快达司机隐私政策》将于2022年【4】月【8】日生效，请您在使用我们的产品与/或服务前仔细阅读并确认已充分理解");
        secretContent.append(string7);

        // Only this title segment carries a span, and it covers the segment's full length; the
        // text around it stays plain.
        SpannableString spannableString = new SpannableString("《快达司机隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The page address reaches the web view route in a Bundle under the key extra_url.
                Bundle b = new Bundle();
                b.putString("extra_url", "https://material-page.example/richText/1000895");
                ARouter.getInstance().build("/webview/webMcbridge").with(b).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drawn without underline and in the colour resource, so colour alone sets the
                // link apart from the body text.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.color_0DAF52));
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        secretContent.append(spannableString);

        SpannableString stringLast = new SpannableString("全文。如您对本隐私政策有任何疑问，可随时按照本隐私政策中载明的方式与我们联系。\n");
        secretContent.append(stringLast);

        // Without a movement method, taps on the ClickableSpan would not reach its onClick.
        secretContent.setMovementMethod(LinkMovementClickMethod.getInstance());
    }


    /**
     * Confirm button: the caller's listener runs first, and then the dialog is dismissed and the
     * reference cleared, so afterwards isShowing() returns false and dismissDialog() does nothing.
     */
    public AppSecretUpdateDialog setRightListener(final View.OnClickListener listener) {
        secretSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
                dialog = null;
            }
        });
        return this;
    }

    /**
     * Cancel button: runs the listener and then dismisses, but keeps the Dialog reference, so
     * show() can display the same dialog again.
     */
    public AppSecretUpdateDialog setLeftListener(final View.OnClickListener listener) {
        secretCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // Any exception thrown while showing is logged and swallowed, so callers get no error if
        // the dialog could not appear.
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtils.e("dialog show", e);
        }
    }

    /**
     * Returns false once the confirm button or dismissDialog() has cleared the Dialog reference.
     */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Can be called repeatedly, because the null check makes every call after the first a no-op.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
