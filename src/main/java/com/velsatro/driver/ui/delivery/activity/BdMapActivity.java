/*
 * Base map screen that shows the device position on a Baidu map and plans a driving route to a
 * target, then draws it. It also opens a navigation dialog, builds numbered marker bitmaps and
 * works out a camera zoom that fits a set of points. Location fixes arrive at bdLocationListener,
 * and three flags set by the button, planRoute and routePlanToNavi decide what the next fix does:
 * recenter the camera, start a driving search, or open navigation. routePlanToNavi only opens the
 * dialog once planRoute has already issued a search, because isRoutePlaned is set only on that
 * path.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.drawable.MapMarkDrawable;
import com.velsatro.driver.utils.maputils.Location;
import com.velsatro.driver.utils.maputils.LocationService;
import com.velsatro.driver.plugin.location.weiget.NavigationDialog;
import com.velsatro.driver.plugin.location.overlayutil.DrivingRouteOverlay;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class BdMapActivity extends BaseActivity {

    /**
     * Static, so one Handler is shared by every instance and subclass.
     */
    protected static Handler handler = new Handler();
    protected BaiduMap baiduMap;
    protected ViewGroup bottomContainer;
    protected ViewPager commonViewPager;
    protected MapView mapView = null;
    protected LocationService locationService;
    private final String APP_FOLDER_NAME = "driverApp";
    private ImageView btLocate;
    private Location targetLocation;
    /**
     * One-shot request to recenter the camera on the next fix; set by the locate button.
     */
    private boolean isLocate;
    /**
     * One-shot request to start a driving search from the next fix to targetLatLngToPlan.
     */
    private boolean isPlaningRoute;
    /**
     * One-shot request to open the navigation dialog on the next fix.
     */
    private boolean isNavi;
    /**
     * Becomes true when a driving search is sent, not when its result comes back, and is never
     * reset here.
     */
    private boolean isRoutePlaned;
    private double currentLat;
    private double currentLng;
    private RoutePlanSearch routePlanSearch;
    private String sdcardDir;
    private LatLng targetLatLngToPlan;
    private final OnGetRoutePlanResultListener routePlanResultListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {

            // Any missing result or error code shows a "no result found" toast and draws nothing.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(BdMapActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            } else {
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    return;
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (baiduMap == null) {
                        return;
                    }
                    // Only the first route line is drawn; zoomToSpan then moves the camera so that
                    // route fits on screen.
                    MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);
                    overlay.setData(result.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        init();
        // Permissions are requested after init, so the LocationService already exists; a denial
        // only shows a toast saying location is off.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean) {
                    Toast.makeText(getApplicationContext(), "定位权限已关无法定位", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    void init() {
        initView();
        initLocate();
    }

    private void initView() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mapView = findViewById(R.id.map_view);
        btLocate = findViewById(R.id.bt_location);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        bottomContainer = findViewById(R.id.rl_container);
        commonViewPager = findViewById(R.id.vp_common);

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bottomContainer.measure(spec, spec);
        bottomContainer.getMeasuredHeight();
        bottomContainer.getMeasuredWidth();

    }

    private void initLocate() {
        // Enables the blue my-location layer that setMyLocationData feeds in the listener below.
        baiduMap.setMyLocationEnabled(true);
        // 用定位SDK, 实现一个监听器来监听定位结果...

        locationService = new LocationService(this, 1000);
        locationService.registerListener(bdLocationListener);

        btLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLocate = true;
                // The service is started here but not stopped after recentering; it keeps running
                // until a route or navigation fix, or onDestroy, stops it.
                locationService.start();

            }
        });

    }

    private final BDLocationListener bdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes that are null or flagged as a server error are dropped without changing any
            // state or flag.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                return;
            }
            // Kept so the navigation dialog can use the latest position later.
            currentLat = location.getLatitude();
            currentLng = location.getLongitude();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);

            if (isLocate) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 19 is a close street-level view; the flag is cleared so only this fix moves
                // the camera.
                builder.target(latLng).zoom(19.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                isLocate = false;
            }

            if (isPlaningRoute) {
                // The flag is cleared and the service stopped first, so one planRoute call sends
                // exactly one search.
                isPlaningRoute = false;
                locationService.stop();
                PlanNode stNode = PlanNode.withLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                PlanNode enNode = PlanNode.withLocation(targetLatLngToPlan);
                routePlanSearch.drivingSearch((new DrivingRoutePlanOption())
                        .from(stNode)
                        .to(enNode));
                isRoutePlaned = true;
            }
            if (isNavi) {
                isNavi = false;
                locationService.stop();
                // Navigation needs a search to have been sent earlier; without one the user is
                // asked to wait for route planning and no dialog opens.
                if (!isRoutePlaned) {
                    showToastSafe("请等待路径规划");
                    return;
                }
                // The start point is labelled "current position" and uses the fix just stored
                // above.
                Location currentLocation = new Location(currentLat, currentLng, "当前位置");
                NavigationDialog nativeDialog = new NavigationDialog(BdMapActivity.this, currentLocation, targetLocation);
                nativeDialog.show();

            }

        }
    };

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }


    @Override
    public void onDestroy() {
        // Stops updates before the map is destroyed so the listener no longer writes into a
        // destroyed map.
        locationService.stop();
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
            // Cleared so a later planRoute would make and wire up a fresh search object.
            routePlanSearch = null;
        }
        mapView.onDestroy();
        super.onDestroy();

    }


    /**
     * The search object is made lazily and wired to routePlanResultListener once; the route itself
     * is requested on the next location fix, so nothing is drawn until the service reports a
     * position.
     */
    protected final void planRoute(LatLng target) {
        targetLatLngToPlan = target;
        if (routePlanSearch == null) {
            routePlanSearch = RoutePlanSearch.newInstance();
            routePlanSearch.setOnGetRoutePlanResultListener(routePlanResultListener);
        }
        isPlaningRoute = true;
        locationService.start();

    }


    /**
     * Returns false when external storage is not mounted or mkdir fails, and true when the
     * driverApp folder already exists or was just made.
     */
    private boolean initNaviDirs() {
        sdcardDir = getSdcardDir();
        if (sdcardDir == null) {
            return false;
        }
        File f = new File(sdcardDir, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                return f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    protected final void routePlanToNavi(Location target) {
        // The target is stored for the dialog; the dialog opens on the next fix only if
        // isRoutePlaned is already true.
        isNavi = true;
        this.targetLocation = target;
        locationService.start();
    }

    /**
     * Same driving overlay, but with this app's own start and end marker images.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        }
    }

    /**
     * Type 0 gets the supplementary colour and every other type the secondary text colour; the
     * bitmap is always 240 by 120 pixels.
     */
    public Bitmap generateMakerIcon(int num, int type) {
        MapMarkDrawable drawable = new MapMarkDrawable(String.valueOf(num));
        if (type == 0) {
            drawable.setOutColor(getResources().getColor(R.color.supplementary_color_one));
        } else {
            drawable.setOutColor(getResources().getColor(R.color.text_color_secondary));
        }
        float radius = 120;
        return drawable.getBitmap(2 * (int) radius, (int) radius);
    }

    public Bitmap generateMakerIcon(String num, int type, boolean isMyLocation) {
        // The my-location marker is scaled by 1.5, giving 360 by 180 pixels instead of 240 by 120.
        float r = isMyLocation ? 1.5f : 1;
        MapMarkDrawable drawable = new MapMarkDrawable(num);
        // Type 4 gets the warning colour, type 1 the supplementary colour, and all others the
        // secondary text colour.
        if (type == Integer.parseInt("4")) {
            drawable.setOutColor(getResources().getColor(R.color.warning_color));
        } else if (type == Integer.parseInt("1")) {
            drawable.setOutColor(getResources().getColor(R.color.supplementary_color_one));
        } else {
            drawable.setOutColor(getResources().getColor(R.color.text_color_secondary));
        }
        float radius = 120;
        return drawable.getBitmap((int) (2 * radius * r), (int) (radius * r));
    }

    public MapStatus setMapView(List<LatLng> list) {
        return setMapView(list, 0);
    }

    /**
     * The camera is centred on list.get(myLocationIndex) rather than the bounds centre, so the
     * index must be below list.size() when the list is not empty.
     */
    public MapStatus setMapView(List<LatLng> list, int myLocationIndex) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < list.size(); i++) {
            builder.include(list.get(i));
        }

        builder.build().getCenter();
        LatLng myLocation = new LatLng(39, 140);
        if (list.size() > 0) {
            myLocation = list.get(myLocationIndex);
        }

        MapStatus mapStatus;
        Display display = getWindowManager().getDefaultDisplay();
        // Height excludes the bottom container so the points fit in the map area left visible
        // above it.
        int zoom = getBoundsZoomLevel(builder.build().northeast, builder.build().southwest, display.getWidth(),
                display.getHeight() - bottomContainer.getHeight());
        // A negative level, which happens when the points span more than the screen can hold even
        // at zoom 0, falls back to 14.
        if (zoom < 0) {
            zoom = 14;
        }
        LogUtils.i("baiduview", "zoom level is ->" + zoom);
        mapStatus = new MapStatus.Builder().target(myLocation).zoom(zoom).build();

        return mapStatus;
    }

    public int getBoundsZoomLevel(LatLng northeast, LatLng southwest, int mapWidth, int mapHeight) {
        double nRadian = latRad(northeast.latitude);
        double sRadian = latRad(southwest.latitude);

        // Share of the world's projected height covered by the bounds; each latRad result lies in
        // [-π/2, π/2], so the full span is π.
        double vnu = (nRadian - sRadian) / Math.PI;

        double lngDif = northeast.longitude - southwest.longitude;
        // Adds 360 when the box crosses the antimeridian: NE -170 and SW 170 give -340, corrected
        // to 20 degrees.
        double vlt = lngDif < 0 ? (lngDif + 360) : lngDif;

        double vltf = vlt / 360;

        // Example: a 1 degree span on a 1080 pixel-wide map gives log2(1080 / 256 * 360), about
        // 10.57.
        double lngZoom = zoom(mapWidth, 256, vltf);

        double latZoom = zoom(mapHeight, 256, vnu);

        // map zoom levels are capped at 21
        return (int) Math.min(Math.min(latZoom, lngZoom), 21.0);
    }

    /**
     * Solves mapPx = worldPx * 2^zoom * fraction for zoom. A fraction of 0, as for a single point,
     * gives positive infinity, which the caller caps at 21.
     */
    private double zoom(double mapPx, double worldPx, double fraction) {
        return Math.log(mapPx / worldPx / fraction) / Math.log(2);
    }


    /**
     * Half the Mercator y of a latitude, clamped to [-π, π] before halving. Example: 45 degrees
     * gives ln(1.7071 / 0.2929) / 2, about 0.8814, then 0.4407.
     */
    private double latRad(double lat) {
        double sinVal = Math.sin(lat * Math.PI / 180);

        double radX2 = Math.log((1 + sinVal) / (1 - sinVal)) / 2;

        double maxValue = Math.max(Math.min(radX2, Math.PI), -Math.PI);

        return maxValue / 2;


    }


    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dp * density + 0.5f);
    }

}
