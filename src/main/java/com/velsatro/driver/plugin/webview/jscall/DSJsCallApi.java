/*
 * Exposes native actions and data to JavaScript running in a WebView, and each public annotated
 * method is one call the page can make. Most calls take a JSON string and parse it with org.json.
 * They then return a JSON string built from cached user, device and location values, start an
 * activity or dialog through the stored Context, or post a Message code to the stored Handler so
 * its receiver acts on the WebView. Both fields are set by the constructor and cleared by destory,
 * so every call relies on destory not having run. A JSONException is caught and printed, leaving
 * the action undone or returning null or an empty string.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.constants.WebViewConstants;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.IntentUtils;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.dsbridge.CompletionHandler;
import com.velsatro.driver.network.utils.ApiUtil;
import com.velsatro.driver.network.utils.GatewayApiUtil;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.plugin.location.weiget.NavigationDialog;
import com.velsatro.driver.plugin.webview.WebviewIntentHelper;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.router.MCRouterUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class DSJsCallApi {


    /**
     * Used to start activities, build dialogs and read screen metrics; it is null after destory.
     */
    private Context mContext;
    /**
     * Receives WebView commands as Message codes. Bridge methods run on the WebView's JavaScript
     * thread, so they hand work that touches the page to this Handler's looper instead of doing it
     * inline.
     */
    private Handler mHandler;

    /**
     * Neither argument is checked and nothing else is set up, so the first bridge call uses them
     * exactly as given.
     */
    public DSJsCallApi(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * Posts the go-back code with no payload; the argument from the page is ignored.
     */
    @JavascriptInterface
    public void doBack(Object params) {
        mHandler.sendEmptyMessage(WebViewConstants.HANDLER_MESSAGE_WEBVIEW_GOBACK);
    }


    /**
     * 加盐，加入 userNo,cityId
     */
    @JavascriptInterface
    public String parameterSalt(Object params) {
        // Expects params to be a JSON object string. put replaces any userNo or cityId the page
        // sent, so {"userNo":"x","page":1} comes back with the cached user number instead of "x",
        // plus whatever ApiUtil.addBaseParam adds to the same object. Invalid JSON returns null to
        // the page.
        String requestParam = (String) params;
        try {
            JSONObject jsonObject = new JSONObject(requestParam);
            jsonObject.put("userNo", UserHelper.getUserNo());
            jsonObject.put("cityId", UserHelper.getCityId());
            ApiUtil.addBaseParam(jsonObject);
            return jsonObject.toString();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * 加盐，加入 userNo,cityId（V2 基础参数）
     */
    @JavascriptInterface
    public String parameterV2Salt(MCParameter<String> parameter) {
        // Works like parameterSalt, but the JSON comes from parameter.args and the extra fields
        // come from ApiUtil.addBaseV2Param; invalid JSON returns null.
        try {
            String args = parameter.args;
            JSONObject jsonObject = new JSONObject(args);
            jsonObject.put("userNo", UserHelper.getUserNo());
            jsonObject.put("cityId", UserHelper.getCityId());
            ApiUtil.addBaseV2Param(jsonObject);
            return jsonObject.toString();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * Hands the raw string to GatewayApiUtil.encrypt and returns its result; any exception it
     * throws is printed and the page receives null.
     */
    @JavascriptInterface
    public String getToken(Object params) {
        String token = null;
        try {
            token = GatewayApiUtil.encrypt((String) params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * Opens whatever the URI string resolves to with ACTION_VIEW; if no activity handles it or the
     * string is unusable, the exception is printed and nothing opens.
     */
    @JavascriptInterface
    public void navigateToApp(String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送短信
     * <p>
     * <code>
     * {phone: "", message: ""}
     * </code>
     */
    @JavascriptInterface
    public void sendMessage(Object objectStr) {
        // Both keys must exist or getString throws and nothing is sent; getString also turns a
        // numeric phone such as 13800 into its text form. The smsto URI with the sms_body extra
        // opens the messaging screen prefilled rather than sending, and an empty phone or message
        // skips it.
        try {
            String jsonString = (String) objectStr;
            JSONObject jsonObject = new JSONObject(jsonString);
            String phone = jsonObject.getString("phone");
            String msg = jsonObject.getString("message");

            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(msg)) {
                Uri smsToUri = Uri.parse("smsto:" + phone);
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                intent.putExtra("sms_body", msg);
                mContext.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 一键拔号
     * <p>
     * <code>
     * {phone:""}
     * </code>
     */
    @JavascriptInterface
    public void phoneCall(Object objectStr) {
        // ACTION_DIAL shows the dialer with the number filled in and waits for the user instead of
        // placing the call. A missing phone key throws and is printed; an empty one does nothing.
        String jsonString = (String) objectStr;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String phone = jsonObject.getString("phone");
            if (!TextUtils.isEmpty(phone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                mContext.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void recallOtherApplication(Object objectStr) {
        // Launches another installed app by package name, or offers its download link when the app
        // is not installed.
        String jsonString = (String) objectStr;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("url")) {
                jsonObject.getString("url");
            }

            String packageName = "";
            if (jsonObject.has("packageName")) {
                packageName = jsonObject.getString("packageName");
            }

            String downloadUrl = "";
            if (jsonObject.has("downloadUrl")) {
                downloadUrl = jsonObject.getString("downloadUrl");
            }

            // With no packageName key, or an empty value, the call does nothing at all.
            if (!TextUtils.isEmpty(packageName)) {
                boolean isInstall = AppUtils.isInstallApp(mContext, packageName);
                if (isInstall) {
                    Intent recallintent = IntentUtils.getLaunchAppIntent(packageName);
                    mContext.startActivity(recallintent);
                } else {
                    // An empty or missing downloadUrl still reaches showDownloadNotifyDialog,
                    // which then only shows a toast.
                    showDownloadNotifyDialog(downloadUrl);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toast
     */
    @JavascriptInterface
    public void showToast(Object objectStr) {
        // Shows the message text through ToastUtils.showShortToastSafe; a missing message key
        // throws and nothing is shown.
        String jsonString = (String) objectStr;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String message = jsonObject.getString("message");
            ToastUtils.showShortToastSafe(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到2级网页（可返回）
     * <code>
     * {url:""}
     * </code>
     */
    @JavascriptInterface
    public void openWebContainer(Object objectStr) {
        // The url is not loaded here. It travels in the Bundle under extra_url with the LOADURL
        // code, so the Handler's receiver opens it as a second-level page.
        String jsonString = (String) objectStr;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String turnUrl = jsonObject.getString("url");
            Bundle bundle = new Bundle();
            bundle.putString("extra_url", turnUrl);
            Message msg = new Message();
            msg.what = WebViewConstants.HANDLER_MESSAGE_WEBVIEW_LOADURL;
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置导航条
     * <p>
     * <code>
     * {title: "", isShow:""}
     * </code>
     */
    @JavascriptInterface
    public void configNavgationBar(Object objectStr) {
        // Both isShow and title must be present or getString throws. The message is posted only
        // when isShow is non-empty, so {"title":"A","isShow":""} changes nothing; both values
        // reach the receiver as strings.
        String jsonString = (String) objectStr;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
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


    /**
     * 原生页面跳转
     */
    @JavascriptInterface
    public void openNative(Object objectStr) {
        // Handles only URLs whose scheme and host both match the two literals below; any other URL
        // is silently ignored.
        String jsonString = (String) objectStr;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String nativeUri = jsonObject.getString("url");

            Uri uri = Uri.parse(nativeUri);
            String host = uri.getHost();
            String scheme = uri.getScheme();
            String path = uri.getPath();
            if ("driver_native".equals(scheme) && "native.example".equals(host)) {
                // getPath begins with a slash, so "/MCComplaintPage" becomes "MCComplaintPage"
                // before the match.
                if (null != path){
                    path = path.substring(1); // /MCComplaintPage
                }
                // 跳转投诉页面
                if (path != null && path.contains("MCComplaintPage")){
                    String complainOrderId = uri.getQueryParameter("complainOrderId");
                    WebviewIntentHelper.toComplaint(mContext,complainOrderId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh JSON object from cached user fields and the global client id on every call,
     * so the page always sees the current cached values. A JSONException from put propagates to
     * the bridge instead of being caught.
     */
    @JavascriptInterface
    public String getDriverInfo(Object params) throws JSONException {
        JSONObject driverInfo = new JSONObject();
        driverInfo.put("cityId", UserHelper.getCityId());
        driverInfo.put("name", UserHelper.getUserName());
        driverInfo.put("phone", UserHelper.getPhone());
        driverInfo.put("userNo", UserHelper.getUserNo());
        driverInfo.put("roleId", UserHelper.getRoleId());
        driverInfo.put("sex", UserHelper.getSex());
        driverInfo.put("clientId", GlobalHelper.getClientId());
        driverInfo.put("userId", UserHelper.getUserId());
        return driverInfo.toString();
    }

    /**
     * Returns the cached device id unchanged; the argument is ignored.
     */
    @JavascriptInterface
    public String getDeviceId(Object params) throws JSONException {
        String deviceId = UserHelper.getDeviceID();
        return deviceId;
    }

    /**
     * Opens the login screen through WebviewIntentHelper with the stored Context; the argument is
     * ignored.
     */
    @JavascriptInterface
    public void showLogin(Object params) {
        WebviewIntentHelper.toLogin(mContext);
    }

    /**
     * The ENTER_PAGE message is posted before the JSON is parsed, so it is sent even when params
     * is not valid JSON.
     */
    @JavascriptInterface
    public void pageViewStartWithParam(Object params) {
        LogUtils.i("BaseWebViewActivity", "pageViewStartWithParam--->");
        Message msg = new Message();
        msg.what = WebViewConstants.ENTER_PAGE;
        msg.obj = "handler";
        mHandler.sendMessage(msg);
        String param = (String) params;
        try {
            JSONObject jsonObject = new JSONObject(param);
            String pageName = jsonObject.getString("pageName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void pageViewEndWithParam(Object params) {
        String param = (String) params;
        try {
            JSONObject jsonObject = new JSONObject(param);
            String pageName = jsonObject.getString("pageName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void logEventWithParam(Object params) {
        String param = (String) params;
        try {
            JSONObject jsonObject = new JSONObject(param);
            String eventId = jsonObject.getString("eventId");
            String eventLabel = jsonObject.getString("eventLabel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a click to McAnalysisEventUtils. Each optional key has a default: a missing pageId
     * or moduleId stays 0 and a missing pageUrl stays "". optInt coerces, so "pageId":"12" yields
     * 12 while "pageId":"abc" yields 0.
     */
    @JavascriptInterface
    public void mcAnalysisEventClick(Object params) {
        /**
         * pageId:页面id
         * pageUrl: 页面url
         * moduleId：模块id
         * otherParams：其他参数
         */
        Map<String, Object> argsMap = new HashMap<>(); // 参数集合
        String param = (String) params;
        try {
            JSONObject jsonObject = new JSONObject(param);
            int pageId = 0;
            if (jsonObject.has("pageId")) {
                pageId = jsonObject.optInt("pageId");
            }

            int moduleId = 0;
            if (jsonObject.has("moduleId")) {
                moduleId = jsonObject.optInt("moduleId");
            }

            String url = "";
            if (jsonObject.has("pageUrl")) {
                url = jsonObject.optString("pageUrl");
            }

            // optString returns a nested object as its JSON text, which JsonUtil.parseObject reads
            // back as a Map through the TypeToken. Without the key, the empty HashMap created
            // above is sent instead.
            if (jsonObject.has("otherParams")) {
                argsMap = JsonUtil.parseObject(jsonObject.optString("otherParams"), new TypeToken<Map<String, Object>>() {
                }.getType());
            }

            McAnalysisEventUtils.mcEventClick(pageId, url, moduleId, argsMap); // 点击埋点
            LogUtils.d("Test", "Acme点击事件埋点");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing and defaults as mcAnalysisEventClick, but the event is recorded through
     * mcEventTrace as a view or visit instead of a click.
     */
    @JavascriptInterface
    public void mcAnalysisEventTrace(Object params) {
        /**
         * pageId:页面id
         * pageUrl: 页面url
         * moduleId：模块id
         * otherParams：其他参数
         */
        Map<String, Object> argsMap = new HashMap<>(); // 参数集合
        String param = (String) params;
        try {
            JSONObject jsonObject = new JSONObject(param);
            int pageId = 0;
            if (jsonObject.has("pageId")) {
                pageId = jsonObject.optInt("pageId");
            }

            int moduleId = 0;
            if (jsonObject.has("moduleId")) {
                moduleId = jsonObject.optInt("moduleId");
            }

            String url = "";
            if (jsonObject.has("pageUrl")) {
                url = jsonObject.optString("pageUrl");
            }

            if (jsonObject.has("otherParams")) {
                argsMap = JsonUtil.parseObject(jsonObject.optString("otherParams"), new TypeToken<Map<String, Object>>() {
                }.getType());
            }

            McAnalysisEventUtils.mcEventTrace(pageId, url, moduleId, argsMap);
            LogUtils.d("Test", "Acme浏览，访问事件埋点");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the value under the key the page chose. Both keys are required, and a numeric value
     * is stored as its text form.
     */
    @JavascriptInterface
    public void setSharedPreferences(Object param) {
        try {
            JSONObject jsonObject = new JSONObject((String) param);
            String key = jsonObject.getString("key");
            String value = jsonObject.getString("value");
            SharedPreferenceTool.getInstance().setShareString(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when params is not valid JSON or has no key field; otherwise it returns whatever
     * getShareString gives for that key.
     */
    @JavascriptInterface
    public String getSharedPreferences(Object param) {
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject((String) param);
            String key = jsonObject.getString("key");
            value = SharedPreferenceTool.getInstance().getShareString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Uses the callback form. The CompletionHandler travels as msg.obj with the SCREEN_SHOT code,
     * so the Handler's receiver can reply to the page later. This method never completes the
     * callback itself, and the first argument is ignored.
     */
    @JavascriptInterface
    public void screenShots(Object param, final CompletionHandler<String> handler) {
        Message msg = new Message();
        msg.what = WebViewConstants.SCREEN_SHOT;
        msg.obj = handler;
        mHandler.sendMessage(msg);
    }


    /**
     * Builds the wallet identity fields from the fixed device_type and user_type literals and the
     * version name read from the installed package. Its keys are snake_case, unlike those of
     * getDriverInfo.
     */
    @JavascriptInterface
    public String getDriverWalletInfo(Object params) throws JSONException {
        JSONObject driverInfo = new JSONObject();
        driverInfo.put("device_type", "driver_android");
        driverInfo.put("passport_id", UserHelper.getPassportId());
        driverInfo.put("client_id", GlobalHelper.getClientId());
        driverInfo.put("user_id", UserHelper.getUserId());
        driverInfo.put("app_version", AppUtils.getAppInfo(mContext).getVersionName());
        driverInfo.put("user_type", "DRI");
        return driverInfo.toString();
    }

    /**
     * Each writeLog method takes {"tag":"","msg":""}, needs both keys and forwards to the
     * LoggerUtils method of the same level; a missing key drops the log line and only prints the
     * stack trace.
     */
    @JavascriptInterface
    public void writeLogV(Object param) {
        try {
            JSONObject jsonObject = new JSONObject((String) param);
            String tag = jsonObject.getString("tag");
            String msg = jsonObject.getString("msg");
            LoggerUtils.writeLogV(tag, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Debug level of the same pattern as writeLogV.
     */
    @JavascriptInterface
    public void writeLogD(Object param) {
        try {
            JSONObject jsonObject = new JSONObject((String) param);
            String tag = jsonObject.getString("tag");
            String msg = jsonObject.getString("msg");
            LoggerUtils.writeLogD(tag, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Info level of the same pattern as writeLogV.
     */
    @JavascriptInterface
    public void writeLogI(Object param) {
        try {
            JSONObject jsonObject = new JSONObject((String) param);
            String tag = jsonObject.getString("tag");
            String msg = jsonObject.getString("msg");
            LoggerUtils.writeLogI(tag, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Warning level of the same pattern as writeLogV.
     */
    @JavascriptInterface
    public void writeLogW(Object param) {
        try {
            JSONObject jsonObject = new JSONObject((String) param);
            String tag = jsonObject.getString("tag");
            String msg = jsonObject.getString("msg");
            LoggerUtils.writeLogW(tag, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Error level of the same pattern as writeLogV.
     */
    @JavascriptInterface
    public void writeLogE(Object param) {
        try {
            JSONObject jsonObject = new JSONObject((String) param);
            String tag = jsonObject.getString("tag");
            String msg = jsonObject.getString("msg");
            LoggerUtils.writeLogE(tag, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns, as a JSON string, the header set the page adds to gateway requests. params is the
     * text to sign, and its encrypted form, lowercased, becomes the signature value. A negative
     * passportId becomes 0, so -1 is sent as "0", and a null or empty clientId is sent as "".
     * Every value is a string, and clientType is fixed.
     */
    @JavascriptInterface
    public String getUnifyGatewayHeader(Object params) {
        String headerTmp = (String) params;

        long passportId = UserHelper.getPassportId();
        if (passportId < 0) {
            passportId = 0;
        }

        String clientId = GlobalHelper.getClientId();
        if (TextUtils.isEmpty(clientId)) {
            clientId = "";
        }

        // Unlike getToken, no catch surrounds this call, so an exception from encrypt propagates
        // to the caller instead of producing null.
        String signatureHeader = GatewayApiUtil.encrypt(headerTmp).toLowerCase();

        try {
            JSONObject mcHeader = new JSONObject();
            mcHeader.put("Telbevik-Signature", signatureHeader);
            mcHeader.put("passportId", String.valueOf(passportId));
            mcHeader.put("clientId", clientId);
            mcHeader.put("clientType", "tms-driver");
            return mcHeader.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the request body into an okio Buffer through writeTo and decodes all of its bytes
     * with the given charset. The request must carry a body, and an IOException from writing is
     * passed up.
     */
    private String getBodyDataFromRequest(Request request, Charset charset) throws IOException {
        RequestBody requestBody = request.body();
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        String postData = buffer.readString(charset);
        return postData;
    }

    /**
     * With an empty link, only a toast is shown; otherwise a dialog is shown with the Runnable as
     * its action.
     */
    public void showDownloadNotifyDialog(final String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.showShortToast("下载链接异常");
            return;
        }

        DialogUtils.showNormalDialog(mContext, "请前往浏览器，进行CRM的下载", new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");//系统建议的action
                Uri uri = Uri.parse(downloadUrl);//通过Uri.parse指定网址
                intent.setData(uri);
                // Checks first that some activity can handle the VIEW intent, so the browser
                // chooser opens only when at least one handler exists; otherwise the long toast is
                // shown.
                if (intent.resolveActivity(mContext.getPackageManager()) != null) { //使用resolveActivit判断该Intent是否可用
                    intent.resolveActivity(mContext.getPackageManager());
                    mContext.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } else {
                    ToastUtils.showLongToastSafe("请安装浏览器");
                }
            }
        });
    }

    /**
     * Returns the last location held by GlobalHelper as {"lng":..,"lat":..}; no fresh location is
     * requested here.
     */
    @JavascriptInterface
    public String getDriverLocation(Object params) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("lng", GlobalHelper.getLongitude());
        object.put("lat", GlobalHelper.getLatitude());

        return object.toString();
    }

    /**
     * @param params json参数，{"fromLng":"","fromLat":"","toLng":"","toLat":""}
     */
    @JavascriptInterface
    public void skipMapNavigation(Object params) {
        // An empty string shows the parameter error toast and returns before any parsing.
        String param = params.toString();
        if (TextUtils.isEmpty(param)) {
            ToastUtils.showShortToast("参数异常");
            return;
        }

        // The outer catch only sees malformed JSON, which is printed. The inner catch also covers
        // getString, so a missing coordinate key, or any failure while building the points or
        // showing the dialog, shows the coordinate error toast instead.
        try {
            JSONObject jsonObject = new JSONObject(param);
            try {
                String fromLng = jsonObject.getString("fromLng");
                String fromLat = jsonObject.getString("fromLat");
                String toLng = jsonObject.getString("toLng");
                String toLat = jsonObject.getString("toLat");

                // Each coordinate string is converted with StringUtil.string2Double, and both
                // points are handed to NavigationDialog, which is then shown.
                MCLocation startPoint = new MCLocation();
                startPoint.setLat(StringUtil.string2Double(fromLat));
                startPoint.setLng(StringUtil.string2Double(fromLng));

                MCLocation endPoint = new MCLocation();
                endPoint.setLat(StringUtil.string2Double(toLat));
                endPoint.setLng(StringUtil.string2Double(toLng));

                // 跳转地图
                NavigationDialog dialog = new NavigationDialog(mContext, startPoint, endPoint);
                dialog.show();
            } catch (Exception e) {
                ToastUtils.showShortToast("经纬度异常");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param params 参数格式 {"url":""}
     */
    @JavascriptInterface
    public void openNativePage(Object params) {
        // An empty string shows the parameter error toast and returns before parsing.
        String param = params.toString();
        if (TextUtils.isEmpty(param)) {
            ToastUtils.showShortToast("参数异常");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(param);
            String turnUrl = "";
            try {
                // url is a relative path appended to the fixed H5 base address, so
                // {"url":"order/list"} opens that base followed by order/list. The page opens
                // through the ARouter route with the address under extra_url, not through the
                // Handler as in openWebContainer. A missing url key reaches the inner catch and
                // shows the url error toast.
                turnUrl = "https://driver-h5.example/" + jsonObject.getString("url");

                Bundle bundle = new Bundle();
                bundle.putString("extra_url", turnUrl);
                ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(mContext);
            } catch (Exception e) {
                ToastUtils.showShortToast("跳转原生页面url异常");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the full-screen code and returns the insets the page should leave at once, without
     * waiting for the Handler. The top margin is the status bar height converted from pixels to
     * dp, and the bottom margin is 0.
     */
    @JavascriptInterface
    public String setWebContainerFullScreen(Object params) {
        try {
            mHandler.sendEmptyMessage(WebViewConstants.WEB_CONTAINER_FULL_SCREEN);

            JSONObject result = new JSONObject();
            result.put("safeTopLayoutMargin", ScreenUtil.px2dip(mContext, ScreenUtil.getStatusHeight(mContext)));
            result.put("safeBottomLayoutMargin", 0);
            return result.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param params 参数格式 {"url":""}
     */
    @JavascriptInterface
    public void openCustomSchemeLink(Object params) {
        // Passes the url string unchanged to MCRouterUtils.navigation. An empty params string
        // shows a toast, and a missing url key is printed.
        String param = params.toString();
        if (TextUtils.isEmpty(param)) {
            ToastUtils.showShortToast("参数异常");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(param);
            String turnUrl = jsonObject.getString("url");
            MCRouterUtils.navigation(turnUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops both references so this object no longer holds the Context or Handler. Every method
     * that uses them relies on this not having run, so it belongs after the WebView has stopped
     * calling in.
     */
    public void destory() {
        mContext = null;
        mHandler = null;
    }

}
