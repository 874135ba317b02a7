/*
 * Screen that shows whether the app is exempt from battery optimization, with shortcuts to request
 * the exemption, open background-run settings and open a web tutorial. initData runs checkBattery,
 * which swaps the visible battery label and records an analytics event for the current state.
 * onActivityResult reruns checkBattery, so the labels refresh after the user returns from the
 * system settings. onClick routes clicks by view id, and each click also records its own analytics
 * event.
 */
package com.velsatro.driver.guide.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.DeviceUtils;
import com.velsatro.driver.guide.R;
import com.velsatro.driver.guide.databinding.GuideActivityDotSetBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.router.RouterActivityPath;

@Route(path = RouterActivityPath.DotGuide.PAGER_GUIDE_SETTING)
@MCAnalysisPage(id = McAnalysisIds.PAGE_GUIDE_ID, url = "https://gateway.example/my/setting/guide")
public class DotGuideSettingActivity extends BaseActivity<GuideActivityDotSetBinding, BaseViewModel>
        implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.guide_activity_dot_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The three actionable views share this activity as their listener; onClick tells them
        // apart by id.
        binding.tvBatterySet.setOnClickListener(this);
        binding.tvBackgroundSet.setOnClickListener(this);
        binding.llCourse.setOnClickListener(this);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData() {
        checkBattery();
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(DotGuideSettingActivity.this, getResources().getColor(R.color.primary_color), 0);
    }

    /**
     * Below API 23 nothing changes and the labels keep their layout defaults. Exceptions from the
     * device query are printed and swallowed so the screen keeps running.
     */
    private void checkBattery() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If the app is not exempt, show the button that requests the exemption and hide
                // the already-set label; the exempt branch does the reverse.
                if (!DeviceUtils.isIgnoringBatteryOptimizations(this)) {
                    binding.tvBatterySet.setVisibility(View.VISIBLE);
                    binding.tvBatteryAlreadySet.setVisibility(View.GONE);
                    batteryOff();
                } else {
                    binding.tvBatterySet.setVisibility(View.GONE);
                    binding.tvBatteryAlreadySet.setVisibility(View.VISIBLE);
                    batteryOn();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //未开启电池节能
    private void batteryOn() {
        // Both this event and the one in batteryOff are reported under the main page id, not this
        // screen's guide page id.
        McAnalysisEventUtils.mcEventClick(McAnalysisEventUtils.createMustParams(
                McAnalysisIds.PAGE_ID_MAIN,
                "https://gateway.example/homePage",
                McAnalysisIds.MODULE_BATTERY_ON
        ), null);
    }

    //开启电池节能
    private void batteryOff() {
        McAnalysisEventUtils.mcEventClick(McAnalysisEventUtils.createMustParams(
                McAnalysisIds.PAGE_ID_MAIN,
                "https://gateway.example/homePage",
                McAnalysisIds.MODULE_BATTERY_OFF
        ), null);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvBatterySet) {
            // The request intent needs API 23, so on older devices this click does nothing, not
            // even the analytics event.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                goBatteryOpiimizations();
                clickBatterySet();
            }
        } else if (v.getId() == R.id.tvBackgroundSet) {
            DeviceUtils.openBackgrounderSetting(this);
            clickBackgroundSet();
        } else if (v.getId() == R.id.llCourse) {
            goGuideH5();
        }
    }

    private void goBatteryOpiimizations() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The package: URI names this app, so the system request asks to exempt this app
            // specifically.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 图文教程
    private void goGuideH5() {
        Bundle bundle = new Bundle();
        // The device brand is lower-cased into the query, e.g. a BRAND of "Acme" gives brand=acme;
        // a null BRAND falls back to huawei.
        bundle.putString("extra_url", "https://h5.example" +
                "/h5#/dot/guide/Guide" + "?brand=" + (Build.BRAND != null ? Build.BRAND.toLowerCase() : "huawei"));
        // Opens the in-app web view route, which reads the tutorial URL from the extra_url key.
        ARouter.getInstance().build("/webview/webMcbridge")
                .with(bundle)
                .navigation(this);
    }


    //电池优化设置点击
    private void clickBatterySet(){
        McAnalysisEventUtils.mcEventClick(McAnalysisEventUtils.createMustParams(
                McAnalysisIds.PAGE_GUIDE_ID,
                "https://gateway.example/my/setting/guide",
                McAnalysisIds.MODULE_GUIDE_BATTERY_SET
        ), null);
    }

    //后台运行设置点击
    private void clickBackgroundSet(){
        McAnalysisEventUtils.mcEventClick(McAnalysisEventUtils.createMustParams(
                McAnalysisIds.PAGE_GUIDE_ID,
                "https://gateway.example/my/setting/guide",
                McAnalysisIds.MODULE_GUIDE_BACKGROUND_SET
        ), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Rechecks whatever the requestCode or resultCode is, so the labels always match the
        // current exemption state.
        super.onActivityResult(requestCode, resultCode, data);
        checkBattery();
    }
}
