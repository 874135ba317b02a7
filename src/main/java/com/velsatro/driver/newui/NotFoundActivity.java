/*
 * ARouter target for the 404 route path: it only sets the activity_not_found layout as its content
 * view.
 */
package com.velsatro.driver.newui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.ui.router.RouterActivityPath;

/**
 * 在App内部未注册的页面一律跳转到此页面
 */
@Route(path = RouterActivityPath.NotFound.PAGE_404)
public class NotFoundActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_found);
    }
}
