/*
 * Holds three String fields and can be flattened into an Android Parcel and rebuilt from one
 * through CREATOR, which the platform calls to unflatten instances.
 */
package com.velsatro.driver.ui.pickup.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkOrderVo implements Parcelable {

    private String createTime;
    private String workOrderContent;
    private String workOrderNo;

    /**
     * The only constructor. It must read the Strings in the same order writeToParcel writes them,
     * or the fields come back swapped, e.g. createTime would receive workOrderContent.
     */
    protected WorkOrderVo(Parcel in) {
        createTime = in.readString();
        workOrderContent = in.readString();
        workOrderNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(workOrderContent);
        dest.writeString(workOrderNo);
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    public static final Creator<WorkOrderVo> CREATOR = new Creator<WorkOrderVo>() {
        @Override
        public WorkOrderVo createFromParcel(Parcel in) {
            return new WorkOrderVo(in);
        }

        @Override
        public WorkOrderVo[] newArray(int size) {
            return new WorkOrderVo[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getWorkOrderContent() {
        return workOrderContent;
    }

    public void setWorkOrderContent(String workOrderContent) {
        this.workOrderContent = workOrderContent;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }
}
