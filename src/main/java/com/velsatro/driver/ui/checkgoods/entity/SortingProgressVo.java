/*
 * Parcelable record of one area's sorting progress, holding eight strings. writeToParcel writes
 * them in field order, and the Parcel constructor reads them back in that same order. CREATOR lets
 * the platform rebuild single instances and arrays.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SortingProgressVo implements Parcelable {

    private String confirmProgress;
    /**
     * Stored as a String here, while the nested progress record in SortAndNucProgressResult keeps
     * its lackNum as an int, so values copied between the two need conversion.
     */
    private String lackNum;
    private String shippingAreaCode;
    private String shippingAreaId;
    private String shippingAreaName;
    private String shippingAreaType;
    private String sortingProgress;
    private String totalExcectNumSku;

    /**
     * The only constructor takes a Parcel. Outside this package and its subclasses, new instances
     * therefore come only through CREATOR.
     */
    protected SortingProgressVo(Parcel in) {
        // The read order must match writeToParcel field for field. All eight fields are strings,
        // so a swapped pair would not fail; it would silently exchange the two values.
        confirmProgress = in.readString();
        lackNum = in.readString();
        shippingAreaCode = in.readString();
        shippingAreaId = in.readString();
        shippingAreaName = in.readString();
        shippingAreaType = in.readString();
        sortingProgress = in.readString();
        totalExcectNumSku = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(confirmProgress);
        dest.writeString(lackNum);
        dest.writeString(shippingAreaCode);
        dest.writeString(shippingAreaId);
        dest.writeString(shippingAreaName);
        dest.writeString(shippingAreaType);
        dest.writeString(sortingProgress);
        dest.writeString(totalExcectNumSku);
    }

    /**
     * Must be public static final and named CREATOR for the platform to find it when unparcelling.
     */
    public static final Creator<SortingProgressVo> CREATOR = new Creator<SortingProgressVo>() {
        @Override
        public SortingProgressVo createFromParcel(Parcel in) {
            return new SortingProgressVo(in);
        }

        @Override
        public SortingProgressVo[] newArray(int size) {
            return new SortingProgressVo[size];
        }
    };

    public String getConfirmProgress() {
        return confirmProgress;
    }

    public void setConfirmProgress(String confirmProgress) {
        this.confirmProgress = confirmProgress;
    }

    public String getLackNum() {
        return lackNum;
    }

    public void setLackNum(String lackNum) {
        this.lackNum = lackNum;
    }

    public String getShippingAreaCode() {
        return shippingAreaCode;
    }

    public void setShippingAreaCode(String shippingAreaCode) {
        this.shippingAreaCode = shippingAreaCode;
    }

    public String getShippingAreaId() {
        return shippingAreaId;
    }

    public void setShippingAreaId(String shippingAreaId) {
        this.shippingAreaId = shippingAreaId;
    }

    public String getShippingAreaName() {
        return shippingAreaName;
    }

    public void setShippingAreaName(String shippingAreaName) {
        this.shippingAreaName = shippingAreaName;
    }

    public String getShippingAreaType() {
        return shippingAreaType;
    }

    public void setShippingAreaType(String shippingAreaType) {
        this.shippingAreaType = shippingAreaType;
    }

    public String getSortingProgress() {
        return sortingProgress;
    }

    public void setSortingProgress(String sortingProgress) {
        this.sortingProgress = sortingProgress;
    }

    public String getTotalExcectNumSku() {
        return totalExcectNumSku;
    }

    public void setTotalExcectNumSku(String totalExcectNumSku) {
        this.totalExcectNumSku = totalExcectNumSku;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors, since only strings are
        // written.
        return 0;
    }
}
