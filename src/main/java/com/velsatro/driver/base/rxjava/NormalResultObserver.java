/*
 * Observer that only passes the view model to the BaseResultObserver constructor; all of its
 * behaviour comes from that parent.
 */
package com.velsatro.driver.base.rxjava;

import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.BaseResultObserver;

/**
 * 带加载框的观察者: 订阅时显示 ViewModel 的加载框, 结束/出错时关闭
 */
public class NormalResultObserver<T> extends BaseResultObserver<T> {

    public NormalResultObserver(BaseViewModel viewModel) {
        super(viewModel);
    }
}
