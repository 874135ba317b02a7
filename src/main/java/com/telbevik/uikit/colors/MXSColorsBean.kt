/*
 * Provides a green-led palette by subclassing ColorsBaseBean and giving each of its 26 colour
 * parameters a hex default, parsed by Color.parseColor into an ARGB Int. The constructor only
 * forwards the values, default or supplied, to ColorsBaseBean and adds no fields of its own.
 */
package com.telbevik.uikit.colors

import android.graphics.Color

/**
 * gradient_color_start and gradient_color_end both default to #FFFFFF, so a gradient built from
 * the defaults alone runs from white to the same white. page_bf_color and border_color share
 * #F4F4F4, and primary_color, success_color and important_color share #0DAF52. Callers can replace
 * any of these by name. Because all 26 slots are Int and are passed by position, the super
 * argument order must stay aligned with ColorsBaseBean's parameters.
 */
class MXSColorsBean(
        primary_color: Int=Color.parseColor("#0DAF52"),
        gradient_color_start: Int=Color.parseColor("#FFFFFF"),
        gradient_color_end: Int=Color.parseColor("#FFFFFF"),
        supplementary_colorOne: Int=Color.parseColor("#FF5C00"),
        supplementary_colorTwo: Int=Color.parseColor("#5EB94C"),
        supplementary_colorThere: Int=Color.parseColor("#7585B6"),
        supplementary_colorFour: Int=Color.parseColor("#FFFFFF"),
        supplementary_colorFive: Int=Color.parseColor("#FFFFFF"),
        error_color: Int=Color.parseColor("#F5222D"),
        warning_color: Int=Color.parseColor("#F5222D"),
        success_color: Int=Color.parseColor("#0DAF52"),
        important_color: Int=Color.parseColor("#0DAF52"),
        waiting_color: Int=Color.parseColor("#FA6400"),
        text_color: Int=Color.parseColor("#262626"),//文字深色
        text_color_revert: Int=Color.parseColor("#FFFFFF"),//文字白色
        text_color_secondary: Int=Color.parseColor("#595959"),//文字深灰
        text_color_secondary_revert: Int=Color.parseColor("#99FFFFFF"),//文字浅白
        text_color_sub: Int=Color.parseColor("#8C8C8C"),//文字浅灰
        text_color_sub_revert: Int=Color.parseColor("#66FFFFFF"),//文字暗白
        text_colot_forbidden: Int=Color.parseColor("#BFBFBF"),//文字禁用
        text_color_hint: Int=Color.parseColor("#D9D9D9"),//文字提示
        page_bf_color: Int=Color.parseColor("#F4F4F4"),//页面背景
        container_bg_color: Int=Color.parseColor("#191919"),//容器背景
        mask_color: Int=Color.parseColor("#99000000"),//蒙层1
        popup_mask_color: Int=Color.parseColor("#BF000000"),//蒙层2 弹窗类使用
        border_color: Int=Color.parseColor("#F4F4F4")//边框 线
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
