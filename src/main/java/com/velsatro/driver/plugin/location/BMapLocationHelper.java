package com.velsatro.driver.plugin.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 页面内百度定位：create 后 locStart 开始，结果回调 LocationCallBack
 */
public class BMapLocationHelper {

    /** 定位成功 */
    public static final int LOC_SUCCESS = 1;
    /** 定位失败 */
    public static final int LOC_FAIL = 0;

    public interface LocationCallBack {
        /**
         * @param locStatus 1 成功 0 失败
         * @param describe  成功为地址，失败为原因
         */
        void onReceiveLocation(int locStatus, BDLocation location, String describe);
    }

    private final LocationClient mClient;
    private final LocationCallBack mCallBack;

    private final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mCallBack == null) {
                return;
            }
            int locType = location.getLocType();
            if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                    || locType == BDLocation.TypeOffLineLocation) {
                mCallBack.onReceiveLocation(LOC_SUCCESS, location, location.getAddrStr());
            } else {
                mCallBack.onReceiveLocation(LOC_FAIL, location, "定位失败(" + locType + ")");
            }
        }
    };

    public static BMapLocationHelper create(Context context, LocationClientOption option, LocationCallBack callBack) {
        return new BMapLocationHelper(context, option, callBack);
    }

    private BMapLocationHelper(Context context, LocationClientOption option, LocationCallBack callBack) {
        mCallBack = callBack;
        mClient = new LocationClient(context.getApplicationContext());
        mClient.setLocOption(option);
        mClient.registerLocationListener(mListener);
    }

    public void locStart() {
        if (!mClient.isStarted()) {
            mClient.start();
        }
    }

    /**
     * 已开启时重新请求一次定位，否则开启
     */
    public void locReStart() {
        if (mClient.isStarted()) {
            mClient.requestLocation();
        } else {
            mClient.start();
        }
    }

    public void locStop() {
        mClient.stop();
    }
}
