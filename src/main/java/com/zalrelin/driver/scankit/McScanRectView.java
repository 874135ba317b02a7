/*
 * Draws a scan overlay: a centred square 70% of the view's shorter side, masked all around, with
 * short strokes at its corners. After setDark(true), a hint is drawn in the bottom quarter of the
 * square, and a tap in that band calls onFlashLightClick. calSquareRect computes the same square
 * from the display size, so it can be used before layout.
 */
package com.zalrelin.driver.scankit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * 扫码框：居中的正方形（短边的 70%），框外半透明遮罩；光线暗时框内下方显示"轻触照亮"，点击回调打开闪光灯
 */
public class McScanRectView extends View {

    /**
     * Share of the shorter side used for the square; e.g. a 1080 by 1920 view gives a 756 px side.
     */
    private static final float RECT_RATIO = 0.7f;
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Reset on every draw and read by onTouchEvent, so taps are tested against the last drawn
     * band.
     */
    private final Rect lightRect = new Rect();
    /**
     * Both the hint text and the tap target depend on this flag.
     */
    private boolean dark;
    private ScanBoxClickListener scanBoxClickListener;

    public McScanRectView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        maskPaint.setColor(0x99000000);
        cornerPaint.setColor(Color.parseColor("#0DAF52"));
        cornerPaint.setStrokeWidth(4 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public interface ScanBoxClickListener {
        void onFlashLightClick();
    }

    public void setScanBoxClickListener(ScanBoxClickListener listener) {
        this.scanBoxClickListener = listener;
    }

    /**
     * 光线暗时显示闪光灯入口
     */
    public void setDark(boolean dark) {
        this.dark = dark;
        invalidate();
    }

    /**
     * 扫码框在屏幕上的位置（布局前也可用，供识别区域使用）
     */
    public Rect calSquareRect() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Uses the display size rather than the view size, so it matches onDraw only when the view
        // fills the display.
        return squareIn(dm.widthPixels, dm.heightPixels, new Rect());
    }

    private static Rect squareIn(int width, int height, Rect out) {
        int side = (int) (Math.min(width, height) * RECT_RATIO);
        // Integer halving puts any odd leftover pixel on the right or bottom; e.g. height 1920
        // with side 756 gives top 582.
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        out.set(left, top, left + side, top + side);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        squareIn(width, height, frame);
        // Four rectangles cover the mask: full-width bands above and below, and side pieces level
        // with the square, so the square itself stays clear.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        // Each corner arm is a tenth of the side; the array holds 8 lines, two per corner, as
        // x0,y0,x1,y1 groups.
        float corner = frame.width() / 10f;
        float[] lines = {
                frame.left, frame.top, frame.left + corner, frame.top, frame.left, frame.top, frame.left, frame.top + corner,
                frame.right, frame.top, frame.right - corner, frame.top, frame.right, frame.top, frame.right, frame.top + corner,
                frame.left, frame.bottom, frame.left + corner, frame.bottom, frame.left, frame.bottom, frame.left, frame.bottom - corner,
                frame.right, frame.bottom, frame.right - corner, frame.bottom, frame.right, frame.bottom, frame.right, frame.bottom - corner};
        canvas.drawLines(lines, cornerPaint);
        // The band is the bottom quarter of the square and is set even when not dark, so it always
        // matches the current frame.
        lightRect.set(frame.left, frame.bottom - frame.height() / 4, frame.right, frame.bottom);
        if (dark) {
            // The text baseline sits at the band's vertical centre, so the glyphs appear slightly
            // above centre.
            canvas.drawText("轻触照亮", lightRect.centerX(), lightRect.centerY(), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not dark, or when the touch is outside the band, normal View handling applies.
        if (!dark || !lightRect.contains((int) event.getX(), (int) event.getY())) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            if (scanBoxClickListener != null) {
                scanBoxClickListener.onFlashLightClick();
            }
        }
        // Every event inside the band is consumed so the up event reaches this view; only the up
        // event triggers the click.
        return true;
    }
}
