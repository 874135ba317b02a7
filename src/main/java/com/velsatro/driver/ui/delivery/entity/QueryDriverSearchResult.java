/*
 * Holds one driver search hit: a task bill number and a user name, number and phone, all strings.
 * objectFromData parses JSON text, takes the value under the given key and maps it with Gson,
 * returning null when the outer JSON cannot be read. The class is Parcelable and writes the four
 * strings in a fixed order that the Parcel constructor reads back, so a result can be handed
 * between Android components.
 */
package com.velsatro.driver.ui.delivery.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 司机搜索
 **/
public class QueryDriverSearchResult implements Parcelable {
    /**
     * taskbillNo : C201902271315107363
     */

    private String taskbillNo;
    private String userName;
    private String userNo;
    private String userPhone;

    /**
     * A missing key or malformed outer JSON yields null after the trace is printed, so check the
     * result before use; Gson errors are not caught.
     */
    public static QueryDriverSearchResult objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), QueryDriverSearchResult.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskbillNo);
        dest.writeString(this.userName);
        dest.writeString(this.userNo);
        dest.writeString(this.userPhone);
    }

    /**
     * Kept because declaring the Parcel constructor hides the implicit no-argument one; Gson and
     * callers create empty instances through it.
     */
    public QueryDriverSearchResult() {
    }

    protected QueryDriverSearchResult(Parcel in) {
        this.taskbillNo = in.readString();
        this.userName = in.readString();
        this.userNo = in.readString();
        this.userPhone = in.readString();
    }

    /**
     * Android finds this CREATOR by name when unparceling; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<QueryDriverSearchResult> CREATOR = new Parcelable.Creator<QueryDriverSearchResult>() {
        @Override
        public QueryDriverSearchResult createFromParcel(Parcel source) {
            return new QueryDriverSearchResult(source);
        }

        @Override
        public QueryDriverSearchResult[] newArray(int size) {
            return new QueryDriverSearchResult[size];
        }
    };
}
