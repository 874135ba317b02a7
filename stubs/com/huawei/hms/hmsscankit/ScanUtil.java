// Stand-in for Huawei ScanKit's ScanUtil: its default scan screen needs a camera, which this host has not, so
// startScan opens nothing and answers an error; a scan result reaches the caller as an HmsScan under RESULT.
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";
    public static final int ERROR_NO_CAMERA = -1;

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return ERROR_NO_CAMERA;
    }
}
