/*
 * A titleless dialog whose content is a ShowMsgLoading view; the constructor flag picks a
 * transparent, undimmed window or a white one, and setLoadingText changes the message shown.
 */
package com.telbevik.uikit.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.telbevik.uikit.R;
import com.telbevik.uikit.defaultview.ShowMsgLoading;

/**
 * 加载对话框
 *
 * @param transparency true 透明背景，false 白色背景
 */
public class LoadData_changeView_Dialog extends Dialog {

    private final TextView loadingMsg;

    public LoadData_changeView_Dialog(Context context, boolean transparency) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ShowMsgLoading content = new ShowMsgLoading(context);
        setContentView(content);
        // The message TextView is looked up once here so setLoadingText can update it later
        // without searching again.
        loadingMsg = content.findViewById(R.id.loading_msg);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(transparency ? Color.TRANSPARENT : Color.WHITE));
            if (transparency) {
                // A transparent dialog also turns off window dimming, so the screen behind it
                // stays unchanged.
                window.setDimAmount(0f);
            }
        }
    }

    /**
     * 为空时显示默认的加载文字
     */
    public void setLoadingText(String text) {
        // Null or empty text is ignored, leaving the message already shown by the content view.
        if (!TextUtils.isEmpty(text)) {
            loadingMsg.setText(text);
        }
    }
}
