/*
 * Draws a bitmap stretched over the drawable's bounds, with rounded corners whose radius is a
 * quarter of the shorter side. The bitmap is wrapped in a clamped BitmapShader once. On each draw
 * the shader matrix scales the bitmap to the bounds and moves it to their top-left corner, and a
 * round rect is filled with that paint.
 */
package com.telbevik.loginlibrary.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * 圆角图片（一键登录页 logo）
 */
public class CircleRoundDrawable extends Drawable {
    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CircleRoundDrawable(Context context, int resId) {
        this(BitmapFactory.decodeResource(context.getResources(), resId));
    }

    public CircleRoundDrawable(Bitmap bitmap) {
        mBitmap = bitmap;
        mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(getBounds());
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so aspect ratio is not kept: a 100×50 bitmap in 200×200
        // bounds scales by 2 and 4.
        matrix.setScale(mRect.width() / mBitmap.getWidth(), mRect.height() / mBitmap.getHeight());
        matrix.postTranslate(mRect.left, mRect.top);
        mPaint.getShader().setLocalMatrix(matrix);
        // Bounds of 200×120 give a radius of 30, so even square bounds get rounded corners rather
        // than a circle.
        float radius = Math.min(mRect.width(), mRect.height()) / 4;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size is the bitmap's pixel size, so wrap_content shows it at that size.
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
