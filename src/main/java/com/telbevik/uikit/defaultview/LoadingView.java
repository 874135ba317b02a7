/*
 * A loading indicator built from two stacked icon views inflated from layout_loading_view, with
 * the second icon spinning without end. The attribute-reading constructors pull size, two colors
 * and a spin duration from XML and pass them to initView. The code-only constructor passes zeros
 * instead. In initView a zero or negative value means "keep what the layout defines", and the
 * rotation starts as soon as the view is constructed.
 */
package com.telbevik.uikit.defaultview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import com.telbevik.uikit.R;
import com.telbevik.uikit.iconfont.IconFontView;

public class LoadingView extends FrameLayout {
    private IconFontView iconCircleOutlined, iconCircleRotate;

    /**
     * With all zeros, initView keeps the inflated size and colors and spins once every 800 ms.
     */
    public LoadingView(Context context) {
        super(context);
        initView(context, 0, 0, 0, 0);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        // Any missing attribute reads as 0, which initView treats as unset; recycle comes only
        // after every value has been read.
        float loadingDuration = typedArray.getFloat(R.styleable.LoadingView_loadingDuration, 0);
        int iconCircleOutlinedcolor = typedArray.getColor(R.styleable.LoadingView_iconCircleOutlined, 0);
        int iconCircleRotatecolor = typedArray.getColor(R.styleable.LoadingView_iconCircleRotate, 0);
        float size = typedArray.getFloat(R.styleable.LoadingView_size, 0);
        typedArray.recycle();
        initView(context, size, loadingDuration, iconCircleOutlinedcolor, iconCircleRotatecolor);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        float loadingDuration = typedArray.getFloat(R.styleable.LoadingView_loadingDuration, 0);
        int iconCircleOutlinedcolor = typedArray.getColor(R.styleable.LoadingView_iconCircleOutlined, 0);
        int iconCircleRotatecolor = typedArray.getColor(R.styleable.LoadingView_iconCircleRotate, 0);
        float size = typedArray.getFloat(R.styleable.LoadingView_size, 0);
        typedArray.recycle();
        initView(context, size, loadingDuration, iconCircleOutlinedcolor, iconCircleRotatecolor);
    }

    private void initView(Context context, float size, float loadingDuration, int iconCircleOutlinedcolor, int iconCircleRotatecolor) {
        LayoutInflater.from(context).inflate(R.layout.layout_loading_view, this);
        iconCircleOutlined = findViewById(R.id.iconCircleOutlined);
        iconCircleRotate = findViewById(R.id.iconCircleRotate);
        // Size is applied through setTextSize on both icons, so they stay the same size; zero or
        // negative leaves the inflated size.
        if (size > 0) {
            iconCircleOutlined.setTextSize(size);
            iconCircleRotate.setTextSize(size);
        }
        // A color of 0 counts as unset, so fully transparent (0x00000000) cannot be chosen through
        // this attribute.
        if (iconCircleOutlinedcolor != 0) {//自定义颜色
            iconCircleOutlined.setTextColor(iconCircleOutlinedcolor);
        }
        if (iconCircleRotatecolor != 0) {
            iconCircleRotate.setTextColor(iconCircleRotatecolor);
        }

        //对第二个图标进行旋转
        Animation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置停留在最后一帧
        rotateAnimation.setFillAfter(true);
        //无限循环
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        //旋转的时间
        if (loadingDuration > 0) {
            // The float is truncated to whole milliseconds, so 1200.7 becomes 1200.
            rotateAnimation.setDuration(Float.valueOf(loadingDuration).longValue());
        } else {
            // A zero, negative or absent duration gives one full turn every 800 ms.
            rotateAnimation.setDuration(800);
        }
        rotateAnimation.setInterpolator(new LinearInterpolator());//一直转动速度保持不变
        // The pivot at 0.5 of the view's own size spins the icon about its center, and the first
        // icon stays still behind it.
        iconCircleRotate.startAnimation(rotateAnimation);
    }

}
