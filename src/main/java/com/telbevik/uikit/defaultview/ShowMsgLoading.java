/*
 * A loading placeholder that inflates the loading_msg layout and shows the loadingMsg attribute in
 * its text view. When that attribute is null or empty, the default loading string resource is
 * shown instead.
 */
package com.telbevik.uikit.defaultview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.uikit.R;

public   class ShowMsgLoading extends LinearLayout {
    public ShowMsgLoading(Context context) {
        super(context);
        // The empty string makes initView choose the default message.
        initView(context,"");
    }

    public ShowMsgLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShowMsgLoading);
        // getString yields null when the attribute is absent, which also leads to the default
        // message.
        String loadingMsg = typedArray.getString(R.styleable.ShowMsgLoading_loadingMsg);
        typedArray.recycle();
        initView(context, loadingMsg);
    }

    public ShowMsgLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShowMsgLoading);
        String loadingMsg = typedArray.getString(R.styleable.ShowMsgLoading_loadingMsg);
        typedArray.recycle();
        initView(context, loadingMsg);
    }

    private void initView(Context context,String loadingMsg) {
        LayoutInflater.from(context).inflate(R.layout.loading_msg, this);
        TextView loading_msg = (TextView) findViewById(R.id.loading_msg);
        if (!TextUtils.isEmpty(loadingMsg)){
            loading_msg.setText(loadingMsg);
        }else {
            // The resource id is resolved to text by the TextView, using the view's context and
            // current locale resources.
            loading_msg.setText(R.string.common_loading_message);
        }

    }
}
