/*
 * Test screen that opens one web page in a WebView with JavaScript, zoom, caching and content
 * debugging turned on. onCreate configures the view before loading anything, then builds the
 * address: the page address set in the class, moved to another scheme, host and port when the
 * driver.backend system property names one.
 */
package com.velsatro.driver.ui.test;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velsatro.driver.R;

import okhttp3.HttpUrl;

public class TestWebViewActivity extends Activity {

    private WebView mWebView;
    String url = "http://192.168.65.192:8080/#/replenishment/SelectReplenishmentCategory";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_webview);
        mWebView = findViewById(R.id.web_view);
        initWebView();
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
        }
        url = "http://192.168.65.192:8080/#/replenishment/SelectReplenishmentCategory";
        // HttpUrl.get throws IllegalArgumentException when the property is not a well-formed http
        // or https URL.
        HttpUrl to = System.getProperty("driver.backend") == null ? null : HttpUrl.get(System.getProperty("driver.backend")); // 设置 driver.backend 时开发机地址换成本机
        // Only scheme, host and port are swapped, so path and fragment stay; a backend on port
        // 9000 loads the same #/replenishment route from that host on port 9000.
        mWebView.loadUrl(to == null ? url : HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString());
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();

        //允许JavaScript执行 
        settings.setJavaScriptEnabled(true);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放

        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小

        settings.setSupportZoom(true);//设置是否支持缩放(也支持双击缩放)

        settings.setBuiltInZoomControls(true);//设置是否使用内置的缩放机制

        settings.setDisplayZoomControls(false);//设置是否使用缩放工具

        // Fixing text zoom at 100 keeps page text at its CSS size whatever the system font scale
        // is.
        settings.setTextZoom(100);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局

        settings.supportMultipleWindows(); //多窗口

        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存，没有缓存时从网络加载

        settings.setAllowFileAccess(true); //设置可以访问文件

        settings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点

        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口

        settings.setLoadsImagesAutomatically(true); //支持自动加载图片

//设置编码格式
        settings.setDefaultTextEncodingName("utf-8");

        settings.setStandardFontFamily("");
        settings.setDefaultFontSize(20);
        settings.setMinimumFontSize(12);
        // setWebContentsDebuggingEnabled exists from API 19 and applies to every WebView in the
        // app's process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

}
