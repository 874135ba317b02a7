/*
 * AndroidViewModel base that lets a view model drive its screen without holding a view. Each
 * IViewModelAction method wraps an action code in a BaseModelAction and publishes it on
 * actionLiveData, which the base activities and fragments observe. It also keeps the injected
 * RxLifecycle provider, the latest lifecycle owner and a CompositeDisposable that is emptied when
 * the view model is cleared.
 */
package com.velsatro.driver.ui.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.ui.entity.BaseAddtionTaskResult;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends AndroidViewModel implements IBaseViewModel, IViewModelAction {
    //管理生命周期
    private LifecycleOwner lifecycleOwner;
    public MutableLiveData<BaseAddtionTaskResult> addtionTaskLiveData = new MutableLiveData<>();
    /**
     * Single channel for all actions; as LiveData it redelivers the latest action to an observer
     * that becomes active again.
     */
    private MutableLiveData<BaseModelAction> actionLiveData = new MutableLiveData<>();
    private LifecycleProvider lifecycle;//网络请求框架RxLifecycle的接口，管理网络请求的生命周期
    /**
     * Holds subscriptions added through addDisposable until onCleared.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    public BaseViewModel(Application application) {
        super(application);
    }

    /**
     * 订阅随 ViewModel 销毁一起取消
     */
    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        // clear disposes every held subscription and leaves the container usable.
        mDisposables.clear();
        super.onCleared();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void injectLifecycleProvider(LifecycleProvider lifecycleProvider) {
        this.lifecycle = lifecycleProvider;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycle;
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        // Keeps the owner from the most recent call, so getLifecycleOwner returns null until the
        // first one.
        this.lifecycleOwner = owner;
    }

    /**
     * String keys; their comments name the target class and the bundle that carries passed values.
     */
    public static final class ParameterField {
        public static String CLASS = "CLASS";//跳转的类
        public static String CANONICAL_NAME = "CANONICAL_NAME";
        public static String BUNDLE = "BUNDLE";//主要用来传值
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void startLoading() {
        // Posts a null message, whereas the fragments' no-argument startLoading uses an empty
        // string.
        startLoading(null);
    }


    @Override
    public void startLoading(String message) {
        BaseModelAction action = new BaseModelAction(BaseModelAction.SHOW_LOADING_DIALOG);
        action.setMessage(message);
        // postValue may be called from any thread and delivers later on the main thread; if
        // several posts arrive before delivery only the last reaches observers, e.g. startLoading
        // followed quickly by dismissLoading delivers only the dismiss.
        actionLiveData.postValue(action);
    }

    @Override
    public void dismissLoading() {
        actionLiveData.postValue(new BaseModelAction(BaseModelAction.DISMISS_LOADING_DIALOG));
    }

    @Override
    public void showToast(String message) {
        BaseModelAction action = new BaseModelAction(BaseModelAction.SHOW_TOAST);
        action.setMessage(message);
        actionLiveData.postValue(action);
    }

    @Override
    public void finish() {
        // setValue delivers at once but must be called on the main thread, unlike the postValue
        // used by the loading and toast actions.
        actionLiveData.setValue(new BaseModelAction(BaseModelAction.FINISH));
    }

    @Override
    public void finishWithResultOk() {
        actionLiveData.setValue(new BaseModelAction(BaseModelAction.FINISH_WITH_RESULT_OK));
    }

    @Override
    public void onBackPressed() {
        actionLiveData.setValue(new BaseModelAction(BaseModelAction.BACK_PRESSED));
    }

    @Override
    public void requestCompleted() {
        actionLiveData.setValue(new BaseModelAction(BaseModelAction.REQUEST_COMPLETED));
    }

    @Override
    public void requestError() {
        actionLiveData.setValue(new BaseModelAction(BaseModelAction.REQUEST_ERROR));
    }

    @Override
    public MutableLiveData<BaseModelAction> getActionLiveData() {
        return actionLiveData;
    }
}
