/*
 * Loads the detail of an external waybill and publishes it, and also exposes two flags for the
 * screen. getExternalWaybillDetail builds a parameter map, runs the common Rx chain and publishes
 * a non-null entity to waybillDetailLiveData. adjustOiCount only sets adjustLiveData locally and
 * sends no request.
 */
package com.velsatro.driver.plugin.deliver.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillDetailEntity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;

public class ExternalWaybillDetailViewModel extends BaseViewModel {

    public MutableLiveData<ExternalWaybillDetailEntity> waybillDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> adjustLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> waybillTakeLiveData = new MutableLiveData<>();
    private DeliverApiService service;

    public ExternalWaybillDetailViewModel(Application application) {
        super(application);
        service = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
    }

    public void getExternalWaybillDetail(String taskBillNo, int orderId, int nodeId,
                                          String nodeNo, int type, int billCityId) {
        HashMap<String,Object> param = new HashMap<>();
        param.put("taskBillNo",taskBillNo);
        // A negative nodeId leaves the key out, for example -1 sends no nodeId while 0 is sent; an
        // empty or null nodeNo is likewise left out.
        if (nodeId >= 0){
            param.put("nodeId",nodeId);
        }
        if (!TextUtils.isEmpty(nodeNo)){
            param.put("nodeNo",nodeNo);
        }
        param.put("orderId",orderId);
        param.put("type",type);
        param.put("billCityId",billCityId);

        service.externalWaybillDetail(param)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<ExternalWaybillDetailEntity>())
                .compose(RxBaseUtils.<ExternalWaybillDetailEntity>schedulersTransformer())
                .subscribe(new DeliverResultObserver<ExternalWaybillDetailEntity>(this) {
                    @Override
                    public void onNext(ExternalWaybillDetailEntity detailEntity) {
                        // A null entity is dropped, so observers only see a real detail.
                        if (detailEntity != null) {
                            waybillDetailLiveData.setValue(detailEntity);
                        }
                    }

                });
    }

    /**
     * Only raises the flag for observers. setValue must be called on the main thread, so callers
     * must be on it.
     */
    public void adjustOiCount() {
        adjustLiveData.setValue(true);
    }
}
