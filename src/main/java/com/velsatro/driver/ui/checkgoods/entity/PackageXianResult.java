/*
 * Holds one result record whose scalar fields describe an item (company, skuId, ssuId, name, unit,
 * weight, sorted number, route sequence name), plus a list of CheckCodeDetailBean entries that
 * repeat many of those fields. It is a plain mutable holder: each private field is read and
 * written only through its own getter and setter, with no validation, defaults or derived values.
 * It implements Serializable, so an instance and its list can be written with Java serialization.
 * Until set, int fields read as 0 and String and list fields read as null.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.io.Serializable;
import java.util.List;

public class PackageXianResult implements Serializable {

    /**
     * The getter returns this same list reference, so changes made through it show up in this
     * object. The field stays null until setCheckCodeDetail is called.
     */
    private List<CheckCodeDetailBean> checkCodeDetail;
    /**
     * This field and isDriverSorting are flag-like values kept as plain ints. No constants for
     * them are defined here, so callers compare the raw numbers themselves, and an unset field
     * reads as 0.
     */
    private int isSupportDriverDiff;
    private int isDriverSorting;
    /**
     * This is kept as a String, while RoadAreaDeptTaskListResult stores sortedNum as an int, so
     * moving values between the two needs parsing or formatting by the caller.
     */
    private String sortedNum;
    private String physicalUnit;
    private String code;
    private String companyId;
    private String companyName;
    private String packWeight;
    private String skuId;
    private String ssuId;
    private String companySeq;
    private String name;
    private String unit;
    private String class1Id;
    private int packType;
    private String routeSeqName;
    private int packagingDisplayType;

    public List<CheckCodeDetailBean> getCheckCodeDetail() {
        return checkCodeDetail;
    }

    public void setCheckCodeDetail(List<CheckCodeDetailBean> checkCodeDetail) {
        this.checkCodeDetail = checkCodeDetail;
    }

    public int getIsSupportDriverDiff() {
        return isSupportDriverDiff;
    }

    public void setIsSupportDriverDiff(int isSupportDriverDiff) {
        this.isSupportDriverDiff = isSupportDriverDiff;
    }

    public int getIsDriverSorting() {
        return isDriverSorting;
    }

    public void setIsDriverSorting(int isDriverSorting) {
        this.isDriverSorting = isDriverSorting;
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


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getCompanySeq() {
        return companySeq;
    }

    public void setCompanySeq(String companySeq) {
        this.companySeq = companySeq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getClass1Id() {
        return class1Id;
    }

    public void setClass1Id(String class1Id) {
        this.class1Id = class1Id;
    }

    public int getPackType() {
        return packType;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public String getRouteSeqName() {
        return routeSeqName;
    }

    public void setRouteSeqName(String routeSeqName) {
        this.routeSeqName = routeSeqName;
    }

    public int getPackagingDisplayType() {
        return packagingDisplayType;
    }

    public void setPackagingDisplayType(int packagingDisplayType) {
        this.packagingDisplayType = packagingDisplayType;
    }

    /**
     * Each detail entry exposes public fields with no accessors. It implements Serializable itself
     * because serializing the outer object also serializes every element of checkCodeDetail, and a
     * non-serializable element would make that fail with NotSerializableException.
     */
    public static class CheckCodeDetailBean implements Serializable {

        public String sortedNum;
        public String packCode;
        public String companySeq;
        public String companyId;
        public String companyName;
        public String physicalUnit;
        public String skuId;
        public String valuationUnit;
        public String packWeight;
        public String name;
    }


}
