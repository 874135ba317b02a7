/*
 * Opens a payment web page for the driver with a signed query string, and passes payment requests
 * from the page to the native payment utility. The page calls newRecharge on the JS interface. For
 * pay type 1 the activity keeps the callback name the page sent and starts the payment. The
 * payment result comes back as a "com.wxpay" broadcast, and the receiver calls that JavaScript
 * function with "success" or "cancel". The receiver is registered in onCreate and unregistered in
 * onDestroy, so those two calls must stay paired.
 */
package com.velsatro.driver.ui.legacy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;

import androidx.core.content.ContextCompat;

import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DigestUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.utils.TelbevikNative;
import com.velsatro.driver.utils.WXPayUtils;

import java.util.Random;

/**
 * des:   财务交款
 */
public class FinancialPaymentActivity extends WebActivity {

    /**
     * Intent extra with the delivery time in milliseconds. When it is absent, onCreate falls back
     * to the current time, so the page is asked for today's date.
     */
    public static final String EXTRA_PAYMENT_DELIVER_TIME = "extra_payment_deliver_time";

    /**
     * Name of the JavaScript function the page gave with the last pay-type-1 request. The
     * broadcast receiver calls it with the payment outcome.
     */
    private String resultName;
    private long deliverTime;
    private MyReservice reservice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("财务交款");
        deliverTime = getIntent().getLongExtra(EXTRA_PAYMENT_DELIVER_TIME, System.currentTimeMillis());
        getH5ByGet("https://driver-h5.example//driverReceiveMoney/index", buildParams());
        webView.setWebChromeClient(new WebChromeClient());
        WebActivity.JsInterface lInterface = new WebActivity.JsInterface() {

            @Override
            @JavascriptInterface
            public void newRecharge(int payType, final String data, final String result) {
                LogUtils.d("微信测试new:" + payType + " " + data + " " + result);
                // Only pay type 1 starts a payment; any other type is just logged.
                if (payType == 1) {
                    // Stored before the payment starts, so it is already set when the result
                    // broadcast arrives.
                    resultName = result;
                    WXPayUtils.getWxPayUtils().wxPay(FinancialPaymentActivity.this, data);
                }
            }

            @Override
            public void back() {

            }

            @Override
            public void callNativeMethodFromJs() {

            }
        };
        addJavascriptInterface(lInterface, "driverPayClose");

        findViewById(R.id.rl_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FinancialPaymentActivity.this.finish();
            }
        });

        reservice = new MyReservice();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.wxpay");
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, reservice, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private String buildParams() {
        StringBuilder builder = new StringBuilder();
        builder.append("cityId").append("=").append(UserHelper.getCityId());
        builder.append("&").append("clientId").append("=").append(GlobalHelper.getClientId());
        builder.append("&").append("userNo").append("=").append(UserHelper.getUserNo());
        builder.append("&").append("phone").append("=").append(UserHelper.getPhone());
        builder.append("&").append("date").append("=").append( TimeUtils.millis2String(deliverTime, "yyyy-MM-dd"));

        // The absolute value of the remainder keeps rand in 0..99. For example, nextInt() of -257
        // gives -57, and then 57.
        int rand = Math.abs(new Random().nextInt() % 100);
        TelbevikNative security = TelbevikNative.getInstance("mxsrelease");
        String salt = security.getSalt(rand);
        // The sign is the MD5 of all parameters above plus the salt chosen by rand. It is appended
        // after signing, so it is not part of the signed text.
        String sign = DigestUtil.stringMD5(builder.toString() + salt);
        // The sign value holds three comma-joined parts: the lowercase digest, rand so the same
        // salt can be looked up again, and the current time in milliseconds.
        builder.append("&").append("sign").append("=").append(sign.toLowerCase()).append(",").append(rand).append(",").append(System.currentTimeMillis());

        return builder.toString();
    }

    @Override
    public void setUserAgentString() {
        webView.getSettings().setUserAgentString("telbevikMallAndroid");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(reservice);
    }

    class MyReservice extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.wxpay")) {

                int wx_code = intent.getExtras().getInt("result");
                String complete = null;

                switch (wx_code) {
                    case 0:
                        LogUtils.d("微信支付", "支付成功");
                        complete = "success";
                        // With resultName "onPay" this runs javascript:onPay("success") in the
                        // page.
                        webView.loadUrl("javascript:" + resultName + "(\"" + complete + "\")");
                        break;
                    // Any code other than 0, -2 or -4 is reported to the page as "cancel", the
                    // same as a cancel or a refusal.
                    default:
                        complete = "cancel";
                        LogUtils.d("微信支付", "未知错误");
                        webView.loadUrl("javascript:" + resultName + "(\"" + complete + "\")");
                        break;
                    case -2:
                        complete = "cancel";
                        LogUtils.d("微信支付", "支付取消");
                        webView.loadUrl("javascript:" + resultName + "(\"" + complete + "\")");
                        break;
                    case -4:
                        LogUtils.d("微信支付", "被拒绝");
                        complete = "cancel";
                        webView.loadUrl("javascript:" + resultName + "(\"" + complete + "\")");
                        break;
                }
            }
        }
    }
}
