/*
 * Network diagnostics for help and tools. Each test call builds a client whose request body names
 * the target URL and user, then times the round trip. Every successful result is appended to data
 * and pushed to resultLiveData. uploadLogInfo later sends the whole collected list as one JSON log
 * to URL_BASE. The service field is replaced on every call, and data only grows, because nothing
 * here clears it.
 */
package com.velsatro.driver.plugin.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.mine.MineResultObserver;
import com.velsatro.driver.plugin.mine.api.ToolsApiService;
import com.velsatro.driver.plugin.mine.entity.ToolNetParamsEntity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 帮助与工具
 */
public class HelpToolsViewModel extends BaseViewModel {
    /**
     * Receives each new timing entry as it is recorded, one value per successful request.
     */
    public MutableLiveData<ToolNetParamsEntity> resultLiveData = new MutableLiveData<>();
    /**
     * Reassigned by every request method, because each needs a client built with its own body
     * string.
     */
    private ToolsApiService service;

    /**
     * Holds every successful timing entry for uploadLogInfo. It is public and never cleared, so
     * repeated uploads send earlier entries again.
     */
    public List<ToolNetParamsEntity> data;

    public static final String URL_BJ = "https://wms-gateway-bj.fleet-cloud.example/api/";
    public static final String URL_SH = "https://wms-gateway-sh.fleet-cloud.example/api/";
    public static final String URL_SZ = "https://wms-gateway-sz.fleet-cloud.example/api/";
    public static final String URL_HZ = "https://wms-gateway-hz.fleet-cloud.example/api/";
    /**
     * Target of uploadLogInfo. The regional URLs above are values callers pass in as bUrl.
     */
    public static final String URL_BASE = "https://tmc-gateway.fleet-cloud.example/api/";
    public static final String URL_PATH = "toolService/toolService/post";
    public static final String URL_PATH_FALSE = "toolService/toolTestService/test";


    public HelpToolsViewModel(Application application) {
        super(application);
        // data has no initializer, so this always creates the list when the view model is
        // constructed.
        if (data == null) {
            data = new ArrayList<>();
        }
    }

    public void requestUrl(String baseUrl, String bUrl, String path) {
        // Captured before the client is built, so the measured time includes client setup plus the
        // round trip. A start of 1000 and an onNext at 1350 records 350 ms.
        long curTime = System.currentTimeMillis();
        final String url = bUrl + path;
        final String userNo = UserHelper.getUserNo();
        service = RetrofitClient.createBodyService(ToolsApiService.class, baseUrl, "[" + "\"" + url + "\",\"" + userNo + "\"]");
        HashMap<String, Object> params = new HashMap<>();
        // Disposed when the activity pauses, so a request still pending at that point records
        // nothing.
        service.requestAuthUrl(params)
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // Only successes are recorded. onError just prints, so a failed target
                        // leaves no entry in data or resultLiveData.
                        ToolNetParamsEntity entity = new ToolNetParamsEntity();
                        entity.setUrl(url);
                        entity.setTime(System.currentTimeMillis() - curTime);
                        entity.setUserNo(userNo);
                        data.add(entity);
                        resultLiveData.setValue(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow and recording as requestUrl, but it calls the requestFalseUrl endpoint. Entries
     * from both methods differ only by their url.
     */
    public void requestFalseUrl(String baseUrl, String bUrl, String path) {
        long curTime = System.currentTimeMillis();
        final String url = bUrl + path;
        final String userNo = UserHelper.getUserNo();
        service = RetrofitClient.createBodyService(ToolsApiService.class, baseUrl, "[" + "\"" + url + "\",\"" + userNo + "\"]");
        HashMap<String, Object> params = new HashMap<>();
        service.requestFalseUrl(params)
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult result) {
                        ToolNetParamsEntity entity = new ToolNetParamsEntity();
                        entity.setUrl(url);
                        entity.setTime(System.currentTimeMillis() - curTime);
                        entity.setUserNo(userNo);
                        data.add(entity);
                        resultLiveData.setValue(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void uploadLogInfo() {
        // The list is serialized to a JSON string and stored as a string value, so the body looks
        // like {"log":"[{...}]"}, with the inner JSON escaped.
        String json = JsonUtil.toJson(data);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("log", json);
        LogUtils.d("Test", "size = " + data.size());
        // Always uploads to URL_BASE, whichever gateways were tested.
        service = RetrofitClient.createBodyService(ToolsApiService.class, URL_BASE, jsonObject.toString());
        HashMap<String, Object> params = new HashMap<>();
        // Bound to the general lifecycle rather than to PAUSE, unlike the test requests.
        service.uploadLogInfo(params)
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new MineResultObserver<BaseResult>(this) {
                    @Override
                    public void onNext(BaseResult result) {
                        // Calls super first so the shared observer's result handling still runs
                        // before the success toast.
                        super.onNext(result);
                        ToastUtils.showLongToast("上传成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
