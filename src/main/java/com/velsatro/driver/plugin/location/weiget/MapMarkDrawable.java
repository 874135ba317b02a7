/*
 * Draws a map pin: a filled teardrop made of an upper half circle and a point below it, a white
 * dot inside the circle, and optional centred text, all in one outline colour that setOutColor
 * changes. The layout is taken from the bounds' bottom edge and horizontal centre. Those bounds
 * come either from the constructor or from getBounds on the first draw. getBitmap renders the pin
 * into a new bitmap by setting the bounds to the bitmap size and then calling draw.
 */
package com.velsatro.driver.plugin.location.weiget;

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

public class MapMarkDrawable extends Drawable {

    private Paint mTextPaint;
    private Paint mPaint;
    private Path mOutPath;

    private String mText;
    private int mOutColor;

    /**
     * Once this rectangle is non-null it is used for every draw, so bounds set after the first
     * draw are not read.
     */
    private Rect mBounds;

    public MapMarkDrawable(String text) {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOutPath = new Path();

        mOutColor = Color.parseColor("#f3a909");

        mText = text;

        // 设置绘制文字大小的画笔对象
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mOutColor);

        mPaint.setStyle(Paint.Style.FILL);
    }

    public MapMarkDrawable(String text, Rect bounds) {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOutPath = new Path();

        mOutColor = Color.parseColor("#f3a909");

        mText = text;
        mBounds = bounds;

        // 设置绘制文字大小的画笔对象
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mOutColor);
        mTextPaint.setFakeBoldText(true);

        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        // Both colours are reapplied on every draw because the fill paint is switched to white for
        // the inner dot further down.
        mTextPaint.setColor(mOutColor);
        mPaint.setColor(mOutColor);

        if (mBounds == null) {
            mBounds = getBounds();
        }

        // 通过调整这三个变量来调整位置
        int moveLeft = 0;
        int moveTop = 0;
        // The radius is capped at a quarter of the bottom edge, which keeps the tip at 3 * corner
        // or above.
        int corner = mBounds.bottom / 4;

        int x = mBounds.centerX();

        // A wide box keeps the radius at corner and shifts the pin right; a narrow one uses the
        // centre as radius and shifts it down. For example, 200x200 gives corner 50, radius 50 and
        // moveLeft 50, while 80x200 gives radius 40 and moveTop 10.
        if (x > corner) {
            moveLeft = x - corner;
            x = corner;
        } else {
            moveTop = corner - x;
        }

        mOutPath.reset();
        mOutPath.moveTo(moveLeft, x);
        int r = 2 * x;
        RectF oval = new RectF(moveLeft, moveTop, moveLeft + r, moveTop + r);
        // With forceMoveTo set to true, the arc starts a new contour at its own left end, so the
        // moveTo above has no effect. Sweeping 180 degrees from 180 traces the upper half of the
        // circle.
        mOutPath.arcTo(oval, 180, 180, true);
        // The tip sits 2 * radius below the circle centre, and close() joins it back to the arc's
        // left end.
        mOutPath.lineTo(x + moveLeft, 3 * x + moveTop);
        mOutPath.close();

        // 画外部轮廓
        canvas.drawPath(mOutPath, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(x + moveLeft, x + moveTop, x / 1.5f, mPaint);

        // 判空文字
        if (TextUtils.isEmpty(mText)) {
            return;
        }

        mTextPaint.setTextSize(corner);
        Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
        // This centres the text's top-to-bottom extent in the circle's box of height r. For
        // example, with r 100, top -40 and bottom 10 the baseline is 25 + 40 = 65, before the
        // moveTop offset is added.
        int baseline = (r - fontMetrics.bottom + fontMetrics.top) / 2;
        baseline = moveTop + baseline - fontMetrics.top;
        canvas.drawText(mText, x + moveLeft, baseline, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mTextPaint.setAlpha(alpha);
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mTextPaint.setColorFilter(colorFilter);
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }


    public int getOutColor() {
        return mOutColor;
    }

    /**
     * invalidateSelf asks any attached callback to redraw the pin in the new colour.
     */
    public void setOutColor(int outColor) {
        mOutColor = outColor;

        invalidateSelf();
    }

    public Bitmap getBitmap(int width, int height) {
        // getOpacity here always returns TRANSLUCENT, so the ARGB_8888 branch is the one taken.
        Bitmap.Config config = getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;

        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        setBounds(0, 0, width, height);
        draw(canvas);

        return bitmap;
    }
}
