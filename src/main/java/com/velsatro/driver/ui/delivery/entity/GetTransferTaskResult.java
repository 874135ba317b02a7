/*
 * Models the result of a transfer-task lookup: a batch id, delivery time, route name, task bill
 * number, a user name and phone, a warehouse id and the list of waybills being transferred. The
 * static objectFromData parses JSON text, takes the value under a given key and lets Gson map it
 * onto this class. The nested WaybillTransportsBean offers the same entry point for a single
 * waybill. Each waybill bean also implements Parcelable with a fixed field order and carries a
 * selection flag, so a chosen subset can be marked and handed on.
 */
package com.velsatro.driver.ui.delivery.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 转单的实体类
 **/
public class GetTransferTaskResult {

    /**
     * batchId : 2
     * deliveryTime : 1552278000000
     * routeName : 测试D
     * taskbillNo : C201903111544565718
     * warehouseId : 10
     */

    private int batchId;
    /**
     * Gson fills this long field directly from the JSON, so a millisecond value such as the sample
     * 1552278000000 is stored in full.
     */
    private long deliveryTime;
    private String routeName;
    private String taskbillNo;
    private String userName;
    private String userPhone;
    private int warehouseId;
    /**
     * Filled by Gson from a JSON array whose elements map onto WaybillTransportsBean; it stays
     * null when the key is absent.
     */
    private List<WaybillTransportsBean> waybillTransports;

    /**
     * Builds an instance from JSON text in which the object sits under key, for example
     * {"data":{...}} with key "data". JSONObject.getString turns that value into text, and Gson
     * then assigns the fields by name directly, without calling setters. If str is not a JSON
     * object or key is missing, the JSONException is caught, its trace is printed and null is
     * returned, so callers must check for null. A Gson syntax error is unchecked, is not caught
     * here and reaches the caller.
     */
    public static GetTransferTaskResult objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), GetTransferTaskResult.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public int getDeliveryTime() {
        return (int) deliveryTime;
    }

    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public List<WaybillTransportsBean> getWaybillTransports() {
        return waybillTransports;
    }

    public void setWaybillTransports(List<WaybillTransportsBean> waybillTransports) {
        this.waybillTransports = waybillTransports;
    }

    /**
     * One waybill in a transfer: the customer, destination driver, expected receive time, route,
     * status code and name, transfer reason code and name, transfer time and waybill number. It
     * also has an isSelected flag that is not in the sample JSON. As a static nested class it can
     * be created without a GetTransferTaskResult instance, which is how Gson and the Parcelable
     * creator build it.
     */
    public static class WaybillTransportsBean implements Parcelable {
        /**
         * Follows the same path as the outer objectFromData but maps the value under key onto a
         * single waybill bean, returning null on JSONException.
         */
        public static WaybillTransportsBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), WaybillTransportsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * customerId : 288
         * expectReceiveTime : 2019-03-11 18:00:00
         * routeName : 测试D
         * status : 41
         * statusName : 待还蓝色仓
         * transportReasonCode : COLORFUL_CONTAINER_PROBLEM
         * transportReasonName : 彩色仓问题转送
         * transportTime : 0
         * waybillNo : 39326222527115360042
         */

        private String customerAddress;
        private int customerId;
        private String customerName;
        private String destDriverName;
        private String destDriverNo;
        private String destDriverPhone;
        /**
         * Kept as formatted date-time text, as in the sample; nothing here parses or checks it.
         */
        private String expectReceiveTime;
        private String routeName;
        /**
         * status is the numeric code and statusName its display text, for example 41 with its
         * label in the sample. Both come in as received, and nothing here keeps them consistent.
         */
        private int status;
        private String statusName;
        private String transportReasonCode;
        private String transportReasonName;
        /**
         * An int, with 0 in the sample; it is written to and read from the parcel as an int like
         * customerId and status.
         */
        private int transportTime;
        private String waybillNo;
        // 0-默认 1-选中状态
        private boolean isSelected;

        public String getCustomerAddress() {
            return customerAddress;
        }

        public void setCustomerAddress(String customerAddress) {
            this.customerAddress = customerAddress;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getDestDriverName() {
            return destDriverName;
        }

        public void setDestDriverName(String destDriverName) {
            this.destDriverName = destDriverName;
        }

        public String getDestDriverNo() {
            return destDriverNo;
        }

        public void setDestDriverNo(String destDriverNo) {
            this.destDriverNo = destDriverNo;
        }

        public String getDestDriverPhone() {
            return destDriverPhone;
        }

        public void setDestDriverPhone(String destDriverPhone) {
            this.destDriverPhone = destDriverPhone;
        }

        public String getExpectReceiveTime() {
            return expectReceiveTime;
        }

        public void setExpectReceiveTime(String expectReceiveTime) {
            this.expectReceiveTime = expectReceiveTime;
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

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getTransportReasonCode() {
            return transportReasonCode;
        }

        public void setTransportReasonCode(String transportReasonCode) {
            this.transportReasonCode = transportReasonCode;
        }

        public String getTransportReasonName() {
            return transportReasonName;
        }

        public void setTransportReasonName(String transportReasonName) {
            this.transportReasonName = transportReasonName;
        }

        public int getTransportTime() {
            return transportTime;
        }

        public void setTransportTime(int transportTime) {
            this.transportTime = transportTime;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        /**
         * The selection flag is local state: the JSON sample has no such key, so Gson leaves it
         * false unless a setter or the parcel sets it.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Returns 0 because the parcel holds only strings, ints and one byte, with no file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.customerAddress);
            dest.writeInt(this.customerId);
            dest.writeString(this.customerName);
            dest.writeString(this.destDriverName);
            dest.writeString(this.destDriverNo);
            dest.writeString(this.destDriverPhone);
            dest.writeString(this.expectReceiveTime);
            dest.writeString(this.routeName);
            dest.writeInt(this.status);
            dest.writeString(this.statusName);
            dest.writeString(this.transportReasonCode);
            dest.writeString(this.transportReasonName);
            dest.writeInt(this.transportTime);
            dest.writeString(this.waybillNo);
            // The flag is written as one byte: 1 for true, 0 for false.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        /**
         * Declaring the Parcel constructor removes the implicit no-argument one, so this empty
         * constructor is kept for direct creation and for Gson.
         */
        public WaybillTransportsBean() {
        }

        /**
         * Reads the values back in exactly the order writeToParcel wrote them, because a Parcel
         * stores no field names.
         */
        protected WaybillTransportsBean(Parcel in) {
            this.customerAddress = in.readString();
            this.customerId = in.readInt();
            this.customerName = in.readString();
            this.destDriverName = in.readString();
            this.destDriverNo = in.readString();
            this.destDriverPhone = in.readString();
            this.expectReceiveTime = in.readString();
            this.routeName = in.readString();
            this.status = in.readInt();
            this.statusName = in.readString();
            this.transportReasonCode = in.readString();
            this.transportReasonName = in.readString();
            this.transportTime = in.readInt();
            this.waybillNo = in.readString();
            // Any non-zero byte reads as true, which matches the 1 written for a selected bean.
            this.isSelected = in.readByte() != 0;
        }

        /**
         * Android looks up this public static CREATOR field by name when it unparcels a bean, for
         * example from an Intent extra, and it delegates to the Parcel constructor.
         */
        public static final Parcelable.Creator<WaybillTransportsBean> CREATOR = new Parcelable.Creator<WaybillTransportsBean>() {
            @Override
            public WaybillTransportsBean createFromParcel(Parcel source) {
                return new WaybillTransportsBean(source);
            }

            @Override
            public WaybillTransportsBean[] newArray(int size) {
                return new WaybillTransportsBean[size];
            }
        };
    }
}
