/*
 * Plain holder for one pack row as shown: name, counts, unit, code, weight and ids, all as
 * strings, with getters and setters and no checks. Apart from status, which starts as "0", every
 * field is null until it is set.
 */
package com.velsatro.driver.ui.checkgoods.entity;

//包数据展示的格式转换
public class DianPackageInfo {


    /**
     * Does nothing itself; callers fill the fields through the setters.
     */
    public DianPackageInfo() {

    }

    //包名
    private String name;
    private String sortedNum;
    //斤
    private String physicalUnit;
    //检查状态
    private String status = "0";

    private String code;

    /**
     * Kept as text like sortedNum, so any arithmetic on it needs parsing first.
     */
    private String packWeight;
    private String skuId;
    private String ssuId;
    private String unit;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortedNum() {
        return sortedNum;
    }

    public void setSortedNum(String sortedNum) {
        this.sortedNum = sortedNum;
    }

    public String getPhysicalUnit() {
        return physicalUnit;
    }

    public void setPhysicalUnit(String physicalUnit) {
        this.physicalUnit = physicalUnit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPackWeight() {
        return packWeight;
    }

    public void setPackWeight(String packWeight) {
        this.packWeight = packWeight;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSsuId() {
        return ssuId;
    }

    public void setSsuId(String ssuId) {
        this.ssuId = ssuId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
