/*
 * Fetches the full customer list and hands it to observers. getAllCustomerList copies the caller's
 * parameters into a body map, calls the service, and runs the reply through a fixed chain of
 * RxBaseUtils transformers and ResultFunc. On success it sets customerListRespMutableLiveData. The
 * constructor builds this view model's own service instance against a fixed gateway base address.
 */
package com.velsatro.driver.newui.line.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.line.LineApiService;
import com.velsatro.driver.newui.line.entity.SiteAllCustomerListResp;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.Map;

public class LineAllCustomerViewModel extends BaseViewModel {
    public MutableLiveData<SiteAllCustomerListResp> customerListRespMutableLiveData;
    public LineApiService service;

    public LineAllCustomerViewModel(@NonNull Application application) {
        super(application);
        customerListRespMutableLiveData = new MutableLiveData<>();
        service = RetrofitClient.createService(LineApiService.class, "https://tms-gateway.example/");
    }


    //获取全部客户列表
    public void getAllCustomerList(Map<String, String> pamamsMap) {
        // Copying into a Map of Object values lets the String parameters be passed as the body; a
        // null map gives an empty body, and the caller's map is never modified.
        Map<String, Object> postBodyMap = new HashMap<>();
        if (pamamsMap != null) {
            for (String key : pamamsMap.keySet()) {
                postBodyMap.put(key, pamamsMap.get(key));
            }
        }
        service.getSiteAllCustomerData(postBodyMap)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<SiteAllCustomerListResp>(this) {

                    @Override
                    public void onNext(SiteAllCustomerListResp value) {

                        // setValue must run on the main thread, so any change to the scheduler
                        // step in the chain has to keep onNext there.
                        customerListRespMutableLiveData.setValue( value);
                    }
                });
    }
}
