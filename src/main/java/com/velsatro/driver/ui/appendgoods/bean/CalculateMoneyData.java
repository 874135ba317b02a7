/*
 * Carries the amounts returned when a replenishment order's receivable money is calculated, all
 * kept as strings, and parcels them so they can be handed to the receive-money screen. Parcel
 * order is fixed as agentArMoney, freightFee, goodsMoney, malingAmount, money, paidMoney,
 * reduceAmount, and the constructor and writeToParcel must follow it.
 */
package com.velsatro.driver.ui.appendgoods.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Decs: TODO <接收金额 返回数据 实体>
 */
public class CalculateMoneyData  implements Parcelable {

    /**
     * agentArMoney : 0
     * freightFee : 10.00
     * goodsMoney : 0.00
     * malingAmount : 18.00
     * money : 18.00
     * reduceAmount : 0
     */

    public String agentArMoney;
    public String freightFee;
    public String goodsMoney;
    public String malingAmount;
    public String money;
    /**
     * paidMoney is missing from the sample payload above but is still parceled between money and
     * reduceAmount. Its position must stay the same in both methods.
     */
    public String paidMoney;
    public String reduceAmount;

    public CalculateMoneyData() {
    }

    public CalculateMoneyData(Parcel in) {
        agentArMoney = in.readString();
        freightFee = in.readString();
        goodsMoney = in.readString();
        malingAmount = in.readString();
        money = in.readString();
        paidMoney = in.readString();
        reduceAmount = in.readString();
    }

    public static final Creator<CalculateMoneyData> CREATOR = new Creator<CalculateMoneyData>() {
        @Override
        public CalculateMoneyData createFromParcel(Parcel in) {
            return new CalculateMoneyData(in);
        }

        @Override
        public CalculateMoneyData[] newArray(int size) {
            return new CalculateMoneyData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentArMoney);
        dest.writeString(freightFee);
        dest.writeString(goodsMoney);
        dest.writeString(malingAmount);
        dest.writeString(money);
        dest.writeString(paidMoney);
        dest.writeString(reduceAmount);
    }
}
