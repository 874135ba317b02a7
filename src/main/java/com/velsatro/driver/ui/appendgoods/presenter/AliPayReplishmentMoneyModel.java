/*
 * Sends the replenishment payment requests (status query, offline payment, online payment) and a
 * delivery offline payment through DeliverApiService, and turns each response into calls on an
 * OnLoadsNetDataCallBack. Every method subscribes at once, applies the shared schedulers
 * transformer, treats ret greater than zero as success and reports it with a fixed request type,
 * and otherwise passes the server message to onFailure. After a normal response the stream
 * completes, so the callback sees onSuccess or onFailure and then afterRequest. The model keeps
 * only the API service; the caller owns the callback and the parameter map.
 */
package com.velsatro.driver.ui.appendgoods.presenter;

import android.content.Context;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.ui.delivery.entity.AliPayOnLineResult;
import com.velsatro.driver.ui.delivery.entity.PayStatusResult;
import com.velsatro.driver.ui.delivery.presenter.OnLoadsNetDataCallBack;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AliPayReplishmentMoneyModel {

    /**
     * Retrofit service that all four methods share; it is created once in the constructor.
     */
    private DeliverApiService apiService;

    public AliPayReplishmentMoneyModel(Context mContext) {

        // Relative endpoint paths of DeliverApiService resolve against this fixed gateway base
        // URL.
        apiService = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
    }

    /*
     *   补货金额，查询Replishment支付状态
     * */
    public void queryReplishmentPayStatus(final OnLoadsNetDataCallBack onLoadsNetDataCallBack, Map<String, Object> params) {
        // Request type 1; on success the payload is a PayStatusResult.
        apiService.queryReplishmentpayStatus(params).compose(RxBaseUtils.<BaseResult<PayStatusResult>>schedulersTransformer())
                .subscribe(new Observer<BaseResult<PayStatusResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResult<PayStatusResult> baseResult) {

                        // The server signals success with ret above zero. For example, ret 1 goes
                        // to onSuccess, while ret 0 or a negative value sends the server message
                        // to onFailure.
                        if (baseResult.getRet() > 0) {
                            onLoadsNetDataCallBack.onSuccess(baseResult, 1);
                        } else {
                            onLoadsNetDataCallBack.onFailure(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onComplete after onError, so afterRequest must be
                        // called here as well, or the caller's loading indicator would stay up.
                        e.printStackTrace();
                        onLoadsNetDataCallBack.onFailure(e.getMessage());
                        onLoadsNetDataCallBack.afterRequest();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext for any server response, success or not, so the
                        // loading indicator is hidden in both cases.
                        onLoadsNetDataCallBack.afterRequest();
                    }
                });

    }

    /*
     *   补货金额线下支付
     * */

    public void offReplishmentLinePay(final OnLoadsNetDataCallBack onLoadsNetDataCallBack, Map<String, Object> params) {
        // Request type 2; the raw BaseResult is passed on, since this endpoint's payload type is
        // not declared.
        apiService.offReplishmentLinePay(params).compose(RxBaseUtils.<BaseResult>schedulersTransformer())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {

                        if (baseResult.getRet() > 0) {
                            onLoadsNetDataCallBack.onSuccess(baseResult, 2);
                        } else {
                            onLoadsNetDataCallBack.onFailure(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onLoadsNetDataCallBack.onFailure(e.getMessage());
                        onLoadsNetDataCallBack.afterRequest();
                    }

                    @Override
                    public void onComplete() {
                        onLoadsNetDataCallBack.afterRequest();
                    }
                });

    }



    /**
     * Calls the delivery offline payment endpoint rather than the replenishment one, but reports
     * success with the same request type 2, so a callback cannot tell the two apart by type.
     */
    public void offLinePay(final OnLoadsNetDataCallBack onLoadsNetDataCallBack, Map<String, Object> params) {
        apiService.deliverPayOffline(params).compose(RxBaseUtils.<BaseResult>schedulersTransformer())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {

                        if (baseResult.getRet() > 0) {
                            onLoadsNetDataCallBack.onSuccess(baseResult, 2);
                        } else {
                            onLoadsNetDataCallBack.onFailure(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onLoadsNetDataCallBack.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        onLoadsNetDataCallBack.afterRequest();
                    }
                });

    }


    /*
     *   补货金额在线支付
     * */

    public void onLineReplishmentPay(final OnLoadsNetDataCallBack onLoadsNetDataCallBack, Map<String, Object> params) {
        // Request type 3; the payload is an AliPayOnLineResult, which the presenter casts back out
        // of the BaseResult.
        apiService.onReplishmentLinePay(params).compose(RxBaseUtils.<BaseResult<AliPayOnLineResult>>schedulersTransformer())
                .subscribe(new Observer<BaseResult<AliPayOnLineResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResult<AliPayOnLineResult> baseResult) {

                        if (baseResult.getRet() > 0) {
                            onLoadsNetDataCallBack.onSuccess(baseResult, 3);
                        } else {
                            onLoadsNetDataCallBack.onFailure(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onLoadsNetDataCallBack.onFailure(e.getMessage());
                        onLoadsNetDataCallBack.afterRequest();
                    }

                    @Override
                    public void onComplete() {
                        onLoadsNetDataCallBack.afterRequest();
                    }
                });

    }


}
