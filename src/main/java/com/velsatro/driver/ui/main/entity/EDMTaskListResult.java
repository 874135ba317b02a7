/*
 * Holds one task-list entry as seven string fields, including its dates and company block, and
 * makes it Parcelable by writing and reading those strings in one fixed order.
 */
package com.velsatro.driver.ui.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EDMTaskListResult implements Parcelable {

    /**
     * shareNumber : 111
     * dmCompanyId : 1892423
     * name : 测试公司1
     * startTime : 2018-11-05
     * dmId : 2
     * endTime : 2018-11-05
     * companyData : {"companyId": "4580804", "companyName": "测试公司1"}
     */

    private String shareNumber;
    private String dmCompanyId;
    private String name;
    /**
     * Dates arrive as text such as 2018-11-05 and are never parsed by this class.
     */
    private String startTime;
    private String dmId;
    private String endTime;
    /**
     * Kept as a raw String; the JSON object shown in the note above is not parsed here.
     */
    private String companyData;

    public String getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(String shareNumber) {
        this.shareNumber = shareNumber;
    }

    public String getDmCompanyId() {
        return dmCompanyId;
    }

    public void setDmCompanyId(String dmCompanyId) {
        this.dmCompanyId = dmCompanyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDmId() {
        return dmId;
    }

    public void setDmId(String dmId) {
        this.dmId = dmId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCompanyData() {
        return companyData;
    }

    public void setCompanyData(String companyData) {
        this.companyData = companyData;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is shareNumber, dmCompanyId, name, startTime, dmId, endTime,
        // companyData. The Parcel constructor reads in exactly this order, so adding a field means
        // changing both places at the same position.
        dest.writeString(this.shareNumber);
        dest.writeString(this.dmCompanyId);
        dest.writeString(this.name);
        dest.writeString(this.startTime);
        dest.writeString(this.dmId);
        dest.writeString(this.endTime);
        dest.writeString(this.companyData);
    }

    /**
     * Leaves every field null until the setters run.
     */
    public EDMTaskListResult() {
    }

    /**
     * A field that was null when written with writeString comes back as null here.
     */
    protected EDMTaskListResult(Parcel in) {
        this.shareNumber = in.readString();
        this.dmCompanyId = in.readString();
        this.name = in.readString();
        this.startTime = in.readString();
        this.dmId = in.readString();
        this.endTime = in.readString();
        this.companyData = in.readString();
    }

    /**
     * createFromParcel rebuilds an instance through the Parcel constructor; newArray only
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<EDMTaskListResult> CREATOR = new Parcelable.Creator<EDMTaskListResult>() {
        @Override
        public EDMTaskListResult createFromParcel(Parcel source) {
            return new EDMTaskListResult(source);
        }

        @Override
        public EDMTaskListResult[] newArray(int size) {
            return new EDMTaskListResult[size];
        }
    };
}
