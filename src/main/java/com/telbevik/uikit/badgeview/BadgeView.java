/*
 * Shows a small badge as a text view: a plain dot, a number capped at a maximum, or free text,
 * drawn on a rounded, optionally stroked colored background. The style, color and cap come from
 * XML attributes or defaults at construction. A one-shot global layout listener then renders
 * whatever text the view already holds in that style. Each public show call records the style and
 * runs realShowBadge, which sets text, padding and size and rebuilds the background. Dot mode
 * shrinks the layout params to a square and keeps the old size in savedWidth, savedHeight and
 * dotSized, so a later number or text can restore it.
 */
package com.telbevik.uikit.badgeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.telbevik.uikit.R;

public class BadgeView extends AppCompatTextView {
    /**
     * 左右内边距
     */
    private static final int DEFAULT_BADGE_PADDING_LEFT = 5;

    /**
     * 单个数字的左右内边距
     */
    private static final int DEFAULT_BADGE_PADDING_LEFT_SINGLE = 6;
    /**
     * 上内边距
     */
    private static final int DEFAULT_BADGE_PADDING_TOP = 1;
    /**
     * 单个数字上内边距
     */
    private static final int DEFAULT_BADGE_PADDING_TOP_SINGLE = 2;
    /**
     * 边框圆角
     */
    private static final int DEFAULT_CORNER_RADIUS_DIP = 16;
    /**
     * 只显示红点
     */
    private static final int STYLE_DOT = 0;
    /**
     * 显示数字
     */
    private static final int STYLE_NUM = 1;
    /**
     * 显示文字
     */
    private static final int STYLE_TEXT = 2;

    /**
     * Overwritten in init: with no badgeType attribute, or no attributes at all, the style starts
     * as the dot, not this value.
     */
    private int currentStyle = STYLE_NUM;
    /**
     * 默认红点颜色
     */
    private int DEFAULT_BADGE_COLOR = 0xffff5c00;
    /**
     * 默认字体大小 10
     */
    private int DEFAULT_BADGE_SIZE = 10;
    /**
     * 默认红点宽度 8dp
     */
    private int DEFAULT_BADGE_WIDTH = 8;
    /**
     * 默认文字颜色
     */
    private int DEFAULT_BADGE_TEXT_COLOR = Color.WHITE;
    /**
     * 默认显示最大位数
     */
    private int DEFAULT_MAX_NUMBER = 99;
    /**
     * 边框宽度
     */
    private int STORKE_WIDTH = 1;

    /**
     * 默认描边颜色
     */
    private int DEFAULT_STORKE_COLOR = Color.WHITE;

    private boolean DEFAULT_IS_STORKE_COLOR = true;

    /**
     * Background fill for each rebuilt drawable; set from the badgeColor attribute or setPopColor,
     * and read only when the badge is next shown.
     */
    private int badgeColor;
    ViewTreeObserver viewTreeObserver = getViewTreeObserver();
    private int maxNums;
    /**
     * Layout width and height held from before dot mode forced a square; meaningful only while
     * dotSized is true, which marks that they are saved and must be restored when leaving dot
     * mode.
     */
    private int savedWidth;
    private int savedHeight;
    private boolean dotSized = false;


    public BadgeView(Context context) {
        super(context);
        init(context, null);
    }

    public BadgeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public BadgeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    /**
     * Attributes are read once here; the TypedArray is recycled right after, as the framework
     * requires.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
            badgeColor = typedArray.getColor(R.styleable.BadgeView_badgeColor, DEFAULT_BADGE_COLOR);
            maxNums = typedArray.getInt(R.styleable.BadgeView_maxNums, DEFAULT_MAX_NUMBER);
            currentStyle = typedArray.getInt(R.styleable.BadgeView_badgeType, STYLE_DOT);
            typedArray.recycle();
        } else {
            badgeColor = DEFAULT_BADGE_COLOR;
            maxNums = DEFAULT_MAX_NUMBER;
            currentStyle = STYLE_DOT;
        }
        // Rendering waits for the first global layout because realShowBadge needs layout params,
        // which are still null in the constructor; the listener removes itself so it fires once,
        // showing the XML text in the XML style.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showBadge(getText().toString(), currentStyle);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 仅显示红点
     */
    public void showDot() {
        showBadge("", STYLE_DOT);
    }

    /**
     * 显示数字
     */
    public void showNumber(int number) {
        // Numbers above maxNums are capped, e.g. with a cap of 99, 150 shows as "99+".
        showBadge(number2Str(number), STYLE_NUM);
    }

    private void showBadge(String text, int style) {
        checkStyle(style);
        realShowBadge(text);
    }

    /**
     * Text color and size are reapplied on each show; 10 is in sp, the unit setTextSize(float)
     * uses. The color goes through super.setTextColor because the overridden setTextColor here
     * only stores it.
     */
    private void realShowBadge(String text) {
        setVisibility(View.VISIBLE);
        setText(text);
        super.setTextColor(DEFAULT_BADGE_TEXT_COLOR);
        setTextSize(DEFAULT_BADGE_SIZE);
        setGravity(Gravity.CENTER);

        if (currentStyle != STYLE_DOT) {
            // One character gets wider, taller padding (6dp by 2dp) than longer strings (5dp by
            // 1dp), e.g. "7" versus "12" or "99+"; empty text takes the second branch.
            if (!TextUtils.isEmpty(text) && text.length() == 1) {
                setPadding(dipToPixels(DEFAULT_BADGE_PADDING_LEFT_SINGLE),
                        dipToPixels(DEFAULT_BADGE_PADDING_TOP_SINGLE),
                        dipToPixels(DEFAULT_BADGE_PADDING_LEFT_SINGLE),
                        dipToPixels(DEFAULT_BADGE_PADDING_TOP_SINGLE));
            } else {
                setPadding(dipToPixels(DEFAULT_BADGE_PADDING_LEFT),
                        dipToPixels(DEFAULT_BADGE_PADDING_TOP),
                        dipToPixels(DEFAULT_BADGE_PADDING_LEFT),
                        dipToPixels(DEFAULT_BADGE_PADDING_TOP));
            }
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // Restores the size saved when dot mode began, e.g. WRAP_CONTENT again after an 8dp
            // square; clearing the flag lets the next dot save afresh.
            if (dotSized && layoutParams != null) {
                layoutParams.width = savedWidth;
                layoutParams.height = savedHeight;
                setLayoutParams(layoutParams);
                dotSized = false;
            }
        } else {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams != null) {
                // The size is saved only on first entry into dot mode, so repeated showDot calls
                // don't record the 8dp square as the size to restore. With no layout params yet,
                // nothing is resized or saved.
                if (!dotSized) {
                    savedWidth = layoutParams.width;
                    savedHeight = layoutParams.height;
                    dotSized = true;
                }
                layoutParams.height = dipToPixels(DEFAULT_BADGE_WIDTH);//圆点直径
                layoutParams.width = dipToPixels(DEFAULT_BADGE_WIDTH);
                setLayoutParams(layoutParams);
            }
        }
        setBadgeViewStyle();
    }

    private void checkStyle(int style) {
        if (currentStyle == style) {
            return;
        }
        currentStyle = style;
    }

    /**
     * Numbers at or below the cap, negatives included, print unchanged.
     */
    private String number2Str(int number) {
        if (number > maxNums) {
            return maxNums + "+";
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * 设置最大数字
     */
    public void setMaxNumber(int number) {
        maxNums = number;
    }

    /**
     * 显示文字
     *
     * @param text 要显示的文字
     */
    public void showText(String text) {
        showBadge(text, STYLE_TEXT);
    }

    /**
     * 设置样式
     */
    private void setBadgeViewStyle() {
        // A fresh drawable is built on every show, so changes from setPopColor, setStrokeColor or
        // setStroke appear only at the next show call. The same radius is written eight times: an
        // x and a y radius for each of the four corners.
        GradientDrawable drawable = new GradientDrawable();
        // 圆角
        int corners = dipToPixels(DEFAULT_CORNER_RADIUS_DIP);
        int storkeWidth = dipToPixels(STORKE_WIDTH);
        // 背景
        drawable.setColor(badgeColor);
        // 描边
        if (DEFAULT_IS_STORKE_COLOR) {
            drawable.setStroke(storkeWidth, DEFAULT_STORKE_COLOR);
        }
        // 设置圆角
        drawable.setCornerRadii(new float[]{corners, corners, corners, corners,
                corners, corners, corners, corners});
        setBackground(drawable);
    }

    /**
     * 文本颜色
     */
    @Override
    public void setTextColor(int color) {
        // Stored only; the color reaches the text at the next show call.
        DEFAULT_BADGE_TEXT_COLOR = color;
    }

    /**
     * 设置颜色
     */
    public void setPopColor(int color) {
        this.badgeColor = color;
    }

    /**
     * 设置圆边颜色
     */
    public void setStrokeColor(int color) {
        DEFAULT_STORKE_COLOR = color;
    }

    /**
     * 是否设置圆边颜色
     */
    public void setStroke(boolean isStroke) {
        DEFAULT_IS_STORKE_COLOR = isStroke;
    }

    /**
     * 设置弹出宽度
     */
    public void setBadgeWith(int width) {
        // Dot diameter in dp; applied at the next showDot.
        DEFAULT_BADGE_WIDTH = width;
    }

    private int dipToPixels(int dip) {
        // Casting truncates, e.g. 5dp at density 2.75 is 13.75 and becomes 13 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }
}
