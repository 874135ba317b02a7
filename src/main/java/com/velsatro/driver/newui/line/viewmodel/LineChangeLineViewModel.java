/*
 * Loads a route list and confirms one target route. Both methods copy the caller's string
 * parameters into a body map, call a service endpoint, and pass the reply through the same
 * RxBaseUtils transformers and ResultFunc. getChangeLineList publishes the SiteChangeLineResp
 * through lineRespMutableLiveData. comfrimChangeLine adds the chosen id as targetRouteId and,
 * after success, publishes true through changeLineMutableLiveData.
 */
package com.velsatro.driver.newui.line.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.line.LineApiService;
import com.velsatro.driver.newui.line.entity.SiteChangeLineResp;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.Map;

public class LineChangeLineViewModel extends BaseViewModel {
    public MutableLiveData<SiteChangeLineResp> lineRespMutableLiveData;
    /**
     * Written only by comfrimChangeLine's onNext and only with true; errors reach the observer
     * instead of onNext, so this value stays as it was.
     */
    public MutableLiveData<Boolean> changeLineMutableLiveData;
    public LineApiService service;

    public LineChangeLineViewModel(@NonNull Application application) {
        super(application);
        lineRespMutableLiveData = new MutableLiveData<>();
        changeLineMutableLiveData = new MutableLiveData<>();
        service = RetrofitClient.createService(LineApiService.class, "https://tms-gateway.example/");
    }


    //获取改派线路列表
    public void getChangeLineList(Map<String, String> pamamsMap) {
        // A null parameter map produces an empty body; the caller's map is left as it is.
        Map<String, Object> postBodyMap = new HashMap<>();
        if (pamamsMap != null) {
            for (String key : pamamsMap.keySet()) {
                postBodyMap.put(key, pamamsMap.get(key));
            }
        }
        service.getAllRoutes(postBodyMap)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<SiteChangeLineResp>(this) {

                    @Override
                    public void onNext(SiteChangeLineResp value) {

                        lineRespMutableLiveData.setValue( value);
                    }
                });
    }


    //确认改派结果
    public void comfrimChangeLine(Map<String, String> pamamsMap, String selLineId) {
        Map<String, Object> postBodyMap = new HashMap<>();
        if (pamamsMap != null) {
            for (String key : pamamsMap.keySet()) {
                postBodyMap.put(key, pamamsMap.get(key));
            }
        }
        // Put after the copy, so it wins over a caller key of the same name; a null selLineId is
        // stored as a null value, not skipped.
        postBodyMap.put("targetRouteId",selLineId);

        service.confirmChangeRoute(postBodyMap)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<Object>(this) {

                    @Override
                    public void onNext(Object value) {
                        // Only success is reported and the reply object is ignored; setValue needs
                        // the main thread, so onNext must be delivered there.
                        changeLineMutableLiveData.setValue(true);

                    }
                });
    }
}
