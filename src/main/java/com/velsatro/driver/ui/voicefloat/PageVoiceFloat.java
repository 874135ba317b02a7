/*
 * Adds the shared float inside the Activity's content FrameLayout instead of a separate window,
 * and lets the user drag it upward to close it. Every touch goes to a GestureDetector first. Its
 * scroll callback shifts translationY, and both scroll and fling call closeFloat once the view is
 * more than two thirds of its height above its resting place. On release, the touch listener
 * animates translationY back to 0 over 500 ms. show stores the parent that dismiss later removes
 * from, so show must come first.
 */
package com.velsatro.driver.ui.voicefloat;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velsatro.driver.common.utils.LogUtils;

public class PageVoiceFloat extends AbsVoiceFloatView {
    private static final String TAG = "PageVoiceFloat";

    private ViewGroup parentView;
    /**
     * This detector is the one fed by MyOnTouchListener, and it hides the base class field of the
     * same name.
     */
    private GestureDetector mGestureDetector;

    private MyOnTouchListener myOnTouchListener;
    private MyGestureListener mGestureListener;

    public PageVoiceFloat(Activity context) {
        super(context);
    }

    @Override
    public void initEvent() {
        mGestureListener = new MyGestureListener();
        mGestureDetector = new GestureDetector(mContext, mGestureListener);

        myOnTouchListener = new MyOnTouchListener();
        floatView.setOnTouchListener(myOnTouchListener);
    }

    public PageVoiceFloat show() {
        parentView = findSuitableParent(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so the side gap is 10 px whatever the screen density.
        layoutParams.setMargins(10, 0, 10, 0);
        parentView.addView(floatView, layoutParams);
        return this;
    }

    public void dismiss() {
        LogUtils.i(TAG, "dismiss---->");
        parentView.removeView(floatView);
    }

    public static PageVoiceFloat buildFloat(Activity context) {
        return new PageVoiceFloat(context);
    }

    private ViewGroup findSuitableParent(Activity context) {
        // android.R.id.content is the FrameLayout holding the Activity's content, and the float is
        // added as its last child, on top of the rest.
        return (FrameLayout) context.findViewById(android.R.id.content);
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

            // The threshold uses integer maths. A measured height of 150 gives -300 / 3 = -100, so
            // translationY -120 triggers closeFloat. The check runs before this event's move is
            // applied, so the move that crosses the line only closes on the next scroll event.
            if (floatView.getTranslationY() < -floatView.getMeasuredHeight() * 2 / 3) {
                LogUtils.d(TAG, "onScroll:在触摸屏上滑动，滑出去了");
                if (floatListener != null) {
                    floatListener.closeFloat();
                }
            } else {
                // Adds the current event's offset from the down event, both in the view's own
                // coordinates, to the translation.
                floatView.setTranslationY(floatView.getTranslationY() + e2.getY() - e1.getY());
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
            // A fling only re-checks the same two-thirds threshold and does not move the view.
            int judgement = -floatView.getMeasuredHeight() * 2 / 3;
            if (floatView.getTranslationY() < judgement) {
                LogUtils.d(TAG, "onScroll:在触摸屏上滑动，滑出去了");
                if (floatListener != null) {
                    floatListener.closeFloat();
                }
            }
            return false;
        }
    }

    class MyOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector sees each event before the switch, so scroll and fling callbacks run
            // before the snap-back animation starts on release.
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
                    // Animates from wherever the drag left the view back to translationY 0 over
                    // 500 ms.
                    ObjectAnimator.ofFloat(floatView, "translationY", new float[]{downTransY, 0}).setDuration(500).start();
                    break;
            }
            // Consuming ACTION_DOWN keeps the following MOVE and UP events coming to this
            // listener.
            return true;
        }
    }
}
