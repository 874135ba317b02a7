// Stand-in for Huawei ScanKit's HmsScan (a decoded code).
package com.huawei.hms.ml.scan;

public class HmsScan {
    private final String mOriginalValue;

    public HmsScan(String originalValue) {
        mOriginalValue = originalValue;
    }

    public String getOriginalValue() {
        return mOriginalValue;
    }
}
