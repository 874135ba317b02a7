/*
 * Keeps a foreground service alive that takes location fixes, samples them into a local table on a
 * timer and uploads them in batches, slowing the upload period after failures. The location
 * listener writes each accepted fix into GlobalHelper preferences. The record timer reads those
 * values every frequency period and inserts a LocationBean, and the upload executor sends up to
 * 100 stored rows while the clock is inside the configured window. Each start command fetches the
 * collection config, or falls back to defaults, and startUpload applies it: it restarts the record
 * timer, starts the upload executor once and passes the config to LaserPostionService. The service
 * also binds to DriverService, rebinding when that link drops, and regularly compares installed
 * packages with a stored list to show a warning dialog.
 */
package com.velsatro.driver.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;

import com.alibaba.android.arouter.utils.TextUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.executor.DynamicScheduledExecutor;
import com.velsatro.driver.common.sp.CheckHelper;
import com.velsatro.driver.common.sp.DeliveryHelper;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.NumberUtil;
import com.velsatro.driver.common.utils.PhoneUtil;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.VirtualApkCheckUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.delivery.util.StepSensorHelper;
import com.velsatro.driver.plugin.deliver.dao.LocationDao;
import com.velsatro.driver.plugin.deliver.dao.VirtualDao;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.plugin.deliver.dao.bean.VirtualBean;
import com.velsatro.driver.plugin.deliver.entity.CollectionTime;
import com.velsatro.driver.plugin.deliver.entity.CollectionTimeVo;
import com.velsatro.driver.plugin.deliver.entity.Geofence;
import com.velsatro.driver.ui.delivery.LocationUploadService;
import com.velsatro.driver.ui.delivery.entity.CollecTimeAndGeofenceConfigParam;
import com.velsatro.driver.ui.delivery.entity.DriverGpstrackParam;
import com.velsatro.driver.ui.dialog.optimize.BaseDialogOptimize;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.login.util.MCLoginUtil;
import com.velsatro.driver.ui.main.activity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Foreground service that collects location points and uploads them.
 */

public class WorkService extends Service {

    public static final String TAG = "WorkService";

    /**
     * Location source written by updateLatestLocation for any accepted fix whose type is not GPS;
     * GPS fixes get LOCATION_IS_GPS.
     */
    public static final String LOCATION_NOT_GPS = "2";

    public static final String LOCATION_IS_GPS = "1";

    /**
     * Cache flag, a separate field from the source even though the value matches LOCATION_IS_GPS.
     * insertLocation2Db sets it after each stored point and each new fix resets it to
     * LOCATION_NOT_CACHE. The first point stored after a fix is therefore flagged not-cached, and
     * any later points that reuse the same fix are flagged cached.
     */
    public static final String LOCATION_IS_CACHE = "1";

    public static final String LOCATION_NOT_CACHE = "2";

    /**
     * Static flag read by onServiceDisconnected: when it is true, the next disconnection from
     * DriverService is not followed by a rebind, and the flag is cleared so only that one
     * disconnection is skipped.
     */
    public static boolean stopSelf;

    /**
     * Created lazily by whichever of requestGpsConfig or uploadInfo runs first, then reused by
     * both.
     */
    private LocationUploadService locationUploadService;

    private LocationClient mLocationClient = null;

    private NotificationManager notificationManager;

    /**
     * Active collection config, null until startUpload runs. The timers read their periods from it
     * and fall back to defaults while it is null, and isInTime treats null as always inside the
     * window.
     */
    private CollectionTimeVo mCollectionTimeVo;

    /**
     * Handle for the record timer subscription, captured in onSubscribe. It is disposed before a
     * restart, on logout error codes and in onDestroy.
     */
    private Disposable recordDisposable;

    /**
     * Doubles as a running marker: startRecordLocationTimer builds a new interval only while this
     * is null. Anyone restarting the timer must dispose recordDisposable and null this field, or
     * the new period is ignored.
     */
    private Observable recordObservable;

    private Disposable stepDisposable;
    private Disposable virtualDisposable;

    /**
     * Step timer stream, built once by startStepTimer when null; its subscription handle is
     * stepDisposable.
     */
    private Observable stepObservable;

    /**
     * Fake-location check timer, built once when null, so its period is fixed by the config
     * present at the first start command.
     */
    private Observable virtualObservable;

    /**
     * Upload scheduler, created once in startUploadTimer. After that, only
     * changeTwoMultipleRequest changes its period.
     */
    private DynamicScheduledExecutor dynamicExecutor;

    /**
     * Records the last upload outcome: true after a 1401 error code, false after a successful
     * batch.
     */
    private boolean isUploadError = false;

    private IBinder mBinder = new MyBinder();

    /**
     * Static snapshot of the stored package list, replaced on every checkVirtual run.
     */
    public static List<VirtualBean> virtualList;

    // highest back-off step for the upload period
    private int mLadder = 5;

    /**
     * Local binder that hands bound clients the running service instance.
     */
    public class MyBinder extends Binder {

        public WorkService getService() {

            return WorkService.this;
        }
    }

    /**
     * Used both as the notification channel id and as the channel the foreground notification is
     * posted to, so the two must stay equal.
     */
    private String notificationId = "workservice_id";

    private String notificationName = "workservice_name";

    /**
     * Created once and reused for the first bind and every rebind to DriverService, which lets
     * onDestroy unbind it with one call.
     */
    private ServiceConnection mConnection;

    @Override
    public IBinder onBind(Intent intent) {
        // Every client receives the same binder instance.
        return mBinder;
    }

    private SensorManager mSensorManager;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "---->onCreate");
        LoggerUtils.writeLogI("EVENT_WORKSERVICE_CREATE",
                "onCreate-->" + TimeUtils.millis2String(System.currentTimeMillis()));
        // On API 26 and above the channel must exist before startForeground posts the
        // notification, so it is created first inside initNotification.
        initNotification();
        startServiceBind();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // A start intent carrying this boolean extra as true dismisses an open fake-location
        // dialog. The null check is needed because START_STICKY restarts deliver a null intent.
        if (intent != null && intent.hasExtra(INTENT_CLOASE_VIRTUAL_DIALOG)
                && intent.getExtras().getBoolean(INTENT_CLOASE_VIRTUAL_DIALOG, false)) {
            if (dialogOptimize != null) {
                dialogOptimize.dismiss();
            }
        }

        LoggerUtils.writeLogI("EVENT_WORKSERVICE_CREATE", "---->onStartCommand");
        LogUtils.d(TAG, "---->onStartCommand.flags = " + flags + "   startId = " + startId);
        // One check runs at once; startVirturlTime then repeats it on a timer.
        checkVirtual();
        startBdLocation();
        // Starts with default or already-loaded intervals; startUpload restarts it once the config
        // request finishes.
        startRecordLocationTimer();
        startVirturlTime();
        requestGpsConfig();

        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {

        if (dynamicExecutor != null)
            dynamicExecutor.stop();

        if (mCollectionTimeVo != null)
            mCollectionTimeVo = null;

        // Unbinding sits in a try because it throws if the connection is not registered; the field
        // is cleared only after a successful unbind.
        if (mConnection != null) {
            try {
                unbindService(mConnection);
                mConnection = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mLocationClient != null) {
            mLocationClient.stop();
        }

        if (recordDisposable != null)
            recordDisposable.dispose();

        if (stepDisposable != null)
            stepDisposable.dispose();

        if (virtualDisposable != null)
            virtualDisposable.dispose();

        if (stepObservable != null)
            stepObservable = null;

        LogUtils.d(TAG, ("---->onDestroy,\u505c\u6b62\u670d\u52a1"));
        LoggerUtils.writeLogI("EVENT_WORKSERVICE_CREATE", "WorkService-->onDestroy-->");
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        LoggerUtils.writeLogI("EVENT_WORKSERVICE_CREATE", "WorkService-->onLowMemory-->");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        LoggerUtils.writeLogI("EVENT_WORKSERVICE_CREATE", "WorkService-->onTrimMemory-->" + level);
        super.onTrimMemory(level);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        LoggerUtils.writeLogI("EVENT_WORKSERVICE_CREATE", "WorkService-->onTaskRemoved-->");
        super.onTaskRemoved(rootIntent);
    }

    private void initNotification() {
        // Obtains the notification manager, registers a high-importance channel on API 26 and
        // above, then promotes the service to the foreground with notification id 1.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(notificationId, notificationName, importance);
            notificationManager.createNotificationChannel(mChannel);
        }

        startForeground(1, getNotification());
    }

    /**
     * Builds the foreground notification.
     */
    private Notification getNotification() {

        // The builder uses the context-only constructor; a channel is attached just on API 26 and
        // above, where one is required.
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(com.velsatro.driver.R.mipmap.ic_launcher)
                .setContentTitle("\u7f8e\u9c9c\u9001")
                .setContentText("\u914d\u9001\u671f\u95f4\uff0c\u8bf7\u4e0d\u8981\u9000\u51fa\u5e94\u7528\uff01")
                .setWhen(System.currentTimeMillis());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(notificationId);
        }

        return builder.build();
    }


    /**
     * Starts the Baidu location client.
     */
    private void startBdLocation() {
        LogUtils.d(TAG, "startBdLocation");

        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(mListener);
            LocationClientOption option = new LocationClientOption();
            if (!option.isOpenGps()) {
                option.setOpenGps(true);
            }
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setIsNeedAltitude(true);
            option.setIsNeedAddress(true);
            option.setNeedNewVersionRgc(true);
            option.disableCache(true);
            option.disableLocCache = false;
            option.setScanSpan(5000);
            mLocationClient.setLocOption(option);
        }

        // The isStarted check keeps repeated start commands from restarting an active client.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    /**
     * Every path ends in startUpload. Logged-out state, a network error, a ret other than 1 or a
     * null data payload all use the default config, and only a ret of 1 with data applies the
     * server config.
     */
    private void requestGpsConfig() {
        int login = GlobalHelper.getLogin();
        if (login == 0) {
            LoggerUtils.writeLogI("EVENT_WORKSERVICE_CREATE", "\u672a\u767b\u5f55\u53d6\u9ed8\u8ba4\u7684\u914d\u7f6e-->");
            CollectionTimeVo defaultCollectionTimeVo = getDefaultCollectionTimeVo();
            startUpload(defaultCollectionTimeVo);
            return;
        }
        LogUtils.w(TAG, "requestGpsConfig.\u8bf7\u6c42\u7535\u5b50\u56f4\u680f\u914d\u7f6e\u53c2\u6570");
        // The request carries the user's city id and a brand-model device string.
        CollecTimeAndGeofenceConfigParam cityIdIntParam = new CollecTimeAndGeofenceConfigParam(UserHelper.getCityId());
        cityIdIntParam.setDevice(PhoneUtil.getBrand() + "-" + PhoneUtil.getModel());
        cityIdIntParam.setVersion("5.1.7.4");

        if (locationUploadService == null)
            locationUploadService = RetrofitClient.createService(LocationUploadService.class, "https://api.example/");

        // The request runs on the io scheduler and the result is handled on the main thread, so
        // startUpload and the timer restarts it performs run there.
        locationUploadService.getCollecTimeAndGeofenceConfig(cityIdIntParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult<CollectionTimeVo>>() {
                    @Override
                    public void onError(Throwable e) {
                        CollectionTimeVo defaultCollectionTimeVo = getDefaultCollectionTimeVo();
                        startUpload(defaultCollectionTimeVo);
                        e.printStackTrace();
                        LogUtils.w(TAG, "requestGpsConfig.failed");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<CollectionTimeVo> collectionTimeVoBaseResult) {
                        if (collectionTimeVoBaseResult != null && 1 == collectionTimeVoBaseResult.getRet()) {
                            CollectionTimeVo data = collectionTimeVoBaseResult.getData();
                            if (data != null) {
                                startUpload(data);
                            } else {
                                startUpload(getDefaultCollectionTimeVo());
                            }
                            LogUtils.w(TAG, "requestGpsConfig.success");
                        } else {
                            startUpload(getDefaultCollectionTimeVo());
                            LogUtils.w(TAG, "requestGpsConfig.failed");
                        }
                    }
                });
    }

    /**
     * Default collection config: whole day, store every 10s, upload every 120s, no geofence.
     */
    private CollectionTimeVo getDefaultCollectionTimeVo() {
        CollectionTimeVo collectionTimeVo = new CollectionTimeVo();
        CollectionTime collectionTime = new CollectionTime();
        collectionTime.setStartTime("0");
        collectionTime.setEndTime("86100");
        collectionTime.setFrequencyTime(10);
        collectionTime.setUploadInterval(120);
        collectionTimeVo.setCollectionTime(collectionTime);
        Geofence geofence = new Geofence();
        geofence.setRadius(-1);
        collectionTimeVo.setGeofence(geofence);
        return collectionTimeVo;
    }

    /**
     * Holds the config for the timers, copies roadCollect into two preference helpers, restarts
     * record sampling with the new frequency, ensures the upload executor exists and hands the
     * config to LaserPostionService. A null config changes nothing except clearing the field.
     */
    private void startUpload(CollectionTimeVo mCollectionTimeVo) {
        this.mCollectionTimeVo = mCollectionTimeVo;
        if (mCollectionTimeVo != null) {
            int roadCollect = mCollectionTimeVo.getRoadCollect();
            CheckHelper.setRoadCollect(roadCollect);
            DeliveryHelper.setRoadCollect(roadCollect);
            // Disposing and nulling recordObservable is what lets startRecordLocationTimer build a
            // new interval; without it the old period would keep running.
            if (recordDisposable != null)
                recordDisposable.dispose();
            recordObservable = null;
            startRecordLocationTimer();
            // The executor is created only on the first call, so a later config's uploadInterval
            // takes effect only through changeTwoMultipleRequest, which reads mCollectionTimeVo.
            startUploadTimer();
            LaserPostionServiceStart(mCollectionTimeVo);
        }


    }


    /**
     * Binds to DriverService and rebinds when that connection is lost.
     */
    private void startServiceBind() {
        if (mConnection == null) {
            mConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    LogUtils.d(TAG, "startServiceBind.onServiceConnected");
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    if (stopSelf) {
                        stopSelf = false;
                        return;
                    }
                    try {
                        // Starting DriverService before binding keeps it running on its own, not
                        // only while this binding lasts.
                        startService(new Intent(WorkService.this, DriverService.class));
                        bindService(new Intent(WorkService.this, DriverService.class),
                                mConnection, Context.BIND_IMPORTANT);
                    } catch (Exception e) {
                        LogUtils.e(TAG, "OPPO\u90e8\u5206\u673a\u578b\u4f1a\u5224\u5b9a\u4e3a\u8017\u7535\u670d\u52a1\u800c\u4e0d\u80fd\u542f\u52a8\u670d\u52a1");
                    }
                }
            };
        }

        try {
            bindService(new Intent(this, DriverService.class),
                    mConnection, Context.BIND_IMPORTANT);
        } catch (Exception e) {
            LogUtils.e(TAG, "OPPO\u90e8\u5206\u673a\u578b\u4f1a\u5224\u5b9a\u4e3a\u8017\u7535\u670d\u52a1\u800c\u4e0d\u80fd\u542f\u52a8\u670d\u52a1");
        }
    }

    private void LaserPostionServiceStart(CollectionTimeVo collectionTimeVo) {
        // The whole config is passed as the "collectiontimevo" extra, which requires
        // CollectionTimeVo to be serializable or parcelable.
        Intent intent = new Intent(this, LaserPostionService.class);
        intent.putExtra("collectiontimevo", collectionTimeVo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);
    }

    /**
     * Periodically checks for installed fake-location apps.
     */
    private void startVirturlTime() {
        long frequencyTime = 10;
        if (mCollectionTimeVo != null && mCollectionTimeVo.getCollectionTime() != null) {
            frequencyTime = mCollectionTimeVo.getCollectionTime().getFrequencyTime();
            if (frequencyTime <= 0)
                frequencyTime = 10;
        }
        if (virtualObservable == null) {
            virtualObservable = Observable.interval(frequencyTime, TimeUnit.SECONDS);
            virtualObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new McSubscriber<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            virtualDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            checkVirtual();
                        }
                    });
        }
    }

    /**
     * Checks whether any known fake-location app is installed.
     */
    private void checkVirtual() {
        virtualList = VirtualDao.getAllItems();
        if (virtualList == null || virtualList.size() == 0)
            return;
        String result = "";
        Map<String, String> localApps = VirtualApkCheckUtils.getLocalApps(this);
        if (localApps == null || localApps.size() == 0)
            return;
        for (VirtualBean virtualBean : virtualList) {
            for (String packageName : localApps.keySet()) {
                if (virtualBean.getPackageName().equals(packageName)) {
                    String appName = virtualBean.getAppName();
                    result = result + appName + ",";
                }
            }
        }
        showBlackHintDialogV2(result);
    }

    private BaseDialogOptimize dialogOptimize;

    private DialogBuilder dialogBuilder;

    /**
     * Shows nothing for an empty name list or when MainActivity is not in the app's activity
     * stack. The dialog is built on the current top activity, whose class name is saved to
     * preferences first. A new dialog is shown only when none is showing, so repeated checks do
     * not stack dialogs. Its button closes all activities only when the user setting returned by
     * getVirtualCloseApp is true.
     */
    private void showBlackHintDialogV2(String Virtualstr) {
        if (TextUtils.isEmpty(Virtualstr))
            return;
        if (DriverAppManager.getAppManager().getActivityByClassName(MainActivity.class.getName()) == null) {
            return;
        }
        Activity topActivity = DriverAppManager.getAppManager().currentActivity();

        SharedPreferenceTool.getInstance().setString("key_virtual_dialog_class_name",
                topActivity.getClass().getName());
        dialogBuilder = new DialogBuilder(topActivity)
                .title("\u68c0\u6d4b\u5230\u60a8\u4f7f\u7528\u865a\u62df\u5b9a\u4f4d\u8f6f\u4ef6")
                .message("\u8bf7\u5378\u8f7d\u8f6f\u4ef6APP(" + Virtualstr + ")\u518d\u4f7f\u7528\u53f8\u673aapp\u5e94\u7528")
                .rightButtonText("\u786e\u5b9a")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        boolean virtualCloseApp = UserHelper.getVirtualCloseApp();
                        if (virtualCloseApp) {
                            DriverAppManager.getAppManager().finishAllActivity();
                        }
                    }
                });
        if (dialogOptimize == null || !dialogOptimize.isShowing()) {
            dialogOptimize = DialogUtilsOptimize.showAlertDialogSingleRightBtn(dialogBuilder);
        }

    }


    /**
     * The executor period is in milliseconds: the default 120 s becomes 120000. Each tick uploads
     * only when isInTime holds and a user number exists; otherwise it logs which condition failed.
     */
    private void startUploadTimer() {

        long uploadInterval = 120;
        if (mCollectionTimeVo != null && mCollectionTimeVo.getCollectionTime() != null) {
            uploadInterval = mCollectionTimeVo.getCollectionTime().getUploadInterval();
            long frequencyTime = mCollectionTimeVo.getCollectionTime().getFrequencyTime();
            if (uploadInterval <= 0)
                uploadInterval = 120;
        }

        LogUtils.e(TAG, "startUploadTimer.\u4e0a\u4f20\u95f4\u9694 =  " + uploadInterval);
        if (dynamicExecutor == null) {
            dynamicExecutor = new DynamicScheduledExecutor("dynamicExecutor", uploadInterval * 1000) {
                @Override
                public void onHandleWork(Message msg) {
                    LogUtils.e(TAG, "startUploadTimer.onHandleWork \u6267\u884c\u4e86 ");
                    String userNo = UserHelper.getUserNo(null);
                    if (isInTime() && userNo != null) {
                        uploadInfo();
                    } else {
                        if (!isInTime()) {
                            LogUtils.e(TAG, "startUploadTimer.onHandleWork \u4e0d\u5728\u4e0a\u4f20\u533a\u95f4\u5185\u4e0d\u4e0a\u4f20\u4f4d\u7f6e ");
                            LoggerUtils.writeLogI("EVENT_WORKSERVICE_CREATE", "\u4e0d\u5728\u4e0a\u4f20\u533a\u95f4\u5185\u4e0d\u4e0a\u4f20\u4f4d\u7f6e");
                        } else if (userNo == null) {
                            LogUtils.e(TAG, "startUploadTimer.onHandleWork userNo\u4e3a\u7a7a\u4e0d\u4e0a\u4f20\u4f4d\u7f6e ");
                            LoggerUtils.writeLogI("EVENT_WORKSERVICE_CREATE", "userNo\u4e3a\u7a7a\u4e0d\u4e0a\u4f20\u4f4d\u7f6e");
                        }
                    }
                }
            };
            dynamicExecutor.start();
        }
    }

    /**
     * Each tick passes its own period to insertLocation2Db, which uses it as a minimum spacing
     * between inserts.
     */
    private void startRecordLocationTimer() {
        long frequencyTime = 10;
        if (mCollectionTimeVo != null && mCollectionTimeVo.getCollectionTime() != null) {
            frequencyTime = mCollectionTimeVo.getCollectionTime().getFrequencyTime();
            if (frequencyTime <= 0L)
                frequencyTime = 10;
        }
        LogUtils.e(TAG, "startRecordLocationTimer.\u5b58\u70b9\u95f4\u9694 =  " + frequencyTime);

        if (recordObservable == null) {
            final long intervalTimeF = frequencyTime;
            recordObservable = Observable.interval(frequencyTime, TimeUnit.SECONDS);
            recordObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new McSubscriber<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            recordDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            insertLocation2Db(intervalTimeF);
                        }
                    });
        }
    }

    /**
     * Each tick registers the step counter listener, then emits again one second later so the
     * listener is unregistered on the main thread. concatMap keeps these one-second windows in
     * order without overlap.
     */
    private void startStepTimer() {
        long frequencyTime = 10;
        if (mCollectionTimeVo != null && mCollectionTimeVo.getCollectionTime() != null) {
            frequencyTime = mCollectionTimeVo.getCollectionTime().getFrequencyTime();
            if (frequencyTime <= 0L)
                frequencyTime = 10;
        }
        LogUtils.e(TAG, "startRecordLocationTimer.\u5b58\u70b9\u95f4\u9694 =  " + frequencyTime);
        if (stepObservable == null) {
            stepObservable = Observable.interval(frequencyTime, TimeUnit.SECONDS)
                    .concatMap(new Function<Long, Observable<Long>>() {
                        @Override
                        public Observable<Long> apply(Long along) {
                            StepSensorHelper.getInstance().registerCounterListener();
                            LogUtils.d(TAG, "concatMap =  " + along);
                            return Observable.just(along).delay(1, TimeUnit.SECONDS);
                        }
                    });
            stepObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new McSubscriber<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            stepDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            StepSensorHelper.getInstance().unRegisterListener();
                        }
                    });
        }
    }


    /**
     * Skips when logged out. It then enforces spacing in whole seconds with one second of slack:
     * with an interval of 10, a tick 9 s after the last insert is stored and one 8 s after is
     * skipped. The row is built from the latest fix saved in GlobalHelper, not from a fresh
     * location request.
     */
    private void insertLocation2Db(long intervalTimeF) {
        if (GlobalHelper.getLogin() == 0) {
            LogUtils.e(TAG, "insertLocation2Db.\u6ca1\u6709\u767b\u5f55\u4e0d\u5b58\u70b9");
            return;
        }
        long nowTime = System.currentTimeMillis() / 1000;
        // insetDbTimer starts at 0, so the first tick after service start always passes this
        // check.
        if (nowTime - insetDbTimer < intervalTimeF - 1) {
            LogUtils.i(TAG, "\u95f4\u9694\u5c11\u4e8e" + intervalTimeF);
            return;
        } else {
            LogUtils.i(TAG, "\u95f4\u9694\u5927\u4e8e\u7b49\u4e8e" + intervalTimeF);
            insetDbTimer = nowTime;
        }
        LocationBean mLocationBean = new LocationBean();
        mLocationBean.setLatitude(StringUtil.string2Double(GlobalHelper.getLatitude()));
        mLocationBean.setLongitude(StringUtil.string2Double(GlobalHelper.getLongitude()));
        mLocationBean.setAltitude(StringUtil.string2Double(GlobalHelper.getAltitude()));
        mLocationBean.setSource(GlobalHelper.getLocationSource());

        mLocationBean.setTime(nowTime);
        mLocationBean.setIsCache(GlobalHelper.getLocationIsCache());
        mLocationBean.setSpeed(GlobalHelper.getLocationSpeed());
        mLocationBean.setDirection(GlobalHelper.getLocationDirection());
        mLocationBean.setRadius(GlobalHelper.getLocationRadius());
        mLocationBean.setProbability(GlobalHelper.getLocationProbability());
        mLocationBean.setStrategy(GlobalHelper.getLocationStrategy());
        mLocationBean.setRealLat(GlobalHelper.getLocationRealLat());
        mLocationBean.setRealLng(GlobalHelper.getLocationRealLng());
        mLocationBean.setRealLocCoorType(GlobalHelper.getLocationRealLocCoortype());
        mLocationBean.setRealMockDis(GlobalHelper.getLocationRealMockDis());
        mLocationBean.setRealLocTime(GlobalHelper.getLocationRealLocTime());
        mLocationBean.setRealLocType(GlobalHelper.getLocationRealLocType());
        mLocationBean.setStepCount(String.valueOf(GlobalHelper.getTotalSetp()));
        // Rows are inserted only when longitude is nonzero. The cache flag and daily counter below
        // are updated whether or not the row was inserted.
        if (mLocationBean.getLongitude() != 0)
            LocationDao.insertItem(mLocationBean);
        int storageNum = GlobalHelper.getStorageNum();
        String content = "insertLocation2Db.\u5b58\u70b9 = " + mLocationBean.toString() + "  \u5b58\u70b9\u4e2a\u6570 = " + storageNum;
        LogUtils.w(TAG, content);
        LoggerUtils.writeLogI(content);
        // Later inserts that reuse the same fix are marked as cached until mListener stores a new
        // fix.
        GlobalHelper.setLocationIsCache(LOCATION_IS_CACHE);
        setStorageNum();
    }

    /**
     * Counts stored points per day; the counters are reset when the day changes.
     */
    private void setStorageNum() {
        try {
            int storageNum = GlobalHelper.getStorageNum();
            String collectorTime = GlobalHelper.getCollectorTime();
            String currentTime = TimeUtils.getDayTimeFormat(System.currentTimeMillis());
            if (TextUtils.isEmpty(collectorTime)) {
                collectorTime = currentTime;
                GlobalHelper.setCollectorTime(collectorTime);
            }
            if (!currentTime.equals(collectorTime)) {
                LoggerUtils.writeLogI("\u6574\u5929\u7684\u50a8\u5b58\u70b9\u6570 = " + storageNum + "\uff1b\u4e0a\u4f20\u70b9\u6570 = " + GlobalHelper.getUploadNum());
                GlobalHelper.setUploadNum(0);
                storageNum = 0;
                GlobalHelper.setCollectorTime(currentTime);
            }
            storageNum = storageNum + 1;
            GlobalHelper.setStorageNum(storageNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the size of a successfully uploaded batch to the daily upload total.
     */
    private void setUploadNum(int lastCount) {
        try {
            int uploadNum = GlobalHelper.getUploadNum();
            uploadNum = uploadNum + lastCount;
            GlobalHelper.setUploadNum(uploadNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Epoch seconds of the last accepted insert.
     */
    private long insetDbTimer = 0;

    /**
     * Uploads up to 100 cached points.
     */
    private void uploadInfo() {
        // The total count is only logged; the batch size is capped by the query below.
        int locationCount = getLocationCount();
        LogUtils.d(TAG, "uploadInfo.allLocationCount = " + locationCount);
        try {
            List<LocationBean> beanList = LocationDao.getAllItemsBylimit(100);
            if (beanList == null || beanList.isEmpty()) {
                LogUtils.d(TAG, "uploadInfo.beanList = \u6ca1\u6709\u7f13\u5b58\u70b9");
                return;
            }
            List<String> lnglats = new ArrayList<>();
            for (int i = 0; i < beanList.size(); i++) {
                LocationBean locationBean = beanList.get(i);
                lnglats.add(locationBean.toString());
            }
            LogUtils.d(TAG, "uploadInfo.size = " + lnglats.size());
            LogUtils.d(TAG, "uploadInfo.lnglats = " + lnglats);
            int cityId = UserHelper.getCityId();
            DriverGpstrackParam gpstrackParam = new DriverGpstrackParam(cityId, GlobalHelper.getClientId(), lnglats);
            gpstrackParam.setDevice(PhoneUtil.getBrand() + "-" + PhoneUtil.getModel());

            if (locationUploadService == null)
                locationUploadService = RetrofitClient.createService(com.velsatro.driver.ui.delivery.LocationUploadService.class, "https://api.example/");
            long currentTimeMillis = System.currentTimeMillis();
            currentTimeMillis = currentTimeMillis / 1000;
            LogUtils.e(TAG, "increaseTwoMultipleRequest.\u53d1\u8d77\u8bf7\u6c42\u7684\u65f6\u95f4=" + currentTimeMillis);

            locationUploadService.collectorDriverGpsTrack(gpstrackParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResult<Object>>() {

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(TAG, "uploadInfo.onError");
                            changeTwoMultipleRequest(true);
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.d(TAG, "uploadInfo.onComplete");
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            LogUtils.d(TAG, "uploadInfo.onSubscribe");
                        }

                        @Override
                        public void onNext(BaseResult<Object> objectBaseResult) {
                            if (objectBaseResult != null) {
                                if (1 == objectBaseResult.getRet()) {
                                    // Rows are marked uploaded before deleteUploadPoint runs.
                                    updateLocationBeanStatus(beanList);
                                    deleteUploadPoint();
                                    isUploadError = false;
                                    LogUtils.d(TAG, "UploadInfo.success = " + objectBaseResult.toString());
                                    changeTwoMultipleRequest(false);
                                    setUploadNum(beanList.size());
                                } else if ("1401".equals(objectBaseResult.getErrorCode())) {
                                    isUploadError = true;
                                    LogUtils.e(TAG, "uploadInfo.failed.1401");
                                    LogUtils.e(TAG, "UploadInfo.1401 = " + objectBaseResult.toString());
                                    changeTwoMultipleRequest(true);
                                } else if ("2002".equals(objectBaseResult.getErrorCode())
                                        || "2001".equals(objectBaseResult.getErrorCode())) {
                                    // Stopping the record timer before logout keeps points from
                                    // being stored afterwards; nulling the observable lets
                                    // startRecordLocationTimer build a new one later.
                                    recordDisposable.dispose();
                                    recordObservable = null;
                                    MCLoginUtil.logout();
                                } else {
                                    LogUtils.e(TAG, "uploadInfo.failed");
                                    changeTwoMultipleRequest(true);
                                }
                            } else {
                                changeTwoMultipleRequest(true);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "uploadInfo.504 SQLException\u4e4b\u5185");
        }
    }

    /**
     * Marks the given points as uploaded.
     */
    private void updateLocationBeanStatus(List<LocationBean> beanList) {
        for (LocationBean bean : beanList) {
            bean.setUpload(true);
            LocationDao.createOrUpdate(bean);
        }
    }

    /**
     * Passes a cutoff ten minutes before now, in epoch seconds: at 1000000 the cutoff is 999400.
     */
    private void deleteUploadPoint() {
        long currentTime = System.currentTimeMillis() / 1000;
        long delTime = currentTime - 10 * 60;
        LocationDao.deleteItemsByTime(delTime);
        LogUtils.d(TAG, "deleteUploadPoint.\u5220\u9664\u4e0a\u4f20\u70b9 = ");
    }

    /**
     * Doubles the upload period after a failure and halves it after a success.
     */
    private void changeTwoMultipleRequest(boolean isUp) {
        if (isUp) {
            LogUtils.d(TAG, "changeTwoMultipleRequest.\u964d\u7ea7\u4e86\u3002");
        }
        int ladder = GlobalHelper.getCurrentLadder();
        int newLadder = ladder;
        if (isUp) {
            newLadder = mLadder;
            if (ladder < mLadder) {
                newLadder = ladder + 1;
            }
        } else {
            if (ladder <= 0) {
                newLadder = 0;
            } else
                newLadder = ladder - 1;
        }
        long deftime = 30;
        if (mCollectionTimeVo != null && mCollectionTimeVo.getCollectionTime() != null) {
            deftime = mCollectionTimeVo.getCollectionTime().getUploadInterval();
            if (deftime <= 0)
                deftime = 120;
        }
        int powerNum = NumberUtil.power(2, newLadder);
        deftime = deftime * powerNum;
        // dynamicExecutor is not null here because this method runs only from upload callbacks,
        // which the executor's ticks start.
        dynamicExecutor.setPeriod(deftime * 1000);
        GlobalHelper.setCurrentLadder(newLadder);
        LogUtils.e(TAG, "increaseTwoMultipleRequest=" + deftime + "\u79d2");

    }

    /**
     * Returns 0 when the query throws.
     */
    private int getLocationCount() {
        int allLocationCount = 0;
        try {
            allLocationCount = LocationDao.getAllItems().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allLocationCount;
    }

    /**
     * Compares the local seconds since midnight with the config's start and end, both inclusive:
     * 14:30:15 gives 52215. Unparsable bounds fall back to 0 and 86400. Under the default config,
     * 23:57:00 gives 86220, which is past 86100, so no upload happens.
     */
    private boolean isInTime() {
        if (mCollectionTimeVo == null)
            return true;
        Calendar ca = Calendar.getInstance();
        int totalTime = ca.get(Calendar.HOUR_OF_DAY)
                * 60 * 60 + ca.get(Calendar.MINUTE)
                * 60 + ca.get(Calendar.SECOND);

        int startTime = 0;
        int endTime = 24 * 60 * 60;
        try {
            // If getCollectionTime() is null, the exception is caught here and the default bound
            // stays in place.
            startTime = Integer.valueOf(mCollectionTimeVo.getCollectionTime().getStartTime());
        } catch (Exception e) {
        }
        try {
            endTime = Integer.valueOf(mCollectionTimeVo.getCollectionTime().getEndTime());
        } catch (Exception e) {
        }
        boolean flag = true;
        if (totalTime < startTime || totalTime > endTime) {
            flag = false;
        }
        return flag;
    }

    /**
     * Stores the latest location, including the real location reported when mock GPS is detected.
     */
    private void updateLatestLocation(double latitude,
                                      double longitude,
                                      double altitude,
                                      long time,
                                      int locType,
                                      String speed,
                                      String direction,
                                      String radius,
                                      int mockGpsStrategy,
                                      int mockGpsProbability,
                                      BDLocation mockGpsReallLocation,
                                      String addrStr) {

        double ralLatitude = -1;
        double ralLongitude = -1;
        int realLocType = -1;
        String reallTime = "-1";
        String reallLocCoorType = "-1";
        double realDisToRealLocation = -1;

        if (mockGpsReallLocation != null) {
            // Every read from the real location is inside one try, so a failing getter leaves the
            // later fields at -1.
            try {
                realDisToRealLocation = mockGpsReallLocation.getDisToRealLocation();

                realLocType = mockGpsReallLocation.getLocType();

                reallTime = mockGpsReallLocation.getTime();

                ralLatitude = mockGpsReallLocation.getLatitude();

                ralLongitude = mockGpsReallLocation.getLongitude();

                reallLocCoorType = mockGpsReallLocation.getCoorType();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        GlobalHelper.setLatitude(String.valueOf(latitude));
        GlobalHelper.setLongitude(String.valueOf(longitude));
        GlobalHelper.setAltitude(String.valueOf(altitude));

        GlobalHelper.setLocationTime(time);

        // Only GPS fixes are stored with source "1"; network and offline fixes get "2".
        if (locType == BDLocation.TypeGpsLocation) {
            GlobalHelper.setLocationSource(LOCATION_IS_GPS);
        } else {
            GlobalHelper.setLocationSource(LOCATION_NOT_GPS);
        }

        // Marks the new fix as fresh, so the next stored point carries "2" in its cache field.
        GlobalHelper.setLocationIsCache(LOCATION_NOT_CACHE);

        GlobalHelper.setLocationDirection(direction);

        GlobalHelper.setLocationSpeed(speed);

        GlobalHelper.setLocationRadius(radius);

        GlobalHelper.setLocationStrategy(mockGpsStrategy);

        GlobalHelper.setLocationProbability(mockGpsProbability);

        GlobalHelper.setLocationRealLat(ralLatitude + "");

        GlobalHelper.setLocationRealLng(ralLongitude + "");

        GlobalHelper.setLocationRealLocTime(reallTime + "");

        GlobalHelper.setLocationRealMockDis(realDisToRealLocation + "");

        GlobalHelper.setLocationRealLocType(realLocType + "");

        GlobalHelper.setLocationRealLocCoortype(reallLocCoorType + "");

        // String concatenation stores a null address as the text "null".
        GlobalHelper.setLocationAddress(addrStr + "");
    }


    /**
     * Boolean extra checked by onStartCommand to dismiss the fake-location dialog.
     */
    public static final String INTENT_CLOASE_VIRTUAL_DIALOG = "INTENT_CLOASE_VIRTUAL_DIALOG";

    /**
     * Accepts only GPS, network and offline fix types. Any other type is logged as a failure and
     * stores nothing, so stored points keep reusing the last accepted fix.
     */
    public BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            if (bdLocation != null) {
                int mockGpsStrategy = bdLocation.getMockGpsStrategy();
                BDLocation reallLocation = bdLocation.getReallLocation();

                int locType = bdLocation.getLocType();
                if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation || locType == BDLocation.TypeOffLineLocation) {
                    long timeMillis = System.currentTimeMillis();
                    // The stored time is the receipt time in epoch seconds, not the SDK's own fix
                    // time.
                    timeMillis = timeMillis / 1000;
                    // -1 means the value is not available
                    String speed = String.valueOf(bdLocation.getSpeed() <= 0 ? -1f : bdLocation.getSpeed());
                    // Direction and radius follow the same rule as speed: non-positive values
                    // become -1.
                    String direction = String.valueOf(bdLocation.getDirection() <= 0 ? -1f : bdLocation.getDirection());
                    String radius = String.valueOf(bdLocation.getRadius() <= 0 ? -1f : bdLocation.getRadius());
                    int mockGpsProbability = bdLocation.getMockGpsProbability();
                    String addrStr = bdLocation.getAddrStr();
                    updateLatestLocation(bdLocation.getLatitude(),
                            bdLocation.getLongitude(),
                            bdLocation.getAltitude(),
                            timeMillis,
                            locType,
                            speed,
                            direction,
                            radius,
                            mockGpsStrategy,
                            mockGpsProbability,
                            reallLocation,
                            addrStr);
                    LogUtils.e(TAG, "onReceiveLocation.\u4f4d\u7f6e = locType:" + locType + ",Longitude:"
                            + bdLocation.getLongitude() + ",Latitude:" + bdLocation.getLatitude() + ",time:" +
                            timeMillis + ",Altitude:" + bdLocation.getAltitude()
                            + ",GPS:" + (locType == BDLocation.TypeGpsLocation) + ",speed:" + speed + ",direction:" + direction + ",radius:" + radius + ",address"
                            + addrStr);
                    // Returning here keeps accepted fixes out of the failure log below.
                    return;
                }
                LogUtils.e(TAG, "onReceiveLocation.\u5b9a\u4f4d\u5931\u8d25 +" + locType);
                LoggerUtils.writeLogI("\u5b9a\u4f4d\u5931\u8d25 + " + locType);
            }

        }
    };
}
