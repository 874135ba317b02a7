/*
 * Floating action button that paints a text label centered over its normal drawing. Every
 * constructor passes through initAttrs, which reads the label, color and size from XML or the
 * theme and builds the one TextPaint that onDraw and the setters share. onDraw measures the label
 * on every draw, so a setter only has to update the field and paint and then invalidate.
 */
package com.velsatro.driver.plugin.mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.plugin.mine.R;

public class FloatingTextActionButton extends FloatingActionButton {


    /**
     * initAttrs replaces a missing or empty attribute with an empty string so onDraw always has a
     * string to measure after construction.
     */
    private String mText = "";

    private int mTextSize;

    private int mTextColor;

    private TextPaint mTextPaint;

    public FloatingTextActionButton(Context context) {
        super(context);
        initAttrs(context, null, 0);
    }

    public FloatingTextActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public FloatingTextActionButton(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }


    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        // When an attribute is absent, color falls back to R.color.text_color and size to 12dp;
        // recycle sits in finally so the TypedArray is returned even if a read throws.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.mine_FloatingTextActionButton, defStyle, 0);

        try {
            mText = a.getString(R.styleable.mine_FloatingTextActionButton_mine_text);
            mTextColor = a.getColor(R.styleable.mine_FloatingTextActionButton_mine_textColor, getResources().getColor(R.color.text_color));
            mTextSize = a.getDimensionPixelSize(R.styleable.mine_FloatingTextActionButton_mine_textSize, SizeUtils.dp2px(12f));

            if (TextUtils.isEmpty(mText)) {
                mText = "";
            }

            mTextPaint = new TextPaint();
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setColor(mTextColor);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float mTextWidth = mTextPaint.measureText(mText);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float left = (getWidth() - mTextWidth) / 2f;
        // The left edge is half the space left after the measured text width. The baseline starts
        // at the vertical center, moves down by half the font's full top-to-bottom height and back
        // up by the descent. Example: height 100, top -30, bottom 8, descent 7 gives 50 - 7 + 19 =
        // 62. getHeight() / 2 is integer division, so an odd height rounds down.
        float baseline = getHeight() / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2;
        canvas.drawText(mText, left, baseline, mTextPaint);
    }

    public int getTextSize() {
        return mTextSize;
    }

    public void setTextSize(int textSize) {
        // An unchanged size returns without a redraw; otherwise the paint is updated before
        // invalidate so the next onDraw uses the new size.
        if (mTextSize == textSize) {
            return;
        }
        mTextSize = textSize;
        mTextPaint.setTextSize(textSize);
        invalidate();
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        if (mTextColor == textColor) {
            return;
        }
        mTextColor = textColor;
        mTextPaint.setColor(textColor);
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setText(String s) {
        mText = s;
        invalidate();
    }


}
