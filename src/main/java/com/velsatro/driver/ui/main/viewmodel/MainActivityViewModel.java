/*
 * Drives the home screen's startup calls. Each public method builds a parameter map, sends it
 * through one of three Retrofit services, and routes the unwrapped data into a LiveData the
 * activity observes or into local storage (user settings, the waybill-label table). All calls go
 * through the private request helper, which applies global error handling, lifecycle binding and
 * thread switching, then passes BaseResult.getData() on, so callbacks must accept null. Only the
 * signature check and the module list report failures, by posting 1 and null respectively.
 */
package com.velsatro.driver.ui.main.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.telbevik.devicesecurity.utils.AppSignUtils;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.sp.base.KeyConst;
import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.VirtualApkCheckUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.home.entity.CheckApkSha1Entity;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.dao.VirtualDao;
import com.velsatro.driver.plugin.deliver.dao.WaybillLabelDao;
import com.velsatro.driver.plugin.deliver.dao.bean.VirtualBean;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillLabelBean;
import com.velsatro.driver.react.ScriptLoadUtil;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleBean;
import com.velsatro.driver.ui.login.api.MCLoginResp;
import com.velsatro.driver.ui.main.api.HomeApiConstants;
import com.velsatro.driver.ui.main.api.IMainHomeService;
import com.velsatro.driver.ui.main.api.UserDetailApi;
import com.velsatro.driver.ui.main.entity.BlackHintResult;
import com.velsatro.driver.ui.main.entity.SwitchConfigEntity;
import com.velsatro.driver.ui.main.entity.WelcomeConfigResult;
import com.velsatro.driver.ui.main.entity.ZeroComplaintResult;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.utils.RNNativeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivityViewModel extends BaseViewModel {
    /**
     * Observers receive a state code rather than a boolean, so "request failed" can be told apart
     * from "not confirmed".
     */
    public MutableLiveData<Integer> checkSha1ValueLiveData = new MutableLiveData<>();
    public MutableLiveData<WelcomeConfigResult> welcomeConfigLiveData = new MutableLiveData<>();
    public MutableLiveData<ZeroComplaintResult> zeroComplaintLiveData = new MutableLiveData<>();
    public MutableLiveData<SwitchConfigEntity> switchConfigLiveData = new MutableLiveData<>();
    public MutableLiveData<BlackHintResult> blackHintLiveData = new MutableLiveData<>();
    /**
     * Posts the raw list. The value is null both for a null reply and for a failed request, so
     * observers must treat null as "nothing loaded".
     */
    public MutableLiveData<List<ModuleBean>> moduleLiveData = new MutableLiveData<>();
    /**
     * Only non-null corner data is posted; a failure or null reply leaves the previous value in
     * place.
     */
    public MutableLiveData<List<ModuleBean>> moduleCornerLiveData = new MutableLiveData<>();

    /**
     * Three service proxies share one base URL and are created together with the view model.
     */
    private IMainHomeService mainHomeService = RetrofitClient.createService(IMainHomeService.class, HomeApiConstants.API_BASE_URL);
    private UserDetailApi userDetailApi = RetrofitClient.createService(UserDetailApi.class, HomeApiConstants.API_BASE_URL);
    private DeliverApiService deliverApiService = RetrofitClient.createService(DeliverApiService.class, HomeApiConstants.API_BASE_URL);

    public MainActivityViewModel(Application application) {
        super(application);
    }

    /**
     * 新的登录会话：已加载的业务bundle下次使用时重新执行
     */
    public void clearRNEnvironment() {
        ScriptLoadUtil.clearLoadedScripts();
    }

    /**
     * 校验安装包签名 0:正版 1:校验失败 2:非官方包
     */
    public void checkApkSha1Value() {
        Map<String, Object> params = new HashMap<>();
        // The SHA-1 of this package's signing certificate is sent for the server to judge; nothing
        // is compared locally.
        params.put("sha1Value", AppSignUtils.getSignatureSHA1(getApplication()));
        // Success with isCheckResult true posts 0. Success with null data or false posts 2. Any
        // error posts 1, so 1 means "unknown", not "rejected".
        request(mainHomeService.checkApkSha1Value(params), bindToLifecycle(),
                data -> checkSha1ValueLiveData.setValue(data != null && data.isCheckResult() ? 0 : 2),
                e -> checkSha1ValueLiveData.setValue(1));
        // 检测虚拟定位等作弊软件
        uploadBlackList();
    }

    /**
     * Cross-checks the stored list of flagged apps against installed packages and reports only the
     * matches. Nothing is sent if either source is null or no app matches.
     */
    private void uploadBlackList() {
        List<VirtualBean> virtualList = VirtualDao.getAllItems();
        Map<String, String> localApps = VirtualApkCheckUtils.getLocalApps(getApplication());
        if (virtualList == null || localApps == null) {
            return;
        }
        List<String> appNames = new ArrayList<>();
        List<String> packageNames = new ArrayList<>();
        for (VirtualBean virtualBean : virtualList) {
            // Matching uses the package name as a key into the installed-app map; the stored app
            // name is what gets reported.
            if (localApps.containsKey(virtualBean.getPackageName())) {
                appNames.add(virtualBean.getAppName());
                packageNames.add(virtualBean.getPackageName());
            }
        }
        if (appNames.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Names and packages are joined in the same order, so the i-th name pairs with the i-th
        // package. For example, two matches give "nameA,nameB" and "pkgA,pkgB".
        params.put("appName", TextUtils.join(",", appNames));
        params.put("packageName", TextUtils.join(",", packageNames));
        // The reply is posted as is, possibly null; errors are only printed.
        request(mainHomeService.getBlackHint(params), bindToLifecycle(), blackHintLiveData::setValue, null);
    }

    /**
     * 刷新用户信息（账号状态、角色、合同与证书）
     */
    public void getUserDetailInfo(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", UserHelper.getPhone());
        // The lifecycle comes from the given Context rather than from this view model, unlike the
        // other requests here.
        request(userDetailApi.getUserDetailInfo(params), RxBaseUtils.bindToLifecycleActivity(context), (MCLoginResp data) -> {
            // A null payload leaves the stored user data untouched.
            if (data == null) {
                return;
            }
            // Copies only these seven fields into stored user state; the token, phone and limit
            // values in the reply are not stored.
            UserHelper.setStatus(data.getStatus());
            UserHelper.setRoleId(data.getRoleId());
            UserHelper.setCityId(data.getCityId());
            UserHelper.setUserName(data.getName());
            UserHelper.setHasUnSignedContract(data.getHasUnSignedContract());
            UserHelper.setHasCertificate(data.getHasCertificate());
            UserHelper.setPrintBrand(data.getPrintBrand());
            // Placed after every store, so anything it reads from UserHelper is already refreshed.
            RNNativeUtils.setRNUserInfo();
        }, null);
    }

    public void getWelcomeConfig(String deviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        request(mainHomeService.getWelcomeConfig(params), bindToLifecycle(), data -> {
            // A config without a picture URL is dropped, so observers only ever receive one that
            // has an image.
            if (data != null && !TextUtils.isEmpty(data.getPicUrl())) {
                welcomeConfigLiveData.setValue(data);
            }
        }, null);
    }

    public void getZeroComplaint() {
        // Sends an empty body and posts the reply directly, even when it is null.
        request(mainHomeService.getZeroComplaint(new HashMap<>()), bindToLifecycle(), zeroComplaintLiveData::setValue, null);
    }

    public void getAppSwitchConfig() {
        // Null data is skipped, so the last posted switches stay in effect.
        request(mainHomeService.getAppSwitchConfig(new HashMap<>()), bindToLifecycle(), data -> {
            if (data != null) {
                switchConfigLiveData.setValue(data);
            }
        }, null);
    }

    /**
     * 绑定友盟推送的deviceToken
     */
    public void uploadUmengDevice() {
        String deviceToken = SharedPreferenceTool.getInstance().getShareString(KeyConst.GlobalKey.KEY_UMENG_TOKEN);
        // Without a stored device token, nothing is sent.
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("deviceToken", deviceToken);
        params.put("deviceType", "android");
        // The raw cast bypasses the generic check on request's first parameter. The result is
        // ignored, and errors are only printed.
        request((Observable) mainHomeService.uploadUmengDevice(params), bindToLifecycle(), data -> { }, null);
    }

    public void getMainModule() {
        Map<String, Object> params = new HashMap<>();
        params.put("appType", "android");
        // A failure posts null, so observers receive a value whether or not the call succeeds.
        request(mainHomeService.getMainModule(params), bindToLifecycle(), moduleLiveData::setValue,
                e -> moduleLiveData.setValue(null));
    }

    public void getMainModuleCorner(List<String> moduleCodes) {
        Map<String, Object> params = new HashMap<>();
        // The whole list of codes goes in one field of the request body.
        params.put("moduleCodes", moduleCodes);
        request(mainHomeService.getMainModuleCorner(params), bindToLifecycle(), data -> {
            if (data != null) {
                moduleCornerLiveData.setValue(data);
            }
        }, null);
    }

    /**
     * 运单标签缓存到本地
     */
    public void getWaybillLabelList() {
        request(deliverApiService.waybillLabelList(new HashMap<>()), bindToLifecycle(), list -> {
            // The cache is replaced only when the server returns at least one label; an empty or
            // null list keeps the old cache rather than wiping it.
            if (list != null && list.size() > 0) {
                // Deleting before inserting keeps labels dropped on the server from lingering;
                // each bean is then inserted one at a time.
                WaybillLabelDao.deleteAll();
                for (WaybillLabelBean bean : list) {
                    WaybillLabelDao.insertItem(bean);
                }
            }
        }, null);
    }

    /**
     * Wraps this view model's lifecycle provider as the transformer that request applies second.
     */
    private ObservableTransformer bindToLifecycle() {
        return RxBaseUtils.bindToLifecycle(getLifecycleProvider());
    }

    // 统一处理: 全局错误(含token失效) -> 生命周期 -> 线程切换; data可能为空
    private <T> void request(Observable<BaseResult<T>> observable, ObservableTransformer lifecycle,
                             Consumer<T> onData, Consumer<Throwable> onError) {
        // The scheduler transformer is applied last. LiveData.setValue in the callbacks throws
        // when off the main thread, so its observe thread must be the main one.
        observable.compose(RxBaseUtils.<BaseResult<T>>handleGlobalError())
                .compose(lifecycle)
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(result -> onData.accept(((BaseResult<T>) result).getData()),
                        e -> {
                            ((Throwable) e).printStackTrace();
                            // Every error is printed first; a null onError means the caller chose
                            // to ignore failures.
                            if (onError != null) {
                                onError.accept((Throwable) e);
                            }
                        });
    }
}
