/*
 * Draws a still square inset from the bounds and flips the target view in 3D by animating
 * rotationX and rotationY together on one looping animator.
 */
package com.telbevik.uikit.refresh.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 矩形翻转
 */

public class McSquareSpinIndicator extends McBaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Each side is inset by a fifth of the size, so a view 100 pixels wide gets a square from
        // 20 to 80.
        RectF rectF = new RectF(getWidth() / 5, getHeight() / 5, getWidth() * 4 / 5, getHeight() * 4 / 5);
        canvas.drawRect(rectF, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animatorList = new ArrayList<>();
        // Both five-keyframe holders share one timeline, so at fractions 0, 0.25, 0.5, 0.75 and 1
        // the (X, Y) pair is (0,0), (180,0), (180,180), (0,180), (0,0): X flips, then Y, then X
        // back, then Y back, each over 625 ms of the 2500 ms cycle.
        PropertyValuesHolder rotationXHolder = PropertyValuesHolder.ofFloat("rotationX", 0f, 180f, 180f, 0f, 0f);
        PropertyValuesHolder rotationYHolder = PropertyValuesHolder.ofFloat("rotationY", 0f, 0f, 180f, 180f, 0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(getTarget(), rotationYHolder, rotationXHolder);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setDuration(2500);
        objectAnimator.start();
        animatorList.add(objectAnimator);
        return animatorList;
    }
}
