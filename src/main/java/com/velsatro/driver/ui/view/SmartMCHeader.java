/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a looping Lottie animation. The
 * constructor builds the animation view from an asset JSON and an image folder and sizes it. The
 * layout then calls onStartAnimator to play the animation when refreshing begins and onFinish to
 * pause it when refreshing ends. Every other callback is empty, so drag progress, release and
 * state changes leave the animation untouched.
 */
package com.velsatro.driver.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.velsatro.driver.common.utils.ScreenUtil;

public class SmartMCHeader extends LinearLayout implements RefreshHeader {

    LottieAnimationView lottieAnimationView;

    public SmartMCHeader(Context context) {
        super(context);

        // Lottie looks up the images referenced by the animation JSON inside this assets folder.
        lottieAnimationView = new LottieAnimationView(getContext());
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("loading.data.json");
        lottieAnimationView.loop(true);
        // Width and height are given as 100 by 50 dp, converted to pixels by dip2px.
        Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(
                ScreenUtil.dip2px(getContext(),100),
                ScreenUtil.dip2px(getContext(),50)
        );
        lottieAnimationView.setLayoutParams(
                layoutParams
        );
        addView(lottieAnimationView);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down with the content as it is pulled, instead of
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        lottieAnimationView.playAnimation();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Pausing keeps the current frame in place, so the next playAnimation resumes from it. The
        // returned 0 is the delay in milliseconds before the layout closes the header.
        lottieAnimationView.pauseAnimation();
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    /**
     * With horizontal drag reported as unsupported, the layout has no reason to call
     * onHorizontalDrag.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}
