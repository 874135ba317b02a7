/*
 * Shows a delivery task's waybills as numbered markers on a Baidu map, paired with a horizontal
 * pager of per-receiver views, and keeps the highlighted marker in step with the current page.
 * onCreate reads the task number, distribution type and task info from the intent, then loads
 * waybills from the local database. Markers and pages are then built from that list, so index i
 * names the same waybill in waybillInfoList, companyViewList, companyMarkerOptionsList,
 * companyMarkerList and companyMarkerBitmapList. Swiping a page highlights its marker, and
 * clicking a marker turns the pager, which then highlights the marker through the page listener.
 * Page changes, marker clicks and navigation events from the event bus are reported as analytics
 * clicks.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemDao;
import com.velsatro.driver.plugin.deliver.dao.WaybillLabelDao;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.ui.delivery.view.CompanyViewForMap;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.legacy.view.MapPromptPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 导航界面
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_WAYBILL_LIST_MAP, url = "tms_map_navigation_page_1.0")
public class WaybillListForMapActivity extends BdMapActivity {
    private LocationClient mLocationClient = null;
    private List<CompanyViewForMap> companyViewList;
    private List<Marker> companyMarkerList;
    private List<MarkerOptions> companyMarkerOptionsList;
    private String distributeType, taskbillNo;
    private DeliveryTaskInfo deliveryTaskInfo;
    /**
     * Holds the descriptor each marker currently shows, so that swapping an icon can recycle the
     * descriptor it replaces.
     */
    private List<BitmapDescriptor> companyMarkerBitmapList;
    private final int NORMAL_MAKER = 0;
    private final int SELECTED_MAKER = 1;
    /**
     * Index of the highlighted marker; navigationAnalysis also reads it to decide which waybill an
     * event refers to.
     */
    private int currentSelectedPosition;
    /**
     * Zoom applied after the map has been fitted to all markers.
     */
    private float defaultZoom;
    ArrayList<DeliveryWaybillInfo> waybillInfoList = new ArrayList<>();
    private List<LatLng> latLngs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
        taskbillNo = getIntent().getStringExtra("taskbillNo");
        // A missing extra gives -1, stored as "-1"; loadDataFromDb parses it back to an int for
        // every waybill.
        distributeType = getIntent().getIntExtra("distributeType", -1) + "";
        deliveryTaskInfo = (DeliveryTaskInfo) getIntent().getSerializableExtra("deliveryTaskInfo");
        // Read before any marker exists, half a level closer than the initial zoom; for example
        // 12.0 becomes 12.5.
        defaultZoom = baiduMap.getMapStatus().zoom + 0.5f;
        findViewById(R.id.bt_common).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Loading must come first; markers and pages are built only when at least one waybill has
        // usable coordinates, otherwise only a toast is shown.
        loadDataFromDb();
        if (waybillInfoList.size() > 0) {
            initCompanyInfo();
            initOverlay();
            // The stored flag is cleared before the popup shows, so the prompt appears only on the
            // first entry.
            if (UserHelper.getFirstInMap()) {
                UserHelper.setFirstInMap(false);
                new MapPromptPop(this).show();
            }
        } else {
            showToastSafe("商户列表为空");
        }
    }

    /**
     * Builds a status with only the zoom set and applies it right after initCompanyMaker fits the
     * map to the markers.
     */
    private void setDefaultZoom() {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(defaultZoom);
        MapStatus mMapStatus = builder.build();
        baiduMap.setMapStatus(MapStatusUpdateFactory
                .newMapStatus(mMapStatus));
    }


    /**
     * Any exception, including a bad JSON row or a non-numeric distributeType, is logged and ends
     * the loop; waybills added before the failure are kept.
     */
    private void loadDataFromDb() {
        try {
            List<WaybillItemBean> waybillItemBeanList = WaybillItemDao.queryByTaskBillNo(taskbillNo);
            DeliveryWaybillInfo deliveryWaybillInfo;
            for (WaybillItemBean waybillItemBean : waybillItemBeanList) {
                deliveryWaybillInfo = JsonUtil.parseObject(waybillItemBean.getItemJson(), DeliveryWaybillInfo.class);
                deliveryWaybillInfo.setDistributeType(Integer.parseInt(distributeType));
                // Rows without numeric latitude and longitude are dropped, so list positions can
                // differ from database row order.
                if (StringUtil.isNumeric(deliveryWaybillInfo.getReceiveLatitude()) && StringUtil.isNumeric(deliveryWaybillInfo.getReceiveLongitude())) {
                    waybillInfoList.add(deliveryWaybillInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("mcDbError", e.getMessage(), e);
        }
    }

    /**
     * Markers are prepared before the views, because initCompanyMaker also positions and zooms the
     * map.
     */
    private void initCompanyInfo() {
        initCompanyMaker();
        composeCompanyViews();
        // Keeps up to two prebuilt pages alive on each side of the current one.
        commonViewPager.setOffscreenPageLimit(2);
        commonViewPager.setPageMargin(10);
        commonViewPager.setAdapter(new CompanyViewAdapter());
        commonViewPager.addOnPageChangeListener(onCompanyViewPageChangeListener);
    }

    /**
     * Serves the views prebuilt in composeCompanyViews; destroyItem only detaches a view, and it
     * stays in the list for reuse.
     */
    class CompanyViewAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(companyViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(companyViewList.get(position));
            return companyViewList.get(position);
        }

        @Override
        public int getCount() {
            return companyViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the view itself, so identity comparison is
            // enough.
            return view == object;
        }
    }

    /**
     * 初始化覆盖物
     */

    void initOverlay() {
        // Requires initCompanyMaker to have filled the options list; with no options, no marker is
        // added.
        if (null == companyMarkerOptionsList || companyMarkerOptionsList.size() <= 0) {
            return;
        }

        int markerSize = companyMarkerOptionsList.size();
        if (null == companyMarkerList) {
            companyMarkerList = new ArrayList<>();
        } else {
            companyMarkerList.clear();
        }

        for (int i = 0; i < markerSize; i++) {
            // Markers are added in list order, so each marker's index matches its waybill index.
            Marker marker = (Marker) baiduMap.addOverlay(companyMarkerOptionsList.get(i));
            companyMarkerList.add(marker);
        }
        baiduMap.setOnMarkerClickListener(onMarkerClickListener);
        // Setting the position to 0 first makes showSelectedMarker(0) skip the restore branch; the
        // first marker is highlighted and centred.
        currentSelectedPosition = 0;
        showSelectedMarker(currentSelectedPosition);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 装载商户信息view
     */
    private void composeCompanyViews() {
        if (null == companyViewList) {
            companyViewList = new ArrayList<>();
        } else {
            companyViewList.clear();
        }

        int listSize = waybillInfoList.size();
        for (int i = 0; i < listSize; i++) {
            // Each view receives its list index along with the waybill and task info.
            CompanyViewForMap itemView = new CompanyViewForMap(this, waybillInfoList.get(i), deliveryTaskInfo, i);
            companyViewList.add(itemView);
        }
    }

    private void initCompanyMaker() {
        companyMarkerBitmapList = new ArrayList<>();
        companyMarkerOptionsList = new ArrayList<>();
        int listSize = waybillInfoList.size();
        latLngs = new ArrayList<>();
        for (int i = 0; i < listSize; i++) {
            DeliveryWaybillInfo deliveryWaybillInfo = waybillInfoList.get(i);
            // Both coordinates passed the numeric check in loadDataFromDb before reaching this
            // parse.
            LatLng latLng = new LatLng(Double.valueOf(deliveryWaybillInfo.getReceiveLatitude()), Double.valueOf(deliveryWaybillInfo.getReceiveLongitude()));
            latLngs.add(latLng);
            Bitmap bitmap = generateMakerIcon(deliveryWaybillInfo.getDistSeq(), getWaybillStatus(deliveryWaybillInfo), false);
            BitmapDescriptor bitmapDes = BitmapDescriptorFactory.fromBitmap(bitmap);
            MarkerOptions companyMarker = new MarkerOptions().position(latLng).icon(bitmapDes);
            companyMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
            // The title stores the list index as text; onMarkerClick parses it back to a pager
            // position.
            companyMarker.title(String.valueOf(i));
            companyMarkerBitmapList.add(bitmapDes);
            companyMarkerOptionsList.add(companyMarker);
        }
        // Fits the map to all marker points first; setDefaultZoom then overrides only the zoom.
        MapStatus originMapStatus = setMapView(latLngs);
        baiduMap.setMapStatus(MapStatusUpdateFactory
                .newMapStatus(originMapStatus));
        setDefaultZoom();
    }

    /**
     * "2" and "3" are returned unchanged, even for key consumers; any other status of a key
     * consumer becomes 4 (e.g. "1" gives 4); otherwise the status is parsed as an int, and
     * non-numeric text throws NumberFormatException.
     */
    private int getWaybillStatus(DeliveryWaybillInfo waybillInfo) {
        String waybillStatus = waybillInfo.getWaybillStatus();
        if ("2".equals(waybillStatus) || "3".equals(waybillStatus)) {
            return Integer.parseInt(waybillStatus);
        } else if (WaybillLabelDao.isKeyConsumer(waybillInfo)) {
            return Integer.parseInt("4");
        } else {
            return Integer.parseInt(waybillInfo.getWaybillStatus());
        }
    }

    final void showSelectedMarker(int selectedPosition) {
        // Stops the base class's location client, if running, each time a marker is selected.
        if (locationService.getClient().isStarted()) {
            locationService.getClient().stop();
        }
        // The previously selected marker is redrawn unselected only when the selection actually
        // moves.
        if (currentSelectedPosition != selectedPosition) {
            BitmapDescriptor normalIcon = BitmapDescriptorFactory.fromBitmap(
                    generateMakerIcon(waybillInfoList.get(currentSelectedPosition).getDistSeq(), getWaybillStatus(waybillInfoList.get(currentSelectedPosition)), false));
            companyMarkerList.get(currentSelectedPosition).setIcon(normalIcon);
            // List.set returns the descriptor it replaces, which is then recycled, so each marker
            // keeps exactly one live descriptor.
            companyMarkerBitmapList.set(currentSelectedPosition, normalIcon).recycle();
        }
        currentSelectedPosition = selectedPosition;

        Marker marker = companyMarkerList.get(selectedPosition);
        BitmapDescriptor selectedIcon = BitmapDescriptorFactory.fromBitmap(
                generateMakerIcon(waybillInfoList.get(selectedPosition).getDistSeq(), getWaybillStatus(waybillInfoList.get(selectedPosition)), true));
        marker.setIcon(selectedIcon);
        // Runs even when the same position is selected again, in which case the old selected icon
        // is recycled and replaced.
        companyMarkerBitmapList.set(selectedPosition, selectedIcon).recycle();
        // Raises the selected marker above any markers that overlap it.
        marker.setToTop();
        baiduMap.animateMapStatus(MapStatusUpdateFactory
                .newLatLng(marker.getPosition()));
    }

    private ViewPager.OnPageChangeListener onCompanyViewPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Logs the selection with the waybill's analytics fields before the marker changes.
            waybillListMapAnalysis(McAnalysisIds.MODULE_ID_DELIVER_WAYBILL_LIST_MAP_ITEM_PAGE_SELECTED, createPageAnalysisParams(waybillInfoList.get(position)));
            showSelectedMarker(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    private final BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Parses the index stored as the title. ViewPager calls onPageSelected only when the
            // page changes, so clicking the marker of the current page does not highlight it
            // again.
            commonViewPager.setCurrentItem(Integer.valueOf(marker.getTitle()));
            waybillListMapAnalysis(McAnalysisIds.MODULE_ID_DELIVER_WAYBILL_LIST_MAP_ITEM_MARK, createPageAnalysisParams(waybillInfoList.get(Integer.valueOf(marker.getTitle()))));
            // Returning true marks the click as handled.
            return true;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus that onCreate registered, so this activity gets no more events.
        EventBusUtils.unregister(this);
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        hideLoading();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        int code = event.getCode();
        // Code 4 reports navigation to the merchant's location and code 3 to the stop area; other
        // codes are ignored.
        if (4 == code) {
            navigationAnalysis(McAnalysisIds.PAGE_ID_WAYBILL_MAP_NAVIGATION, "Map_lead", McAnalysisIds.MODULE_ID_MAP_NAVIGATION_BTN, "地图模式_线路导航_确认商家位置导航");
        } else if (3 == code) {
            navigationAnalysis(McAnalysisIds.PAGE_ID_WAYBILL_MAP_NAVIGATION, "Map_lead", McAnalysisIds.MODULE_ID_MAP_NAVIGATION_BTN, "地图模式_线路导航_确认停靠范围导航");
        }

    }

    /**
     * Describes the currently selected waybill, so it expects waybillInfoList to be non-empty;
     * with an empty list, get throws IndexOutOfBoundsException.
     */
    private void navigationAnalysis(final int pageId, final String pageUrl, final int eventId, String operateDetail) {
        DeliveryWaybillInfo deliveryWaybillInfo = waybillInfoList.get(currentSelectedPosition);
        Map<String, Object> analyticsMap = new HashMap<>();
        analyticsMap.put("driver_id", UserHelper.getUserId());
        analyticsMap.put("driver_name", UserHelper.getUserName());
        analyticsMap.put("operate_detail", operateDetail);//位置详情（描述界面中点击的具体控件）
        analyticsMap.put("delivery_time", deliveryWaybillInfo.getDeliveryTime());
        analyticsMap.put("taskbill_no", deliveryWaybillInfo.getTaskbillNo());
        analyticsMap.put("waybill_no", deliveryWaybillInfo.getWaybillNo());
        analyticsMap.put("customer_id", deliveryWaybillInfo.getReceiveCustomerId());
        analyticsMap.put("customer_name", deliveryWaybillInfo.getReceiveCustomerName());
        McAnalysisEventUtils.mcEventClick(pageId, pageUrl, eventId, analyticsMap);
    }


    /**
     * Uses the same page id and URL as the class annotation, so events from the pager, from
     * markers and from other callers report under this page.
     */
    public static void waybillListMapAnalysis(int eventId, Map<String, Object> analyticsMap) {
        McAnalysisEventUtils.mcEventClick(McAnalysisIds.PAGE_ID_WAYBILL_LIST_MAP, "tms_map_navigation_page_1.0", eventId, analyticsMap);
    }

    /**
     * Builds a new map of six waybill fields for each event; values are stored as returned,
     * including null.
     */
    public static Map<String, Object> createPageAnalysisParams(DeliveryWaybillInfo deliveryWaybillInfo) {
        Map<String, Object> analyticsMap = new HashMap<>();
        analyticsMap.put("taskbill_no", deliveryWaybillInfo.getTaskbillNo());
        analyticsMap.put("waybill_no", deliveryWaybillInfo.getWaybillNo());
        analyticsMap.put("delivery_time", deliveryWaybillInfo.getDeliveryTime());
        analyticsMap.put("delivery_batch", deliveryWaybillInfo.getBatchId());
        analyticsMap.put("customer_id", deliveryWaybillInfo.getReceiveCustomerId());
        analyticsMap.put("waybill_status", deliveryWaybillInfo.getWaybillStatus());
        return analyticsMap;
    }
}
