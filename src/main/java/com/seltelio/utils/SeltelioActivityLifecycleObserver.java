/*
 * Tracks foreground and background switches by counting activities that have started and not yet
 * stopped. When onActivityStarted raises the count from 0, it calls the listener's onAppVisible
 * and has SeltelioModel update the config for every account key. This is skipped on the first
 * start while isStartUp is true. onActivityStopped lowers the count, and the other callbacks only
 * log.
 */
package com.seltelio.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.seltelio.base.SeltelioBase;
import com.seltelio.callback.SeltelioLifecycleListener;
import com.seltelio.model.SeltelioModel;
import com.telbevik.logkit.MCLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeltelioActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * A value of 0 means no activity is currently between onActivityStarted and onActivityStopped.
     */
    private int count = 0;
    private SeltelioLifecycleListener listener;
    private boolean isStartUp;

    public SeltelioActivityLifecycleObserver(boolean isStartUp) {
        this.isStartUp = isStartUp;
    }

    public void registerLifecycleListenerSeltelio(SeltelioLifecycleListener listener) {
        this.listener = listener;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        MCLog.Companion.i("Monitor：onActivityCreated ");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        MCLog.Companion.i("Monitor：onActivityStarted ");
        if (count == 0) {
            // With isStartUp true, the first rise from 0 counts as launch rather than a return
            // from the background, so neither the listener nor updateConfig fires.
            if (!isStartUp) {
                MCLog.Companion.i("Monitor：onActivityStarted 切换到前台!");
                if (listener != null) {
                    listener.onAppVisible();
                }
                updateConfig();
            }
        }
        count++;
        // Cleared on every start. For example, when the observer is built with true, the first
        // start (0 to 1) stays silent, the last stop brings the count back to 0, and the next
        // start notifies.
        isStartUp = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MCLog.Companion.i("Monitor：onActivityResumed ");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MCLog.Companion.i("Monitor：onActivityPaused ");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        MCLog.Companion.i("Monitor：onActivityStopped ");
        count--;
        if (count == 0) {
            MCLog.Companion.i("Monitor：onActivityStopped 切换到后台");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        MCLog.Companion.i("Monitor：onActivitySaveInstanceState ");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        MCLog.Companion.i("Monitor：onActivityDestroyed ");
    }


    private void updateConfig() {
        List<String> accoutId = new ArrayList<>();
        // Only the map's keys are used, and each key leads to one updateConfig call. A null or
        // empty map leads to no calls.
        HashMap<String, HashMap<String, Object>> configMap = SeltelioBase.getConfigMap();
        if (configMap != null) {
            for (Map.Entry<String, HashMap<String, Object>> entry : configMap.entrySet()) {
                String key = entry.getKey();
                accoutId.add(key);
            }

        }
        if (accoutId.size() > 0) {
            for (String acc : accoutId) {
                SeltelioModel.getInstance().updateConfig(acc);//更新配置
            }
        }
    }

}
