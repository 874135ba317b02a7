/*
 * Holds one item of EDMShareVerifyResult's ssu_info list: a name, image references and prices, all
 * as strings. It is Parcelable so that list can be written and rebuilt inside its parent's parcel.
 */
package com.velsatro.driver.ui.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SsuInfoResult implements Parcelable {

    /**
     *  "dm_price_img_basemap": "白色空白衬底大图",
     "name": "白梨",
     "total_price": "5.00",
     "original_price": "10.00",
     "price_unit": "份"
     */

    private String name;
    private String img_url;
    /**
     * Prices stay as text such as 5.00 and 10.00; no arithmetic or formatting happens here.
     */
    private String total_price;
    private String original_price;
    private String price_unit;
    /**
     * Not in the sample above; like every field, it is parcelled in its fixed place between
     * price_unit and dm_price_img_basemap.
     */
    private String total_format;
    private String dm_price_img_basemap;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public String getTotal_format() {
        return total_format;
    }

    public void setTotal_format(String total_format) {
        this.total_format = total_format;
    }

    public String getDm_price_img_basemap() {
        return dm_price_img_basemap;
    }

    public void setDm_price_img_basemap(String dm_price_img_basemap) {
        this.dm_price_img_basemap = dm_price_img_basemap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings in a fixed order; the Parcel constructor must read them in the same
        // sequence, or values land in the wrong fields.
        dest.writeString(this.name);
        dest.writeString(this.img_url);
        dest.writeString(this.total_price);
        dest.writeString(this.original_price);
        dest.writeString(this.price_unit);
        dest.writeString(this.total_format);
        dest.writeString(this.dm_price_img_basemap);
    }

    public SsuInfoResult() {
    }

    /**
     * Reached through CREATOR when EDMShareVerifyResult reads its list with this class's loader.
     */
    protected SsuInfoResult(Parcel in) {
        this.name = in.readString();
        this.img_url = in.readString();
        this.total_price = in.readString();
        this.original_price = in.readString();
        this.price_unit = in.readString();
        this.total_format = in.readString();
        this.dm_price_img_basemap = in.readString();
    }

    /**
     * Parcel looks up this public static field by the name CREATOR to rebuild items; newArray only
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<SsuInfoResult> CREATOR = new Parcelable.Creator<SsuInfoResult>() {
        @Override
        public SsuInfoResult createFromParcel(Parcel source) {
            return new SsuInfoResult(source);
        }

        @Override
        public SsuInfoResult[] newArray(int size) {
            return new SsuInfoResult[size];
        }
    };
}
