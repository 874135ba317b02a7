/*
 * A TextView that counts down until the code can be requested again. startCountDown cancels any
 * running timer, disables the view, updates the text every second, and on finish shows the retry
 * text and re-enables itself. The timer is cancelled when the view is detached.
 */
package com.telbevik.loginlibrary.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 重新获取验证码倒计时
 */
public class CountDownView extends TextView {
    /**
     * In milliseconds; 60000 by default.
     */
    private int mTotalTime = 60 * 1000;
    private CountDownTimer mTimer;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalTime(int totalTime) {
        // Takes effect at the next startCountDown; a timer already running is not changed.
        mTotalTime = totalTime;
    }

    public void startCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        setEnabled(false);
        mTimer = new CountDownTimer(mTotalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up, so 59990 ms left shows 60 seconds rather than 59.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                setText("重新获取");
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling skips onFinish, so a view that is attached again stays disabled with its last
        // countdown text.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
