/*
 * Carries delivery entries split into a delivered list and an undelivered list, and passes them
 * between components as a Parcelable. Both lists are parceled as typed lists, deliveredList first,
 * in the same order on write and read. Each RescueEventDetail parcels six strings. Its selection
 * flag and its dest driver and dest taskbill fields are public fields that can be set in memory
 * but are not part of the parceled form.
 */
package com.velsatro.driver.ui.rescue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RescueDetailsResult implements Parcelable {
    /**
     * deliveredList : [{"address":"客户收货地址","customerName":"客户名称","expectReceiveTime":"期望送达时间",
     * "taskbillNo":"配送单号","waybillNo":"区域转运单单号"}]
     * unDeliveredList : [{"address":"客户收货地址","customerName":"客户名称","expectReceiveTime":"期望送达时间",
     * "taskbillNo":"配送单号","waybillNo":"区域转运单单号"}]
     */

    private List<RescueEventDetail> deliveredList;
    private List<RescueEventDetail> unDeliveredList;

    /**
     * Reads deliveredList before unDeliveredList to match writeToParcel. Swapping either side
     * would hand one list's entries to the other field.
     */
    protected RescueDetailsResult(Parcel in) {
        deliveredList = in.createTypedArrayList(RescueEventDetail.CREATOR);
        unDeliveredList = in.createTypedArrayList(RescueEventDetail.CREATOR);
    }

    public static final Creator<RescueDetailsResult> CREATOR = new Creator<RescueDetailsResult>() {
        @Override
        public RescueDetailsResult createFromParcel(Parcel in) {
            return new RescueDetailsResult(in);
        }

        @Override
        public RescueDetailsResult[] newArray(int size) {
            return new RescueDetailsResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 count and read back as null, so callers of the getters
        // must handle null as well as empty.
        dest.writeTypedList(deliveredList);
        dest.writeTypedList(unDeliveredList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<RescueEventDetail> getDeliveredList() {
        return deliveredList;
    }

    public void setDeliveredList(List<RescueEventDetail> deliveredList) {
        this.deliveredList = deliveredList;
    }

    public List<RescueEventDetail> getUnDeliveredList() {
        return unDeliveredList;
    }

    public void setUnDeliveredList(List<RescueEventDetail> unDeliveredList) {
        this.unDeliveredList = unDeliveredList;
    }

    /**
     * One delivery entry. The Parcel constructor and writeToParcel both use the order
     * customerName, waybillNo, address, expectReceiveTime, taskbillNo, isPromise. That order
     * differs from the field declarations, and it is the one that must stay in sync.
     */
    public static class RescueEventDetail implements Parcelable {

        protected RescueEventDetail(Parcel in) {
            customerName = in.readString();
            waybillNo = in.readString();
            address = in.readString();
            expectReceiveTime = in.readString();
            taskbillNo = in.readString();
            isPromise = in.readString();
        }

        public static final Creator<RescueEventDetail> CREATOR = new Creator<RescueEventDetail>() {
            @Override
            public RescueEventDetail createFromParcel(Parcel in) {
                return new RescueEventDetail(in);
            }

            @Override
            public RescueEventDetail[] newArray(int size) {
                return new RescueEventDetail[size];
            }
        };

        /**
         * isSelected, destDriverNo, destTaskbillNo and destDriverName are public, mutable and left
         * out of writeToParcel. An entry rebuilt from a Parcel therefore starts with isSelected
         * false and the three dest fields null.
         */
        public boolean isSelected=false;
        public String destDriverNo;
        public String destTaskbillNo;public String destDriverName;
        /**
         * customerName : 客户名称
         * waybillNo : 区域转运单
         * address : 客户收货地址
         * expectReceiveTime : 期望送达时间
         * taskbillNo : 配送单号
         * 	isPromise		整点责任标识 	Y:是  N 否
         */


        private String customerName;
        private String waybillNo;
        private String address;
        private String expectReceiveTime;
        private String taskbillNo;
        /**
         * Kept as a raw string. The field comment lists Y and N as its values, but nothing here
         * checks or converts it.
         */
        private String isPromise;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(customerName);
            dest.writeString(waybillNo);
            dest.writeString(address);
            dest.writeString(expectReceiveTime);
            dest.writeString(taskbillNo);
            dest.writeString(isPromise);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getExpectReceiveTime() {
            return expectReceiveTime;
        }

        public void setExpectReceiveTime(String expectReceiveTime) {
            this.expectReceiveTime = expectReceiveTime;
        }

        public String getTaskbillNo() {
            return taskbillNo;
        }

        public void setTaskbillNo(String taskbillNo) {
            this.taskbillNo = taskbillNo;
        }

        public String getIsPromise() {
            return isPromise;
        }

        public void setIsPromise(String isPromise) {
            this.isPromise = isPromise;
        }
    }
}
