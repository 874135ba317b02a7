/*
 * An Rx observer that shows the view model's loading indicator when a subscription starts and
 * hides it when the stream errors or completes. onNext ignores items, so results are handled only
 * where a subclass overrides it.
 */
package com.velsatro.driver.plugin.mine;

import com.velsatro.driver.ui.base.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.velsatro.driver.plugin.mine.R;

public class MineResultObserver<T> implements Observer<T> {
    private BaseViewModel viewModel;

    /**
     * The view model must be non-null, because every callback except onNext dereferences it.
     */
    public MineResultObserver(BaseViewModel viewModel) {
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
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.dismissLoading();

    }

    @Override
    public void onComplete() {
        viewModel.dismissLoading();

    }

}
