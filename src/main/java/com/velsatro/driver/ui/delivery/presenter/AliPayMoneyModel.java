/*
 * Sends the three payment requests for a delivery (status query, offline payment and online
 * payment) through DeliverApiService and reports each outcome to an OnLoadsNetDataCallBack. Each
 * method passes the caller's parameter map to its endpoint and composes the shared RxBaseUtils
 * transformer. It then subscribes an observer that treats ret greater than zero as success and
 * anything else as a failure carrying the server message. Success is tagged with request code 1, 2
 * or 3, so one callback can tell the responses apart. afterRequest runs once per request, from
 * whichever of onComplete or onError ends the stream.
 */
package com.velsatro.driver.ui.delivery.presenter;

import android.content.Context;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.ui.delivery.entity.AliPayOnLineResult;
import com.velsatro.driver.ui.delivery.entity.PayStatusResult;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AliPayMoneyModel {

    /**
     * Created once in the constructor and reused for every request this model makes.
     */
    private DeliverApiService apiService;

    public AliPayMoneyModel(Context context) {
        apiService = RetrofitClient.createService(DeliverApiService.class, "https://gateway.example/");
    }

    /**
     * 主动查询支付状态
     */
    public void queryPayStatus(final OnLoadsNetDataCallBack callBack, Map<String, Object> map) {
        apiService.querypayStatus(map).compose(RxBaseUtils.<BaseResult<PayStatusResult>>schedulersTransformer()).subscribe(new Observer<BaseResult<PayStatusResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<PayStatusResult> result) {
                // ret above zero counts as success; ret 0 or -1, for example, sends the server
                // message to onFailure. Code 1 marks a status-query response.
                if (result.getRet() > 0) {
                    callBack.onSuccess(result, 1);
                } else {
                    callBack.onFailure(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError ends the stream without onComplete, so afterRequest is called here too;
                // otherwise the loading state would stay up after a network or parsing error.
                e.printStackTrace();
                callBack.onFailure(e.getMessage());
                callBack.afterRequest();
            }

            @Override
            public void onComplete() {
                // Runs after onNext on both server success and server failure, so the loading
                // state is cleared either way.
                callBack.afterRequest();
            }
        });
    }

    /**
     * 离线支付
     */
    public void offLinePay(final OnLoadsNetDataCallBack callBack, Map<String, Object> map) {
        apiService.deliverPayOffline(map).compose(RxBaseUtils.<BaseResult>schedulersTransformer()).subscribe(new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult result) {
                if (result.getRet() > 0) {
                    // Code 2 tells the callback this is the offline payment response.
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
     * 在线支付
     */
    public void onLinePay(final OnLoadsNetDataCallBack callBack, Map<String, Object> map) {
        apiService.onLinePay(map).compose(RxBaseUtils.<BaseResult<AliPayOnLineResult>>schedulersTransformer()).subscribe(new Observer<BaseResult<AliPayOnLineResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<AliPayOnLineResult> result) {
                if (result.getRet() > 0) {
                    // Code 3 marks the online payment response, whose data the presenter reads as
                    // AliPayOnLineResult.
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
}
