/*
 * Minimal web page screen: it loads the url extra with JavaScript enabled, keeps navigation inside
 * the view through a plain WebViewClient, and forwards activity results to its chrome client.
 */
package com.telbevik.loginlibrary.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telbevik.loginlibrary.widgets.BaseWebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * SDK 内网页（协议、遇到问题），extra：url
 */
public class MCWebViewActivity extends AppCompatActivity {
    private BaseWebChromeClient mChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Held as a field so onActivityResult forwards results to the same client instance that
        // the WebView uses.
        mChromeClient = new BaseWebChromeClient(this);
        webView.setWebChromeClient(mChromeClient);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mChromeClient.onActivityResult(requestCode, resultCode, data);
    }
}
