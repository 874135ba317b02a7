/*
 * Embeds one React Native route inside a fragment. newInstance builds a router bean that uses the
 * module name as both component name and path, and adds a JSON query from getParam and a view id.
 * The bean is registered as a sub-view of the host activity. On attach the fragment starts loading
 * the business bundle, and onCreateView makes a ReactRootView. onActivityCreated then starts the
 * React app with props taken from the bean. Resume, pause and hide or show pass host lifecycle to
 * the instance manager and emit appear or disappear events keyed by view id, while onDestroy emits
 * a destroy event and unmounts.
 */
package com.velsatro.driver.react.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.react.LoadScriptListener;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.telbevik.react.bridge.MCRNBridgeManager;
import com.telbevik.react.bridge.bean.MCRouterBean;
import com.telbevik.react.bridge.inter.IMCOnActivityResult;
import com.telbevik.react.bridge.utils.AppManagerUtils;
import com.telbevik.react.bridge.utils.GsonUtil;
import com.telbevik.react.bridge.utils.MCEventEmitter;
import com.telbevik.react.bridge.utils.MCViewIdUtils;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.react.ScriptLoadUtil;
import com.velsatro.driver.ui.internal.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class BaseReactFragment extends Fragment implements DefaultHardwareBackBtnHandler, IMCOnActivityResult {
    public ReactRootView mReactRootView;
    /**
     * Starts as an empty bean so lifecycle methods have one until newInstance or a restore from
     * saved state replaces it.
     */
    public MCRouterBean mcRouterBean = new MCRouterBean();
    /**
     * Host activity given to newInstance; onCreateView falls back to getActivity() when it is
     * unset, and it is the host passed to onHostPause and onHostResume.
     */
    public Activity mActivity;
    private static final String TAG = BaseReactFragment.class.getSimpleName();

    /**
     * Bundle key for the serialized router bean, written in onSaveInstanceState and read in
     * onActivityCreated and onViewStateRestored.
     */
    public static final String ROUTER_BRAN = "router_bean";
    public static final String IS_RECOVERY = "isRecovery";


    public void setMcRouterBean(MCRouterBean mcRouterBean) {
        this.mcRouterBean = mcRouterBean;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * A null name returns the manager of the currently activated bridge; otherwise the component
     * name is the lookup key for a bridge registered under that name.
     */
    public ReactInstanceManager getReactInstanceManager(String name) {
        if (name == null) {
            return MCRNBridgeManager.getInstance().getActivated().getReactInstanceManager();
        }
        return MCRNBridgeManager.getInstance().get(name).getReactInstanceManager();
    }

    public static BaseReactFragment newInstance(Activity activity, String modelName, String pageName) {
        return newInstance(activity, modelName, pageName, null);
    }

    /**
     * Each fragment made through this overload gets a freshly generated view id, which keys all
     * its appear, disappear and destroy events.
     */
    public static BaseReactFragment newInstance(Activity activity, String modelName, String pageName, HashMap<String, String> params) {
        String viewUUID = MCViewIdUtils.getUuid();
        return newInstance(activity, modelName, pageName, params,viewUUID);
    }

    /**
     * The sub-view is registered with the app-wide manager here, at creation time, before the
     * fragment is attached or shown.
     */
    public static BaseReactFragment newInstance(Activity activity, String modelName, String pageName, HashMap<String, String> params,String viewUUID) {
        BaseReactFragment fragment = new BaseReactFragment();
        MCRouterBean mcRouterBean = new MCRouterBean();
        mcRouterBean.setComponentName(modelName);
        mcRouterBean.setPath(modelName);
        LogUtils.i("getParam", getParam(pageName, params));
        mcRouterBean.setQuery(getParam(pageName, params));
        com.telbevik.react.bridge.utils.LogUtils.e(TAG, "newInstance: ========>放到站信息" + viewUUID);
        mcRouterBean.setViewId(viewUUID);
        fragment.setMcRouterBean(mcRouterBean);
        fragment.setmActivity(activity);
        AppManagerUtils.getInstance().addSubViews(activity, mcRouterBean);
        return fragment;
    }

    /**
     * Like the activity's version, but isRecovery is always false and every param is a string;
     * page "list" with params {type: "2"} gives autoAuth (when a clientId exists), page "list",
     * isRecovery false and type "2".
     */
    public static String getParam(String pageName, HashMap<String, String> pageParams) {
        Map<String, Object> paramsData = new HashMap<>();

        paramsData.clear();
        if (GlobalHelper.getClientId() != null) {
            Map autoAuthData = new HashMap();
            autoAuthData.put("clientId", GlobalHelper.getClientId());
            paramsData.put("autoAuth", autoAuthData);
        }
        paramsData.put("page", pageName);
        paramsData.put("isRecovery", false);
        if (pageParams != null) {
            for (Map.Entry<String, String> entry : pageParams.entrySet()) {
                Object params = entry.getValue();
                if (params != null) {
                    paramsData.put(entry.getKey(), (String) params);
                }
            }
        }
        return GsonUtil.toJson(paramsData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colors the host activity's status bar, so it affects the whole screen, not only this
        // fragment.
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment does not wait on the load callback before onActivityCreated; load results
        // are only logged, and exceptions are swallowed.
        loadBundle();
    }

    public void loadBundle() {
        com.telbevik.react.bridge.utils.LogUtils.i("loadBundle", "start");
        try {
            // Always the business bundle, whatever component name the router bean holds.
            ScriptLoadUtil.loadScript(MainApp.getInstance(), "business.android.jsbundle", new LoadScriptListener() {
                @Override
                public void onLoadComplete(boolean result, String errorMsg) {
                    com.telbevik.react.bridge.utils.LogUtils.i("loadBundle", result);
                    if (result) {
                        com.telbevik.react.bridge.utils.LogUtils.i("loadBundle", "success");
                    } else {
                        com.telbevik.react.bridge.utils.LogUtils.i("loadBundle", "fail");
                    }
                }
            });
        } catch (Exception e) {
        }
        com.telbevik.react.bridge.utils.LogUtils.i("loadBundle", "结束");
    }

    @Override
    public ReactRootView onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mActivity == null) {
            mActivity = getActivity();
        }
        // A new root view is built on each onCreateView call; onDestroy unmounts the app from it.
        mReactRootView = new ReactRootView(mActivity);
        return mReactRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A saved bean replaces the one from newInstance, so the view id and query survive
        // recreation.
        if (savedInstanceState != null) {
            mcRouterBean = (MCRouterBean) savedInstanceState.getSerializable(ROUTER_BRAN);
        }

        // These five strings become the initial props of the JS root component; routesInfo is the
        // string form of the app-wide route list at this moment.
        Bundle bundle = new Bundle();
        bundle.putString("componentName", mcRouterBean.getComponentName());
        bundle.putString("path", mcRouterBean.getPath());
        bundle.putString("query", mcRouterBean.getQuery());
        bundle.putString("viewId", mcRouterBean.getViewId());
        com.telbevik.react.bridge.utils.LogUtils.e(TAG, "onActivityCreated: ======>viewid" + mcRouterBean.getViewId());
        bundle.putString("routesInfo", AppManagerUtils.getInstance().getRoutesInfo().toString());

        // Starts only when a bridge exists for the component name; if the start throws, the error
        // is logged and the root view stays empty.
        if (getReactInstanceManager(mcRouterBean.getComponentName()) != null) {
            if (mcRouterBean.getComponentName() != null) {
                try {
                    mReactRootView.startReactApplication(getReactInstanceManager(mcRouterBean.getComponentName()), mcRouterBean.getComponentName(), bundle);
                } catch (Exception e) {
                    Log.e(TAG, "startReactApplication failed", e);
                }
            }
        }

    }

    @Override
    public void didReceiveDataFromRN(String args) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment does not call onPause or onResume, so the appear and
        // disappear events are emitted here; a missing emitter is only logged.
        if (!hidden) {
            if (MCEventEmitter.getInstance() != null) {
                MCEventEmitter.getInstance().emitComponentDidAppear(mcRouterBean.getViewId(), mcRouterBean.getComponentName());
            } else {
                Log.e("ERROR", "onResume: 没有实例化 MCEventEmitter");
            }
        } else {
            if (MCEventEmitter.getInstance() != null) {
                MCEventEmitter.getInstance().emitComponentDidDisappear(mcRouterBean.getViewId(), mcRouterBean.getComponentName());
            } else {
                Log.e("ERROR", "onPause: 没有实例化 MCEventEmitter");
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mcRouterBean != null) {
            // Unlike the appear and disappear events, the destroy event also carries the route
            // path; the root view is unmounted afterwards.
            MCEventEmitter.getInstance().emitComponentDidDestroy(mcRouterBean.getViewId(), mcRouterBean.getPath(), mcRouterBean.getComponentName());
        }
        mReactRootView.unmountReactApplication();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The instance manager is looked up by component name on every call; host pause comes
        // before the disappear event.
        if (getReactInstanceManager(mcRouterBean.getComponentName()) != null) {
            getReactInstanceManager(mcRouterBean.getComponentName()).onHostPause(mActivity);
        }
        MCEventEmitter.getInstance().emitComponentDidDisappear(mcRouterBean.getViewId(), mcRouterBean.getComponentName());
    }

    @Override
    public void invokeDefaultOnBackPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getReactInstanceManager(mcRouterBean.getComponentName()) != null) {
            // Registers this fragment as the back-button handler for the instance manager.
            getReactInstanceManager(mcRouterBean.getComponentName()).onHostResume(mActivity, this);
        }
        MCEventEmitter.getInstance().emitComponentDidAppear(mcRouterBean.getViewId(), mcRouterBean.getComponentName());
    }



    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the bean after the superclass state, which the next onActivityCreated and
        // onViewStateRestored read back.
        outState.putSerializable(ROUTER_BRAN, mcRouterBean);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs after onActivityCreated has already started the React app, so a bean restored
            // here only affects later lifecycle events.
            mcRouterBean = (MCRouterBean) savedInstanceState.getSerializable(ROUTER_BRAN);
        }


    }

}
