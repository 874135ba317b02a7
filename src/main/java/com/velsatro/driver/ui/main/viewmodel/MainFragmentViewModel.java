/*
 * Loads data for a home screen and hands it to the UI through public LiveData fields:
 * announcements, a list of module icons and a pending pickup count. Each loader builds its request
 * from the city, client and user values held by UserHelper and GlobalHelper. Each loader runs its
 * call off the main thread and delivers results on the Android main thread, since
 * LiveData.setValue must be called there. The announcement and module loaders both set
 * onRefreshLiveData to true when their stream ends, by error or completion. The pickup count
 * loader reports problems by toast instead.
 */
package com.velsatro.driver.ui.main.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseParam;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.mine.MineResultObserver;
import com.velsatro.driver.ui.announcement.AnnouncementService;
import com.velsatro.driver.ui.announcement.entity.AnnouncementListInfo;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleBean;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleListParam;
import com.velsatro.driver.ui.dynamicmodules.viewmodel.DynamicModuleViewModel;
import com.velsatro.driver.ui.main.api.CommonService;
import com.velsatro.driver.ui.main.api.IMainHomeService;
import com.velsatro.driver.ui.main.engine.MainModulEngine;
import com.velsatro.driver.ui.main.entity.MainIconName;
import com.velsatro.driver.ui.main.entity.PickUpCountResult;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragmentViewModel extends BaseViewModel {
    public MutableLiveData<AnnouncementListInfo> announcementData = new MutableLiveData();
    public MutableLiveData<List<MainIconName>> modulesLiveData = new MutableLiveData();
    public MutableLiveData<PickUpCountResult> pickUpCountData = new MutableLiveData<>();
    /**
     * Only ever set to true, when the announcement or module request ends, so it signals that a
     * load has finished, not whether it succeeded.
     */
    public MutableLiveData<Boolean> onRefreshLiveData = new MutableLiveData();

    /**
     * All three services are created when the view model is built, and they share one base URL.
     */
    private IMainHomeService mainHomeService = RetrofitClient.createService(IMainHomeService.class, "https://api.example/");
    private AnnouncementService announcementService = RetrofitClient.createService(AnnouncementService.class, "https://api.example/");
    private CommonService commonService = RetrofitClient.createService(CommonService.class, "https://api.example/");

    public MainFragmentViewModel(Application application) {
        super(application);
    }

    /**
     * Shows a loading message, then requests announcements for the current city, client and user.
     */
    public void getAnnouncementList(){
        BaseParam param = new BaseParam();
        param.setCityId(UserHelper.getCityId());
        param.setClientId(GlobalHelper.getClientId());
        param.setUserNo(UserHelper.getUserNo());

        startLoading(getApplication().getResources().getString(R.string.text_loading_request));
        // ResultFunc sits after observeOn, so unwrapping the server result into
        // AnnouncementListInfo happens on the main thread.
        announcementService.getAnnouncementList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new ResultFunc<AnnouncementListInfo>())
                .subscribe(new DeliverResultObserver<AnnouncementListInfo>(this) {
                    @Override
                    public void onNext(AnnouncementListInfo data) {
                        // A null payload is dropped, so announcementData keeps its previous value.
                        if (data != null){
                            announcementData.setValue(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handler runs first, then the refresh flag is raised, and
                        // the same happens on completion.
                        super.onError(e);
                        onRefreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onRefreshLiveData.setValue(true);
                    }
                });
    }

    /**
     * Requests the commonly used modules for the current city and falls back to
     * MainModulEngine.defaultModules whenever the server gives nothing usable.
     */
    public void getModuleList() {

        ModuleListParam moduleListParam = new ModuleListParam();
        moduleListParam.setAppType("android");
        moduleListParam.setCityId(UserHelper.getCityId());
        moduleListParam.setClientId(GlobalHelper.getClientId());
        moduleListParam.setIsCommonUsed(1);
        moduleListParam.setModuleCategory(10250002L);
        moduleListParam.setUserNo(UserHelper.getUserNo());

        DynamicModuleViewModel.getModule(moduleListParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineResultObserver<BaseResult<List<ModuleBean>>>(this)  {
                    @Override
                    public void onNext(BaseResult<List<ModuleBean>> listBaseResult) {
                        if (listBaseResult != null) {
                            List<ModuleBean> moduleBeanList = listBaseResult.getData();
                            // A non-empty list is mapped one to one and in order, so three
                            // ModuleBean entries give three MainIconName items.
                            if (moduleBeanList != null && moduleBeanList.size() > 0) {
                                List<MainIconName> mainIconNames = new ArrayList<>();
                                for (ModuleBean moduleData : moduleBeanList) {
                                    mainIconNames.add(new MainIconName().build(moduleData));
                                }
                                modulesLiveData.setValue(mainIconNames);
                            } else {
                                // A null result, null data or an empty list all publish the
                                // default module set, so the module list is not left blank.
                                new MainModulEngine();
                                modulesLiveData.setValue(MainModulEngine.defaultModules);
                            }
                        } else {
                            new MainModulEngine();
                            modulesLiveData.setValue(MainModulEngine.defaultModules);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the defaults are published before the refresh flag, so the view
                        // already has the fallback modules when it stops refreshing.
                        new MainModulEngine();
                        modulesLiveData.setValue(MainModulEngine.defaultModules);
                        onRefreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onRefreshLiveData.setValue(true);
                    }
                });


    }

    /**
     * 获取待取货数量
     */
    public void getUnPickUpNum() {
        // The query map is raw, and cityId is turned into a string by concatenation, so a city id
        // of 12 is sent as "12".
        Map params = new HashMap<>();
        params.put("phone", UserHelper.getPhone());
        params.put("cityId", UserHelper.getCityId() + "");
        params.put("userNo", UserHelper.getUserNo());
        // A plain Observer handles this call rather than one of the project's result observers, so
        // neither the loading state nor the refresh flag is touched here.
        mainHomeService.getPickUpCount(params)
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult<PickUpCountResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<PickUpCountResult> stringBaseResult) {
                        if (stringBaseResult != null){
                            // Only ret 1 publishes the count; any other code shows the server's
                            // message, and a null result shows a fixed server-error toast.
                            if (stringBaseResult.getRet() == 1){
                                pickUpCountData.setValue(stringBaseResult.getData());
                            }else{
                                showToast(stringBaseResult.getMessage());
                            }
                        }else{
                            showToast("服务端出错");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures print the stack trace and show the same fixed toast, and
                        // pickUpCountData keeps its last value.
                        e.printStackTrace();
                        showToast("服务端出错");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
