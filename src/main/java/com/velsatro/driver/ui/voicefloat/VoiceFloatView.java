/*
 * Holds a single-class voice float that can be shown either as an overlay window through
 * WindowManager (appShow/appDismiss) or inside an Activity's content FrameLayout
 * (pageShow/pageDismiss). Overload choice follows the argument's static type. A reference typed as
 * Context picks the Context constructor, which leaves parentView null, so only the app path works
 * for it. Both constructors inflate the same layout, start the looping animation and attach a
 * touch listener that feeds a GestureDetector. Scrolling moves translationY and animates the view
 * out of sight past two thirds of its height, flings of more than 30 px jump to the fling offset,
 * and release animates back to 0.
 */
package com.velsatro.driver.ui.voicefloat;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.lib.ui.common.R;

public class VoiceFloatView {
    private static final String TAG = "VoiceFloatView";

    private View floatView;

    private LottieAnimationView voiceAnimal;
    private TextView voiceCount;
    private TextView voiceText;
    private Button backgroundBtn;

    /**
     * This holds whichever constructor argument was given, and it is used for the gesture detector
     * and system-service lookups.
     */
    private Context mContext;
    private ViewGroup parentView;
    private WindowManager windowManager;

    private GestureDetector mGestureDetector;
    private MyOnTouchListener myOnTouchListener;
    private MyGestureListener mGestureListener;

    private VoiceFloatListener floatListener;

    public VoiceFloatView(Context context) {
        mContext = context;
        // A null root drops the XML root's layout attributes, and appShow supplies WindowManager
        // params instead.
        floatView = LayoutInflater.from(context).inflate(R.layout.ui_common_floating_window_voice, null, false);
        initFloatView();
    }

    public VoiceFloatView(Activity context) {
        parentView = findSuitableParent(context);
        mContext = context;
        // Inflating against parentView without attaching applies the root's XML layout attributes
        // as params from the content view. pageShow then replaces them with its own params in
        // addView.
        floatView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.ui_common_floating_window_voice, parentView, false);
        initFloatView();
    }

    private void initFloatView() {
        floatView.setAlpha(0.95f);
        voiceAnimal =  floatView.findViewById(R.id.voiceAnimal);
        voiceCount = floatView.findViewById(R.id.voiceCount);
        voiceText = floatView.findViewById(R.id.voiceText);
        backgroundBtn = floatView.findViewById(R.id.backgroundBtn);

        voiceAnimal.setImageAssetsFolder("images");
        voiceAnimal.setAnimation("yinpin.json");
        voiceAnimal.loop(true);
        voiceAnimal.playAnimation();
        // initEvent runs last because it needs backgroundBtn and floatView to be looked up
        // already.
        initEvent();
    }


    private void initEvent() {
        mGestureListener = new MyGestureListener();
        mGestureDetector = new GestureDetector(mContext, mGestureListener);

        myOnTouchListener = new MyOnTouchListener();

        // floatListener is read at click time, so setFloatListener can be called after
        // construction.
        backgroundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (floatListener != null) {
                    floatListener.backgroundPlay();
                }
            }
        });

        floatView.setOnTouchListener(myOnTouchListener);
    }


    public static VoiceFloatView buildFloat(Context context) {
        return new VoiceFloatView(context);
    }

    public static VoiceFloatView buildFloat(Activity context) {
        return new VoiceFloatView(context);
    }

    public VoiceFloatView appShow() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        layoutParams.width = ScreenUtil.getScreenWidthPixels(mContext) - ScreenUtil.dip2px(mContext, 20);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // NOT_TOUCH_MODAL lets touches outside the overlay pass through, and NOT_FOCUSABLE leaves
        // key input with the app beneath.
        layoutParams.flags =  WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		} else {
			layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		}
        // The window is offset downward by ScreenUtil's status height.
        layoutParams.y = ScreenUtil.getStatusHeight(mContext);
        windowManager.addView(floatView, layoutParams);
        return this;
    }

    public void appDismiss() {
        // The WindowManager is fetched again from mContext rather than read from the field, but
        // floatView must still have been added by appShow.
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        voiceAnimal.cancelAnimation();
        windowManager.removeView(floatView);
    }

    public VoiceFloatView pageShow() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 0, 10, 0);
        parentView.addView(floatView, layoutParams);
        return this;
    }

    public void pageDismiss() {
        // The looping animation is stopped before removal.
        voiceAnimal.cancelAnimation();
        // the page float lives in the activity's content view, not in the window manager
        parentView.removeView(floatView);
    }

    private static ViewGroup findSuitableParent(Activity context) {
        return (FrameLayout) context.findViewById(android.R.id.content);
    }

    public void setFloatListener(VoiceFloatListener floatListener) {
        this.floatListener = floatListener;
    }

    class MyGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            LogUtils.d(TAG, "onDown:按下");
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
            LogUtils.d(TAG, "onShowPress:手指按下一段时间,不过还没到长按");
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            LogUtils.d(TAG, "onSingleTapUp:手指离开屏幕的一瞬间");
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            LogUtils.d(TAG, "onScroll:在触摸屏上滑动，distanceX：" + distanceX + "，distanceY：" + distanceY);
            LogUtils.d(TAG, "onScroll:在触摸屏上滑动，e1：" + e1.getAction() + "，e2：" + e2.getAction());
            LogUtils.d(TAG, "onScroll:在触摸屏上滑动，getTranslationY：" + floatView.getTranslationY());
            LogUtils.d(TAG, "onScroll:在触摸屏上滑动，floatView.getMeasuredHeight()：" + floatView.getMeasuredHeight());

             // The scroll offset is applied before the threshold check, so the crossing event
             // itself can trigger the slide-out.
             floatView.setTranslationY(floatView.getTranslationY() + e2.getY() - e1.getY());

            // A measured height of 150 gives a threshold of -100 in integer maths. At translationY
            // -110 the view animates from -110 to -150, fully above its resting place, over 500
            // ms. This class does not call closeFloat here.
            if (floatView.getTranslationY() < -floatView.getMeasuredHeight() * 2 / 3) {
                LogUtils.d(TAG, "onScroll:在触摸屏上滑动，滑出去了");
                float downTransY = floatView.getTranslationY();
                ObjectAnimator.ofFloat(floatView, "translationY", new float[]{downTransY, -floatView.getMeasuredHeight()}).setDuration(500).start();

            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            LogUtils.d(TAG, "onLongPress:长按并且没有松开");
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            LogUtils.d(TAG, "onFling:迅速滑动，并松开，velocityX： " + velocityX + "，velocityY：" + velocityY);
            // Only vertical travel above 30 px counts. For example, down at y 50 and release at y
            // 10 gives -40, so translationY becomes -40 and the fling is consumed.
            if (Math.abs(e1.getY() - e2.getY()) > 30) {
                floatView.setTranslationY(e2.getY() - e1.getY());
                ObjectAnimator.ofFloat(floatView, "translationY", new float[]{floatView.getTranslationY(), e2.getY() - e1.getY()}).setDuration(500).start();
                return true;
            }
            return false;
        }
    }

    /**
     * 松开后回弹到原位置
     */
    class MyOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector runs first, so scroll and fling effects land before the release
            // animation reads translationY.
            mGestureDetector.onTouchEvent(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float currTransY = floatView.getTranslationY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float downTransY = floatView.getTranslationY();
                    LogUtils.d(TAG, "----->放开");
                    ObjectAnimator.ofFloat(floatView, "translationY", new float[]{downTransY, 0}).setDuration(500).start();
                    break;
            }
            // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
            // this listener.
            return true;
        }
    }
}
