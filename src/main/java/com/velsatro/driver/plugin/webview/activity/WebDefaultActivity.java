package com.velsatro.driver.plugin.webview.activity;

import android.os.Bundle;

/**
 * 默认的h5页面，如果页面有特殊业务的请继承BaseWebViewActivity
 */
public class WebDefaultActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWebView().loadUrl(mUrl);
    }
}
