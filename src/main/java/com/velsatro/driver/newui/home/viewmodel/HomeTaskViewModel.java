/*
 * Drives the driver's home task screen. It fetches weather, predicted fee, announcements, banners
 * and the paged task list, and it runs task actions: paper sign-in, starting goods checks, loading
 * print and location QR code data, changing test-task status and starting delivery. Each method
 * builds a parameter map, calls one of five Retrofit services on the same gateway, and posts the
 * result to its own MutableLiveData for the screen to observe. mergeRequest loads the first
 * screen's five parts under one loading indicator, while getHomeTaskList loads further pages into
 * taskRespMoreLiveData; both end by setting refreshLiveData. isTaskListLoad is the only state
 * shared across callbacks.
 */
package com.velsatro.driver.newui.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.base.rxjava.NormalResultObserver;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.check.CheckGoodsApiService;
import com.velsatro.driver.newui.check.entity.CheckLocationQrcodeResp;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;
import com.velsatro.driver.newui.home.HomeTaskApiService;
import com.velsatro.driver.newui.home.entity.BannerResp;
import com.velsatro.driver.newui.home.entity.HomeTaskEntity;
import com.velsatro.driver.newui.home.entity.HomeTaskResp;
import com.velsatro.driver.newui.home.entity.PredictFeeEntity;
import com.velsatro.driver.newui.home.entity.WeatherEntity;
import com.velsatro.driver.plugin.deliver.AddtionResultObserver;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.ui.announcement.entity.AnnouncementListInfo;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.checkgoods.model.data.remote.CheckingCenterService;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.signing.SigningApiService;
import com.velsatro.driver.ui.signing.entity.UsePaperEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTaskViewModel extends BaseViewModel {


    /**
     * Set to true when mergeRequest or getHomeTaskList finishes, whether by completion or by
     * error.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();

    public MutableLiveData<WeatherEntity> weatherLiveData = new MutableLiveData<>();

    public MutableLiveData<PredictFeeEntity> preFeeLiveData = new MutableLiveData<>();

    public MutableLiveData<AnnouncementListInfo> announcementLiveData = new MutableLiveData<>();  //公告

    public MutableLiveData<HomeTaskResp> taskRespLiveData = new MutableLiveData<>(); //首页配送任务

    public MutableLiveData<HomeTaskResp> taskRespMoreLiveData = new MutableLiveData<>(); //首页配送任务（加载更多）

    public MutableLiveData<UsePaperEntity> signInLiveData = new MutableLiveData<>(); //纸质签收

    public MutableLiveData<HomeTaskEntity> checkStartLiveData = new MutableLiveData<>(); //开始核货

    public MutableLiveData<CheckLocationQrcodeResp> qrcodeLiveData = new MutableLiveData();

    public MutableLiveData<AddtionTaskResp> startDeliveryNewUserLiveData = new MutableLiveData();

    public MutableLiveData<HomeTaskEntity> startDeliveryLiveData = new MutableLiveData();

    public MutableLiveData<List<PrintReceiveBillInfo>> printLiveData = new MutableLiveData<>();

    /**
     * Posted as true only after newUserChangeTaskStatus succeeds; failures post nothing.
     */
    public MutableLiveData<Boolean> taskStatusLiveData = new MutableLiveData<>();

    public MutableLiveData<BannerResp> bannerRespLiveData = new MutableLiveData<>();

    private HomeTaskApiService service;

    private SigningApiService signService;

    private CheckGoodsApiService checkService;

    private DeliverApiService deliverService;

    private CheckingCenterService checkingCenterService;

    /**
     * Reset at the start of each mergeRequest and set once a HomeTaskResp arrives, so onComplete
     * can tell whether the task list came back.
     */
    private boolean isTaskListLoad;

    /**
     * All five services share one gateway base URL and are created once for each view model.
     */
    public HomeTaskViewModel(Application application) {
        super(application);
        service = RetrofitClient.createService(HomeTaskApiService.class, "https://tms-gateway.example/");
        signService = RetrofitClient.createService(SigningApiService.class, "https://tms-gateway.example/");
        checkService = RetrofitClient.createService(CheckGoodsApiService.class, "https://tms-gateway.example/");
        deliverService = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
        checkingCenterService = RetrofitClient.createService(CheckingCenterService.class, "https://tms-gateway.example/");
    }

    /**
     * 多个接口上个进度条+合并请求
     */
    public void mergeRequest(int pageNum, int pageSize) {

        isTaskListLoad = false;
        // 所有请求共用同一个参数表
        Map<String, Object> map = new HashMap<>();
        Observable<BaseResult<WeatherEntity>> weatherEntityObservable = service.getWeatherData(map);//天气

        Observable<BaseResult<PredictFeeEntity>> preEntityObservable = service.getPredictFee(map);//预估费用

        Observable<BaseResult<AnnouncementListInfo>> listInfoObservable = service.getAnnouncementList(map);//公告

        Observable<BaseResult<HomeTaskResp>> homeTaskRespObservable = service.getHomeTaskList(map);//首页任务

        Observable<BaseResult<BannerResp>> bannerRespObservable = service.getBannerList(map);//Banner

        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        // mergeArray subscribes to all five requests together and emits each BaseResult in arrival
        // order, not array order. Because delayError is not used, the first failure ends the whole
        // stream and later responses are dropped. Unlike the single-request methods, neither
        // handleGlobalError nor ResultFunc is applied, so items arrive wrapped and are sorted out
        // in onNext.
        Observable.mergeArray(weatherEntityObservable, preEntityObservable, listInfoObservable, bannerRespObservable, homeTaskRespObservable)
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator starts once for the whole merged request.
                        startLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Dismissed on whichever response arrives first, so the indicator does not
                        // wait for all five.
                        dismissLoading();
                        if (o instanceof BaseResult) {
                            // Dispatch goes by the runtime type of the data. A response whose data
                            // is null, or of another type, matches no branch and is ignored. For
                            // the task list, that also leaves isTaskListLoad false.
                            Object data = ((BaseResult) o).getData();
                            if (data instanceof WeatherEntity) {
                                WeatherEntity info = (WeatherEntity) data;
                                weatherLiveData.setValue(info);
                            } else if (data instanceof PredictFeeEntity) {
                                PredictFeeEntity info = (PredictFeeEntity) data;
                                preFeeLiveData.setValue(info);
                            } else if (data instanceof AnnouncementListInfo) {
                                AnnouncementListInfo info = (AnnouncementListInfo) data;
                                announcementLiveData.setValue(info);
                            } else if (data instanceof HomeTaskResp) {
                                isTaskListLoad = true;
                                HomeTaskResp info = (HomeTaskResp) data;
                                taskRespLiveData.setValue(info);
                            } else if (data instanceof BannerResp) {
                                BannerResp info = (BannerResp) data;
                                bannerRespLiveData.setValue(info);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        // Ends the refresh state. onComplete does not run after an error, so the
                        // null task-list post in onComplete does not happen on this path.
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        refreshLiveData.setValue(true);
                        // When the stream completed without a HomeTaskResp, null is posted, so the
                        // task list observer still receives a value for this load.
                        if (!isTaskListLoad) {
                            taskRespLiveData.setValue(null);
                        }
                    }
                });
    }

    /**
     * 天气
     */
    public void getWeatherData() {
        HashMap<String, Object> map = new HashMap<>();
        // These single calls go through handleGlobalError and ResultFunc, which unwraps the data
        // the observer receives. A null result is not posted, so the previous weather stays in
        // place.
        service.getWeatherData(map).compose(RxBaseUtils.handleGlobalError()).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer()).flatMap(new ResultFunc<WeatherEntity>())
                .subscribe(new DeliverResultObserver<WeatherEntity>(this) {

                    @Override
                    public void onNext(WeatherEntity info) {
                        if (info != null) {
                            weatherLiveData.setValue(info);
                        }
                    }
                });
    }

    /**
     * 获取预估费用
     */
    public void getPredictFee() {
        HashMap<String, Object> map = new HashMap<>();
        // Same pipeline as getWeatherData; a null fee leaves preFeeLiveData unchanged.
        service.getPredictFee(map).compose(RxBaseUtils.handleGlobalError()).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer()).flatMap(new ResultFunc<PredictFeeEntity>())
                .subscribe(new DeliverResultObserver<PredictFeeEntity>(this) {

                    @Override
                    public void onNext(PredictFeeEntity info) {
                        if (info != null) {
                            preFeeLiveData.setValue(info);
                        }
                    }
                });
    }

    /**
     * 获取公告列表
     */
    public void getNoticeList() {
        HashMap<String, Object> map = new HashMap<>();
        // Same pipeline again; a null announcement list is not posted.
        service.getAnnouncementList(map).compose(RxBaseUtils.handleGlobalError()).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer()).flatMap(new ResultFunc<AnnouncementListInfo>())
                .subscribe(new DeliverResultObserver<AnnouncementListInfo>(this) {

                    @Override
                    public void onNext(AnnouncementListInfo info) {
                        if (info != null) {
                            announcementLiveData.setValue(info);
                        }
                    }
                });
    }

    /**
     * 首页配送任务列表（加载更多）
     */
    public void getHomeTaskList(int pageNum, int pageSize) {
        // Paging values are sent as strings. Example: getHomeTaskList(2, 20) sends pageNum "2" and
        // pageSize "20".
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));

        service.getHomeTaskList(params).compose(RxBaseUtils.handleGlobalError()).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer()).flatMap(new ResultFunc<HomeTaskResp>())
                .subscribe(new DeliverResultObserver<HomeTaskResp>(this) {

                    @Override
                    public void onNext(HomeTaskResp info) {
                        if (info != null) {
                            // Later pages go to taskRespMoreLiveData, kept apart from
                            // taskRespLiveData, which mergeRequest fills on the first load.
                            taskRespMoreLiveData.setValue(info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLiveData.setValue(true);
                    }
                });
    }

    /**
     * 签收 100从新人指南跳转过来的
     */
    public void getSignIn(String signinType, String taskbillNo, int newDistributeType) {
        Map<String, Object> params = new HashMap<>();
        params.put("signinType", signinType);
        params.put("taskbillNo", taskbillNo);
        // Latitude and longitude are sent as strings, while newDistributeType below is put as an
        // int.
        LocationBean lastLocation = MainApp.getInstance().getLastLocation();
        params.put("lat", String.valueOf(lastLocation.getLatitude()));
        params.put("lng", String.valueOf(lastLocation.getLongitude()));
        // newDistributeType 100 selects the new-user paper sign-in endpoint, and any other value
        // selects the regular one; both share the same parameters and result handling.
        params.put("newDistributeType", newDistributeType);
        ((100 == newDistributeType)
                ? signService.startSignInWithPaperNewuser(params)
                : signService.startSignInWithPaper(params))
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<UsePaperEntity>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<UsePaperEntity>(this) {
                    @Override
                    public void onNext(UsePaperEntity info) {
                        // The result is posted as received, including null; this call uses
                        // NormalResultObserver rather than DeliverResultObserver.
                        signInLiveData.setValue(info);
                    }
                });
    }

    /**
     * 开始核货
     */
    public void checkGoodsStart(HomeTaskEntity info) {
        // Any status other than 0 skips the server call and posts the entity at once. Example:
        // with status 1 the entity is posted immediately; with status 0 checkGoodsStart is called
        // first and the entity is posted only on success.
        if (info.getCheckGoodStatus() != 0) {
            checkStartLiveData.setValue(info);
            return;
        }
        Map<String, Object> arg = new HashMap<>();
        // The batch id, delivery time and route id are sent under the names fBatchDelivery,
        // deliveryTime and carGroupId.
        arg.put("fBatchDelivery", String.valueOf(info.getBatchId()));
        arg.put("deliveryTime", String.valueOf(info.getDeliveryTime()));
        arg.put("carGroupId", String.valueOf(info.getRouteId()));
        arg.put("lat", String.valueOf(MainApp.getInstance().getLastLocation().getLatitude()));
        arg.put("lng", String.valueOf(MainApp.getInstance().getLastLocation().getLongitude()));
        checkService.checkGoodsStart(arg).compose(RxBaseUtils.handleGlobalError()).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // The response body is ignored and the entity passed in is posted, so
                        // success alone is the signal.
                        checkStartLiveData.setValue(info);
                    }
                });
    }

    /**
     * 首单测试任务专用
     */
    public void newUserChangeTaskStatus(String taskNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskbillNo", taskNo);
        checkingCenterService.newUserCheckTaskStatus(map).compose(RxBaseUtils.handleGlobalError()).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Any successful response posts true, whatever its content.
                        taskStatusLiveData.setValue(true);
                    }
                });
    }

    public void getTaskPrintInfos(String taskbillNo) {
        Map<String, Object> optionParam = new HashMap<>(1);
        optionParam.put("taskbillNo", taskbillNo);
        deliverService.getPrintTaskInfosByRoute(optionParam)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<List<PrintReceiveBillInfo>>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<PrintReceiveBillInfo>>(this) {
                    @Override
                    public void onNext(List<PrintReceiveBillInfo> o) {
                        // A null list is not posted, so printLiveData keeps the last list it held.
                        if (o != null) {
                            printLiveData.setValue(o);
                        }
                    }
                });
    }

    public void getLocationQrcode(String taskNo) {
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("taskbillNo", taskNo);
        checkService.getLocationQrcode(arg).compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<CheckLocationQrcodeResp>(this) {
                    @Override
                    public void onNext(CheckLocationQrcodeResp resp) {
                        // The response is posted as received, including null.
                        qrcodeLiveData.setValue(resp);
                    }
                });
    }

    /**
     * 开始配送
     */
    public void taskStartDeliver(HomeTaskEntity entity) {
        Map<String, Object> param = new HashMap<>();
        param.put("taskbillNo", entity.getTaskbillNo());
        param.put("newDistributeType", entity.getNewDistributeType());

        // If there is no location, lat and lng are sent as empty strings, so the request still
        // carries both keys.
        LocationBean location = MainApp.getInstance().getLastLocation();
        if (location != null) {
            param.put("lat", String.valueOf(location.getLatitude()));
            param.put("lng", String.valueOf(location.getLongitude()));
        } else {
            //避免获取定位失败,传空
            param.put("lat", "");
            param.put("lng", "");
        }

        // Every entity, whatever its newDistributeType, goes to taskStartDeliverNewuser;
        // newDistributeType only travels in the parameters.
        taskStartDeliverNewuser(entity, param);
    }

    /**
     * 配送
     */
    private void taskStartDeliver(HomeTaskEntity info, Map<String, Object> param) {
        // Posts the caller's entity to startDeliveryLiveData on any successful response and
        // ignores the returned data.
        deliverService.taskStartDeliver(param)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        startDeliveryLiveData.setValue(info);
                    }
                });
    }

    /**
     * 新人开始配送
     */
    private void taskStartDeliverNewuser(HomeTaskEntity info, Map<String, Object> param) {
        // This pipeline skips handleGlobalError and ResultFunc, so the observer receives the whole
        // BaseResult and checks ret itself. The parameter map is also handed to
        // AddtionResultObserver.
        deliverService.taskStartDeliverNewuser(param)
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new AddtionResultObserver<AddtionTaskResp>(this, param) {
                    @Override
                    public void onNext(BaseResult<AddtionTaskResp> result) {
                        super.onNext(result);
                        // Only ret 1 counts as success. A null result or any other code posts
                        // nothing, after super.onNext has already received it.
                        if (result == null || 1 != result.getRet()) {
                            return;
                        }
                        AddtionTaskResp resp = result.getData();
                        // The addition-task result is posted only when the data, its addition task
                        // and both the detail and list params are all present. If any of them is
                        // missing, the entity goes to startDeliveryLiveData instead. Example: ret
                        // 1 with a null addition task posts info to startDeliveryLiveData.
                        if (resp != null
                                && resp.getAdditionTask() != null
                                && resp.getAdditionTask().getAdditionTaskDetailParam() != null
                                && resp.getAdditionTask().getAdditionTaskListParam() != null) {
                            startDeliveryNewUserLiveData.setValue(result.getData());
                        } else {
                            startDeliveryLiveData.setValue(info);
                        }
                    }
                });
    }
}
