/*
 * Plain mutable holder for one filling-material line: three strings for its code, unique code and
 * name, two int counts, an int sku id and a context id string. Each field has a getter and setter,
 * and none of them validates or derives anything.
 */
package com.velsatro.driver.newui.check.entity;

import com.velsatro.driver.ui.entity.BaseEntity;

/**
 * Implements the BaseEntity from the ui.entity package, not the one in common.entity that the
 * other classes here implement, so the compiler treats the two as separate types.
 */
public class GoodsSuppliesEntity implements BaseEntity {

    private String fillingMaterialCode;             //商品编码
    private String fillingMaterialUniqueCode;            //商品唯一编码
    private String fillingMaterialName;             //商品名称
    /**
     * fillingCount and diffCount are independent ints, and nothing here keeps diffCount within
     * fillingCount or stops it going negative.
     */
    private int fillingCount;
    private int diffCount;
    /**
     * Defaults to 0 when never set, so inside this class a stored 0 cannot be told apart from an
     * unset id.
     */
    private int skuId;
    private String contextUniqueId; //订单唯一编码

    public String getFillingMaterialCode() {
        return fillingMaterialCode;
    }

    public void setFillingMaterialCode(String fillingMaterialCode) {
        this.fillingMaterialCode = fillingMaterialCode;
    }

    public String getFillingMaterialUniqueCode() {
        return fillingMaterialUniqueCode;
    }

    public void setFillingMaterialUniqueCode(String fillingMaterialUniqueCode) {
        this.fillingMaterialUniqueCode = fillingMaterialUniqueCode;
    }

    public String getFillingMaterialName() {
        return fillingMaterialName;
    }

    public void setFillingMaterialName(String fillingMaterialName) {
        this.fillingMaterialName = fillingMaterialName;
    }

    public int getFillingCount() {
        return fillingCount;
    }

    public void setFillingCount(int fillingCount) {
        this.fillingCount = fillingCount;
    }

    public int getDiffCount() {
        return diffCount;
    }

    public void setDiffCount(int diffCount) {
        this.diffCount = diffCount;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getContextUniqueId() {
        return contextUniqueId;
    }

    public void setContextUniqueId(String contextUniqueId) {
        this.contextUniqueId = contextUniqueId;
    }

}
