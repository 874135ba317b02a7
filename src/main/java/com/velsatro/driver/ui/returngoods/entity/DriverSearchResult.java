/*
 * Driver match from a search. It is Parcelable so it can travel in an Intent or Bundle, and its
 * three strings are written and read in the same order.
 */
package com.velsatro.driver.ui.returngoods.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 司机搜索结果
 */
public class DriverSearchResult implements Parcelable {

    private String userNo;
    private String userName;
    private String userPhone;

    public String getUserNo() {
        return userNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor (userNo, userName,
        // userPhone); swapping either side silently swaps the values.
        dest.writeString(this.userNo);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
    }

    /**
     * Reached through CREATOR; there is no public constructor, so instances come only from
     * deserialization or unparceling.
     */
    protected DriverSearchResult(Parcel in) {
        this.userNo = in.readString();
        this.userName = in.readString();
        this.userPhone = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<DriverSearchResult> CREATOR = new Parcelable.Creator<DriverSearchResult>() {
        @Override
        public DriverSearchResult createFromParcel(Parcel source) {
            return new DriverSearchResult(source);
        }

        @Override
        public DriverSearchResult[] newArray(int size) {
            return new DriverSearchResult[size];
        }
    };
}
