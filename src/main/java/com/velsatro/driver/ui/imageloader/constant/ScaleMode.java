/*
 * GlideLoader maps these codes to centerCrop and fitCenter, and gives any other value, including
 * 0, centerInside.
 */
package com.velsatro.driver.ui.imageloader.constant;

public interface ScaleMode {


    int CENTER_CROP = 1;          //按比例，长宽最多剧中切割，不变形，能填满
    int FIT_CENTER = 2;           //按比例，最小的一边缩放到等于，不裁剪，不变形
}
