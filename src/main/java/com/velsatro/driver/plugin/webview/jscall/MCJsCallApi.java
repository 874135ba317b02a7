/*
 * Lets a web page call native Android features through methods that the JS bridge finds by their
 * MCJavascriptInterface names. Each method takes the page's argument string, which is usually
 * JSON, and either returns a string straight to the page or acts on its behalf. Work on the
 * hosting web view is not done here: going back, loading a URL, the title bar, full screen,
 * screenshots and page-enter are posted as messages to the Handler given at construction, and that
 * Handler's owner does the UI work. Other methods read stored user and global values, start
 * activities with the stored Context, or pass data on to the logging, analytics and preference
 * helpers. After destory() both fields are null, so it has to be the last call on an instance.
 */
package com.velsatro.driver.plugin.webview.jscall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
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

public class MCJsCallApi {
    /**
     * Used to start activities, show dialogs and read package and screen info; it is set to null
     * by destory().
     */
    private Context mContext;
    /**
     * Receives every request that touches the web view; message.what picks the action and the
     * Bundle or obj carries the data.
     */
    private Handler mHandler;

    /**
     * Both references are kept as given; nothing else here sets them until destory().
     */
    public MCJsCallApi(Context context, Handler mHandler) {
        this.mContext = context;
        this.mHandler = mHandler;
    }

    /**
     * 示例
     */
    @MCJavascriptInterface(name = "testSynString")
    public String testSynString(MCParameter<String> parameter) {
        // Echoes the raw argument with a fixed suffix, so "abc" comes back as "abc
        // [testSynString]".
        return parameter.args + " [testSynString]";
    }

    /**
     * 返回键
     */
    @MCJavascriptInterface(name = "doBack")
    public void doBack(MCParameter<String> parameter) {
        // Sends no data; the Handler decides what going back means for the container.
        mHandler.sendEmptyMessage(WebViewConstants.HANDLER_MESSAGE_WEBVIEW_GOBACK);
    }

    /**
     * 设置base参数加密
     */
    @MCJavascriptInterface(name = "parameterSalt")
    public String parameterSalt(MCParameter<String> parameter) {
        try {
            String args = parameter.args;
            // args must be the text of a JSON object; malformed text jumps to the catch, and the
            // page gets null.
            JSONObject jsStr = new JSONObject(args);
            // userNo and cityId replace any values the page sent under the same keys, and this
            // happens before ApiUtil adds the base fields.
            jsStr.put("userNo", UserHelper.getUserNo());
            jsStr.put("cityId", UserHelper.getCityId());
            ApiUtil.addBaseParam(jsStr);
            // The page gets back its own fields plus the user fields and whatever
            // ApiUtil.addBaseParam has put into the same object.
            return jsStr.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置base参数加密V2
     */
    @MCJavascriptInterface(name = "parameterV2Salt")
    public String parameterV2Salt(MCParameter<String> parameter) {
        try {
            String args = parameter.args;
            JSONObject jsStr = new JSONObject(args);
            jsStr.put("userNo", UserHelper.getUserNo());
            jsStr.put("cityId", UserHelper.getCityId());
            // Same steps as parameterSalt, but the extra fields come from the V2 helper.
            ApiUtil.addBaseV2Param(jsStr);
            return jsStr.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取token
     */
    @MCJavascriptInterface(name = "getToken")
    public String getToken(MCParameter<String> parameter) {
        try {
            // The raw argument string, not parsed JSON, is handed to GatewayApiUtil.encrypt; any
            // exception it throws turns into a null result.
            return GatewayApiUtil.encrypt(parameter.args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 唤起第三方应用
     */
    @MCJavascriptInterface(name = "navigateToApp")
    public void navigateToApp(MCParameter<String> parameter) {
        try {
            String args = parameter.args;
            // Here args is the URI itself, not JSON; if no app can open it, or parsing fails, the
            // exception is only printed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(args));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送短信
     */
    @MCJavascriptInterface(name = "sendMessage")
    public void sendMessage(MCParameter<String> parameter) {
        try {
            String args = parameter.args;
            JSONObject js = new JSONObject(args);
            // getString throws when a key is absent, so both phone and message must be present or
            // nothing happens.
            String phone = js.getString("phone");
            String message = js.getString("message");
            // For example {"phone":"123","message":"hi"} opens the SMS composer at smsto:123 with
            // "hi" in sms_body; an empty value sends nothing.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(message)) {
                Uri uri = Uri.parse("smsto:" + phone);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", message);
                mContext.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打电话
     */
    @MCJavascriptInterface(name = "phoneCall")
    public void phoneCall(MCParameter<String> parameter) {
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            String phone = jsObject.getString("phone");
            if (!TextUtils.isEmpty(phone)) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent dialer = new Intent(Intent.ACTION_DIAL);
                dialer.setData(Uri.parse("tel:" + phone));
                mContext.startActivity(dialer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 唤起三方app
     */
    @MCJavascriptInterface(name = "recallOtherApplication")
    public void recallOtherApplication(MCParameter<String> parameter) {
        try {
            String args = parameter.args;
            JSONObject js = new JSONObject(args);
            // Each key is optional and defaults to "", so absent fields do not throw here as they
            // do in the other handlers.
            String url = js.has("url") ? js.getString("url") : "";
            String packageName = js.has("packageName") ? js.getString("packageName") : "";
            String downloadUrl = js.has("downloadUrl") ? js.getString("downloadUrl") : "";
            // With an empty packageName nothing happens; otherwise the app is launched if
            // installed, or the download dialog is shown with downloadUrl.
            if (!TextUtils.isEmpty(packageName)) {
                if (AppUtils.isInstallApp(mContext, packageName)) {
                    mContext.startActivity(IntentUtils.getLaunchAppIntent(packageName));
                } else {
                    showDownloadNotifyDialog(downloadUrl);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹toast
     */
    @MCJavascriptInterface(name = "showToast")
    public void showToast(MCParameter<String> parameter) {
        try {
            String args = parameter.args;
            JSONObject jsonObject = new JSONObject(args);
            // A missing "message" key throws inside getString, so no toast is shown.
            ToastUtils.showShortToastSafe(jsonObject.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 打开新的web容器
     */
    @MCJavascriptInterface(name = "openWebContainer")
    public void openWebContainer(MCParameter<String> parameter) {
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            // "url" is required; the Handler reads it back from the Bundle under "extra_url", so
            // that key must match on both sides.
            String url = jsObject.getString("url");
            Bundle bundle = new Bundle();
            bundle.putString("extra_url", url);
            Message message = new Message();
            message.what = WebViewConstants.HANDLER_MESSAGE_WEBVIEW_LOADURL;
            message.setData(bundle);
            mHandler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 控制顶部导航栏的显隐
     */
    @MCJavascriptInterface(name = "configNavgationBar")
    public void configNavgationBar(MCParameter<String> parameter) {
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            // Both isShow and title must be present, or getString throws; the message is only sent
            // when isShow is non-empty, and both go as strings.
            String isShow = jsObject.getString("isShow");
            String title = jsObject.getString("title");
            if (!TextUtils.isEmpty(isShow)) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_webview_title_isshow", isShow);
                bundle.putString("extra_webview_title_content", title);
                Message message = new Message();
                message.what = WebViewConstants.HANDLER_MESSAGE_WEBVIEW_TITLE_ISSHOW;
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳到投诉原生页面
     */
    @MCJavascriptInterface(name = "openNative")
    public void openNative(MCParameter<String> parameter) {
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            String urlStr = jsObject.getString("url");
            Uri url = Uri.parse(urlStr);
            String scheme = url.getScheme();
            String host = url.getHost();
            String path = url.getPath();
            // Only links whose scheme is driver_native and whose host equals the fixed host are
            // handled; any other link is ignored without a message.
            if ("driver_native".equals(scheme) && "fresh-market.example".equals(host)) {
                if (path != null) {
                    // Drops the leading '/' from the path, so a link with path
                    // "/MCComplaintPage?complainOrderId=42" gives "MCComplaintPage" and the id
                    // "42".
                    path = path.substring(1);
                }
                // Uses contains, not equals, so any path holding "MCComplaintPage" matches;
                // complainOrderId is null when the query lacks it.
                if (path != null && path.contains("MCComplaintPage")) {
                    String complainOrderId = url.getQueryParameter("complainOrderId");
                    WebviewIntentHelper.toComplaint(mContext, complainOrderId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取司机的基本信息
     */
    @MCJavascriptInterface(name = "getDriverInfo")
    public String getDriverInfo(MCParameter<String> parameter) throws JSONException {
        // Builds a new object from stored values on each call; with org.json, putting a null
        // String removes that key, so an unset field is left out of the result.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityId", UserHelper.getCityId());
        jsonObject.put("name", UserHelper.getUserName());
        jsonObject.put("phone", UserHelper.getPhone());
        jsonObject.put("userNo", UserHelper.getUserNo());
        jsonObject.put("roleId", UserHelper.getRoleId());
        jsonObject.put("sex", UserHelper.getSex());
        jsonObject.put("clientId", GlobalHelper.getClientId());
        jsonObject.put("userId", UserHelper.getUserId());

        return jsonObject.toString();
    }


    /**
     * 获取DeviceID，即DID
     */
    @MCJavascriptInterface(name = "getDeviceId")
    public String getDeviceId(MCParameter<String> parameter) throws JSONException {
        // The argument is ignored; the page gets the stored device ID as it is.
        String deviceID = UserHelper.getDeviceID();
        return deviceID;
    }

    /**
     * 显示登录页面
     */
    @MCJavascriptInterface(name = "showLogin")
    public void showLogin(MCParameter<String> parameter) {
        // The argument is ignored; the login screen opens from the stored Context.
        WebviewIntentHelper.toLogin(mContext);
    }


    /**
     * 页面开始监测
     */
    @MCJavascriptInterface(name = "pageViewStartWithParam")
    public void pageViewStartWithParam(MCParameter<String> parameter) {
        // The enter-page message is sent before the argument is parsed, so it goes out even when
        // the JSON is malformed.
        Message message = new Message();
        message.what = WebViewConstants.ENTER_PAGE;
        message.obj = "handler";
        mHandler.sendMessage(message);
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            String pageName = jsObject.getString("pageName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面结束监测
     */
    @MCJavascriptInterface(name = "pageViewEndWithParam")
    public void pageViewEndWithParam(MCParameter<String> parameter) {
        // Only parses pageName; a malformed argument or a missing key is caught and printed.
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            String pageName = jsObject.getString("pageName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 自定义事件监测
     */
    @MCJavascriptInterface(name = "logEventWithParam")
    public void logEventWithParam(MCParameter<String> parameter) {
        // Requires both eventId and eventLabel; a parse failure is only printed.
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            String eventId = jsObject.getString("eventId");
            String eventLabel = jsObject.getString("eventLabel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 点击事件埋点
     */
    @MCJavascriptInterface(name = "mcAnalysisEventClick")
    public void mcAnalysisEventClick(MCParameter<String> parameter) {
        // Empty map sent as the extra parameters when the page gives no "otherParams".
        Map<String, Object> map = new HashMap<>();
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            // Each field is optional; absent keys keep 0 or "", and optInt also gives 0 for a
            // value that is not numeric, while a numeric string such as "12" becomes 12.
            int pageId = 0;
            if (jsObject.has("pageId")) {
                pageId = jsObject.optInt("pageId");
            }
            String pageUrl = "";
            if (jsObject.has("pageUrl")) {
                pageUrl = jsObject.optString("pageUrl");
            }
            int moduleId = 0;
            if (jsObject.has("moduleId")) {
                moduleId = jsObject.optInt("moduleId");
            }
            Map<String, Object> otherParamsMap = null;
            if (jsObject.has("otherParams")) {
                // optString gives the JSON text of a nested object, which is then turned into a
                // Map with a Gson TypeToken.
                String jsonStr = jsObject.optString("otherParams");
                otherParamsMap = (Map<String, Object>) JsonUtil.parseObject(jsonStr, new TypeToken<Map<String, Object>>() {
                }.getType());
            } else {
                otherParamsMap = map;
            }
            //参数为 页面id,页面url,模块id,其它参数
            McAnalysisEventUtils.mcEventClick(pageId, pageUrl, moduleId, otherParamsMap);
            // Debug log line written after the event has been handed over.
            LogUtils.d("Test", "Acme点击事件埋点");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 浏览埋点，即页面访问事件埋点
     */
    @MCJavascriptInterface(name = "mcAnalysisEventTrace")
    public void mcAnalysisEventTrace(MCParameter<String> parameter) {
        // Reads the same fields with the same defaults as mcAnalysisEventClick; only the final
        // call differs, going to mcEventTrace.
        Map<String, Object> map = new HashMap<>();
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            int pageId = 0;
            if (jsObject.has("pageId")) {
                pageId = jsObject.optInt("pageId");
            }
            String pageUrl = "";
            if (jsObject.has("pageUrl")) {
                pageUrl = jsObject.optString("pageUrl");
            }
            int moduleId = 0;
            if (jsObject.has("moduleId")) {
                moduleId = jsObject.optInt("moduleId");
            }
            Map<String, Object> otherParamsMap = null;
            if (jsObject.has("otherParams")) {
                String jsonStr = jsObject.optString("otherParams");
                otherParamsMap = (Map<String, Object>) JsonUtil.parseObject(jsonStr, new TypeToken<Map<String, Object>>() {
                }.getType());
            } else {
                // Empty map used when "otherParams" is absent.
                otherParamsMap = map;
            }
            //参数为 页面id,页面url,模块id,其它参数
            McAnalysisEventUtils.mcEventTrace(pageId, pageUrl, moduleId, otherParamsMap);
            LogUtils.d("Test", "Acme浏览，访问事件埋点");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 存储临时数据
     */
    @MCJavascriptInterface(name = "setSharedPreferences")
    public void setSharedPreferences(MCParameter<String> parameter) {
        // Both key and value are required; getString turns non-string values into text, so
        // {"key":"k","value":5} stores "5".
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            String key = jsObject.getString("key");
            String value = jsObject.getString("value");
            // Writes to the shared preference store that getSharedPreferences reads from, so a
            // value set here can be read back by key later.
            SharedPreferenceTool.getInstance().setShareString(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 取出缓存数据
     */
    @MCJavascriptInterface(name = "getSharedPreferences")
    public String getSharedPreferences(MCParameter<String> parameter) {
        // Returns the stored string for "key"; malformed JSON or a missing key gives "" rather
        // than null.
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            String key = jsObject.getString("key");
            String value = SharedPreferenceTool.getInstance().getShareString(key);
            return value;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 截屏
     */
    @MCJavascriptInterface(name = "screenShots")
    public void screenShots(MCParameter<String> parameter) {
        Message message = new Message();
        message.what = WebViewConstants.SCREEN_SHOT;
        // The whole MCParameter object is passed, not just args, so the Handler gets everything
        // the bridge put into it.
        message.obj = parameter;
        mHandler.sendMessage(message);
    }


    /**
     * 获取司机钱包信息
     */
    @MCJavascriptInterface(name = "getDriverWalletInfo")
    public String getDriverWalletInfo(MCParameter<String> parameter) throws JSONException {
        // device_type and user_type are fixed text; the version name comes from the app's package
        // info on each call.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("device_type", "driver_android");
        jsonObject.put("passport_id", UserHelper.getPassportId());
        jsonObject.put("client_id", GlobalHelper.getClientId());
        jsonObject.put("user_id", UserHelper.getUserId());
        jsonObject.put("app_version", AppUtils.getAppInfo(mContext).getVersionName());
        jsonObject.put("user_type", "DRI");
        return jsonObject.toString();
    }


    /**
     * 记录v日志
     */
    @MCJavascriptInterface(name = "writeLogV")
    public void writeLogV(MCParameter<String> parameter) {
        // Same pattern in all five writeLog methods: "tag" and "msg" are required, and only the
        // LoggerUtils level differs.
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            String tag = jsObject.getString("tag");
            String msg = jsObject.getString("msg");
            LoggerUtils.writeLogV(tag, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录d日志
     */
    @MCJavascriptInterface(name = "writeLogD")
    public void writeLogD(MCParameter<String> parameter) {
        // Debug-level write; a missing tag or msg skips the write.
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            String tag = jsObject.getString("tag");
            String msg = jsObject.getString("msg");
            LoggerUtils.writeLogD(tag, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 记录i日志
     */
    @MCJavascriptInterface(name = "writeLogI")
    public void writeLogI(MCParameter<String> parameter) {
        // Info-level write; a missing tag or msg skips the write.
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            String tag = jsObject.getString("tag");
            String msg = jsObject.getString("msg");
            LoggerUtils.writeLogI(tag, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 记录w日志
     */
    @MCJavascriptInterface(name = "writeLogW")
    public void writeLogW(MCParameter<String> parameter) {
        // Warning-level write; a missing tag or msg skips the write.
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            String tag = jsObject.getString("tag");
            String msg = jsObject.getString("msg");
            LoggerUtils.writeLogW(tag, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 记录e日志
     */
    @MCJavascriptInterface(name = "writeLogE")
    public void writeLogE(MCParameter<String> parameter) {
        // Error-level write; a missing tag or msg skips the write.
        try {
            String args = parameter.args;
            JSONObject jsObject = new JSONObject(args);
            String tag = jsObject.getString("tag");
            String msg = jsObject.getString("msg");
            LoggerUtils.writeLogE(tag, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取统一网关的请求头
     */
    @MCJavascriptInterface(name = "getUnifyGatewayHeader")
    public String getUnifyGatewayHeader(MCParameter<String> parameter) {
        // args is the raw text that gets signed; it is not parsed as JSON here.
        try {
            String args = parameter.args;
            long passportId = UserHelper.getPassportId();
            // A negative passport id is sent as 0, so -1 becomes "0" in the header.
            if (passportId < 0) {
                passportId = 0;
            }
            String clientId = GlobalHelper.getClientId();
            // A null or empty client id becomes "", so the clientId key is always present in the
            // result.
            clientId = TextUtils.isEmpty(clientId) ? "" : clientId;
            // The signature is GatewayApiUtil.encrypt of the raw args, turned to lower case.
            String signature = GatewayApiUtil.encrypt(args).toLowerCase();
            JSONObject json = new JSONObject();
            json.put("Telbevik-Signature", signature);
            // passportId is sent as a string, not a number.
            json.put("passportId", String.valueOf(passportId));
            json.put("clientId", clientId);
            json.put("clientType", "tms-driver");
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Copies an OkHttp request body into an okio Buffer and reads it back with the given charset;
     * the request must have a body, since body() is used without a null check.
     */
    private String getBodyDataFromRequest(Request request, Charset utf8) throws IOException {
        RequestBody body = request.body();
        Buffer buf = new Buffer();
        body.writeTo(buf);
        return buf.readString(utf8);
    }

    public void showDownloadNotifyDialog(final String url) {
        // An empty or null URL only shows a toast; no dialog is opened.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShortToast("下载链接异常");
            return;
        }
        // The Runnable holds the browser launch; the dialog runs it, so nothing opens until the
        // dialog calls it.
        DialogUtils.showNormalDialog(mContext, "请前往浏览器，进行CRM的下载", new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The download URL is opened as a VIEW intent with the URL as its data.
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                //若无法找到 url指定的资源,则返回null,否则返回能处理该intent的组件
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    intent.resolveActivity(mContext.getPackageManager());
                    // A chooser lets the user pick among the apps that can open the link.
                    mContext.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } else {
                    // No app can handle the URL, so the user gets a toast instead.
                    ToastUtils.showLongToastSafe("请安装浏览器");
                }
            }
        });
    }

    @MCJavascriptInterface(name = "getDriverLocation")
    public String getDriverLocation(MCParameter<String> parameter) throws JSONException {
        // Returns the last longitude and latitude held by GlobalHelper; no new location is
        // requested.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lng", GlobalHelper.getLongitude());
        jsonObject.put("lat", GlobalHelper.getLatitude());
        return jsonObject.toString();
    }

    @MCJavascriptInterface(name = "skipMapNavigation")
    public void skipMapNavigation(MCParameter<String> parameter) {
        try {
            String args = parameter.args;
            // Empty arguments give a toast and return before any parsing.
            if (TextUtils.isEmpty(args)) {
                ToastUtils.showShortToast("参数异常");
                return;
            }
            JSONObject jsObject = new JSONObject(args);
            // JSONException is also an Exception, so a missing coordinate key is caught here and
            // shows the coordinate toast; the outer catch only handles args that are not valid
            // JSON.
            try {
                String fromLng = jsObject.getString("fromLng");
                String fromLat = jsObject.getString("fromLat");
                String toLng = jsObject.getString("toLng");
                String toLat = jsObject.getString("toLat");
                MCLocation mcLocationFrom = new MCLocation();
                // Coordinates arrive as strings and are turned into doubles by
                // StringUtil.string2Double before they go into the MCLocation values.
                mcLocationFrom.setLat(StringUtil.string2Double(fromLat));
                mcLocationFrom.setLng(StringUtil.string2Double(fromLng));
                MCLocation mcLocationTo = new MCLocation();
                mcLocationTo.setLat(StringUtil.string2Double(toLat));
                mcLocationTo.setLng(StringUtil.string2Double(toLng));
                // The navigation dialog gets the start and end points and is shown at once.
                NavigationDialog dialog = new NavigationDialog(mContext, mcLocationFrom, mcLocationTo);
                dialog.show();
            } catch (Exception e) {
                ToastUtils.showShortToast("经纬度异常");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @MCJavascriptInterface(name = "openNativePage")
    public void openNativePage(MCParameter<String> parameter) {
        try {
            String args = parameter.args;
            // Empty arguments give a toast and return before any parsing.
            if (TextUtils.isEmpty(args)) {
                ToastUtils.showShortToast("参数异常");
                return;
            }
            JSONObject jsObject = new JSONObject(args);
            try {
                // The page sends a relative path, which is joined to the fixed H5 origin with a
                // "/"; for example "order/list" becomes that origin followed by "/order/list".
                String url = "https://driver-h5.fresh-market.example" + "/" + jsObject.getString("url");
                Bundle bundle = new Bundle();
                bundle.putString("extra_url", url);
                // Opens the "/webview/webMcbridge" route with the full URL under "extra_url", so a
                // new web container loads it.
                ARouter.getInstance().build("/webview/webMcbridge")
                        .with(bundle)
                        .navigation(mContext);
            } catch (Exception e) {
                // Any failure here, including a missing "url" key, shows this toast instead.
                ToastUtils.showShortToast("跳转原生页面url异常");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @MCJavascriptInterface(name = "setWebContainerFullScreen")
    public String setWebContainerFullScreen(MCParameter<String> parameter) {
        try {
            // The full-screen message is sent before the JSON is built, so the container switches
            // even if building the reply fails.
            mHandler.sendEmptyMessage(WebViewConstants.WEB_CONTAINER_FULL_SCREEN);
            JSONObject jsonObject = new JSONObject();
            // The top margin is the status bar height from ScreenUtil; the bottom margin is always
            // 0.
            jsonObject.put("safeTopLayoutMargin", ScreenUtil.getStatusHeight(mContext));
            jsonObject.put("safeBottomLayoutMargin", 0);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @MCJavascriptInterface(name = "openCustomSchemeLink")
    public void openCustomSchemeLink(MCParameter<String> parameter) {
        String args = parameter.args;
        // Empty arguments give a toast and return; the router is never called.
        if (TextUtils.isEmpty(args)) {
            ToastUtils.showShortToast("参数异常");
            return;
        }
        try {
            JSONObject jsObject = new JSONObject(args);
            String url = jsObject.getString("url");
            // The "url" value goes straight to MCRouterUtils.navigation, which chooses the target.
            MCRouterUtils.navigation(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears both references so this bridge holds neither the Context nor the Handler once its
     * container is done.
     */
    public void destory() {
        mContext = null;
        mHandler = null;
    }

}
