/*
 * Holds a list of goods entries and an int status, and moves both across Android component or
 * process boundaries as a Parcelable. The outer writeToParcel writes the list and then the status,
 * and the Parcel constructor rebuilds them in the same order, handing each element to
 * GoodsListBean.CREATOR. GoodsListBean is itself parcelable and cloneable, and it compares by a
 * subset of its descriptive fields rather than by identity.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class OwnTakeListResult implements Parcelable {
    private List<GoodsListBean> goodsList;
    private int status;

    /**
     * Reads the list before the status, mirroring writeToParcel. A list written as null comes back
     * as null from createTypedArrayList, and an empty list comes back as an empty ArrayList.
     */
    protected OwnTakeListResult(Parcel in) {
        goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
        status = in.readInt();
    }

    public static final Creator<OwnTakeListResult> CREATOR = new Creator<OwnTakeListResult>() {
        @Override
        public OwnTakeListResult createFromParcel(Parcel in) {
            return new OwnTakeListResult(in);
        }

        @Override
        public OwnTakeListResult[] newArray(int size) {
            return new OwnTakeListResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes the count and then each element through that element's own
     * writeToParcel, keeping list order. The status int follows and must stay after the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(goodsList);
        dest.writeInt(status);
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class GoodsListBean implements Parcelable, Cloneable {
        private String unionKey;
        private String name;
        private String packWeight;
        private String physicalUnit;
        private String sortedNum;
        private String skuId;
        private String ssuId;
        private String unit;

        /**
         * checkStatus is public, and it is parcelled and cloned, but equals ignores it. Two
         * entries that differ only in check state therefore compare equal.
         */
        public int checkStatus;

        /**
         * Reads fields in the exact order writeToParcel writes them. unionKey comes after unit,
         * not first as declared, and checkStatus comes last as an int, so both methods must change
         * together.
         */
        protected GoodsListBean(Parcel in) {
            name = in.readString();
            packWeight = in.readString();
            physicalUnit = in.readString();
            sortedNum = in.readString();
            skuId = in.readString();
            ssuId = in.readString();
            unit = in.readString();
            unionKey = in.readString();
            checkStatus = in.readInt();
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(packWeight);
            dest.writeString(physicalUnit);
            dest.writeString(sortedNum);
            dest.writeString(skuId);
            dest.writeString(ssuId);
            dest.writeString(unit);
            dest.writeString(unionKey);
            dest.writeInt(checkStatus);
        }

        /**
         * super.clone copies every field, and the assignments after it set each field to the
         * source's value again. The copy shares the same String references, and changing
         * checkStatus on the copy leaves the original untouched. If CloneNotSupportedException
         * were thrown, the stack trace would be printed and null returned.
         */
        @Override
        public GoodsListBean clone() {
            GoodsListBean o = null;
            try {
                o = (GoodsListBean) super.clone();
                o.unionKey = this.unionKey;
                o.sortedNum = this.sortedNum;
                o.checkStatus = this.checkStatus;
                o.name = this.name;
                o.packWeight = this.packWeight;
                o.physicalUnit = this.physicalUnit;
                o.skuId = this.skuId;
                o.ssuId = this.ssuId;
                o.unit = this.unit;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }

        /**
         * Two entries are equal when name, packWeight, physicalUnit, skuId, sortedNum and ssuId
         * all match under TextUtils.equals, which treats two nulls as equal. unit, unionKey and
         * checkStatus are not compared, so entries with the same six values but unionKey A and B
         * compare equal. Any argument that is not a GoodsListBean, including null, gives false.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj instanceof GoodsListBean){
                try {
                    GoodsListBean responseInfo = (GoodsListBean) obj;
                    if (TextUtils.equals(responseInfo.getName(), getName())
                            && TextUtils.equals(responseInfo.getPackWeight(), getPackWeight())
                            && TextUtils.equals(responseInfo.getPhysicalUnit(), getPhysicalUnit())
                            && TextUtils.equals(responseInfo.getSkuId(), getSkuId())
                            && TextUtils.equals(responseInfo.getSortedNum(), getSortedNum())
                            && TextUtils.equals(responseInfo.getSsuId(), getSsuId())){
                        return true;
                    }else {
                        return false;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    return false;
                }
            }else {
                return false;
            }
        }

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

        public String getSortedNum() {
            return sortedNum;
        }

        public void setSortedNum(String sortedNum) {
            this.sortedNum = sortedNum;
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

        public String getUnionKey() {
            return unionKey;
        }

        public void setUnionKey(String unionKey) {
            this.unionKey = unionKey;
        }
    }
}
