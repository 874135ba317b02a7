/*
 * Holds a list of per-area progress records plus a scan-code value as plain fields with getters
 * and setters. Only the nested record type can travel inside an Android Parcel, because the outer
 * holder has no parcel support of its own. Each record writes its ten fields to a Parcel, and its
 * Parcel constructor reads them back in the same fixed order. CREATOR ties the two together so the
 * platform can rebuild records.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SortAndNucProgressResult {
    /**
     * Null until setConfirmList is called, and nothing here substitutes an empty list, so callers
     * must check for null before iterating.
     */
    private List<SortAndNucProgress> confirmList;

    /**
     * Kept as a String rather than a boolean, so callers compare its text; it stays null when
     * never set.
     */
    private String isScanCode;

    public List<SortAndNucProgress> getConfirmList() {
        return confirmList;
    }

    public void setConfirmList(List<SortAndNucProgress> confirmList) {
        this.confirmList = confirmList;
    }

    public String getIsScanCode() {
        return isScanCode;
    }

    public void setIsScanCode(String isScanCode) {
        this.isScanCode = isScanCode;
    }


    /**
     * Parcelable, so single records or lists of them can be put into a Bundle or Intent and
     * restored by the platform.
     */
    public static class SortAndNucProgress implements Parcelable {
        private String confirmProgress;
        private String shippingAreaCode;
        private String shippingAreaId;
        private String shippingAreaName;
        private String shippingAreaType;
        private String sortingProgress;
        private String totalExcectNumSku;
        private String shipLineId;
        /**
         * Primitive ints default to 0, so a record built with the no-arg constructor reports 0 for
         * both counts while its String fields report null.
         */
        private int lackNum;
        private int regionUncheckNum;

        public String getShipLineId() {
            return shipLineId;
        }

        public void setShipLineId(String shipLineId) {
            this.shipLineId = shipLineId;
        }

        public int getRegionUncheckNum() {
            return regionUncheckNum;
        }

        public void setRegionUncheckNum(int regionUncheckNum) {
            this.regionUncheckNum = regionUncheckNum;
        }

        public String getConfirmProgress() {
            return confirmProgress;
        }

        public int getLackNum() {
            return lackNum;
        }

        public void setLackNum(int lackNum) {
            this.lackNum = lackNum;
        }

        public void setConfirmProgress(String confirmProgress) {
            this.confirmProgress = confirmProgress;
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
            // Returning 0 declares that the parcelled contents hold no file descriptors; only
            // strings and ints are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is a contract with the Parcel constructor: eight strings, then two
            // ints. Adding or moving a field means changing both in the same position, or every
            // later field is read into the wrong slot. writeString accepts null, so unset strings
            // come back as null.
            dest.writeString(this.confirmProgress);
            dest.writeString(this.shippingAreaCode);
            dest.writeString(this.shippingAreaId);
            dest.writeString(this.shippingAreaName);
            dest.writeString(this.shippingAreaType);
            dest.writeString(this.sortingProgress);
            dest.writeString(this.totalExcectNumSku);
            dest.writeString(this.shipLineId);
            dest.writeInt(this.lackNum);
            dest.writeInt(this.regionUncheckNum);
        }

        /**
         * Declared explicitly because adding the Parcel constructor removes the implicit no-arg
         * one.
         */
        public SortAndNucProgress() {
        }

        protected SortAndNucProgress(Parcel in) {
            // Reads mirror writeToParcel exactly; for example, shipLineId is the eighth string
            // written, so it must be the eighth readString here.
            this.confirmProgress = in.readString();
            this.shippingAreaCode = in.readString();
            this.shippingAreaId = in.readString();
            this.shippingAreaName = in.readString();
            this.shippingAreaType = in.readString();
            this.sortingProgress = in.readString();
            this.totalExcectNumSku = in.readString();
            this.shipLineId = in.readString();
            this.lackNum = in.readInt();
            this.regionUncheckNum = in.readInt();
        }

        /**
         * The platform finds this public static field by the name CREATOR. newArray only allocates
         * an array of nulls of the requested size.
         */
        public static final Parcelable.Creator<SortAndNucProgress> CREATOR = new Parcelable.Creator<SortAndNucProgress>() {
            @Override
            public SortAndNucProgress createFromParcel(Parcel source) {
                return new SortAndNucProgress(source);
            }

            @Override
            public SortAndNucProgress[] newArray(int size) {
                return new SortAndNucProgress[size];
            }
        };
    }
}
