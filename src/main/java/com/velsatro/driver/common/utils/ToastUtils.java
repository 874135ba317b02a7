/*
 * Shows toasts through the application context. The plain methods show on the calling thread, the
 * Safe variants post to the main thread when called from elsewhere, and showToastSafe lets the
 * caller choose a thread id and handler. A null context or empty text is ignored.
 */
package com.velsatro.driver.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import com.velsatro.driver.common.App;

/**
 * 吐司工具类, *Safe 方法可在任意线程调用
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void show(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) return;
        // The application context keeps the toast from holding on to an activity.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    private static void showSafe(CharSequence text, int duration) {
        // On the main thread the toast shows at once; from any other thread it is queued on the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(App.INSTANCE, text, duration);
        } else {
            MAIN.post(() -> show(App.INSTANCE, text, duration));
        }
    }

    public static void showShortToast(String msg) {
        show(App.INSTANCE, msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        // The resource id is resolved to a string on the calling thread before the toast is shown.
        showShortToast(App.INSTANCE.getString(resId));
    }

    public static void showLongToast(String msg) {
        show(App.INSTANCE, msg, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        showLongToast(App.INSTANCE.getString(resId));
    }

    public static void showShortToastSafe(String msg) {
        showSafe(msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToastSafe(int resId) {
        showShortToastSafe(App.INSTANCE.getString(resId));
    }

    public static void showLongToastSafe(String msg) {
        showSafe(msg, Toast.LENGTH_LONG);
    }

    public static void showLongToastSafe(int resId) {
        showLongToastSafe(App.INSTANCE.getString(resId));
    }

    /**
     * 在线程 tid 上直接显示, 否则交给 handler
     */
    public static void showToastSafe(Context context, int tid, String msg, Handler handler, int duration) {
        // Compares against the kernel thread id from Process.myTid, so tid must come from that
        // same call on the target thread, not from Thread.getId.
        if (Process.myTid() == tid) {
            show(context, msg, duration);
        } else {
            // handler should belong to the thread that tid identifies; the toast appears when that
            // handler runs the post.
            handler.post(() -> show(context, msg, duration));
        }
    }
}
