/*
 * Defines a ready-made palette as a subclass of ColorsBaseBean. Its constructor gives its own
 * default for each of the 26 colour slots and passes them all, by position, to the base
 * constructor, which stores them as mutable Int properties. A caller can replace single colours
 * with named arguments and take the rest from these defaults. Color.parseColor parses each default
 * on every constructor call that leaves that argument out.
 */
package com.telbevik.uikit.colors

import android.graphics.Color

/**
 * Each parameter here is a plain constructor parameter, not a property, so the values can only be
 * read through the inherited vars. The super call is positional and every slot is an Int, so its
 * argument order must match the parameter list of ColorsBaseBean exactly: if that list were
 * reordered, this would still compile and would silently swap colours. Eight-digit strings put
 * alpha first: #99000000 gives alpha 0x99 = 153 of 255, about 60% opaque black, and #66FFFFFF
 * gives 102 of 255, about 40% opaque white.
 */
class CGGJColorsBean(primary_color: Int = Color.parseColor("#FFBE00"), //主色
                     gradient_color_start: Int = Color.parseColor("#FFFFFF"), //主色渐变起止颜色 |
                     gradient_color_end: Int = Color.parseColor("#FFFFFF"), //主色渐变起止颜色 |
                     supplementary_colorOne: Int = Color.parseColor("#F95B2A"), //VIP会员卡色
                     supplementary_colorTwo: Int = Color.parseColor("#FF9C00"), //辅助色2
                     supplementary_colorThere: Int = Color.parseColor("#42BD7F"), //三级文字颜色
                     supplementary_colorFour: Int = Color.parseColor("#FFFFFF"), //暂定播客用色
                     supplementary_colorFive: Int = Color.parseColor("#FFFFFF"), //VIP期限色
                     error_color: Int = Color.parseColor("#FE4448"), //错误色--红色
                     warning_color: Int = Color.parseColor("#FE4448"), //警告色
                     success_color: Int = Color.parseColor("#42BD7F"), // 成功色--绿色
                     important_color: Int = Color.parseColor("#FF9C00"), // 重要色
                     waiting_color: Int = Color.parseColor("#FF9C00"), // 等待色
                     text_color: Int = Color.parseColor("#222222"), //文字颜色 默认黑色|
                     text_color_revert: Int = Color.parseColor("#FFFFFF"), //文字颜色 默认白色
                     text_color_secondary: Int = Color.parseColor("#666666"), //二级文字颜色
                     text_color_secondary_revert: Int = Color.parseColor("#99FFFFFF"), //二级文字颜色
                     text_color_sub: Int = Color.parseColor("#999999"), //辅助文字颜色 |
                     text_color_sub_revert: Int = Color.parseColor("#66FFFFFF"), //辅助文字颜色 |
                     text_colot_forbidden: Int = Color.parseColor("#BFBFBF"), //四级文字颜色 |
                     text_color_hint: Int = Color.parseColor("#B1B1B1"), //输入框提示色 |
                     page_bf_color: Int = Color.parseColor("#F5F5F5"), //页面背景色 |
                     container_bg_color: Int = Color.parseColor("#191919"), //容器背景色 |
                     mask_color: Int = Color.parseColor("#99000000"), //黑色蒙版颜色 |
                     popup_mask_color:Int = Color.parseColor("#BF000000"), //黑色蒙版颜色 |
                     border_color: Int = Color.parseColor("#E5E5E5") //边框 分割线颜色|
) : ColorsBaseBean(primary_color, gradient_color_start, gradient_color_end, supplementary_colorOne, supplementary_colorTwo, supplementary_colorThere,
        supplementary_colorFour, supplementary_colorFive, error_color, warning_color, success_color, important_color, waiting_color, text_color, text_color_revert, text_color_secondary,
        text_color_secondary_revert, text_color_sub, text_color_sub_revert, text_colot_forbidden, text_color_hint, page_bf_color, container_bg_color, mask_color,popup_mask_color, border_color)
