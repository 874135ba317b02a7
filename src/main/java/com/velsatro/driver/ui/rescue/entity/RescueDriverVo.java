/*
 * Describes one candidate rescue driver as strings and parcels them as six strings, in a fixed
 * order shared by the Parcel constructor and writeToParcel. getKmDistance treats the stored
 * distance as metres and turns it into a kilometre string for display.
 */
package com.velsatro.driver.ui.rescue.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 救援司机信息
 */
public class RescueDriverVo implements Parcelable {

    /**
     * Reads in the order taskbillNo, distance, userName, userNo, userPhone, waybillCount, matching
     * writeToParcel. Note that userName comes before userNo here, although the declarations list
     * them the other way round.
     */
    protected RescueDriverVo(Parcel in) {
        taskbillNo = in.readString();
        distance = in.readString();
        userName = in.readString();
        userNo = in.readString();
        userPhone = in.readString();
        waybillCount = in.readString();
    }

    public static final Creator<RescueDriverVo> CREATOR = new Creator<RescueDriverVo>() {
        @Override
        public RescueDriverVo createFromParcel(Parcel in) {
            return new RescueDriverVo(in);
        }

        @Override
        public RescueDriverVo[] newArray(int size) {
            return new RescueDriverVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskbillNo);
        dest.writeString(distance);
        dest.writeString(userName);
        dest.writeString(userNo);
        dest.writeString(userPhone);
        dest.writeString(waybillCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public no-argument constructor for building instances in code; all fields start null.
     */
    public RescueDriverVo(){}

    /**
     * taskbillNo : 配送单号
     * distance : 距离
     * userNo : 配送员编号
     * userName : 配送员名称
     * userPhone : 配送员电话
     * waybillCount : 运单数量
     */
    private String taskbillNo;
    private String distance;
    private String userNo;
    private String userName;
    private String userPhone;
    private String waybillCount;

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * 获取千米的距离
     */
    public  String getKmDistance() {
        // A null or empty distance yields an empty string rather than "0".
        if(TextUtils.isEmpty(distance)){
            return "";
        }
      // Divides by 1000 at scale 2 with half-up rounding, then goes through float, which drops
      // trailing zeros. So "1234" gives 1.23, "1235" gives 1.24, and "1500" gives 1.50 and then
      // "1.5". A non-numeric string makes the BigDecimal constructor throw NumberFormatException,
      // which is not caught here.
      return  ""+new BigDecimal(distance).divide(new BigDecimal(1000),2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getWaybillCount() {
        return waybillCount;
    }

    public void setWaybillCount(String waybillCount) {
        this.waybillCount = waybillCount;
    }
}
