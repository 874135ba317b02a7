/*
 * Base class for data-bound fragments built on RxFragment, following the same setup as the dialog
 * variant. onCreateView inflates the layout, obtains the view model from initViewModel or
 * reflectively from the second type argument, binds it to the layout variable, registers it for
 * lifecycle events and injects this fragment as its RxLifecycle provider. onViewCreated subscribes
 * to the view model's actions using the view lifecycle as owner and then runs initViews, initData
 * and initViewObservable in order. A lazily created ProgressDialog serves loading actions and is
 * dismissed in onDestroy.
 */
package com.velsatro.driver.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * <p>描述：Fragment 基类
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {
    /**
     * Inflated in onCreateView and unbound in onDestroy.
     */
    protected V binding;
    protected VM viewModel;
    /**
     * Layout variable id from initVariableId, kept so refreshLayout can rebind.
     */
    private int viewModelId;
    /**
     * Runtime subclass name, set in onCreate and used as the log prefix.
     */
    private String sourceClass;


    /**
     * Built on the first startLoading and reused afterwards.
     */
    private ProgressDialog loadingDialog;

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    public VM initViewModel() {
        //父类的时候 返回null
        return null;
    }

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化界面观察者的监听
     */
    public abstract void initViewObservable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set at the start of onCreate, which precedes every other logged callback.
        sourceClass = this.getClass().getSimpleName();
        LoggerUtils.writeLogI("EVENT_FRAGMENT", sourceClass + "---->onCreate---->");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy here, unlike the dialog variant; it only touches the dialog,
        // not the fragment state.
        dismissLoading();
        // Detaches the view model from this fragment's lifecycle before the reference is dropped.
        getLifecycle().removeObserver(viewModel);
        // Null viewModel makes refreshLayout and registerActionLiveDataCallBack skip their work
        // from now on.
        viewModel = null;
        //解除绑定
        binding.unbind();
        LoggerUtils.writeLogI("EVENT_FRAGMENT", sourceClass + "---->onDestroy---->");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LoggerUtils.writeLogI("EVENT_FRAGMENT", sourceClass + "---->onCreateView---->");
        // The returned layout id is inflated without attaching, since the fragment framework adds
        // the root view to the container.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        viewModelId = initVariableId();
        viewModel = initViewModel();
        // Reflection is the fallback when initViewModel returns null.
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // The second type argument is VM, e.g. FooFragment extends
                // BaseFragment<FooBinding, FooViewModel> resolves to FooViewModel; only the
                // runtime class's direct superclass is read.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // The view model is scoped to this fragment, so re-creating the view returns the same
            // instance while the fragment's ViewModelStore is kept.
            viewModel = (VM) createViewModel(this, modelClass);
        }
        // Puts the view model into the layout under the variable id from initVariableId.
        binding.setVariable(viewModelId, viewModel);
        getLifecycle().addObserver(viewModel);
        // Gives the view model this fragment as its RxLifecycle provider.
        viewModel.injectLifecycleProvider(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoggerUtils.writeLogI("EVENT_FRAGMENT", sourceClass + "---->onDestroyView---->");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoggerUtils.writeLogI("EVENT_FRAGMENT", sourceClass + "---->onViewCreated---->");
        // Subscribes before the init hooks so actions they emit are kept by LiveData and delivered
        // once the view is started.
        registerActionLiveDataCallBack();
        initViews();
        initData();
        initViewObservable();
    }

    /**
     * 处理ViewModel事件封装后的回调
     */
    private void registerActionLiveDataCallBack() {
        if (viewModel != null) {
            // Owned by the view lifecycle, so the observer is removed in onDestroyView and a fresh
            // one is added when the view is created again.
            viewModel.getActionLiveData().observe(getViewLifecycleOwner(), new Observer<BaseModelAction>() {
                @Override
                public void onChanged(@Nullable BaseModelAction action) {
                    if (action != null) {
                        // FINISH, FINISH_WITH_RESULT_OK and BACK_PRESSED have no case here and are
                        // ignored by fragments.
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
    }

    /**
     * Empty hook called for REQUEST_ERROR; override to handle a failed request.
     */
    protected void requestErrorAction() {

    }

    /**
     * Empty hook called for REQUEST_COMPLETED.
     */
    protected void requestCompleteAction() {

    }


    protected void startLoading() {
        // Shows the dialog with an empty message string.
        startLoading("");
    }

    /**
     * 显示对话框
     */
    protected void startLoading(String message) {
        // Reuses one dialog, so repeated loading actions only change its message; back cancels it,
        // an outside touch does not.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /**
     * 隐藏对话框
     */
    protected void dismissLoading() {
        // No effect when the dialog does not exist or is not showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showToast(String message) {
        ToastUtils.showShortToastSafe(message);
    }

    /**
     * 刷新布局
     */
    public void refreshLayout() {
        // Sets the current view model on the binding again, and only while one is held.
        if (viewModel != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }

    /**
     * 创建ViewModel实例
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        // Returns an instance scoped to the given fragment.
        return ViewModelProviders.of(fragment).get(cls);
    }

    /**
     * Returns an instance scoped to the activity, shared with other fragments of it that ask for
     * the same class.
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity fragment, Class<T> cls) {
        return ViewModelProviders.of(fragment).get(cls);
    }

    public Map<String, Object> getMcPagePrams() {
        // Delegates to McAnalysisEventUtils to build this fragment's page parameters.
        return McAnalysisEventUtils.getPageParams(this);
    }
}
