/*
 * Shows a scroll wheel in a full-width bottom sheet. Confirm reads the wheel's current index and
 * text, passes them to the registered listener and then closes, while cancel only closes. Data,
 * titles and an optional tip line are set through setters that forward to the views found in
 * initView.
 */
package com.velsatro.driver.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.view.BottomWheelView;

import java.util.ArrayList;

/**
 * 底部滚轮选择器
 */
public class BottomWheelDialog extends Dialog {
    private String curText;
    private int curIndex;
    private TextView tvTitleLeft, tvTitleRight, tvTitle, tvTips;
    private BottomWheelView flWheelView;

    private OnClickWheelConfirmListener listener;

    public BottomWheelDialog(@NonNull Context context) {
        // The default constructor applies common_dialog_style, while the others take the caller's
        // theme.
        super(context, R.style.common_dialog_style);
        initView();
    }

    public BottomWheelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected BottomWheelDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        setContentView(R.layout.ui_common_dialog_bottom_wheel);
        tvTitleLeft = findViewById(R.id.tv_bottom_wheel_cancel);
        tvTitle = findViewById(R.id.tv_bottom_wheel_title);
        tvTitleRight = findViewById(R.id.tv_bottom_wheel_confirm);
        tvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm acts only when a listener is set. Without one, the click does nothing
                // and the dialog stays open.
                if (listener != null) {
                    BottomWheelView.WheelView wheelView = getWheelView().getWheelView();
                    // If there is no inner wheel view, the callback is skipped but the dialog
                    // still closes.
                    if (wheelView != null) {
                        // An exception from reading the wheel or from the listener is logged and
                        // the dialog is left open, so the user can retry or cancel.
                        try {
                            listener.onWheelSelected(wheelView.getCurrentIndex(), wheelView.getCurrentText());
                        } catch (Exception e) {
                            Log.e("BottomWheelDialog", "onWheelSelected failed", e);
                            return;
                        }
                    }
                    dismiss();
                }
            }
        });
        tvTips = findViewById(R.id.tv_tips);
        flWheelView = findViewById(R.id.fl_bottom_wheel);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ui_common_popupAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.getDecorView().setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius12_top_solid_white));
    }


    /**
     * Both branches return flWheelView as it is.
     */
    public BottomWheelView getWheelView() {
        if (null != flWheelView) {
            return flWheelView;
        } else {
            return null;
        }
    }

    /**
     * Switches between VISIBLE and GONE, so a hidden tip takes no space.
     */
    public void setTipShow(boolean isShow) {
        if (isShow) {
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }
    }

    public void setTipText(String tips) {
        tvTips.setText(tips);
    }

    public void setTitleLeft(String text) {
        tvTitleLeft.setText(text);
    }

    public void setTitleRight(String text) {
        tvTitleRight.setText(text);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setData(ArrayList<String> list) {
        flWheelView.setData(list);
    }

    public void setOnClickWheelConfirmListener(OnClickWheelConfirmListener listener) {
        this.listener = listener;
    }


    /**
     * index and text come from the wheel's position at the moment confirm is pressed.
     */
    public interface OnClickWheelConfirmListener {
        void onWheelSelected(int index, String text);
    }
}
