// Stand-in for the Baidu location SDK's LocationClient: reports the location the system properties
// driver.location.lat / driver.location.lng give (read at each report), on the main thread, once when started or
// asked, and every scan span (1s or more) while started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the SDK's client, which gets real fixes from the device, this one ignores the context and
 * builds each fix from the system properties driver.location.lat and driver.location.lng (default
 * 39.915, 116.404), typed GPS when openGps is set, else network.
 */
public class LocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new CopyOnWriteArrayList<>();
    private final List<BDLocationListener> mOldListeners = new CopyOnWriteArrayList<>();
    private final Runnable mScan = this::scan;
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        mOldListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mOldListeners.remove(listener);
    }

    public void start() {
        if (mStarted) return;
        mStarted = true;
        mHandler.post(mScan);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mScan);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void requestLocation() {
        if (mStarted) mHandler.post(this::report);
    }

    private void scan() {
        report();
        if (mStarted && mOption.scanSpan >= 1000) mHandler.postDelayed(mScan, mOption.scanSpan);
    }

    private void report() {
        if (!mStarted) return;
        BDLocation location = new BDLocation(Double.parseDouble(System.getProperty("driver.location.lat", "39.915")),
                Double.parseDouble(System.getProperty("driver.location.lng", "116.404")),
                mOption.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()), mOption.coorType);
        for (BDAbstractLocationListener l : mListeners) l.onReceiveLocation(location);
        for (BDLocationListener l : mOldListeners) l.onReceiveLocation(location);
    }
}
