/*
 * Draws a map marker as a filled teardrop in one outline color, with a white dot in its head and
 * optional text centered over the head. draw derives the geometry from the bounds on each call,
 * getBitmap renders the marker into a new bitmap of a given size, and setOutColor changes the
 * color and requests a redraw.
 */
package com.velsatro.driver.common.utils.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * 地图自定义标志
 */
public class MapMarkDrawable extends Drawable {

    private String mText;

    private Rect mBounds;

    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Path mOutPath = new Path();

    private int mOutColor = Color.parseColor("#f3a909");

    public MapMarkDrawable(String text) {
        mText = text;

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mOutColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public MapMarkDrawable(String text, Rect bounds) {
        mText = text;
        mBounds = bounds;

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mOutColor);
        mTextPaint.setFakeBoldText(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        // Both paints are reset on every draw because mPaint is switched to white for the inner
        // dot below.
        mTextPaint.setColor(mOutColor);
        mPaint.setColor(mOutColor);

        // A Rect given to the constructor takes priority over bounds set on the drawable,
        // including those from getBitmap.
        if (mBounds == null)
            mBounds = getBounds();

        int cx = mBounds.centerX();
        int _cy = mBounds.bottom / 4;
        // left edge, radius and top edge of the marker head
        int left = 0;
        int radius;
        int top;
        // The radius is the smaller of cx and a quarter of the bottom edge. For 200 by 200 bounds,
        // cx is 100 and _cy 50, so the radius is 50, left 50, top 0, and the tip sits at (100,
        // 150).
        if (cx > _cy) {
            radius = _cy;
            left = cx - _cy;
            top = 0;
        } else {
            top = _cy - cx;
            radius = cx;
        }

        mOutPath.reset();
        mOutPath.moveTo(left, radius);
        RectF rectF = new RectF(left, top, left + radius * 2, top + radius * 2);
        // The arc traces the head circle's top half from its left point; the line runs to a tip
        // one radius below the circle, and close returns to the arc's start.
        mOutPath.arcTo(rectF, 180, 180, true);
        mOutPath.lineTo(cx, top + radius * 3);
        mOutPath.close();

        canvas.drawPath(mOutPath, mPaint);

        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, radius / 1.5f, mPaint);

        if (TextUtils.isEmpty(mText))
            return;

        mTextPaint.setTextSize(_cy);

        Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
        // 计算文字高度
        int fontHeight = fontMetrics.bottom - fontMetrics.top;
        int rectBottom = top + radius * 2;
        // 计算文字baseline
        float textBaseY = top + (rectBottom - top - fontHeight) / 2
                - fontMetrics.top;

        canvas.drawText(mText, cx, textBaseY, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mTextPaint.setAlpha(alpha);
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mTextPaint.setColorFilter(cf);
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public int getOutColor() {
        return mOutColor;
    }

    public void setOutColor(int outColor) {
        this.mOutColor = outColor;

        invalidateSelf();
    }

    public Bitmap getBitmap(int width, int height) {
        // getOpacity always reports TRANSLUCENT, so ARGB_8888 is chosen and the area outside the
        // marker stays transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        setBounds(0, 0, width, height);
        draw(canvas);
        return bitmap;
    }
}
