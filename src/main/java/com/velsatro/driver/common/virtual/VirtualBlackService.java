/*
 * Started service that runs one upload for each start command. It gathers installed apps into
 * UploadVirtualParams and posts them through VirtualApi. On a non-null reply it replaces the app
 * list stored in VirtualDao and the close-app flag in UserHelper. On Android 8 and later it first
 * moves itself to the foreground with a low-importance notification. Either terminal event of the
 * request stops the service.
 */
package com.velsatro.driver.common.virtual;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.velsatro.driver.common.R;
import com.velsatro.driver.common.ServiceUtils;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.VirtualApkCheckUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.dao.VirtualDao;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VirtualBlackService extends Service {
    /**
     * Created on the first request and reused by later start commands of the same service
     * instance.
     */
    private VirtualApi virtualApi;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundS();
    }

    /**
     * Below API 26 nothing is done and the service stays in the background; any failure here is
     * printed and the upload still goes ahead.
     */
    private void startForegroundS() {
        try {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("VirtualBlackService", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                manager.createNotificationChannel(channel);
                Notification notification = new Notification.Builder(getApplicationContext(), "VirtualBlackService").build();
                // Id 1 is fixed, so the repeat call from onStartCommand reposts the same
                // notification instead of adding a second one.
                startForeground(1, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundS();
        try {
            checkShamApp(getUploadVirtualParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base implementation returns START_STICKY on current targets, so the system may
        // recreate the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    private UploadVirtualParams getUploadVirtualParams() {
        // Keys become package names and values become app names, so {"a.b" -> "B"} yields one
        // entity with package a.b and name B; an empty map still produces an upload with an empty
        // list.
        Map<String, String> localApps = VirtualApkCheckUtils.getLocalApps(this);
        localApps.keySet().iterator();
        List<VirtualEntity> virtualEntities = new ArrayList<>();
        for (String key : localApps.keySet()) {
            VirtualEntity virtualEntity = new VirtualEntity();
            virtualEntity.setPackageName(key);
            virtualEntity.setAppName(localApps.get(key));
            virtualEntities.add(virtualEntity);
        }
        UploadVirtualParams uploadVirtualParams = new UploadVirtualParams();
        uploadVirtualParams.setApps(virtualEntities);
        return uploadVirtualParams;
    }

    /**
     * 上传本地应用信息，并保存返回的虚拟应用名单
     */
    private void checkShamApp(UploadVirtualParams uploadVirtualParams) {
        if (virtualApi == null) {
            virtualApi = RetrofitClient.createService(VirtualApi.class, "https://tms-gateway.example/");
        }
        // The call runs on the io scheduler and the callbacks run on the main thread, so the DAO
        // writes in onNext also happen on the main thread. The Disposable is not kept, so stopping
        // the service does not cancel the call.
        virtualApi.checkShamApp(uploadVirtualParams).compose(RxBaseUtils.handleGlobalError())
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VirtualResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VirtualResp virtualResp) {
                        if (virtualResp != null) {
                            // Clearing before inserting makes the reply replace the stored list
                            // rather than merge with it; a null reply leaves the old list and flag
                            // untouched.
                            VirtualDao.deleteAll();
                            UserHelper.setVirtualCloseApp(virtualResp.isCloseApp());
                            VirtualDao.insertList(virtualResp.getVirtualApps());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // stopSelf without a start id stops the service even if a request from
                        // another start command is still pending.
                        stopSelf();
                    }

                    @Override
                    public void onComplete() {
                        stopSelf();
                    }
                });
    }

    public static void startService(Context context) {
        Intent intent = new Intent(context, VirtualBlackService.class);
        try {
            ServiceUtils.startService(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
