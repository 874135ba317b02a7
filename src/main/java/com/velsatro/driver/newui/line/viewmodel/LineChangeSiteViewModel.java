/*
 * Loads station regions and confirms a chosen one. Both methods turn the caller's string
 * parameters into an Object body map, call a service endpoint, and send the reply through the same
 * RxBaseUtils transformers and ResultFunc. getChangeSiteList publishes its SiteChangeSiteResp
 * through siteRespMutableLiveData. comfrimChangeSite adds the chosen id as targetStationRegionId
 * and publishes true through changeSiteMutableLiveData.
 */
package com.velsatro.driver.newui.line.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.line.LineApiService;
import com.velsatro.driver.newui.line.entity.SiteChangeSiteResp;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.Map;

public class LineChangeSiteViewModel extends BaseViewModel {
    public MutableLiveData<SiteChangeSiteResp> siteRespMutableLiveData;
    /**
     * Only comfrimChangeSite's onNext writes it, always with true; an error never reaches onNext,
     * so observers cannot read a failure from this field.
     */
    public MutableLiveData<Boolean> changeSiteMutableLiveData;
    public LineApiService service;

    public LineChangeSiteViewModel(@NonNull Application application) {
        super(application);
        siteRespMutableLiveData = new MutableLiveData<>();
        changeSiteMutableLiveData = new MutableLiveData<>();
        // Each view model instance builds its own service against a fixed gateway base address.
        service = RetrofitClient.createService(LineApiService.class, "https://tms-gateway.example/");
    }


    //获取站点列表
    public void getChangeSiteList(Map<String, String> pamamsMap) {
        Map<String, Object> postBodyMap = new HashMap<>();
        if (pamamsMap != null) {
            for (String key : pamamsMap.keySet()) {
                postBodyMap.put(key, pamamsMap.get(key));
            }
        }
        service.getAllStation(postBodyMap)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<SiteChangeSiteResp>(this) {

                    @Override
                    public void onNext(SiteChangeSiteResp value) {

                        siteRespMutableLiveData.setValue( value);
                    }
                });
    }


    //提交改派结果
    public void comfrimChangeSite(Map<String, String> pamamsMap, String selStationId) {
        Map<String, Object> postBodyMap = new HashMap<>();
        if (pamamsMap != null) {
            for (String key : pamamsMap.keySet()) {
                postBodyMap.put(key, pamamsMap.get(key));
            }
        }
        // Added after the copy, so a caller entry named targetStationRegionId is replaced; with
        // parameters {id=7} and selStationId S2, the body holds id=7 and targetStationRegionId=S2.
        postBodyMap.put("targetStationRegionId",selStationId);

        service.confirmChangeStation(postBodyMap)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<Object>(this) {

                    @Override
                    public void onNext(Object value) {
                        // The reply is ignored; setValue must run on the main thread, so onNext
                        // has to arrive there.
                        changeSiteMutableLiveData.setValue(true);

                    }
                });
    }
}
