/*
 * Full-screen dimmed popup with a centered hint; tapping the text or outside it dismisses it. show
 * posts the display to the decor view's queue, so a call made while the activity is still starting
 * runs once the view is attached.
 */
package com.velsatro.driver.ui.legacy.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 首次进入商户地图时的操作提示, 点击任意处关闭
 */
public class MapPromptPop extends PopupWindow {

    private final Activity activity;

    public MapPromptPop(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        TextView tip = new TextView(activity);
        tip.setText("点击地图上的商户图标查看商户信息");
        tip.setTextColor(Color.WHITE);
        tip.setGravity(Gravity.CENTER);
        tip.setOnClickListener(v -> dismiss());
        setContentView(tip);
        // Semi-transparent black overlay drawn behind the centered text.
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        setOutsideTouchable(true);
        // Focusable lets the popup take key input such as back.
        setFocusable(true);
    }

    public void show() {
        activity.getWindow().getDecorView().post(() ->
                showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0));
    }
}
