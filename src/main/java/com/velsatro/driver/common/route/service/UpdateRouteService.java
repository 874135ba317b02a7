/*
 * Route service that, when set is called with "update" as its first argument and a current
 * activity exists, runs the full update check on that activity; both listener callbacks are left
 * empty.
 */
package com.velsatro.driver.common.route.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velsatro.driver.UpdateHelper;
import com.velsatro.driver.common.interf.OnUpdateCompleteListener;
import com.velsatro.driver.common.utils.DriverAppManager;

/**
 * 强制升级路由：接口返回 8001 时由 CheckErrorCodeInterceptor 调用 set("update")，在当前页面检查并提示更新
 */
@Route(path = RouteServiceContants.UPDATE_ROUTER_SERVICE)
public class UpdateRouteService implements RouteService {

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> void set(T... object) {
        Activity activity = DriverAppManager.getAppManager().currentActivity();
        // Other arguments, no arguments or no current activity do nothing; calling equals on the
        // literal also tolerates a null first element.
        if (object.length > 0 && "update".equals(object[0]) && activity != null) {
            UpdateHelper.getInstance().checkAmpUpdate(activity, new OnUpdateCompleteListener() {
                @Override
                public void onGetUpdateInfoCompleted() {
                }

                @Override
                public void onUpdateCompleted(boolean hasUpdate, String updateInfo) {
                }
            });
        }
    }
}
