/*
 * RxJava observer that ties a view model's loading indicator to a stream: it shows loading with
 * the ui_loading_data text on subscribe and hides it on error or completion.
 */
package com.velsatro.driver.plugin.order;

import com.velsatro.driver.ui.base.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderResultObserver<T> implements Observer<T> {

    private BaseViewModel viewModel;

    public OrderResultObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.startLoading(viewModel.getApplication().getResources().getString(R.string.ui_loading_data));
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable t) {
        // The stack trace is printed, then loading is dismissed so the indicator does not stay up
        // after a failure.
        t.printStackTrace();
        viewModel.dismissLoading();
    }

    @Override
    public void onComplete() {
        viewModel.dismissLoading();
    }
}
