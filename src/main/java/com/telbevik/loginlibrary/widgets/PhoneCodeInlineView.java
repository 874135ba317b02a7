/*
 * A six-box verification code entry. A transparent, number-only EditText capped at six characters
 * lies over a row of six boxes and takes the typing. After each change, refresh copies each
 * character into its box and outlines the box at the current length in the theme colour. The
 * listener gets onInput on every change, and onSuccess whenever the text is six characters long.
 */
package com.telbevik.loginlibrary.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.utils.AbScreenUtils;

/**
 * 分格显示的验证码输入框：透明输入框盖在格子上
 */
public class PhoneCodeInlineView extends FrameLayout {
    public static final int CODE_LENGTH = 6;
    private final EditText mEditText;
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private OnInputListener mListener;

    public PhoneCodeInlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout boxes = new LinearLayout(context);
        int size = AbScreenUtils.dp2px(context, 44);
        for (int i = 0; i < CODE_LENGTH; i++) {
            mBoxes[i] = new TextView(context);
            mBoxes[i].setGravity(Gravity.CENTER);
            mBoxes[i].setTextSize(20);
            mBoxes[i].setTextColor(Color.parseColor("#333333"));
            // Width 0 with weight 1 splits the row into six equal boxes, each 44 dp tall.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1);
            lp.setMargins(AbScreenUtils.dp2px(context, 4), 0, AbScreenUtils.dp2px(context, 4), 0);
            boxes.addView(mBoxes[i], lp);
        }
        // The boxes are added before the EditText, so in this FrameLayout the EditText is drawn on
        // top and receives the taps.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at six characters or fewer, so refresh never has more
        // characters than boxes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Transparent text, no background and no cursor mean only the boxes show the digits.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setBackground(null);
        mEditText.setCursorVisible(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshing first means the boxes already show the last digit when the listener
                // runs; with no listener the boxes still update.
                refresh();
                if (mListener != null) {
                    mListener.onInput();
                    // This fires on every change that leaves six characters, so replacing a digit
                    // in a full code calls onSuccess again.
                    if (s.length() == CODE_LENGTH) {
                        mListener.onSuccess(s.toString());
                    }
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        // The first refresh draws the empty boxes with the first one outlined.
        refresh();
    }

    private void refresh() {
        String code = getPhoneCode();
        for (int i = 0; i < CODE_LENGTH; i++) {
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(AbScreenUtils.dp2px(getContext(), 4));
            // The outlined box is at index code.length(): empty text outlines box 0, "123"
            // outlines box 3, and a full six-digit code outlines none because there is no box 6.
            border.setStroke(AbScreenUtils.dp2px(getContext(), 1), i == code.length() ? Global.THEME_COLOR : Color.parseColor("#DDDDDD"));
            mBoxes[i].setBackground(border);
        }
    }

    public void setOnInputListener(OnInputListener listener) {
        mListener = listener;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getPhoneCode() {
        return mEditText.getText().toString();
    }

    public interface OnInputListener {
        void onInput();

        void onSuccess(String phoneCode);
    }
}
