/*
 * Adds zoom and pan to an ImageView by installing itself as its touch listener and feeding every
 * event to a scale detector and a gesture detector. Three matrices cooperate: baseMatrix fits the
 * drawable to the view according to scaleType and is built only in update, suppMatrix collects
 * user zoom and drag, and drawMatrix is base followed by supp. Every change goes through
 * applyMatrix, which centres or clamps the image, pushes drawMatrix to the view and notifies the
 * matrix listener. baseMatrix stays identity until update runs, and cleanup detaches the view.
 */
package com.velsatro.driver.ui.upload_img.zoomingview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * 给 ImageView 加上双指缩放、双击缩放、拖动和点击回调
 */
public class ImageViewAttacher implements View.OnTouchListener {

    private ImageView imageView;
    /**
     * Fit-to-view transform, reset and rebuilt only in update.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan applied after baseMatrix; getScale reads its X scale, so every scale here
     * is relative to the fitted image, with 1 meaning fitted size.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reusable buffer for base followed by supp, recomputed on each getDrawMatrix call.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Shared rectangle returned by getDisplayRect and overwritten on its next call, so callers
     * must copy it to keep it.
     */
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom bounds relative to the fitted size; with these defaults a double tap cycles 1 → 1.75 →
     * 3 → 1.
     */
    private float minScale = 1f;
    private float midScale = 1.75f;
    private float maxScale = 3f;
    private boolean zoomable = true;
    /**
     * When true, a drag that leaves the image at a horizontal edge lets the parent take over the
     * touch stream.
     */
    private boolean allowParentInterceptOnEdge = true;
    /**
     * Layout mode for baseMatrix only; setScaleType refuses MATRIX.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private OnMatrixChangedListener matrixChangeListener;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private OnViewSingleTapUpListerner singleTapUpListener;
    private View.OnLongClickListener longClickListener;

    public ImageViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Replaces any touch listener already set on the view.
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Scales only toward the allowed range: at or above maxScale only shrinking
                // passes, at or below minScale only growing. A single step can still overshoot,
                // e.g. at 2.9 a factor of 1.1 gives 3.19.
                if ((getScale() < maxScale || factor < 1f) && (getScale() > minScale || factor > 1f)) {
                    // Scales around the fingers' focal point so that point stays under them.
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags are ignored while a pinch is in progress, so the two gestures do not
                // fight.
                if (scaleDetector.isInProgress()) return false;
                // Scroll distances are previous minus current position, hence the negation.
                suppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                RectF rect = getDisplayRect();
                ViewParent parent = ImageViewAttacher.this.imageView.getParent();
                // Only horizontal edges count: the image's left edge at or right of 0, or its
                // right edge at or left of the view width.
                boolean atEdge = rect != null && (rect.left >= 0 || rect.right <= ImageViewAttacher.this.imageView.getWidth());
                if (parent != null) {
                    // The parent may intercept only when the option is on and the image sits at an
                    // edge; otherwise interception stays blocked.
                    parent.requestDisallowInterceptTouchEvent(!(allowParentInterceptOnEdge && atEdge));
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomable) return false;
                float scale = getScale();
                // Below mid goes to mid, below max goes to max, otherwise back to min, each around
                // the tap point.
                zoomTo(scale < midScale ? midScale : scale < maxScale ? maxScale : minScale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (singleTapUpListener != null) singleTapUpListener.onSingleTapUp(ImageViewAttacher.this.imageView);
                // Fires on every finger release, including the first tap of a double tap, before a
                // single tap is confirmed.
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                ImageView view = ImageViewAttacher.this.imageView;
                RectF rect = getDisplayRect();
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // Coordinates are fractions of the displayed image from 0 to 1; e.g. a tap 50
                    // px into a 200 px wide image gives x 0.25.
                    photoTapListener.onPhotoTap(view, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    return true;
                }
                if (viewTapListener != null) viewTapListener.onViewTap(view, e.getX(), e.getY());
                // Taps outside the image, or with no photo listener, go to the view listener with
                // raw view coordinates.
                return viewTapListener != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) longClickListener.onLongClick(ImageViewAttacher.this.imageView);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no drawable, the touch is left to the view's normal handling.
        if (imageView == null || imageView.getDrawable() == null) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            // Claims the gesture from the first finger down; onScroll may hand it back to the
            // parent at an edge.
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The scale detector sees events only while zoomable, but the gesture detector always
        // does, so drag and taps still work with zoom off.
        boolean handled = zoomable && scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        // If a pinch overshot below minScale, lifting the finger snaps back to minScale around the
        // view centre.
        if (event.getAction() == MotionEvent.ACTION_UP && getScale() < minScale) {
            zoomTo(minScale, v.getWidth() / 2f, v.getHeight() / 2f);
        }
        // While zoomable, every event is consumed, even one no detector handled.
        return handled || zoomable;
    }

    public boolean canZoom() {
        return zoomable;
    }

    public RectF getDisplayRect() {
        Drawable d = imageView == null ? null : imageView.getDrawable();
        if (d == null) return null;
        // Maps the drawable's intrinsic bounds through base then supp to get its on-screen
        // rectangle.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMidScale() {
        return midScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getScale() {
        // Reads only the X scale, which matches Y because suppMatrix only ever receives uniform
        // postScale calls and translations.
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentInterceptOnEdge = allow;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMidScale(float midScale) {
        this.midScale = midScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnViewSingleTapUpListerner(OnViewSingleTapUpListerner listener) {
        singleTapUpListener = listener;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Null, MATRIX and the current type are ignored; any other type rebuilds the layout.
        if (scaleType != null && scaleType != ImageView.ScaleType.MATRIX && scaleType != this.scaleType) {
            this.scaleType = scaleType;
            update();
        }
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        // Rebuilding also resets user zoom and pan, whether zoom is being turned on or off.
        update();
    }

    public void zoomTo(float scale, float focalX, float focalY) {
        // The target is clamped to [min, max] and turned into a factor on the current scale; e.g.
        // at 1.5, asking for 5 with max 3 gives factor 2.
        float factor = Math.max(minScale, Math.min(maxScale, scale)) / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        applyMatrix();
    }

    /** 图片或尺寸变化后重算基础矩阵 */
    public void update() {
        Drawable d = imageView == null ? null : imageView.getDrawable();
        // Without a drawable or before layout, it retries once from the view's message queue;
        // updateIfLaidOut does nothing if the view is still not ready, so no retry loop forms.
        if (d == null || imageView.getWidth() == 0) {
            if (imageView != null) imageView.post(this::updateIfLaidOut);
            return;
        }
        // Available area excludes padding.
        float viewW = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewH = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, viewW, viewH);
        baseMatrix.reset();
        if (scaleType == ImageView.ScaleType.CENTER) {
            // CENTER keeps natural size and only centres, so a larger image is cropped evenly on
            // both sides.
            baseMatrix.postTranslate((viewW - src.width()) / 2, (viewH - src.height()) / 2);
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            // Uses the larger ratio so the image covers the view; e.g. 400x200 into 200x200 gives
            // s = 1 and a left shift of 100.
            float s = Math.max(viewW / src.width(), viewH / src.height());
            baseMatrix.postScale(s, s);
            baseMatrix.postTranslate((viewW - src.width() * s) / 2, (viewH - src.height() * s) / 2);
        } else if (scaleType == ImageView.ScaleType.FIT_XY) {
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        } else if (scaleType == ImageView.ScaleType.FIT_START) {
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
        } else if (scaleType == ImageView.ScaleType.FIT_END) {
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
        } else {
            // Any other type, including FIT_CENTER and CENTER_INSIDE, fits the whole image
            // centred.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        // User zoom and pan are discarded on every rebuild.
        suppMatrix.reset();
        applyMatrix();
    }

    private void updateIfLaidOut() {
        // Guards the posted retry so it never re-posts.
        if (imageView != null && imageView.getDrawable() != null && imageView.getWidth() > 0) update();
    }

    public void cleanup() {
        if (imageView != null) {
            imageView.setOnTouchListener(null);
        }
        matrixChangeListener = null;
        photoTapListener = null;
        viewTapListener = null;
        singleTapUpListener = null;
        // With the view cleared, onTouch, applyMatrix, getDisplayRect and update all return early.
        imageView = null;
    }

    private Matrix getDrawMatrix() {
        // Base comes first, then supp, so user zoom and pan act in view coordinates on the fitted
        // image.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** 限制拖动范围后应用矩阵 */
    private void applyMatrix() {
        if (imageView == null) return;
        RectF rect = getDisplayRect();
        if (rect != null) {
            float viewW = imageView.getWidth();
            float viewH = imageView.getHeight();
            // Horizontally, an image no wider than the view is centred, and a wider one is pulled
            // back so no gap shows at either side; e.g. left at 30 gives dx -30.
            float dx = rect.width() <= viewW ? (viewW - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < viewW ? viewW - rect.right : 0;
            // Same rule vertically, using top, bottom and view height.
            float dy = rect.height() <= viewH ? (viewH - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < viewH ? viewH - rect.bottom : 0;
            // The correction is folded into suppMatrix, so later gestures start from the clamped
            // position.
            suppMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDrawMatrix());
        // Recomputed after the correction, so the listener sees the final rectangle.
        RectF display = getDisplayRect();
        if (matrixChangeListener != null && display != null) {
            matrixChangeListener.onMatrixChanged(display);
        }
    }

    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public interface OnViewSingleTapUpListerner {
        void onSingleTapUp(View view);
    }
}
