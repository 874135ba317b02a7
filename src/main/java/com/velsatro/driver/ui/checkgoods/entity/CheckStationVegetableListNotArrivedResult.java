/*
 * Holds a list of goods items so the list can pass between Android components as a Parcelable. The
 * outer object writes its list with writeTypedList and rebuilds it with createTypedArrayList,
 * using GoodsListBean.CREATOR for each item. Each GoodsListBean writes and reads its seven strings
 * in one fixed order. Items carry no check state, equality or cloning; they only hold strings and
 * expose getters and setters.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckStationVegetableListNotArrivedResult implements Parcelable {

    /**
     * May be null. writeTypedList writes a null marker for a null list and createTypedArrayList
     * returns null for it, so a null list stays null after a parcel round trip.
     */
    private List<GoodsListBean> goodsList;

    /**
     * Rebuilds the list item by item through GoodsListBean.CREATOR; this must stay paired with
     * writeToParcel, which writes the same single typed list.
     */
    protected CheckStationVegetableListNotArrivedResult(Parcel in) {
        goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(goodsList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<CheckStationVegetableListNotArrivedResult> CREATOR = new Creator<CheckStationVegetableListNotArrivedResult>() {
        @Override
        public CheckStationVegetableListNotArrivedResult createFromParcel(Parcel in) {
            return new CheckStationVegetableListNotArrivedResult(in);
        }

        @Override
        public CheckStationVegetableListNotArrivedResult[] newArray(int size) {
            return new CheckStationVegetableListNotArrivedResult[size];
        }
    };

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Flat goods item whose fields are all strings, packWeight and requireNum included, so no
     * numeric range or format is enforced here.
     */
    public static class GoodsListBean implements Parcelable {

        private String name;
        private String packWeight;
        private String physicalUnit;
        private String requireNum;
        private String skuId;
        private String ssuId;
        private String unit;

        /**
         * Reads fields in the order writeToParcel writes them: name, packWeight, physicalUnit,
         * requireNum, skuId, ssuId, unit. Adding or reordering a field means changing both
         * methods, or every later field is read into the wrong slot.
         */
        protected GoodsListBean(Parcel in) {
            name = in.readString();
            packWeight = in.readString();
            physicalUnit = in.readString();
            requireNum = in.readString();
            skuId = in.readString();
            ssuId = in.readString();
            unit = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor above, field for field.
            dest.writeString(name);
            dest.writeString(packWeight);
            dest.writeString(physicalUnit);
            dest.writeString(requireNum);
            dest.writeString(skuId);
            dest.writeString(ssuId);
            dest.writeString(unit);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
            @Override
            public GoodsListBean createFromParcel(Parcel in) {
                return new GoodsListBean(in);
            }

            @Override
            public GoodsListBean[] newArray(int size) {
                return new GoodsListBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackWeight() {
            return packWeight;
        }

        public void setPackWeight(String packWeight) {
            this.packWeight = packWeight;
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
}
