/*
 * Checks for app updates on a given activity. A request for the update configuration looks for the
 * first full-package entry with a download URL; if one is found a dialog offers to open it in a
 * browser, otherwise the listener is told there is no update and a hot-update check starts
 * instead. When the hot-update response carries a package URL, DownloadAppService is started to
 * fetch it. The API service is created on first use and kept in the singleton.
 */
package com.velsatro.driver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velsatro.driver.common.interf.OnUpdateCompleteListener;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.mine.update.api.UpdateApiService;
import com.velsatro.driver.plugin.mine.update.entity.UpdateConfigEntity;
import com.velsatro.driver.plugin.mine.update.entity.UpdateInfoEntity;
import com.velsatro.driver.react.constants.ReactConstant;
import com.velsatro.driver.react.domain.AppHotfixInfo;
import com.velsatro.driver.react.domain.AppUpdateParam;
import com.velsatro.driver.react.network.NetService;
import com.velsatro.driver.react.service.DownloadAppService;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.update.view.IosDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * APP更新：查询更新策略，有整包更新时提示下载安装，否则检查 RN 热更新包
 */
public class UpdateHelper {
    /**
     * Single shared instance, so the lazily created service below is reused by every caller.
     */
    private static final UpdateHelper INSTANCE = new UpdateHelper();
    private static final int PACKAGE_TYPE_APK = 1;//1 整包
    /**
     * Created on the first checkAmpUpdate call and reused afterwards.
     */
    private UpdateApiService service;

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    public void checkAmpUpdate(Activity activity, OnUpdateCompleteListener listener) {
        String versionName = AppUtils.getAppInfo(activity).getVersionName();
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", 1);
        params.put("cityId", UserHelper.getCityId());
        params.put("version", versionName);
        params.put("appReleaseSource", 1);
        if (service == null) {
            service = RetrofitClient.createService(UpdateApiService.class, "https://tms-driver-gateway.example/");
        }
        service.getUpdateInfo(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult<UpdateConfigEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResult<UpdateConfigEntity> result) {
                        // Fires for every successful response, before deciding between the dialog
                        // and the hot-update check.
                        listener.onGetUpdateInfoCompleted();
                        // A null URL means no usable full-package entry; see getDownloadUrl.
                        String downloadUrl = getDownloadUrl(result.getData());
                        // With no full-package update the listener gets false plus the current
                        // version name, and only then is the hot-update check started.
                        if (downloadUrl == null) {
                            listener.onUpdateCompleted(false, versionName);
                            checkHotfix(activity);
                        } else if (!activity.isFinishing()) {
                            showUpdateDialog(activity, downloadUrl, listener);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the listener gets false with the error message, and the
                        // hot-update check is not run.
                        listener.onUpdateCompleted(false, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * RN 热更新：配送差分包有新版本时交给 DownloadAppService 下载、解压到 HotfixTemp，下次启动由 ModulePathUtil 启用
     */
    private void checkHotfix(Activity activity) {
        // The stored RN version string is parsed to an int for the request, alongside the auth
        // token, the app version code and the device ID.
        AppUpdateParam param = new AppUpdateParam(UserHelper.getAuthToken(), "product", AppUtils.getAppInfo(activity).getVersionCode(),
                Integer.parseInt(UserHelper.getDriverRnVersion()), UserHelper.getDeviceID());
        // Subscribes on the IO scheduler and handles the response on the main thread, because the
        // result is used to start a service from the activity.
        RetrofitClient.createService(NetService.class, "https://tms-driver-gateway.example/").checkAppUpdate(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Either a null data block or a null hotfix entry leaves nothing to download.
                    AppHotfixInfo hotfix = response.data == null ? null : response.data.hotfix;
                    if (hotfix != null && hotfix.getUrl() != null) {
                        Intent intent = new Intent(activity, DownloadAppService.class);
                        intent.putExtra("apkname", "hotfix");
                        // The package is downloaded into a HotfixTemp folder under the app's
                        // external files directory.
                        intent.putExtra("updateDir", activity.getExternalFilesDir(null) + "/HotfixTemp");
                        intent.putExtra("checkAppUpdate", ReactConstant.APP_UPDATE_TYPE_BUSINESS_DRIVER);
                        intent.putExtra("appUpdateInfo", hotfix);
                        activity.startService(intent);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Returns the first entry whose package type is 1 and whose URL is not null. For entries [type
     * 2 URL a, type 1 URL null, type 1 URL b] the result is b; a null config or null list gives
     * null.
     */
    private String getDownloadUrl(UpdateConfigEntity config) {
        if (config != null && config.getUpdateInfo() != null) {
            for (UpdateInfoEntity info : config.getUpdateInfo()) {
                if (info.getPackageType() == PACKAGE_TYPE_APK && info.getDownloadUrl() != null) {
                    return info.getDownloadUrl();
                }
            }
        }
        return null;
    }

    /**
     * Either button dismisses the dialog and calls onUpdateCompleted exactly once with the
     * download URL as the second argument.
     */
    private void showUpdateDialog(Activity activity, String downloadUrl, OnUpdateCompleteListener listener) {
        new IosDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMsg("请更新到最新版本后使用")
                .setmNegativeButtonText("以后再说")
                .setmPositiveButtonText("立即更新")
                .setmNegativeButtonListener(dialog -> {
                    dialog.dismiss();
                    // Postponing counts as not updated.
                    listener.onUpdateCompleted(false, downloadUrl);
                })
                .setmPositiveButtonListener(dialog -> {
                    dialog.dismiss();
                    // 交给浏览器下载安装包
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                    // Checks that some installed app can open the URL before launching; otherwise
                    // the user is told to install a browser.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                        // True is reported once the chooser is launched, not when the download
                        // finishes.
                        listener.onUpdateCompleted(true, downloadUrl);
                    } else {
                        ToastUtils.showLongToastSafe("请安装浏览器");
                        // No app can open the URL, so the update counts as not done.
                        listener.onUpdateCompleted(false, downloadUrl);
                    }
                })
                .build()
                .show();
    }
}
