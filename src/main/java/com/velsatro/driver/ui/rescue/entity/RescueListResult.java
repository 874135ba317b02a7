/*
 * Groups rescue events into three lists (already processed, untreated and upgraded) and passes
 * them between components as a Parcelable. The three typed lists are written and read in that
 * order, and each RescueEvent parcels nine strings in declaration order. Every event field is kept
 * as a string, including eventId, the coordinates and upgradeTime. getUpgradeTimeStr is the one
 * place that converts a value: it parses upgradeTime as a long and hands it to TimeUtils for
 * display.
 */
package com.velsatro.driver.ui.rescue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velsatro.driver.common.utils.TimeUtils;

import java.util.List;

public class RescueListResult implements Parcelable {


    /**
     * alreadyProcessList : ["救援事件集合"]
     * untreatedList : ["救援事件集合"]
     * upgradedList : 升级的救援事件
     */

    private List<RescueEvent> alreadyProcessList;
    private List<RescueEvent> untreatedList;
    private List<RescueEvent> upgradedList;

    /**
     * The read order alreadyProcessList, untreatedList, upgradedList must stay identical to
     * writeToParcel. The Parcel carries no names, so a swap would move events into the wrong
     * group.
     */
    protected RescueListResult(Parcel in) {
        alreadyProcessList = in.createTypedArrayList(RescueEvent.CREATOR);
        untreatedList = in.createTypedArrayList(RescueEvent.CREATOR);
        upgradedList = in.createTypedArrayList(RescueEvent.CREATOR);
    }

    public static final Creator<RescueListResult> CREATOR = new Creator<RescueListResult>() {
        @Override
        public RescueListResult createFromParcel(Parcel in) {
            return new RescueListResult(in);
        }

        @Override
        public RescueListResult[] newArray(int size) {
            return new RescueListResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 count and read back as null, so each getter can return
        // null after a round trip as well as before any set.
        dest.writeTypedList(alreadyProcessList);
        dest.writeTypedList(untreatedList);
        dest.writeTypedList(upgradedList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<RescueEvent> getAlreadyProcessList() {
        return alreadyProcessList;
    }

    public void setAlreadyProcessList(List<RescueEvent> alreadyProcessList) {
        this.alreadyProcessList = alreadyProcessList;
    }

    public List<RescueEvent> getUntreatedList() {
        return untreatedList;
    }

    public void setUntreatedList(List<RescueEvent> untreatedList) {
        this.untreatedList = untreatedList;
    }

    public List<RescueEvent> getUpgradedList() {
        return upgradedList;
    }

    public void setUpgradedList(List<RescueEvent> upgradedList) {
        this.upgradedList = upgradedList;
    }

    /**
     * 救援事件集合
     */
    public static class RescueEvent implements Parcelable {

        /**
         * Nine reads in declaration order, driverName through upgradeTime, matching writeToParcel
         * one for one. A field added on one side must be added at the same position on the other.
         */
        protected RescueEvent(Parcel in) {
            driverName = in.readString();
            driverPhone = in.readString();
            eventId = in.readString();
            eventKey = in.readString();
            eventLevel = in.readString();
            lat = in.readString();
            lng = in.readString();
            taskbillNo = in.readString();
            upgradeTime = in.readString();
        }

        public static final Creator<RescueEvent> CREATOR = new Creator<RescueEvent>() {
            @Override
            public RescueEvent createFromParcel(Parcel in) {
                return new RescueEvent(in);
            }

            @Override
            public RescueEvent[] newArray(int size) {
                return new RescueEvent[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(driverName);
            dest.writeString(driverPhone);
            dest.writeString(eventId);
            dest.writeString(eventKey);
            dest.writeString(eventLevel);
            dest.writeString(lat);
            dest.writeString(lng);
            dest.writeString(taskbillNo);
            dest.writeString(upgradeTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * driverName : 司机名称
         * driverPhone : 司机电话
         * eventId : 事件ID
         * eventKey : 告警KEY
         * eventLevel : 告警简称 包含：丢、低、高、油、机、瘫、阻、…
         * lat : 纬度
         * lng : 经度
         * taskbillNo : 配送单号
         * upgradeTime : 升级时间
         */

        private String driverName;
        private String driverPhone;
        private String eventId;
        private String eventKey;
        private String eventLevel;
        /**
         * lat and lng are strings, and nothing here parses or range-checks them before they are
         * used as coordinates.
         */
        private String lat;
        private String lng;
        private String taskbillNo;
        private String upgradeTime;

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getEventKey() {
            return eventKey;
        }

        public void setEventKey(String eventKey) {
            this.eventKey = eventKey;
        }

        public String getEventLevel() {
            return eventLevel;
        }

        public void setEventLevel(String eventLevel) {
            this.eventLevel = eventLevel;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getTaskbillNo() {
            return taskbillNo;
        }

        public void setTaskbillNo(String taskbillNo) {
            this.taskbillNo = taskbillNo;
        }


        /**
         * Returns the raw string as received; getUpgradeTimeStr gives the formatted form.
         */
        public String getUpgradeTime() {
            return upgradeTime;
        }
        public String getUpgradeTimeStr() {
            try {
                // Long.parseLong throws NumberFormatException for null, empty or non-numeric text
                // such as "12:30", and all of those cases end in the catch below.
                return TimeUtils.getTodayDate(Long.parseLong(upgradeTime));
            } catch (NumberFormatException e) {
                // The failure is only logged through printStackTrace and the method returns an
                // empty string, so a display gets a blank time instead of an exception.
                e.printStackTrace();
                return "";
            }
        }

        public void setUpgradeTime(String upgradeTime) {
            this.upgradeTime = upgradeTime;
        }


    }



}
