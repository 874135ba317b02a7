/*
 * Shows the user agreement and privacy policy notice, where two tappable titles open the full
 * documents and two buttons record the choice. The constructor keeps the default display, and
 * builder() inflates the layout, creates the Dialog and writes the text. builder() must come
 * before the listener setters and show(), because those use the views and the dialog it assigns.
 * Confirm dismisses and clears the dialog field, cancel only dismisses, and dismissDialog()
 * dismisses and clears whenever a dialog is still held.
 */
package com.velsatro.driver.ui.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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

public class AppSecretDialog {
    private Context context;
    /**
     * Null before builder() and again after confirm or dismissDialog(); isShowing() checks for
     * that, and show() relies on its catch.
     */
    private Dialog dialog;
    private TextView secretTitle;
    private TextView secretContent;
    private TextView secretContentBottom;
    private TextView secretCancel;
    private TextView secretSure;

    private Display display;//屏幕信息

    /**
     * Only the display is captured here; no view exists until builder().
     */
    public AppSecretDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

    }

    /**
     * Returns this for chaining; calling it again inflates fresh views and a new Dialog, replacing
     * the held references.
     */
    public AppSecretDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_app_secret_dialog, null);
        // 获取自定义Dialog布局中的控件
        LinearLayout secretDialogLayout = (LinearLayout) view
                .findViewById(R.id.secretDialogLayout);

        secretTitle = (TextView) view.findViewById(R.id.secretTitle);
        secretContent = (TextView) view.findViewById(R.id.secretContent);
        secretContentBottom = (TextView) view.findViewById(R.id.secretContentBottom);

        secretCancel = (TextView) view.findViewById(R.id.secretCancel);

        secretSure = (TextView) view.findViewById(R.id.secretSure);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // Runs after setContentView and the lookups, since it writes into secretContent.
        setContent();

        // 设置Dialog宽度为屏幕宽度的80%
        secretDialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() *
                0.80),
                display.getHeight()));


        // The root layout above is sized to 80% of the display width by the full height, so a 720
        // by 1280 display gives 576 by 1280, truncated by the int cast. Cancel is disabled, so
        // back and outside taps leave the dialog open.
        dialog.setCancelable(false);
        return this;
    }

    private void setContent() {
        // Clears, then appends the greeting, lead-in, agreement title, conjunction, policy title
        // and numbered summary in that order.
        secretContent.setText("");
        SpannableString spannableString = new SpannableString("尊敬的用户您好，欢迎使用快驰司机APP！\n");
        secretContent.append(spannableString);

        secretContent.append("请您在使用我们的产品/服务前，务必仔细阅读");
        SpannableString spanStr1 = new SpannableString("《快驰司机使用协议》");

        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转
                Bundle bundle = new Bundle();
                bundle.putString("extra_url", "https://material-page.example/richText/1000595");
                ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the underline and applies the color_0DAF52 resource so the title stands
                // apart from the plain text.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.color_0DAF52));
            }
        };
        // Exclusive bounds stop the span from spreading onto the conjunction appended right after.
        spanStr1.setSpan(clickableSpan, 0, spanStr1.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        secretContent.append(spanStr1);
        secretContent.append(new SpannableString("及"));

        SpannableString spanStr2 = new SpannableString("《快驰司机隐私政策》");
        //设置部分文字点击事件
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转
                Bundle bundle = new Bundle();
                bundle.putString("extra_url", "https://material-page.example/richText/1000895");
                ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.color_0DAF52));
            }
        };
        // Same bounds for the second title, so the long summary appended next stays plain text.
        spanStr2.setSpan(clickableSpan2, 0, spanStr2.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        secretContent.append(spanStr2);
        secretContent.append(new SpannableString("。在阅读《快驰司机使用协议》时请您重点关注以加粗字体标识出的关于乐途及您重大权益的规则，该等规则可能涉及相关方的责任免除或限制、法律适用与争议解决条款。在阅读《快驰司机隐私政策》时请您重点关注涉及乐途收集、使用、保护您个人信息等加粗的条款。为方便您了解自己的权利。特向您简单说明如下：\n" +
                "1.为向您提供交易相关基本功能，我们会收集、使用必要的信息；\n" +
                "2.为向您提供核货、联系商户、打印收货单等服务，我们可能会申请手机存储权限、摄像头权限、蓝牙权限等权限、设备信息及电话状态权限，您有权拒绝或取消授权；\n" +
                "3.基于您的明示授权，我们可能会获取您的位置（为您提供报名签到、核货、取件配送、修改商户地址等服务），您有权拒绝或取消授权；\n" +
                "4.我们会采取业界先进的安全措施保护您的信息安全；\n" +
                "5.未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；\n" +
                "6.您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。\n" +
                "请您在使用快驰司机APP之前确认对以上协议完整版的内容及各项服务均已知晓、理解并接受,并已同意将其作为确定双方权利义务的依据。\n"));
        //为该textView设置点击事件移动器，否侧点击事件无效！！！
        secretContent.setMovementMethod(LinkMovementClickMethod.getInstance());
    }


    /**
     * 设置确定按钮
     *
     * @param listener 点击事件
     * @return Builder
     */
    public AppSecretDialog setRightListener(final View.OnClickListener listener) {
        // The caller's listener runs first; the field is then cleared, which makes isShowing()
        // false and turns later dismissDialog() calls into no-ops.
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
     * 设置取消按钮
     *
     * @param listener 点击事件
     * @return Builder
     */
    public AppSecretDialog setLeftListener(final View.OnClickListener listener) {
        secretCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                // The field is not cleared here, so isShowing() goes through dialog.isShowing()
                // and dismissDialog() still dismisses and clears.
                dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * 显示Dialog
     */
    public void show() {
        // A failure while showing, such as a NullPointerException after the field was cleared, is
        // logged rather than thrown.
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtils.e("dialog show", e);
        }
    }

    /**
     * Dialog是否显示
     */
    public boolean isShowing() {
        return null != dialog && dialog.isShowing();
    }


    /**
     * 销毁Dialog
     */
    public void dismissDialog() {
        // Repeated calls after the first do nothing because of the null check.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
