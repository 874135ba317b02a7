/*
 * Generic activity that ties a data-binding layout to a ViewModel and passes ViewModel requests
 * back to the screen. In onCreate it inflates the binding, resolves the ViewModel (from the
 * override hook, then from the second type argument, then the base class), registers it as a
 * lifecycle observer and gives it the RxLifecycle provider. It then observes the ViewModel's
 * action LiveData, so loading dialogs, toasts, finishing and back navigation can be driven from
 * the ViewModel. Only after this do the subclass hooks initView, initData and initViewObservable
 * run, in that order. Each lifecycle callback also sends the matching event to the
 * LifecycleRegistry, and onDestroy detaches the ViewModel and unbinds the layout.
 */
package com.velsatro.driver.ui.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * V is the generated binding class for the layout; VM is the ViewModel class resolved from the
 * second type argument.
 */
public abstract class BaseActivity<V extends ViewDataBinding,VM extends BaseViewModel> extends AbstractBaseActivity{

    protected V binding;

    /**
     * Public and set to null in onDestroy, so it must not be used after the activity is destroyed.
     */
    public VM viewModel;

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: binding and viewModel must exist before the action observer is
        // registered, and before the subclass hooks that read them.
        super.onCreate(savedInstanceState);
        initViewDataBinding(savedInstanceState);
        registerActionLiveDataCallBack();
        initView(savedInstanceState);
        initData();
        initViewObservable();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    protected void onDestroy() {
        // The observer is removed before the field is set to null, because removeObserver needs
        // the instance.
        super.onDestroy();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        //解除ViewModel生命周期感应
        getLifecycle().removeObserver(viewModel);
        viewModel = null;
        if (binding != null) {
            // Unbinding releases the binding's references to views and variables.
            binding.unbind();
        }
    }

    /**
     * 初始化根布局
     */
    private void initViewDataBinding(Bundle savedInstanceState) {
        // Inflates getLayoutId and sets it as the content view, so subclasses must not call
        // setContentView themselves.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // A subclass may return its own instance here; null falls through to reflection.
        viewModel = createViewModel();

        if (viewModel == null){
            // Reads the type arguments of the direct superclass. For class X extends
            // BaseActivity<XBinding, XViewModel>, index 1 is XViewModel. If that superclass is not
            // parameterized, BaseViewModel is used instead.
            Type modelType = getClass().getGenericSuperclass();
            if(modelType instanceof ParameterizedType){
                viewModel = createViewModel(this, (Class<VM>)((ParameterizedType) modelType).getActualTypeArguments()[1]);
            }else{
                viewModel = createViewModel(this, (Class<VM>) BaseViewModel.class);
            }
        }
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
        //注入RxLifecycle生命周期
        viewModel.injectLifecycleProvider(this);
    }

    /**
     *  注册liveData的回调
     */
    private void registerActionLiveDataCallBack() {
        // Bound to this activity's lifecycle, so actions reach the screen only while it is at
        // least started.
        viewModel.getActionLiveData().observe(this, new Observer<BaseModelAction>() {
            @Override
            public void onChanged(@Nullable BaseModelAction action) {
                if (action != null){
                    // Action codes without a case here are ignored.
                    switch (action.getAction()){
                        case BaseModelAction.SHOW_LOADING_DIALOG: // 开始加载
                            startLoading(action.getMessage());
                            break;
                        case BaseModelAction.DISMISS_LOADING_DIALOG: // 结束加载
                            dismissLoading();
                            break;
                        case BaseModelAction.SHOW_TOAST: // 提示
                            showToast(action.getMessage());
                            break;
                        case BaseModelAction.FINISH: // 关闭页面
                            finish();
                            break;
                        case BaseModelAction.FINISH_WITH_RESULT_OK: // 返回成功结果并关闭页面
                            // RESULT_OK is set before finish so the calling screen receives it.
                            setResult(RESULT_OK);
                            finish();
                            break;
                        case BaseModelAction.BACK_PRESSED: // 返回
                            onBackPressed();
                            break;
                        case BaseModelAction.REQUEST_COMPLETED: // 请求完成
                            requestCompleteAction();
                            break;
                        case BaseModelAction.REQUEST_ERROR: // 请求出错
                            requestErrorAction();
                            break;
                    }
                }
            }
        });
    }

    /**
     *  创建ViewModel
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls){
        // The provider is scoped to the activity, so the same class gives back the same instance
        // across configuration changes.
        return ViewModelProviders.of(activity).get(cls);
    }

    /**
     * Default returns null so that initViewDataBinding falls back to reflection.
     */
    public VM createViewModel() {
        return null;
    }

    // 设置内容根布局是否适配系统窗口
    public void setFitsSystemWindows(boolean fitsSystemWindows) {
        // Takes the first child of the content frame, which is the layout's root view.
        ViewGroup parentView = ((ViewGroup) findViewById(android.R.id.content));
        View firstChild = parentView.getChildAt(0);
        if (firstChild != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            firstChild.setFitsSystemWindows(fitsSystemWindows);
        }
    }
}
