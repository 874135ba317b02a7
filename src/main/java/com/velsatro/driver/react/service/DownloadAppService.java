/*
 * Background service that downloads a hotfix zip, checks its MD5, unzips it and records the new
 * bundle version. onStartCommand copies the target directory and file name from the intent into
 * fields, marks its startId as pending in complateAction and runs update on an RxJava io thread.
 * update writes the zip and posts an EVENT_UNZIP_HOTFIX_FILE message that onUnzipEvent handles.
 * Once every tracked start is marked done, update posts StopDownloadServer, which onStopEvent
 * turns into stopSelf on the main thread. update is synchronized, so downloads run one at a time.
 */
package com.velsatro.driver.react.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.react.constants.ReactConstant;
import com.velsatro.driver.react.domain.AppHotfixInfo;
import com.velsatro.driver.react.domain.UnzipEventMessage;
import com.velsatro.driver.common.utils.FileUtils;
import com.velsatro.driver.react.util.UpdateHelper;
import com.velsatro.driver.react.util.ZipUtils;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventCode;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.event.StopDownloadServer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载并解压热更新包的service
 */
public class DownloadAppService extends Service {
    private final String TAG = "DownloadAppService";
    private String apkName = "";
    private String apkDir = "";
    /**
     * Maps each startId to whether its update has finished; a concurrent map because
     * onStartCommand writes it on the main thread while update writes it on an io thread.
     */
    private Map<Integer, Boolean> complateAction = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (complateAction == null) {
            complateAction = new ConcurrentHashMap<>();
        }
        // startId 1 is the first request this service instance receives, so any earlier entries
        // are dropped.
        if(startId == 1){
            complateAction.clear();
        }
        complateAction.put(startId,false);
        // Subscribes the service to the unzip and stop events that update posts.
        EventBusUtils.register(this);
        // update reads these fields when it runs, not when its start was queued, so it uses
        // whatever the latest start stored.
        apkName = intent.getStringExtra("apkname");
        apkDir = intent.getStringExtra("updateDir");
        // Compared with the ReactConstant update types in onUnzipEvent and appended to the zip
        // name; 0 when the extra is missing.
        final int checkAppType = intent.getIntExtra("checkAppUpdate", 0);
        final AppHotfixInfo appUpdateInfo = (AppHotfixInfo) intent.getSerializableExtra("appUpdateInfo");
        // just(1) only serves to move update onto an io thread; the emitted value is ignored.
        Observable.just(1)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        update(checkAppType, appUpdateInfo, startId);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // With START_NOT_STICKY the system does not recreate the service after its process is
        // killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Builds the target path as apkDir/apkName + type + ".zip", so apkName "rn" with type 2 gives
     * rn2.zip, downloads into it and posts the result to onUnzipEvent.
     */
    public synchronized void update(int checkAppType, AppHotfixInfo appHotfixInfo,int startId) {
        // Holds downloadUpdateFile's result: true only when the bytes received equal the reported
        // length.
        boolean downloadSize = false;
        try {
            String url = appHotfixInfo.getUrl();
            // Without a URL nothing is fetched, but the finally block still marks this start as
            // complete so the service can stop.
            if(TextUtils.isEmpty(appHotfixInfo.getUrl())){
                return;
            }
            File file = new File(apkDir);
            if (!file.exists()) {
                // mkdir creates only the last level, so the parent of apkDir must already exist.
                file.mkdir();
            }
            final File appFile  = new File(apkDir + File.separator + apkName + checkAppType + ".zip");
            // Any earlier zip of the same name is removed before the new download.
            if (appFile.exists()) {
                appFile.delete();
            }
            appFile.createNewFile();
            downloadSize = downloadUpdateFile(url, appFile);// 连接服务器下载文件
            // Posted whatever the download result; onUnzipEvent checks the flag before touching
            // the file.
            EventBusUtils.getEventBus().post(new EventMessage<>(EventCode.EVENT_UNZIP_HOTFIX_FILE, new UnzipEventMessage(appFile, appHotfixInfo, downloadSize, checkAppType)));
        } catch (Exception e) {
        } finally {
            // 所有启动的下载任务都结束后停止service
            complateAction.put(startId,true);
            // Stops only when every recorded startId is true: with starts 1 and 2, finishing 1
            // while 2 is still pending leaves isComplate false, and 2's own finally posts the
            // stop.
            boolean isComplate = true;
            for (boolean complate:complateAction.values()) {
                if(!complate){
                    isComplate = false;
                    break;
                }
            }
            if(isComplate){
                // Sent through EventBus so that stopSelf runs on the main thread in onStopEvent.
                EventBusUtils.getEventBus().post(new StopDownloadServer());
            }
        }
    }

    /**
     * 连接服务器下载文件
     */
    public boolean downloadUpdateFile(String url, File file) throws Exception {
        // Streams the body into file in 1 KB chunks and returns true only when the byte count
        // equals Content-Length, e.g. 2048 bytes against a length of 2048; an unknown length of -1
        // never matches, and any exception while connecting or reading returns false.
        long downloadCount = 0;
        long currentSize = 0;
        long totalSize = 0;
        long updateTotalSize = 0;
        HttpURLConnection httpConnection = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL casturl = new URL(url);
            httpConnection = (HttpURLConnection) casturl.openConnection();
            // Asking for identity encoding keeps the body uncompressed, so Content-Length matches
            // the bytes written.
            httpConnection.setRequestProperty("Accept-Encoding", "identity");
            // 10 s to connect and 20 s per read; a timeout lands in the catch and yields false.
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(20000);
            httpConnection.connect();
            totalSize = httpConnection.getContentLength();
            // A 404 is turned into an exception so that it returns false instead of saving the
            // error page.
            if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            }
            is = httpConnection.getInputStream();
            fos = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readsize = 0;
            while ((readsize = is.read(buffer)) != -1) {
                fos.write(buffer, 0, readsize);
                downloadCount += readsize;// 时时获取下载到的大小
                /**每次增张5%**/
                if (updateTotalSize == 0 || (int) (downloadCount * 100 / totalSize) - 5 >= updateTotalSize) {
                    updateTotalSize += 5;
                }
            }
            currentSize = downloadCount;
        } catch (Exception e) {
            return false;
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }

        }
        return totalSize == currentSize;
    }

    /**
     * Runs on the main thread and ends the service; onDestroy then unregisters it from EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopEvent(StopDownloadServer stopDownloadServer) {
        stopSelf();
    }

    /**
     * update posts this from an io thread, and EventBus BACKGROUND then delivers it on that same
     * thread before post returns, so hashing and unzipping finish before update's finally block
     * can post the stop event.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUnzipEvent(EventMessage<UnzipEventMessage> message) {
        // Only the unzip code is handled; other codes pass through untouched.
        switch (message.getCode()) {
            case EventCode.EVENT_UNZIP_HOTFIX_FILE:
                UnzipEventMessage data = message.getData();
                File appFile = data.getAppFile();
                AppHotfixInfo appHotfixInfo = data.getAppHotfixInfo();
                int checkAppType = data.getCheckAppType();
                if (data.getDownloadSize()) {
                    String fileMD5 = FileUtils.getFileMD5(appFile.getPath());
                    //MD5匹配成功
                    if (appHotfixInfo.getHotfix_md5().toLowerCase().equalsIgnoreCase(fileMD5.toLowerCase())) {
                        // Extracts into apkDir beside the zip, after which the zip itself is
                        // deleted.
                        List<File> file_paths = ZipUtils.upzipFile(appFile, apkDir);//解压资源文件
                        File fm = new File(appFile.getPath());
                        if (fm.exists()) {
                            new File(appFile.getPath()).delete();
                        }
                        // Version info is saved only when at least one file was extracted; the
                        // type picks which hotfix record and which version key receive
                        // hotfix_build_id.
                        if (file_paths.size() > 0) {
                            if (ReactConstant.APP_UPDATE_TYPE_BASE == checkAppType) {
                                UpdateHelper.setHotfixBaseInfo(appHotfixInfo);
                                UserHelper.setBaseRnVersion(String.valueOf(appHotfixInfo.getHotfix_build_id()));
                            } else if (ReactConstant.APP_UPDATE_TYPE_BUSINESS_CRM == checkAppType) {
                                UpdateHelper.setHotfixBusinessCrmInfo(appHotfixInfo);
                                UserHelper.setCrmRnVersion(String.valueOf(appHotfixInfo.getHotfix_build_id()));
                            } else if (ReactConstant.APP_UPDATE_TYPE_BUSINESS_DRIVER == checkAppType) {
                                UpdateHelper.setHotfixBusinessDriverInfo(appHotfixInfo);
                                UserHelper.setDriverRnVersion(String.valueOf(appHotfixInfo.getHotfix_build_id()));
                                // Only the driver bundle prompts a restart; the dialog is posted
                                // to the main looper because this handler runs on a background
                                // thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showReStartDialog();
                                    }
                                });
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    /**
     * 版本已更新，请重启应用
     */
    private void showReStartDialog() {
        // Shows the dialog on the activity DriverAppManager reports as current; its button
        // relaunches the package's launch activity.
        DialogUtilsOptimize.showAlertDialogSingleRightBtn(
                new DialogBuilder(DriverAppManager.getAppManager().currentActivity())
                        .title("版本已更新")
                        .message("请重启应用")
                        .rightButtonText("立即重启")
                        .rightButtonAction(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                                // CLEAR_TOP removes the activities above the launch activity when
                                // it is already in the task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }));
    }
}
