/*
 * Exposes native Android operations to React Native JavaScript under the module name returned by
 * getName. Each @ReactMethod is a bridge entry point that does one of three things: it starts an
 * activity, dialog or service; it reads stored location, permission or file state and hands it
 * back through a Callback or Promise, mostly as a JSON string; or it forwards analytics events.
 * Some instance state is shared across calls: isShowAdvertise links showAdvertise to
 * dissmissAdvertise, and one lazily created MediaPlayer is reused by tellNativeVibrationWithType
 * through setDataSource. jieping and deleteJiePing must agree on one fixed screenshot path on
 * external storage.
 */
package com.velsatro.driver.react;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.telbevik.base.dialog.LoadingUtil;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.ImageWaterUtils;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.network.utils.ApiUtil;
import com.velsatro.driver.newui.router.AddtionTaskNavigator;
import com.velsatro.driver.plugin.deliver.dao.LocationDao;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.plugin.deliver.event.ClosePageEvent;
import com.velsatro.driver.react.ui.BaseReactActivity;
import com.velsatro.driver.react.ui.WebViewActivity;
import com.velsatro.driver.react.util.CheckGPSApk;
import com.velsatro.driver.service.UpdateService;
import com.velsatro.driver.ui.entity.BaseAddtionTaskResult;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.login.util.MCLoginUtil;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.voicefloat.VoiceMessageManage;
import com.velsatro.driver.ui.voicefloat.bean.VoiceMessage;
import com.velsatro.driver.ui.voicefloat.service.VoiceFloatService;
import com.velsatro.driver.utils.PermissionsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MCRNInterface extends ReactContextBaseJavaModule {

    /**
     * Kept so tellNativeVibrationWithType and setDataSource can reach system services and
     * resources after construction.
     */
    private ReactApplicationContext reactApplicationContext;
    /**
     * Set by showAdvertise and read and cleared by dissmissAdvertise; it lives only as long as
     * this module instance.
     */
    private boolean isShowAdvertise;
    /**
     * Built once in the constructor and played for every vibration type other than "failure".
     */
    private Uri uriSuccess;
    /**
     * Created on the first tellNativeVibrationWithType call and reused afterwards, so both sounds
     * share one player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Played only when the type is exactly "failure".
     */
    private Uri uriFailed;

    public MCRNInterface(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactApplicationContext = reactContext;
        // 成功、失败提示音
        String successUriStr = "android.resource://" + AppUtils.getAppPackageName(reactContext) + "/" + 2131820556;
        String failedUriStr = "android.resource://" + AppUtils.getAppPackageName(reactContext) + "/" + 2131820555;
        uriSuccess = Uri.parse(successUriStr);
        uriFailed = Uri.parse(failedUriStr);

    }

    /**
     * 模块名
     */
    @Override
    public String getName() {
        // JavaScript finds this module by this exact string, so renaming it breaks every JS call
        // site.
        return "MCRNInterface";
    }

    /**
     * 跳转到WebViewVC
     *
     * @param url isNeedTitle 是否传标题
     */

    @ReactMethod
    public void jumpToWebViewWithUrl(String url, boolean isNeedTitle, ReadableMap params) {
        // With no foreground activity nothing opens, and the JS caller gets no signal.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            try {
                // A null params, or a null "title" value reaching toString, throws here; the empty
                // catch then swallows it and no page opens.
                HashMap<String, Object> rnMap = params.toHashMap();
                Intent intent = new Intent(activity, WebViewActivity.class);
                String title = "";
                // The title is sent only when both conditions hold. For example, isNeedTitle false
                // with {title:"Help"} still sends "".
                if (isNeedTitle && rnMap.containsKey("title")) {
                    title = rnMap.get("title").toString();
                }
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 根据路由打开页面
     */
    @ReactMethod
    public void openPageWithUrl(String url) {
        // Route parsing and the lookup of the target page are left entirely to MCRouterUtils.
        MCRouterUtils.navigation(url);
    }

    /**
     * 获取设备定位信息
     */
    @ReactMethod
    public void getDeviceLocationInfo(Callback callback) {
        // Every field is copied from GlobalHelper getters and no new location request is made, so
        // the result is whatever was last stored there.
        JSONObject jb = new JSONObject();
        try {
            jb.put("longitude", GlobalHelper.getLongitude());
            jb.put("latitude", GlobalHelper.getLatitude());
            jb.put("altitude", GlobalHelper.getAltitude());
            jb.put("timestamp", GlobalHelper.getLocationTime());
            jb.put("speed", GlobalHelper.getLocationSpeed());
            jb.put("direction", GlobalHelper.getLocationDirection());
            jb.put("horizontalAccuracy", GlobalHelper.getLocationRadius());
            jb.put("mockGpsStrategy", GlobalHelper.getLocationStrategy());
            jb.put("mockGpsProbability", GlobalHelper.getLocationProbability());
            jb.put("realMockDis", GlobalHelper.getLocationRealMockDis());
            jb.put("realLng", GlobalHelper.getLocationRealLng());
            jb.put("realLat", GlobalHelper.getLocationRealLat());
            jb.put("realLocCoorType", GlobalHelper.getLocationRealLocCoortype());
            jb.put("realLocTime", GlobalHelper.getLocationRealLocTime());
            jb.put("realLocType", GlobalHelper.getLocationRealLocType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Invoked once whether or not a put failed; after a JSONException the JS side receives
        // only the keys added before it, as a string it must parse.
        callback.invoke(jb.toString());
    }

    /**
     * 保存到native日志
     */
    @ReactMethod
    public void writeToNativeLogWithString(String msg) {
        try {
            LoggerUtils.writeLogI(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 原生处理事件的接口，原生实现
     *
     * @param eventName
     * @param param
     */
    @ReactMethod
    public void post(String eventName, ReadableMap param) {

        // Only "showLogin" is handled, in any letter case; param is ignored and other event names
        // do nothing.
        if ("showLogin".equalsIgnoreCase(eventName)) {
            MCLoginUtil.login();
        }
    }

    /**
     * 返回手势开关
     *
     * @param canBack
     */
    @ReactMethod
    public void setCanBack(boolean canBack) {
        // Only BaseReactActivity exposes the back toggle, so on any other activity the call has no
        // effect.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            if (activity instanceof BaseReactActivity) {
                try {
                    ((BaseReactActivity) activity).setCanBack(canBack);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 检查是否安装了列表中的GPS应用
     *
     * @param param
     */
    @ReactMethod
    public void checkGpsApkWithList(ReadableMap param, Callback callback) {
        // The whole map and the current activity, which may be null, go to CheckGPSApk unchanged,
        // and its return value goes straight to the callback.
        callback.invoke(CheckGPSApk.isInstallGPSApp(param.toHashMap(), getCurrentActivity()));
    }

    /**
     * 重启APP，当前未实现
     *
     * @param string
     */
    @ReactMethod
    public void reStartApp(String string) {

        Activity activity = getCurrentActivity();
    }

    /**
     * 显示广告页
     */
    @ReactMethod
    public void showAdvertise() {
        try {
            Activity activity = getCurrentActivity();
            if (activity != null) {
                // No page is shown here; the flag only tells a later dissmissAdvertise that it may
                // finish the activity. Without an activity the flag stays as it was.
                isShowAdvertise = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭广告页
     */
    @ReactMethod
    public void dissmissAdvertise() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // A dismiss without a prior show leaves the activity open. When an activity exists the
            // flag is reset either way, so a second dismiss does nothing.
            if (isShowAdvertise) {
                activity.finish();
            }
            isShowAdvertise = false;
        }
    }

    /**
     * 截屏并保存到外部存储
     */
    @ReactMethod
    public void jieping(Promise promise) {
        // On each failure path shown here, the Promise resolves with "" rather than rejecting, so
        // JS checks for an empty path.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.resolve("");
            return;
        }
        Window window = activity.getWindow();
        View view = window.getDecorView();
        view.setDrawingCacheEnabled(false);
        view.buildDrawingCache();
        // The cache bitmap can be null, for example before the decor view has been laid out; that
        // case resolves "".
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap == null) {
            promise.resolve("");
            return;
        }
        Bitmap screenshot = Bitmap.createBitmap(bitmap);
        if (screenshot != null) {
            try {
                // The file name is fixed, so each capture overwrites the previous one;
                // deleteJiePing builds the same path and must stay identical.
                String savePath = Environment.getExternalStorageDirectory().getPath()
                        + File.separator + "screenshot" + ".png";
                File savefileImage = new File(savePath);
                FileOutputStream fos = new FileOutputStream(savefileImage);
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                // Resolves with the absolute file path, which JS can pass on or later clear with
                // deleteJiePing.
                promise.resolve(savePath);
            } catch (Exception e) {
                promise.resolve("");
            }
        }

    }

    /**
     * 删除截屏图片
     */
    @ReactMethod
    public void deleteJiePing() {
        // Must match the path built in jieping, or the screenshot would never be removed.
        String savePath = Environment.getExternalStorageDirectory().getPath()
                + File.separator + "screenshot" + ".png";
        File savefileImage = new File(savePath);
        // A missing file is a no-op, and the result of delete is ignored.
        if (savefileImage.exists()) {
            savefileImage.delete();
        }
    }

    /**
     * 埋点，通知 Native 当前页面是那个RN页面
     */
    @ReactMethod
    public void tellNativeWhichOneRNPageWithInfo(ReadableMap param) {
        try {
            HashMap<String, Object> rnMap = param.toHashMap();
            // A non-string routeName throws ClassCastException, which is caught; a missing key
            // passes null on to the builder.
            String routeName = (String) rnMap.get("routeName");
            // The page and module ids are fixed to the screenshot constants, so only the route
            // name differs between events, and each is recorded as a click event.
            Map<String, Object> mustParams = McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_SCREEN_SHOT, "https://tms-gateway.example" + "/ScreenShots", McAnalysisIds.MODULE_ID_SCREEN_SHOT);
            McAnalysisParams.ParamsBuilder builder = new McAnalysisParams.ParamsBuilder();
            builder.setScreenShopPage(routeName);
            McAnalysisEventUtils.mcEventClick(mustParams, builder.creatParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 输入成功、失败type，由原生控制震动、提示音
     */
    @ReactMethod
    public void tellNativeVibrationWithType(String type) {
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
        }
        // The comparison is exact and case-sensitive, so null, "FAILURE" or any other text plays
        // the success sound.
        if ("failure".equals(type)) {
            setDataSource(mediaPlayer, uriFailed);
        } else {
            setDataSource(mediaPlayer, uriSuccess);
        }
        try {
            // If prepare failed inside setDataSource, start throws IllegalStateException; it is
            // caught so the vibration below still runs.
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        Vibrator vibrator = (Vibrator) reactApplicationContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // The same 200 millisecond vibration is used for success and failure; only the sound
            // differs.
            vibrator.vibrate(200);
        }
    }

    /**
     * The stop and reset steps let one player switch between the two sounds. A cue that arrives
     * mid-playback cuts off the previous one, and because prepare is synchronous, start can follow
     * directly. On error the player stays unprepared.
     */
    private void setDataSource(MediaPlayer instance, Uri rawId) {
        try {
            if (instance.isPlaying()) {
                instance.stop();
            }
            instance.reset();
            instance.setDataSource(reactApplicationContext, rawId);
            instance.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音播报数据
     */
    @ReactMethod
    public void textToSpeak(String voiceXML) {
        /*
        当前时间
         */
        long currentTimeMillis = System.currentTimeMillis();
        // Converted to whole seconds, the unit used for both the expiry and the message id.
        long time = currentTimeMillis / 1000;
        /*
        语音内容
         */
        VoiceMessage voice = new VoiceMessage();
        voice.setMessageContent(voiceXML);
        /*
        300 秒后 人工播报过期
         */
        voice.setValidityTime(time + 300);
        // The id is the current second, so two calls within the same second produce the same id.
        voice.setSlientMessageId(String.valueOf(time));
        voice.setPriority(0);
        VoiceMessageManage.getInstance().pushVoiceMessage(voice);
        // Takes the activity from DriverAppManager rather than the bridge's getCurrentActivity,
        // and hands it to the service starter.
        Activity activity = DriverAppManager.getAppManager().currentActivity();
        /*
        启动语音悬浮服务
         */
        VoiceFloatService.startService(activity, 2);

    }

    /**
     * 显示loading弹窗
     *
     * @param param
     */
    @ReactMethod
    public void showLoading(String param) {
        // React methods run off the main thread, and dialogs must be touched on the UI thread,
        // hence runOnUiThread; activity is final so the Runnable can capture it.
        final Activity activity = DriverAppManager.getAppManager().currentActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtil.showLoading(activity, param);
            }
        });
    }

    /**
     * 隐藏loading弹窗
     */
    @ReactMethod
    public void hideLoading() {
        // Uses whichever activity is current now, so if the top activity changed since
        // showLoading, the hide targets the new one.
        final Activity activity = DriverAppManager.getAppManager().currentActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtil.hideLoading(activity);
            }
        });

    }

    /**
     * 弹出加餐任务弹窗
     *
     * @param param
     */
    @ReactMethod
    public void callNativeAdditionAlert(String param) {
        try {
            final Activity activity = DriverAppManager.getAppManager().currentActivity();
            // Any parse error or dialog failure is caught and printed, so malformed JSON simply
            // shows no dialog.
            BaseAddtionTaskResult baseAddtionTaskResult = JsonUtil.parseObject(param, BaseAddtionTaskResult.class);
            AddtionTaskNavigator.showAddtionDialog(activity, baseAddtionTaskResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开原生检查更新
     */
    @ReactMethod
    public void openNativeUpdate() {
        // Starts the service from the application instance, so it works even with no foreground
        // activity.
        Intent intent = new Intent(MainApp.getInstance(), UpdateService.class);
        MainApp.getInstance().startService(intent);
    }

    /**
     * 检查更新，空实现
     */
    @ReactMethod
    public void checkAppUpdate() {
    }

    /**
     * 本地历史坐标点（最近360秒）
     */
    @ReactMethod
    public void getManualLocation(Callback callback) {
        // The window is in seconds: a current time of 10000 gives begin 9640, and entries from
        // then onward are queried.
        long begin = System.currentTimeMillis() / 1000 - 360;
        List<LocationBean> locationBeans = LocationDao.getItemsByTimeUp(begin);
        List<String> locationList = new ArrayList<>();
        // Each bean is turned into text with toString, so JS receives a JSON array of strings
        // rather than of objects.
        for (LocationBean bean : locationBeans) {
            locationList.add(bean.toString());
        }
        callback.invoke(JsonUtil.toJson(locationList));
    }

    /**
     * 配送水印（拍照中使用，拍照生成的照片）
     *
     * @param param
     */
    @ReactMethod
    public void addImageMarkerWithPath(String param, Callback callback) {
        Activity activity = DriverAppManager.getAppManager().currentActivity();
        // The path produced by ImageWaterUtils is returned as is, with no existence check here.
        String waterFilePath = ImageWaterUtils.getWaterFilePath(activity, param);
        callback.invoke(waterFilePath);
    }

    @ReactMethod
    public void useNativeEncryptV4(String content, Callback callback) {
        // The encrypted value is converted to its string form before crossing the bridge.
        String encryptV4 = ApiUtil.encryptV4(content).toString();
        callback.invoke(encryptV4.toString());
    }

    @ReactMethod
    public void useNativeDecryptV4(String content, Callback callback) {
        // The decrypted text is returned unchanged.
        String decryptV4 = ApiUtil.decryptV4(content);
        callback.invoke(decryptV4);
    }

    /**
     * 埋点
     */
    @ReactMethod
    public void openNativeMCAnalysisPage(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);

            // With no "page" object the event is still sent, with ids 0 and an empty URL; a "page"
            // missing any one of its three keys throws instead, and nothing is sent.
            Integer pageId = 0, moduleId = 0;
            String pageUrl = "";
            Map<String, Object> map = new HashMap<>();
            if (jsonObject.has("page")) {
                JSONObject pageJson = jsonObject.getJSONObject("page");
                pageId = pageJson.getInt("pageId");
                pageUrl = pageJson.getString("pageUrl");
                moduleId = pageJson.getInt("moduleId");
            }

            if (jsonObject.has("params")) {
                JSONObject paramsJson = jsonObject.getJSONObject("params");
                Iterator<String> keys = paramsJson.keys();
                while (keys.hasNext()) {
                    String theKey = keys.next();
                    // getString turns non-string values into text, so {"count":3} is stored as
                    // "3".
                    map.put(theKey, paramsJson.getString(theKey));
                }
            }

            // Sent as a page trace; openNativeMCAnalysisClick parses the same shape but sends a
            // click.
            McAnalysisEventUtils.mcEventTrace(pageId, moduleId, pageUrl, map);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 埋点
     */
    @ReactMethod
    public void openNativeMCAnalysisClick(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);

            // Parsing mirrors openNativeMCAnalysisPage, with the same defaults and the same
            // failure on partial "page" data.
            Integer pageId = 0, moduleId = 0;
            String pageUrl = "";
            Map<String, Object> map = new HashMap<>();
            if (jsonObject.has("page")) {
                JSONObject pageJson = jsonObject.getJSONObject("page");
                pageId = pageJson.getInt("pageId");
                pageUrl = pageJson.getString("pageUrl");
                moduleId = pageJson.getInt("moduleId");
            }

            if (jsonObject.has("params")) {
                JSONObject paramsJson = jsonObject.getJSONObject("params");
                Iterator<String> keys = paramsJson.keys();
                while (keys.hasNext()) {
                    String theKey = keys.next();
                    map.put(theKey, paramsJson.getString(theKey));
                }
            }

            // The only difference from the page variant is that the event is recorded as a click.
            McAnalysisEventUtils.mcEventClick(pageId, moduleId, pageUrl, map);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位权限状态
     */
    @ReactMethod
    public void locationPrivacyStatus(Callback callback) {
        JSONObject jb = new JSONObject();
        Activity activity = DriverAppManager.getAppManager().currentActivity();
        try {
            // "1" means granted and "2" means not granted; JS compares these strings.
            String result = "1";
            if (!PermissionsUtils.isGrantedPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                result = "2";
            }
            jb.put("result", result);
            callback.invoke(jb.toString());
        } catch (Exception e) {
            // The error path reports "1", the same value as granted.
            e.printStackTrace();
            try {
                jb.put("result", "1");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            callback.invoke(jb.toString());
        }
    }

    /**
     * 定位权限弹框
     */
    @ReactMethod
    public void locationPrivacyReuqest() {
        try {
            Activity activity = DriverAppManager.getAppManager().currentActivity();
            // Only shows the request; the outcome is not returned, so JS must call
            // locationPrivacyStatus again to learn it.
            PermissionsUtils.getLocationPermissions(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 相机权限状态
     */
    @ReactMethod
    public void cameraPrivacyStatus(Callback callback) {
        JSONObject jb = new JSONObject();
        Activity activity = DriverAppManager.getAppManager().currentActivity();
        try {
            String result = "1";
            // The same "1" and "2" encoding as the location check, applied to the camera
            // permission.
            if (!PermissionsUtils.isGrantedPermissions(activity, Manifest.permission.CAMERA)) {
                result = "2";
            }
            jb.put("result", result);
            callback.invoke(jb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                jb.put("result", "1");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            callback.invoke(jb.toString());
        }
    }

    /**
     * 相机权限弹框
     */
    @ReactMethod
    public void cameraPrivacyReuqest() {
        try {
            Activity activity = DriverAppManager.getAppManager().currentActivity();
            // As with location, the grant result is not returned here; JS must query
            // cameraPrivacyStatus afterwards.
            PermissionsUtils.getCameraPermissions(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录界面，空实现
     */
    @ReactMethod
    public void showLoginVC() {

    }

    /**
     * 退出APP，空实现
     */
    @ReactMethod
    public void exitApp() {

    }

    /**
     * 加餐任务路由控制
     */
    @ReactMethod
    public void callNativeAddition(String data) {
        try {
            // Only the exact string "310" posts a ClosePageEvent, which carries that string; every
            // other value is ignored.
            if ("310".equals(data)) {
                ClosePageEvent closePageEvent = new ClosePageEvent(data);
                EventBusUtils.getEventBus().post(closePageEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开自定义协议链接，空实现
     */
    public void openCustomSchemeLink(String url) {

    }

}
