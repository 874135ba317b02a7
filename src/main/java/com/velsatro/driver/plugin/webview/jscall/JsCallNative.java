/*
 * Bridges JavaScript in a WebView to native actions: each @JavascriptInterface method either posts
 * a Message to the Handler given at construction, starts an activity through the stored Context,
 * or returns a value read from the user and global helpers. Most methods taking an Object cast it
 * to String and parse it as JSON, and a JSONException is printed and ends the call with no effect
 * or a null return. Handler messages carry strings in a Bundle under fixed keys, so the receiving
 * Handler must read the same keys for each what code. destory clears both references, so it
 * belongs after the page no longer calls the bridge.
 */
package com.velsatro.driver.plugin.webview.jscall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.velsatro.driver.common.constants.WebViewConstants;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.PhoneUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.system.ApkUtil;
import com.velsatro.driver.network.utils.ApiUtil;
import com.velsatro.driver.plugin.webview.WebviewIntentHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class JsCallNative {
    private static final String TAG = "JsCallNative";
    /**
     * Used to start the SMS, app-launch and login activities.
     */
    private Context mContext;
    /**
     * WebView bridge methods run on a WebView background thread, so UI changes are posted here as
     * messages rather than done directly.
     */
    private Handler mHandler;

    public JsCallNative(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;

    }

    @JavascriptInterface
    public void closeWebPage(){
        LogUtils.i(TAG,"closeWebPage called");
        // Closing the page is the same go-back message as back.
        back();
    }

    @JavascriptInterface
    public void setTitle(String title) {
        LogUtils.i(TAG,"setTitle called");

        // A null or empty title sends nothing, leaving the title bar unchanged.
        if (!TextUtils.isEmpty(title)) {


            Bundle bundle = new Bundle();
            // "1" means shown; setTitle, showToolbar and configNavgationBar all share this message
            // code and key.
            bundle.putString("extra_webview_title_isshow", "1");
            bundle.putString("extra_webview_title_content", title);
            Message msg = new Message();
            msg.what = WebViewConstants.HANDLER_MESSAGE_WEBVIEW_TITLE_ISSHOW;
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void showToolbar(boolean show) {
        LogUtils.i(TAG,"showToolbar called");
        Bundle bundle = new Bundle();
        // No title key is set here, so the receiver gets only the visibility flag, "1" or "0".
        bundle.putString("extra_webview_title_isshow", show ? "1" : "0");
        Message msg = new Message();
        msg.what = WebViewConstants.HANDLER_MESSAGE_WEBVIEW_TITLE_ISSHOW;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void back() {
        LogUtils.i(TAG,"back called");
        mHandler.sendEmptyMessage(WebViewConstants.HANDLER_MESSAGE_WEBVIEW_GOBACK);
    }

    @JavascriptInterface
    public String parameterSalt(Object object) {


        LogUtils.i(TAG,"parameterSalt called");
        // Only JSONException is caught, so a non-string argument makes the cast throw out of the
        // call.
        String jsonString = (String) object;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // put replaces any userNo or cityId the page sent, so {"a":1,"userNo":"x"} comes back
            // with the stored user number instead of "x".
            jsonObject.put("userNo", UserHelper.getUserNo());
            jsonObject.put("cityId", UserHelper.getCityId());
            // ApiUtil adds its base fields after the user fields; on malformed JSON the method
            // returns null, which the page receives instead of a string.
            ApiUtil.addBaseParam(jsonObject);
            return jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @JavascriptInterface
    public String parameterV2Salt(Object params) {
        LogUtils.i(TAG,"parameterSalt called");
        String jsonString = (String) params;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            jsonObject.put("userNo", UserHelper.getUserNo());
            jsonObject.put("cityId", UserHelper.getCityId());
            // Same steps as parameterSalt except the base fields come from addBaseV2Param.
            ApiUtil.addBaseV2Param(jsonObject);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @JavascriptInterface
    public void sendMessage(Object object) {


        String jsonString = (String) object;
        LogUtils.i(TAG,"sendMessage called");
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // getString throws when either key is absent, so nothing is sent; an empty value also
            // skips the send.
            String phone = jsonObject.getString("phone");
            String message = jsonObject.getString("message");
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(message)) {

                Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                smsIntent.setData(Uri.parse("smsto:" + phone));  // This ensures only SMS apps respond
                smsIntent.putExtra("sms_body", message);
                mContext.startActivity(smsIntent);


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void recallOtherApplication(Object object) {


        LogUtils.i(TAG,"recallOtherApplication called");
        String jsonString = (String) object;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String url = jsonObject.getString("url");
            // getString("url") above still requires the key, so a payload without it skips the
            // launch; the fixed package is started only when ApkUtil reports it present.
            if (ApkUtil.isAppAvilible(mContext, "wendu.jsbdemo")) {
                ApkUtil.starApp(mContext, "wendu.jsbdemo");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * @param object JSON string with a "message" field
     */
    @JavascriptInterface
    public void showToast(Object object) {

        LogUtils.i(TAG,"showToast called");
        String jsonString = (String) object;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A payload without a message key shows no toast.
            ToastUtils.showShortToastSafe(jsonObject.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openWebContainer(Object object) {
        LogUtils.i(TAG,"openWebContainer called");
        String jsonString = (String) object;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // The URL is handed to the Handler under extra_url, and the Handler decides how to
            // load it.
            String url = jsonObject.getString("url");
            Bundle bundle = new Bundle();
            bundle.putString("extra_url", url);
            Message msg = new Message();
            msg.what = WebViewConstants.HANDLER_MESSAGE_WEBVIEW_LOADURL;
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void configNavgationBar(Object object) {
        LogUtils.i(TAG,"configNavgationBar called");
        String jsonString = (String) object;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Both keys are required by getString; isShow is passed through unchanged rather than
            // mapped to "1" or "0".
            String isShow = jsonObject.getString("isShow");
            String title = jsonObject.getString("title");
            if (!TextUtils.isEmpty(isShow)) {


                Bundle bundle = new Bundle();
                bundle.putString("extra_webview_title_isshow", isShow);
                bundle.putString("extra_webview_title_content", title);
                Message msg = new Message();
                msg.what = WebViewConstants.HANDLER_MESSAGE_WEBVIEW_TITLE_ISSHOW;
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openNative(Object object) {
        LogUtils.i(TAG,"openNative called");
        String jsonString = (String) object;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String url = jsonObject.getString("url");
            // The login screen opens whatever the url value is, but a payload without url never
            // reaches it.
            WebviewIntentHelper.toLogin(mContext);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public String getDriverInfo(Object object) {
        LogUtils.i(TAG,"getDriverInfo called");
        // The argument is not read; only the stored phone number is returned.
        return UserHelper.getPhone();
    }

    @JavascriptInterface
    public String getDeviceId(Object object) {
        LogUtils.i(TAG,"getDeviceId called");
        return PhoneUtil.getIMEI();
    }

    @JavascriptInterface
    public void relogin() {
        LogUtils.i(TAG,"relogin called");
        WebviewIntentHelper.toLogin(mContext);
    }

    @JavascriptInterface
    public String getToken() {
        LogUtils.i(TAG,"getToken called");
        // The value handed to the page is the client id stored in GlobalHelper.
        return GlobalHelper.getClientId();
    }

    public void destory() {
        mContext = null;
        mHandler = null;
    }

    @JavascriptInterface
    public void passportNotify(String data) {
        LogUtils.i(TAG, "passportNotify: " + data);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // optString with a null fallback lets a missing event end the call quietly.
            String event = new JSONObject(data).optString("event", null);
            if (TextUtils.isEmpty(event)) {
                return;
            }
            // Only these three account changes force a relogin; any other event is ignored.
            switch (event) {
                case "CHANGE_PASSWORD":
                case "CHANGE_PHONE":
                case "CHANGE_EMAIL":
                    relogin();
                    break;
            }

        } catch (Throwable throwable) {
        }
    }

}
