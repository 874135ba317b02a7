/*
 * Map screen for a departure list that pairs a marker on the map with a swipeable card for each
 * item. The list and the starting index come from the intent. Each item with a latitude gets a
 * marker whose title is its list index. Every item gets a card page at the same index, so the page
 * index, the list index and the marker title all match. Tapping a marker moves the pager to that
 * page, and each page change calls showSelectedMarker. That method gives the new marker the
 * selected icon, puts the old one back to normal and pans the map to it. Every icon descriptor
 * created is kept in a list and recycled in onDestroy.
 */
package com.velsatro.driver.ui.legacy.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.ui.delivery.activity.BdMapActivity;
import com.velsatro.driver.ui.delivery.view.DepartureViewForMap;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.legacy.entity.DepartureDetailsListInfo;
import com.velsatro.driver.ui.router.RouterActivityPath;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterActivityPath.Main.PAGER_MAIN_DEPARTURE_MAP)
public class DepartureListForMapActivity extends BdMapActivity {

    private List<MarkerOptions> companyMarkerOptionsList;
    private List<BitmapDescriptor> companyMarkerBitmapList;
    private List<DepartureViewForMap> companyViewList;
    private List<Marker> companyMarkerList;
    private List<LatLng> latLngs = new ArrayList<>();
    private int currentSelectedPosition;
    private float defaultZoom;
    private final int NORMAL_MAKER = 0;
    private final int SELECTED_MAKER = 1;
    private List<DepartureDetailsListInfo> departureDetailsListInfos;
    private int itemIndex;

    /**
     * The marker title is the list index as a string, so parsing it gives the pager page to show.
     * The page-change listener then does the highlighting.
     */
    private final BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            commonViewPager.setCurrentItem(Integer.valueOf(marker.getTitle()));
            return true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts two zoom levels closer than the map's current status.
        defaultZoom = baiduMap.getMapStatus().zoom + 2;
        setDefaultZoom();
        initIntentData();
        findViewById(R.id.bt_common).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DepartureListForMapActivity.this.finish();
            }
        });
        // Expects initIntentData to have produced a non-null list. Cards must be built before the
        // overlay, because initOverlay moves the pager to the starting page.
        if (departureDetailsListInfos.size() > 0) {
            initCompanyInfo();
            initOverlay();
        } else {
            showToastSafe("商户列表为空");
        }

    }
    private void initIntentData() {
        // Expects the intent to carry extras. A non-empty "json" string is parsed into the list
        // together with the "position" int. Otherwise a serialized list and its position,
        // defaulting to 0, are read.
        Bundle bundle = getIntent().getExtras();
        String json = bundle.getString("json");
        if (!TextUtils.isEmpty(json)) {
            departureDetailsListInfos = (List<DepartureDetailsListInfo>) JsonUtil.parseObject(json
                    , new TypeToken<List<DepartureDetailsListInfo>>() {
                    }.getType());
            itemIndex = bundle.getInt("position");
        }else {
            departureDetailsListInfos = (List<DepartureDetailsListInfo>)getIntent().getSerializableExtra("DepartureDetailsListInfo");
            itemIndex = getIntent().getIntExtra("position",0);
        }

    }
    private void setDefaultZoom() {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(defaultZoom);
        MapStatus mapStatus = builder.build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);
    }


    private void initCompanyInfo() {

        initCompanyMaker();
        composeCompanyViews();
        // Keeps two pages on each side of the current one attached; the page margin is 10 pixels.
        commonViewPager.setOffscreenPageLimit(2);
        commonViewPager.setPageMargin(10);
        PagerAdapter companyViewAdapter = new CompanyViewAdapter();
        commonViewPager.setAdapter(companyViewAdapter);
        commonViewPager.addOnPageChangeListener(onCompanyViewPageChangeListener);
    }

    /**
     * Adds a marker for each prepared option, in order, and keeps them for findMarker.
     * currentSelectedPosition is set to the starting index before showSelectedMarker runs, so the
     * first call has no previous marker to reset.
     */
    void initOverlay() {
        if (companyMarkerOptionsList != null && companyMarkerOptionsList.size() > 0) {
            int makerOptionsSize = companyMarkerOptionsList.size();
            if (companyMarkerList == null) {
                companyMarkerList = new ArrayList<Marker>();
            } else {
                companyMarkerList.clear();
            }
            for (int i = 0; i < makerOptionsSize; i++) {
                Marker marker = (Marker) baiduMap.addOverlay(companyMarkerOptionsList.get(i));
                companyMarkerList.add(marker);
            }
            baiduMap.setOnMarkerClickListener(onMarkerClickListener);
            currentSelectedPosition = itemIndex;
            showSelectedMarker(itemIndex);
            commonViewPager.setCurrentItem(itemIndex);
        }
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Recycles every descriptor collected, including the ones showSelectedMarker added on each
        // selection.
        if (companyMarkerBitmapList != null && companyMarkerBitmapList.size() > 0) {
            int size = companyMarkerBitmapList.size();
            for (int i = 0; i < size; i++) {
                companyMarkerBitmapList.get(i).recycle();
            }
        }

    }


    /**
     * Builds one card for every list item, including items without coordinates, so page positions
     * always equal list indexes.
     */
    private void composeCompanyViews() {
        if (companyViewList == null) {
            companyViewList = new ArrayList<>();
        } else {
            companyViewList.clear();
        }
        int listSize = departureDetailsListInfos.size();
        for (int i = 0; i < listSize; i++) {
            DepartureViewForMap companyView = new DepartureViewForMap(this,departureDetailsListInfos.get(i),i);
            companyViewList.add(companyView);
        }
    }


    /**
     * The first pass gathers points for items with a latitude and finds centerIndex, the index
     * within latLngs of the last point at or before itemIndex. For example, with four items where
     * item 1 has no latitude and itemIndex is 2: item 0 gives 0, item 1 is skipped, item 2 gives 1
     * and item 3 is past the index. So centerIndex is 1, the point of item 2.
     */
    private void initCompanyMaker() {
        companyMarkerBitmapList = new ArrayList<>();
        companyMarkerOptionsList = new ArrayList<>();
        int listSize = departureDetailsListInfos.size();
        int centerIndex = 0;
        for (int i = 0; i < listSize; i++) {
            DepartureDetailsListInfo wayBillListInfo = departureDetailsListInfos.get(i);
            if (wayBillListInfo.getReceiveLatitude()!=null){
                LatLng point = new LatLng(Double.valueOf(wayBillListInfo.getReceiveLatitude()), Double.valueOf(wayBillListInfo.getReceiveLongitude()));
                if (i <= itemIndex) centerIndex = latLngs.size();
                latLngs.add(point);
            }

        }

        // The second pass makes the normal-state marker for each located item and titles it with
        // its list index, not its position in latLngs.
        for (int i = 0; i < listSize; i++) {
            DepartureDetailsListInfo wayBillListInfo = departureDetailsListInfos.get(i);
            if (wayBillListInfo.getReceiveLatitude()!=null){
                LatLng point = new LatLng(Double.valueOf(wayBillListInfo.getReceiveLatitude()), Double.valueOf(wayBillListInfo.getReceiveLongitude()));
                Bitmap bmp = generateMakerIcon(wayBillListInfo.getSeq(),NORMAL_MAKER);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bmp);
                //创建OverlayOptions属性
                MarkerOptions ooA = new MarkerOptions().position(point).icon(bitmapDescriptor);
                ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
                ooA.title(String.valueOf(i));
                companyMarkerBitmapList.add(bitmapDescriptor);
                companyMarkerOptionsList.add(ooA);
            }

        }
        MapStatus mapStatus = setMapView(latLngs,centerIndex);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }



    /**
     * Returns null for an index at or beyond the list size, or when the list is null or empty.
     */
    private DepartureDetailsListInfo getCurWaybillInfo(int position) {
        if (departureDetailsListInfos != null && departureDetailsListInfos.size() > 0) {
            return position < departureDetailsListInfos.size() ? departureDetailsListInfos.get(position) : null;
        }
        return null;
    }

    /**
     * Matches the title text against the index, so it returns null for items that have no marker.
     */
    private Marker findMarker(int position) {
        String title = String.valueOf(position);
        for (Marker marker : companyMarkerList) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Stops the location client first, so its updates do not compete with the pan below. The
     * previous marker is reset only when the position actually changes. currentSelectedPosition is
     * updated even when the new item has no marker, and in that case the method returns before any
     * highlight or pan.
     */
    final void showSelectedMarker(int position) {
    	if (locationService.getClient().isStarted()) locationService.getClient().stop();
        if (currentSelectedPosition != position) {
            Marker previous = findMarker(currentSelectedPosition);
            if (previous != null) {
                BitmapDescriptor normalIcon = BitmapDescriptorFactory.fromBitmap(generateMakerIcon(getCurWaybillInfo(currentSelectedPosition).getSeq(),NORMAL_MAKER));
                companyMarkerBitmapList.add(normalIcon);
                previous.setIcon(normalIcon);
            }
        }
        currentSelectedPosition = position;
        Marker marker = findMarker(position);
        if (marker == null) {
            return;
        }
        BitmapDescriptor selectedIcon = BitmapDescriptorFactory.fromBitmap(generateMakerIcon(getCurWaybillInfo(position).getSeq(),SELECTED_MAKER));
        companyMarkerBitmapList.add(selectedIcon);
        marker.setIcon(selectedIcon);
        marker.setToTop();
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(marker.getPosition());
        baiduMap.animateMapStatus(update);
    }

    /**
     * Serves the prebuilt cards instead of inflating new ones. Each card is its own page key, so
     * isViewFromObject compares identity.
     */
    class CompanyViewAdapter extends PagerAdapter {
        CompanyViewAdapter() {
            super();
        }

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
            return view == (object);
        }
    }

    /**
     * Only page selection is handled; it keeps the highlighted marker in step with the visible
     * card.
     */
    private ViewPager.OnPageChangeListener onCompanyViewPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            showSelectedMarker(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
