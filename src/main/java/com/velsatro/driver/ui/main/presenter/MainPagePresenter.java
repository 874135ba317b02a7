/*
 * Loads the module list through MainPageModel, runs the request on the io scheduler and delivers
 * results on the main thread. Loading, success, failure and error are each forwarded to the view.
 * The view is held through a WeakReference, and every helper checks it first, so callbacks
 * arriving after the view is gone are dropped.
 */
package com.velsatro.driver.ui.main.presenter;

import com.velsatro.driver.ui.main.entity.GetModuleListParam;
import com.velsatro.driver.ui.main.entity.GetModuleListResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class MainPagePresenter implements MainPageContract.Presenter {
    /**
     * A weak reference, so a pending request does not keep the view alive.
     */
    private final WeakReference<MainPageContract.View> view;
    private MainPageModel model;

    public MainPagePresenter(MainPageContract.View view) {
        this.view = new WeakReference<>(view);
        this.model = new MainPageModelImpl();
    }

    @Override
    public void getModuleList(GetModuleListParam param) {
        // The Observable is obtained first, then the indicator is shown, and only the subscribe
        // call starts the request.
        Observable<GetModuleListResult> result = model.getModuleList(param);
        showLoading();
        result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetModuleListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toastError(e);
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onNext(GetModuleListResult moduleListResult) {
                        hideLoading();
                        // ret == 1 goes to onResponseSuccess. Any other value passes the whole
                        // result to onResponseFailure. On success, hideLoading runs both here and
                        // in onComplete.
                        if (moduleListResult.getRet() == 1) {
                            onResponseSuccess(moduleListResult);
                        } else {
                            onResponseFail(moduleListResult);
                        }
                    }
                });
    }

    /**
     * Each helper reads view.get() at call time, so a view collected mid-request simply gets no
     * callback.
     */
    private void showLoading() {
        if (view.get() != null) {
            view.get().onShowLoading();
        }
    }

    private void onResponseFail(GetModuleListResult result) {
        if (view.get() == null) {
            return;
        }
        view.get().onResponseFailure(result);
    }

    private void onResponseSuccess(GetModuleListResult result) {
        if (view.get() == null) {
            return;
        }
        view.get().onResponseSuccess(result);
    }

    private void hideLoading() {
        if (view.get() == null) {
            return;
        }
        view.get().onHideLoading();
    }

    private void toastError(Throwable e) {
        if (view.get() == null) {
            return;
        }
        view.get().onToastError(e);
    }
}
