/*
 * Observer base that leaves onSubscribe and onNext to subclasses, only logs errors under a fixed
 * tag, and does nothing on completion.
 */
package com.velsatro.driver.base.rxjava;

import com.velsatro.driver.common.utils.LogUtils;

import io.reactivex.Observer;

/**
 * 通用订阅者: 子类实现 onSubscribe/onNext, 出错时记录日志
 */
public abstract class McSubscriber<T> implements Observer<T> {

    private static final String TAG = "McSubscriber";

    @Override
    public void onError(Throwable e) {
        LogUtils.e(TAG, String.valueOf(e));
    }

    @Override
    public void onComplete() {
    }
}
