/*
 * Sets up the app for whichever process starts it. A process whose name differs from the package
 * gets push setup plus one step chosen by its name suffix (guard, logger or channel), then
 * returns. The main process, or a process whose name can't be resolved, runs the full ordered
 * start-up: preferences, login, location, crash handling, device token, analytics, routing,
 * modules, image loading, React Native and background services. Foreground and background
 * transitions are tracked by sharing mIsBackground and screenSwitchtime between onTrimMemory and
 * an activity lifecycle callback. The React Native host field feeds both getReactNativeHost and
 * the bridge manager in initRN, which flips loadBaseBundle once the first context is ready.
 */
package com.velsatro.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Trace;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.brentvatne.react.ReactVideoPackage;
import com.seltelio.base.SeltelioFlag;
import com.seltelio.base.SeltelioProgram;
import com.seltelio.utils.SeltelioActivityLifecycleObserver;
import com.seltelio.utils.SeltelioUtils;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.infer.annotation.Assertions;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.common.LifecycleState;
import com.facebook.soloader.SoLoader;
import com.iflytek.cloud.SpeechUtility;
import com.telbevik.android.sdk.analysis.MCAnalysis;
import com.telbevik.android.sdk.analysis.MCAnalysisConfig;
import com.telbevik.android.sdk.analysis.MCAnalysisEventPage;
import com.telbevik.android.sdk.analysis.MCAnalysisParamNecessary;
import com.telbevik.android.sdk.analysis.MCAnalysisViewEventBuilder;
import com.telbevik.android.sdk.analysis.MCAnalysisViewEventGlobalInterceptor;
import com.telbevik.android.sdk.mcsplitmonitor.SplitMonitorMar;
import com.telbevik.base.baidumaplibrary.baidumap.BaiduMapPackage;
import com.telbevik.base.dialog.LoadingUtil;
import com.telbevik.devicesecurity.DeviceSecurityManager;
import com.telbevik.devicesecurity.callback.DeviceSecurityCallback;
import com.telbevik.devicesecurity.constant.DeviceSecurityConfig;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.telbevik.react.bridge.MCRNBridgeManager;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.zalrelin.face.FacePackage;
import com.velsatro.driver.common.App;
import com.velsatro.driver.common.analysis.McAnalysisParamInterceptor;
import com.velsatro.driver.common.module.ModuleLifecycleConfig;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.system.ApkUtil;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.common.virtual.VirtualBlackService;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.push.PushHelper;
import com.velsatro.driver.react.MCNativeModuleCallExceptionHandler;
import com.velsatro.driver.react.MCRNReactPackage;
import com.velsatro.driver.react.ModulePathUtil;
import com.velsatro.driver.react.ScriptLoadUtil;
import com.velsatro.driver.receiver.LiveBroadcastReceiver;
import com.velsatro.driver.service.TraceLocationService;
import com.velsatro.driver.service.WorkService;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.logger.util.LoggerConfig;
import com.velsatro.driver.ui.logger.util.LoggerConfigHelper;
import com.velsatro.driver.ui.main.activity.MainActivity;
import com.velsatro.driver.ui.voicefloat.service.VoiceFloatService;
import com.velsatro.driver.utils.CustomActivityOnCrash;
import com.velsatro.driver.utils.maputils.LaserLocationService;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.obvifen.lifeguard.DaemonEnv;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the ReactApplication, so React Native screens get their host from getReactNativeHost,
 * and is reachable everywhere through the static instance set in onCreate.
 */
public class MainApp extends MultiDexApplication implements ReactApplication {
    /**
     * Assigned in onCreate right after App.init, so getInstance returns null until onCreate runs
     * in the current process.
     */
    private static MainApp mInstance;
    public static final String UPDATE_STATUS_ACTION = "com.velsatro.driver.action.UPDATE_STATUS";
    private static final String TAG = "MainApp";
    /**
     * Matched with endsWith against the running process name; a guard process only gets push setup
     * and the daemon's work service class.
     */
    private static final String GUARD_PROCESS_POSTFIX = "watch"; // 守护进程
    /**
     * Matched with endsWith; a process with this suffix gets push setup and the logger
     * configuration, nothing else.
     */
    private static final String LOGGER_PROCESS_POSTFIX = "logger"; // 日志上传

    /**
     * Although named as a channel, this is also compared as a process-name suffix; a matching
     * process gets only push setup.
     */
    private static final String LOGGER_PROCESS_CHANNEL = "channel";

    /**
     * Created only on the main-process path of onCreate, so it stays null in every secondary
     * process.
     */
    public LaserLocationService locationService;
    /**
     * Set by registerReceiver and released by unRegisterReceiver in onTerminate; both happen only
     * in the main process.
     */
    private LiveBroadcastReceiver receiver;

    public static MainApp getInstance() {
        return mInstance;
    }

    /**
     * Passed to setAid when the page-inspection program is built in initMcSeltelio.
     */
    private static final String SELTELIO_AID = "YOUR_SELTELIO_AID";
    public static final String SP_NAME = "meixiansong_sp";
    /**
     * Maps a screen key to an activity class for the React Native bridge manager; initRN creates
     * it and adds only the "MainActivity" entry.
     */
    private Map<String, Class> map;

    /**
     * Becomes true when the UI is hidden and false on the next activity resume, so each transition
     * triggers exactly one notifyBackground or notifyForeground call.
     */
    private boolean mIsBackground = false;
    /**
     * Holds activities passed in by addActivity; add does not check for duplicates, and remove
     * drops one matching entry.
     */
    private List<Activity> activityList = new LinkedList<Activity>();
    /**
     * Epoch milliseconds of the most recent activity pause. It starts at 0, so the first resume
     * after launch always passes the 3000 ms test in checkFrontlife.
     */
    private long screenSwitchtime = 0;

    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(base);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ModuleLifecycleConfig.getInstance().onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ModuleLifecycleConfig.getInstance().onDestory();
        ARouter.getInstance().destroy();
        unRegisterReceiver();
    }
    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onTrimMemory(int iLevel) {
        super.onTrimMemory(iLevel);

        // TRIM_MEMORY_UI_HIDDEN means every UI of the app has gone out of view, so it serves as
        // the background signal; the flag check keeps repeated trims from notifying twice.
        if (iLevel == TRIM_MEMORY_UI_HIDDEN) {
            if (!mIsBackground) {
                mIsBackground = true;
                notifyBackground();
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        App.init(this);
        mInstance = this;
        // Resolves this process's name from its pid so the branches below can tell the main
        // process apart from the secondary ones.
        String strCurProcessNames = ApkUtil.getProcessName(this, android.os.Process.myPid());
        LogUtils.i(TAG, "processName--->" + strCurProcessNames);
        // A null name skips this branch, so an unresolved process runs the full main-process
        // start-up.
        if (strCurProcessNames != null && !strCurProcessNames.equals(getPackageName())) {
            // Runs first so that every secondary process gets push setup, whichever suffix it has.
            initUMengPush();
            if (strCurProcessNames.endsWith(GUARD_PROCESS_POSTFIX)) {
                LogUtils.d(TAG, "guard process start");
                // Tells the daemon which service class to keep running from the guard process.
                DaemonEnv.mWorkServiceClass = TraceLocationService.class;
            } else if (strCurProcessNames.endsWith(LOGGER_PROCESS_POSTFIX)) {
                initLogger();
            } else if (strCurProcessNames.endsWith(LOGGER_PROCESS_CHANNEL)) {
                // channel 进程无需额外初始化
            }
            // Keeps secondary processes out of all the main-process setup below.
            return;
        }
        // Preferences are set up first because the later steps read user and global values through
        // UserHelper and GlobalHelper.
        initShareP();
        initMcLogin();
        MultiDex.install(this);
        locationService = new LaserLocationService(getApplicationContext());
        SDKInitializer.initialize(getApplicationContext());
        CustomActivityOnCrash.install(this);
        MCDbHelper.init(this);
        initDeviceFingerprint();
        // Reset here so it reads false until the listener registered in initRN sees the React
        // context initialize.
        loadBaseBundle = false;
        // Registered early so that activity resumes and pauses from launch onward feed the
        // foreground tracking.
        listenForForeground();
        initMcAnalysis();
        initMcSeltelio();
        // The speech engine takes its app id as a parameter string in the form "appid=<id>".
        SpeechUtility.createUtility(getInstance(), "appid=" + "YOUR_IFLYTEK_APP_ID");

        initArouter();
        // The module lifecycle runs its ahead phase before its low phase.
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
        ModuleLifecycleConfig.getInstance().initModuleLow(this);
        setRxJavaErrorHandler();
        ImageLoader.init(this);
        initRN();
        startWorkService();
        registerReceiver();
        initJPush();
        // In the main process this is the only push setup call, because the earlier call sits
        // inside the secondary-process branch.
        initUMengPush();
        initBugly();
        initSplitMonitorMar();
    }

    private void initShareP() {
        // Both the public and the per-user preference stores are opened before any values are
        // written.
        SharedPreferenceTool.getInstance().initForPublic(this);
        SharedPreferenceTool.getInstance().initForUser(this);
        // Forces the version-update flag to true on every main-process start.
        SharedPreferenceTool.getInstance().setBoolean("key_version_update", true);//版本更新
        // Clears the stored activity name, so onActivityDestroyed matches nothing until another
        // component stores a class name again.
        SharedPreferenceTool.getInstance().setString("key_virtual_dialog_class_name", "");//虚拟点击对应的activity类名

    }

    /**
     * A single host shared by every bridge key registered in initRN. Developer support is off, so
     * the script always comes from a bundle file or from the packaged asset.
     */
    private ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected ReactInstanceManager createReactInstanceManager() {
            ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_START);
            ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                    .setApplication(getApplication())
                    .setJSMainModulePath(getJSMainModuleName())
                    .setUseDeveloperSupport(getUseDeveloperSupport())
                    .setRedBoxHandler(getRedBoxHandler())
                    .setNativeModuleCallExceptionHandler(new MCNativeModuleCallExceptionHandler())
                    .setJavaScriptExecutorFactory(getJavaScriptExecutorFactory())
                    .setUIImplementationProvider(getUIImplementationProvider())
                    .setInitialLifecycleState(LifecycleState.BEFORE_CREATE);

            for (ReactPackage reactPackage : getPackages()) {
                builder.addPackage(reactPackage);
            }

            // A bundle path from ModulePathUtil wins. Only a null path falls back to the packaged
            // asset name, which assertNotNull requires to be non-null.
            String jsBundleFile = getJSBundleFile();
            if (jsBundleFile != null) {
                builder.setJSBundleFile(jsBundleFile);
            } else {
                builder.setBundleAssetName(Assertions.assertNotNull(getBundleAssetName()));
            }
            ReactInstanceManager reactInstanceManager = builder.build();
            ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_END);
            return reactInstanceManager;
        }

        @Override
        protected String getBundleAssetName() {
            return "platform.android.jsbundle";
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }

        @Override
        protected String getJSBundleFile() {
            return ModulePathUtil.getBaseModulePath();
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Starts from the autolinked package list and appends the native packages registered
            // by hand below it.
            List<ReactPackage> packages = new PackageList(this).getPackages();
            // 添加原生类
            packages.add(new MCRNReactPackage());
            packages.add(new BaiduMapPackage());
            packages.add(new RNViewShotPackage());
            packages.add(new RNCViewPagerPackage());
            packages.add(new ReactVideoPackage());
            packages.add(new FacePackage());
            packages.add(new FastImageViewPackage());

            return packages;
        }
    };

    /**
     * Public flag read by other code to know whether the base bundle's React context has finished
     * initializing.
     */
    public boolean loadBaseBundle = false;

    private void initRN() {
        // If native library setup throws, it is tried once more outside any try block, so a second
        // failure propagates out of onCreate.
        try {
            SoLoader.init(this, /* native exopackage */ false);
        } catch (Exception e) {
            SoLoader.init(this, /* native exopackage */ false);
        }

        LoadingUtil.init(this);
        com.telbevik.react.bridge.utils.LogUtils.setDebuggable(true);
        map = new HashMap<>();
        // On API 24 and up, this installs a VM policy built with no detections enabled, replacing
        // whatever VM policy was active before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // 初始化人脸SDK
        FaceSDKManager.getInstance().initialize(this, "spruce-driver-face-face-android", "idl-license.face-android");
        map.put("MainActivity", MainActivity.class);
        // Registers the same host under five business keys and activates "B-CRM". All five keys
        // share one instance manager, not separate runtimes.
        MCRNBridgeManager
                .getInstance()
                .initApplication(this, map)
                .create("B-CRM", mReactNativeHost)
                .create("DRIVER", mReactNativeHost)
                .create("C-CRM-SALER", mReactNativeHost)
                .create("C-CRM-MANAGER", mReactNativeHost)
                .create("DISTRICT", mReactNativeHost)

                .activate("B-CRM");
        // Context creation starts only if it hasn't started yet or no catalyst instance exists,
        // which avoids a second background load.
        if (!getReactNativeHost().getReactInstanceManager().hasStartedCreatingInitialContext() || ScriptLoadUtil.getCatalystInstance(MainApp.getInstance().getReactNativeHost()) == null) {
            getReactNativeHost().getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    // The listener removes itself on the first initialization, so loadBaseBundle
                    // is set once, and later context reloads do not reach this listener.
                    getReactNativeHost().getReactInstanceManager().removeReactInstanceEventListener(this);
                    loadBaseBundle = true;
                }
            });
            // Creation runs in the background; onCreate continues without waiting, so
            // loadBaseBundle may still be false when later steps run.
            MainApp.getInstance().getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
        }
    }

    //登录初始化
    private void initMcLogin() {
        // Turns debug logging off, then fills a config builder. The auth instance is initialized
        // with the application before configManager.build() is called, and passport analysis
        // follows last.
        MCAuth.getInstance().openDebug(false);// 是否开启debug日志
        MCAuth.ConfigManager configManager = new MCAuth.ConfigManager();
        // Mode 3 is the same environment value used by getMCEvn and by the device-security env.
        configManager.setMode(3) // 环境配置
                .setDeviceId(UserHelper.getDeviceID()) // 设置deviceId
                .setSupportLoginType(15) // 设置支持登录方式
                .setThemeColor(Color.parseColor("#0000ff")) // 设置主题色
                .setEnableBtnRadiusCorner(true) // 是否生效圆角
                .setBtnCornerRadius(5) // 设置圆角大小
                .setIsForceLogin(false) // 强制登录
                .setIsFinishLoginWhenLogin(false)
                .setAppId(20) // 配置appId, 必传
                .setAppKey("YOUR_APP_KEY") // 配置appKey, 必传
                .setAppSecret("YOUR_APP_SECRET") // 配置Secret, 必传
                .setWechatAppId("YOUR_WECHAT_APP_ID") // 配置微信登录appId, 如果需要使用到微信登录则必传
                .setShanYanAppId("YOUR_SHANYAN_APP_ID") // 配置闪验AppId, 如果需要使用到闪验登录必传
                .setShanYanAppKey("YOUR_SHANYAN_APP_KEY") // 配置闪验appKey, 如果需要使用到闪验登录必传
                .setDxAppID("YOUR_DX_APP_ID") // 配置盾象显示AppId
                .setIsRegisterAndLogin(true) // 是否允许未注册登录注册
                .setQAEntranceVisible(false)
                .setThemeColor(Color.parseColor("#0DAF52"));
        // 初始化
        MCAuth.getInstance().initInApplication(this);
        // 配置
        configManager.build();
        initPassPortAnalysis();
    }

    public void initPassPortAnalysis() {
        // Passes the same environment value, 3, that the login config uses.
        MCAuth.getInstance().initPassPortAnalysis(3);
    }

    private void startWorkService() {
        // Exceptions from startService are caught and printed, so a refused start, such as a
        // background start on Android 8 and later, does not abort onCreate.
        try {
            Intent intent = new Intent(this, WorkService.class);
            startService(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //初始化arouter
    private void initArouter() {
        LogUtils.i(TAG, "initArouter--->");
        // Uses mInstance, which onCreate has already assigned at this point; running earlier would
        // pass null.
        ARouter.init(mInstance);
    }

    //初始化全局日志上传处理类
    private void initLogger() {
        // Runs only in the logger process, with a default-built configuration.
        LoggerConfig loggerConfig = new LoggerConfig.Builder().build();
        LoggerConfigHelper.init(loggerConfig);
    }

    //Mca 商品埋点
    private void initMcAnalysis() {
        // The analysis SDK pulls the required fields from these callbacks when it needs them, so
        // each value reflects what UserHelper holds at that moment, not at init.
        MCAnalysisConfig config = new MCAnalysisConfig.Builder().application(this).env(getMCEvn()) // 必传
                .paramInterceptor(new McAnalysisParamInterceptor())
                .paramNecessary(new MCAnalysisParamNecessary() {
                    @Override
                    public long uid() { // 必传 passport
                        // An empty or null user id gives 0; otherwise the id is parsed, for
                        // example "1024" gives 1024L. A non-numeric id throws
                        // NumberFormatException out of this callback.
                        return TextUtils.isEmpty((UserHelper.getUserId(null))) ? 0 : Long.parseLong(UserHelper.getUserId(null));
                    }
                    @Override
                    public long passportId() { // 必传
                        return UserHelper.getPassportId();
                    }
                    @Override
                    public int cityId() { // 必传 0表示未获取到
                        return UserHelper.getCityId();
                    }
                    @Override
                    public String latitude() { // 必传 第一次可填空
                        // getLastLocation never returns null, so the empty-string branch is not
                        // taken; a stored latitude of 31.2 comes back as "31.2", and a parse
                        // failure comes back as "0.0".
                        return getLastLocation() == null ? "" : String.valueOf(getLastLocation().getLatitude());
                    }
                    @Override
                    public String longitude() { // 必传 第一次可填空
                        return getLastLocation() == null ? "" : String.valueOf(getLastLocation().getLongitude());
                    }
                    @Override
                    public String deviceId() { // 必传
                        return UserHelper.getDeviceID();
                    }
                    @Override
                    public int appId() {
                        // Matches the app id passed to MCAnalysis.init below.
                        return 26;
                    }
                    @Override
                    public String appVersion() {
                        return "5.1.7.4"; // 必传
                    }
                    @Override
                    public int areaId() {
                        return 0;
                    }
                    @Override
                    public String openId() {
                        return "";
                    }
                }).build();
        MCAnalysis.init(26, config);
        MCAnalysis.setEnableDebug(false);
        MCAnalysis.setEnableLog(false);
    }

    //切图走查工具
    private void initMcSeltelio() {
        // One timestamp feeds both the render time and the vud, so both describe the same instant.
        long currentTime = System.currentTimeMillis();
        new SeltelioProgram.Builder()
                .application(this)
                .setRenderTime(currentTime)
                .setAid(SELTELIO_AID)
                .setVud(SeltelioUtils.getVud(currentTime))
                .setUid(UserHelper.getUserId(""))
                .setUserId(String.valueOf(UserHelper.getPassportId()))
                .setAppVer("5.1.7.4")
                .setN_Id(UserHelper.getDeviceID())
                .setEnviron(SeltelioFlag.ENVIRON_PRODUCT_FLAG)
                .build();
        // The lifecycle observer is registered after the program is built.
        registerActivityLifecycleCallbacks(new SeltelioActivityLifecycleObserver(true));
    }

    //bug管理
    private void initBugly() {
        // The final false turns off the crash reporter's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * 友盟推送预初始化
     */
    private void initUMengPush() {
        // Push logging is enabled, and preInit must come before init, which initPushSDK performs.
        UMConfigure.setLogEnabled(true);
        PushHelper.preInit(this);
        initPushSDK();
    }

    /**
     * 推送初始化
     */
    private void initPushSDK() {
        PushHelper.init(getApplicationContext());
    }

    private void initJPush() {
    }

    private void initSplitMonitorMar() {
        // Starts the monitor with debug off and the given tag.
        SplitMonitorMar.getInstance().initSplitMonitorMar(this,false,"SplitMonitorMar");
    }

    private void initDeviceFingerprint() {
        // Starts the async device-token request. On success the token is stored through
        // GlobalHelper; errors are only logged. checkFrontlife repeats the same request on every
        // return to the foreground.
        DeviceSecurityManager.getInstance().init(
                new DeviceSecurityConfig.Builder(mInstance, "mcdriver")
                        .env(3)
                        .appChannel("online")
                        .appVersion(AppUtils.getAppInfo(App.INSTANCE).getVersionName())
                        .appVersionCode(AppUtils.getAppInfo(App.INSTANCE).getVersionCode())
                        .isDebug(false)
                        .build(),
                new DeviceSecurityCallback() {
                    @Override
                    public void onReturnDeviceToken(String token) {
                        LogUtils.d("deviceToken--->", token);
                        GlobalHelper.setNetDeviceToken(token);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        LogUtils.d("deviceToken--->", code + ":" + errorMsg);

                    }
                }).getDeviceToken();
    }


    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public Map<String, Object> getBaseParam() {
        // Builds a fresh map on each call, so callers may change it. cityId is turned into text,
        // for example 310 becomes "310", and userId uses null as its default.
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", UserHelper.getCityId() + "");
        params.put("clientId", GlobalHelper.getClientId());
        params.put("phone", UserHelper.getPhone());
        params.put("userId", UserHelper.getUserId(null));
        params.put("userNo", UserHelper.getUserNo());
        return params;
    }


    public LocationBean getLastLocation() {
        // Reads the stored coordinate strings and parses them. If any step throws, the result is a
        // bean at 0.0, 0.0, 0.0, so the method never returns null.
        try {
            LocationBean locationBean = new LocationBean();
            locationBean.setLatitude(StringUtil.string2Double(GlobalHelper.getLatitude()));
            locationBean.setLongitude(StringUtil.string2Double(GlobalHelper.getLongitude()));
            locationBean.setAltitude(StringUtil.string2Double(GlobalHelper.getAltitude()));
            return locationBean;
        } catch (Exception e) {
            LocationBean locationBean = new LocationBean();
            locationBean.setLatitude(0.0);
            locationBean.setLongitude(0.0);
            locationBean.setAltitude(0.0);
            return locationBean;
        }
    }

    /**
     * 外部类禁用隐藏api调用
     */
    private void disableAPIDialog() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 确认后台切换到了前台
    private void checkFrontlife(Activity activity) {
        // Runs on every resume. A resume more than 3000 ms after the last pause counts as a return
        // from the background: a pause at t followed by a resume at t+1200, as in switching
        // between activities, is ignored, while a resume at t+5000 starts the virtual-click
        // service and refreshes the device token.
        long currentTime = System.currentTimeMillis();
        LogUtils.i(TAG, "screenSwitchtime---->" + screenSwitchtime);
        LogUtils.i(TAG, "currentTime---->" + currentTime);
        if (currentTime - screenSwitchtime > 3000) {//确认切换为前台，取3秒
            LogUtils.i(TAG, "后台切换到了前台");
            VirtualBlackService.startService(activity);
            // The callback mirrors the one in initDeviceFingerprint, so a newly issued token
            // replaces the stored one.
            DeviceSecurityManager.getInstance().getDeviceToken(new DeviceSecurityCallback() {
                @Override
                public void onReturnDeviceToken(String token) {
                    LogUtils.d("deviceToken--->", token);
                    GlobalHelper.setNetDeviceToken(token);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    LogUtils.d("deviceToken--->", code + ":" + errorMsg);

                }
            });

        }
    }

    private void listenForForeground() {

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                checkFrontlife(activity);
                if (mIsBackground) {
                    mIsBackground = false;
                    notifyForeground();
                }
                StatService.onResume(activity); //百度统计
                if (GlobalHelper.getVoicePlaying()) {
                    // Passes mode 1 and the resumed activity's class name, so the float window
                    // knows which screen it appears over.
                    VoiceFloatService.startService(activity, 1, activity.getClass().getName());
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                StatService.onPause(activity);//百度统计
                // Recorded on every pause; the next resume measures the 3000 ms gap in
                // checkFrontlife against this value.
                screenSwitchtime = System.currentTimeMillis();
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // When the destroyed activity's class name equals the stored one, WorkService gets
                // an intent with the close-dialog extra. With the empty value set in initShareP,
                // no class name matches.
                String className = SharedPreferenceTool.getInstance().getString("key_virtual_dialog_class_name", "");
                if (activity.getClass().getName().equals(className)) {
                    Intent intent = new Intent(activity, WorkService.class);
                    intent.putExtra("INTENT_CLOASE_VIRTUAL_DIALOG", true);
                    activity.startService(intent);
                }
            }
        });
    }


    private void notifyForeground() {
        KeepAlive.notifyForeground(this);
    }

    private void notifyBackground() {
        KeepAlive.notifyBackground(this);
    }

    /**
     * 处理RxJava的异常
     */
    private void setRxJavaErrorHandler() {
        // A global handler stops errors that RxJava cannot deliver from reaching the default crash
        // path. It prints each error and emits a trace section. Section names longer than 127
        // characters throw, so a 200-character label is cut to its first 127.
        RxJavaPlugins.setErrorHandler(e -> {
            e.printStackTrace();
            String section = "MyApplication setRxJavaErrorHandler " + e.getMessage();
            Trace.beginSection(section.length() > 127 ? section.substring(0, 127) : section);
            Trace.endSection();
        });
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        // Screen on, screen off and user-present can only be received by a receiver registered at
        // runtime. The filter also adds one action of this app and several third-party action
        // strings.
        receiver = new LiveBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("com.velsatro.driver.turnon");
        filter.addAction("com.tencent.mobileqq.broadcast.qq");
        filter.addAction("com.tencent.process.stopping");
        filter.addAction("com.tencent.mobileqq.msf.startmsf");
        filter.addAction("com.tencent.mm.ui.ACTION_ACTIVE");
        filter.addAction("com.tencent.mm.ui.ACTION_DEACTIVE");
        filter.addAction("com.tencent.mm.WatchDogPushReceiver");
        filter.addAction("com.alipay.android.phone.PROCESS_UTIL");
        registerReceiver(receiver, filter);

    }

    private void unRegisterReceiver() {

        // Must follow registerReceiver; unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        unregisterReceiver(receiver);

    }

    //获取当前运行模式
    private int getMCEvn() {
        // Fixed environment 3, the same value as the login mode and the device-security env.
        return 3;
    }

    public class Mall2cGlobalAnalysisViewEventInterceptor implements MCAnalysisViewEventGlobalInterceptor {

        @Override
        public void intercept(MCAnalysisEventPage page, MCAnalysisViewEventBuilder builder) {
            int pageId = page.pageId;
            Object ob = builder.getTag();
        }

    }

}
