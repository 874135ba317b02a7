// Stand-in for Huawei ScanKit's HmsScan (a decoded code).
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps and parcels only the original value, while ScanKit's HmsScan also carries the scan type.
 */
public class HmsScan implements Parcelable {
    private final String mOriginalValue;

    public HmsScan(String originalValue) {
        mOriginalValue = originalValue;
    }

    public String getOriginalValue() {
        return mOriginalValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOriginalValue);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in.readString());
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
