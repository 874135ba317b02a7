/*
 * The default H5 screen at its router path: after the base class setup in super.onCreate, it loads
 * the URL from the launch extras.
 */
package com.velsatro.driver.plugin.webview.activity;

import android.os.Bundle;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.velsatro.driver.ui.router.RouterActivityPath;

/**
 * 默认的h5页面，如果页面有特殊业务的请继承BaseWebViewActivity
 */
@Route(path = RouterActivityPath.WebView.PAGER_WEB_DEFAULT)
public class WebDefaultActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWebView().loadUrl(mUrl);
    }
}
