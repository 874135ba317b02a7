/*
 * Holds one complete UI colour palette as 26 mutable Int properties in ARGB form, with its own
 * defaults, led by a #15BB5C primary, that apply when the class is built directly. The open class
 * is the shared type that the named palette subclasses fill through its constructor, so code that
 * draws with these colours can accept any of them. Because every property is a var, a palette can
 * be changed after construction, and every holder of that same instance sees the change.
 */
package com.telbevik.uikit.colors

import android.graphics.Color

/**
 * This parameter order is the contract for the positional super call in every subclass. Default
 * values are evaluated on each constructor call, so each instance gets freshly parsed values.
 * #99000000 and #BF000000 are black at alpha 153 and 191 of 255.
 */
open class ColorsBaseBean(
        var primary_color: Int = Color.parseColor("#15BB5C"), //主色--绿色
        var gradient_color_start: Int = Color.parseColor("#15BB5C"), //主色渐变起止颜色 |
        var gradient_color_end: Int = Color.parseColor("#37DF7E"), //主色渐变起止颜色 |
        var supplementary_colorOne: Int = Color.parseColor("#FF5C00"), //VIP会员卡色
        var supplementary_colorTwo: Int = Color.parseColor("#55A6EB"), //辅助色2 -蓝色
        var supplementary_colorThere: Int = Color.parseColor("#FF9D21"), //三级文字橙色 | 三级文字颜色
        var supplementary_colorFour: Int = Color.parseColor("#12A752"), //暂定播客用色
        var supplementary_colorFive: Int = Color.parseColor("#E55200"), //VIP期限色
        var error_color: Int = Color.parseColor("#F45E33"), //错误色--红色
        var warning_color: Int = Color.parseColor("#F45E33"), //警告色
        var success_color: Int = Color.parseColor("#00A64B"), // 成功色--绿色
        var important_color: Int = Color.parseColor("#00A64B"), // 重要色
        var waiting_color: Int = Color.parseColor("#FF9600"), // 等待色
        var text_color: Int = Color.parseColor("#262626"), //文字颜色 默认黑色|
        var text_color_revert: Int = Color.parseColor("#FFFFFF"), //文字颜色 默认白色
        var text_color_secondary: Int = Color.parseColor("#595959"), //二级文字颜色
        var text_color_secondary_revert: Int = Color.parseColor("#99FFFFFF"), //二级文字颜色
        var text_color_sub: Int = Color.parseColor("#8C8C8C"), //辅助文字颜色 |
        var text_color_sub_revert: Int = Color.parseColor("#66FFFFFF"), //辅助文字颜色 |
        var text_colot_forbidden: Int = Color.parseColor("#BFBFBF"), //三级文字颜色 |
        var text_color_hint: Int = Color.parseColor("#D9D9D9"), //四级文字颜色 | 输入框提示色
        var page_bf_color: Int = Color.parseColor("#F5F5F5"), //页面背景色 |
        var container_bg_color: Int = Color.parseColor("#FFFFFF"), //容器背景色 |
        var mask_color: Int = Color.parseColor("#99000000"), //黑色蒙版颜色 |
        var popup_mask_color:Int = Color.parseColor("#BF000000"), //黑色蒙版颜色 |
        var border_color: Int = Color.parseColor("#F5F5F5") //边框 分割线颜色|
)
