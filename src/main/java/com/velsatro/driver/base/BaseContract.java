/*
 * Declares the MVP contracts: views show and hide loading and receive success, failure and error
 * results; presenters are started and destroyed.
 */
package com.velsatro.driver.base;

import com.velsatro.driver.network.entity.BaseResult;

public interface BaseContract {
    interface View<T>{
        void onShowLoading();
        void onHideLoading();
        void onResponseSuccess(BaseResult<T> errorData);
        void onResponseFailure(BaseResult<T> errorData);
        void onToastError(Throwable e);
    }

    interface Presenter{
        void start();
        void destroy();
    }
}
