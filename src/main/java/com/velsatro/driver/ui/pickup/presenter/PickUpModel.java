/*
 * Sends pickup requests through its own PickUpService and reports each outcome to an
 * OnLoadsNetDataCallBack, without going through PickUpRepository. Each request method clears one
 * shared parameter map, fills it with identifiers from UserHelper and GlobalHelper plus its own
 * arguments, and passes the map to the service. It then subscribes with an Observer that calls
 * onSuccess with a fixed type code from 1 to 6 when ret is positive, and onFailure otherwise.
 * afterRequest runs once per request, from onComplete or at the end of onError, so the caller can
 * end its loading state in one place.
 */
package com.velsatro.driver.ui.pickup.presenter;

import android.content.Context;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.delivery.presenter.OnLoadsNetDataCallBack;
import com.velsatro.driver.ui.pickup.PickUpService;
import com.velsatro.driver.ui.pickup.entity.ConfirmVo;
import com.velsatro.driver.ui.pickup.entity.PickUpPaymentVo;
import com.velsatro.driver.ui.pickup.entity.PickUpTomrowResult;
import com.velsatro.driver.ui.pickup.entity.PickupDetailVo;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PickUpModel{

    /**
     * One map serves every request method. Each method clears it first so that keys set by an
     * earlier call, such as money or reasonAndCode, are not sent with the next request.
     */
    private Map<String, Object> param = new HashMap<>();
    private PickUpService apiService;

    {
        // The instance initializer runs before the constructor body, so apiService is already set
        // when any request method is called.
        apiService = RetrofitClient.createService(PickUpService.class, "https://api-gateway.example/");
    }

    public PickUpModel(Context context) {


    }



    /**
     * Loads the another-day options for one pickup, sending cityId, clientId, userNo, pickUpNo and
     * taskbillNo. Success is reported as type 1 with a PickUpTomrowResult payload, which is what
     * PickUpPresenter casts for that code.
     */
    public void getNewOrder(OnLoadsNetDataCallBack callBack, String pickUpNo, String taskbillNo) {
        param.clear();
        param.put("cityId", UserHelper.getCityId());
        param.put("clientId", GlobalHelper.getClientId());
        param.put("userNo", UserHelper.getUserNo());
        param.put("pickUpNo", pickUpNo);
        param.put("taskbillNo", taskbillNo);
        apiService.anotherDayOpreateList(param)
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult<PickUpTomrowResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<PickUpTomrowResult> result) {
                        // Success is decided only by ret > 0. For example, ret 1 goes to
                        // onSuccess, while ret 0 or -1 goes to onFailure with the server's
                        // message. In both cases afterRequest then follows from onComplete.
                        if (result.getRet() > 0) {
                            callBack.onSuccess(result, 1);
                        } else {
                            callBack.onFailure(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here instead of in onNext, and
                        // onComplete will not follow. afterRequest must therefore be called here,
                        // or the caller's loading state would never be cleared.
                        e.printStackTrace();
                        callBack.onFailure(e.getMessage());
                        callBack.afterRequest();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext for every response that arrived, whether ret was
                        // positive or not.
                        callBack.afterRequest();
                    }
                });
    }

    /**
     * Confirms moving a pickup to another day and also sends deliveryTimeStr, reasonCode and the
     * user's phone from UserHelper. Success is type 2, for which the presenter expects a Boolean
     * payload.
     */
    public void getConfirmChangeToAnotherDayPick(OnLoadsNetDataCallBack callBack, String deliveryTimeStr, String pickUpNo, String reasonCode) {
        param.clear();
        param.put("cityId", UserHelper.getCityId());
        param.put("clientId", GlobalHelper.getClientId());
        param.put("deliveryTimeStr", deliveryTimeStr);
        param.put("pickUpNo", pickUpNo);
        param.put("reasonCode", reasonCode);
        param.put("userNo", UserHelper.getUserNo());
        param.put("phone", UserHelper.getPhone());
        apiService.confirmChangeToAnotherDayPick(param)
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (result.getRet() > 0) {
                            callBack.onSuccess(result, 2);
                        } else {
                            callBack.onFailure(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callBack.onFailure(e.getMessage());
                        callBack.afterRequest();
                    }

                    @Override
                    public void onComplete() {
                        callBack.afterRequest();
                    }
                });
    }

    /**
     * Fetches pickup detail and, unlike the another-day calls, sends no clientId. Success is type
     * 3 with a PickupDetailVo payload.
     */
    public void getDataDetail(OnLoadsNetDataCallBack callBack, String pickUpNo, String taskbillNo) {
        param.clear();
        param.put("cityId", UserHelper.getCityId());
        param.put("pickUpNo", pickUpNo);
        param.put("taskbillNo", taskbillNo);
        param.put("userNo", UserHelper.getUserNo());
        apiService.getPickupDetail(param)
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult<PickupDetailVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<PickupDetailVo> result) {
                        if (result.getRet() > 0) {
                            callBack.onSuccess(result, 3);
                        } else {
                            callBack.onFailure(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callBack.onFailure(e.getMessage());
                        callBack.afterRequest();
                    }

                    @Override
                    public void onComplete() {
                        callBack.afterRequest();
                    }
                });
    }

    /**
     * Requests completion of a pickup with the same four fields as getDataDetail. Success is type
     * 4 with a PickUpPaymentVo payload.
     */
    public void pickUpComplete(OnLoadsNetDataCallBack callBack, String pickUpNo, String taskbillNo) {
        param.clear();
        param.put("cityId", UserHelper.getCityId());
        param.put("pickUpNo", pickUpNo);
        param.put("taskbillNo", taskbillNo);
        param.put("userNo", UserHelper.getUserNo());
        apiService.pickUpComplete(param)
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult<PickUpPaymentVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<PickUpPaymentVo> result) {
                        if (result.getRet() > 0) {
                            callBack.onSuccess(result, 4);
                        } else {
                            callBack.onFailure(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callBack.onFailure(e.getMessage());
                        callBack.afterRequest();
                    }

                    @Override
                    public void onComplete() {
                        callBack.afterRequest();
                    }
                });
    }


    /**
     * Ends a pickup and sends reasonAndCode as the given string. Success is type 5, for which the
     * presenter forwards the whole BaseResult rather than its data.
     */
    public void pickEnd(OnLoadsNetDataCallBack callBack, String pickUpNo, String taskbillNo, String reasonAndCode) {
        param.clear();
        param.put("cityId", UserHelper.getCityId());
        param.put("pickUpNo", pickUpNo);
        param.put("taskbillNo", taskbillNo);
        param.put("userNo", UserHelper.getUserNo());
        param.put("reasonAndCode", reasonAndCode);
        apiService.pickEnd(param)
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (result.getRet() > 0) {
                            callBack.onSuccess(result, 5);
                        } else {
                            callBack.onFailure(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callBack.onFailure(e.getMessage());
                        callBack.afterRequest();
                    }

                    @Override
                    public void onComplete() {
                        callBack.afterRequest();
                    }
                });
    }

    /**
     * Confirms completion and puts money into the map exactly as the string it receives. Success
     * is type 6 with a ConfirmVo payload.
     */
    public void confirmPickUpComplete(OnLoadsNetDataCallBack callBack, String pickUpNo, String taskbillNo, String money) {
        param.clear();
        param.put("cityId", UserHelper.getCityId());
        param.put("pickUpNo", pickUpNo);
        param.put("taskbillNo", taskbillNo);
        param.put("money", money);
        param.put("userNo", UserHelper.getUserNo());
        apiService.confirmPickUpComplete(param)
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult<ConfirmVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResult<ConfirmVo> result) {
                        if (result.getRet() > 0) {
                            callBack.onSuccess(result, 6);
                        } else {
                            callBack.onFailure(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callBack.onFailure(e.getMessage());
                        callBack.afterRequest();
                    }

                    @Override
                    public void onComplete() {
                        callBack.afterRequest();
                    }
                });
    }
}
