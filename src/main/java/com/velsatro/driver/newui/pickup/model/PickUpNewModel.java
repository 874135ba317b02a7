/*
 * Loads and confirms the pickups for one merchant stop. getPickUpDetails sends the stop's task
 * bill, waybill, customer and pickup numbers and publishes the response in pickUpLiveData; whether
 * the load completes or fails, it then sets refreshLiveData to true. affirmPickUp turns the edited
 * pickup beans into a PickUpAffirmParams body, posts it, shows a toast from the result, and then
 * calls getPickUpDetails again with the same stop so the data reloads. Both requests use the same
 * chain: global error handling, lifecycle binding, ResultFunc and scheduler switching.
 */
package com.velsatro.driver.newui.pickup.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.base.rxjava.NormalResultObserver;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.entity.MerchantMapEntity;
import com.velsatro.driver.newui.pickup.PickUpApiService;
import com.velsatro.driver.newui.pickup.entity.AffirmPickUpResp;
import com.velsatro.driver.newui.pickup.entity.PickUpDetailsResp;
import com.velsatro.driver.newui.pickup.entity.bean.PickUpBean;
import com.velsatro.driver.newui.pickup.entity.param.PickUpAffirmParams;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;

public class PickUpNewModel extends BaseViewModel {

    private PickUpApiService service = RetrofitClient.createService(PickUpApiService.class,
            "https://tms-gateway.example/");
    /**
     * Holds the last detail response. It is only set from onNext, so a failed load leaves the
     * previous value in place.
     */
    public MutableLiveData<PickUpDetailsResp> pickUpLiveData = new MutableLiveData<>();
    /**
     * Carries no outcome: both completion and error set true. It only marks that a detail load has
     * ended.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();

    public PickUpNewModel(Application application) {
        super(application);
    }

    public void getPickUpDetails(MerchantMapEntity info) {
        // A null stop sends no request and sets neither live data.
        if (info == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskbillNo", info.getTaskbillNo());
        params.put("waybillNos", info.getWaybillNos());
        // Only the customer id is converted to text; the other values go into the map as the
        // entity returns them.
        params.put("customerId", String.valueOf(info.getReceiveCustomerId()));
        params.put("pickUpNos", info.getPickUpNos());

        // The flatMap through ResultFunc turns the service result into the PickUpDetailsResp that
        // the observer receives.
        service.getPickUpDetails(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<PickUpDetailsResp>(this) {
                    @Override
                    public void onNext(PickUpDetailsResp pickUpDetailsResp) {
                        pickUpLiveData.setValue(pickUpDetailsResp);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLiveData.setValue(true);
                    }
                });

    }

    public void affirmPickUp(MerchantMapEntity info, List<PickUpBean> pickUpList) {

        PickUpAffirmParams affirmParams = PickUpAffirmParams.convert(info.getTaskbillNo(), pickUpList);

        service.affirmPickUp(affirmParams)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<AffirmPickUpResp>(this) {
                    @Override
                    public void onNext(AffirmPickUpResp affirmPickUpResp) {
                        // Code 0 counts as success and shows a fixed toast. Any other code shows
                        // the server message, or a fixed fallback text when that message is empty.
                        if (affirmPickUpResp.getCode() == 0) {
                            ToastUtils.showLongToast("确认取件成功");
                        } else {
                            String message = affirmPickUpResp.getMsg();
                            ToastUtils.showLongToast(TextUtils.isEmpty(message) ? "异常" : message);
                        }

                        // The details reload after either toast, which in turn sets
                        // refreshLiveData. A stream error skips this reload, since onError only
                        // defers to the base observer.
                        getPickUpDetails(info);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
