/*
 * Shared RxJava transformer that runs upstream work on the io scheduler and delivers results on
 * the Android main thread.
 */
package com.telbevik.devicesecurity.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider {

    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    /**
     * io 线程请求，主线程回调
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // Apply with compose(); each call returns a new transformer lambda.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
