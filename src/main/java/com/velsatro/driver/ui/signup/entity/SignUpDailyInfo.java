/*
 * Models one day of a driver's enrolment: its date, an overall integer status, and a list of
 * per-batch entries, each with an id, a name and a string status code. The int constants are the
 * values status is compared against, and the per-batch string codes use the same numbers as text.
 * Both classes are Parcelable, so a day and its batch list can be passed between Android
 * components. Field order is fixed by the write and read methods.
 */
package com.velsatro.driver.ui.signup.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velsatro.driver.common.utils.TimeUtils;

import java.util.List;

/**
 * 司机报名批次信息
 */
public class SignUpDailyInfo implements Parcelable {

    /*
     * 10140001:"未提交", 10140002:"已休假", 10140003:"出班", 10140004:"请假审批中", 10140005:"旷工"
     * */
    public static final int SIGN_UP_STATUS_UNCOMMIT = 10140001;
    public static final int SIGN_UP_STATUS_REST = 10140002;
    public static final int SIGN_UP_STATUS_WORK = 10140003;
    public static final int SIGN_UP_STATUS_UPLOADING = 10140004;
    public static final int SIGN_UP_STATUS_FORGET = 10140005;

    /**
     * Passed to TimeUtils for both the week name and the formatted date, so getWeek and getDate
     * are derived rather than stored.
     */
    private long enrollDate;

    private List<EnrollStatusInfosBean> enrollStatusInfos;
    /**
     * Compared against the SIGN_UP_STATUS_ constants in SignUpListAdapter to choose the label for
     * the day.
     */
    private int status;

    public SignUpDailyInfo() {
    }

    public String getWeek() {
        return TimeUtils.getWeek(enrollDate);
    }

    public String getDate() {
        return TimeUtils.formatDate(enrollDate);
    }


    public long getEnrollDate() {
        return enrollDate;
    }

    public void setEnrollDate(long enrollDate) {
        this.enrollDate = enrollDate;
    }

    public List<EnrollStatusInfosBean> getEnrollStatusInfos() {
        return enrollStatusInfos;
    }

    public void setEnrollStatusInfos(List<EnrollStatusInfosBean> enrollStatusInfos) {
        this.enrollStatusInfos = enrollStatusInfos;
    }


    public static class EnrollStatusInfosBean implements Parcelable {

        private int batchId;
        private String batchName;
        /**
         * Held as a string, unlike the day status. isActive and BottomBatchListAdapter compare it
         * with the text form of the work and rest codes.
         */
        private String enrollStatus;

        /**
         * Reads fields in the same order writeToParcel writes them: batchId, then batchName, then
         * enrollStatus.
         */
        protected EnrollStatusInfosBean(Parcel in) {
            batchId = in.readInt();
            batchName = in.readString();
            enrollStatus = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(batchId);
            dest.writeString(batchName);
            dest.writeString(enrollStatus);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<EnrollStatusInfosBean> CREATOR = new Creator<EnrollStatusInfosBean>() {
            @Override
            public EnrollStatusInfosBean createFromParcel(Parcel in) {
                return new EnrollStatusInfosBean(in);
            }

            @Override
            public EnrollStatusInfosBean[] newArray(int size) {
                return new EnrollStatusInfosBean[size];
            }
        };

        public EnrollStatusInfosBean() {

        }

        public int getBatchId() {
            return batchId;
        }

        public void setBatchId(int batchId) {
            this.batchId = batchId;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getEnrollStatus() {
            return enrollStatus;
        }

        public void setEnrollStatus(String enrollStatus) {
            this.enrollStatus = enrollStatus;
        }

        //是否报名上班
        public boolean isActive() {
            // Calling equals on the literal makes a null enrollStatus return false instead of
            // throwing.
            return "10140003".equals(enrollStatus);
        }

    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The protected Parcel constructor reads these back in this exact order, so changing one
        // side without the other corrupts the restored object.
        dest.writeLong(this.enrollDate);
        dest.writeInt(this.status);
        dest.writeTypedList(this.enrollStatusInfos);
    }

    protected SignUpDailyInfo(Parcel in) {
        this.enrollDate = in.readLong();
        this.status = in.readInt();
        // A null list written by writeTypedList comes back as null here, and the list elements are
        // rebuilt through EnrollStatusInfosBean.CREATOR.
        this.enrollStatusInfos = in.createTypedArrayList(EnrollStatusInfosBean.CREATOR);
    }

    public static final Creator<SignUpDailyInfo> CREATOR = new Creator<SignUpDailyInfo>() {
        @Override
        public SignUpDailyInfo createFromParcel(Parcel source) {
            return new SignUpDailyInfo(source);
        }

        @Override
        public SignUpDailyInfo[] newArray(int size) {
            return new SignUpDailyInfo[size];
        }
    };
}
