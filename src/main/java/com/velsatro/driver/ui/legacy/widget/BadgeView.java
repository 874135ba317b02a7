package com.velsatro.driver.ui.legacy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.velsatro.driver.R;

import java.util.Locale;

/**
 * 徽章控件
 */
public class BadgeView extends View {
    // region 变量
    private String mText = "";
    private int mTextColor;
    private Paint mTextPaint;
    private Paint mBorderPaint;
    private int mBorderColor;
    private float mBorderWidth;
    private boolean mIsShowText;
    private int mShapeBgColor;
    private Paint mShapePaint;
    private int mShape;
    private Path mPath;
    private int mTextSize;
    private int textWidth;
    private int textHeight;

    // endregion

    public BadgeView(Context context) {
        super(context);
        initAttrs(context, null, 0, 0);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * 初始化属性
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BadgeView, defStyleAttr, defStyleRes);
        try {
            mShape = typedArray.getInt(R.styleable.BadgeView_shape, SHAPE_TRIANGLE);
            mText = typedArray.getString(R.styleable.BadgeView_badge_view_text);
            if (mText == null) {
                mText = "";
            }
            mTextColor = typedArray.getColor(R.styleable.BadgeView_badge_view_text_color, Color.BLACK);
            mBorderColor = typedArray.getColor(R.styleable.BadgeView_badge_view_border_color, Color.TRANSPARENT);
            mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.BadgeView_badge_view_border_width, 0);
            mIsShowText = typedArray.getBoolean(R.styleable.BadgeView_is_show_text, true);
            mShapeBgColor = typedArray.getColor(R.styleable.BadgeView_shape_bg_color, Color.WHITE);
            mTextSize = typedArray.getDimensionPixelSize(R.styleable.BadgeView_text_size, 12);
            mTextPaint = new Paint();


            Rect rect = new Rect();
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.getTextBounds(mText, 0, mText.length(), rect);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mTextPaint.setTextLocale(Locale.CHINESE);
            }
            textWidth = rect.width();
            textHeight = rect.height();

            mShapePaint = new Paint();
            mBorderPaint = new Paint();
            mPath = new Path();
        } finally {
            typedArray.recycle();
        }
    }

    public static final int SHAPE_TRIANGLE = 0;
    public static final int SHAPE_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);

        mShapePaint.setAntiAlias(true);
        mShapePaint.setColor(mShapeBgColor);
        mShapePaint.setStyle(Paint.Style.FILL);
        if (mBorderWidth > 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setAntiAlias(true);
        }
        switch (mShape) {
            case SHAPE_TRIANGLE:
                drawTriangle(canvas);
                break;
            case SHAPE_RECT:
                drawRect(canvas);
                break;
            case SHAPE_CIRCLE:
                drawCircle(canvas);
                break;
            default:
                break;
        }
    }

    private void drawRect(Canvas canvas) {

    }

    private void drawCircle(Canvas canvas) {
        int totalWidth = getWidth();
        int center = totalWidth / 2;
        float rad = (totalWidth - getPaddingLeft() * 2 - 10) / 2;
        canvas.drawCircle(center, center, rad, mShapePaint);
        if (mBorderWidth > 0) {
            canvas.drawCircle(center, center, rad, mBorderPaint);
        }
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float offset = (-fontMetrics.ascent - fontMetrics.descent) / 2;
        canvas.drawText(mText, center, getHeight() / 2 + offset, mTextPaint);
    }

    /**
     * 绘制三角形
     *
     * @param canvas
     */
    private void drawTriangle(Canvas canvas) {
        int right = getWidth() - getPaddingRight();
        int bottom = getWidth() - getPaddingBottom();
        mPath.reset();
        mPath.moveTo(right, bottom);
        mPath.lineTo(right, getPaddingTop());
        mPath.lineTo(right - getWidth(), getPaddingTop());
        mPath.close();
        canvas.drawPath(mPath, mShapePaint);
        if (mBorderWidth > 0) {
            canvas.drawPath(mPath, mBorderPaint);
        }
        if (isShowText()) {
            canvas.drawText(mText, getWidth() * 3 / 4, getWidth() / 4 + textHeight / 2, mTextPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getPaddingLeft() + getPaddingRight() + textWidth + (int) mBorderWidth * 2;
        int measureWidth = resolveSizeAndState(width, widthMeasureSpec, 0);
        setMeasuredDimension(measureWidth, measureWidth);
    }

    // region get/set
    public boolean isShowText() {
        return mIsShowText;
    }

    public void setIsShowText(boolean isShowText) {
        if (mIsShowText == isShowText) {
            return;
        }
        mIsShowText = isShowText;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        if (mBorderColor == borderColor) {
            return;
        }
        mBorderColor = borderColor;
        invalidate();
    }

    public void setText(String text) {
        if (mText != null && mText.equals(text)) {
            return;
        }
        mText = text;
        invalidate();
    }

    public void setTextColor(int textColor) {
        if (mTextColor == textColor) {
            return;
        }
        mTextColor = textColor;
        invalidate();
    }

    public void setBorderWidth(float borderWidth) {
        if (mBorderWidth == borderWidth) {
            return;
        }
        mBorderWidth = borderWidth;
        invalidate();
    }

    public void setShape(int shape) {
        if (mShape == shape) {
            return;
        }
        mShape = shape;
        invalidate();
    }

    public int getTextSize() {
        return mTextSize;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        invalidate();
    }

    public int getShapeBgColor() {
        return mShapeBgColor;
    }

    public void setShapeBgColor(int shapeBgColor) {
        if (mShapeBgColor == shapeBgColor) {
            return;
        }
        mShapeBgColor = shapeBgColor;
        invalidate();
    }
    // endregion get/set
}
