/*
 * Wraps a target view in a constraint layout and hangs a text badge on its top-right corner, as a
 * dot, a capped number or free text. bindTarget takes over the target's slot and index in its
 * parent and re-adds the target centered inside. After a post, it sizes the group to the target's
 * pixel size. Each show call records gravity and style, then realShowBadge rebuilds the badge's
 * layout params, creates the badge text view and a 50% guideline on first use, and restyles text,
 * padding and background. The color, stroke, width and cap setters only store values, which the
 * next show call reads.
 */
package com.telbevik.uikit.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telbevik.uikit.R;

/**
 * 1、添加在需要bind的targetView的父容器中
 * 2、bind之后不能主动更改layoutParam
 */
public class BadgeViewGroup extends ConstraintLayout {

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
     * gravity：右上角
     */
    private static final int GRAVITY_TOP_RIGHT = 1;
    /**
     * gravity：顶部中间
     */
    private static final int GRAVITY_TOP_MIDDLE = 2;
    /**
     * 默认字体大小 10
     */
    private static final int DEFAULT_BADGE_SIZE = 10;

    /**
     * Starts at 0, which is neither gravity constant; checkBadgeViewLayoutParams treats every
     * value but GRAVITY_TOP_MIDDLE as top-right.
     */
    private int currentGravity = 0;

    private int currentStyle = STYLE_NUM;
    /**
     * 默认红点颜色
     */
    private int DEFAULT_BADGE_COLOR = 0xffff5c00;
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
    private int MAX_NUMBER = 99;
    /**
     * 边框宽度
     */
    private static int STORKE_WIDTH = 1;

    /**
     * 默认描边颜色
     */
    private int DEFAULT_STORKE_COLOR = Color.WHITE;

    private boolean DEFAULT_IS_STORKE_COLOR = true;
    /**
     * The params last given to the badge; this is the cached topAndRight or topAndMiddle object
     * itself, not a copy.
     */
    private ConstraintLayout.LayoutParams targetLayoutParams;
    /**
     * Created lazily by the first show call unless setBadgeView supplied one earlier.
     */
    private TextView badgeView;
    private Guideline guideLineWidth50;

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
     * 绘制边界补偿部分
     */
    private static final int DEFAULT_BADGE_PADDING = 4;

    public BadgeViewGroup(Context context) {
        super(context);
        init(context);
    }

    public BadgeViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public BadgeViewGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Runs on the first layout change, by which time the group has a parent, then unregisters
        // itself so it runs once.
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ViewParent parent = getParent();
                if (parent != null) {
                    //BadgeViewGroup的父布局设置clipChildren为false，这样绘制border时就不会被剪切
                    ((ViewGroup) parent).setClipChildren(false);
                }
                System.out.println("BadgeViewGroup parent = " + parent);
                removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * 绑定关联的view
     */
    public void bindTarget(View targetView) {
        // A null target is ignored; a target with no parent has no slot to take over, so it
        // throws.
        if (targetView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) targetView.getParent();
        if (parent == null) {
            throw new RuntimeException("bindTarget targetView应该要有父布局");
        }
        // When the target already sits in this group, reparenting is skipped and only the sizing
        // runs.
        if (parent != this) {
            // 获取布局属性并移除子View
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            // Reading the index before removal keeps the group at the target's place among its
            // siblings, and passing the target's own params makes the group fill the same slot.
            int index = parent.indexOfChild(targetView);
            parent.removeView(targetView);
            // 将当前View添加到父布局并设置布局属性
            parent.addView(this, index, layoutParams);

            // 设置targetView的相对关系
            LayoutParams params = new LayoutParams(layoutParams);
            // Constraining all four sides to the parent centers the target inside the group.
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            addView(targetView, params);
        }
        setupSelfLayout(targetView);

    }

    /**
     * 仅显示红点在右上角
     */
    public void showDot() {
        showBadge("", GRAVITY_TOP_RIGHT, STYLE_DOT);
    }

    /**
     * 显示数字在右上角
     */
    public void showNumber(int number) {
        showBadge(number2Str(number), GRAVITY_TOP_RIGHT, STYLE_NUM);
    }

    /**
     * 显示文字在右上角
     *
     * @param text 要显示的文字
     */
    public void showText(String text) {
        showBadge(text, GRAVITY_TOP_RIGHT, STYLE_TEXT);
    }

    /**
     * INVISIBLE keeps the badge's space in layout; the next show call makes it visible again.
     */
    public void hide() {
        if (badgeView != null) {
            badgeView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 文本颜色
     */
    public void setTextColor(int color) {
        DEFAULT_BADGE_TEXT_COLOR = color;
    }

    /**
     * 设置颜色
     */
    public void setPopColor(int color) {
        DEFAULT_BADGE_COLOR = color;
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
        DEFAULT_BADGE_WIDTH = width;
    }

    /**
     * The first badge gets the top-right params; a replacement takes over the old badge's params
     * after the old one is removed. The new view must have no parent, since addView refuses a
     * child that already has one.
     */
    public void setBadgeView(TextView badgeView) {
        if (badgeView == null) {
            return;
        }

        if (this.badgeView == null) {
            addView(badgeView, getTopAndRight());
        } else {
            ViewGroup parent = (ViewGroup) this.badgeView.getParent();
            if (parent != null) {
                parent.removeView(this.badgeView);
            }
            addView(badgeView, this.badgeView.getLayoutParams());
        }
        this.badgeView = badgeView;
    }

    private void showBadge(String text, int gravity, int style) {
        checkGravity(gravity);
        checkStyle(style);
        realShowBadge(text);
    }

    private void checkGravity(int gravity) {
        if (currentGravity == gravity) {
            return;
        }
        currentGravity = gravity;
    }

    private void checkStyle(int style) {
        if (currentStyle == style) {
            return;
        }
        currentStyle = style;
    }

    private String number2Str(int number) {
        if (number > MAX_NUMBER) {
            return MAX_NUMBER + "+";
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * 设置最大数字
     */
    public void setMaxNumber(int number) {
        MAX_NUMBER = number;
    }

    private void setupSelfLayout(View targetView) {
        // Posting defers the read past the current call, giving the target a chance to be laid
        // out; read earlier, its width and height would still be 0. The group takes that pixel
        // size once and does not follow later size changes of the target.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                System.out.println("BadgeViewGroup parent = " + targetView.getWidth());
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = targetView.getWidth();
                layoutParams.height = targetView.getHeight();
                setLayoutParams(layoutParams);
            }
        });
    }

    private void realShowBadge(String text) {
        // Params and guideline come first, because checkBadgeViewLayoutParams creates the badge
        // view if none exists yet.
        checkBadgeViewLayoutParams();
        checkGuideLine();

        badgeView.setVisibility(View.VISIBLE);
        badgeView.setText(text);
        badgeView.setTextColor(DEFAULT_BADGE_TEXT_COLOR);
        badgeView.setTextSize(DEFAULT_BADGE_SIZE);
        badgeView.setGravity(Gravity.CENTER);

        // In dot mode the padding is left as it is; the dot's size comes from the square layout
        // params instead.
        if (currentStyle != STYLE_DOT) {
            // One character gets 6dp by 2dp padding, longer strings 5dp by 1dp, e.g. "7" versus
            // "99+".
            if (!TextUtils.isEmpty(text) && text.length() == 1) {
                badgeView.setPadding(dipToPixels(DEFAULT_BADGE_PADDING_LEFT_SINGLE),
                        dipToPixels(DEFAULT_BADGE_PADDING_TOP_SINGLE),
                        dipToPixels(DEFAULT_BADGE_PADDING_LEFT_SINGLE),
                        dipToPixels(DEFAULT_BADGE_PADDING_TOP_SINGLE));
            } else {
                badgeView.setPadding(dipToPixels(DEFAULT_BADGE_PADDING_LEFT),
                        dipToPixels(DEFAULT_BADGE_PADDING_TOP),
                        dipToPixels(DEFAULT_BADGE_PADDING_LEFT),
                        dipToPixels(DEFAULT_BADGE_PADDING_TOP));
            }
        }
        setBadgeViewStyle();
    }

    /**
     * 设置样式
     */
    private void setBadgeViewStyle() {
        // Rebuilt on each show, so stored color and stroke changes apply only from the next show;
        // the eight entries are an x and a y radius for each corner.
        GradientDrawable drawable = new GradientDrawable();
        // 圆角
        int corners = dipToPixels(DEFAULT_CORNER_RADIUS_DIP);
        int storkeWidth = dipToPixels(STORKE_WIDTH);
        // 背景
        drawable.setColor(DEFAULT_BADGE_COLOR);
        // 描边
        if (DEFAULT_IS_STORKE_COLOR) {
            drawable.setStroke(storkeWidth, DEFAULT_STORKE_COLOR);
        }
        // 设置圆角
        drawable.setCornerRadii(new float[]{corners, corners, corners, corners,
                corners, corners, corners, corners});
        badgeView.setBackground(drawable);
    }

    /**
     * Params are picked from the current gravity on every show, so a show call can move the badge
     * between the corner and the top middle; an existing badge just receives the new params.
     */
    private void checkBadgeViewLayoutParams() {
        if (currentGravity != GRAVITY_TOP_MIDDLE) {
            targetLayoutParams = getTopAndRight();
        } else {
            targetLayoutParams = getTopAndMiddle();
        }
        if (badgeView == null) {
            badgeView = new TextView(getContext());
            addView(badgeView, targetLayoutParams);
        } else {
            badgeView.setLayoutParams(targetLayoutParams);
        }
    }

    private void checkGuideLine() {
        // Added once, with a fixed id, as a vertical line at half the group's width, so
        // topAndMiddle can anchor to it by that id.
        if (guideLineWidth50 == null) {
            guideLineWidth50 = new Guideline(getContext());
            guideLineWidth50.setId(R.id.badge_view_guide_line_width_50);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.guidePercent = 0.5f;
            params.orientation = LayoutParams.VERTICAL;
            addView(guideLineWidth50, params);
        }
    }


    private LayoutParams topAndRight;

    /**
     * Cached and reused; the constraints are set once, but width and height are rewritten on every
     * call because the style may have changed, e.g. an 8dp square for a dot and WRAP_CONTENT for a
     * number.
     */
    private LayoutParams getTopAndRight() {
        if (topAndRight == null) {
            if (currentStyle == STYLE_DOT) {
                topAndRight = new LayoutParams(dipToPixels(DEFAULT_BADGE_WIDTH), dipToPixels(DEFAULT_BADGE_WIDTH));
            } else {
                topAndRight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            // 0 is the parent id. Tying both top and bottom to the parent's top centers the badge
            // on that edge. Tying both right and left to the parent's right does the same on the
            // right edge, so the badge straddles the corner, half outside the group.
            topAndRight.topToTop = 0;
            topAndRight.bottomToTop = 0;
            topAndRight.rightToRight = 0;
            topAndRight.leftToRight = 0;
        }
        topAndRight.width = topAndRight.height = currentStyle == STYLE_DOT ? dipToPixels(DEFAULT_BADGE_WIDTH) : LayoutParams.WRAP_CONTENT;
        return topAndRight;
    }

    private LayoutParams topAndMiddle;

    private LayoutParams getTopAndMiddle() {
        if (topAndMiddle == null) {
            // Stays WRAP_CONTENT in every style. Its top and bottom are tied to the parent's top,
            // and its left edge sits on the 50% guideline.
            topAndMiddle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            topAndMiddle.topToTop = 0;
            topAndMiddle.bottomToTop = 0;
            topAndMiddle.leftToRight = R.id.badge_view_guide_line_width_50;
        }
        return topAndMiddle;
    }

    private int dipToPixels(int dip) {
        // Casting truncates, e.g. 1dp at density 1.5 is 1.5 and becomes 1 pixel.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

}
