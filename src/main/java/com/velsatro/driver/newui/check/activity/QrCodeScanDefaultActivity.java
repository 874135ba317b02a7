/*
 * Scan screen that takes its scanning behaviour from BaseQRCodeScanActivity and only reacts to a
 * decoded result by showing it in a short toast.
 */
package com.velsatro.driver.newui.check.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ToastUtils;

public class QrCodeScanDefaultActivity extends BaseQRCodeScanActivity {


    /**
     * Starts the screen with no extras, so nothing from the caller reaches the scan page.
     */
    public static void goFrom(Context activity, String title) {
        Intent intent = new Intent(activity, QrCodeScanDefaultActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_activity_default_scan;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void onScanResult(String result) {
        ToastUtils.showShortToastSafe("result = " + result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
