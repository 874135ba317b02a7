/*
 * Runs an Rx request on the IO scheduler and delivers its value or error to an IRequestCallback on
 * the Android main thread.
 */
package com.telbevik.networkmodule.request;

import com.telbevik.networkmodule.IRequestCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RequestDispacher {

    public static <T> void doRequestRx(Observable<T> observable, IRequestCallback<T> callback) {

        // A null observable returns without calling either callback.
        if (observable == null) {
            return;
        }

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (callback != null) {
                        callback.onRequestOk(t);
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onRequestFailure(throwable);
                    }
                });
    }
}
