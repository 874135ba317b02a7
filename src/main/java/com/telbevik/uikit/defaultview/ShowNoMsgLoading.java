/*
 * A loading placeholder with no text: each of the three constructors only inflates the fixed
 * loading_no_msg layout into itself, and no XML attributes are read.
 */
package com.telbevik.uikit.defaultview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telbevik.uikit.R;

public  class ShowNoMsgLoading extends LinearLayout {
    public ShowNoMsgLoading(Context context) {
        super(context);
        initView(context);
    }

    public ShowNoMsgLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShowNoMsgLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated views as children of this LinearLayout at
        // once.
        LayoutInflater.from(context).inflate(R.layout.loading_no_msg, this);
    }
}
