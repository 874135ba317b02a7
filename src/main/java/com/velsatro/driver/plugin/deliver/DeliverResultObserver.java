/*
 * Ties an RxJava subscription to the view model's loading indicator: it shows the indicator on
 * subscribe and hides it on error or completion. onNext does nothing here, so emitted values are
 * dropped unless a subclass overrides it.
 */
package com.velsatro.driver.plugin.deliver;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.base.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DeliverResultObserver<T> implements Observer<T> {

    private BaseViewModel viewModel;

    public DeliverResultObserver(BaseViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

        LogUtils.i("dialog--->","dialog");
        viewModel.startLoading(viewModel.getApplication().getResources().getString(R.string.ui_loading_data));
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {

        e.printStackTrace();
        LogUtils.i("dialog--->","onError");
        // Only the terminal events hide the indicator. Disposing the subscription early triggers
        // neither of them.
        viewModel.dismissLoading();
    }

    @Override
    public void onComplete() {

        LogUtils.i("dialog--->","onComplete");
        viewModel.dismissLoading();
    }
}
