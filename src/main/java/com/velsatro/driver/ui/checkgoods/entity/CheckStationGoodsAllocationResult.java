/*
 * Holds a station's goods allocation summary: date, batch and route names, an out-of-stock string,
 * a status code, package and SKU totals with their checked counterparts, and a list of progress
 * rows. It is Parcelable so it can be passed between Android components. The outer object and each
 * progress row write their fields to a Parcel and read them back in one fixed order. Progress rows
 * also carry a public checkedCount that is parceled along with the response fields.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckStationGoodsAllocationResult implements Parcelable {

    private String date;
    private String deliveryBatchName;
    private String outOfStock;
    private String routeName;
    private int status;
    /**
     * Parceled with writeTypedList and rebuilt with ProgressBean.CREATOR, so a null list comes
     * back as null.
     */
    private List<ProgressBean> progress;

    /**
     * Totals are longs, written with writeLong and read with readLong. Changing one to an int
     * would require changing both sides together.
     */
    private long packageNum;
    private long skuNum;

    /**
     * Checked counterparts of packageNum and skuNum. Nothing in this class keeps them at or below
     * those totals.
     */
    private long checkPackageNum;
    private long checkSkuNum;

    public long getCheckPackageNum() {
        return checkPackageNum;
    }

    public void setCheckPackageNum(long checkPackageNum) {
        this.checkPackageNum = checkPackageNum;
    }

    public long getCheckSkuNum() {
        return checkSkuNum;
    }

    public void setCheckSkuNum(long checkSkuNum) {
        this.checkSkuNum = checkSkuNum;
    }

    public long getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(long packageNum) {
        this.packageNum = packageNum;
    }

    public long getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(long skuNum) {
        this.skuNum = skuNum;
    }

    /**
     * Reads the strings, then status and progress, then skuNum, packageNum, checkSkuNum and
     * checkPackageNum. This differs from the field declaration order but matches writeToParcel,
     * and only that match matters.
     */
    protected CheckStationGoodsAllocationResult(Parcel in) {
        date = in.readString();
        deliveryBatchName = in.readString();
        outOfStock = in.readString();
        routeName = in.readString();
        status = in.readInt();
        progress = in.createTypedArrayList(ProgressBean.CREATOR);
        skuNum = in.readLong();
        packageNum = in.readLong();
        checkSkuNum = in.readLong();
        checkPackageNum = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(deliveryBatchName);
        dest.writeString(outOfStock);
        dest.writeString(routeName);
        dest.writeInt(status);
        dest.writeTypedList(progress);
        // These four longs follow the same sequence as the constructor. Swapping two writes would
        // silently swap the values on the receiving side rather than fail.
        dest.writeLong(skuNum);
        dest.writeLong(packageNum);
        dest.writeLong(checkSkuNum);
        dest.writeLong(checkPackageNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static factory that Android looks up by the name CREATOR to rebuild this type and arrays of
     * it from a Parcel.
     */
    public static final Creator<CheckStationGoodsAllocationResult> CREATOR = new Creator<CheckStationGoodsAllocationResult>() {
        @Override
        public CheckStationGoodsAllocationResult createFromParcel(Parcel in) {
            return new CheckStationGoodsAllocationResult(in);
        }

        @Override
        public CheckStationGoodsAllocationResult[] newArray(int size) {
            return new CheckStationGoodsAllocationResult[size];
        }
    };

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDeliveryBatchName() {
        return deliveryBatchName;
    }

    public void setDeliveryBatchName(String deliveryBatchName) {
        this.deliveryBatchName = deliveryBatchName;
    }

    public String getOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(String outOfStock) {
        this.outOfStock = outOfStock;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ProgressBean> getProgress() {
        return progress;
    }

    public void setProgress(List<ProgressBean> progress) {
        this.progress = progress;
    }

    /**
     * One progress row: a name, type and union key, a total and a not-arrived count, a ship line
     * id, and a checked count that can be set locally.
     */
    public static class ProgressBean implements Parcelable {

        private String name;
        private int noArrival;
        private int total;
        private String type;
        private String unionKey;

        /**
         * Public and mutable without accessors. It is parceled last, after shipLineId, even though
         * it is declared before that field.
         */
        public int checkedCount;

        private String shipLineId;

        /**
         * Reads name, noArrival, total, type, unionKey, shipLineId and then checkedCount, matching
         * writeToParcel field for field.
         */
        protected ProgressBean(Parcel in) {
            name = in.readString();
            noArrival = in.readInt();
            total = in.readInt();
            type = in.readString();
            unionKey = in.readString();
            shipLineId = in.readString();
            checkedCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(noArrival);
            dest.writeInt(total);
            dest.writeString(type);
            dest.writeString(unionKey);
            dest.writeString(shipLineId);
            dest.writeInt(checkedCount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProgressBean> CREATOR = new Creator<ProgressBean>() {
            @Override
            public ProgressBean createFromParcel(Parcel in) {
                return new ProgressBean(in);
            }

            @Override
            public ProgressBean[] newArray(int size) {
                return new ProgressBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNoArrival() {
            return noArrival;
        }

        public void setNoArrival(int noArrival) {
            this.noArrival = noArrival;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnionKey() {
            return unionKey;
        }

        public void setUnionKey(String unionKey) {
            this.unionKey = unionKey;
        }

        public String getShipLineId() {
            return shipLineId;
        }

        public void setShipLineId(String shipLineId) {
            this.shipLineId = shipLineId;
        }
    }
}
