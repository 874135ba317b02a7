/*
 * Shows a map with a tip card for a destination passed in the intent, plans a route to it once the
 * current location is known, and opens navigation on request. The goFrom overloads start it with
 * an MCLocation, optionally with an event code. initData relies on initView having already read
 * mLocation. A three-second CountDownTimer polls each second for the base class's mCurLocation;
 * the first tick that finds one calls routePlan, and isPlan keeps this to a single call. If there
 * is still no location when the timer finishes, a toast tells the user to use the navigation
 * button.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.plugin.location.activity.BaseBdMapActivity;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.router.RouterActivityPath;

/**
 * 复用百度地图模式
 */
@Route(path = RouterActivityPath.Main.PAGER_MAIN_ROUTE_NAVIGATION)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_WAYBILL_MAP_NAVIGATION, url = "Map_lead")
public class MapNavigationActivity extends BaseBdMapActivity<BaseViewModel> {

    /**
     * Written with putExtra and read back with getSerializableExtra, so MCLocation must be
     * Serializable for the round trip to work.
     */
    public static final String EXTRA_NAVIGATION_LOCATION = "extra_navigation_location";
    public static final String EXTRA_NAVIGATION_EVENT_CODE = "extra_navigation_event_code";

    private MCLocation mLocation;

    /**
     * Stays null when initData returns early, which is why onDestroy checks it.
     */
    private TimeCount mTimeCount;

    // 是否已发起线路规划
    private boolean isPlan = false;
    // 点击导航时发送的事件码
    private int mEventCode;

    /**
     * Without an event code, mEventCode reads as 0, so tapping navigation posts no event.
     */
    public static void goFrom(Context context, MCLocation location) {
        Intent intent = new Intent(context, MapNavigationActivity.class);
        intent.putExtra(EXTRA_NAVIGATION_LOCATION, location);
        context.startActivity(intent);
    }

    public static void goFrom(Context context, MCLocation location, int eventCode) {
        Intent intent = new Intent(context, MapNavigationActivity.class);
        intent.putExtra(EXTRA_NAVIGATION_LOCATION, location);
        intent.putExtra(EXTRA_NAVIGATION_EVENT_CODE, eventCode);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initNormalView();

        mLocation = (MCLocation) getIntent().getSerializableExtra(EXTRA_NAVIGATION_LOCATION);
        mEventCode = getIntent().getIntExtra(EXTRA_NAVIGATION_EVENT_CODE, 0);
        // Only a toast is shown; the screen stays open, and initData then skips the timer and tip
        // card.
        if (mLocation == null) {
            ToastUtils.showShortToast("数据异常");
        }
    }

    @Override
    protected void initData() {
        if (mLocation == null) {
            return;
        }
        // 3000 ms in 1000 ms steps gives roughly three one-second checks for a location before
        // onFinish.
        mTimeCount = new TimeCount(3000, 1000);
        mTimeCount.start();
        initNavigationTip(mLocation.getName(), mLocation.getAddress());
    }

    private void initNavigationTip(String name, String address) {
        // Inflated straight into mContainerLayout; the returned view is that container, so the
        // findViewById calls below search it.
        View navigationView = LayoutInflater.from(this).inflate(R.layout.layout_navigation_tip, mContainerLayout);
        TextView tv_name = navigationView.findViewById(R.id.tv_navigation_name);
        TextView tv_address = navigationView.findViewById(R.id.tv_navigation_address);
        TextView tv_navigation_plan = navigationView.findViewById(R.id.tv_navigation_plan);
        tv_name.setText(name);
        tv_address.setText(address);
        tv_navigation_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNavigationDialog(mLocation);
                // Only positive codes are posted; the default of 0 sends nothing.
                if (mEventCode > 0) {
                    EventBusUtils.post(new EventMessage<>(mEventCode));
                }
            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (mCurLocation == null) {
                ToastUtils.showShortToast("路线规划失败,请直接点击'导航按钮'查看线路");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mCurLocation != null && !isPlan) {
                // Set before routePlan so that later ticks never plan a second time.
                isPlan = true;
                routePlan(mLocation);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.location_activity_baidu_map;
    }

    @Override
    protected void onDestroy() {
        // Cancelled so tick and finish callbacks do not run after the activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initViewObservable() {

    }
}
