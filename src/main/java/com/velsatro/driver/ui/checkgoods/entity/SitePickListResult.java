/*
 * Holds a status and a list of GoodsListBean items, and moves both through an Android Parcel. Each
 * GoodsListBean carries text fields for one item plus a public checkStatus and a unionKey. A
 * GoodsListBean can be parceled on its own, copied with clone, and compared with equals on its
 * descriptive fields only. Parcel reads and writes at both levels keep the same field order.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class SitePickListResult implements Parcelable {

    private int status;
    private List<GoodsListBean> goodsList;

    /**
     * goodsList is read before status because writeToParcel writes it first, so the two orders
     * must change together.
     */
    protected SitePickListResult(Parcel in) {
        // Each element is rebuilt through GoodsListBean.CREATOR, and a null list written by
        // writeTypedList comes back as null.
        goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(goodsList);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class GoodsListBean  implements Parcelable,Cloneable {

        private String name;
        private String packWeight;
        private String physicalUnit;
        private String sortedNum;
        private String skuId;
        private String ssuId;
        /**
         * checkStatus is the only public field, so outside code can change it directly. equals
         * does not look at it.
         */
        public int checkStatus;
        private String unit;
        private String unionKey;


        /**
         * Reads the eight Strings and then checkStatus, in the order writeToParcel writes them.
         * unionKey is included here even though equals does not use it.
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



        /**
         * Because the class implements Cloneable, super.clone already copies every field value
         * into the new object, and the assignments that follow copy the same values again. All
         * fields are Strings or an int, so the copy shares String references, which cannot change,
         * and later setters on either bean do not affect the other. If the catch runs, the stack
         * trace is printed and null is returned.
         */
        @Override
        public GoodsListBean clone() {
            Object copy = null;
            try {
                copy = super.clone();
                ((GoodsListBean)copy).unionKey = this.unionKey;
                ((GoodsListBean)copy).sortedNum = this.sortedNum;
                ((GoodsListBean)copy).checkStatus = this.checkStatus;
                ((GoodsListBean)copy).name = this.name;
                ((GoodsListBean)copy).packWeight = this.packWeight;
                ((GoodsListBean)copy).physicalUnit = this.physicalUnit;
                ((GoodsListBean)copy).skuId = this.skuId;
                ((GoodsListBean)copy).ssuId = this.ssuId;
                ((GoodsListBean)copy).unit = this.unit;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return (GoodsListBean) copy;
        }

        @Override
        public boolean equals(Object obj) {
            // Two beans are equal when name, packWeight, physicalUnit, skuId, sortedNum and ssuId
            // all match under TextUtils.equals, which counts two nulls as equal. unit, unionKey
            // and checkStatus are not compared, so a clone whose checkStatus changed from 0 to 1
            // still equals its source. Any exception inside is printed, and the result stays
            // false.
            boolean equal = false;
            try {
                if (obj instanceof GoodsListBean) {
                    GoodsListBean listBean = (GoodsListBean) obj;
                    if (TextUtils.equals(listBean.getName(), this.getName())
                            && TextUtils.equals(listBean.getPackWeight(), this.getPackWeight())
                            && TextUtils.equals(listBean.getPhysicalUnit(), this.getPhysicalUnit())
                            && TextUtils.equals(listBean.getSkuId(), this.getSkuId())
                            && TextUtils.equals(listBean.getSortedNum(), this.getSortedNum())
                            && TextUtils.equals(listBean.getSsuId(), this.getSsuId())
                    ) {
                        equal = true;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return equal;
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

    /**
     * Rebuilds a SitePickListResult through the protected Parcel constructor. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<SitePickListResult> CREATOR = new Creator<SitePickListResult>() {
        @Override
        public SitePickListResult createFromParcel(Parcel in) {
            return new SitePickListResult(in);
        }

        @Override
        public SitePickListResult[] newArray(int size) {
            return new SitePickListResult[size];
        }
    };
}
