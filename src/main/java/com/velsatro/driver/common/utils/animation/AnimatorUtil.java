/*
 * Animates an image view's rotation, such as an expand arrow, over 200 ms.
 */
package com.velsatro.driver.common.utils.animation;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

/**
 * 箭头旋转动画
 */
public class AnimatorUtil {

    private static final long DURATION = 200;

    /** 旋转到指定角度 */
    public static void rotate(ImageView view, float rotation) {
        // Starts from the view's current rotation, so an interrupted turn continues from where it
        // stopped; a new call does not cancel one already running.
        ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), rotation).setDuration(DURATION).start();
    }

    /** 展开/收起分组时的箭头 */
    public static void collapseGroup(ImageView view, int rotation) {
        rotate(view, rotation);
    }
}
