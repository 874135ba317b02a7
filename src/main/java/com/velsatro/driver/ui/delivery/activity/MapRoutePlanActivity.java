/*
 * Shows a map with the route through a driver's delivery stops, plus a button that hands
 * navigation off to an external map app. The stop list arrives as an intent extra; initView checks
 * it and adds the button, while initData starts a short countdown. That countdown waits for the
 * current location from the base activity, then plans the route once. Several stops get a route
 * through all of them plus numbered, tappable markers; a single stop gets a direct route.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.plugin.location.activity.BaseBdMapActivity;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.plugin.location.utils.MapUtil;
import com.velsatro.driver.ui.base.BaseViewModel;

import java.io.Serializable;
import java.util.List;

/**
 * 路线规划地图
 */
public class MapRoutePlanActivity extends BaseBdMapActivity<BaseViewModel> {

    public static final String EXTRA_BRANCH_WAYBILL_LIST = "extra_route_plan_list";
    public static final String EXTRA_MARK_ADDRESS = "extra_mark_address";
    public static final String EXTRA_MARK_NAME = "extra_mark_name";

    private List<MCLocation> locationList;
    private boolean isPlan = false;
    private TimeCount mTimeCount;


    /**
     * The stops are stored as a Serializable extra, so the List passed in must itself be
     * serializable, for example an ArrayList.
     */
    public static void goFrom(Context context,List<MCLocation> locationList){
        Intent intent = new Intent(context,MapRoutePlanActivity.class);
        intent.putExtra(EXTRA_BRANCH_WAYBILL_LIST, (Serializable) locationList);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initNormalView();
        // A missing or empty list only shows an error toast and no navigation button is added, so
        // the button's handler can rely on index 0 existing.
        locationList = (List<MCLocation>) getIntent().getSerializableExtra(EXTRA_BRANCH_WAYBILL_LIST);
        if(locationList == null || locationList.size() == 0){
            ToastUtils.showShortToast("数据异常");
        }else {
            initNavigationTip();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.location_activity_baidu_map;
    }

    @Override
    protected void initData() {
        // Polls for the current location over 3000 ms with a tick about every 1000 ms. Planning
        // runs on the first tick that finds a location.
        mTimeCount = new TimeCount(3000, 1000);
        mTimeCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from planning a route or showing a toast after the screen
        // is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Two or more stops plan one route through all of them and add markers; a single stop plans a
     * direct route to it.
     */
    private void initLocationData(){
        if(locationList == null || locationList.isEmpty()){
            return;
        }
        if(locationList.size() > 1){
            routePlanPoints(locationList);
            addMarkPoint(locationList);
        }else {
            routePlan(locationList.get(0));
        }
    }

    class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Only warns when no location ever arrived; if planning already ran, finishing is
            // silent.
            if (mCurLocation == null){
                ToastUtils.showShortToast("路线规划失败,请直接点击'导航按钮'查看线路");
            }
        }

        @Override
        public void onTick(long millisUntilFinished){
            // isPlan makes planning happen once, even though ticks keep arriving after the
            // location is known.
            if (mCurLocation != null && !isPlan){
                isPlan = true;
                initLocationData();
            }
        }
    }

    private void addMarkPoint(List<MCLocation>list){
        // The loop stops before the last element, so with three stops markers "1" and "2" are
        // added and the last stop gets none.
        for (int i = 0; i < list.size()-1; i++) {
            final MCLocation locationEntity = list.get(i);
            Bundle bundle = new Bundle();
            // Name and address travel in the marker's extra info bundle, so the click listener can
            // show them without looking the stop up again.
            bundle.putString(EXTRA_MARK_ADDRESS, locationEntity.getAddress());
            bundle.putString(EXTRA_MARK_NAME, locationEntity.getName());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(generateMakerIcon(String.valueOf(i + 1),getResources().getColor(R.color.location_map_mark_yellow)));
            MarkerOptions option = new MarkerOptions()
                    .position(MapUtil.entity2Baidu(locationEntity))
                    .perspective(true)
                    .extraInfo(bundle)
                    .icon(bitmap);
            mBaiduMap.addOverlay(option);
        }

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    String address = extraInfo.getString(EXTRA_MARK_ADDRESS);
                    ToastUtils.showLongToast(extraInfo.getString(EXTRA_MARK_NAME) + "\n" + address);
                }
                // Returning true consumes the click; a marker without extra info shows nothing.
                return true;
            }
        });
    }

    private void initNavigationTip(){
        LayoutInflater inflater = LayoutInflater.from(this);
        // The button is inflated straight into the map container and then looked up there to
        // attach its click handler.
        inflater.inflate(R.layout.layout_navigation_btn,mContainerLayout);
        TextView navigationBtn = mContainerLayout.findViewById(R.id.btn_navigation_route);
        navigationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Several stops go to the external map app as one via-point navigation, which
                // needs that app installed; a single stop uses the base activity's navigation
                // dialog.
                if(locationList.size() > 1){
                    if(MapUtil.isInstallBaiduMap(MapRoutePlanActivity.this)){
                        MapUtil.StartBaiduViaPointNavigation(MapRoutePlanActivity.this,locationList);
                    }else {
                        ToastUtils.showShortToast("请先安装百度地图app");
                    }
                }else {
                    toNavigationDialog(locationList.get(0));
                }
            }
        });
    }
}
