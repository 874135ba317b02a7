/*
 * Request body for submitting the handling of a rescue event. It holds the driver's phone, the
 * event id, and a list of waybills, each paired with the driver and delivery bill it moves to.
 * Unlike the other params here, nothing is filled from UserHelper, so driverPhone stays null and
 * eventId stays 0 until they are set.
 */
package com.velsatro.driver.ui.rescue.entity;

import com.velsatro.driver.base.BaseParam;

import java.util.List;

public class RescueEventSubmitParam extends BaseParam {
    /**
     * driverPhone : 司机电话
     * eventId : 事件ID
     * customerList : [{"destDriverNo":"转入配送员编号","destTaskbillNo":"配送单号","waybillNo":"区域转运单号"}]
     */

    private String driverPhone;
    private long eventId;
    private List<CustomerInfo> customerList;

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public List<CustomerInfo> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerInfo> customerList) {
        this.customerList = customerList;
    }



    /**
     * One reassignment entry: three strings, null until set, with plain getters and setters; it is
     * not Parcelable. destDriverNo and destTaskbillNo share names with the public fields on
     * RescueDetailsResult.RescueEventDetail, and waybillNo with that class's waybillNo.
     */
    public static class CustomerInfo {
        /**
         * destDriverNo : 转入配送员编号
         * destTaskbillNo : 配送单号
         * waybillNo : 区域转运单号
         */

        private String destDriverNo;
        private String destTaskbillNo;
        private String waybillNo;

        public String getDestDriverNo() {
            return destDriverNo;
        }

        public void setDestDriverNo(String destDriverNo) {
            this.destDriverNo = destDriverNo;
        }

        public String getDestTaskbillNo() {
            return destTaskbillNo;
        }

        public void setDestTaskbillNo(String destTaskbillNo) {
            this.destTaskbillNo = destTaskbillNo;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }
    }
}
