/*
 * Keeps at most one loading dialog per activity in a weak map. showLoading creates or reuses it
 * and updates its text, and hideLoading removes and dismisses it. init hooks activity destruction
 * so hiding happens on its own; without init, an entry stays until the activity is collected.
 */
package com.telbevik.base.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telbevik.uikit.loading.LoadData_changeView_Dialog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 每个页面一个加载框；页面销毁时一并关闭
 */
public class LoadingUtil {

    /**
     * Weak keys let an activity's entry disappear once the activity is garbage collected.
     */
    private static final Map<Activity, LoadData_changeView_Dialog> DIALOGS = new WeakHashMap<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                hideLoading(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static void showLoading(Activity activity, String msg) {
        // Finishing activities are skipped, since showing a dialog on them can fail.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LoadData_changeView_Dialog dialog = DIALOGS.get(activity);
        if (dialog == null) {
            dialog = new LoadData_changeView_Dialog(activity, true);
            // Not cancelable, so the back key does not close it; only hideLoading or the
            // activity's destruction does.
            dialog.setCancelable(false);
            DIALOGS.put(activity, dialog);
        }
        dialog.setLoadingText(msg);
        // Repeated calls only change the text instead of showing the dialog again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hideLoading(Activity activity) {
        // Removing the entry first means the next showLoading builds a fresh dialog; an activity
        // with no dialog, or null, does nothing.
        LoadData_changeView_Dialog dialog = DIALOGS.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
