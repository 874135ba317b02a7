/*
 * Opens a web cashier page to pay for a transport batch and reports back when the page closes.
 * onCreate reads the payment fields from the intent, signs them in buildParams and posts them to
 * the page. The page can close itself through a JavaScript bridge, and the back key closes it too.
 * Both paths post AliPayCallBackEvent so other screens can react.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.utils.ApiUtil;
import com.velsatro.driver.ui.delivery.event.AliPayCallBackEvent;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.legacy.activity.WebActivity;
import com.velsatro.driver.utils.TelbevikPayNative;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * @describe 支付平台
 *
 */
public class PayPlatformActivity extends WebActivity {

    private String trans_no;
    private String trans_amount;
    private String batchId;
    private String customerId;
    private String notify_topic;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideWebHead();
        // All five values are read as Strings from the intent extras, so the extras bundle must be
        // present.
        customerId  = (String) getIntent().getExtras().get("customerId");
        batchId     = (String) getIntent().getExtras().get("batchId");
        trans_no    = (String) getIntent().getExtras().get("trans_no");
        trans_amount = (String) getIntent().getExtras().get("trans_amount");
        notify_topic = (String) getIntent().getExtras().get("notify_topic");
        // The page's script reaches callNativeMethodFromJs through the name driverPayClose.
        webView.addJavascriptInterface(new jsCallBackNative(this),"driverPayClose");
        getH5ByPost("https://cashier.example//driver/index",buildParams());
    }


    private String buildParams() {
        Map args = new HashMap();
        args.put("trans_amount", trans_amount);
        args.put("batch_no", batchId);
        args.put("city_id", "" + UserHelper.getCityId());
        args.put("company_id", customerId);
        args.put("trans_no", trans_no);
        args.put("notify_topic", notify_topic);
        // Taking abs of nextInt() % 100 keeps the index between 0 and 99. The same index selects
        // the native salt and is passed to getToken along with it.
        int randNum = Math.abs((new Random()).nextInt() % 100);
        String source = TelbevikPayNative.getInstance().getSalt(randNum);
        return ApiUtil.getToken(args, source, randNum);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Finishes the screen and posts the close event here rather than passing the back key
            // to the base class.
            finish();
            EventBusUtils.getEventBus().post(new AliPayCallBackEvent());
            return false;
        }
        return super.onKeyDown(keyCode,event);
    }


    /**
     * 网页调用,关闭支付页
     */
    public class jsCallBackNative {
        private Context context;

        public jsCallBackNative(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void callNativeMethodFromJs() {
            LogUtils.e("11111111");
            finish();
            EventBusUtils.getEventBus().post(new AliPayCallBackEvent());
        }
    }



}
