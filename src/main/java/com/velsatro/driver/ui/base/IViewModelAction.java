/*
 * Contract for the actions a view model can ask its screen to perform; implementations publish
 * them as BaseModelAction values on the LiveData returned by getActionLiveData.
 */
package com.velsatro.driver.ui.base;

import androidx.lifecycle.MutableLiveData;

/**
 * <p>描述：ViewModel的统一发送Action的接口</p>
 *
 */
public interface IViewModelAction {
    void startLoading();
    void startLoading(String message);
    void dismissLoading();
    void showToast(String message);
    void finish();
    void finishWithResultOk();
    void onBackPressed();
    void requestCompleted();//服务请求完成
    void requestError();//请求异常
    /**
     * @return ViewModel中发送live Data 通知给View层，实现了一对一的响应，不适用于一对多的场景
     * 可以考虑如果是一对多的场景，使用event bus
     */
    MutableLiveData<BaseModelAction> getActionLiveData();
}
