/*
 * Wraps gateway Observables so the request subscribes on the io scheduler and any error is
 * replaced by a BaseResponse with ret -1. Subscribers then handle every outcome in onNext. `on`
 * supplies a user-facing network message, while onErrorResolve leaves error null.
 */
package com.telbevik.loginlibrary.network;

import com.telbevik.loginlibrary.utils.MCLogUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求线程与异常处理：异常转为 ret 为 -1 的返回，订阅者总能收到结果
 */
public class NetworkObserver {

    /**
     * 异常时带上提示语
     */
    public static <T> Observable<BaseResponse<T>> on(Observable<BaseResponse<T>> observable) {
        return resolve(observable, "网络异常，请稍后重试");
    }

    /**
     * 异常时静默
     */
    public static <T> Observable<BaseResponse<T>> onErrorResolve(Observable<BaseResponse<T>> observable) {
        return resolve(observable, null);
    }

    /**
     * onErrorReturn emits the replacement value and completes, so the throwable is only logged. No
     * observeOn is applied, so results stay on the io thread unless the caller switches threads.
     */
    private static <T> Observable<BaseResponse<T>> resolve(Observable<BaseResponse<T>> observable, String error) {
        return observable
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> {
                    MCLogUtils.e("NetworkObserver", "请求异常：" + throwable);
                    return BaseResponse.failed(error);
                });
    }
}
