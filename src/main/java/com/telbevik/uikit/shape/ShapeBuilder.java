/*
 * Collects GradientDrawable settings through chained setters that each return the same builder,
 * then build() turns them into one new drawable. Every field starts at 0 until set, and build()
 * applies several settings only when they pass a check. build() reads the fields without resetting
 * them, so a builder can be built again.
 */
package com.telbevik.uikit.shape;

import android.graphics.drawable.GradientDrawable;

/**
 * 动态代码生成shape
 */
public class ShapeBuilder {
    private int shape;
    private int solidColor;
    private int cornerRadius;
    private int strokeColor;
    private int strokWidth;
    private int dashWidth;
    private int dashGap;
    private int[] colors;
    private GradientDrawable.Orientation orientation;
    private int gradientType;

    //shape:矩形0 椭圆1 线2
    public ShapeBuilder buildShape(int shape) {
        this.shape = shape;
        return this;
    }

    //背景颜色
    public ShapeBuilder buildSolidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    //角半径
    public ShapeBuilder buildRadius(int radius) {
        this.cornerRadius = radius;
        return this;
    }

    //边框线宽度
    public ShapeBuilder buildStrokeWidth(int strokWidth) {
        this.strokWidth = strokWidth;
        return this;
    }

    //边框颜色
    public ShapeBuilder buildStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    //锯齿宽度
    public ShapeBuilder buildDashWidth(int dashWidth) {
        this.dashWidth = dashWidth;
        return this;
    }

    //锯齿空隙
    public ShapeBuilder buildDashGap(int dashGap) {
        this.dashGap = dashGap;
        return this;
    }

    //渐变颜色设置
    public ShapeBuilder buildGradientColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    //渐变方向设置
    public ShapeBuilder buildOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    //渐变样式
    public ShapeBuilder buildGradientType(int gradientType) {
        this.gradientType = gradientType;
        return this;
    }

    public GradientDrawable build() {
        // A LINE is drawn from its stroke, so a non-positive width is rejected before any drawable
        // is created.
        if ((shape == GradientDrawable.LINE) && (strokWidth <= 0)) {
            throw new RuntimeException("strokWidth must be greater than 0 in case LINE shape");
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The gradient constructor is used only when both colors and orientation are set;
        // otherwise the plain drawable above is kept.
        if (colors != null && orientation != null) {
            gradientDrawable = new GradientDrawable(orientation, colors);
        }
        // -1 is taken as a request for a rectangle, and an unset shape of 0 is RECTANGLE too.
        if (shape == -1) {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        } else {
            gradientDrawable.setShape(shape);
        }
        gradientDrawable.setCornerRadius(cornerRadius);

        // 不透明颜色的ARGB值为负数，只跳过未设置（0）的情况
        if (solidColor != 0) {
            gradientDrawable.setColor(solidColor);
        }

        // A solid border needs a non-zero colour, and -1 is the only width that skips it.
        if (strokWidth != -1 && strokeColor != 0) {
            gradientDrawable.setStroke(strokWidth, strokeColor);
        }

        if (dashWidth > 0 && dashGap > 0) {
            // This second setStroke call replaces the solid border above with a dashed one of the
            // same width and colour.
            gradientDrawable.setStroke(strokWidth, strokeColor, dashWidth, dashGap);
        }
        // The field starts at 0, so a gradient type is applied unless a caller passes -1.
        if (gradientType != -1) {
            gradientDrawable.setGradientType(gradientType);
        }

        return gradientDrawable;
    }
}
