/*
 * Static helpers configure a ShapeBuilder for rectangles, ovals and lines, with or without dashes,
 * and return the built GradientDrawable, which setViewShape can install as a view background.
 * drawProgressStyle instead builds a two-layer drawable by hand, a background colour under a
 * level-scaled foreground, and sets it as a ProgressBar's progress drawable. The helpers share no
 * state, and each call creates a new builder.
 */
package com.telbevik.uikit.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Shape动态生成工具
 */
public class ShapeKit {

    public static void setViewShape(View view, GradientDrawable gradientDrawable) {
        // setBackground exists from API 16; older devices fall back to setBackgroundDrawable to
        // set the same background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(gradientDrawable);
        } else {
            view.setBackgroundDrawable(gradientDrawable);
        }
    }

    /**
     * 生成矩形shape
     *
     * @param corner      圆角大小
     * @param bgColor     背景色
     * @param strokeWidth 边界宽度
     * @param strokeColor 边界颜色
     */
    public static GradientDrawable createRectangleShape(int corner, int bgColor, int strokeWidth, int strokeColor) {
        // A strokeColor of 0 or a strokeWidth of -1 gives a rectangle with no border, and a
        // bgColor of 0 leaves it unfilled.
        return new ShapeBuilder()
                .buildShape(GradientDrawable.RECTANGLE)
                .buildRadius(corner)
                .buildSolidColor(bgColor)
                .buildStrokeWidth(strokeWidth)
                .buildStrokeColor(strokeColor)
                .build();
    }

    /**
     * 生成椭圆shape
     *
     * @param corner      圆角大小
     * @param bgColor     背景色
     * @param strokeWidth 边界宽度
     * @param strokeColor 边界颜色
     */
    public static GradientDrawable createOvleShape(int corner, int bgColor, int strokeWidth, int strokeColor) {
        // The oval follows the drawable's bounds, so a 100×50 background becomes an ellipse 100
        // wide and 50 tall.
        return new ShapeBuilder()
                .buildShape(GradientDrawable.OVAL)
                .buildRadius(corner)
                .buildSolidColor(bgColor)
                .buildStrokeWidth(strokeWidth)
                .buildStrokeColor(strokeColor)
                .build();
    }

    /**
     * 生成线shape
     *
     * @param strokeWidth 边界宽度
     * @param strokeColor 边界颜色
     */
    public static GradientDrawable createLineShape(int strokeWidth, int strokeColor) {
        // No radius or fill is set, and build() throws a RuntimeException when strokeWidth is 0 or
        // less.
        return new ShapeBuilder()
                .buildShape(GradientDrawable.LINE)
                .buildStrokeWidth(strokeWidth)
                .buildStrokeColor(strokeColor)
                .build();
    }

    /**
     * 生成圆环shape
     *
     * @param corner      圆角大小
     * @param bgColor     背景色
     * @param strokeWidth 边界宽度
     * @param strokeColor 边界颜色
     */
    public static GradientDrawable createRingShape(int corner, int bgColor, int strokeWidth, int strokeColor) {
        // Builds an OVAL with the same settings as createOvleShape, so equal arguments give
        // drawables that look alike.
        return new ShapeBuilder()
                .buildShape(GradientDrawable.OVAL)
                .buildRadius(corner)
                .buildSolidColor(bgColor)
                .buildStrokeWidth(strokeWidth)
                .buildStrokeColor(strokeColor)
                .build();
    }

    /**
     * 生成带锯齿的矩形shape
     */
    public static GradientDrawable createRectangleDashShape(int corner, int bgColor, int strokeWidth, int strokeColor, int dashWidth, int dashGap) {
        // The dash applies only when dashWidth and dashGap are both above 0; otherwise the result
        // matches createRectangleShape with the same first four arguments.
        return new ShapeBuilder()
                .buildShape(GradientDrawable.RECTANGLE)
                .buildRadius(corner)
                .buildSolidColor(bgColor)
                .buildStrokeWidth(strokeWidth)
                .buildStrokeColor(strokeColor)
                .buildDashWidth(dashWidth)
                .buildDashGap(dashGap)
                .build();
    }

    /**
     * 生成带锯齿的椭圆shape
     */
    public static GradientDrawable createOvleDashShape(int corner, int bgColor, int strokeWidth, int strokeColor, int dashWidth, int dashGap) {
        return new ShapeBuilder()
                .buildShape(GradientDrawable.OVAL)
                .buildRadius(corner)
                .buildSolidColor(bgColor)
                .buildStrokeWidth(strokeWidth)
                .buildStrokeColor(strokeColor)
                .buildDashWidth(dashWidth)
                .buildDashGap(dashGap)
                .build();
    }

    /**
     * 生成带锯齿的线shape
     */
    public static GradientDrawable createLineDashShape(int strokeWidth, int strokeColor, int dashWidth, int dashGap) {
        // With dashWidth 4 and dashGap 2 the line alternates 4 pixels drawn and 2 blank, and
        // strokeWidth must still be above 0.
        return new ShapeBuilder()
                .buildShape(GradientDrawable.LINE)
                .buildStrokeWidth(strokeWidth)
                .buildStrokeColor(strokeColor)
                .buildDashWidth(dashWidth)
                .buildDashGap(dashGap)
                .build();
    }

    /**
     * 生成带锯齿的圆环shape
     */
    public static GradientDrawable createRingDashShape(int corner, int bgColor, int strokeWidth, int strokeColor, int dashWidth, int dashGap) {
        return new ShapeBuilder()
                .buildShape(GradientDrawable.OVAL)
                .buildRadius(corner)
                .buildSolidColor(bgColor)
                .buildStrokeWidth(strokeWidth)
                .buildStrokeColor(strokeColor)
                .buildDashWidth(dashWidth)
                .buildDashGap(dashGap)
                .build();
    }

    /**
     * 使用shape绘制ProgressBar
     */
    public static void drawProgressStyle(ProgressBar progressBar, int backgroundcolor, int foregroundcolor, int radius) {
        // The new drawable replaces the bar's progress drawable, with radius rounding both layers
        // alike.
        progressBar.setProgressDrawable(getGradientDrawable(backgroundcolor, foregroundcolor, radius));
    }

    private static Drawable getGradientDrawable(int baseColor, int secColor, int radius) {
        GradientDrawable primaryGradientDrawable = new GradientDrawable();
        primaryGradientDrawable.setCornerRadius(radius);
        primaryGradientDrawable.setColor(baseColor);

        GradientDrawable secondaryGradientDrawable = new GradientDrawable();
        secondaryGradientDrawable.setCornerRadius(radius);
        secondaryGradientDrawable.setColor(secColor);

        // With scale factors of 1 the foreground's size follows the level out of 10000, anchored
        // at the start edge: at level 0 it draws nothing and at 10000 it fills the bounds.
        ScaleDrawable scaleDrawable =
                new ScaleDrawable(secondaryGradientDrawable, Gravity.START, 1, 1);

        // Layers draw in array order, so the scaled foreground paints over the full-size
        // background, and a level change reaches both layers but only the ScaleDrawable changes
        // size.
        Drawable[] drawable = new Drawable[]{
                primaryGradientDrawable, scaleDrawable};
        return new LayerDrawable(drawable);
    }

}
