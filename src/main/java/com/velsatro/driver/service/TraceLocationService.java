/*
 * Keeps a location client running in the background and passes fixes to a trace plugin reached
 * through mTraceLocationImpl, whose remote calls decide whether tracing should run, which scan
 * interval to use and whether each fix is processed. Tracing can be started in three ways: a work
 * request through startWork, an hourly timer set up in init, or a start broadcast from the plugin.
 * Each of these goes through shouldStartLocationClient and then startTraceLocation. The flags
 * mIsWorking and mRefreshLocation are shared among these paths, the location listener and the
 * receiver. stopWork tears the client and timer down, and onDestroy unregisters the receiver.
 */
package com.velsatro.driver.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.plugin.trace.ITraceLocationInterface;
import com.obvifen.lifeguard.base.BaseWorkService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

public class TraceLocationService extends BaseWorkService {

    /**
     * Fallback scan interval in milliseconds (30000), used when the plugin's getScanSpan call
     * fails.
     */
    private static final int DEFAULT_SCAN_TIME = 30 * 1000;
    private static final String KEY_UPDATE_SCAN_SPAN = "updateScanSpan";

    private static final String TAG = "TraceLocationService";

    private static final String PLUGIN_TRACE_NAME = "com.velsatro.driver.plugin.trace";
    private static final String BINDER_NAME = "TraceLocationImpl";
    private static final String ACTION_START_TRACE = PLUGIN_TRACE_NAME + ".start";

    private static final String ACTION_REFRESH_LOCATION = "com.velsatro.driver.location.refresh";

    /**
     * Set true by makeRecordLocationAlive and false by stopWork; isWorkRunning reports it unless a
     * refresh was requested.
     */
    private boolean mIsWorking = false;
    private ITraceLocationInterface mTraceLocationImpl;
    private LocationClient mLocationClient = null;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Set from the start intent, cleared by the first fix received; while true it forces the
     * client to start or to request a one-off fix even if the plugin would not process locations.
     */
    private boolean mRefreshLocation = false;

    public TraceLocationService() { }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        // A failing remote call counts as a request to stop the service.
        try {
            return mTraceLocationImpl.shouldStopService(intent, flags, startId);
        } catch (RemoteException e) {
            LogUtils.e(TAG, "shouldStopService exception: " + e.toString());
            return true;
        }
    }

    @Override
    public void startWork(Intent intent, int flags, int startId) {
        LogUtils.i(TAG, "============startWork============");
        mRefreshLocation = intent.getBooleanExtra(ACTION_REFRESH_LOCATION,false);
        makeRecordLocationAlive();
    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {
        LogUtils.e(TAG, "==========stopWork========");
        stopWork();
    }

    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        mRefreshLocation = intent.getBooleanExtra(ACTION_REFRESH_LOCATION,false);
        // A refresh request always reports false here; otherwise the current mIsWorking value is
        // returned.
        return mRefreshLocation ? false : mIsWorking;
    }

    @Override
    public IBinder onBindService(Intent intent, Void v) {
        // The Handler has no message handling of its own and is bound to the looper of the thread
        // that creates it.
        return new Messenger(new Handler()).getBinder();
    }

    @Override
    public void onServiceKilled(Intent intent) {
        LogUtils.i(TAG, "service is killed");
        stopWork();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "========service onDestroy========");
        // Set to null after unregistering so a second call does not unregister twice.
        if (this.mReceiver != null) {
            this.unregisterReceiver(this.mReceiver);
            this.mReceiver = null;
            LogUtils.d(TAG, "========stop receiver========");
        }
    }

    private void init() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_START_TRACE);
        // The receiver must be registered before any plugin start broadcast can arrive.
        this.registerReceiver(mReceiver, filter);

        // timer followed by repeat emits once an hour, each time an hour after the previous
        // emission; results are delivered on the main thread, and the subscription is kept in
        // mDisposable so stopWork can cancel it.
        Observable.timer(1, TimeUnit.HOURS)
                .repeat()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        makeRecordLocationAlive();
                    }
                });

        try {
            mTraceLocationImpl.init();
        } catch (RemoteException e) {
            LogUtils.e(TAG, "init exception: " + e.toString());
        }
    }

    private void makeRecordLocationAlive() {
        // Marked as working before the remote checks, so a failing plugin call still leaves the
        // service reported as running.
        mIsWorking = true;
        try {
            // Tracing starts only when the plugin reports that its trace config does not need
            // updating.
            if (!mTraceLocationImpl.shouldUpdateLocationTraceConfig()) {
                if (shouldStartLocationClient()) {
                    startTraceLocation();
                }
            }
        } catch (RemoteException e) {
            LogUtils.e(TAG, "makeRecordLocationAlive exception: " + e.toString());
        }
    }

    private void startTraceLocation() {
        LogUtils.e(TAG, "startTraceLocation");
        // The client is built, configured and given the listener only once; stopWork nulls it so
        // that the next start rebuilds it.
        if (mLocationClient == null) {
            LogUtils.e(TAG, "init location client");
            //首次启动locationClient 初始化
            mLocationClient = new LocationClient(TraceLocationService.this.getApplicationContext());
            setLocationOption();
            mLocationClient.registerLocationListener(mListener);
        }

        if (!mLocationClient.isStarted()) {
            LogUtils.e(TAG, "!mLocationClient.isStarted()");
            mLocationClient.start();
        }else if(mRefreshLocation){//locationClient 第一次启动后再进入
            mLocationClient.requestLocation();
        }
    }

    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        if (!option.isOpenGps()) {
            option.setOpenGps(true);
        }
        // High-accuracy mode uses GPS together with network positioning; bd09ll asks for
        // coordinates as latitude and longitude in Baidu's coordinate system.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAltitude(true);
        int scanSpan = getScanSpan();
        // With a span of 1000 ms or more the client reports periodically; with the 30000 ms
        // default, about every 30 seconds.
        option.setScanSpan(scanSpan);
        mLocationClient.setLocOption(option);
        LogUtils.e(TAG, "99 mLocationClient.getScan=" + scanSpan);
    }

    private int getScanSpan() {
        int scanSpan = DEFAULT_SCAN_TIME;
        try {
            scanSpan = mTraceLocationImpl.getScanSpan();
        } catch (RemoteException e) {
            LogUtils.e(TAG, "getScanSpan exception: " + e.toString());
        }
        return scanSpan;
    }

    private void updateLatestLocation(double latitude, double longitude, double altitude, long timeStamp) {
        // Coordinates are stored as strings by appending an empty string, for example 31.2 becomes
        // "31.2".
        GlobalHelper.setLatitude(latitude + "");
        GlobalHelper.setLongitude(longitude + "");
        GlobalHelper.setAltitude(altitude + "");
        GlobalHelper.setLocationTime(timeStamp);
    }

    private boolean shouldStartLocationClient() {
        // A refresh request always starts the client, bypassing the plugin check and the started
        // check.
        if (mRefreshLocation) {
            return true;
        }
        boolean shouldProcessLocation = false;
        try {
            shouldProcessLocation = mTraceLocationImpl.shouldProcessLocation();
        } catch (RemoteException e) {
            LogUtils.e(TAG, "shouldStartLocationClient exception: " + e.toString());
        }

        // Otherwise the result is true only if the plugin wants locations and the client is
        // missing or stopped. For example, if the client is already running, the result is false
        // and no second start happens.
        boolean isClientNotStarted = mLocationClient == null || !mLocationClient.isStarted();

        return shouldProcessLocation && (isClientNotStarted);
    }

    private void stopWork() {
        try {
            // The plugin is told first, so a remote failure is only logged and local cleanup still
            // runs.
            mTraceLocationImpl.stopWork();
        } catch (RemoteException e) {
            LogUtils.e(TAG, "stopWork exception: " + e.toString());
        }

        if (mLocationClient != null) {
            // The listener is removed before stopping so no callbacks reach this service
            // afterwards.
            mLocationClient.unRegisterLocationListener(mListener);
            mLocationClient.stop();
            mLocationClient = null;
            LogUtils.d(TAG, "========stop location service========");
        }

        if (mDisposable != null) {
            mDisposable.dispose();
            // After disposal the composite is dropped rather than reused.
            mDisposable = null;
            LogUtils.d(TAG, "========stop schedule task========");
        }

        mIsWorking = false;
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.e(TAG, "onReceiveLocation");
            // Any fix, valid or not, ends a pending refresh request.
            mRefreshLocation = false;

            boolean shouldProcessLocation = false;
            try {
                shouldProcessLocation = mTraceLocationImpl.shouldProcessLocation();
            } catch (RemoteException e) {
                LogUtils.e(TAG, "shouldProcessLocation exception: " + e.toString());
            }

            LogUtils.d(TAG, "location.getLocType()=" + location.getLocType());
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            double altitude = location.getAltitude();
            // A fix is accepted only if it is not a server error and both latitude and longitude
            // exceed 1, so a 0,0 result falls through to the error branches.
            if (location.getLocType() != BDLocation.TypeServerError && latitude > 1 && longitude > 1) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The fix time is parsed in the default time zone into epoch milliseconds; for
                // example "2000-01-01 00:00:00" gives midnight local time.
                long timeStamp = dateFormat.parse(location.getTime(), new ParsePosition(0)).getTime();

                LogUtils.i(TAG, "latitude: " + latitude + " , longitude: " + longitude + " , altitude: " + altitude + " , time: " + timeStamp);
                // The latest accepted position is always stored, even when the plugin does not
                // process it.
                updateLatestLocation(latitude, longitude, altitude, timeStamp);
                if (shouldProcessLocation) {
                    try {
                        mTraceLocationImpl.receivedNewLocation(latitude, longitude, altitude, timeStamp);
                    } catch (RemoteException e) {
                        LogUtils.e(TAG, "receivedNewLocation exception: " + e.toString());
                    }
                }
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                LogUtils.e(TAG, "服务端网络定位失败");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                LogUtils.e(TAG, "网络不同导致定位失败");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                LogUtils.e(TAG, "无法获取有效定位依据导致定位失败");
            } else {
                LogUtils.e(TAG, "定位失败");
            }
            // When the plugin does not want locations (or the remote call failed), the client is
            // stopped but kept, so startTraceLocation can restart it later.
            if (!shouldProcessLocation) {
                LogUtils.i(TAG, "stop location client");
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
            }
        }
    };

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && ACTION_START_TRACE.equals(intent.getAction())) {
                // A scan-span update is applied only to an existing client; a new client reads the
                // span when it is created anyway.
                if (intent.getBooleanExtra(KEY_UPDATE_SCAN_SPAN, false) && mLocationClient != null) {
                    setLocationOption();
                }
                if (shouldStartLocationClient()) {
                    startTraceLocation();
                }
            }
        }
    };
}
