/*
 * Draws a fixed 120-degree arc and spins it by animating the target view's rotation, so the motion
 * comes from the animator rather than from redrawing.
 */
package com.telbevik.uikit.refresh.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 半圆旋转
 */

public class McSemiCircleSpinIndicator extends McBaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // The sweep runs from -60 to +60 degrees, centred on the rightward axis, and false draws
        // no lines to the centre.
        canvas.drawArc(rectF, -60, 120, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animatorList = new ArrayList<>();
        // The keyframes 0, 180 and 360 are evenly spaced, so with a linear interpolator over 600
        // ms the target turns half a revolution every 300 ms, looping forever once started here.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(getTarget(), "rotation", 0f, 180f, 360f);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(600);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
        animatorList.add(rotateAnimator);
        return animatorList;
    }
}
