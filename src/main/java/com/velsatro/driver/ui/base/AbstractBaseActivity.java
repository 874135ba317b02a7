/*
 * Base activity for every screen. It blocks screen capture, registers the activity with the app
 * manager, starts push and page reporting, and keeps a lazily created progress dialog that
 * subclasses show and dismiss. Lifecycle callbacks write log entries, feed Umeng page statistics,
 * start and stop a screenshot listener in step with resume and pause, and add a user-name
 * watermark on the first resume. getResources pins the font scale to 1 so layouts ignore the
 * system font size, and getPageCommonParams parses a key/value string passed in the intent extras.
 */
package com.velsatro.driver.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.seltelio.base.SeltelioReport;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.UmengUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.mark.WaterMark;
import com.velsatro.driver.ui.utils.ScreenShotListenManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity基础类，抽离出基础方法
 */

public abstract class AbstractBaseActivity extends RxAppCompatActivity {
    /**
     * Created on first use and reused after that; dismissed in onDestroy.
     */
    private ProgressDialog loadingDialog;
    protected Context mContext;
    private PushAgent mPushAgent;
    /**
     * Set on the first resume so the watermark is added only once per activity instance.
     */
    private boolean addMark;

    /**
     * Created in onCreate; onResume and onPause depend on it being non-null.
     */
    private ScreenShotListenManager manager = null;

    /**
     * Simple class name, used as the tag in every lifecycle log entry.
     */
    private String sourceClass;

    /**
     * Application id passed to the SeltelioReport flow call for page reporting.
     */
    private static final String SELTELIO_AID = "mcdriver-9r20eo";

    protected Map<String,String> commonParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the system from capturing this window in screenshots, recordings and
        // the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        //将当前activity 添加到activity list
        DriverAppManager.getAppManager().addActivity(this);
        // Taken from the runtime class, so each subclass logs under its own name.
        sourceClass = getClass().getSimpleName();
        LogUtils.e("which",sourceClass);
        LoggerUtils.writeLogI("EVENT_ACTIVITY", sourceClass+"---->onCreate"+"---->");
        mContext = this;
        setUmentPush();
        // A detected screenshot is routed to onScreenShot, which subclasses may override.
        manager = ScreenShotListenManager.newInstance(this);
        manager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
            @Override
            public void onShot(String imagePath) {
                onScreenShot();
            }
        });

        // Reports the fully qualified class name of this page.
        seltelioPageReport();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The status bar is styled after the layout is set, on every setContentView call.
        setStatusBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoggerUtils.writeLogI("EVENT_ACTIVITY", sourceClass+"---->onResume"+"---->");
        // 友盟页面采集
        UmengUtil.onResume(this);
        // Listening runs only while the page is in the foreground; onPause stops it.
        manager.startListen();

        addWaterMarker();

    }

    private void addWaterMarker() {

        // The flag is set before the name check, so an empty user name means no watermark for this
        // instance even if the name appears later.
        if (!addMark) {

            addMark = true;
            String userName = StringUtil.getNoNull(UserHelper.getUserName());
            String userNo = StringUtil.getNoNull(UserHelper.getUserNo());
            if (!TextUtils.isEmpty(userName)) {

                // The watermark text joins name and number with nothing between them, for example
                // name "A" and number "07" give "A07".
                WaterMark.getInstance()
                        .setRotation(-25)
                        .setText(userName + userNo)
                        .setTextColor(getResources().getColor(R.color.marker_color))
                        .setTextSize(12f)
                        .show(this);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LoggerUtils.writeLogI("EVENT_ACTIVITY", sourceClass+"---->onPause"+"---->");
        //友盟页面采集
        UmengUtil.onPaused(this);

        manager.stopListen();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LoggerUtils.writeLogI("EVENT_ACTIVITY", sourceClass+"---->onStop"+"---->");
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        dismissLoading();
        super.onDestroy();
        // Removes this activity from the app-wide list it was added to in onCreate.
        DriverAppManager.getAppManager().finishActivity(this);
        LoggerUtils.writeLogI("EVENT_ACTIVITY", sourceClass+"---->onDestroy"+"---->");

    }

    /**
     * 获取布局id
     */
    protected abstract @LayoutRes
    int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化观察者
     */
    protected abstract void initViewObservable();

    /**
     * 设置状态栏
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this);
    }

    /**
     * 加载显示
     */
    protected void startLoading() {
        startLoading("");
    }

    /**
     * 加载显示
     */
    protected void startLoading(String message) {
        // One dialog per activity: the back key can cancel it, but a touch outside cannot.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        // show can throw if the activity window is no longer valid, for example while it is
        // finishing; the error is only printed.
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hooks that subclasses override; BaseActivity calls them on request error and
     * completion actions.
     */
    protected void requestErrorAction(){

    }

    protected void requestCompleteAction(){

    }

    /**
     * 加载取消
     */
    protected void dismissLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 短时间toast
     */
    protected void showToast(String message) {
        ToastUtils.showShortToastSafe(message);
    }

    /**
     * 友盟推送设置
     */
    private void setUmentPush() {
        // onAppStart is called from every activity's onCreate, not only the launcher.
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();

    }

    //固定字体缩放比为1，不随系统字体大小变化
    @Override
    public Resources getResources() {
        // With a system font scale of 1.3, this returns resources whose fontScale is 1.0 and whose
        // scaledDensity equals density, so 14sp text draws at the size of 14dp.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics metrics = res.getDisplayMetrics();
        if (res != null && config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // On API 17 and above a new configuration context supplies the resources; older
                // versions update the existing resources in place.
                res = createConfigurationContext(config).getResources();
                metrics.scaledDensity = metrics.density * config.fontScale;
            } else {
                res.updateConfiguration(config, metrics);
            }
        }
        return res;
    }

    protected void onScreenShot() {
        // Reports the screenshot against this page's simple class name.
        analysisScreenShotPage(this.getClass().getSimpleName());
    }

    private void seltelioPageReport() {
        new SeltelioReport.Report()
                .setW_url(this.getClass().getName())
                .build().flow(SELTELIO_AID);
    }


    protected void analysisScreenShotPage(String page) {

        // Builds the required event fields for the screenshot event and adds the page name as an
        // extra parameter.
        Map<String,Object> params = McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_SCREEN_SHOT,
                "https://tms-gateway.example/ScreenShots", McAnalysisIds.MODULE_ID_SCREEN_SHOT);

        McAnalysisParams.ParamsBuilder builder  = new McAnalysisParams.ParamsBuilder();
        builder.setScreenShopPage(page);
        Map<String,Object> analysisParams = builder.creatParams();

        McAnalysisEventUtils.mcEventClick(params,analysisParams);

    }

    /**
     * 获取页面埋点参数
     */
    public Map<String,Object> getMcPagePrams(){
        // Page tracking parameters are built from this activity.
        return McAnalysisEventUtils.getPageParams(this);

    }

    /**
     * Parses the "params_build" extra, written as name%=value pairs joined by %&. For example,
     * "a%=1%&b%=2" gives {a=1, b=2}. The string must contain "%&" after its first character, so a
     * single pair with no separator gives an empty map. A piece without exactly one "%=" is logged
     * and skipped, and a later duplicate name overwrites an earlier one.
     */
    public Map<String, String> getPageCommonParams() {

        Bundle params = getIntent().getExtras();

        Map<String, String> map = new HashMap<>();

        // If the intent has no extras, params is null and the exception is caught, so the result
        // is an empty map.
        try {
            String pageJsonString = params.getString("params_build", null);
            if (pageJsonString == null) {
                return map;
            }

            int num = pageJsonString.indexOf("%&");
            if (num > 0) {
                String[] paramsData = pageJsonString.split("%&");
                if (paramsData.length > 0) {
                    for (String quertyParam : paramsData) {
                        if (TextUtils.isEmpty(quertyParam))
                            continue;
                        String[] param = quertyParam.split("%=");
                        if (param.length == 2) {
                            String paramName = param[0];
                            String paramValue = param[1];
                            map.put(paramName, paramValue);
                        } else {
                            LogUtils.e("参数混乱，出现错误#");
                        }
                    }
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        return  map;

    }
}
