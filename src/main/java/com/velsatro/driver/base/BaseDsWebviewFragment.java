/*
 * Base web fragment that, once its view exists, attaches a JS call object to whichever web view
 * getWebViewType selects and then loads the page. The same Handler is handed to those JS objects,
 * and messages with the three HANDLER_MESSAGE codes are turned here into go-back, URL loading and
 * title bar show/hide calls on the parent fragment. setBarBg colours the status bar from a pixel
 * of the rendered page, and onDestroy tears the JS objects down.
 */
package com.velsatro.driver.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.bitmap.BitmapUtil;
import com.velsatro.driver.plugin.webview.jscall.DSJsCallApi;
import com.velsatro.driver.plugin.webview.jscall.MCJsCallApi;
import com.velsatro.driver.ui.internal.StatusBarUtil;

/**
 * @description 公用BaseWebFragment
 **/
public abstract class BaseDsWebviewFragment extends BaseWebFragment {
    /**
     * handler执行weviebackpress操作
     */
    public static final int HANDLER_MESSAGE_WEBVIEW_GOBACK = 10001;
    /**
     * handler执行加载url操作
     */
    public static final int HANDLER_MESSAGE_WEBVIEW_LOADURL = 10002;
    /**
     * handler执行web标题栏是否显示
     */
    public static final int HANDLER_MESSAGE_WEBVIEW_TITLE_ISSHOW = 10003;
    /**
     * Bundle key whose value "1" shows the title bar; any other value, including none, hides it.
     */
    public static final String EXTRA_WEBVIEW_TITLE_ISSHOW = "extra_webview_title_isshow";
    public static final String EXTRA_WEBVIEW_TITLE_CONTENT = "extra_webview_title_content";

    private MCJsCallApi mcJsCallApi;
    private DSJsCallApi dsJsCallApi;
    /**
     * Waits 300 ms so the page has time to draw, snapshots the web view, and uses the pixel at
     * x=8, y=30 as the status bar colour; the hex value is logged.
     */
    public void setBarBg(){
        /**
         * 页面获取背景色值
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                try {
                    bmp = BitmapUtil.getBitmapFromView(getWebView());
                    if (bmp != null) {
                        int color = bmp.getPixel(8, 30);
                        String stColor = Integer.toHexString(color).toUpperCase();
                        LogUtils.i("BaseWebViewActivity", "【颜色值】 " + "#" + Integer.toHexString(color).toUpperCase());
                        if (stColor != null){
                            StatusBarUtil.setColor(getActivity(), color,0);
                        }else {
                            StatusBarUtil.setColor(getActivity(), getResources().getColor(com.velsatro.driver.R.color.primary_color),0);
                        }
                    }
                } catch (Exception e) {
                } catch (OutOfMemoryError e) {
                } finally {
                    if (bmp != null) {
                        bmp.recycle();
                    }
                }
            }
        }, 300);

    }

    /**
     * Handles the message codes declared above before the normal dispatch runs; unknown codes fall
     * through to super only.
     */
    private Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what){
                case HANDLER_MESSAGE_WEBVIEW_GOBACK:
                    goback();
                    break;
                case HANDLER_MESSAGE_WEBVIEW_LOADURL:
                    if(null != bundle){
                        // The URL is read under the key "extra_webview_url", and a null or empty
                        // URL is ignored.
                        String url = bundle.getString("extra_webview_url");
                        if(!TextUtils.isEmpty(url)){
                            loadUrl(url);
                        }
                    }
                    break;
                case HANDLER_MESSAGE_WEBVIEW_TITLE_ISSHOW:
                    if(null != bundle){
                        String isShow = bundle.getString(EXTRA_WEBVIEW_TITLE_ISSHOW);
                        String content = bundle.getString(EXTRA_WEBVIEW_TITLE_CONTENT);
                        isTitleShow(isShow,content);
                    }
                    break;
            }
            super.dispatchMessage(msg);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // JS objects are added before loadUrl so they are already attached when the page starts
        // loading.
        addJsObject();
        loadUrl();
    }

    /**
     * 添加js对象
     */
    private void addJsObject() {
        mcJsCallApi = new MCJsCallApi(getContext(),handler);
        // Exactly one bridge is attached: the MC object to mcWebView for MCWEBVIEW_TYPE, otherwise
        // the DS object to dWebView.
        if(getWebViewType() == MCWEBVIEW_TYPE) {
            mcJsCallApi = new MCJsCallApi(getContext(),handler);
            mcWebView.addJavascriptObject(mcJsCallApi, null);
        } else {
            dsJsCallApi = new DSJsCallApi(getContext(),handler);
            dWebView.addJavascriptObject(dsJsCallApi, null);
        }
    }

    /**
     * Only the string "1" shows the title layout; the content argument is not used here.
     */
    private void isTitleShow(String isShow,String content){
        if("1".equals(isShow)){
            showTitleLayout();
        }else {
            hideTitleLayout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both bridge objects are destroyed and released if they were created.
        if (mcJsCallApi != null) {
            mcJsCallApi.destory();
            mcJsCallApi = null;
        }
        if (dsJsCallApi != null){
            dsJsCallApi.destory();
            dsJsCallApi = null;
        }
    }
}
