/*
 * Contract for a zoomable image view, listing the same zoom, scale-bound, listener and zoomTo
 * methods that ImageViewAttacher provides publicly, so an implementation can delegate to an
 * attacher.
 */
package com.velsatro.driver.ui.upload_img.zoomingview;

import android.graphics.RectF;

/**
 * 可缩放图片视图的接口
 */
public interface ZoomingView {

    boolean canZoom();

    RectF getDisplayRect();

    float getMinScale();

    float getMidScale();

    float getMaxScale();

    float getScale();

    void setAllowParentInterceptOnEdge(boolean allowParentIntercept);

    /**
     * In ImageViewAttacher these setters only store the bound; the current scale is not re-clamped
     * until the next zoom or gesture.
     */
    void setMinScale(float minScale);

    void setMidScale(float midScale);

    void setMaxScale(float maxScale);

    void setOnMatrixChangeListener(ImageViewAttacher.OnMatrixChangedListener listener);

    void setOnPhotoTapListener(ImageViewAttacher.OnPhotoTapListener listener);

    void setOnViewTapListener(ImageViewAttacher.OnViewTapListener listener);

    void setZoomable(boolean zoomable);

    void zoomTo(float scale, float focalX, float focalY);
}
