/*
 * View model behind the driver's "mine" page. Each public method builds a parameter map, sends one
 * request and, on success, pushes the payload into one of the public MutableLiveData fields that
 * the UI observes. Most maps start from MineDefaultParamsHelper defaults plus user values from
 * UserHelper. Most requests share one chain: global error handling, lifecycle binding, scheduler
 * switch, then ResultFunc to unwrap the result. Null payloads usually become a data-error toast;
 * checkUpdate opens a browser instead of setting LiveData, and getModuleList falls back to
 * MineModulEngine defaults. The methods share no state besides the gateway service, so they can be
 * called in any order.
 */
package com.velsatro.driver.plugin.mine.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.constants.Constants;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.mine.MineDefaultParamsHelper;
import com.velsatro.driver.plugin.mine.MineResultObserver;
import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.api.MineApiService;
import com.velsatro.driver.plugin.mine.engine.MineModulEngine;
import com.velsatro.driver.plugin.mine.entity.DriverPointEntity;
import com.velsatro.driver.plugin.mine.entity.DriverScoreEntity;
import com.velsatro.driver.plugin.mine.entity.DriverStarEntity;
import com.velsatro.driver.plugin.mine.update.api.UpdateApiService;
import com.velsatro.driver.plugin.mine.update.entity.UpdateConfigEntity;
import com.velsatro.driver.plugin.mine.update.entity.UpdateInfoEntity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleBean;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleListParam;
import com.velsatro.driver.ui.dynamicmodules.viewmodel.DynamicModuleViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class MyViewModel extends BaseViewModel {

    public MyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each LiveData below is written only by the request method of the same topic, via setValue,
     * and is read by observers in the UI layer.
     */
    public MutableLiveData<DriverPointEntity> driverIncomeLiveData = new MutableLiveData<>();
    public MutableLiveData<DriverScoreEntity> driverScoreLiveData = new MutableLiveData<>();
    public MutableLiveData<DriverStarEntity> driverStarLiveData = new MutableLiveData<>();
    /**
     * The two QR code fields hold the string payloads returned by getDriverQrcode and
     * getDriverPromoteQrcode.
     */
    public MutableLiveData<String> driverQrCodeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> driverPromoteQrCodeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> complainNumsLiveData = new MutableLiveData<>();
    /**
     * Complaint count after normalisation by getComplainNums: never negative, and 0 when the
     * payload cannot be parsed.
     */
    public MutableLiveData<Integer> complainNumLiveData = new MutableLiveData<>();
    /**
     * Receives either the server's module list or MineModulEngine's default modules, so observers
     * get a value on success, on an empty result and on error.
     */
    public MutableLiveData<List<ModuleBean>> modulesLiveData = new MutableLiveData<>();


    /**
     * Shared client for most requests here; getDriverPromoteQrcode and checkUpdate build their own
     * clients for other base addresses.
     */
    private MineApiService service = RetrofitClient.createService(MineApiService.class, "https://tms-gateway.example/");

    public void getDriverIncome() {
        HashMap<String, Object> params = MineDefaultParamsHelper.getDefaultParams();
        // Order of the transformers: errors are handled first, then the subscription is tied to
        // the view model's lifecycle provider, then schedulers are applied; ResultFunc then
        // unwraps the BaseResult into its data.
        service.driverIncome(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<DriverPointEntity>())
                .subscribe(new MineResultObserver<DriverPointEntity>(this) {
                    @Override
                    public void onNext(DriverPointEntity data) {
                        // A null payload shows the shared data-error string rather than pushing
                        // null into the LiveData.
                        if (data != null) {
                            driverIncomeLiveData.setValue(data);
                        } else {
                            showToast(getApplication().getResources().getString(R.string.ui_data_error));
                        }
                    }
                });
    }

    /**
     * Same flow as getDriverIncome, with the current user number added under the "userNo" key.
     */
    public void getDriverScore() {
        HashMap<String, Object> params = MineDefaultParamsHelper.getDefaultParams();
        String userNo = UserHelper.getUserNo();
        params.put("userNo", userNo);
        service.driverScore(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<DriverScoreEntity>())
                .subscribe(new MineResultObserver<DriverScoreEntity>(this) {
                    @Override
                    public void onNext(DriverScoreEntity data) {
                        if (data != null) {
                            driverScoreLiveData.setValue(data);
                        } else {
                            showToast(getApplication().getResources().getString(R.string.ui_data_error));
                        }
                    }
                });
    }

    public void getDriverStarInfo() {
        HashMap<String, Object> params = MineDefaultParamsHelper.getDefaultParams();
        String userNo = UserHelper.getUserNo();
        // The same user number is sent here under the "driverNo" key, not "userNo".
        params.put("driverNo", userNo);
        service.driverStarInfo(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<DriverStarEntity>())
                .subscribe(new MineResultObserver<DriverStarEntity>(this) {
                    @Override
                    public void onNext(DriverStarEntity data) {
                        if (data != null) {
                            driverStarLiveData.setValue(data);
                        } else {
                            showToast(getApplication().getResources().getString(R.string.ui_data_error));
                        }
                    }
                });
    }
    /**
     * The payload arrives as an untyped Object and is turned into an int for complainNumLiveData.
     */
    public void getComplainNums() {
        HashMap<String, Object> params = MineDefaultParamsHelper.getDefaultParams();
        service.complaintNums(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<Object>())
                .subscribe(new MineResultObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object data) {
                        if (data != null) {
                            try {
                                // Parsing through Double accepts numeric text such as "3.0", which
                                // becomes 3; intValue drops any fraction, so "2.9" becomes 2.
                                int intData = new Double(data.toString()).intValue();
                                // Zero or negative counts are clamped to 0, so "-1" is published
                                // as 0.
                                if (intData <= 0) {
                                    complainNumLiveData.setValue(0);
                                } else {
                                    complainNumLiveData.setValue(intData);
                                }
                            } catch (Exception e) {
                                // Text that is not a number, such as "abc", throws
                                // NumberFormatException and is published as 0, not as an error
                                // toast.
                                complainNumLiveData.setValue(0);
                            }
                        } else {
                            showToast(getApplication().getResources().getString(R.string.ui_data_error));
                        }
                    }
                });
    }

    /**
     * The phone passed in is sent under the "phone" key, and the payload is published as a string.
     */
    public void getDriverQrcode(String phone) {
        HashMap<String, Object> params = MineDefaultParamsHelper.getDefaultParams();
        params.put("phone", phone);
        service.driverQrcodeData(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<Object>())
                .subscribe(new MineResultObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object data) {
                        if (data != null) {
                            String url = (String) data;
                            driverQrCodeLiveData.setValue(url);
                        } else {
                            showToast(getApplication().getResources().getString(R.string.ui_data_error));
                        }
                    }
                });
    }

    public void getDriverPromoteQrcode() {
        // This service is built on each call against a different base address than the shared one.
        MineApiService service2 = RetrofitClient.createService(MineApiService.class, "https://tms-basic.example/");
        HashMap<String, Object> params = MineDefaultParamsHelper.getDefaultParams();

        // Both values are sent alongside the default parameters; "ua" carries the literal string
        // "ua".
        params.put("ua", "ua");
        params.put("deviceId", UserHelper.getDeviceID());

        service2.driverPromoteQrcode(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<Object>())
                .subscribe(new MineResultObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object data) {
                        String url = (String) data;
                        // Both null and empty strings count as failure here and show the
                        // data-error toast.
                        if (!TextUtils.isEmpty(url)) {
                            driverPromoteQrCodeLiveData.setValue(url);
                        } else {
                            showToast(getApplication().getResources().getString(R.string.ui_data_error));
                        }
                    }
                });
    }

    /**
     * Asks the update service for packages newer than the given version and, when exactly one
     * entry has package type 1, opens its download URL in a browser chosen by the user.
     */
    public void checkUpdate(final Activity activity, String version) {
        // Unlike the other requests, this map does not start from the default parameters; only
        // these four entries are sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", 1);
        params.put("cityId", UserHelper.getCityId());
        params.put("version", version);
        params.put("appReleaseSource", 1);
        UpdateApiService service = RetrofitClient.createService(UpdateApiService.class, "https://tms-driver-gateway.example/");

        service.getUpdateInfo(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<UpdateConfigEntity>())
                .subscribe(new MineResultObserver<UpdateConfigEntity>(this) {
                    @Override
                    public void onNext(UpdateConfigEntity data) {
                        if (data != null) {

                            List<UpdateInfoEntity> updateInfoEntities = data.getUpdateInfo();

                            // A null or empty update list means there is nothing newer, and a
                            // toast says so.
                            if (updateInfoEntities != null && !updateInfoEntities.isEmpty()) {
                                // With more than one entry, or with one whose package type is not
                                // 1, nothing is shown to the user.
                                if (updateInfoEntities.size() == 1) {
                                    UpdateInfoEntity updateInfoEntity = updateInfoEntities.get(0);
                                    int packageType = updateInfoEntity.getPackageType();
                                    if (packageType == 1) {
                                        String url = updateInfoEntity.getDownloadUrl();
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri downloadUri = Uri.parse(url);
                                        intent.setData(downloadUri);
                                        // resolveActivity returns null when no installed app
                                        // handles a VIEW intent for this Uri; in that case a long
                                        // toast replaces startActivity.
                                        if (intent.resolveActivity(activity.getPackageManager()) != null) {//可以接收
                                            intent.resolveActivity(activity.getPackageManager());
                                            // The chooser lets the user pick which browser opens
                                            // the download link.
                                            activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                        } else {//没有可用的浏览器，提示用户
                                            ToastUtils.showLongToastSafe("请安装浏览器");
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showShortToast("您已经是最新版本了");
                            }
                        } else {
                            // A null config payload shows a connection-error toast in place of the
                            // update check result.
                            ToastUtils.showShortToast("连接服务器异常，请点击重试");
                        }
                    }
                });
    }

    /**
     * Loads the "mine" page modules for the current city, client and user, and falls back to the
     * default module set whenever the server gives none.
     */
    public void getModuleList() {
        ModuleListParam moduleListParam = new ModuleListParam();
        moduleListParam.setAppType("android");
        moduleListParam.setCityId(UserHelper.getCityId());
        moduleListParam.setClientId(GlobalHelper.getClientId());
        moduleListParam.setIsCommonUsed(Constants.MODULE_IS_COMMON_USED);
        moduleListParam.setModuleCategory(Constants.MODULE_CATEGORY_FIRST_PAGE_MINE);
        moduleListParam.setUserNo(UserHelper.getUserNo());

        // This request skips the shared RxBaseUtils transformers and sets its threads directly.
        Observable<BaseResult<List<ModuleBean>>> getModule = DynamicModuleViewModel.getModule(moduleListParam);
        // observeOn main thread is needed because setValue must run on the main thread.
        getModule.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MineResultObserver<BaseResult<List<ModuleBean>>>(this) {
            @Override
            public void onNext(@NonNull BaseResult<List<ModuleBean>> listBaseResult) {
                if (listBaseResult != null) {
                    List<ModuleBean> result = listBaseResult.getData();
                    // Both a null and an empty list fall through to the defaults, so the page is
                    // never left without modules.
                    if (result != null && result.size() > 0) {
                        modulesLiveData.setValue(listBaseResult.getData());
                    } else {
                        MineModulEngine mineModulEngine = new MineModulEngine();
                        modulesLiveData.setValue(mineModulEngine.defaultModules);
                    }
                } else {
                    MineModulEngine mineModulEngine = new MineModulEngine();
                    modulesLiveData.setValue(mineModulEngine.defaultModules);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The base observer's error handling runs first; the defaults are published
                // afterwards so the UI still renders.
                super.onError(t);
                MineModulEngine mineModulEngine = new MineModulEngine();
                modulesLiveData.setValue(mineModulEngine.defaultModules);

            }
        });
    }
}
