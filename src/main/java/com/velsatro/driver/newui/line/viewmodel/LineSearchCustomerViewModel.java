/*
 * Loads the full customer list for a site from the line API and exposes the result through
 * customerListRespMutableLiveData. getSiteAllCustomerList copies the parameters, sends the
 * request, and chains the shared error, lifecycle and scheduler transformers. ResultFunc then
 * flat-maps the reply into a SiteAllCustomerListResp.
 */
package com.velsatro.driver.newui.line.viewmodel;

import android.app.Application;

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

public class LineSearchCustomerViewModel extends BaseViewModel {
    public MutableLiveData<SiteAllCustomerListResp> customerListRespMutableLiveData = new MutableLiveData<>();
    public LineApiService service = RetrofitClient.createService(LineApiService.class,
            "https://api.example/");

    public LineSearchCustomerViewModel(Application application) {
        super(application);
    }

    public void getSiteAllCustomerList(Map<String, String> params) {
        // Copies into a Map<String,Object> because the service method takes Object values; null
        // params produce an empty request body map.
        Map<String, Object> map = new HashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                map.put(key, params.get(key));
            }
        }
        service.getSiteAllCustomerData(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<SiteAllCustomerListResp>())
                .subscribe(new DeliverResultObserver<SiteAllCustomerListResp>(this) {
                    @Override
                    public void onNext(SiteAllCustomerListResp siteAllCustomerListResp) {
                        // Uses setValue, which only works on the main thread, so delivery must
                        // stay there after the scheduler transformer.
                        customerListRespMutableLiveData.setValue(siteAllCustomerListResp);
                    }
                });
    }
}
