/*
 * Subscribes a Retrofit Observable on the schedulers from SchedulerProvider and passes its single
 * outcome, either the emitted value or the error, to an IRequestCallback.
 */
package com.telbevik.devicesecurity.net;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class DeviceRequestDispacher {

    /**
     * A null observable returns without ever calling the callback. A null callback still starts
     * the request but drops its result. The Disposable from subscribe is not kept, so callers get
     * no handle to cancel the request.
     */
    public static <T> void doRequestRx(Observable<T> observable, IRequestCallback callback) {

        if (observable == null) {
            return;
        }

        observable
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<T>() {
                   @Override
                   public void accept(T t) throws Exception {
                       if (callback != null) {
                           callback.onRequestOk(t);
                       }
                   }
               }, new Consumer<Throwable>() {
                   @Override
                   public void accept(Throwable throwable) throws Exception {
                       if (callback != null) {
                           callback.onRequestFailure(throwable);
                       }
                   }
               }
                );
    }
}
