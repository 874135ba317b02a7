/*
 * Test screen for a scanner that types a code into a text field and ends it with Enter. The key
 * listener takes the field's text and clears the field. When the text is not blank, it starts a
 * request delayed by one second. That request comes back on the main thread to show a success
 * line, refocus the field and open a dialog. The text watcher only logs each change with its raw
 * and trimmed length, which shows whether the scanner adds whitespace.
 */
package com.velsatro.driver.ui.test;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.databinding.ActivityTestScanDeviceBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.dialog.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TestScanDeviceActivity extends BaseActivity<ActivityTestScanDeviceBinding, BaseViewModel> implements TextWatcher {

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.etTestScanCode.addTextChangedListener(this);
        // When both a key-down and a key-up of Enter arrive, the first clears the field, so the
        // second finds blank text and starts nothing.
        binding.etTestScanCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.d("Test", "eventCode = " + keyCode);
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String scanCode = binding.etTestScanCode.getText().toString();
                    binding.etTestScanCode.setText("");
                    if (!TextUtils.isEmpty(scanCode.trim())) {
                        requestSomething(scanCode);
                    }
                }
                // Returning false leaves the key to the field's own default handling as well.
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_scan_device;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString();
        LogUtils.d("Test", "input = " + input + "  length = " + input.length() + " trimLength = " + input.trim().length());
    }

    private void requestSomething(String code) {
        // delay moves the emission off the caller's thread, and observeOn brings it back to the
        // main thread so the views can be changed; one second later a code "A1" shows " * A1 * "
        // followed by the success text.
        Observable.just(code).delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
            binding.tvTestScanNotify.setText(" * " + code + " * 扫码核货成功");
            binding.etTestScanCode.setText("");
            binding.etTestScanCode.requestFocus();
            showDialog(code);
        });
    }

    private void showDialog(String code) {
        DialogUtils.showSingleBtnDialog(this, code + "\n扫码核货成功", null);
    }

}
