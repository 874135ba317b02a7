/*
 * Runs the two transhipment network calls used to pick a driver and reports their results through
 * LiveData. Both calls use the same Retrofit service and the same chain: global error handling,
 * lifecycle binding, unwrapping through ResultFunc, then thread switching, with a
 * DeliverResultObserver receiving the outcome. A search fills transDriverLiveData and a
 * transfer-out commit sets commitLiveData.
 */
package com.velsatro.driver.newui.transhipment.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.transhipment.TranshipmentApiService;
import com.velsatro.driver.newui.transhipment.entity.DriverTransEntity;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;

public class DriverSearchViewModel extends BaseViewModel {

    /**
     * Only ever set to true, once for each successful commit; the observer handles only onNext, so
     * a failure never posts false here.
     */
    public MutableLiveData<Boolean> commitLiveData = new MutableLiveData<>();
    public MutableLiveData<List<DriverTransEntity>> transDriverLiveData = new MutableLiveData<>();

    private TranshipmentApiService service;

    public DriverSearchViewModel(@NonNull Application application) {
        super(application);
        service = RetrofitClient.createService(TranshipmentApiService.class, "https://tms-gateway.example/");
    }


    public void getSearchDriverList(String searchType,String content,String wareHouseId) {
        HashMap<String, Object> map = new HashMap<>();

        // A null or empty keyword leaves out the content key, so the request carries only
        // warehouseId and searchType, which are always sent, even when null.
        if(!TextUtils.isEmpty(content)){
            map.put("content", content);
        }
        map.put("warehouseId", wareHouseId);
        map.put("searchType", searchType);
        service.searchTransDriver(map).compose(RxBaseUtils.handleGlobalError()).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider())).flatMap(new ResultFunc()).compose(RxBaseUtils.schedulersTransformer()).subscribe(new DeliverResultObserver<List<DriverTransEntity>>(this) {
            @Override
            public void onNext(@NonNull List<DriverTransEntity> driverTransEntities) {
                // Only a non-empty list reaches transDriverLiveData, so after an empty result
                // observers keep the previous list. For searchType "2" an empty result also shows
                // a short toast asking for another keyword.
                if(driverTransEntities != null && driverTransEntities.size() > 0){
                    transDriverLiveData.setValue(driverTransEntities);
                }else {
                    if("1".equals(searchType)){
                    }else if("2".equals(searchType)){
                        ToastUtils.showShortToastSafe("搜索失败，请换个关键字再试");
                    }
                }
            }

        });
    }

    public void getTransOutCommit(HashMap<String, Object> map){

        // The caller builds the whole request map; this method only forwards it and flags success.
        service.commitTransOutDriver(map).compose(RxBaseUtils.handleGlobalError()).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider())).flatMap(new ResultFunc()).compose(RxBaseUtils.schedulersTransformer()).subscribe(new DeliverResultObserver<Object>(this) {
            @Override
            public void onNext(@NonNull Object o) {
                commitLiveData.setValue(true);
            }

        });

    }
}
