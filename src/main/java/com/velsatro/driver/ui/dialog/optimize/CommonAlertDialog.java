/*
 * Alert dialog with a title, a message, cancel and confirm buttons, and a divider line between the
 * buttons. getView runs from the base constructor, inflates the layout and stores the view
 * references. setData then fills them, so setData only works after construction. Each button runs
 * its action and then dismisses the dialog through DialogOnClickListener. setLeftBtnVisable hides
 * the cancel button and the divider together for a single-button dialog.
 */
package com.velsatro.driver.ui.dialog.optimize;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.velsatro.driver.lib.ui.common.R;

/**
 * 功能描述: 通用信息提示dialog
 */
public class CommonAlertDialog extends BaseDialogOptimize {

    /**
     * These fields are assigned inside getView during the super constructor. They have no
     * initializers, so their values are not reset after super returns.
     */
    private View line;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvCancel;
    private TextView tvConfirm;

    public CommonAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogStyleId() {
        // Returning 0 makes the base class use its common dialog style.
        return 0;
    }

    @Override
    protected View getView(Context context) {
        // Inflated without a parent. The dialog window size comes from the base class's window
        // settings.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_common_dialog_confirm_optimize, null);
        tvTitle = view.findViewById(R.id.ui_common_title);
        tvMessage = view.findViewById(R.id.ui_common_message);
        tvCancel = view.findViewById(R.id.ui_common_tv_dialog_confirm_cancel);
        tvConfirm = view.findViewById(R.id.ui_common_tv_dialog_confirm_confirm);
        line = view.findViewById(R.id.ui_common_view_dialog_confirm_vertical_line);
        return view;
    }

    public void setData(String title, CharSequence message, String leftText, Runnable leftAction, String rightText, Runnable rightAction, boolean cancelable, @ColorInt int messageColor) {
        // A null or empty title hides the title view. Otherwise the title is set as plain text.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            // Spanned text is used as it is. Any other text is parsed as HTML, so "Pay <b>5</b>"
            // shows a bold 5, but spans on a non-Spanned CharSequence are lost through toString.
            tvMessage.setText(message instanceof Spanned ? message : Html.fromHtml(message.toString()));
        }
        // Null or empty button text keeps the text defined in the layout.
        if (!TextUtils.isEmpty(leftText)) {
            tvCancel.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            tvConfirm.setText(rightText);
        }
        // A color of 0 keeps the layout's message color, so fully transparent black cannot be
        // chosen.
        if (messageColor != 0) {//0是Int类型的默认值
            tvMessage.setTextColor(messageColor);
        }
        //设置点击监听事件
        DialogOnClickListener leftClick = new DialogOnClickListener(this, leftAction);
        // A null action only dismisses. Setting a new listener replaces any listener from an
        // earlier setData call.
        DialogOnClickListener rightClick = new DialogOnClickListener(this, rightAction);
        tvCancel.setOnClickListener(leftClick);
        tvConfirm.setOnClickListener(rightClick);
        // Passed to the base class. It controls back-key cancellation.
        setCancelable(cancelable);
    }

    //控制左边按钮是否可见
    public void setLeftBtnVisable(int show) {
        // Takes a View visibility constant such as View.GONE and applies it to both the cancel
        // button and the divider.
        tvCancel.setVisibility(show);
        line.setVisibility(show);
    }
}
