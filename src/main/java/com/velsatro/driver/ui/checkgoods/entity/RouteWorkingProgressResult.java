/*
 * Holds a scan flag and a list of SortingProgressVo entries, and moves them through an Android
 * Parcel. The constructor that reads a Parcel and writeToParcel must handle the fields in the same
 * order: isScanCode first, then confirmList.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RouteWorkingProgressResult implements Parcelable {

    protected RouteWorkingProgressResult(Parcel in) {
        isScanCode = in.readInt();
        // Each element is rebuilt with SortingProgressVo.CREATOR, and a list that writeTypedList
        // wrote as null comes back as null.
        confirmList = in.createTypedArrayList(SortingProgressVo.CREATOR);
    }

    public static final Creator<RouteWorkingProgressResult> CREATOR = new Creator<RouteWorkingProgressResult>() {
        @Override
        public RouteWorkingProgressResult createFromParcel(Parcel in) {
            return new RouteWorkingProgressResult(in);
        }

        @Override
        public RouteWorkingProgressResult[] newArray(int size) {
            return new RouteWorkingProgressResult[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isScanCode);
        dest.writeTypedList(confirmList);
    }

    private int isScanCode;
    private List<SortingProgressVo> confirmList;

    public int getIsScanCode() {
        return isScanCode;
    }

    public void setIsScanCode(int isScanCode) {
        this.isScanCode = isScanCode;
    }

    public List<SortingProgressVo> getConfirmList() {
        return confirmList;
    }

    public void setConfirmList(List<SortingProgressVo> confirmList) {
        this.confirmList = confirmList;
    }


}
