/*
 * Opens a React Native page in its own activity and feeds it launch data and lifecycle events.
 * openRnPage packs a module name, a page name and optional string params into an Intent. onCreate
 * reads them back and starts loading a JS bundle chosen by the module name before the superclass
 * runs. getCurrentRouter then gives the base class a route entry whose query is the JSON from
 * getParam. Resume and pause send TelState and ViewWillAppear messages to JS and start or stop a
 * screenshot listener, whose hits are forwarded as a bridge event. The first resume also adds a
 * watermark built from the user's name and number.
 */
package com.velsatro.driver.react.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.LoadScriptListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.telbevik.react.bridge.activity.MCReactActivity;
import com.telbevik.react.bridge.bean.StackBean;
import com.telbevik.react.bridge.utils.GsonUtil;
import com.telbevik.react.bridge.utils.LogUtils;
import com.telbevik.react.bridge.utils.RouteInfoManager;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.react.ScriptLoadUtil;
import com.velsatro.driver.react.util.ReactPostMsg;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.mark.WaterMark;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.utils.ScreenShotListenManager;

import java.util.HashMap;
import java.util.Map;

@Route(path = RouterActivityPath.Main.PAGER_MAIN_REACT_ACTIVITY)
public class BaseReactActivity extends MCReactActivity {
    /**
     * Key that onSaveInstanceState sets to true, so a recreated activity reads it back and reports
     * isRecovery true to the JS page.
     */
    private static final String IS_RECOVERY = "isRecovery";
    protected Handler handler;
    /**
     * Read from the Intent; it selects the JS bundle in loadBundle and becomes both arguments of
     * generateRoot, so leaving it at the empty default makes loadBundle finish the activity.
     */
    private String modleName = "";
    private String pageName = "";
    private String bundleName = "";
    //    The map will be translated into query Json
    Map<String, Object> pageParams = null;
    /**
     * When false, onBackPressed ignores the key entirely; JS-side code can toggle it through
     * setCanBack.
     */
    private boolean canBack = true;
    private boolean isRecovery = false;
    private long mExitTime;

    /**
     * Passing a null or empty module or page name does nothing: no activity starts and no error is
     * reported to the caller.
     */
    public static void openRnPage(Context context, String moduleName, String pageName, HashMap<String, String> params) {
        if (!TextUtils.isEmpty(moduleName) && !TextUtils.isEmpty(pageName)) {
            goFrom(context, moduleName, pageName, params);
        }
    }

    /**
     * The params map is put only when non-empty, so for an empty or null map onCreate sees no
     * pageParams extra and pageParams stays null.
     */
    private static void goFrom(Context context, String modleName, String pageName, HashMap<String, String> params) {
        Intent intent = new Intent(context, BaseReactActivity.class);
        intent.putExtra("modleName", modleName);
        intent.putExtra("pageName", pageName);
        if (params != null && params.size() > 0) {
            intent.putExtra("pageParams", params);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DriverAppManager.getAppManager().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
        // FLAG_SECURE keeps the window contents out of system screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        handler = new Handler();
        Intent intent = getIntent();
        // The cast assumes the extra is a HashMap; goFrom always stores a HashMap<String, String>,
        // so getParam normally sees String values.
        if (getIntent().hasExtra("pageParams")) {
            pageParams = (HashMap<String, Object>) getIntent().getSerializableExtra("pageParams");
        }
        if (getIntent().hasExtra("modleName")) {
            modleName = intent.getStringExtra("modleName");
        }
        if (getIntent().hasExtra("pageName")) {
            pageName = intent.getStringExtra("pageName");
        }

        // Only a bundle saved by onSaveInstanceState carries IS_RECOVERY, so a first launch keeps
        // isRecovery false.
        if (savedInstanceState != null) {
            isRecovery = savedInstanceState.getBoolean(IS_RECOVERY);
        }
        // Runs before super.onCreate, so the bundle load begins before the base class sets up
        // React; if loadBundle calls finish(), onCreate still runs to the end.
        loadBundle();
        // Created even when loadBundle has already finished the activity, because onResume,
        // onPause and onDestroy all use this field.
        manager = ScreenShotListenManager.newInstance(this);
        manager.setListener(
                new ScreenShotListenManager.OnScreenShotListener() {
                    @Override
                    public void onShot(String imagePath) {
                        // Each detected screenshot sends a map named NATIVE_SCREEN_SHOTS on the
                        // CRM_BIRDGE_EVENT channel; the image path is not passed along.
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putString("name", "NATIVE_SCREEN_SHOTS");
                        ReactPostMsg.sendMsg("CRM_BIRDGE_EVENT", writableMap);
                    }
                }
        );
        super.onCreate(savedInstanceState);
    }

    /**
     * Maps the module name to a bundle file, for example "B-CRM" gives crm.android.jsbundle and
     * "DRIVER" gives business.android.jsbundle; any other name, including the empty default,
     * leaves bundleName null and finishes the activity.
     */
    private void loadBundle() {
        String bundleName = null;
        if (modleName.equals("B-CRM")) {
            bundleName = "crm.android.jsbundle";
        } else if (modleName.equals("DRIVER")) {
            bundleName = "business.android.jsbundle";
        }
        if (TextUtils.isEmpty(bundleName)) {
            finish();
            return;
        }
        LogUtils.i("loadBundle", "start");
        try {
            // Loads through the application context; a false result in the callback and a thrown
            // exception both end in finish().
            ScriptLoadUtil.loadScript(MainApp.getInstance(), bundleName, new LoadScriptListener() {
                @Override
                public void onLoadComplete(boolean result, String errorMsg) {
                    LogUtils.i("loadBundle", result);
                    if (result) {
                        LogUtils.i("loadBundle", "success");
                    } else {
                        finish();
                        LogUtils.i("loadBundle", "fail");
                    }
                }
            });
        } catch (Exception e) {
            finish();
        }
        LogUtils.i("loadBundle", "结束");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The flag is written before the super call, and any exception from that call is
        // swallowed, so the flag is still in the bundle.
        outState.putBoolean(IS_RECOVERY, true);
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    public StackBean getCurrentRouter() {
        // Looks up the entry for the inherited viewId; on a miss it generates a root entry and
        // stores its viewId and nativeConfig back, so the next call finds the same entry.
        StackBean bean = RouteInfoManager.INSTANCE.get(viewId);
        if (bean == null) {
            bean = RouteInfoManager.INSTANCE.generateRoot(modleName, modleName);
            viewId = bean.getViewId();
            nativeConfig = bean.getNativeConfig();
        }
        // The query is rebuilt on every call, so it reflects the current isRecovery value and
        // pageParams.
        bean.setQuery(getParam());
        bean.setActivity(this);
        return bean;
    }


    /**
     * Builds the launch JSON: clientId "c1", page "home", pageParams {orderId: "42"} after a
     * restore give keys autoAuth {clientId: "c1"}, page "home", isRecovery true and orderId "42".
     * Page params are put last, so a param named page or isRecovery overrides the built-in value.
     */
    private String getParam() {
        Map<String, Object> paramsData = new HashMap<>();

        paramsData.clear();
        if (GlobalHelper.getClientId() != null) {
            Map autoAuthData = new HashMap();
            autoAuthData.put("clientId", GlobalHelper.getClientId());
            paramsData.put("autoAuth", autoAuthData);
        }
        paramsData.put("page", pageName);
        paramsData.put("isRecovery", isRecovery);
        if (pageParams != null) {
            for (Map.Entry<String, Object> entry : pageParams.entrySet()) {
                Object params = entry.getValue();
                if (params != null) {
                    try {
                        // Only these five boxed types are copied; other values are skipped without
                        // notice.
                        if (params instanceof Integer) {
                            paramsData.put(entry.getKey(), (Integer) params);
                        } else if (params instanceof Boolean) {
                            paramsData.put(entry.getKey(), (Boolean) params);
                        } else if (params instanceof String) {
                            paramsData.put(entry.getKey(), (String) params);
                        } else if (params instanceof Float) {
                            paramsData.put(entry.getKey(), (Float) params);
                        } else if (params instanceof Double) {
                            paramsData.put(entry.getKey(), (Double) params);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        return GsonUtil.toJson(paramsData);
    }

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null between those two calls.
     */
    ScreenShotListenManager manager;

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Both messages carry ret 1, telState 0 and the current page name. A failure to start
            // the listener or send a message is swallowed so that addWaterMarker still runs.
            manager.startListen();
            WritableMap telStateMsg = Arguments.createMap();
            telStateMsg.putInt("ret", 1);
            WritableMap telStateParam = Arguments.createMap();
            telStateParam.putInt("telState", 0);

            telStateParam.putString("page", pageName);
            telStateMsg.putMap("param", telStateParam);
            ReactPostMsg.sendMsg("TelState", telStateMsg);

            WritableMap viewWillAppearMsg = Arguments.createMap();
            viewWillAppearMsg.putInt("ret", 1);
            WritableMap viewWillAppearParam = Arguments.createMap();
            viewWillAppearParam.putInt("telState", 0);
            viewWillAppearParam.putString("page", pageName);
            viewWillAppearMsg.putMap("param", viewWillAppearParam);
            ReactPostMsg.sendMsg("ViewWillAppear", viewWillAppearMsg);
        } catch (Exception e) {
        }
        addWaterMarker();
    }

    /**
     * Ensures the watermark is attempted at most once per activity instance, however many times it
     * resumes.
     */
    private boolean addMark ;

    private void addWaterMarker() {
        if(!addMark) {
            addMark = true;
            // The text is the name followed directly by the number, so "Ann" and "1001" give
            // "Ann1001". With an empty name nothing is shown, but addMark stays true, so later
            // resumes do not try again.
            String nickName = StringUtil.getNoNull(UserHelper.getUserName());
            String userNo = StringUtil.getNoNull(UserHelper.getUserNo());
            if (!TextUtils.isEmpty(nickName)) {
                WaterMark.getInstance()
                        .setRotation(-25)
                        .setText(nickName + userNo)
                        .setTextColor(getResources().getColor(R.color.marker_color))
                        .setTextSize(12) //单位：sp
                        .show(this);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume with telState 1 and an empty page name; unlike onResume this is not
        // wrapped in a try, so a send failure propagates out of onPause.
        WritableMap telStateMsg = Arguments.createMap();
        telStateMsg.putInt("ret", 1);
        WritableMap telStateParam = Arguments.createMap();
        telStateParam.putInt("telState", 1);

        telStateParam.putString("page", "");
        telStateMsg.putMap("param", telStateParam);
        ReactPostMsg.sendMsg("TelState", telStateMsg);
        manager.stopListen();
    }


    @Override
    public void onBackPressed() {
        if (canBack) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public String getModelAndPageName() {
        // No separator sits between the parts, so "DRIVER" and "home" give "modelName：
        // DRIVERpageName： home".
        return "modelName： " + modleName + "pageName： " + pageName;
    }

    public String getPageName() {
        return pageName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, which registered this activity with the app-wide
        // activity manager.
        manager = null;
        DriverAppManager.getAppManager().finishActivity(this);
    }

    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * Sends a click event under the screenshot page and module ids, with the given page name as
     * the screenshot-page parameter.
     */
    protected void analysisScreenShotPage(String pageName) {
        Map<String, Object> data = McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_SCREEN_SHOT,
                "https://gateway.example/ScreenShots", McAnalysisIds.MODULE_ID_SCREEN_SHOT);
        McAnalysisParams.ParamsBuilder paramsBuilder = new McAnalysisParams.ParamsBuilder();
        paramsBuilder.setScreenShopPage(pageName);
        McAnalysisEventUtils.mcEventClick(data, paramsBuilder.creatParams());
    }

}
