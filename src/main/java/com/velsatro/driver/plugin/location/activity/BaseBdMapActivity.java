/*
 * An abstract base activity that hosts a Baidu MapView and keeps the latest location fix in
 * mCurLocation. initView binds the map, turns on the my-location layer and starts a
 * BMapLocationHelper whose callback stores each fix. The lifecycle overrides forward to the
 * MapView and start or stop the locator. The routePlan and routePlanPoints methods share one
 * lazily created RoutePlanSearch. Its driving results arrive asynchronously in routePlanListener,
 * which replaces the single route overlay. The back and locate buttons respond only after a
 * subclass calls initNormalView.
 */
package com.velsatro.driver.plugin.location.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.plugin.location.BMapLocationHelper;
import com.velsatro.driver.plugin.location.LocationClientOptionBuilder;
import com.velsatro.driver.plugin.location.R;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.plugin.location.overlayutil.MyDrivingRouteOverlay;
import com.velsatro.driver.plugin.location.utils.MapUtil;
import com.velsatro.driver.plugin.location.weiget.MapMarkDrawable;
import com.velsatro.driver.plugin.location.weiget.NavigationDialog;
import com.velsatro.driver.ui.base.BaseNormalActivity;
import com.velsatro.driver.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The subclass layout must contain the ids view_map_baidu, iv_map_back, iv_map_location and
 * fl_map_container, which are looked up below.
 */
public abstract class BaseBdMapActivity<VM extends BaseViewModel> extends BaseNormalActivity<VM> implements
        View.OnClickListener {

    protected MapView mMapView;     //地图view
    protected BaiduMap mBaiduMap;   //百度地图map

    /**
     * Only the location callback writes this field, and only while mMapView is non-null. It stays
     * null until the first fix, so every method here that reads it checks for null first.
     */
    protected BDLocation mCurLocation;      //当前位置
    protected BMapLocationHelper mLocationHelper;

    //路线规划图层
    MyDrivingRouteOverlay overlay;

    //路径规划
    protected RoutePlanSearch mRoutePlan;

    protected FrameLayout mContainerLayout;//内容容器布局

    /**
     * The map is bound before initLocation runs, so mMapView is already set when the callback's
     * null check first runs.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.view_map_baidu);
        mBaiduMap = mMapView.getMap();
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        //开启定位
        initLocation();
    }

    /**
     * 地图上常用控件初始化
     */
    protected void initNormalView() {
        //返回
        findViewById(R.id.iv_map_back).setOnClickListener(this);
        //定位
        findViewById(R.id.iv_map_location).setOnClickListener(this);
        //内容布局
        mContainerLayout = (FrameLayout) findViewById(R.id.fl_map_container);
    }

    /**
     * 开启定位
     */
    private void initLocation() {
        if (mCurLocation == null) {
            // The callback only caches the fix. It does not move the icon or the camera;
            // showLocationIcon does that when it is called.
            mLocationHelper = BMapLocationHelper.create(this, LocationClientOptionBuilder.builder().bulid(),
                    new BMapLocationHelper.LocationCallBack() {
                @Override
                public void onReceiveLocation(int locStatus, BDLocation bdLocation, String locationDescribe) {
                    // The mMapView check drops fixes that arrive after onDestroy has set the view
                    // to null.
                    if (bdLocation != null && mMapView != null) {
                        mCurLocation = bdLocation;
                    }
                }
            });
        }
        mLocationHelper.locStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // This is paired with locStop in onPause, so the locator is restarted on each resume.
        mLocationHelper.locReStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        mLocationHelper.locStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is stopped before the map is torn down. The view is then set to null so that
        // late callbacks are ignored. The route search exists only if a route was ever requested.
        mLocationHelper.locStop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;

        if (mRoutePlan != null)
            mRoutePlan.destroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This is reached only for views that have this activity as their click listener, which
        // initNormalView sets up.
        if (id == R.id.iv_map_back) {
            /**点击返回的时候*/
            backPressed();
        } else if (id == R.id.iv_map_location) {
            /**点击定位的时候*/
            myLocation();
        }
    }

    /**
     * This is an overridable hook for the back button, and by default it just finishes the
     * activity.
     */
    protected void backPressed() {
        finish();
    }

    /**
     * 定位图标
     */
    protected void showLocationIcon() {
        // Does nothing before the first fix, so the icon always shows the cached fix rather than a
        // fresh one.
        if (mCurLocation == null) return;
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(mCurLocation.getRadius())
                .direction(mCurLocation.getDirection())
                .latitude(mCurLocation.getLatitude())
                .longitude(mCurLocation.getLongitude())
                .build();
        //图标显示
        MyLocationConfiguration conf = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING,
                true, null, 0,0);
        // Uses FOLLOWING mode with direction enabled and no custom icon bitmap. The configuration
        // is applied before the location data is set.
        mBaiduMap.setMyLocationConfiguration(conf);
        //更新位置
        mBaiduMap.setMyLocationData(locData);
    }

    /**
     * 回到当前位置显示。
     */
    protected void myLocation() {
        //显示定位图标
        showLocationIcon();
        //回到定位的位置
        setDefaultMapZoom();
    }

    /**设置地图显示比例，数字越小，显示比例越低*/
    protected void setDefaultMapZoom() {
        // Only the zoom level (18) is set on a fresh status. The builder is given no target point.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18);
        MapStatus ms = builder.build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(ms);
        mBaiduMap.setMapStatus(u);
    }

    /**
     * 路线规划 从当前到目的点集合
     * @param dest
     */
    protected void routePlanPoints(List<MCLocation> dest) {
        // Does nothing until a fix exists; there is no fallback position, unlike routePlan.
        Log.d("Test", "routePlanPoints");
        if(mCurLocation != null) {
            routePlanPoints(new MCLocation(mCurLocation.getLatitude(), mCurLocation.getLongitude()), dest);
        }
    }

    /**
     * 路线规划 起点到目的集合
     * @param dest
     */
    protected void routePlanPoints(MCLocation start,List<MCLocation> dest) {
        Log.d("Test", "routePlanPoints");
        // The search is created once and shared with routePlan, so whichever runs first creates it
        // and registers the listener. onDestroy releases it.
        if(mRoutePlan == null) {
            //初始化路线规划搜索
            mRoutePlan = RoutePlanSearch.newInstance();
            mRoutePlan.setOnGetRoutePlanResultListener(routePlanListener);
        }
        LatLng start_B = MapUtil.entity2Baidu(start);
        // The last entry of dest is the end node, so dest must not be empty; an empty list throws
        // from get(-1).
        LatLng end_B = MapUtil.entity2Baidu(dest.get(dest.size()-1));

        PlanNode stNode = PlanNode.withLocation(start_B);
        PlanNode enNode = PlanNode.withLocation(end_B);

        List<PlanNode> wayPoints = new ArrayList<>();
        // Every entry, including the last one, is added as a waypoint in list order. For example,
        // dest [A, B, C] searches from the start to C via A, B and C.
        for (MCLocation location : dest) {
            LatLng latLng = MapUtil.entity2Baidu(location);
            PlanNode enNode1 = PlanNode.withLocation(latLng);
            wayPoints.add(enNode1);
        }

        DrivingRoutePlanOption option = new DrivingRoutePlanOption();
        option.mWayPoints = wayPoints;

        // The search is asynchronous, and its result arrives in
        // routePlanListener.onGetDrivingRouteResult.
        mRoutePlan.drivingSearch((option).from(stNode).to(enNode));
    }

    /**开始路线规划 当前位置到目的地*/
    protected void routePlan(MCLocation dest) {
        Log.d("Test", "routePlan");
        if (mCurLocation != null) {
            routePlan(new MCLocation(mCurLocation.getLatitude(), mCurLocation.getLongitude()), dest);
        } else {
            // Without a fix, the start falls back to the stored latitude and longitude strings
            // from GlobalHelper, parsed by StringUtil.string2Double.
            double lat = StringUtil.string2Double( GlobalHelper.getLatitude() );
            double lng = StringUtil.string2Double(GlobalHelper.getLongitude());
            /**模拟当前位置*/
            MCLocation curlocation = new MCLocation();
            curlocation.setLat(lat);
            curlocation.setLng(lng);
            routePlan(new MCLocation(lat, lng), dest);
        }
    }

    /**开始路线规划 */
    protected void routePlan(MCLocation start, MCLocation dest) {
        Log.d("Test", "routePlan");
        // This is the same lazy creation as in routePlanPoints, so both methods feed one listener.
        if(mRoutePlan == null) {
            //初始化路线规划搜索
            mRoutePlan = RoutePlanSearch.newInstance();
            mRoutePlan.setOnGetRoutePlanResultListener(routePlanListener);
        }
        LatLng start_B = MapUtil.entity2Baidu(start);
        LatLng end_B = MapUtil.entity2Baidu(dest);

        PlanNode stNode = PlanNode.withLocation(start_B);
        PlanNode enNode = PlanNode.withLocation(end_B);
        // A plain start-to-end driving search with no waypoints.
        mRoutePlan.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
    }

    /**导航对话框*/
    protected void toNavigationDialog(MCLocation targetLocation) {
        // The current fix is labelled as the origin. No dialog is shown before the first fix.
        if (mCurLocation != null) {
            MCLocation sourceLocation = new MCLocation(mCurLocation.getLatitude(), mCurLocation.getLongitude(), "始发地");
            toNavigationDialog(sourceLocation, targetLocation);
        }
    }

    /**导航对话框*/
    protected void toNavigationDialog(MCLocation sourceLocation, MCLocation targetLocation) {
        NavigationDialog navigationDialog = new NavigationDialog(this, sourceLocation, targetLocation);
        navigationDialog.show();
    }

    /**百度路线规划监听*/
    private final OnGetRoutePlanResultListener routePlanListener = new OnGetRoutePlanResultListener() {
        // Only driving results are handled. The other travel-mode callbacks are empty because this
        // class only issues drivingSearch.
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
        }

        public void onGetTransitRouteResult(TransitRouteResult result) {
        }

        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        }

        /**获取驾驶路线结果集*/
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // Each result first removes the previous overlay and creates a new one. A null or
            // empty result therefore leaves the map with no route drawn.
            Log.d("Test", "routeResult = " + result);
            //创建DrivingRouteOvelray实例
            if (null != overlay)
                overlay.removeFromMap();
             overlay = new MyDrivingRouteOverlay(mBaiduMap);

            if (result == null
                    || result.getRouteLines() == null
                    || result.getRouteLines().size() <= 0) {
                return;
            }
            //获取路径规划数据,取第一条路线
            DrivingRouteLine drivingRouteLine = result.getRouteLines().get(0);
            // Only the first route line is drawn, even when the search returns several.
            overlay.setData(drivingRouteLine);
            //在地图上绘制DrivingRouteOverlay
            overlay.addToMap();
        }

        public void onGetIndoorRouteResult(IndoorRouteResult result) {
        }

        public void onGetBikingRouteResult(BikingRouteResult result) {
        }
    };

    //根据文字 生成Maker背景图片
    protected Bitmap generateMakerIcon(String text, int textColor) {
        // The text is rendered into a MapMarkDrawable whose outer colour is textColor, and it is
        // returned through getBitmap(240, 120).
        MapMarkDrawable div = new MapMarkDrawable(text);
        div.setOutColor(textColor);
        return div.getBitmap(240, 120);
    }

    /**清理路线规划*/
    protected void clearRoutePlan() {
        // The route is removed from the map but the overlay reference is kept, so the next driving
        // result calls removeFromMap on it again before replacing it.
        if (null != overlay)
            overlay.removeFromMap();
    }
}
