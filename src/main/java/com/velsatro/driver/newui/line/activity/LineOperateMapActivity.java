/*
 * Shows the operating lines of an area on a Baidu map. Each customer stop gets a marker, each area
 * outline gets a polygon, and swipeable cards show either the selected line or the selected stop.
 * Data comes through the view model's LiveData after loadData, which runs from initData, on every
 * resume and on refresh. The observer clamps the saved selection and rebuilds markers, polygons,
 * zoom, the line name strip and the cards. Marker clicks, the name strip, both pagers and EventBus
 * messages all share selectLinePostion and selectCustomerPostion, and markerList must stay aligned
 * with lineList by index.
 */
package com.velsatro.driver.newui.line.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SerializableMap;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.LineActivityOperateMapBinding;
import com.velsatro.driver.newui.line.adapter.CustomerViewPageAdapter;
import com.velsatro.driver.newui.line.adapter.LineNameAdapter;
import com.velsatro.driver.newui.line.adapter.LineViewPageAdapter;
import com.velsatro.driver.newui.line.adapter.SubQuotasAdapter;
import com.velsatro.driver.newui.line.entity.HandlerButton;
import com.velsatro.driver.newui.line.entity.MapLine;
import com.velsatro.driver.newui.line.entity.SiteCustomerInfo;
import com.velsatro.driver.newui.line.entity.SiteLineCustomerResp;
import com.velsatro.driver.newui.line.entity.SiteLineInfo;
import com.velsatro.driver.newui.line.event.LineEventMessage;
import com.velsatro.driver.newui.line.event.LineWaybillEventMessage;
import com.velsatro.driver.newui.line.viewmodel.LineOperateMapViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.router.MCRouterEntity;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.router.RouterActivityPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述:线路运营地图页
 */
@Route(path = RouterActivityPath.LINE.PAGE_LINE_MAP)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_LINE_OPERATE_MAP, url = "https://tms-gateway.example/lineOperateMap")
public class LineOperateMapActivity extends BaseActivity<LineActivityOperateMapBinding, LineOperateMapViewModel> implements View.OnClickListener {

    private static final String TAG = "LineOperateMapActivity";

    /**
     * 自定义地图样式文件名
     */
    private static final String CUSTOM_FILE_NAME_GRAY = "custom_map_config_CX.sty";

    /**
     * Options passed to the MapView constructor; scaleControlEnabled is set on this object only
     * after the view has been built from it.
     */
    private BaiduMapOptions baiduMapOptions;
    private BaiduMap mBaiduMap;
    private MapView mapView;

    private LineNameAdapter lineNameAdapter;
    private SubQuotasAdapter lineSubQuotasAdapter;
    private SubQuotasAdapter customerSubQuotasAdapter;

    /**
     * Area outlines from the latest response; each entry becomes one polygon in initPolygon.
     */
    private List<MapLine> siteLines = new ArrayList<>();
    /**
     * Lines from the latest response, replaced by a new reference on each load; the pager adapters
     * compare against this reference to decide whether to rebuild.
     */
    private List<SiteLineInfo> lineList = new ArrayList<>();
    private SiteLineInfo siteLineInfo;
    /**
     * Positions of every stop on the selected line, refilled whenever that line's markers are
     * redrawn; setZoom fits the camera to exactly these points.
     */
    private List<LatLng> selectPointsList = new ArrayList<>();
    /**
     * Marker overlays grouped per line: entry i holds the markers of lineList entry i in customer
     * order, so a marker's customer_index also indexes its inner list.
     */
    private List<List<Overlay>> markerList = new ArrayList<>();
    /**
     * Polygons now on the map, kept so the next initPolygon can remove them before drawing again.
     */
    private List<Overlay> polygonList = new ArrayList<>();
    private SiteLineCustomerResp lineCustomerResp;
    /**
     * Defaults until a load that returns lines replaces both buttons with the ones from the
     * response.
     */
    private HandlerButton searchButton = new HandlerButton();
    private HandlerButton submitLineButton = new HandlerButton();
    /**
     * Action type that makes the line button open the all-lines map; any other action type shows
     * the action content as a toast instead.
     */
    private static final String SUBMIT_LINE_BUTTON = "submitLine";
    /**
     * Index into lineList of the selected line; kept across reloads and reset to 0 when a reload
     * returns fewer lines.
     */
    private int selectLinePostion = 0;
    /**
     * Index of the selected stop within the selected line's customer list.
     */
    private int selectCustomerPostion = 0;

    /**
     * Last measured top of the line name strip, used to place the map scale just above it.
     */
    private int scalPositionHeight = 0;
    /**
     * Chooses which pager setCardVisible shows: true for line cards, false for stop cards.
     */
    private boolean lineCardVisible = true;

    /**
     * Outline width of the area polygons.
     */
    private int mStrokeWidth = 4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.line_activity_operate_map;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; onEventMainThread receives line and waybill
        // selection messages while the page exists.
        EventBusUtils.register(this);
        binding.lineCard.ivArrow.setVisibility(View.GONE);
        // Both card containers are fixed to 240dp so the line and stop pagers occupy the same
        // height.
        FrameLayout.LayoutParams customerCardParams = (FrameLayout.LayoutParams) binding.customerCard.llCustomerCard.getLayoutParams();
        customerCardParams.height = ScreenUtil.dip2px(this, 240);
        binding.customerCard.llCustomerCard.setLayoutParams(customerCardParams);

        FrameLayout.LayoutParams lineCardParams = (FrameLayout.LayoutParams) binding.lineCard.llLineCard.getLayoutParams();
        lineCardParams.height = ScreenUtil.dip2px(this, 240);
        binding.lineCard.llLineCard.setLayoutParams(lineCardParams);
        /**
         * 线路列表
         */
        lineNameAdapter = new LineNameAdapter(mContext, lineList);

        // The line names scroll horizontally in one row.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.lineRecycle.setLayoutManager(manager);
        binding.lineRecycle.setAdapter(lineNameAdapter);
        // Tapping a name selects that line through the same path as swiping the line pager, then
        // logs an analytics click.
        lineNameAdapter.setmOnItemClickListener(new LineNameAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                changeLine(position);
                McAnalysisEventUtils.mcEventClick(McAnalysisIds.PAGE_ID_LINE_OPERATE_MAP, "https://tms-gateway.example/lineOperateMap", McAnalysisIds.LINE_OPERATE_MAP_MODULE_ID_CHANGE_LINE, null);
            }
        });
        // Creates the map that every drawing method below reaches through mBaiduMap and mapView.
        initMapView();
        // All these views route to onClick in this activity, which switches on the view id.
        binding.tvLineCard.setOnClickListener(this);
        binding.tvWaybillCard.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.handlerCard.llFull.setOnClickListener(this);
        binding.handlerCard.llRoll.setOnClickListener(this);
        binding.handlerCard.llRefresh.setOnClickListener(this);
        binding.handlerCard.llSearch.setOnClickListener(this);
        binding.handlerCard.llLine.setOnClickListener(this);
        binding.llLeftArrow.setOnClickListener(this);
        binding.llRightArrow.setOnClickListener(this);
    }

    private void initMapView() {
        baiduMapOptions = new BaiduMapOptions();
        // The MapView is built in code and added to mapContainer instead of being inflated from
        // the layout.
        mapView = new MapView(this, baiduMapOptions);
        mapView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.mapContainer.addView(mapView);
        mBaiduMap = mapView.getMap();

        UiSettings uiSettings = mBaiduMap.getUiSettings();
        // 设置不支持旋转手势
        uiSettings.setRotateGesturesEnabled(false);
        // 设置不支持俯视手势
        uiSettings.setOverlookingGesturesEnabled(false);

        // The style is copied from assets into internal storage and the resulting file path is
        // handed to the map, which takes a path rather than an asset.
        String customStyleFilePath = getCustomStyleFilePath(LineOperateMapActivity.this, CUSTOM_FILE_NAME_GRAY);
        mapView.setMapCustomStylePath(customStyleFilePath);
        mapView.setMapCustomStyleEnable(true);
        // Zoom buttons are hidden; zooming is left to gestures and to setZoom.
        mapView.showZoomControls(false);
        baiduMapOptions.scaleControlEnabled(true);
        // Places the scale control once the map has loaded; openFull and closeRoll place it again
        // after they move the line name strip.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                setScaleControlPosition();
            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            public boolean onMarkerClick(Marker marker) {
                // Only markers built here carry the line and stop indexes in their extra info;
                // others are ignored.
                Bundle bundle = marker.getExtraInfo();
                if (null != bundle) {
                    int line_index = bundle.getInt("line_index", 0);
                    int customer_index = bundle.getInt("customer_index", 0);
                    // A stop on another line is consumed without effect. A stop on the selected
                    // line leaves full-screen mode and switches the card to that stop, e.g.
                    // tapping stop 2 of the selected line sets selectCustomerPostion to 2.
                    if (line_index == selectLinePostion) {
                        closeRoll();
                        changeWaybillNo(customer_index);
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // commonParams is inherited, not declared here; the same params are sent on every later
        // reload.
        commonParams = getPageCommonParams();
        loadData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the map view, then reloads so changes made on other pages show
        // when the user returns.
        mapView.onResume();
        loadData();
    }


    @Override
    protected void onPause() {
        // activity 暂停时同时暂停地图控件
        super.onPause();
        mapView.onPause();

    }

    private void loadData() {
        // Results come back through siteLineCustomerRespMutableLiveData, handled by the observer
        // in initViewObservable.
        viewModel.getSiteLineCustomerData(commonParams);

    }

    @Override
    protected void initViewObservable() {
        viewModel.siteLineCustomerRespMutableLiveData.observe(this, new Observer<SiteLineCustomerResp>() {
            @Override
            public void onChanged(@Nullable SiteLineCustomerResp siteLineCustomerResp) {
                // Leaves full-screen mode first so the tabs and cards are back for the new data.
                closeRoll();
                lineCustomerResp = siteLineCustomerResp;
                siteLines = siteLineCustomerResp.getSiteLines();
                lineList = siteLineCustomerResp.getLineList();
                // A null or empty line list means nothing to operate on: a long toast is shown and
                // the page closes.
                if (lineList != null && lineList.size() != 0) {
                    searchButton = siteLineCustomerResp.getSearchButton();
                    submitLineButton = siteLineCustomerResp.getSubmitLineButton();
                    if (selectLinePostion >= lineList.size()) {
                        selectLinePostion = 0;
                    }
                    if (selectCustomerPostion >= lineList.get(selectLinePostion).getCustomerList().size()) {
                        selectCustomerPostion = 0;
                    }
                    // Redraws everything for the new data with the clamped selection.
                    initPage();
                } else {
                    ToastUtils.showLongToast("当前战区下无可操作线路");
                    finish();
                }
            }
        });
    }

    private void initPage() {

        // Markers come first because they refill selectPointsList, which setZoom then fits the
        // camera to.
        initMarker();
        initPolygon();
        setZoom();

        /**
         * 线路名导航
         */
        setLineNameRecycle();

        setCardVisible();
    }


    private void changeLine(int postion) {
        // Only a different line does any work. The old line's markers go back to plain style and
        // the new line's turn to selected style with its first stop highlighted. Then the camera
        // fits the new line, the name strip marks it, and the line card shows.
        if (selectLinePostion != postion) {
            int oldPostion = selectLinePostion;
            selectLinePostion = postion;
            selectCustomerPostion = 0;
            // The old line is redrawn after selectLinePostion already points at the new one, so it
            // gets the plain unnumbered style and leaves selectPointsList alone.
            changeWaybillMarker(oldPostion);
            changeWaybillMarker(selectLinePostion);
            setZoom();
            setLineNameRecycle();
            lineCardVisible = true;
            setCardVisible();
        }
    }

    private void changeWaybillNo(int customer_index) {
        // Selects a stop on the current line and shows the stop card; only the current line's
        // markers are redrawn, and the camera stays where it is.
        selectCustomerPostion = customer_index;
        lineCardVisible = false;
        setCardVisible();
        changeWaybillMarker(selectLinePostion);
    }


    /**
     * Redraws one line's markers in place. The selected stop uses the pressed layout. Other stops
     * on the selected line show their sequence on the line colour. Stops of other lines show an
     * empty badge in the line colour.
     */
    private void changeWaybillMarker(int postion) {
        // Removes this line's current overlays through markerList, so initMarker must have filled
        // that index first.
        mBaiduMap.removeOverLays(markerList.get(postion));
        // Only the selected line feeds selectPointsList; clearing it here lets setZoom see just
        // that line's stops.
        if (postion == selectLinePostion) {
            selectPointsList.clear();
        }
        List<OverlayOptions> overlayOptions = new ArrayList<>();
        SiteLineInfo lineInfo = lineList.get(postion);
        List<SiteCustomerInfo> siteCustomerInfoList = lineInfo.getCustomerList();
        for (int i = 0; i < siteCustomerInfoList.size(); i++) {
            View marker = null;
            BitmapDescriptor bitmap;
            SiteCustomerInfo customerInfo = siteCustomerInfoList.get(i);
            // Coordinates arrive as strings; a value that is not a number throws
            // NumberFormatException out of this method.
            LatLng latLng = new LatLng(Double.parseDouble(customerInfo.getLat()), Double.parseDouble(customerInfo.getLng()));

            if (postion == selectLinePostion) {
                if (i == selectCustomerPostion) {
                    marker = LayoutInflater.from(getApplicationContext()).inflate(R.layout.line_item_customer_marker_press, null);
                    TextView tvSiteName = (TextView) marker.findViewById(R.id.tvSeq);
                    tvSiteName.setText(customerInfo.getSeq());
                } else {
                    marker = LayoutInflater.from(getApplicationContext()).inflate(R.layout.line_item_customer_marker_select, null);
                    TextView tvSiteName = (TextView) marker.findViewById(R.id.tvSeq);
                    tvSiteName.setText(customerInfo.getSeq());
                    // The badge background must be a GradientDrawable for this cast. The line
                    // colour string is parsed by Color.parseColor, e.g. "#3388FF".
                    GradientDrawable drawable = (GradientDrawable) tvSiteName.getBackground();
                    drawable.setColor(Color.parseColor(lineInfo.getLineColor()));
                }
                selectPointsList.add(latLng);

            } else {
                marker = LayoutInflater.from(getApplicationContext()).inflate(R.layout.line_item_customer_marker_normal, null);
                TextView tvSiteName = (TextView) marker.findViewById(R.id.tvSeq);
                tvSiteName.setText("");
                GradientDrawable drawable = (GradientDrawable) tvSiteName.getBackground();
                drawable.setColor(Color.parseColor(lineInfo.getLineColor()));
            }

            // Renders the inflated view into the marker's bitmap icon.
            bitmap = BitmapDescriptorFactory.fromView(marker);
            // Lets the marker click listener map a marker back to its line and stop.
            Bundle bundle = new Bundle();
            bundle.putInt("line_index", postion);
            bundle.putInt("customer_index", i);
            // Anchor 0.5, 0.5 centres the icon on the stop's position.
            OverlayOptions options = new MarkerOptions()
                    .flat(true) // marker 覆盖物在手势旋转以及俯视地图时，固定在地图上不发生立体效果变化
                    .anchor(0.5f, 0.5f)
                    .icon(bitmap)
                    .position(latLng)
                    .extraInfo(bundle);
            overlayOptions.add(options);

        }
        // The selected stop is later looked up at selectCustomerPostion in this list, which relies
        // on overlays coming back in the order of the options.
        List<Overlay> markers = mBaiduMap.addOverlays(overlayOptions);
        if (postion == selectLinePostion) {
            // Raising the selected marker keeps it above neighbouring stops that overlap it.
            Marker selectMarker = (Marker) markers.get(selectCustomerPostion);
            selectMarker.setToTop();
        }

        // Replaces the entry at postion in place so the other lines keep their indexes.
        markerList.remove(postion);
        markerList.add(postion, markers);

    }

    public void initPolygon() {
        // Removing the previous set first keeps reloads from stacking duplicate outlines.
        mBaiduMap.removeOverLays(polygonList);
        polygonList.clear();
        for (MapLine mapLine : siteLines) {
            // Each outline is built in its own try, so one bad coordinate skips only that polygon
            // and the rest still draw.
            try {
                List<MapLine.Location> points = mapLine.getLines();
                List<LatLng> latLngList = new ArrayList<>();
                for (MapLine.Location point : points) {
                    latLngList.add(new LatLng(Double.parseDouble(point.getLat()), Double.parseDouble(point.getLng())));
                }
                // Black border with a fully transparent fill (alpha 0), so only the outline shows
                // over the map.
                PolygonOptions polygonOptions = new PolygonOptions().points(latLngList)
                        .stroke(new Stroke(mStrokeWidth, Color.argb(255, 0, 0, 0)))
                        .fillColor(Color.argb(0, 255, 255, 0));
                polygonList.add(mBaiduMap.addOverlay(polygonOptions));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 初始化站点
     */
    private void initMarker() {
        // With no lines there is nothing to draw, and the existing markers are left as they are.
        if (lineList == null || lineList.size() == 0) {
            return;
        }
        // Old markers of every line are gathered and removed in one call before both lists are
        // reset.
        List<Overlay> removeList = new ArrayList<>();
        for (List<Overlay> list : markerList) {
            removeList.addAll(list);
        }
        mBaiduMap.removeOverLays(removeList);
        markerList.clear();
        selectPointsList.clear();
        // Uses the same styling rules as changeWaybillMarker, but for every line. markerList is
        // appended in line order, so its index j matches lineList index j.
        for (int j = 0; j < lineList.size(); j++) {
            SiteLineInfo lineInfo = lineList.get(j);
            List<SiteCustomerInfo> siteCustomerInfoList = lineInfo.getCustomerList();
            List<OverlayOptions> overlayOptions = new ArrayList<>();
            for (int i = 0; i < siteCustomerInfoList.size(); i++) {
                View marker = null;
                BitmapDescriptor bitmap;
                SiteCustomerInfo customerInfo = siteCustomerInfoList.get(i);
                LatLng latLng = new LatLng(Double.parseDouble(customerInfo.getLat()), Double.parseDouble(customerInfo.getLng()));

                if (j == selectLinePostion) {
                    if (i == selectCustomerPostion) {
                        marker = LayoutInflater.from(getApplicationContext()).inflate(R.layout.line_item_customer_marker_press, null);
                        TextView tvSiteName = (TextView) marker.findViewById(R.id.tvSeq);
                        tvSiteName.setText(customerInfo.getSeq());
                    } else {
                        marker = LayoutInflater.from(getApplicationContext()).inflate(R.layout.line_item_customer_marker_select, null);
                        TextView tvSiteName = (TextView) marker.findViewById(R.id.tvSeq);
                        tvSiteName.setText(customerInfo.getSeq());
                        GradientDrawable drawable = (GradientDrawable) tvSiteName.getBackground();
                        drawable.setColor(Color.parseColor(lineInfo.getLineColor()));
                    }
                    // Only stops of the selected line are collected for setZoom.
                    selectPointsList.add(latLng);

                } else {
                    marker = LayoutInflater.from(getApplicationContext()).inflate(R.layout.line_item_customer_marker_normal, null);
                    TextView tvSiteName = (TextView) marker.findViewById(R.id.tvSeq);
                    tvSiteName.setText("");
                    GradientDrawable drawable = (GradientDrawable) tvSiteName.getBackground();
                    drawable.setColor(Color.parseColor(lineInfo.getLineColor()));
                }

                bitmap = BitmapDescriptorFactory.fromView(marker);
                Bundle bundle = new Bundle();
                bundle.putInt("line_index", j);
                bundle.putInt("customer_index", i);
                OverlayOptions option = new MarkerOptions()
                        .flat(true) // marker 覆盖物在手势旋转以及俯视地图时，固定在地图上不发生立体效果变化
                        .anchor(0.5f, 0.5f)
                        .icon(bitmap)
                        .position(latLng)
                        .extraInfo(bundle);
                overlayOptions.add(option);

            }
            List<Overlay> markers = mBaiduMap.addOverlays(overlayOptions);
            markerList.add(markers);


        }

        // Needs both selection indexes in range and at least one stop on the selected line; the
        // observer's clamping and the event handler set them before calling.
        Marker selectMarker = (Marker) markerList.get(selectLinePostion).get(selectCustomerPostion);
        selectMarker.setToTop();

    }

    private void setLineNameRecycle() {
        // Hands the list and selection to the name strip adapter without scrolling; the line pager
        // listener scrolls the strip itself.
        lineNameAdapter.setLineList(lineList);
        lineNameAdapter.setSelectPosition(selectLinePostion);
    }


    /**
     * 控制线路卡片还是站点卡片显示
     */
    private void setCardVisible() {
        if (lineCardVisible) {
            setLineCardVisible();
        } else {
            setCustomerCardVisible();
        }
    }

    /**
     * 显示线路详情页
     */
    private void setLineCardVisible() {
        // Tab backgrounds swap so the line tab looks active.
        binding.lineViewPager.setVisibility(View.VISIBLE);
        binding.customerViewPager.setVisibility(View.GONE);
        binding.tvWaybillCard.setBackgroundResource(R.drawable.ui_common_card_hint_bottom_noradius);
        binding.tvLineCard.setBackgroundResource(R.drawable.ui_common_card_white_bottom_noradius);
        // A selection past the end of the list leaves the pager as it was.
        if (lineList.size() <= selectLinePostion) {
            return;
        }
        showLineViewPage();
    }

    /**
     * Created on first show and rebuilt only when lineList is a different object, which happens
     * after each reload.
     */
    LineViewPageAdapter lineViewPageAdapter;

    private void showLineViewPage() {
        // Reusing the adapter while the list is unchanged keeps the pager from rebuilding its
        // pages on each selection.
        if (lineViewPageAdapter == null) {
            lineViewPageAdapter = new LineViewPageAdapter(this, lineList);
            binding.lineViewPager.setAdapter(lineViewPageAdapter);
            binding.lineViewPager.addOnPageChangeListener(linePageChangeListener);
        } else {
            if (lineList != lineViewPageAdapter.getLineList()) {
                lineViewPageAdapter = new LineViewPageAdapter(this, lineList);
                binding.lineViewPager.setAdapter(lineViewPageAdapter);
                // Removing before adding keeps exactly one copy of the listener attached.
                binding.lineViewPager.removeOnPageChangeListener(linePageChangeListener);
                binding.lineViewPager.addOnPageChangeListener(linePageChangeListener);
            }
        }
        // When the page changes, onPageSelected fires; the listener then finds selectLinePostion
        // already equal to the page and does nothing.
        binding.lineViewPager.setCurrentItem(selectLinePostion);
    }

    /**
     * Rebuilt whenever the selected line's customer list is a different object, so switching lines
     * gives the pager that line's stops.
     */
    CustomerViewPageAdapter customerViewPageAdapter;

    /**
     * 显示站点卡片
     */
    private void setCustomerCardVisible() {
        binding.lineViewPager.setVisibility(View.GONE);
        binding.customerViewPager.setVisibility(View.VISIBLE);
        binding.tvWaybillCard.setBackgroundResource(R.drawable.ui_common_card_white_bottom_noradius);
        binding.tvLineCard.setBackgroundResource(R.drawable.ui_common_card_hint_bottom_noradius);
        // Both guards leave the stop pager unchanged when the selection does not point at an
        // existing stop.
        if (lineList.size() <= selectLinePostion) {
            return;
        }
        List<SiteCustomerInfo> list = lineList.get(selectLinePostion).getCustomerList();
        if (list.size() <= selectCustomerPostion) {
            return;
        }
        showCustomerViewPage(list);

    }

    private void showCustomerViewPage(List<SiteCustomerInfo> list) {
        if (customerViewPageAdapter == null) {
            customerViewPageAdapter = new CustomerViewPageAdapter(this, list);
            binding.customerViewPager.setAdapter(customerViewPageAdapter);
            binding.customerViewPager.addOnPageChangeListener(customerPageChangeListener);
        } else {
            if (list != customerViewPageAdapter.getCustomerList()) {
                customerViewPageAdapter = new CustomerViewPageAdapter(this, list);
                binding.customerViewPager.setAdapter(customerViewPageAdapter);
                binding.customerViewPager.removeOnPageChangeListener(customerPageChangeListener);
                binding.customerViewPager.addOnPageChangeListener(customerPageChangeListener);
            }
        }
        // As with the line pager, the resulting onPageSelected matches selectCustomerPostion and
        // is ignored.
        binding.customerViewPager.setCurrentItem(selectCustomerPostion);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLineCard:
                // The tab text colours swap along with the backgrounds that setCardVisible sets.
                binding.tvLineCard.setTextColor(getResources().getColor(R.color.text_color_secondary));
                binding.tvWaybillCard.setTextColor(getResources().getColor(R.color.text_color_sub));
                lineCardVisible = true;
                setCardVisible();
                break;
            case R.id.tvWaybillCard:
                binding.tvLineCard.setTextColor(getResources().getColor(R.color.text_color_sub));
                binding.tvWaybillCard.setTextColor(getResources().getColor(R.color.text_color_secondary));
                lineCardVisible = false;
                setCardVisible();
                break;
            case R.id.llLine:
                // Does nothing when the button or its action content is missing.
                if (submitLineButton != null && submitLineButton.getActionContent() != null) {
                    String actionContent = submitLineButton.getActionContent();
                    if (SUBMIT_LINE_BUTTON.equals(submitLineButton.getActionType())) {
                        Intent intent = new Intent(LineOperateMapActivity.this, LineAllLineMapActivity.class);
                        // The whole line list and the response totals travel in the intent; the
                        // list is cast to Serializable, so the runtime list must implement it.
                        intent.putExtra("intent_extrs", (Serializable) lineList);
                        intent.putExtra("lineCount", lineCustomerResp.getLineCount());
                        intent.putExtra("costPercentage", lineCustomerResp.getCostPercentage());
                        intent.putExtra("eachCapacity", lineCustomerResp.getEachCapacity());
                        // Action content is parsed into router parameters and wrapped in
                        // SerializableMap so the map can be put into the intent.
                        HashMap<String, String> map = MCRouterEntity.analysisParams(actionContent);
                        SerializableMap serializableMap = new SerializableMap();
                        serializableMap.setMap(map);
                        intent.putExtra("commonParams", serializableMap);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortToast(actionContent);
                    }

                }
                break;
            case R.id.llSearch:
                // Hands the search button's action content to the app router.
                MCRouterUtils.
                        navigation(StringUtil.getNoNull(searchButton.getActionContent()));
                break;
            case R.id.llFull:
                openFull();
                break;
            case R.id.llRoll:
                closeRoll();
                break;
            case R.id.llRefresh:
                // Reloads with the same params and logs an analytics click.
                loadData();
                McAnalysisEventUtils.mcEventClick(McAnalysisIds.PAGE_ID_LINE_OPERATE_MAP, "https://tms-gateway.example/lineOperateMap", McAnalysisIds.LINE_OPERATE_MAP_MODULE_ID_REFRESH, null);
                break;
            case R.id.ivBack:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void openFull() {
        // Full-screen mode hides both tabs and the card area and pins the line name strip to the
        // bottom; closeRoll undoes the tabs, the card area and the strip rule.
        binding.handlerCard.llFull.setVisibility(View.GONE);
        binding.handlerCard.llRoll.setVisibility(View.VISIBLE);
        binding.tvLineCard.setVisibility(View.GONE);
        binding.tvWaybillCard.setVisibility(View.GONE);
        binding.flCard.setVisibility(View.GONE);
        binding.lineCard.llLineCard.setVisibility(View.GONE);
        binding.customerCard.llCustomerCard.setVisibility(View.GONE);
        // Aligning the strip to the parent bottom moves it down into the space the cards left.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.lineRecycle.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.lineRecycle.setLayoutParams(params);
        McAnalysisEventUtils.mcEventClick(McAnalysisIds.PAGE_ID_LINE_OPERATE_MAP, "https://tms-gateway.example/lineOperateMap", McAnalysisIds.LINE_OPERATE_MAP_MODULE_ID_ALL_SCREEN, null);
        // The strip has moved, so the scale control is placed again.
        setScaleControlPosition();
    }

    private void closeRoll() {
        binding.handlerCard.llFull.setVisibility(View.VISIBLE);
        binding.handlerCard.llRoll.setVisibility(View.GONE);
        binding.tvLineCard.setVisibility(View.VISIBLE);
        binding.tvWaybillCard.setVisibility(View.VISIBLE);
        binding.flCard.setVisibility(View.VISIBLE);
        // Shows whichever pager lineCardVisible selects.
        setCardVisible();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.lineRecycle.getLayoutParams();
        // Removing the bottom rule returns the strip to its layout position above the cards.
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.lineRecycle.setLayoutParams(params);
        setScaleControlPosition();
    }

    private void setScaleControlPosition() {
        // The 200 ms delay gives the layout change time to apply before the strip's top is read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scalPositionHeight = binding.lineRecycle.getTop();
                // Example: strip top at 1500 px with density 3 gives a y of 1500 − 39 = 1461 and
                // an x of 24, so the scale sits 13dp above the strip and 8dp from the left edge.
                int height = scalPositionHeight - ScreenUtil.dip2px(LineOperateMapActivity.this, 13);
                int width = ScreenUtil.dip2px(LineOperateMapActivity.this, 8);

                mapView.setScaleControlPosition(new Point(width, height));
            }
        }, 200);
    }

    /**
     * line 线路导航页面滑动监听
     */
    private ViewPager.OnPageChangeListener linePageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int postion) {
            // A swipe to another line runs the same path as tapping its name and scrolls the name
            // strip to it; a page equal to the current line, as set by showLineViewPage, is
            // ignored.
            if (postion != selectLinePostion) {
                changeLine(postion);
                binding.lineRecycle.smoothScrollToPosition(postion);
            }
        }
    };
    /**
     * customer 站点导航页面滑动监听
     */
    private ViewPager.OnPageChangeListener customerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int postion) {
            LogUtils.i("运单滑动", "position---->" + postion);
            // A swipe to another stop selects it; a page equal to the current stop, as set by
            // showCustomerViewPage, is ignored.
            if (postion != selectCustomerPostion) {
                changeWaybillNo(postion);
            }
        }
    };


    private String getCustomStyleFilePath(Context context, String customStyleFileName) {
        String parentPath = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open("customConfigdir/" + customStyleFileName);
            byte[] b = new byte[is.available()];
            is.read(b);
            parentPath = context.getFilesDir().getAbsolutePath();
            // Any existing copy is deleted and written again from the asset on each call.
            File file = new File(parentPath + "/" + customStyleFileName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);
            fos.write(b);
        } catch (IOException e) {
            Log.e("CustomMapDemo", "Copy custom style file failed", e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.e("CustomMapDemo", "Close stream failed", e);
                // A failure while closing a stream returns null instead of the path.
                return null;
            }
        }

        return parentPath + "/" + customStyleFileName;
    }

    private void setZoom() {
        // Fits the camera around the selected line's stops. Padding is 50dp on the left, top and
        // right and 380dp at the bottom, leaving room for the cards. With no points, the camera
        // stays where it is.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (selectPointsList.size() > 0) {
            for (int i = selectPointsList.size() - 1; i >= 0; i--) {
                builder.include(selectPointsList.get(i));
            }
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()
                    , ScreenUtil.dip2px(LineOperateMapActivity.this, 50)
                    , ScreenUtil.dip2px(LineOperateMapActivity.this, 50)
                    , ScreenUtil.dip2px(LineOperateMapActivity.this, 50)
                    , ScreenUtil.dip2px(LineOperateMapActivity.this, 380)));

        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters first so no EventBus message, whose handlers draw on the map, arrives after
        // the map view is destroyed.
        EventBusUtils.unregister(this);
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Runs on the main thread because every branch touches views and map overlays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;

        }
        // Code 0 must carry a LineEventMessage and code 1 a LineWaybillEventMessage, since each
        // branch casts to that type; other codes are ignored.
        switch (eventMessage.getCode()) {
            case 0:
                String lineUnique = ((LineEventMessage) eventMessage).getUnique();
                if (!TextUtils.isEmpty(lineUnique)) {
                    for (int i = 0; i < lineList.size(); i++) {
                        // A matching line becomes selected with its first stop, and markers for
                        // every line are rebuilt; the camera and name strip are not updated in
                        // this branch.
                        if (lineUnique.equals(lineList.get(i).getUnique())) {
                            selectLinePostion = i;
                            selectCustomerPostion = 0;
                            lineCardVisible = true;
                            setCardVisible();
                            initMarker();
                        }
                    }
                }
                break;
            case 1:
                LineWaybillEventMessage event = ((LineWaybillEventMessage) eventMessage);
                String uniqueNo = event.getUnique();

                // Finds the stop with this unique value in any line; an empty value does nothing.
                if (!TextUtils.isEmpty(uniqueNo)) {
                    for (int i = 0; i < lineList.size(); i++) {

                        List<SiteCustomerInfo> customerList = lineList.get(i).getCustomerList();
                        for (int j = 0; j < customerList.size(); j++) {
                            if (uniqueNo.equals(customerList.get(j).getUnique())) {
                                // Same line: only its markers are redrawn for the new stop.
                                // Another line: the old and new lines are redrawn as in
                                // changeLine, with the found stop selected instead of the first.
                                if (selectLinePostion == i) {
                                    selectCustomerPostion = j;
                                    changeWaybillMarker(selectLinePostion);
                                    setZoom();
                                    lineCardVisible = false;
                                    setCardVisible();
                                } else {
                                    int oldPostion = selectLinePostion;
                                    selectLinePostion = i;
                                    selectCustomerPostion = j;
                                    // The old line is redrawn after the selection moves, so it
                                    // gets the plain style and leaves selectPointsList alone.
                                    changeWaybillMarker(oldPostion);
                                    changeWaybillMarker(selectLinePostion);
                                    setZoom();
                                    setLineNameRecycle();
                                    lineCardVisible = false;
                                    setCardVisible();
                                }
                            }
                        }


                    }
                }
                break;


        }
    }
}
