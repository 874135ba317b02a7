/*
 * An ImageView whose pan and zoom are handled by an ImageViewAttacher. The view keeps its own
 * scale type at MATRIX and passes the ZoomingView getters, setters and tap and long-click
 * listeners on to the attacher. Each image setter calls the superclass first and then update(), so
 * the attacher rebuilds its base matrix for the new drawable. The attacher is released in
 * onDetachedFromWindow.
 */
package com.velsatro.driver.ui.upload_img.zoomingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 缩放ImageView,可以用它替换掉{@link AppCompatImageView}
 *
 */
public class LazyZoomImageView extends AppCompatImageView implements ZoomingView {

    /**
     * Assigned only after the super constructor returns, while that constructor may already call
     * the overridden setters; this is why those setters check it for null.
     */
    private final ImageViewAttacher mAttacher;

    /**
     * Holds a scale type requested before mAttacher exists. The field has no initializer, so a
     * value set during the super constructor survives and is applied just below.
     */
    private ScaleType mPendingScaleType;

    public LazyZoomImageView(Context context) {
        this(context, null);
    }

    public LazyZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LazyZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Calling super bypasses the override, so the underlying ImageView really uses MATRIX and
        // the attacher can drive the display through the image matrix.
        super.setScaleType(ScaleType.MATRIX);
        mAttacher = new ImageViewAttacher(this);

        if (null != mPendingScaleType) {
            setScaleType(mPendingScaleType);
            mPendingScaleType = null;
        }
        // Starts the attacher with the no-op listener; setOnMatrixChangeListener passes a caller's
        // listener to the attacher.
        mAttacher.setOnMatrixChangeListener(new MatrixChangedListener());
    }

    public void setOnViewSingleTapUpListerner(ImageViewAttacher.OnViewSingleTapUpListerner viewSingleTapUpListerner) {
        mAttacher.setOnViewSingleTapUpListerner(viewSingleTapUpListerner);
    }

    /**
     * 按默认尺寸测量，没有图片时也能显示
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Uses the spec size, or the suggested minimum when the spec is UNSPECIFIED. The
        // drawable's size is ignored, so the view keeps its size when the image changes.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Invalidating from onDraw schedules another draw, so the view redraws on every frame
        // while visible.
        invalidate();
    }


    /**
     * 缩放功能
     * @return true表示支持缩放，false表示不支持
     */
    @Override
    public boolean canZoom() {
        return mAttacher.canZoom();
    }
    
    /**
     * 获取 图片显示的区域
     * @return
     */
    @Override
    public RectF getDisplayRect() {
        return mAttacher.getDisplayRect();
    }
    
    /**
     * 获取最小的 缩放倍数
     * @return
     */
    @Override
    public float getMinScale() {
        return mAttacher.getMinScale();
    }
    
    /**
     * 获取一般缩放倍数
     * @return
     */
    @Override
    public float getMidScale() {
        return mAttacher.getMidScale();
    }
    
    /**
     * 获取最大的 缩放倍数
     * @return
     */
    @Override
    public float getMaxScale() {
        return mAttacher.getMaxScale();
    }
    
    /**
     * 获取当前的 缩放倍数
     * @return
     */
    @Override
    public float getScale() {
        return mAttacher.getScale();
    }
    
    /**
     * 获取 图片的填充模式
     * @return
     */
    @Override
    public ScaleType getScaleType() {
        return mAttacher.getScaleType();
    }
    
    /**
     * 设置允许父类拦截
     * @param allowParentIntercept
     */
    @Override
    public void setAllowParentInterceptOnEdge(boolean allowParentIntercept) {
        mAttacher.setAllowParentInterceptOnEdge(allowParentIntercept);
    }
    
    /**
     * 设置 最小缩放比例
     * @param minScale
     */
    @Override
    public void setMinScale(float minScale) {
        mAttacher.setMinScale(minScale);
    }
    
    /**
     * 设置 正常缩放比例
     * @param midScale
     */
    @Override
    public void setMidScale(float midScale) {
        mAttacher.setMidScale(midScale);
    }
    
    /**
     * 设置 最大缩放比例
     * @param maxScale
     */
    @Override
    public void setMaxScale(float maxScale) {
        mAttacher.setMaxScale(maxScale);
    }
    
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Update the base matrix using the current drawable
        if (null != mAttacher) {
            mAttacher.update();
        }
    }
    
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Null check needed because this can run from the super constructor before mAttacher is
        // assigned.
        if (null != mAttacher) {
            mAttacher.update();
        }
    }
    
    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // Update the base matrix using the current drawable
        if (null != mAttacher) {
            mAttacher.update();
        }
    }
    
    /**
     * 设置 矩阵变化的监听
     * @param listener
     */
    @Override
    public void setOnMatrixChangeListener(ImageViewAttacher.OnMatrixChangedListener listener) {
        mAttacher.setOnMatrixChangeListener(listener);
    }
    
    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // Long clicks go to the attacher rather than to View's own listener.
        mAttacher.setOnLongClickListener(l);
    }
    
    @Override
    public void setOnPhotoTapListener(ImageViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }
    
    @Override
    public void setOnViewTapListener(ImageViewAttacher.OnViewTapListener listener) {
        mAttacher.setOnViewTapListener(listener);
    }
    
    /**
     * 设置 填充模式
     * @param scaleType
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (null != mAttacher) {
            mAttacher.setScaleType(scaleType);
        } else {
            // Only reached before the attacher exists, during the super constructor.
            mPendingScaleType = scaleType;
        }
    }
    
    /**
     * 设置缩放
     * @param zoomable
     */
    @Override
    public void setZoomable(boolean zoomable) {
        mAttacher.setZoomable(zoomable);
    }
    
    /**
     * 缩放图片到指定位置
     * @param scale
     * @param focalX
     * @param focalY
     */
    @Override
    public void zoomTo(float scale, float focalX, float focalY) {
        mAttacher.zoomTo(scale, focalX, focalY);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // The attacher is cleaned up before the view finishes detaching.
        mAttacher.cleanup();
        super.onDetachedFromWindow();
    }
    
    
    /**
     * 监听矩阵的变化
     */
    private class MatrixChangedListener implements ImageViewAttacher.OnMatrixChangedListener{

        /**
         * Intentionally empty; it only fills the attacher's listener slot.
         */
        @Override
        public void onMatrixChanged(RectF rect) {

        }
    }
    
}
