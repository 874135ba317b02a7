/*
 * Holds a result made of task-bill groups of waybill transports plus a list of code/value reason
 * pairs. It is parsed from JSON with Gson and passed between Android components as a Parcelable.
 * Gson fills fields by their names, so each field name is also a JSON key, and renaming one
 * changes what it binds to. Each type writes its fields to a Parcel in a fixed order and reads
 * them back in that same order in a Parcel constructor, which its CREATOR calls. The group lists
 * use writeList/readList, while the reason list uses the typed-list calls.
 */
package com.velsatro.driver.ui.delivery.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTransferListResult implements Parcelable {

    /**
     * Sent with writeList, which stores each element together with its class name, so reading it
     * back needs the bean's class loader.
     */
    private List<TaskbillWaybillTransportBean> taskbillWaybillTransport;
    /**
     * Sent as a typed list, which writes no class names; the reading side must rebuild it with
     * TransportReasonListBean.CREATOR.
     */
    private List<TransportReasonListBean> transportReasonList;

    /**
     * Parses str as a JSON object, takes the value under key as a string and lets Gson map it onto
     * this class. If str is not JSON or lacks key, a JSONException is thrown, printed and turned
     * into a null return; a Gson parse error is not caught and propagates. Example: with key data
     * and str {"data":{"transportReasonList":[]}}, the result has an empty reason list and a null
     * group list.
     */
    public static AddTransferListResult objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), AddTransferListResult.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<TaskbillWaybillTransportBean> getTaskbillWaybillTransport() {
        return taskbillWaybillTransport;
    }

    public void setTaskbillWaybillTransport(List<TaskbillWaybillTransportBean> taskbillWaybillTransport) {
        this.taskbillWaybillTransport = taskbillWaybillTransport;
    }

    public List<TransportReasonListBean> getTransportReasonList() {
        return transportReasonList;
    }

    public void setTransportReasonList(List<TransportReasonListBean> transportReasonList) {
        this.transportReasonList = transportReasonList;
    }

    /**
     * One task-bill group: its batch, route, user name and phone, warehouse, and the waybill
     * transports under it.
     */
    public static class TaskbillWaybillTransportBean implements Parcelable {

        private int batchId;
        private int deliveryTime;
        private String routeName;
        private String taskbillNo;
        private String userName;
        private String userPhone;
        private int warehouseId;
        /**
         * Sent with writeList and read back into a fresh ArrayList, with elements loaded through
         * WaybillTransportsBean's class loader.
         */
        private List<WaybillTransportsBean> waybillTransports;

        /**
         * Same parsing path as the outer objectFromData, but maps the value under key onto a
         * single group.
         */
        public static TaskbillWaybillTransportBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), TaskbillWaybillTransportBean.class);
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
            return deliveryTime;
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
         * One waybill's transport entry inside a group. It carries customer, destination driver,
         * route, status and reason fields plus a local selected flag.
         */
        public static class WaybillTransportsBean implements Parcelable {

            private String customerAddress;
            private int customerId;
            private String customerName;
            private String destDriverName;
            private String destDriverNo;
            private String destDriverPhone;
            /**
             * Kept as raw text from the JSON, unlike the int time fields, so any formatting is
             * left to whoever reads it.
             */
            private String expectReceiveTime;
            private String routeName;
            private int status;
            private String statusName;
            private String transportReasonCode;
            private String transportReasonName;
            private int transportTime;
            private String waybillNo;
            /**
             * Kept alongside the parsed fields. When the JSON has no such key, Gson leaves it
             * false, and it travels through the Parcel as a byte.
             */
            private boolean selected;

            /**
             * Same parsing path as the outer objectFromData, producing one waybill entry, or null
             * on a JSON error.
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

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Returns 0 because no field holds a file descriptor; the other describeContents
             * methods here return 0 for the same reason.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields in declaration order. The Parcel constructor must read the same
             * types in the same order, because a Parcel carries no field names and one mismatch
             * shifts every later read.
             */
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
                // Encoded as byte 1 for true and 0 for false; the reader maps any non-zero byte
                // back to true.
                dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
            }

            /**
             * No-argument constructor that Gson can use to create an instance before filling its
             * fields.
             */
            public WaybillTransportsBean() {
            }

            /**
             * Reads the fields back in exactly the order writeToParcel wrote them.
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
                this.selected = in.readByte() != 0;
            }

            /**
             * Lets Parcel and readList rebuild entries; newArray only allocates an array of nulls
             * of the given size.
             */
            public static final Creator<WaybillTransportsBean> CREATOR = new Creator<WaybillTransportsBean>() {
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the scalar fields first and the waybill list last, matching the read order in the
         * Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.batchId);
            dest.writeInt(this.deliveryTime);
            dest.writeString(this.routeName);
            dest.writeString(this.taskbillNo);
            dest.writeString(this.userName);
            dest.writeString(this.userPhone);
            dest.writeInt(this.warehouseId);
            dest.writeList(this.waybillTransports);
        }

        public TaskbillWaybillTransportBean() {
        }

        /**
         * Starts the waybill list as an empty ArrayList because readList appends into an existing
         * list rather than creating one.
         */
        protected TaskbillWaybillTransportBean(Parcel in) {
            this.batchId = in.readInt();
            this.deliveryTime = in.readInt();
            this.routeName = in.readString();
            this.taskbillNo = in.readString();
            this.userName = in.readString();
            this.userPhone = in.readString();
            this.warehouseId = in.readInt();
            this.waybillTransports = new ArrayList<WaybillTransportsBean>();
            in.readList(this.waybillTransports, WaybillTransportsBean.class.getClassLoader());
        }

        public static final Creator<TaskbillWaybillTransportBean> CREATOR = new Creator<TaskbillWaybillTransportBean>() {
            @Override
            public TaskbillWaybillTransportBean createFromParcel(Parcel source) {
                return new TaskbillWaybillTransportBean(source);
            }

            @Override
            public TaskbillWaybillTransportBean[] newArray(int size) {
                return new TaskbillWaybillTransportBean[size];
            }
        };
    }

    /**
     * A reason entry pairing a code string with a value string.
     */
    public static class TransportReasonListBean implements Parcelable {

        private String code;
        private String value;

        /**
         * Same parsing path as the outer objectFromData, yielding one reason pair.
         */
        public static TransportReasonListBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), TransportReasonListBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes code and then value; the Parcel constructor reads them in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.value);
        }

        public TransportReasonListBean() {
        }

        protected TransportReasonListBean(Parcel in) {
            this.code = in.readString();
            this.value = in.readString();
        }

        /**
         * Used by createTypedArrayList to rebuild each reason without reading a class name from
         * the Parcel.
         */
        public static final Parcelable.Creator<TransportReasonListBean> CREATOR = new Parcelable.Creator<TransportReasonListBean>() {
            @Override
            public TransportReasonListBean createFromParcel(Parcel source) {
                return new TransportReasonListBean(source);
            }

            @Override
            public TransportReasonListBean[] newArray(int size) {
                return new TransportReasonListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the groups with writeList and the reasons with writeTypedList. The constructor must
     * undo these with readList and createTypedArrayList in the same order, because the two calls
     * use different layouts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.taskbillWaybillTransport);
        dest.writeTypedList(this.transportReasonList);
    }

    /**
     * Lets Gson create an empty result before it sets the two lists.
     */
    public AddTransferListResult() {
    }

    /**
     * Fills the groups into a new ArrayList through readList, then builds the reason list from the
     * typed data with its CREATOR.
     */
    protected AddTransferListResult(Parcel in) {
        this.taskbillWaybillTransport = new ArrayList<TaskbillWaybillTransportBean>();
        in.readList(this.taskbillWaybillTransport, TaskbillWaybillTransportBean.class.getClassLoader());
        this.transportReasonList = in.createTypedArrayList(TransportReasonListBean.CREATOR);
    }

    /**
     * Entry point Android uses to rebuild a result from a Parcel, for example when it is read back
     * out of an Intent or Bundle.
     */
    public static final Parcelable.Creator<AddTransferListResult> CREATOR = new Parcelable.Creator<AddTransferListResult>() {
        @Override
        public AddTransferListResult createFromParcel(Parcel source) {
            return new AddTransferListResult(source);
        }

        @Override
        public AddTransferListResult[] newArray(int size) {
            return new AddTransferListResult[size];
        }
    };
}
