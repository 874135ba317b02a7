/*
 * Wraps one Baidu LocationClient built on the application context. It is configured for GPS,
 * high-accuracy mode, bd09ll coordinates, addresses and a repeat interval. Callers register
 * listeners, then call start and stop.
 */
package com.velsatro.driver.utils.maputils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：按scanSpan(毫秒)连续定位
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context, int scanSpan) {
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        // Interval in ms between fixes; LaserLocationService passes 5000.
        option.setScanSpan(scanSpan);
        client.setLocOption(option);
    }

    /**
     * Listeners added here receive the fixes the client delivers after start.
     */
    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    // 已在定位时立即再请求一次
    public void start() {
        if (client.isStarted()) {
            client.requestLocation();
        } else {
            client.start();
        }
    }

    public void stop() {
        client.stop();
    }

    public LocationClient getClient() {
        return client;
    }
}
