/*
 * Main home screen after login. Its setup hooks resets the React Native environment, runs a chain
 * of startup checks (privacy dialog, runtime permissions, GPS, app update, APK SHA1, rooted or
 * emulated device) and asks the view model for user, welcome-page, switch and tab-module data.
 * Results come back through LiveData observers, which build the bottom navigation bar from the
 * module list (or two default tabs) and then request the badge counts for those tabs. Tab
 * selection hides every created fragment and adds or shows the one for the chosen module.
 * tabModules is the shared index: each navigation model's id is its position in that list.
 */
package com.velsatro.driver.ui.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.LoadScriptListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.hjq.permissions.XXPermissions;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.telbevik.android.sdk.mcsplitmonitor.SplitMonitorMar;
import com.telbevik.android.sdk.mcsplitmonitor.config.DivideOneSelfException;
import com.telbevik.android.sdk.mcsplitmonitor.config.SplitMonitorBean;
import com.telbevik.android.sdk.mcsplitmonitor.listener.SplitMonitorListener;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.UpdateHelper;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.interf.OnUpdateCompleteListener;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DeviceUtils;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.PhoneUtil;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.ActivityMainBinding;
import com.velsatro.driver.guide.activity.DotGuideSettingActivity;
import com.velsatro.driver.newui.home.fragment.HomeFunctionsRNFragment;
import com.velsatro.driver.newui.home.fragment.HomeManagerRNFragment;
import com.velsatro.driver.newui.home.fragment.HomeMineRNFragment;
import com.velsatro.driver.newui.home.fragment.HomeTaskFragment;
import com.velsatro.driver.newui.home.receiver.UninstallReceiver;
import com.velsatro.driver.plugin.location.LbsTraceHelper;
import com.velsatro.driver.react.ScriptLoadUtil;
import com.velsatro.driver.react.ui.BaseReactActivity;
import com.velsatro.driver.react.util.ReactPostMsg;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.utils.WorkServiceUtils;
import com.velsatro.driver.ui.dialog.custom.SecretMainDialog;
import com.velsatro.driver.ui.dialog.optimize.BaseDialogOptimize;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleBean;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.imageloader.loader.LoaderOptions;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.main.entity.BlackHintResult;
import com.velsatro.driver.ui.main.entity.SwitchConfigEntity;
import com.velsatro.driver.ui.main.entity.WelcomeConfigResult;
import com.velsatro.driver.ui.main.service.StartService;
import com.velsatro.driver.ui.main.viewmodel.MainActivityViewModel;
import com.velsatro.driver.ui.message.activity.MessageListActivity;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.utils.RNNativeUtils;
import com.velsatro.driver.ui.view.bottomnavigation.BottomNavigationModel;
import com.velsatro.driver.ui.view.bottomnavigation.BottomNavigationView;
import com.velsatro.driver.user.UserDataCompatible;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as a router destination and tagged with the main page id for analytics. It also
 * handles clicks on the message button by opening the message list.
 */
@Route(path = RouterActivityPath.Main.PAGER_MAIN_MAIN)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_MAIN, url = "https://tms-gateway.example/homePage")
public class MainActivity extends  BaseActivity<ActivityMainBinding,MainActivityViewModel> implements View.OnClickListener {
    /**
     * Module codes as the server sends them in ModuleBean.getModuleCode(). The same four strings
     * pick a tab's icon, its fragment and its analytics id.
     */
    private static final String TAB_MODULE_CODE_TASK = "task";
    private static final String TAB_MODULE_CODE_MAIN = "main";
    private static final String TAB_MODULE_CODE_USER = "user";
    private static final String TAB_MODULE_CODE_MANAGER = "manager";
    /**
     * Replaced with a fresh transaction on every setTabFragment call and committed at the end of
     * that call.
     */
    private FragmentTransaction transaction;
    /**
     * The four tab fragments are created lazily the first time their tab is chosen. After that
     * they are only hidden and shown, never removed, so each keeps its state while the activity
     * lives.
     */
    private HomeTaskFragment taskFragment;
    private HomeFunctionsRNFragment functionFragment;
    private HomeManagerRNFragment managerFragment;
    private HomeMineRNFragment myFragment;
    /**
     * Server module list, or the default list when the server returns none. A tab's navigation
     * model id equals its index here, so setTabFragment and tabClickAnalysis read this list by
     * that id.
     */
    private List<ModuleBean> tabModules;
    /**
     * Becomes true in initView when any of the user's role ids equals 10130005.
     */
    private boolean hasManagerTab = false;
    /**
     * Filled by setTabData with each tab's code in tab order, then passed to getMainModuleCorner
     * to ask for badge counts.
     */
    private List<String> moduleCodes = new ArrayList<>();


    /**
     * Opens this screen with a plain intent: no extras and no flags.
     */
    public static void startActivity(Context activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setFitsSystemWindows(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UserDataCompatible.init(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 重置RN的环境
        viewModel.clearRNEnvironment();
        // 设置兼容用户的一些数据
        UserDataCompatible.init(this);
        binding.bottomNav.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // 管理的权限
        List<String> roleIds = UserHelper.getRoleId();
        // A null or empty role list leaves hasManagerTab false. Role ids are strings, so the
        // number is turned into a string before comparing.
        if (roleIds != null && roleIds.size() > 0) {
            for (String rId : roleIds) {
                if (rId.equals(String.valueOf(10130005))) {
                    hasManagerTab = true;
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Closes the login page first, so it does not stay under the home screen once the user is
        // here.
        MCAuth.getInstance().closeLoginPage();
        // Starts the privacy dialog and permission flow. The GPS check then runs right away,
        // without waiting for that flow to finish.
        showSecretMainDialog();
        checkGps();
        // Starts StartService with an explicit intent.
        startService(new Intent(this, StartService.class));
        // The home and recent-apps receiver registered here is unregistered in onDestroy.
        initReceiver();
        //检测app更新
        checkAmpUpdate();
        //检测SHA1是否正确
        viewModel.checkApkSha1Value();
        // 获取用户信息
        viewModel.getUserDetailInfo(this);
        // 获取开机启动页信息
        viewModel.getWelcomeConfig(UserHelper.getDeviceID());
        // 获取投诉配置
        viewModel.getZeroComplaint();
        // 获取UI开关配置
        viewModel.getAppSwitchConfig();
        // 上传友盟deviceToken
        viewModel.uploadUmengDevice();

        // tab的module
        viewModel.getMainModule();
        // 设置RN相关的设备信息
        RNNativeUtils.setRNDeviceInfo();
        // 开启核单服务
        WorkServiceUtils.startWorkService(this);
        // 获取运单标签列表
        viewModel.getWaybillLabelList();

        // 检测环境
        checkSplitMonitor();
    }

    /**
     * Listens for package added, replaced and removed broadcasts. These broadcasts carry package:
     * URIs, so the filter needs the "package" data scheme or it matches nothing. The receiver is a
     * local object, and no reference to it is kept.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        UninstallReceiver uninstallReceiver = new UninstallReceiver();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        this.registerReceiver(uninstallReceiver, intentFilter);
    }

    /**
     * Runs only on API 23 and above, and only on the device makers DeviceUtils checks. If the app
     * is not exempt from battery optimisation, it shows a warning with a button to the setup guide
     * and logs the "off" event; otherwise it logs the "on" event. Any exception is printed and
     * ignored.
     */
    private void checkBattery() {
        try {
            // 部分机型需检查后台运行权限 否则定位可能异常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (DeviceUtils.isHuawei() || DeviceUtils.isOPPO() || DeviceUtils.isVIVO()) {
                    boolean b = DeviceUtils.isIgnoringBatteryOptimizations(this);
                    if (!b) {
                        LoggerUtils.writeLogI("没有开启白名单---->");
                        // Single-button dialog. The button opens DotGuideSettingActivity, which
                        // guides the user to the background-run setting.
                        DialogUtilsOptimize.showAlertDialogSingleRightBtn(new DialogBuilder(mContext)
                                .message("检测到没有开启后台运行权限设置，将可能导致位置异常，无法点击送达，严重的甚至会被系统判定为虚假打点")
                                .messageColor(getColor(R.color.warning_color))
                                .rightButtonText("去设置")
                                .rightButtonAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(MainActivity.this, DotGuideSettingActivity.class);
                                        startActivity(intent);
                                    }
                                })
                        );
                        batteryOff();
                    }else{
                        batteryOn();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Analytics click event on the main page recording that the app is exempt from battery
     * optimisation. batteryOff below records the opposite case.
     */
    private void batteryOn() {
        McAnalysisEventUtils.mcEventClick(McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_MAIN,
                "https://tms-gateway.example/homePage", McAnalysisIds.MODULE_BATTERY_ON), null);
    }

    private void batteryOff() {
        McAnalysisEventUtils.mcEventClick(McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_MAIN,
                "https://tms-gateway.example/homePage", McAnalysisIds.MODULE_BATTERY_OFF), null);
    }

    // 需要时先显示弹窗，确认后再请求权限
    private void showSecretMainDialog() {
        // While the stored flag is true, the privacy dialog is shown first. Only its ensure
        // callback clears the flag and goes on to the permission request. When the flag is already
        // false, permissions are requested at once.
        if (GlobalHelper.getSecretDialogShowMain()) {
            SecretMainDialog secretMainDialog = new SecretMainDialog(this);
            secretMainDialog.setOnClickCallback(new SecretMainDialog.OnClickCallback() {
                @Override
                public void ensure() {
                    GlobalHelper.setSecretDialogShowMain(false);
                    requestPermission();
                }
            });
            secretMainDialog.show();
        } else {
            requestPermission();
        }

    }

    // 请求权限
    private void requestPermission(){
        // RxPermissions emits one boolean, true only when all three permissions are granted. On
        // denial, the permanent-denial check looks at READ_PHONE_STATE alone. If that permission
        // can still be asked for, the tips dialog is shown, and it can loop back here.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(b -> {
                    if (b) {
                        showToast("权限申请成功");
                    } else {// 请求被拒绝后需要提示同意权限，否则无法使用APP
                        if (XXPermissions.isPermanentDenied(this, Manifest.permission.READ_PHONE_STATE)) { // 永久性拒绝时去设置里开启
                            ToastUtils.showLongToast("请为确保正常app，请前往设置里开启设备权限");
                        } else {
                            showSecretTipsDialog();
                        }
                    }
                }
        );
    }

    /**
     * Right button asks for the permissions again, which can repeat this dialog after another
     * denial. Left button finishes every activity tracked by DriverAppManager, which leaves the
     * app.
     */
    private void showSecretTipsDialog() {
        DialogUtilsOptimize.showAlertDialog(new DialogBuilder(this)
                .title("温馨提醒")
                .message("您需要同意【读取设备信息】权限，才能继续使用我们的服务哦～")
                .rightButtonText("去同意")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        requestPermission();
                    }
                })
                .leftButtonText("退出应用")
                .leftButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        DriverAppManager.getAppManager().finishAllActivity();
                    }
                })
        );

    }

    /**
     * Kept as a field so onDestroy can dismiss it if it is still showing when the activity goes
     * away.
     */
    private AlertDialog gpsDialog;

    private void checkGps() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager is treated as GPS being on, so no dialog is shown in that
        // case.
        boolean isOpenedGPS = locationManager == null || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isOpenedGPS) {
            gpsDialog = new AlertDialog.Builder(this)
                    .setTitle("GPS")
                    .setMessage("检测到您未开启GPS服务，为了您更好的使用此应用，请在设置中打开GPS服务")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //跳转GPS设置界面
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Starts the settings page in a new task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                // 找不到定位设置页时打开系统设置
                                intent.setAction(Settings.ACTION_SETTINGS);
                                // Falls back to the general settings screen when the device has no
                                // location settings page. A failure here is silently ignored.
                                try {
                                    startActivity(intent);
                                } catch (Exception e) { }
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
            gpsDialog.show();

            // Button colours are set after show(), because AlertDialog.getButton returns null
            // until the dialog has been shown.
            int color = ContextCompat.getColor(this, R.color.important_color);
            gpsDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
            gpsDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void initViewObservable() {
        // The SHA1 check posts 0 when it passes. Any other value opens the error dialog with that
        // value as its type.
        viewModel.checkSha1ValueLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != 0) {
                    // 弹出提示框
                    showSha1ErrorDialogV2(integer);
                }
            }
        });

        //开机启动页显示设置
        viewModel.welcomeConfigLiveData.observe(this, new Observer<WelcomeConfigResult>() {
            @Override
            public void onChanged(WelcomeConfigResult welcomeConfigResult) {
                loadWelcome(welcomeConfigResult);
            }
        });
        viewModel.switchConfigLiveData.observe(this, new Observer<SwitchConfigEntity>() {
            @Override
            public void onChanged(SwitchConfigEntity switchConfigEntity) {
                // The trace helper is created once, only when the switch config's field equals 1
                // and no helper exists yet. It is destroyed in onDestroy.
                if (1 == switchConfigEntity.getBaiduHawkeye() && traceHelper == null) {
                    traceHelper = LbsTraceHelper.createTraceHelper(MainActivity.this);
                }
            }
        });
        viewModel.blackHintLiveData.observe(this, new Observer<BlackHintResult>() {
            @Override
            public void onChanged(BlackHintResult blackHintResult) {
                // A null result means there is nothing to warn about, so no dialog is shown.
                if (blackHintResult == null) {
                    return;
                }
                showBlackHintDialog(blackHintResult);
            }
        });
        viewModel.moduleLiveData.observe(this, tabs -> {
            // A null or empty module list falls back to the two default tabs, so the bar is never
            // left empty.
            if (null != tabs && tabs.size() > 0) {
                tabModules = tabs;
            } else {
                tabModules = createDefaultTabs();
            }
            setTabData(tabModules);
            // Badge counts are requested only after the tabs are built. The corner observer below
            // indexes tabModules and the bar's item views, and both must already exist.
            viewModel.getMainModuleCorner(moduleCodes);
        });
        viewModel.moduleCornerLiveData.observe(this, moduleBeans -> {
            // For each tab, a corner entry with the same module code replaces the tab's count.
            // Tabs with no match keep their current count. Item view i is tab i, because
            // addItemList added the models in tabModules order.
            for (int i = 0; i < tabModules.size(); i++) {
                ModuleBean item = tabModules.get(i);
                for (ModuleBean corner : moduleBeans) {
                    if (corner.getModuleCode().equals(item.getModuleCode())) {
                        item.setModuleCornerNum(corner.getModuleCornerNum());
                    }
                }
                binding.bottomNav.getItemView(i).setUnReadNumber(item.getModuleCornerNum());
            }
        });

    }

    /**
     * Only one SHA1 dialog is shown at a time. No network overrides the type: with type 2 and no
     * connection, the title is "connection failed", not "pirated copy". Type 1 and unknown types
     * get the generic network message. The confirm button closes the whole app only when
     * getVirtualCloseApp is true.
     */
    private void showSha1ErrorDialogV2(int type) {
        if (dialogOptimize != null && dialogOptimize.isShowing()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        String title = "网络连接异常";
        boolean isNet = PhoneUtil.isNetworkAvailable(this);
        if (!isNet) {
            title = "网络连接失败";
            stringBuilder.append("网络连接失败，请检查网络环境并修复");
        } else if (type == 1) {
            stringBuilder.append("网络连接异常，请检查网络环境并修复");
        } else if (type == 2) {
            title = "检测到您使用盗版软件";
            stringBuilder.append("请卸载后在正规途径下载安装速达司机app");
        } else {
            stringBuilder.append("网络连接异常，请检查网络环境并修复");
        }
        dialogOptimize = DialogUtilsOptimize.showAlertDialogSingleRightBtn(new DialogBuilder(this)
                .title(title)
                .message(stringBuilder.toString())
                .rightButtonText("确定")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        if (UserHelper.getVirtualCloseApp()) {
                            //关闭整个APP
                            DriverAppManager.getAppManager().finishAllActivity();
                        }
                    }
                })
        );
    }

    /**
     * Holds the last SHA1 error dialog. It is used to avoid stacking a second one and is dismissed
     * in onDestroy.
     */
    private BaseDialogOptimize dialogOptimize;

    /**
     * 黑名单弹窗
     */
    private void showBlackHintDialog(BlackHintResult blackHintResult) {
        // The message text is built with HTML font tags. The recorded count follows the server
        // content in red, for example "...You have been recorded 3 times".
        String notificationRemind = blackHintResult.getContent() + "<font color='#262626'>您已被记录</font>" + "<font color='#F5222D'>" + blackHintResult.getCount() + "次</font>";
        String appName = "检测到您使用\"" + blackHintResult.getAppName() + "\"";
        DialogUtilsOptimize.showAlertDialogSingleRightBtn(new DialogBuilder(mContext)
                .title(appName)
                .message(notificationRemind)
                .rightButtonText("知道了")
        );
    }

    /**
     * Sizes the welcome image to the full screen width at a 3:4 width-to-height ratio. The welcome
     * settings are saved only after the bitmap loads, so a failed load leaves the previously
     * stored welcome config in place.
     */
    private void loadWelcome(WelcomeConfigResult welcomeConfigResult) {
        int screenWidth = ScreenUtil.getScreenWidthPixels(mContext);
        ViewGroup.LayoutParams layoutParams = binding.ivWelcome.getLayoutParams();
        // The height is width times 4/3, truncated by the int cast. For example, 1080 px wide
        // gives 1440 px tall.
        int imageHeight = (int) (screenWidth * 1.33333333f);
        layoutParams.height = imageHeight;
        layoutParams.width = screenWidth;
        binding.ivWelcome.setLayoutParams(layoutParams);
        String welcomeURL = welcomeConfigResult.getPicUrl();
        ImageLoader.with(mContext).loadUrl(welcomeURL).asBitmap(new LoaderOptions.BitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                GlobalHelper.setWelcomeDuration(welcomeConfigResult.getDuration());
                GlobalHelper.setWelcomeISJump(welcomeConfigResult.getIsJump());
                GlobalHelper.setWelcomeURL(welcomeURL);
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onStart() {

            }
        }).into(binding.ivWelcome);
    }

    // 模块列表为空时 使用默认tab
    private List<ModuleBean> createDefaultTabs() {
        // The fallback has only the functions ("main") and mine ("user") tabs, each pointing at an
        // RN page. There is no task or manager tab.
        List<ModuleBean> moduleBeans = new ArrayList<>();
        ModuleBean mBean = new ModuleBean();
        mBean.setModuleCode(TAB_MODULE_CODE_MAIN);
        mBean.setModuleName("功能");
        mBean.setModuleUrl("mcrn://driver/ViewMainFunction");
        moduleBeans.add(mBean);
        ModuleBean userBean = new ModuleBean();
        userBean.setModuleCode(TAB_MODULE_CODE_USER);
        userBean.setModuleName("我的");
        userBean.setModuleUrl("mcrn://driver/ViewMainMine");
        moduleBeans.add(userBean);
        return moduleBeans;
    }

    /**
     * Each tab's navigation id is its loop index, which keeps model ids, bar positions and
     * tabModules indices in line. Once the bar is filled, the default tab is selected.
     */
    private void setTabData(List<ModuleBean> moduleBeans) {
        List<BottomNavigationModel> models = new ArrayList<>();
        for (int i = 0; i < moduleBeans.size(); i++) {
            ModuleBean item = moduleBeans.get(i);
            moduleCodes.add(item.getModuleCode());
            models.add(createNavigationModel(i, item));
        }
        binding.bottomNav.addItemList(models);
        setDefaultFragment();
    }

    /**
     * Unknown module codes keep the task icons and the status-based clickability. Colours are the
     * same for every tab.
     */
    private BottomNavigationModel createNavigationModel(int i, ModuleBean item) {
        int normalIcon = R.drawable.main_tab_task_normal;
        int selectIcon = R.drawable.main_tab_task_selected;
        int color_normal = R.color.text_color_sub;
        int color_selected = R.color.important_color;
        // 状态为0或2时 除“我的”以外的tab不可点击
        boolean canClick = !"0".equals(UserHelper.getStatus()) && !"2".equals(UserHelper.getStatus());

        int type = -1;
        // A switch on a string throws NullPointerException if the module code is null.
        switch (item.getModuleCode()) {
            case TAB_MODULE_CODE_TASK:
                type = 0;
                break;
            case TAB_MODULE_CODE_MAIN:
                type = 1;
                break;
            case TAB_MODULE_CODE_MANAGER:
                type = 2;
                break;
            case TAB_MODULE_CODE_USER:
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                normalIcon = R.drawable.main_tab_task_normal;
                selectIcon = R.drawable.main_tab_task_selected;
                break;
            case 1:
                normalIcon = R.drawable.main_tab_func_normal;
                selectIcon = R.drawable.main_tab_func_selected;
                break;
            case 2:
                normalIcon = R.drawable.main_tab_manager_normal;
                selectIcon = R.drawable.main_tab_manager_selected;
                break;
            case 3:
                normalIcon = R.drawable.main_tab_mine_normal;
                selectIcon = R.drawable.main_tab_mine_selected;
                // The mine tab stays clickable whatever the user status is.
                canClick = true;
                break;
        }

        return new BottomNavigationModel.Builder().id(i)
                .normalIcon(normalIcon)
                .selectIcon(selectIcon)
                .normalTextColor(color_normal)
                .selectTextColor(color_selected)
                .titleText(item.getModuleName())
                .click(canClick)
                .unReadNumber(item.getModuleCornerNum())
                .build();
    }

    /**
     * Picks the first clickable tab. If no tab is clickable, no fragment is shown and nothing is
     * selected.
     */
    private void setDefaultFragment() {
        List<BottomNavigationModel> list = binding.bottomNav.getNavigationModel();
        for (int i = 0; i < list.size(); i++) {
            BottomNavigationModel item = list.get(i);
            if (item.isClick()) {
                setTabFragment(item.getId());
                binding.bottomNav.setSelectedItemId(i);
                break;
            }
        }
    }


    // 切换到所选tab对应的Fragment
    private void setTabFragment(int position) {
        // position is a navigation model id, which equals the tab's index in tabModules.
        ModuleBean item = tabModules.get(position);
        // Every visible fragment is hidden first, so only the chosen tab's fragment stays visible
        // after the commit.
        transaction = manager.beginTransaction();
        hideFragments(transaction);
        int type = -1;
        switch (item.getModuleCode()) {
            case TAB_MODULE_CODE_TASK:
                type = 0;
                break;
            case TAB_MODULE_CODE_MAIN:
                type = 1;
                break;
            case TAB_MODULE_CODE_MANAGER:
                type = 2;
                break;
            case TAB_MODULE_CODE_USER:
                type = 3;
                break;
        }

        switch (type) {
            case 0: {
                if (taskFragment == null) {
                    taskFragment = new HomeTaskFragment();
                    Bundle bundle = new Bundle();
                    // The task fragment gets the immersion flag as it stands when that fragment is
                    // first created.
                    bundle.putBoolean("immersion", isImmersion());
                    taskFragment.setArguments(bundle);
                    transaction.add(R.id.framelayout_main, taskFragment);
                } else {
                    // When the task fragment is shown again, it is asked to adjust the status bar.
                    // This does anything only after an RN tab has set immersion.
                    setStatusBarVisable();
                    transaction.show(taskFragment);
                }
                break;
            }
            case 1: {
                if (functionFragment == null) {
                    functionFragment = HomeFunctionsRNFragment.newInstance(this);
                    transaction.add(R.id.framelayout_main, functionFragment);
                } else {
                    transaction.show(functionFragment);
                    // Only a re-shown RN tab gets the HOME_TAB_EVENT. The first show, which adds
                    // the fragment, sends nothing.
                    sendRNHomeTabEvent(item.getModuleCode());
                }
                // Once any RN tab is shown, immersion is set. Nothing in this class sets it back
                // to false.
                immersion = true;
                break;
            }
            case 2: {
                if (managerFragment == null) {
                    managerFragment = HomeManagerRNFragment.newInstance(this);
                    transaction.add(R.id.framelayout_main, managerFragment);
                } else {
                    transaction.show(managerFragment);
                    sendRNHomeTabEvent(item.getModuleCode());
                }
                immersion = true;
                break;
            }
            case 3: {
                if (myFragment == null) {
                    myFragment = HomeMineRNFragment.newInstance(this);
                    transaction.add(R.id.framelayout_main, myFragment);
                } else {
                    transaction.show(myFragment);
                    sendRNHomeTabEvent(item.getModuleCode());
                }
                immersion = true;
                break;
            }
        }
        // commitAllowingStateLoss does not throw when called after the activity has saved its
        // state. The cost is that this change may be lost if the state is restored later.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only fragments that already exist and are currently visible get a hide step added to the
     * transaction.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (taskFragment != null && !taskFragment.isHidden()) {
            ft.hide(taskFragment);
        }
        if (functionFragment != null && !functionFragment.isHidden()) {
            ft.hide(functionFragment);
        }
        if (managerFragment != null && !managerFragment.isHidden()) {
            ft.hide(managerFragment);
        }
        if (myFragment != null && !myFragment.isHidden()) {
            ft.hide(myFragment);
        }
    }

    /**
     * Sends a map holding only the module code under "name" to the React Native side, with event
     * name HOME_TAB_EVENT.
     */
    private void sendRNHomeTabEvent(String module) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("name", module);
        ReactPostMsg.sendMsg("HOME_TAB_EVENT", writableMap);
    }

    private void checkAmpUpdate() {
        // Both callbacks are empty, so nothing on this screen waits for the update check.
        UpdateHelper.getInstance().checkAmpUpdate(this, new OnUpdateCompleteListener() {
            @Override
            public void onGetUpdateInfoCompleted() {
                // nothing to do
            }

            @Override
            public void onUpdateCompleted(boolean updateAble, String versionName) {
                // nothing to do
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // Logs are flushed and dialogs dismissed before super.onDestroy, while the window still
        // exists.
        LoggerUtils.flush();
        if (gpsDialog != null) {
            gpsDialog.dismiss();
        }
        if (keyListenReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. That exception is caught and ignored, so teardown goes on.
            try {
                unregisterReceiver(keyListenReceiver);
            } catch (IllegalArgumentException ex) {

            }
        }
        if (traceHelper != null) {
            traceHelper.destory();
        }

        if (dialogOptimize != null) {
            dialogOptimize.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Only the view with id rl_commit_btn is handled here; it opens the message list.
        if (v.getId() == R.id.rl_commit_btn) {
            Intent intent = new Intent(this, MessageListActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Time of the last back press that only showed the exit toast. It starts at 0.
     */
    private long mExitTime;

    @Override
    public void onBackPressed() {
        // Two back presses less than 2000 ms apart exit. For example, a press at 10000 ms stores
        // that time, and a press at 11500 ms gives 1500 < 2000, so the activity closes. The first
        // press always shows the toast, because the stored time starts at 0.
        if ((System.currentTimeMillis() - mExitTime) < 2000) {
            super.onBackPressed();
        } else {
            mExitTime = System.currentTimeMillis();
            ToastUtils.showShortToast("再按一次返回键退出应用");
        }
    }

    // 监听home键和多任务键
    private void initReceiver() {
        keyListenReceiver = new KeyListenerReceiver();
        // The system sends ACTION_CLOSE_SYSTEM_DIALOGS when the home or recent-apps key is
        // pressed, with the cause in its "reason" extra.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(keyListenReceiver, intentFilter);
    }

    /**
     * A static nested class, so the registered receiver holds no reference to the activity.
     */
    static class KeyListenerReceiver extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // Both "homekey" and "recentapps" make the app trim memory as if its UI were
                // hidden. Other reasons, and a missing reason, are ignored.
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        LogUtils.e("MainActivity", "home键被监听");
                        MainApp.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        LogUtils.e("MainActivity", "多任务键被监听");
                        MainApp.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
                    }
                }
            }
        }
    }
    private KeyListenerReceiver keyListenReceiver;

    private LbsTraceHelper traceHelper;
    /**
     * A navigation model's id is the tab's index, so it drives both the fragment switch and the
     * analytics lookup.
     */
    private BottomNavigationView.NavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.NavigationItemSelectedListener() {

        @Override
        public void onNavigationItemSelected(BottomNavigationModel item) {
            int position = item.getId();
            setTabFragment(position);
            // 埋点
            tabClickAnalysis(position);
        }
    };



    /**
     * Loads the named JS bundle, then opens a React page only if loading succeeds.
     * "crm.android.jsbundle" opens B-CRM's ViewOrderList; any other bundle opens DRIVER's
     * KnowledgeHome. On failure nothing happens.
     */
    public void finishMe(String module){
        ScriptLoadUtil.loadScript(MainApp.getInstance(), module, new LoadScriptListener() {
            @Override
            public void onLoadComplete(boolean b, String s) {
                if (b) {
                    // A null module would throw NullPointerException here inside the load
                    // callback.
                    if (module.equals("crm.android.jsbundle")) {
                        Intent intent = new Intent(MainActivity.this, BaseReactActivity.class);
                        intent.putExtra("modleName", "B-CRM");
                        intent.putExtra("pageName", "ViewOrderList");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, BaseReactActivity.class);
                        intent.putExtra("modleName", "DRIVER");
                        intent.putExtra("pageName", "KnowledgeHome");
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * The manager tab and unknown codes leave ceilingId at -1, and that value is still sent with
     * the click event.
     */
    private void tabClickAnalysis(int position) {
        ModuleBean item = tabModules.get(position);
        int ceilingId = -1;
        if(TAB_MODULE_CODE_TASK.equals(item.getModuleCode())){
            ceilingId = McAnalysisIds.MODULE_ID_HOME_TAB_TASK;
        }else if (TAB_MODULE_CODE_MAIN.equals(item.getModuleCode())){
            ceilingId = McAnalysisIds.MODULE_ID_HOME_TAB_FUNCTION;
        }else if (TAB_MODULE_CODE_USER.equals(item.getModuleCode())){
            ceilingId = McAnalysisIds.MODULE_ID_HOME_TAB_MINE;
        }
        McAnalysisEventUtils.mcEventClick(
                McAnalysisEventUtils.createMustParams(getMcPagePrams(),
                        ceilingId
                ), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Taken once when the activity object is built. Every tab transaction is started from it.
     */
    private FragmentManager manager = getSupportFragmentManager();
    /**
     * Public, and read by the task fragment's arguments through isImmersion. It is set by showing
     * any RN tab.
     */
    public boolean immersion = false;
    public boolean isImmersion(){
        return immersion;
    }
    /**
     * Does nothing until an RN tab has set immersion. Errors from the task fragment are swallowed.
     */
    private void setStatusBarVisable(){
        if(!immersion){
            return;
        }
        if(taskFragment != null){

            try {
                taskFragment.setStatusBarVisable(0);
            } catch (Exception e) {

            }
        }
    }

    /**
     * The package name is set before the check runs. Root, emulator and abnormal path or UID flags
     * each log their own analytics event, so one result can log up to three events. The callback's
     * boolean and exception arguments are not read, and the bean is used without a null check.
     */
    private void checkSplitMonitor() {
        SplitMonitorMar.getInstance().setPackageName("com.velsatro.driver");
        SplitMonitorMar.getInstance().checkSplitMonitor(new SplitMonitorListener() {
            @Override
            public void checkResultCallback(boolean b, SplitMonitorBean splitMonitorBean, DivideOneSelfException e) {
                if (splitMonitorBean.isRoot()) {
                    detectionRoot();
                }
                if (splitMonitorBean.isSimulator()) {
                    detectionSimulator();
                }
                if (splitMonitorBean.isAbnormalAppFilePath() || splitMonitorBean.isAndroidUID() || splitMonitorBean.isAbnormalAppDividePath()) {
                    detectionSpare();
                }

            }
        });
    }

    /**
     * Analytics event logged when the environment check reports a rooted device.
     */
    private void detectionRoot() {
        McAnalysisEventUtils.mcEventClick(
                McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_MAIN,
                        "https://tms-gateway.example/homePage",
                        McAnalysisIds.MODULE_DETECTION_ROOT
                ), null);
    }
    /**
     * Analytics event for an abnormal app file path, app UID or divide path.
     */
    private void detectionSpare() {
        McAnalysisEventUtils.mcEventClick(
                McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_MAIN,
                        "https://tms-gateway.example/homePage",
                        McAnalysisIds.MODULE_DETECTION_SPARE
                ), null);
    }
    /**
     * Analytics event logged when the environment check reports an emulator.
     */
    private void detectionSimulator() {
        McAnalysisEventUtils.mcEventClick(
                McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_MAIN,
                        "https://tms-gateway.example/homePage",
                        McAnalysisIds.MODULE_DETECTION_SIMULATOR
                ), null);
    }



}
