/*
 * Loads a driver list and confirms a chosen driver. getChangeDriverList and comfrimChangeDriver
 * each copy the caller's string parameters into a body map, call their service endpoint, and run
 * the reply through the same RxBaseUtils transformers and ResultFunc. The list call publishes its
 * SiteChangeDriverListResp through driverListRespMutableLiveData. The confirm call adds the chosen
 * driver's number and car type, then publishes true through changeDriverpMutableLiveData.
 */
package com.velsatro.driver.newui.line.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.line.LineApiService;
import com.velsatro.driver.newui.line.entity.SiteChangeDriverInfo;
import com.velsatro.driver.newui.line.entity.SiteChangeDriverListResp;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.Map;

public class LineChangeDriverViewModel extends BaseViewModel {
    public MutableLiveData<SiteChangeDriverListResp> driverListRespMutableLiveData;
    /**
     * Only comfrimChangeDriver's onNext writes this, always with true, so observers see success
     * but never a false result from this class.
     */
    public MutableLiveData<Boolean> changeDriverpMutableLiveData;
    public LineApiService service;

    public LineChangeDriverViewModel(@NonNull Application application) {
        super(application);
        driverListRespMutableLiveData = new MutableLiveData<>();
        changeDriverpMutableLiveData = new MutableLiveData<>();
        service = RetrofitClient.createService(LineApiService.class, "https://tms-gateway.example/");
    }


    //获取可改派司机列表
    public void getChangeDriverList(Map<String, String> pamamsMap) {
        // Null parameters give an empty body; the source map is read, not changed.
        Map<String, Object> postBodyMap = new HashMap<>();
        if (pamamsMap != null) {
            for (String key : pamamsMap.keySet()) {
                postBodyMap.put(key, pamamsMap.get(key));
            }
        }
        service.getChangeDriverList(postBodyMap)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<SiteChangeDriverListResp>(this) {

                    @Override
                    public void onNext(SiteChangeDriverListResp value) {

                        driverListRespMutableLiveData.setValue( value);
                    }
                });
    }


    //提交改派结果
    public void comfrimChangeDriver(Map<String, String> pamamsMap, SiteChangeDriverInfo selDriver) {
        Map<String, Object> postBodyMap = new HashMap<>();
        if (pamamsMap != null) {
            for (String key : pamamsMap.keySet()) {
                postBodyMap.put(key, pamamsMap.get(key));
            }
        }
        // selDriver must not be null, since its getters are called directly. These two keys are
        // put after the copy, so they replace any caller entries with the same names. A driver
        // with driverNo D1 and carTypeNo null puts targetDriverNo=D1 and a targetCarTypeNo entry
        // holding null into the map.
        postBodyMap.put("targetDriverNo",selDriver.getDriverNo());
        postBodyMap.put("targetCarTypeNo",selDriver.getCarTypeNo());

        service.confirmChangeDriver(postBodyMap)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<Object>(this) {

                    @Override
                    public void onNext(Object value) {
                        // The reply content is discarded; setValue requires the main thread, so
                        // onNext must stay there.
                        changeDriverpMutableLiveData.setValue(true);

                    }
                });
    }
}
