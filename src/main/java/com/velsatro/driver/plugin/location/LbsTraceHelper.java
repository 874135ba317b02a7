package com.velsatro.driver.plugin.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.PhoneUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.deliver.dao.LocationDao;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.service.WorkService;
import com.velsatro.driver.ui.delivery.LocationUploadService;
import com.velsatro.driver.ui.delivery.entity.DriverGpstrackParam;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 轨迹采集(鹰眼开关打开时)：定时定位存点到 LocationDao，按批上传轨迹
 */
public class LbsTraceHelper {

    private static final String TAG = "LbsTraceHelper";
    /** 采集间隔(毫秒) */
    private static final int SCAN_SPAN = 10 * 1000;
    /** 上传间隔(秒) */
    private static final long UPLOAD_INTERVAL = 120;
    private static final int UPLOAD_LIMIT = 100;

    private final LocationClient mClient;
    private final LocationUploadService mUploadService;
    private final Disposable mUploadDisposable;

    private final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            int locType = location.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                LogUtils.e(TAG, "定位失败 " + locType);
                return;
            }
            LocationBean bean = new LocationBean();
            bean.setLatitude(location.getLatitude());
            bean.setLongitude(location.getLongitude());
            bean.setAltitude(location.getAltitude());
            bean.setSource(locType == BDLocation.TypeGpsLocation ? WorkService.LOCATION_IS_GPS : WorkService.LOCATION_NOT_GPS);
            bean.setTime(System.currentTimeMillis() / 1000);
            bean.setIsCache(WorkService.LOCATION_NOT_CACHE);
            bean.setSpeed(String.valueOf(location.getSpeed() <= 0 ? -1f : location.getSpeed()));
            bean.setDirection(String.valueOf(location.getDirection() <= 0 ? -1f : location.getDirection()));
            bean.setRadius(String.valueOf(location.getRadius() <= 0 ? -1f : location.getRadius()));
            bean.setProbability(location.getMockGpsProbability());
            bean.setStrategy(location.getMockGpsStrategy());
            bean.setStepCount(String.valueOf(GlobalHelper.getTotalSetp()));
            LocationDao.insertItem(bean);
        }
    };

    public static LbsTraceHelper createTraceHelper(Context context) {
        return new LbsTraceHelper(context);
    }

    private LbsTraceHelper(Context context) {
        LocationClientOption option = LocationClientOptionBuilder.builder().bulid();
        option.setScanSpan(SCAN_SPAN);
        mClient = new LocationClient(context.getApplicationContext());
        mClient.setLocOption(option);
        mClient.registerLocationListener(mListener);
        mClient.start();
        mUploadService = RetrofitClient.createService(LocationUploadService.class, "https://api.example/");
        mUploadDisposable = Observable.interval(UPLOAD_INTERVAL, UPLOAD_INTERVAL, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(time -> upload());
    }

    /**
     * 上传最多 100 个未上传的点，成功后标记已上传并清理 10 分钟前已上传的点
     */
    private void upload() {
        try {
            List<LocationBean> beanList = LocationDao.getAllItemsBylimit(UPLOAD_LIMIT);
            if (beanList == null || beanList.isEmpty()) {
                return;
            }
            List<String> lnglats = new ArrayList<>();
            for (LocationBean bean : beanList) {
                lnglats.add(bean.toString());
            }
            DriverGpstrackParam param = new DriverGpstrackParam(UserHelper.getCityId(), GlobalHelper.getClientId(), lnglats);
            param.setDevice(PhoneUtil.getBrand() + "-" + PhoneUtil.getModel());
            BaseResult<Object> result = mUploadService.collectorDriverGpsTrack(param).blockingFirst();
            if (result != null && 1 == result.getRet()) {
                for (LocationBean bean : beanList) {
                    bean.setUpload(true);
                    LocationDao.createOrUpdate(bean);
                }
                LocationDao.deleteItemsByTime(System.currentTimeMillis() / 1000 - 10 * 60);
            } else {
                LogUtils.e(TAG, "upload failed " + (result == null ? "" : result.getMessage()));
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "upload error " + e.getMessage());
        }
    }

    public void destory() {
        mClient.unRegisterLocationListener(mListener);
        mClient.stop();
        mUploadDisposable.dispose();
    }
}
