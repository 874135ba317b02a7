/*
 * Holds one replenishment goods line (goods name, detail id, weight, unit price) as strings and
 * moves it between screens through an Android Parcel. The Parcel constructor reads the four
 * strings in the same order that writeToParcel writes them, and CREATOR calls that constructor, so
 * a new field has to go into both methods at the same position.
 */
package com.velsatro.driver.ui.appendgoods.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Decs: TODO <补货商品列表bean>
 */

public class AppendGoodsItemBean implements Parcelable {
    public AppendGoodsItemBean() {
    }

    /**
     * The read order must match writeToParcel: biName, replenishItemId, replenishWeight,
     * supplyPrice. If the order differs, values silently shift into the wrong fields.
     */
    public AppendGoodsItemBean(Parcel in) {
        biName = in.readString();
        replenishItemId = in.readString();
        replenishWeight = in.readString();
        supplyPrice = in.readString();
    }

    public static final Creator<AppendGoodsItemBean> CREATOR = new Creator<AppendGoodsItemBean>() {
        @Override
        public AppendGoodsItemBean createFromParcel(Parcel in) {
            return new AppendGoodsItemBean(in);
        }

        @Override
        public AppendGoodsItemBean[] newArray(int size) {
            return new AppendGoodsItemBean[size];
        }
    };

    /**
     * biName : 商品名称
     * replenishItemId : 补货单详情id
     * replenishWeight : 补货重量
     * supplyPrice : 补货单价
     */
    public String biName;
    public String replenishItemId;
    public String replenishWeight;
    public String supplyPrice;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(biName);
        dest.writeString(replenishItemId);
        dest.writeString(replenishWeight);
        dest.writeString(supplyPrice);
    }
}
