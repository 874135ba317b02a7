/*
 * Shows short toasts with either an icon and text (showCustom and the success/failed/warning
 * helpers) or plain text placed at top, center or bottom (showToast). Calls from other threads are
 * reposted to the main looper, and empty or null text is ignored. Only one toast from here shows
 * at a time: lastToast weakly remembers the latest, and cancelLast hides it before a new one
 * appears. On API 25 the toast view's context field is swapped by reflection for a
 * SafeToastContext built from the caller's context and the toast.
 */
package com.telbevik.uikit.alert;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.telbevik.uikit.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class MCToastUtil {

    // 主线程toast
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Weak so this static field does not keep a finished toast or its context alive; if the toast
     * has been collected there is nothing to cancel.
     */
    private static WeakReference<Toast> lastToast;

    public static void showSuccess(Context context, @StringRes int res) {
        showCustom(context, R.drawable.mc_sdk_alert_ic_success, res);
    }
    public static void showSuccess(Context context, CharSequence res) {
        showCustom(context, R.drawable.mc_sdk_alert_ic_success, res);
    }

    public static void showFailed(Context context, @StringRes int res) {
        showCustom(context, R.drawable.mc_sdk_alert_ic_failed, res);
    }

    public static void showFailed(Context context, CharSequence res) {
        showCustom(context, R.drawable.mc_sdk_alert_ic_failed, res);
    }

    public static void showWarning(Context context, @StringRes int res) {
        showCustom(context, R.drawable.mc_sdk_alert_ic_warnning, res);
    }

    public static void showWarning(Context context, CharSequence res) {
        showCustom(context, R.drawable.mc_sdk_alert_ic_warnning, res);
    }

    public static void showCustom(final Context context, @DrawableRes final int drawable, @StringRes int res) {
        // The string is resolved on the calling thread, before any repost to the main thread.
        showCustom(context, drawable, context.getString(res));
    }

    public static void showCustom(final Context context, @DrawableRes final int drawable, final CharSequence msg) {
        // Returns before the thread check, so empty text never queues work.
        if (msg == null || msg.length() == 0) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters this same method on the main thread, where the thread check then passes.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCustom(context, drawable, msg);
                }
            });
            return;
        }
        cancelLast();
        View view = LayoutInflater.from(context).inflate(R.layout.mc_sdk_alert_layout_drawable_toast, null);
        ImageView img = view.findViewById(R.id.img);
        img.setImageDrawable(ContextCompat.getDrawable(context, drawable));
        TextView text = view.findViewById(R.id.text);
        text.setText(msg);

        Toast toast = new Toast(context);
        toast.setView(view);

        // Icon toasts always appear centered.
        toast.setGravity(Gravity.CENTER, 0, 0);
        setContextCompat(toast.getView(), new SafeToastContext(context,toast));
        toast.show();
        lastToast = new WeakReference<>(toast);
    }


    public static void showToast(final Context context, @StringRes final int msg) {
        // The default position code 2 centers the toast.
        showToast(context, msg, 2);
    }

    public static void showToast(final Context context, final CharSequence msg) {
        showToast(context, msg, 2);
    }

    public static void showToast(final Context context, @StringRes final int msg, final int gravity) {
        showToast(context, context.getString(msg), gravity);
    }

    public static void showToast(final Context context, final CharSequence msg, final int gravity) {
        if (msg == null || msg.length() == 0) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, msg, gravity);
                }
            });
            return;
        }
        cancelLast();
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(msg);
        int hPadding = Utils.dp2px(context, 20);
        int vPadding = Utils.dp2px(context, 10);
        textView.setPadding(hPadding, vPadding, hPadding, vPadding);
        // Long text is cut to two lines with an ellipsis.
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setBackgroundResource(R.drawable.mc_sdk_alert_bg_toast);
        textView.setTextSize(14);

        Toast toast = new Toast(context);
        toast.setView(textView);

        // Position codes: 1 is top and 3 is bottom, each 70 dp from the edge, and 2 is center. Any
        // other value keeps the Toast's default placement.
        if (gravity == 1) { //顶部显示
            toast.setGravity(Gravity.TOP, 0, Utils.dp2px(context, 70));
        } else if (gravity == 2) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else if (gravity == 3) {
            toast.setGravity(Gravity.BOTTOM, 0, Utils.dp2px(context, 70));
        }
        setContextCompat(toast.getView(), new SafeToastContext(context,toast));
        toast.show();
        lastToast = new WeakReference<>(toast);
    }

    private static void cancelLast() {
        Toast toast = null;
        if (lastToast != null && (toast = lastToast.get()) != null) {
            toast.cancel();
        }
    }

    /**
     * Replaces the private mContext field of View on the toast's view. Any reflection failure is
     * printed and ignored, so the toast still shows.
     */
    private static void setContextCompat(final View view, final Context context) {
        // 仅在 API 25 上通过反射替换 Toast 视图的 Context
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Field mContextField = View.class.getDeclaredField("mContext");
                mContextField.setAccessible(true);
                mContextField.set(view, context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }
}
