/*
 * Embeds the React Native ViewMainMine page in a native fragment. newInstance builds a router
 * bean, passes it and the activity to the fragment, and registers it with AppManagerUtils. The
 * bean's query comes from getParam as JSON holding the page name, a recovery flag and, if a client
 * id is stored, an autoAuth block. loadBundle loads the shared business bundle and merely logs the
 * outcome.
 */
package com.velsatro.driver.newui.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.react.LoadScriptListener;
import com.telbevik.react.bridge.bean.MCRouterBean;
import com.telbevik.react.bridge.utils.AppManagerUtils;
import com.telbevik.react.bridge.utils.GsonUtil;
import com.telbevik.react.bridge.utils.LogUtils;
import com.telbevik.react.bridge.utils.MCViewIdUtils;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.react.ScriptLoadUtil;
import com.velsatro.driver.react.ui.BaseReactFragment;
import com.velsatro.driver.ui.internal.StatusBarUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HomeMineRNFragment extends BaseReactFragment {


    /**
     * 根据activity以及页面路由构造一个ReactFragment
     */
    public static HomeMineRNFragment newInstance(Activity activity) {
        HomeMineRNFragment reactFragment = new HomeMineRNFragment();
        MCRouterBean bean = getRouterBean();
        reactFragment.setMcRouterBean(bean);
        reactFragment.setmActivity(activity);
        AppManagerUtils.getInstance().addSubViews(activity, bean);
        return reactFragment;
    }

    public static MCRouterBean getRouterBean() {
        MCRouterBean bean = new MCRouterBean();
        bean.setComponentName("DRIVER");
        bean.setPath("DRIVER");
        // Passing null for the extra parameters leaves the JSON with only autoAuth when available,
        // page and isRecovery.
        bean.setQuery(getParam("ViewMainMine", null));
        bean.setViewId(MCViewIdUtils.getUuid());
        return bean;
    }

    public static String getParam(String page, HashMap<String, String> otherParamsFromNative) {
        Map<String, Object> root = new HashMap<>();
        root.clear();

        // With no stored client id the autoAuth key is left out, not sent as null.
        if (GlobalHelper.getClientId() != null) {
            Map<String, String> auth = new HashMap<>();
            auth.put("clientId", GlobalHelper.getClientId());
            root.put("autoAuth", auth);
        }

        root.put("page", page);
        root.put("isRecovery", false);

        // Extra entries are put after the fixed keys, so one named page or isRecovery replaces
        // them, and null values are skipped; {"from":"push"} yields "from":"push" next to page.
        if (otherParamsFromNative != null) {
            Iterator it = otherParamsFromNative.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String value = (String) entry.getValue();
                if (value != null) {
                    root.put((String) entry.getKey(), value);
                }
            }
        }
        String json = GsonUtil.toJson(root);
        return json;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    public void loadBundle() {
        LogUtils.i("loadBundle", "start");
        try {
            // The callback only logs the result, so nothing retries or reports failure to the
            // page.
            ScriptLoadUtil.loadScript(MainApp.getInstance(), "business.android.jsbundle", new LoadScriptListener() {
                @Override
                public void onLoadComplete(boolean isSuccess, String script) {
                    LogUtils.i("loadBundle", isSuccess);
                    if (isSuccess) {
                        LogUtils.i("loadBundle", "success");
                    } else {
                        LogUtils.i("loadBundle", "fail");
                    }
                }
            });

        } catch (Exception e) {
            // Exceptions from starting the load are caught, so loadBundle always finishes and logs
            // its end marker.
            Log.e("loadBundle", "load script failed", e);
        }
        LogUtils.i("loadBundle", "结束");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A system-recreated fragment has not gone through newInstance, so the bean is built here
        // before the base call. In that case no activity is set and no AppManagerUtils
        // registration happens.
        if (mcRouterBean == null) {
            mcRouterBean = getRouterBean();
        }
        super.onActivityCreated(savedInstanceState);

    }

}
