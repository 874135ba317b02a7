/*
 * Installs a process-wide handler for uncaught exceptions. It turns a crash into a launch of
 * DefaultErrorActivity carrying the stack trace, the launcher activity class and a show-details
 * flag as extras, then kills the process. The static getters read those extras back in the error
 * screen, so the keys must match on both sides. A crash while the error screen is in front goes to
 * the handler installed before.
 */
package com.velsatro.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.ui.legacy.activity.DefaultErrorActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 崩溃页: 未捕获异常时打开 DefaultErrorActivity 并结束进程
 */
public class CustomActivityOnCrash {

    private static final String EXTRA_STACK_TRACE = "extra_stack_trace";
    private static final String EXTRA_RESTART_ACTIVITY_CLASS = "extra_restart_activity_class";
    private static final String EXTRA_SHOW_ERROR_DETAILS = "extra_show_error_details";

    public static void install(Context context) {
        // The application context is kept because the handler outlives any activity and starts the
        // error screen from outside one.
        final Context app = context.getApplicationContext();
        // The previous handler is captured before it is replaced, since it is the only fallback
        // for crashes inside the error screen.
        final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (DriverAppManager.getAppManager().currentActivity() instanceof DefaultErrorActivity) {
                // 错误页自身崩溃, 交给系统处理
                if (oldHandler != null) oldHandler.uncaughtException(thread, throwable);
                return;
            }
            StringWriter sw = new StringWriter();
            // Writes the full trace, including causes, into a string so it can travel as an intent
            // extra.
            throwable.printStackTrace(new PrintWriter(sw));
            Intent intent = new Intent(app, DefaultErrorActivity.class);
            intent.putExtra(EXTRA_STACK_TRACE, sw.toString());
            // Null when the package has no launch intent or the class cannot be loaded; the extra
            // then holds null.
            intent.putExtra(EXTRA_RESTART_ACTIVITY_CLASS, getLauncherActivity(app));
            intent.putExtra(EXTRA_SHOW_ERROR_DETAILS, true);
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK drops the crashed activity stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(intent);
            // Ends the process right after the start request, so the crashed app code does not
            // keep running.
            Process.killProcess(Process.myPid());
        });
    }

    private static Class<? extends Activity> getLauncherActivity(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null || intent.getComponent() == null) return null;
        try {
            // Loads the launcher component's class by name so it can be sent as a Serializable
            // extra.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> getRestartActivityClassFromIntent(Intent intent) {
        return (Class<? extends Activity>) intent.getSerializableExtra(EXTRA_RESTART_ACTIVITY_CLASS);
    }

    public static boolean isShowErrorDetailsFromIntent(Intent intent) {
        // Defaults to true, the same value install always puts, so details show even when the
        // extra is absent.
        return intent.getBooleanExtra(EXTRA_SHOW_ERROR_DETAILS, true);
    }

    public static String getAllErrorDetailsFromIntent(Context context, Intent intent) {
        // The version and device fields are read when the report is built, then the stored trace
        // is appended.
        return "版本: " + AppUtils.getAppInfo(context).getVersionName() + "\n"
                + "设备: " + Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")\n\n"
                + "错误信息:\n" + intent.getStringExtra(EXTRA_STACK_TRACE);
    }
}
