/*
 * Carries a share-verification payload (a page URL, a company name and a list of SsuInfoResult
 * items) and lets it cross Android component boundaries as a Parcelable. A Parcel holds no field
 * names, so writeToParcel and the Parcel constructor must handle the fields in the same order.
 * CREATOR is the entry point Android uses to rebuild instances.
 */
package com.velsatro.driver.ui.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EDMShareVerifyResult implements Parcelable {

    private String h5_url;
    private String company_name;
    private List<SsuInfoResult> ssu_info;

    public EDMShareVerifyResult(){}
    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public List<SsuInfoResult> getSsu_info() {
        return ssu_info;
    }

    public void setSsu_info(List<SsuInfoResult> ssu_info) {
        this.ssu_info = ssu_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.h5_url);
        dest.writeString(this.company_name);
        // Each list element is written as a Parcelable value, which is why the reading side passes
        // SsuInfoResult's class loader so its CREATOR can be found.
        dest.writeList(this.ssu_info);
    }

    protected EDMShareVerifyResult(Parcel in) {
        this.h5_url = in.readString();
        this.company_name = in.readString();
        // readList appends into an existing list, so a fresh ArrayList is created first.
        this.ssu_info = new ArrayList<>();
        in.readList(this.ssu_info, SsuInfoResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<EDMShareVerifyResult> CREATOR = new Parcelable.Creator<EDMShareVerifyResult>() {
        @Override
        public EDMShareVerifyResult createFromParcel(Parcel source) {
            return new EDMShareVerifyResult(source);
        }

        @Override
        public EDMShareVerifyResult[] newArray(int size) {
            return new EDMShareVerifyResult[size];
        }
    };
}
