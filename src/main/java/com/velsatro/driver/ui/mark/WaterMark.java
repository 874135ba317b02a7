/*
 * Draws repeated, tilted text over an activity's content. One shared instance holds the text,
 * color, size and angle, set through chained setters. show() converts the size from sp to pixels
 * and adds a full-size view to the content frame. That view's background is a drawable that tiles
 * the text in staggered rows across a rotated canvas.
 */
package com.velsatro.driver.ui.mark;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 页面水印: 在内容上方平铺倾斜文字
 */
public class WaterMark {

    /**
     * Settings live on this one instance, so values set for one activity carry over to later
     * show() calls until changed.
     */
    private static final WaterMark INSTANCE = new WaterMark();
    private String text = "";
    /**
     * The default is black at about 20% opacity, since an alpha of 0x33 is 51 out of 255.
     */
    private int textColor = Color.parseColor("#33000000");
    private float textSize = 18;
    private float rotation = -25;

    public static WaterMark getInstance() {
        return INSTANCE;
    }

    public WaterMark setText(String text) {
        this.text = text;
        return this;
    }

    public WaterMark setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /** 字号(sp) */
    public WaterMark setTextSize(float size) {
        this.textSize = size;
        return this;
    }

    public WaterMark setRotation(float degrees) {
        this.rotation = degrees;
        return this;
    }

    /**
     * Each call adds another layer, so calling it twice on one activity stacks two watermarks. The
     * settings are copied into the drawable at that moment, so later setter calls do not change a
     * layer already shown.
     */
    public void show(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        View layer = new View(activity);
        // Converted with the device's display metrics, so the same sp value scales with the user's
        // font setting.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics());
        layer.setBackground(new MarkDrawable(text, textColor, px, rotation));
        // Non-clickable, so touches pass through to the content beneath.
        layer.setClickable(false);
        // Added last, so it draws above every existing child of the content frame.
        root.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class MarkDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;
        private final float rotation;

        MarkDrawable(String text, int color, float size, float rotation) {
            this.text = text;
            this.rotation = rotation;
            paint.setColor(color);
            paint.setTextSize(size);
        }

        @Override
        public void draw(Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();
            float textWidth = paint.measureText(text);
            // Horizontal step is the text width plus three text sizes. For example, 100 px of text
            // at size 48 px gives 100 + 144 = 244 px.
            float stepX = textWidth + paint.getTextSize() * 3;
            // Rows are six text sizes apart, which is 288 px at size 48.
            float stepY = paint.getTextSize() * 6;
            canvas.save();
            // Rotating about the center keeps the tiled pattern centered on the view.
            canvas.rotate(rotation, width / 2f, height / 2f);
            // Extending the range by half the diagonal on each side keeps the rotated corners
            // covered. For a 1080x1920 view the diagonal is 2202, so y runs from -1101 up to 3021.
            int diagonal = (int) Math.hypot(width, height);
            int row = 0;
            for (float y = -diagonal / 2f; y < height + diagonal / 2f; y += stepY, row++) {
                // Odd rows start half a step further right, which staggers the pattern like
                // brickwork.
                for (float x = -diagonal / 2f + (row % 2) * stepX / 2; x < width + diagonal / 2f; x += stepX) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because most of the area stays transparent between the lines
            // of text.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
