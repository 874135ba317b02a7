/*
 * Transformer meant for compose, so the upstream subscribes on the IO scheduler and its items and
 * terminal events are delivered on the Android main thread.
 */
package com.velsatro.driver.base.rxjava;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * io线程订阅, 主线程回调
 */
public class ScheduleTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
