/*
 * Ties an Rx stream to a BaseViewModel's loading indicator: subscribing shows a loading message
 * from the string resources, and either completion or an error hides it again.
 */
package com.velsatro.driver.ui.retrofit;

import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.base.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseResultObserver<T> implements Observer<T> {
    private BaseViewModel viewModel;

    public BaseResultObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.startLoading(viewModel.getApplication().getResources().getString(R.string.ui_common_load_data));
    }

    @Override
    public void onNext(T o) {

    }

    @Override
    public void onError(Throwable e) {
        // An error ends the stream without onComplete, so the indicator must be dismissed here
        // too.
        e.printStackTrace();
        viewModel.dismissLoading();
    }

    @Override
    public void onComplete() {
        viewModel.dismissLoading();
    }
}
