/*
 * Holds one package record whose company, SSU, route, location and status fields are all plain
 * Strings. packageNo and companySeq each have two accessor pairs. Some getters turn null into an
 * empty string while others return the raw value, so the getter a caller picks decides whether it
 * can see null.
 */
package com.velsatro.driver.ui.checkgoods.entity;

public class PackData {
    private String unionKey;
    private String companySeq;
    private String packageNo;

    private String ssuName;
    private String skuId;
    private String ssuId;

    private String companyName;
    private String companyId;

    private String routeId;
    private String routeName;
    private String status;
    private String locCode;
    private String ctnCode;
    private String routeSeq;

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getCompanySeq() {
        return companySeq;
    }

    public void setCompanySeq(String companySeq) {
        this.companySeq = companySeq;
    }

    public String getUnionKey() {
        return unionKey;
    }

    public void setUnionKey(String unionKey) {
        this.unionKey = unionKey;
    }

    public String getSsuName() {
        return ssuName;
    }

    public void setSsuName(String ssuName) {
        this.ssuName = ssuName;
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

    /**
     * getPackCode and setPackCode read and write packageNo, the same field as getPackageNo and
     * setPackageNo, so setting it through one pair changes what the other pair returns.
     */
    public String getPackCode() {
        return packageNo;
    }

    public void setPackCode(String packageNo) {
        this.packageNo = packageNo;
    }

    /**
     * Returns "" instead of null. getCompanyId, getRouteName, getLocCode, getCtnCode and
     * getRouteSeq follow the same rule, while getRouteId, getStatus, getSkuId, getSsuId,
     * getSsuName and getUnionKey can return null.
     */
    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId == null ? "" : companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName == null ? "" : routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * Reads companySeq under another name but maps null to "". With companySeq unset,
     * getCompanySeq returns null and getDeliverySeq returns the empty string.
     */
    public String getDeliverySeq() {
        return companySeq == null ? "" : companySeq;
    }

    public void setDeliverySeq(String companySeq) {
        this.companySeq = companySeq;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLocCode() {
        return locCode == null ? "" : locCode;
    }

    public void setLocCode(String locCode) {
        this.locCode = locCode;
    }

    public String getCtnCode() {
        return ctnCode == null ? "" : ctnCode;
    }

    public void setCtnCode(String ctnCode) {
        this.ctnCode = ctnCode;
    }

    public String getRouteSeq() {
        return routeSeq == null ? "" : routeSeq;
    }

    public void setRouteSeq(String routeSeq) {
        this.routeSeq = routeSeq;
    }
}
