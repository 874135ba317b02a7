/*
 * Shows the shared float as a separate overlay window through WindowManager, as wide as the screen
 * less 20 dp and pinned to the top. show creates the layout params and window manager that dismiss
 * and the drag listener reuse, so show must run before either of them. Dragging moves the window
 * vertically only, and on release it jumps back to y 0.
 */
package com.velsatro.driver.ui.voicefloat;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ScreenUtil;

/**
 * 当前应用类型的浮窗，必须依附于Activity
 */
public class AppVoiceFloat extends AbsVoiceFloatView {
    private static final String TAG = "AppVoiceFloat";

    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;

    private MyOnTouchListener myOnTouchListener;

    public AppVoiceFloat(Activity context) {
        super(context);
    }

    @Override
    public void initEvent() {
        myOnTouchListener = new MyOnTouchListener();
        floatView.setOnTouchListener(myOnTouchListener);
    }

    public AppVoiceFloat show() {
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The width is the screen width in pixels minus the pixel value ScreenUtil gives for 20
        // dp, leaving a side gap.
        layoutParams.width = ScreenUtil.getScreenWidthPixels(mContext) - ScreenUtil.dip2px(mContext, 20);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// TYPE_APPLICATION_OVERLAY is required from API 26 on, and TYPE_SYSTEM_ALERT is used below
		// that. Both overlay types need the overlay permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		} else {
			layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		}
        layoutParams.gravity = Gravity.TOP;
        // NOT_FOCUSABLE leaves key input with the app beneath, and NOT_TOUCH_MODAL lets touches
        // outside this window reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        windowManager.addView(floatView, layoutParams);
        return this;
    }

    public void dismiss() {
        // The looping animation is stopped before the view leaves the window manager.
        voiceAnimal.cancelAnimation();
        windowManager.removeView(floatView);
    }

    public static AppVoiceFloat buildFloat(Activity context) {
        return new AppVoiceFloat(context);
    }

    /**
     * 只允许上下滑动
     */
    class MyOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are screen-relative, so the deltas stay correct while the
                    // window itself moves.
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //获取移动的y差值
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // For example, a finger moving from raw y 400 to 430 gives movedY 30, which
                    // pushes the window 30 px further down. Storing nowY makes each step relative
                    // to the previous event.
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;

                    layoutParams.y = layoutParams.y + movedY;
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    LogUtils.d(TAG, "----->放开");
                    // y 0 returns the window to its top-gravity position.
                    layoutParams.y = 0;
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
            }
            // Returning false lets the view's own onTouchEvent handle the event as well.
            return false;
        }
    }

}
