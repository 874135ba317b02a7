/*
 * Declares a blue-led palette as a ColorsBaseBean subclass whose 26 colour parameters default to
 * hex literals that Color.parseColor turns into ARGB Ints. Its defaults are the same as those of
 * GYSColorsBean, though the two remain separate types. The constructor only forwards the values,
 * and the class holds no state of its own.
 */
package com.telbevik.uikit.colors

import android.graphics.Color

/**
 * A caller can pass any slot by name to replace just that colour, for example
 * XLZXColorsBean(primary_color = Color.BLACK), and the other defaults stay. The parameters are not
 * declared as val, so they exist afterwards only as whatever ColorsBaseBean keeps.
 * text_color_secondary_revert #99FFFFFF and text_color_sub_revert #66FFFFFF are white at alpha 153
 * and 102 of 255. The positional super call must keep ColorsBaseBean's parameter order, because
 * the compiler cannot catch two swapped Int arguments.
 */
class XLZXColorsBean(

        primary_color: Int=Color.parseColor("#1890FF"),//按钮颜色等主要颜色
        gradient_color_start: Int=Color.parseColor("#005BFF"),//渐变起始颜色
        gradient_color_end: Int=Color.parseColor("#1890FF"),//渐变结束颜色
        supplementary_colorOne: Int=Color.parseColor("#FFF1F0"),//辅助色1
        supplementary_colorTwo: Int=Color.parseColor("#FFF2E8"),//辅助色2
        supplementary_colorThere: Int=Color.parseColor("#F6FFED"),//辅助色3
        supplementary_colorFour: Int=Color.parseColor("#FFF7E6"),//辅助色4
        supplementary_colorFive: Int=Color.parseColor("#FFFFFF"),//辅助色5
        error_color: Int=Color.parseColor("#F5222D"),//错误提示
        warning_color: Int=Color.parseColor("#FA541C"),//警告
        success_color: Int=Color.parseColor("#52C41A"),//成功
        important_color: Int=Color.parseColor("#096DD9"),//重要（不影响主要颜色）
        waiting_color: Int=Color.parseColor("#FA8C16"),//等待
        text_color: Int=Color.parseColor("#262626"),//文字深色
        text_color_revert: Int=Color.parseColor("#FFFFFF"),//文字白色
        text_color_secondary: Int=Color.parseColor("#595959"),//文字深灰
        text_color_secondary_revert: Int=Color.parseColor("#99FFFFFF"),//文字浅白
        text_color_sub: Int=Color.parseColor("#8C8C8C"),//文字浅灰
        text_color_sub_revert: Int=Color.parseColor("#66FFFFFF"),//文字暗白
        text_colot_forbidden: Int=Color.parseColor("#BFBFBF"),//文字禁用
        text_color_hint: Int=Color.parseColor("#D9D9D9"),//文字提示
        page_bf_color: Int=Color.parseColor("#F5F5F5"),//页面背景
        container_bg_color: Int=Color.parseColor("#191919"),//容器背景
        mask_color: Int=Color.parseColor("#99000000"),//蒙层1
        popup_mask_color: Int=Color.parseColor("#BF000000"),//蒙层2 弹窗类使用
        border_color: Int=Color.parseColor("#E8E8E8")//边框 线
) : ColorsBaseBean(
        primary_color,
        gradient_color_start,
        gradient_color_end,
        supplementary_colorOne,
        supplementary_colorTwo,
        supplementary_colorThere,
        supplementary_colorFour,
        supplementary_colorFive,
        error_color,
        warning_color,
        success_color,
        important_color,
        waiting_color,
        text_color,
        text_color_revert,
        text_color_secondary,
        text_color_secondary_revert,
        text_color_sub,
        text_color_sub_revert,
        text_colot_forbidden,
        text_color_hint,
        page_bf_color,
        container_bg_color,
        mask_color,
        popup_mask_color,
        border_color
)
