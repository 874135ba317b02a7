/*
 * Describes one goods or package entry: its company, SKU and SSU identifiers, delivery batch and
 * route, packing details and a status. It is a Serializable value with plain getters and setters.
 * Several fields start with preset values rather than null. toString prints only a handful of
 * identifying fields. No method derives or checks any value, so callers decide what each code or
 * flag means.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.io.Serializable;
import java.util.List;

public class NuclearXianResult implements Serializable {

    private String name;

    private String classId;
    private String companySeq;

    private String barCode;
    /**
     * good_name, good_unit, good_count and good_code are separate from name and the other
     * camelCase fields. Nothing here copies values between them, so each is set and read on its
     * own.
     */
    private String good_name;
    private String good_unit;
    private String companyName;
    private String good_count;

    private String id;
    private String good_code;
    private String nuclear_flag;
    private String packWeight;
    private String skuId;
    private String materialCtnCode;

    /**
     * Nested detail entries of type PackageXianResult.CheckCodeDetailBean. Because this class is
     * Serializable, that element type must also be serializable whenever the list is non-null and
     * the object is written.
     */
    private List<PackageXianResult.CheckCodeDetailBean> checkCodeDetail;


    /**
     * isSupportDriverDiff, type, packType and packagingDisplayType have no initializer, so they
     * default to 0, the same value the explicitly zeroed int fields start with.
     */
    private int isSupportDriverDiff;
    private String deliveryDate;
    /**
     * deliveryBatchId and routeId start at 0. As primitives they can never be null, so a reader
     * sees 0 when no batch or route was set.
     */
    private int deliveryBatchId = 0;
    private int routeId = 0;
    private String routeSeqName;
    private String sortNum;

    /**
     * shipLocCode and status start as the String "0" rather than null, so their getters return "0"
     * until a setter or deserialized data replaces them. A setter can still store null.
     */
    private String shipLocCode = "0";
    private String status = "0";
    private int type;   //区分扫码或者手动添加的数据
    private String companyId;
    private String ssuId;

    private String shippingAreaId;

    private int packType;
    private String packCode;
    /**
     * isDriverSorting starts at 0 explicitly, the same value Java gives an int field without an
     * initializer.
     */
    private int isDriverSorting = 0;
    private int packagingDisplayType;

    public int getIsSupportDriverDiff() {
        return isSupportDriverDiff;
    }

    public void setIsSupportDriverDiff(int isSupportDriverDiff) {
        this.isSupportDriverDiff = isSupportDriverDiff;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // 集包的箱规明细
    public List<PackageXianResult.CheckCodeDetailBean> getCheckCodeDetail() {
        return checkCodeDetail;
    }

    public void setCheckCodeDetail(List<PackageXianResult.CheckCodeDetailBean> checkCodeDetail) {
        this.checkCodeDetail = checkCodeDetail;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getSsuId() {
        return ssuId;
    }

    public void setSsuId(String ssuId) {
        this.ssuId = ssuId;
    }

    public int getDeliveryBatchId() {
        return deliveryBatchId;
    }

    public void setDeliveryBatchId(int deliveryBatchId) {
        this.deliveryBatchId = deliveryBatchId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getShippingAreaId() {
        return shippingAreaId;
    }

    public void setShippingAreaId(String shippingAreaId) {
        this.shippingAreaId = shippingAreaId;
    }

    public String getPackCode() {
        return packCode;
    }

    public void setPackCode(String packCode) {
        this.packCode = packCode;
    }

    public int getIsDriverSorting() {
        return isDriverSorting;
    }

    public void setIsDriverSorting(int isDriverSorting) {
        this.isDriverSorting = isDriverSorting;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getShipLocCode() {
        return shipLocCode;
    }

    public void setShipLocCode(String shipLocCode) {
        this.shipLocCode = shipLocCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the int marker stored by setType. It is 0 unless set, and no method here interprets
     * it.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getGood_unit() {
        return good_unit;
    }

    public void setGood_unit(String good_unit) {
        this.good_unit = good_unit;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGood_count() {
        return good_count;
    }

    public void setGood_count(String good_count) {
        this.good_count = good_count;
    }

    public String getGood_code() {
        return good_code;
    }

    public void setGood_code(String good_code) {
        this.good_code = good_code;
    }

    public String getNuclear_flag() {
        return nuclear_flag;
    }

    public void setNuclear_flag(String nuclear_flag) {
        this.nuclear_flag = nuclear_flag;
    }

    public String getPackWeight() {
        return packWeight;
    }

    public void setPackWeight(String packWeight) {
        this.packWeight = packWeight;
    }

    public String getCompanySeq() {
        return companySeq;
    }

    public void setCompanySeq(String companySeq) {
        this.companySeq = companySeq;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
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

    public String getMaterialCtnCode() {
        return materialCtnCode;
    }

    public void setMaterialCtnCode(String materialCtnCode) {
        this.materialCtnCode = materialCtnCode;
    }

    /**
     * Builds a short label from five fields only: id, classId, skuId, companySeq (labelled seq)
     * and packCode. Each value is followed by a space, and a trailing space follows the closing
     * brace. For example, id=7, classId=null, skuId=12, companySeq=3 and packCode=P1 give "{id=7
     * classId=null skuId=12 seq=3 packCode=P1} ". Through string concatenation, a null field
     * prints as the word null.
     */
    @Override
    public String toString() {
        return "{" +
                "id=" + id + " " +
                "classId=" + classId + " " +
                "skuId=" + skuId + " " +
                "seq=" + companySeq + " " +
                "packCode=" + packCode + "} ";
    }
}
