/*
 * Shows the driver's pickup tasks on a Baidu map. Each task gets a numbered marker and a matching
 * card in a bottom ViewPager, and the selected marker and the visible page are kept in sync. A
 * single index i ties together pickUpListInfos, companyMarkerOptionsList, companyMarkerBitmapList,
 * companyMarkerList and companyViewList, and each marker's title holds that index. getData fetches
 * the list and keeps only entries with numeric coordinates, then initCompanyInfo builds the marker
 * options, cards and pager, and initOverlay adds the markers and selects the first one. Marker
 * clicks move the pager, and page changes call showSelectedMarker, which swaps icons and recycles
 * the descriptors it replaces. EventBus events update one entry and redraw its card.
 */
package com.velsatro.driver.ui.pickup.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.bitmap.BitmapUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.delivery.activity.BdMapActivity;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.pickup.PickUpService;
import com.velsatro.driver.ui.pickup.entity.PickUpListInfo;
import com.velsatro.driver.ui.pickup.entity.PickUpListInfoVo;
import com.velsatro.driver.ui.pickup.entity.PickUpListParam;
import com.velsatro.driver.ui.pickup.event.AsscoiateWaybillStatusEvent;
import com.velsatro.driver.ui.pickup.event.AssociateWaybillFromMapEvent;
import com.velsatro.driver.ui.pickup.item.PickupViewForMap;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickUpMapModelActivity extends BdMapActivity {
    /**
     * Created in init_, which must run before getData uses it.
     */
    PickUpService apiService;

    /**
     * Index of the highlighted marker and page; valid only after initOverlay has filled
     * companyMarkerList.
     */
    private int currentSelectedPosition;


    /**
     * Icon styles passed to generateMakerIcon; showSelectedMarker passes the literal 1, which
     * equals SELECTED_MAKER.
     */
    private final int NORMAL_MAKER = 0;
    private final int SELECTED_MAKER = 1;
    /**
     * Gates building the markers and cards when list data arrives in onNext.
     */
    private boolean isFirstIn = true;
    /**
     * Half a zoom level above the map's zoom at creation, e.g. 12 becomes 12.5; showSelectedMarker
     * restores it whenever the zoom drifts.
     */
    private float defaultZoom;

    private BitmapUtil bitmapUtil;

    // 上门取件列表请求的订阅，页面销毁时取消
    private Disposable pickUpListDisposable;

    // 上门取件接口返回的公司列表信息，后续可直接拿这里数据做subview的数据适配
    private List<PickUpListInfo> pickUpListInfos = new ArrayList<>();

    // 公司标记点layer列表
    private List<MarkerOptions> companyMarkerOptionsList;
    // 公司标记点bitmap列表
    private List<BitmapDescriptor> companyMarkerBitmapList;
    // 每个公司marker的overlay列表，后续更改选中状态的时候会用到（即更改marker图片或者更改层级高低）
    private List<Marker> companyMarkerList;

    // 公司信息view列表，用于底部公司信息的View显示
    private List<PickupViewForMap> companyViewList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册eventbus
        EventBusUtils.register(this);

        // Must precede getData, which calls apiService.
        init_();

        // 获取网络数据
        getData();

        //设置地图默认层级
        defaultZoom = baiduMap.getMapStatus().zoom + 0.5f;
        setDefaultZoom();

        //去列表
        findViewById(R.id.bt_common).setOnClickListener(view -> {
            startActivity(new Intent(mContext, PickUpActivity.class));
            finish();
        });
    }


    private void init_() {
        apiService = RetrofitClient.createService(PickUpService.class, "https://tms-gateway.example/");
    }

    private void setDefaultZoom() {
        //进行全局地图的缩放
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(defaultZoom);
        MapStatus mapStatus = builder.build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    // 初始化和我相关的各类公司
    private void initCompanyInfo() {
        // 初始化所有公司的基础信息（用于覆盖在baiduMap上）
        initCompanyMaker();

        // 初始化所有公司的view_page 信息（最底部滚动的那些view卡片）
        composeCompanyViews();

        // 适配viewpage和指定page的滚动监听器
        commonViewPager.setOffscreenPageLimit(2);
        commonViewPager.setPageMargin(10);
        commonViewPager.setAdapter(new PickCompanyViewAdapter());
        commonViewPager.addOnPageChangeListener(onCompanyViewPageChangeListener);
    }

    /**
     * 用于滚动视图时，列表的适配
     */
    private class PickCompanyViewAdapter extends PagerAdapter {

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
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(companyViewList.get(position));
        }
    }

    // 将所有标记点添加到地图上
    void initOverlay() {
        // With no marker options nothing is drawn and no listener is set.
        if (companyMarkerOptionsList != null && companyMarkerOptionsList.size() > 0) {
            int size = companyMarkerOptionsList.size();
            /**
             * Marker 类。在地图上添加Marker，可自定义Marker覆盖物的图标，动画等。
             * 由MarkerOptions添加到地图,然后被绘制出来。一旦被添加到地图上，将获取到一个Marker对象。
             * 可以通过此Marker对象来更新或移除这个覆盖物。
             * 对于动画类型的Marker ，可以通过startAnimation 来启动或停止动画。
             *  1. BaiduMap类中 void setOnMarkerClickListener(BaiduMap.OnMarkerClickListener listener)
             *  , 点击Marker后，回调该监听器执行。
             */
            if (companyMarkerList == null) {
                // Rebuilt in the same order as the options, so marker i matches entry i.
                companyMarkerList = new ArrayList<>();
            } else {
                companyMarkerList.clear();
            }

            int i = 0;
            while (i < size) {
                // addOverlay returns an Overlay; the cast holds because every option added here is
                // a MarkerOptions.
                companyMarkerList.add((Marker) (baiduMap.addOverlay(companyMarkerOptionsList.get(i++))));
            }

            baiduMap.setOnMarkerClickListener(onMarkerClickListener);
            // Setting the index to 0 first makes showSelectedMarker skip its un-highlight branch
            // and only highlight marker 0.
            currentSelectedPosition = 0;
            showSelectedMarker(currentSelectedPosition);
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
        // Disposes the pending list request before the base teardown.
        if (pickUpListDisposable != null) {
            pickUpListDisposable.dispose();
        }
        super.onDestroy();
        // 注销eventbus
        EventBusUtils.unregister(this);
        // Recycles the descriptors currently held. The ones replaced in showSelectedMarker were
        // already recycled at the time they were swapped out.
        if (companyMarkerBitmapList != null && companyMarkerBitmapList.size() > 0) {
            int size = companyMarkerBitmapList.size();
            int i = 0;
            while (i < size) {
                BitmapDescriptor descriptor = companyMarkerBitmapList.get(i++);
                descriptor.recycle();
            }
        }

    }

    /**
     * 初始化公司信息的Pop View
     */
    private void composeCompanyViews() {
        // 置空companyViewList 用于重新装载新公司的数据

        if (companyViewList == null) {
            companyViewList = new ArrayList<>();
        } else {
            companyViewList.clear();
        }
        // Builds one card per filtered entry, giving each card its entry and index.
        int companySize = pickUpListInfos.size();

        int i = 0;
        while (i < companySize) {
            PickupViewForMap pickupViewForMap = new PickupViewForMap(this, true);
            pickupViewForMap.onUpdateViews(pickUpListInfos.get(i), i);
            companyViewList.add(pickupViewForMap);
            i++;
        }
    }

    /**
     * 标记点图标标题初始化
     */

    private void initCompanyMaker() {
        // Fresh lists on each call; icons are numbered from 1, so entry 0 shows label 1.
        companyMarkerBitmapList = new ArrayList<>();
        companyMarkerOptionsList = new ArrayList<>();
        Bitmap tmpBitmap;
        BitmapDescriptor tmpBitmapDescriptor;
        MarkerOptions markerOptions;

        int markerSize = pickUpListInfos.size();
        int i = 0;
        while (i < markerSize) {
            // 公司坐标位置
            PickUpListInfo pickUpListInfo = pickUpListInfos.get(i);
            // Only entries whose coordinates passed StringUtil.isNumeric in onNext are in
            // pickUpListInfos.
            LatLng companyLatLng = new LatLng(Double.valueOf(pickUpListInfo.getCustomerLatitude()), Double.valueOf(pickUpListInfo.getCustomerLongitude()));
            //生成标记点的BitmapDescriptor 资源
            tmpBitmap = generateMakerIcon(i + 1, NORMAL_MAKER);
            tmpBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(tmpBitmap);
            // 标记点的opation， 位置-图标-动画效果-title只为标识序号
            markerOptions = new MarkerOptions().position(companyLatLng).icon(tmpBitmapDescriptor);
            markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
            // The i++ here is the loop step. The title holds the zero-based index as text, e.g.
            // the third marker gets 2, which onMarkerClick parses back.
            markerOptions.title(String.valueOf(i++));
            // Kept so the descriptor can be recycled later in showSelectedMarker or onDestroy.
            companyMarkerBitmapList.add(tmpBitmapDescriptor);
            companyMarkerOptionsList.add(markerOptions);
        }
    }


    /**
     * @param newSelectedPosition:展示选中的点
     */
    final void showSelectedMarker(int newSelectedPosition) {

        //地图缩放层级偏离默认值时，重置地图缩放
        if (Math.abs(baiduMap.getMapStatus().zoom - defaultZoom) > 0.01) {
            setDefaultZoom();
        }


        //定位中的，停止定位
        if (locationService.getClient().isStarted()) {
            locationService.getClient().stop();
        }

        if (currentSelectedPosition != newSelectedPosition) {
            //隐藏老的
            Marker hideMaker = companyMarkerList.get(currentSelectedPosition);
            Bitmap bigNormalBitmap = generateMakerIcon(currentSelectedPosition + 1, NORMAL_MAKER);
            BitmapDescriptor bigDescriptor = BitmapDescriptorFactory.fromBitmap(bigNormalBitmap);
            // set returns the descriptor being replaced. The marker receives the new icon before
            // the old one is recycled, so it never points at a recycled bitmap.
            BitmapDescriptor oldDescriptor = companyMarkerBitmapList.set(currentSelectedPosition, bigDescriptor);
            hideMaker.setIcon(bigDescriptor);
            oldDescriptor.recycle();
        }
        currentSelectedPosition = newSelectedPosition;
        //显示新的
        Marker showMaker = companyMarkerList.get(newSelectedPosition);
        Bitmap bigSelectedBitmap = generateMakerIcon(newSelectedPosition + 1, 1);
        BitmapDescriptor bigDescriptor = BitmapDescriptorFactory.fromBitmap(bigSelectedBitmap);
        BitmapDescriptor oldDescriptor = companyMarkerBitmapList.set(newSelectedPosition, bigDescriptor);
        showMaker.setIcon(bigDescriptor);
        oldDescriptor.recycle();
        showMaker.setToTop();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(showMaker.getPosition()));
    }


    // 标记点的监听实现
    private final BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {

        @Override
        public boolean onMarkerClick(Marker marker) {
            // The title is parsed back into the page index. Returning true marks the click as
            // handled.
            commonViewPager.setCurrentItem(Integer.valueOf(marker.getTitle()));
            return true;
        }

    };


    private ViewPager.OnPageChangeListener onCompanyViewPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {


        }

        @Override
        public void onPageSelected(int i) {
            // The page index equals the marker index, so swiping cards moves the highlight.
            showSelectedMarker(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private void getData() {
        showLoading("正在连接...");

        // The request carries phone, city id as text, user number and the fixed value 2.
        PickUpListParam param = new PickUpListParam(UserHelper.getPhone(), UserHelper.getCityId() + "", UserHelper.getUserNo(), 2);

        // 网络请求数据
        apiService.getPickUpList(param).compose(RxBaseUtils.schedulersTransformer()).subscribe(new Observer<BaseResult<PickUpListInfoVo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can cancel a request still in flight.
                pickUpListDisposable = d;
            }

            @Override
            public void onNext(BaseResult<PickUpListInfoVo> baseResult) {
                if (baseResult == null) {
                    showToastSafe("服务端出错");
                } else if (baseResult.getRet() == 1) {
                    // Entries whose latitude or longitude fail isNumeric are dropped, so marker
                    // and card indices count only entries that can be placed on the map. The kept
                    // entries are appended to pickUpListInfos without clearing it.
                    List<PickUpListInfo> pickUpLists = baseResult.getData().getPickUpList();
                    for (int i = 0; i < pickUpLists.size(); i++) {
                        if (StringUtil.isNumeric(pickUpLists.get(i).getCustomerLatitude()) && StringUtil.isNumeric(pickUpLists.get(i).getCustomerLongitude())) {
                            pickUpListInfos.add(pickUpLists.get(i));
                        }
                    }
                    // Markers and cards are built only when isFirstIn holds and at least one entry
                    // was kept; otherwise a toast is shown.
                    if (isFirstIn && pickUpListInfos.size() > 0) {
                        initCompanyInfo();
                        initOverlay();
                    } else {
                        showToastSafe("上门取件列表为空");
                    }
                } else {
                    showToastSafe(baseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // hideLoading is also needed here because onComplete is not called after onError.
                hideLoading();
                showToastSafe("网络连接失败");
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AssociateWaybillFromMapEvent event) {
        // The event position indexes both pickUpListInfos and companyViewList. The entry gets the
        // event's number and relation flag 1, stays at the same index, and its card is redrawn.
        PickUpListInfo selectedPickInfo = pickUpListInfos.get(event.getPosition());

        selectedPickInfo.setDisPickUpNo(event.getNo());
        selectedPickInfo.setIsRelPickUp(1);

        pickUpListInfos.remove(event.getPosition());
        pickUpListInfos.add(event.getPosition(), selectedPickInfo);

        PickupViewForMap mView = companyViewList.get(event.getPosition());
        mView.onUpdateViews(selectedPickInfo, event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AsscoiateWaybillStatusEvent event) {
        // Applies the new status to the entry at the event position and redraws that card; the
        // marker is left unchanged.
        PickUpListInfo selectedPickInfo = pickUpListInfos.get(event.getPosition());

        selectedPickInfo.setStatus(event.getStatus());

        pickUpListInfos.remove(event.getPosition());
        pickUpListInfos.add(event.getPosition(), selectedPickInfo);

        PickupViewForMap mView = companyViewList.get(event.getPosition());
        mView.onUpdateViews(selectedPickInfo, event.getPosition());
    }


}
