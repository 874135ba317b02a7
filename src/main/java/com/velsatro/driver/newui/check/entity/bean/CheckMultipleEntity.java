/*
 * Row of the direct delivery check list. itemType picks the row kind (1, 2 or 3 per the note
 * above), and spanSize is stored for whoever lays out the row.
 */
package com.velsatro.driver.newui.check.entity.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 直发核货多类型列表项：1 大分类，2 功能分类，3 品类分类
 */
public class CheckMultipleEntity implements MultiItemEntity {

    private int itemType;
    private int spanSize;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
