/*
 * RxJava observer base whose subscribe, error and completion callbacks are empty; onNext only
 * inspects values that are a BaseResponse, comparing their ret field with NETWORK_RESULT_FAILED.
 */
package com.velsatro.driver.react.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseObserver<T> implements Observer<T> {

    /**
     * ret value that marks a failed request.
     */
    public static final int NETWORK_RESULT_FAILED = 0;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T detail) {
        if (detail instanceof BaseResponse){
            BaseResponse response = (BaseResponse)detail;
            if (response.ret == NETWORK_RESULT_FAILED){
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
