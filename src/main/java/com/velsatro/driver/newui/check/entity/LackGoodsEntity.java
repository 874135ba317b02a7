/*
 * Plain mutable holder for one lacking-goods line: image, required and lacking amounts both as int
 * counts and as weight strings, two unit strings, spec and goods ids, merchant id, name and order,
 * the goods name and an order-item id. It only stores values through getters and setters and
 * computes nothing.
 */
package com.velsatro.driver.newui.check.entity;

import com.velsatro.driver.common.entity.BaseEntity;

public class LackGoodsEntity implements BaseEntity {

    private String img;//商品图片
    private int requireNum;//需求数量
    /**
     * physicalUnit and valuationUnit are stored separately and never compared or converted here.
     */
    private String physicalUnit ; //单位

    private String valuationUnit;

    /**
     * Held as a String and stored as given; it is not computed from requireNum in this class.
     */
    private String requireWeight;//根据公斤规格转换成的重量
    private int ssuId;//规格ID
    private int lackNum;//已缺货数量
    /**
     * Read and written through getLackWeigth and setLackWeigth, so code that looks up accessors by
     * the field name lackWeight will not find them.
     */
    private String lackWeight;//已缺货数量，根据公斤规格转换成的重量
    private int companySeq;//商家排序顺序号
    private int companyId;//商家ID
    private String companyName;//商家名称
    private int skuId;//商品ID
    private String name;//商品名称
    /**
     * Like every int field here, it defaults to 0 when never set.
     */
    private int oiid; //订单商品ID

    /**
     * Leaves all strings null and all ints 0.
     */
    public LackGoodsEntity() {

    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPhysicalUnit() {
        return physicalUnit;
    }

    public void setPhysicalUnit(String physicalUnit) {
        this.physicalUnit = physicalUnit;
    }

    public String getValuationUnit() {
        return valuationUnit;
    }

    public void setValuationUnit(String valuationUnit) {
        this.valuationUnit = valuationUnit;
    }

    public int getRequireNum() {
        return requireNum;
    }

    public void setRequireNum(int requireNum) {
        this.requireNum = requireNum;
    }

    public String getRequireWeight() {
        return requireWeight;
    }

    public void setRequireWeight(String requireWeight) {
        this.requireWeight = requireWeight;
    }

    public int getLackNum() {
        return lackNum;
    }

    public void setLackNum(int lackNum) {
        this.lackNum = lackNum;
    }

    public String getLackWeigth() {
        return lackWeight;
    }

    public void setLackWeigth(String lackWeight) {
        this.lackWeight = lackWeight;
    }

    public int getCompanySeq() {
        return companySeq;
    }

    public void setCompanySeq(int companySeq) {
        this.companySeq = companySeq;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getSsuId() {
        return ssuId;
    }

    public void setSsuId(int ssuId) {
        this.ssuId = ssuId;
    }

    public int getOiid() {
        return oiid;
    }

    public void setOiid(int oiid) {
        this.oiid = oiid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
