package com.velsatro.driver.newui;

import android.os.Bundle;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;

/**
 * 在App内部未注册的页面一律跳转到此页面
 */
public class NotFoundActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_found);
    }
}
