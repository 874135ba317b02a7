/*
 * Label with a name and a color type that its field note limits to 0, 1 or 2.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.common.entity.BaseEntity;

/**
 * 标签
 */
public class LabelEntity implements BaseEntity {

    private String name;//标签名称
    private int colorType;//颜色类型 0、1、2

    public String getName() {
        return name;
    }

    public int getColorType() {
        return colorType;
    }
}
