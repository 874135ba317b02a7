/*
 * Loads the goods list by area for a single waybill and publishes it to transferAreaLiveData for
 * the transport page. The request passes through global error handling, lifecycle binding and
 * ResultFunc unwrapping, like the other delivery view models.
 */
package com.velsatro.driver.plugin.deliver.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.deliver.entity.DeliverAreaEntity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//运输页面transfer
public class TransferViewModel extends BaseViewModel {

    public TransferViewModel(@NonNull Application application) {
        super(application);
    }
    public MutableLiveData<List<DeliverAreaEntity>> transferAreaLiveData = new MutableLiveData<>();
    private DeliverApiService service = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");

    public void getTransferAreaList(String waybillNo) {
        // Sized for the single waybillNo entry.
        Map<String, Object> params = new HashMap<>(1);
        params.put("waybillNo", waybillNo);
        service.transferAreaGoods(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<List<DeliverAreaEntity>>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<DeliverAreaEntity>>(this) {
                    @Override
                    public void onNext(List<DeliverAreaEntity> data) {
                        // Null or empty lists are not published, so the observer keeps its
                        // previous value and gets no callback for an empty result.
                        if (data != null && data.size() > 0) {
                            transferAreaLiveData.setValue(data);
                        }
                    }
                });
    }
}
