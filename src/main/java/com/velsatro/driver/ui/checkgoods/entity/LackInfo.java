/*
 * Carries one record of company, name, SKU and SSU identifiers together with required versus
 * lacking amounts, all as Strings, so it can be passed between Android components as a Parcelable.
 * writeToParcel flattens the thirteen fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The getters and setters only store and
 * return raw values, with no parsing or null handling.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LackInfo implements Parcelable {
    private String companyId;
    private String companyName;
    private String companySeq;
    /**
     * Quantities and weights are kept as Strings, so any arithmetic on them needs the caller to
     * parse them first.
     */
    private String lackNum;
    private String lackWeigth;
    private String name;
    private String oiid;
    private String physicalUnit;
    private String requireNum;
    private String requireWeight;
    private String skuId;
    private String ssuId;
    private String unit;

    /**
     * Rebuilds an instance by reading the Strings in exactly the order writeToParcel wrote them.
     * Adding, removing or reordering a field on only one side shifts every later value into the
     * wrong field. A null written by writeString comes back as null.
     */
    protected LackInfo(Parcel in) {
        companyId = in.readString();
        companyName = in.readString();
        companySeq = in.readString();
        lackNum = in.readString();
        lackWeigth = in.readString();
        name = in.readString();
        oiid = in.readString();
        physicalUnit = in.readString();
        requireNum = in.readString();
        requireWeight = in.readString();
        skuId = in.readString();
        ssuId = in.readString();
        unit = in.readString();
    }

    /**
     * The Parcelable contract requires this field. The platform finds it by name to create
     * instances and typed arrays when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<LackInfo> CREATOR = new Creator<LackInfo>() {
        @Override
        public LackInfo createFromParcel(Parcel in) {
            return new LackInfo(in);
        }

        @Override
        public LackInfo[] newArray(int size) {
            return new LackInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all thirteen fields as Strings and ignores flags. This sequence is the layout that
     * the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(companySeq);
        dest.writeString(lackNum);
        dest.writeString(lackWeigth);
        dest.writeString(name);
        dest.writeString(oiid);
        dest.writeString(physicalUnit);
        dest.writeString(requireNum);
        dest.writeString(requireWeight);
        dest.writeString(skuId);
        dest.writeString(ssuId);
        dest.writeString(unit);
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

    public String getCompanySeq() {
        return companySeq;
    }

    public void setCompanySeq(String companySeq) {
        this.companySeq = companySeq;
    }

    public String getLackNum() {
        return lackNum;
    }

    public void setLackNum(String lackNum) {
        this.lackNum = lackNum;
    }

    public String getLackWeigth() {
        return lackWeigth;
    }

    public void setLackWeigth(String lackWeigth) {
        this.lackWeigth = lackWeigth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOiid() {
        return oiid;
    }

    public void setOiid(String oiid) {
        this.oiid = oiid;
    }

    public String getPhysicalUnit() {
        return physicalUnit;
    }

    public void setPhysicalUnit(String physicalUnit) {
        this.physicalUnit = physicalUnit;
    }

    public String getRequireNum() {
        return requireNum;
    }

    public void setRequireNum(String requireNum) {
        this.requireNum = requireNum;
    }

    public String getRequireWeight() {
        return requireWeight;
    }

    public void setRequireWeight(String requireWeight) {
        this.requireWeight = requireWeight;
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
