/*
 * Zips one date's log folder and uploads it from an IntentService worker thread.
 * startServiceForTime packs a date string and a LoggerUser into an intent; onHandleIntent builds
 * the zip, then uploadFiles sends it through FileModel and, on success, joins the returned URLs.
 * That success step calls uploadFileURL to report the URLs with user, device and version fields,
 * deletes the zip and broadcasts the URLs. The fields path and loggerUser are set per intent in
 * onHandleIntent and read later by the upload chain, so each intent must carry a LoggerUser.
 */
package com.velsatro.driver.ui.logger.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.velsatro.driver.common.App;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.logger.api.UploadApiService;
import com.velsatro.driver.ui.logger.entity.LoggerUser;
import com.velsatro.driver.ui.logger.util.LoggerConfigHelper;
import com.velsatro.driver.ui.logger.util.LoggerFileUtils;
import com.velsatro.driver.ui.logger.util.LoggerZipUtil;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadIntentService extends IntentService {

    public static final String TAG = "UploadIntentService";
    /**
     * Action of the broadcast sent once the upload returns URLs; its "url" extra holds the joined
     * URL string.
     */
    public static final String BROADCAST_ACTION = "intentservice_upload_action";
    /**
     * Extra key for the date string that selects which log folder is zipped and names the zip.
     */
    public static final String TIME_EXTRA = "TIME_EXTRA";
    /**
     * Extra key for the serialized LoggerUser whose fields go into the URL report.
     */
    public static final String TIME_EXTRA_USER = "user";

    /**
     * Target path of the zip for the current intent, read after zipping to build the upload list.
     */
    private String path;
    /**
     * uploadFileURL dereferences this without a check, so the starting intent must carry the user
     * extra.
     */
    private LoggerUser loggerUser;

    public UploadIntentService() {
        // IntentService uses this name for its worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String time = intent.getStringExtra(TIME_EXTRA);
        this.loggerUser = (LoggerUser) intent.getSerializableExtra(TIME_EXTRA_USER);
        LogUtils.i("UploadIntentService", "上传日期" + time + "日志文件");
        try {
            // The zip path and the source folder are both derived from the same date string, so
            // one intent handles exactly one date's logs.
            path = LoggerZipUtil.getZipFilePath(time);
            String filePath = LoggerFileUtils.getFileFolderPath(time);
            File file = new File(filePath);
            // Without a folder there is nothing to zip, so the intent ends with only an error log:
            // no upload and no broadcast.
            if (!file.exists()) {
                LogUtils.e("UploadIntentService",
                        time + "日志文件不存在");
                return;
            }
            LoggerZipUtil.ZipFolder(filePath, path);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, time + "日志文件压缩失败: " + e.getMessage());
            return;
        }
        // The upload API takes a list, but here it always holds the single zip.
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(path));
        uploadFiles(fileList);
    }



    /**
     * Errors from the upload or from the mapping step below reach only onError, which logs them;
     * nothing is retried.
     */
    private void uploadFiles(List<File> fileList) {
        UploadFileParam uploadFileParam = new UploadFileParam();
        uploadFileParam.setUserNo(UserHelper.getUserNo());
        uploadFileParam.setCityId("" + UserHelper.getCityId());
        uploadFileParam.setClientId(GlobalHelper.getClientId());
        uploadFileParam.setCode(500);
        FileModel.uploadMultiFile(uploadFileParam, fileList).flatMapObservable(new Function<List<PhotoInfo>, ObservableSource<List<PhotoInfo>>>() {
            @Override
            public ObservableSource<List<PhotoInfo>> apply(List<PhotoInfo> photoInfos) throws Exception {
                // Joins the returned URLs with ';' and no trailing separator, e.g. [a, b, c] gives
                // "a;b;c"; an empty list gives an empty string that is still reported and
                // broadcast.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < photoInfos.size(); i++) {
                    PhotoInfo photoInfo = photoInfos.get(i);
                    if (i == 0) {
                        sb.append(photoInfo.getFurl());
                    } else {
                        sb.append(";");
                        sb.append(photoInfo.getFurl());
                    }
                }
                String uploadUrl = sb.toString();
                // The report runs on the io scheduler and is not awaited, so deletion and
                // broadcast below happen whether or not it later succeeds.
                uploadFileURL(uploadUrl);
                // Reached only after the upload returned URLs; if the upload fails, this file is
                // left in place.
                LoggerFileUtils.deleteFile(new File(LoggerConfigHelper.getInstance().getZipFilePath()));
                Intent intent = new Intent();
                intent.setAction(BROADCAST_ACTION);
                intent.putExtra("url", uploadUrl);
                sendBroadcast(intent);
                // Re-emits the same list only so the chain completes; the subscriber ignores the
                // value.
                return Observable.just(photoInfos);
            }
        }).subscribe(new Observer<List<PhotoInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<PhotoInfo> photoInfos) {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, "日志文件上传失败: " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the joined URLs to the saveDriverPointData endpoint through a service built without
     * interceptors, alongside identity fields from loggerUser.
     */
    private void uploadFileURL(String uploadUrl) {
        UploadApiService service = RetrofitClient.createServiceNoInterceptor(UploadApiService.class,
                "https://tms-gateway.example/");
        Map<String, Object> mapParam = new HashMap<>();
        // Milliseconds since the epoch at report time, not the time the logs were written.
        long currentTimeMillis = System.currentTimeMillis();
        mapParam.put("dataUrl", uploadUrl);
        mapParam.put("time_stamp", currentTimeMillis);
        mapParam.put("clientId", loggerUser.getClientId());
        mapParam.put("userNo", loggerUser.getUserNo());
        mapParam.put("cityId", loggerUser.getCityId());
        mapParam.put("userName", loggerUser.getUserName());
        mapParam.put("userId", loggerUser.getUserId());
        mapParam.put("passportId", loggerUser.getPassportId());
        mapParam.put("platform", "android");
        mapParam.put("deviceCode", loggerUser.getDeviceCode());
        // Version name and code are read from the running app via App.INSTANCE.
        mapParam.put("versionName", AppUtils.getAppInfo(App.INSTANCE).getVersionName());
        mapParam.put("versionCode", AppUtils.getAppInfo(App.INSTANCE).getVersionCode());
        // Fire-and-forget: onNext logs success without inspecting BaseResult's fields, and
        // failures are only logged.
        service.uploadLoggerFile(mapParam)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        LogUtils.i("queryTime", "上传成功--->");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "日志地址上报失败: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @param context 上下文
     */
    public static void startServiceForTime(Context context, String data, LoggerUser loggerUser) {
        // Intents are handled one at a time on the worker thread, so zipping for several dates
        // runs in sequence.
        Intent intent = new Intent(context, UploadIntentService.class);
        intent.putExtra(TIME_EXTRA, data);
        // Stored as a Serializable extra; onHandleIntent casts it back to LoggerUser.
        intent.putExtra(TIME_EXTRA_USER, loggerUser);
        context.startService(intent);
    }
}
