/*
 * Observes a request whose result carries an additional-task payload and turns the server's answer
 * into UI actions. Subscribing shows the view model's loading indicator, and error or completion
 * dismisses it. A result with ret 0 and additional-task code 100 opens the additional-task dialog
 * on the current activity, while ret 0 with any other code shows a toast. Ret 1 posts a
 * RefreshWaybillEvent, and any other ret value does nothing.
 */
package com.velsatro.driver.plugin.deliver;

import android.app.Activity;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.router.AddtionTaskNavigator;
import com.velsatro.driver.plugin.deliver.event.RefreshWaybillEvent;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.entity.BaseAddtionTaskResult;
import com.velsatro.driver.ui.event.EventBusUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AddtionResultObserver<T extends BaseAddtionTaskResult> implements Observer<BaseResult<T>> {
    private BaseViewModel viewModel;
    /**
     * Stays null when the one-argument constructor is used.
     */
    private Map<String, Object> addtionParams;

    public AddtionResultObserver(BaseViewModel viewModel){
        this.viewModel = viewModel;
    }

    public AddtionResultObserver(BaseViewModel viewModel, Map<String, Object> addtionParams){
        this.viewModel = viewModel;
        this.addtionParams = addtionParams;
    }

    @Override
    public void onSubscribe(Disposable d) {
        LogUtils.i("dialog--->", "dialog");
        // With a null view model no loading indicator is shown, and error or completion then has
        // nothing to dismiss.
        if (viewModel != null){
            viewModel.startLoading(viewModel.getApplication().getResources().getString(R.string.ui_loading_data));
        }
    }

    @Override
    public void onNext(BaseResult<T> result) {
        LogUtils.i("dialog--->", "onNext");
        if(result != null && 0 == result.getRet()){
            BaseAddtionTaskResult addtionTaskResult = result.getData();

            // A null payload falls to the toast branch, the same as any code other than 100.
            if (addtionTaskResult != null && 100 == addtionTaskResult.getAddtionCode()){
                Activity activity = DriverAppManager.getAppManager().currentActivity();
                AddtionTaskNavigator.showAddtionDialog(viewModel, activity, addtionTaskResult );
            } else {
                ToastUtils.showShortToastSafe("Invalid result code: " + result.getErrorCode() + "\n message = " + result.getMessage());
            }
        } else if (result != null && 1 == result.getRet()) {
            // An exception thrown while posting is printed and swallowed, so it does not escape
            // onNext and turn the stream into an error.
            try{
                EventBusUtils.getEventBus().post(new RefreshWaybillEvent());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.i("dialog--->", "onError");
        if (viewModel != null) {
            viewModel.dismissLoading();
        }
    }

    @Override
    public void onComplete() {
        LogUtils.i("dialog--->", "onComplete");
        if (viewModel != null) {
            viewModel.dismissLoading();
        }
    }
}
