/*
 * Base activity that wires a view model to the screen without data binding. onCreate sets the
 * layout, takes the view model from createViewModel or builds one from the class's first type
 * argument, registers it as a lifecycle observer and injects this activity as its RxLifecycle
 * provider. It then subscribes to the action LiveData and calls initView, initData and
 * initViewObservable. Each lifecycle callback forwards the matching event to the activity's
 * LifecycleRegistry after its super call, and onDestroy detaches and drops the view model.
 */
package com.velsatro.driver.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <p>描述：Activity基类,
 * 1. 通过泛型绑定ViewModel.
 * 2. 监听 ViewModel的 Action.
 * <p>
 */
public abstract class BaseNormalActivity<VM extends BaseViewModel> extends AbstractBaseActivity {


    /**
     * Assigned in initViewDataBinding during onCreate and set to null in onDestroy.
     */
    protected VM viewModel;

    /**
     * Returns null by default, which makes initViewDataBinding create the view model by
     * reflection.
     */
    public VM createViewModel() {
        return null;
    }

    /**
     * ON_CREATE is passed to the registry only after all init hooks have run, and the view model
     * observer added in initViewDataBinding receives it then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: the callback registration and the init hooks below all use viewModel.
        initViewDataBinding(savedInstanceState);
        registerActionLiveDataCallBack();
        initView(savedInstanceState);
        initData();
        initViewObservable();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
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
        super.onDestroy();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Runs after ON_DESTROY has been dispatched, so the view model still receives that event
        // before it is detached.
        getLifecycle().removeObserver(viewModel);
        viewModel = null;
    }

    /**
     * 控制变量和ViewModel生命周期的同步,借助于LifecycleObservable 来处理
     */
    private void initViewDataBinding(Bundle savedInstanceState) {
        // getLayoutId comes from the parent class; the layout is set here so that views can be
        // found in initView.
        setContentView(getLayoutId());
        viewModel = createViewModel();

        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // VM is the only type argument, e.g. FooActivity extends
                // BaseNormalActivity<FooViewModel> gives FooViewModel; for a subclass of
                // BaseTabsActivity<BarViewModel> the direct superclass is BaseTabsActivity, so
                // BarViewModel is used.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // Activity-scoped, so the same instance is returned for this activity across
            // configuration changes.
            viewModel = (VM) createViewModel(this, modelClass);
        }

        //关联ViewModel的生命周期和所在Activity的生命周期
        getLifecycle().addObserver(viewModel);
        //注入RxLifecycle生命周期
        viewModel.injectLifecycleProvider(this);
    }

    private void registerActionLiveDataCallBack() {
        // Observed with the activity as owner; viewModel is not null-checked because
        // initViewDataBinding always assigns it first.
        viewModel.getActionLiveData().observe(this, new Observer<BaseModelAction>() {
            @Override
            public void onChanged(@Nullable BaseModelAction action) {
                if (action != null) {
                    // All eight codes are handled here, including those that finish the activity
                    // or trigger back navigation.
                    switch (action.getAction()) {
                        case BaseModelAction.SHOW_LOADING_DIALOG: {
                            startLoading(action.getMessage());
                            break;
                        }
                        case BaseModelAction.DISMISS_LOADING_DIALOG: {
                            dismissLoading();
                            break;
                        }
                        case BaseModelAction.SHOW_TOAST: {
                            showToast(action.getMessage());
                            break;
                        }
                        case BaseModelAction.FINISH: {
                            finish();
                            break;
                        }
                        case BaseModelAction.FINISH_WITH_RESULT_OK: {
                            // RESULT_OK is set before finish so the calling activity receives it.
                            setResult(RESULT_OK);
                            finish();
                            break;
                        }
                        case BaseModelAction.BACK_PRESSED: {
                            onBackPressed();
                            break;
                        }
                        case BaseModelAction.REQUEST_COMPLETED: {
                            requestCompleteAction();
                            break;
                        }
                        case BaseModelAction.REQUEST_ERROR: {
                            requestErrorAction();
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 创建ViewModel实例
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        // Looks up or creates the instance in the given activity's ViewModelStore.
        return ViewModelProviders.of(activity).get(cls);
    }
}
