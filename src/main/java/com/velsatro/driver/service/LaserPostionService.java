/*
 * Checks the driver in at merchants automatically. Each start reads a CollectionTimeVo from the
 * intent and, on the first start only, creates a single-thread timer that every 30 seconds takes
 * the app's last known location. For each merchant the DAO returns as not signed, filterData
 * measures the distance with the Baidu DistanceUtil and, inside the geofence radius, sends a
 * sign-in request. A reply with ret 1 marks the merchant signed and saves it, so later ticks skip
 * it.
 */
package com.velsatro.driver.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.deliver.dao.MerchantLocationDao;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.plugin.deliver.dao.bean.MerchantLocationBean;
import com.velsatro.driver.plugin.deliver.entity.CollectionTimeVo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * @类名: LaserPostionService
 * @描述: 自动签到
 */
public class LaserPostionService extends Service {
    private final String TAG = "LaserPostionService";

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "---onCreate---");

    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG, "---onStartCommand---");
        if (intent != null) {
            LogUtils.d(TAG, "---startTimer---");
            // Replaced on every start, so later ticks use the geofence from the newest intent even
            // though the timer is built only once.
            collectionTimeVo = (CollectionTimeVo) intent.getSerializableExtra("collectiontimevo");
            startTimer();
        }
        return START_REDELIVER_INTENT;
    }

    private ScheduledExecutorService executorService;

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "---onDestroy---");
        super.onDestroy();
        if (null != executorService) {
            // shutdown lets a tick already running finish but starts no further ticks.
            executorService.shutdown();
        }
    }

    private CollectionTimeVo collectionTimeVo;

    private void startTimer() {
        // The null check makes the timer a one-time setup. The first tick runs after 30 seconds
        // and then every 30 seconds; at a fixed rate, a slow tick delays the next one rather than
        // overlapping it.
        if (executorService == null) {
            executorService = Executors.newSingleThreadScheduledExecutor();
            executorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    LocationBean locationBean = MainApp.getInstance().getLastLocation();
                    // Without a last known location the tick does nothing.
                    if (locationBean != null) {
                        LogUtils.d(TAG, "MainApp.lat = " + locationBean.getLatitude() + "  long = " + locationBean.getLongitude());
                        filterData(locationBean);
                    }
                }
            }, 30, 30, TimeUnit.SECONDS);
        }
    }
    //----------------------取当前所有未签到的商家，计算是否在范围内----------------------

    /**
     * 获取数据库中未签到的商家
     */
    private void filterData(LocationBean locationBean) {
        // The scan sits in try/catch, so an exception, for example from a coordinate string
        // Double.valueOf cannot parse, ends only this tick; an exception escaping a
        // scheduleAtFixedRate task would cancel all later runs.
        try {
            List<MerchantLocationBean> merchantLocationBeans = MerchantLocationDao.queryAllNotSign();
            LogUtils.d(TAG, "merchants.size = " + merchantLocationBeans.size());
            if (merchantLocationBeans != null && merchantLocationBeans.size() > 0) {
                for (MerchantLocationBean merchantLocationBean : merchantLocationBeans) {
                    //当前经纬度
                    LatLng ll = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
                    //商家经纬度
                    LatLng llNew = new LatLng(Double.valueOf(merchantLocationBean.getLatitude()),
                            Double.valueOf(merchantLocationBean.getLongitude()));
                    //计算距离
                    double distace = DistanceUtil.getDistance(llNew, ll);


                    // The distance is truncated toward zero before the compare and the report:
                    // 49.9 m becomes 49, which passes a 49 m radius.
                    int intDistance = (int) distace;
                    // With no geofence, or a radius of zero or less, no check-in is attempted.
                    if (collectionTimeVo != null && null != collectionTimeVo.getGeofence()) {
                        int radius = collectionTimeVo.getGeofence().getRadius();
                        //计算距离，小于范围请求网络签到
                        if (radius > 0 && intDistance <= radius) {
                            // Capacity 5 matches the five fields sent; longitude, latitude and
                            // distance go as strings.
                            HashMap<String, Object> parmas = new HashMap<String, Object>(5);

                            parmas.put("taskbillNo", merchantLocationBean.getTaskbillNo());
                            parmas.put("waybillNo", merchantLocationBean.getWaybillNo());
                            parmas.put("lng", String.valueOf(locationBean.getLongitude()));
                            parmas.put("lat", String.valueOf(locationBean.getLatitude()));
                            parmas.put("distance", String.valueOf(intDistance));

                            LogUtils.d(TAG, "请求签到Customerid = " + merchantLocationBean.getCustomerid() + "isSign = " + merchantLocationBean.isSign());
                            requestSign(parmas, merchantLocationBean);
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理签到的网络请求
     */
    private void requestSign(HashMap<String, Object> parmas, MerchantLocationBean merchantBean) {
        // A new Retrofit service is built for each request, and the reply is handled on the main
        // thread.
        LocationApiService apiService = RetrofitClient.createService(LocationApiService.class, "https://tms-gateway.example/");
        apiService.signin4waybill(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (result == null || result.getRet() != 1) {
                            LogUtils.d(TAG, "请求异常");
                            return;
                        }
                        // Only a reply with ret 1 marks the merchant signed; any other reply or an
                        // error leaves it unsigned, so it is requested again on a later tick while
                        // still in range.
                        merchantBean.setSign(true);
                        //更新状态
                        MerchantLocationDao.updateItem(merchantBean);
                        LogUtils.d(TAG, "自动签到成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
