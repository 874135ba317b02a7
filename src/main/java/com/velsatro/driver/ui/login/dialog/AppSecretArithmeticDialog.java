/*
 * Shows a popup that explains algorithmic order recommendation to the driver, with one tappable
 * title that opens the full explanation and two buttons. The constructor keeps the default
 * display, and builder() inflates the layout, creates the Dialog and writes the text. Only after
 * that may the listener setters and show() run, since they use the views and the dialog that
 * builder() assigns. The confirm handler dismisses and clears the dialog field, the cancel handler
 * only dismisses, and dismissDialog() dismisses and clears while a dialog is still held.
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

public class AppSecretArithmeticDialog {
    private Context context;
    private Dialog dialog;
    private TextView secretTitle;
    private TextView secretContent;
    private TextView secretContentBottom;
    private TextView secretCancel;
    private TextView secretSure;

    private Display display;//屏幕信息

    public AppSecretArithmeticDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

    }

    /**
     * Returns this so the setters and show() can be chained after it.
     */
    public AppSecretArithmeticDialog builder() {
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

        // Needs secretContent from the lookups above. Afterwards the root layout gets 80% of the
        // display width and the full display height, e.g. a 1080 by 2340 display gives 864 by
        // 2340, with the int cast truncating fractions.
        setContent();

        // 设置Dialog宽度为屏幕宽度的80%
        secretDialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() *
                0.80),
                display.getHeight()));

        // With cancel disabled, neither back nor an outside tap closes the dialog, so one of the
        // two buttons has to be used.
        dialog.setCancelable(false);
        return this;
    }

    private void setContent() {
        // Starts from empty, then appends the greeting, summary, lead-in, linked title and closing
        // phrase in that order.
        secretContent.setText("");
        SpannableString spannableString = new SpannableString("欢迎您使用快驰司机APP！\n");
        secretContent.append(spannableString);
        SpannableString spannableString2 = new SpannableString("我们非常重视算法推荐服务管理，以下是我们向您提供算法推荐服务的概况：\n" +
                "1.为向您合理分配订单，优化配送路线和配送顺序，促进配送安全，我们利用算法推荐技术评估订单分配的顺路程度、配送时长的合理程度、车辆的装载情况、对配送商户的熟悉程度以及配送时间的宽裕程度，以在保证您合理劳动强度和安全的情况下，为您匹配配送订单并规划最优配送顺序。\n" +
                "2.基于您的同意，我们可能会收集、使用、存储必要的信息，以为您合理分配订单，推荐配送路线和配送顺序，促进配送安全。\n" +
                "3.您可以要求解释说明和投诉举报。\n");
        secretContent.append(spannableString2);

        SpannableString spanStr1 = new SpannableString("您可以阅读完整版");
        secretContent.append(spanStr1);

        SpannableString spanStrUrl = new SpannableString("《快驰司机算法推荐服务说明》");
        // Exclusive bounds keep the span over the title alone, not over the phrase appended after
        // it.
        spanStrUrl.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_url", "https" +
                        "://material-page.example/richText/1000922");
                ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.color_0DAF52));
            }
        }, 0, spanStrUrl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        secretContent.append(spanStrUrl);
        SpannableString spanStrHint = new SpannableString("，以了解详细信息。");
        secretContent.append(spanStrHint);
        // A TextView passes taps to a ClickableSpan only through a movement method.
        secretContent.setMovementMethod(LinkMovementClickMethod.getInstance());
    }


    /**
     * 设置确定按钮
     *
     * @param listener 点击事件
     * @return Builder
     */
    public AppSecretArithmeticDialog setRightListener(final View.OnClickListener listener) {
        // The caller's listener runs before the dismiss; clearing the field afterwards makes
        // isShowing() false and dismissDialog() a no-op.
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
    public AppSecretArithmeticDialog setLeftListener(final View.OnClickListener listener) {
        secretCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                // The field stays set here, so a later dismissDialog() dismisses once more before
                // clearing it.
                dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * 显示Dialog
     */
    public void show() {
        // Exceptions from showing, including a NullPointerException once the field was cleared,
        // are logged instead of thrown.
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
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
