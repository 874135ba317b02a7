/*
 * Holds one event's detail as plain string fields plus a list of handling options, and passes it
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must visit
 * the fields in the same order, with the typed HandlesBean list between remark and
 * selectedResultCode in both. CREATOR is what the platform calls to rebuild an instance, and each
 * HandlesBean in turn parcels its own two strings inside that list.
 */
package com.velsatro.driver.ui.rescue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BssEventDetailVo implements Parcelable {
    /**
     * className : 跳ui类名称
     * customerId : 顾客单号
     * customerName : 顾客名称
     * customerPhone : 顾客电话
     * eventDate : 告警日期
     * handles : [{"handleResult":"处理结果中文名称","handleResultCode":"处理结果码"},
     * {"handleResult":"处理结果中文名称","handleResultCode":"处理结果码"}]
     * orderId : 事件编号
     * remark : 事件备注
     * selectedResultCode : 选择处理结果码
     */

    private String className;
    private String customerId;
    private String customerName;
    private String customerPhone;
    private String eventDate;
    private String orderId;
    private String remark;
    private String selectedResultCode;
    private List<HandlesBean> handles;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so swapping two reads would put one string into the wrong field without any error.
     * This is the class's only constructor.
     */
    protected BssEventDetailVo(Parcel in) {
        className = in.readString();
        customerId = in.readString();
        customerName = in.readString();
        customerPhone = in.readString();
        eventDate = in.readString();
        orderId = in.readString();
        remark = in.readString();
        // createTypedArrayList reads the count that writeTypedList wrote, so a list that was null
        // when written comes back as null rather than empty.
        handles = in.createTypedArrayList(HandlesBean.CREATOR);
        selectedResultCode = in.readString();
    }

    /**
     * The platform calls this to unparcel an instance, and uses newArray when it needs an array of
     * this type.
     */
    public static final Creator<BssEventDetailVo> CREATOR = new Creator<BssEventDetailVo>() {
        @Override
        public BssEventDetailVo createFromParcel(Parcel in) {
            return new BssEventDetailVo(in);
        }

        @Override
        public BssEventDetailVo[] newArray(int size) {
            return new BssEventDetailVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeString(customerId);
        dest.writeString(customerName);
        dest.writeString(customerPhone);
        dest.writeString(eventDate);
        dest.writeString(orderId);
        dest.writeString(remark);
        // Writes a count, then each HandlesBean's own writeToParcel output, so HandlesBean's field
        // order is part of this format too.
        dest.writeTypedList(handles);
        dest.writeString(selectedResultCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<HandlesBean> getHandles() {
        return handles;
    }

    public void setHandles(List<HandlesBean> handles) {
        this.handles = handles;
    }

    public String getSelectedResultCode() {
        return selectedResultCode;
    }

    public void setSelectedResultCode(String selectedResultCode) {
        this.selectedResultCode = selectedResultCode;
    }

    /**
     * One selectable handling result, a display name paired with its code. Both constructor and
     * writeToParcel use the order handleResult, then handleResultCode.
     */
    public static class HandlesBean implements Parcelable {

        protected HandlesBean(Parcel in) {
            handleResult = in.readString();
            handleResultCode = in.readString();
        }

        public static final Creator<HandlesBean> CREATOR = new Creator<HandlesBean>() {
            @Override
            public HandlesBean createFromParcel(Parcel in) {
                return new HandlesBean(in);
            }

            @Override
            public HandlesBean[] newArray(int size) {
                return new HandlesBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(handleResult);
            dest.writeString(handleResultCode);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * handleResult : 处理结果中文名称
         * handleResultCode : 处理结果码
         */

        private String handleResult;
        private String handleResultCode;

        public String getHandleResult() {
            return handleResult;
        }

        public void setHandleResult(String handleResult) {
            this.handleResult = handleResult;
        }

        public String getHandleResultCode() {
            return handleResultCode;
        }

        public void setHandleResultCode(String handleResultCode) {
            this.handleResultCode = handleResultCode;
        }
    }
}
