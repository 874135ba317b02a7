/*
 * Loads the full line list and submits line choices. Both methods copy the caller's string
 * parameters into a body map, call one service endpoint, and pass the reply through the same
 * RxBaseUtils transformers and ResultFunc before a DeliverResultObserver given this view model
 * sees it. getAllLine publishes the SiteAllLineListResp it receives. commitLineResult adds the
 * waybill list under waybillList and, on success, publishes true.
 */
package com.velsatro.driver.newui.line.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.line.LineApiService;
import com.velsatro.driver.newui.line.entity.SiteAllLineListResp;
import com.velsatro.driver.newui.line.entity.SiteCommitLineParams;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineAllLineViewModel extends BaseViewModel {
    public MutableLiveData<SiteAllLineListResp> lineListRespMutableLiveData;
    /**
     * In this class only commitLineResult's onNext writes it, and only with true; errors reach the
     * observer instead of onNext, so a failed commit leaves the previous value unchanged.
     */
    public MutableLiveData<Boolean> commitLineResultLiveData;
    public LineApiService service;

    public LineAllLineViewModel(@NonNull Application application) {
        super(application);
        lineListRespMutableLiveData = new MutableLiveData<>();
        commitLineResultLiveData = new MutableLiveData<>();
        service = RetrofitClient.createService(LineApiService.class, "https://tms-gateway.example/");
    }


    //获取全部线路列表
    public void getAllLine(Map<String, String> pamamsMap) {
        // A null parameter map yields an empty body; the caller's map is copied, not changed.
        Map<String, Object> postBodyMap = new HashMap<>();
        if (pamamsMap != null) {
            for (String key : pamamsMap.keySet()) {
                postBodyMap.put(key, pamamsMap.get(key));
            }
        }
        service.getSiteAllLineData(postBodyMap)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<SiteAllLineListResp>(this) {

                    @Override
                    public void onNext(SiteAllLineListResp value) {

                        lineListRespMutableLiveData.setValue( value);
                    }
                });
    }


    //提交线路结果
    public void commitLineResult(Map<String, String> pamamsMap, List<SiteCommitLineParams> waybillList) {
        Map<String, Object> postBodyMap = new HashMap<>();
        if (pamamsMap != null) {
            for (String key : pamamsMap.keySet()) {
                postBodyMap.put(key, pamamsMap.get(key));
            }
        }
        // Put after the copy, so a caller entry named waybillList is overwritten: parameters {a=1,
        // waybillList=x} plus a two-item list give a body of a=1 and the two-item list.
        postBodyMap.put("waybillList",waybillList);

        service.commitLineResult(postBodyMap)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<Object>(this) {

                    @Override
                    public void onNext(Object value) {
                        // The reply body is ignored and only its arrival is reported; because
                        // setValue needs the main thread, the scheduler step must keep onNext
                        // there.
                        commitLineResultLiveData.setValue(true);

                    }
                });
    }
}
