/*
 * Starts ScanKit's default scan screen with request code 1. In the caller's onActivityResult it
 * takes the HmsScan from the result intent and returns its original text.
 */
package com.zalrelin.driver.scankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

/**
 * 打开 ScanKit 的默认扫码页面，在 onActivityResult 里取出扫码结果
 */
public class McScanHelper {

    public static final int REQUEST_CODE_SCAN = 1;

    /**
     * 结果在 onActivityResult 里按 requestCode 1 返回；options 为 null 时识别全部码制
     */
    public static void openDefaultScanActivity(Activity activity) {
        ScanUtil.startScan(activity, REQUEST_CODE_SCAN, null);
    }

    /**
     * 扫码结果的原始内容，没有结果时返回 null
     */
    public static String onActivityResult(Intent data) {
        // Null data and a missing scan extra both yield null.
        if (data == null) {
            return null;
        }
        HmsScan scan = data.getParcelableExtra(ScanUtil.RESULT);
        return scan == null ? null : scan.getOriginalValue();
    }
}
