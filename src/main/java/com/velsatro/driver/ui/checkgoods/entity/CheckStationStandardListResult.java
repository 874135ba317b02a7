/*
 * Holds a check result made of a status code and a list of GoodsListBean items, each with string
 * fields and a local checkStatus. The list travels through Parcel with writeTypedList and
 * createTypedArrayList. Each bean writes its strings and then checkStatus in one fixed order.
 * clone() rebuilds the list from element clones, so a copy's check states can change without
 * touching the original beans. Bean equality depends only on unionKey and checkStatus.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velsatro.driver.common.utils.CheckNullUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 标品类别 复核 核对列表结果
 */

public class CheckStationStandardListResult implements Parcelable, Cloneable {

    private int status;
    private List<GoodsListBean> goodsList;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads status before the list, matching writeToParcel.
     */
    protected CheckStationStandardListResult(Parcel in) {
        status = in.readInt();
        goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
    }

    public static final Creator<CheckStationStandardListResult> CREATOR = new Creator<CheckStationStandardListResult>() {
        @Override
        public CheckStationStandardListResult createFromParcel(Parcel in) {
            return new CheckStationStandardListResult(in);
        }

        @Override
        public CheckStationStandardListResult[] newArray(int size) {
            return new CheckStationStandardListResult[size];
        }
    };

    /**
     * Protected, so only this package and subclasses can call it. Object.clone copies the outer
     * fields. goodsList is then replaced by a new ArrayList of element clones, which stays empty
     * when the source fails CheckNullUtil.checkNonNull, so the copy never holds a null list.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        CheckStationStandardListResult clone = (CheckStationStandardListResult) super.clone();
        List<GoodsListBean> goodsList = new ArrayList<>();
        if (CheckNullUtil.checkNonNull(this.goodsList)) {
            for (GoodsListBean goodsBean :
                    this.goodsList) {
                goodsList.add(goodsBean.clone());
            }
        }
        clone.goodsList = goodsList;
        return clone;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeTypedList(goodsList);
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods line. Its setters turn null into an empty string for name, num, skuId and unit,
     * but setUnionKey keeps a null value.
     */
    public static class GoodsListBean implements Parcelable, Cloneable {

        private String num;
        private String name;
        private String unionKey;
        private String skuId;
        private String unit;
        //复核状态，默认 0
        public int checkStatus = 0;


        /**
         * The read order name, num, skuId, unionKey, unit, checkStatus differs from the field
         * declaration order. It matches writeToParcel, which is the only order that matters for
         * the parcel.
         */
        protected GoodsListBean(Parcel in) {
            name = in.readString();
            num = in.readString();
            skuId = in.readString();
            unionKey = in.readString();
            unit = in.readString();
            checkStatus = in.readInt();
        }

        /**
         * 克隆自己
         *
         * @return 返回对象类型不是Object类型的，不用强转
         */
        @Override
        public GoodsListBean clone() {
            // Object.clone already copies every field, checkStatus included, so the copy starts in
            // the same check state as the original.
            GoodsListBean cloneBean = null;
            try {
                cloneBean = (GoodsListBean) super.clone();
                cloneBean.name = this.name;
                cloneBean.num = this.num;
                cloneBean.skuId = this.skuId;
                cloneBean.unionKey = this.unionKey;
                cloneBean.unit = this.unit;

            } catch (CloneNotSupportedException c) {
                c.printStackTrace();
            }
            return cloneBean;
        }

        /**
         * Uses TextUtils.equals, so two null unionKeys count as equal. Beans with the same
         * unionKey but different checkStatus are unequal, and any argument that is not a
         * GoodsListBean gives false.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof GoodsListBean) {
                GoodsListBean c = (GoodsListBean) obj;
                return TextUtils.equals(c.unionKey, this.unionKey) && c.checkStatus == this.checkStatus;
            }
            return false;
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
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(num);
            dest.writeString(skuId);
            dest.writeString(unionKey);
            dest.writeString(unit);
            dest.writeInt(checkStatus);
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            // Stores "" for null, so getName returns "" rather than null after this setter runs.
            // The parcel constructor bypasses this setter and can still store null.
            if (name == null) {
                this.name = "";
            } else {
                this.name = name;
            }
        }


        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            if (num == null) {
                this.num = "";
            } else {
                this.num = num;
            }
        }


        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            if (skuId == null) {
                this.skuId = "";
            } else {
                this.skuId = skuId;
            }
        }


        public String getUnionKey() {
            return unionKey;
        }

        public void setUnionKey(String unionKey) {
            this.unionKey = unionKey;
        }


        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            if (unit == null) {
                this.unit = "";
            } else {
                this.unit = unit;
            }
        }


        @Override
        public int describeContents() {
            return 0;
        }
    }
}
