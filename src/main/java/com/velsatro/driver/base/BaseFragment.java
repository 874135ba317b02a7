/*
 * Base fragment for the app's screens. onAttach records the calling thread, a Handler, an
 * inflater, the host activity and a fresh CompositeDisposable; onDestroy disposes that and
 * dismisses the loading dialog. Toasts are throttled by a static text-and-time pair shared by
 * every fragment, and showLoading and hideLoading post to the handler and reuse one ProgressDialog
 * bound to the host activity. Also provides dp/px conversion, result checking with a toast on
 * failure, a Wi-Fi check and ViewModel lookup scoped to an activity or a fragment.
 */
package com.velsatro.driver.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.legacy.presenter.base.IBaseMainView;
import com.velsatro.driver.ui.logger.util.LoggerUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 基本Fragment,供其它Fragment继承使用</br>
 */
public class BaseFragment extends Fragment implements IBaseMainView {
    private static final long TOAST_INTERNAL = 2000;
    /**
     * Static, so the two-second duplicate filter applies across all fragment instances: two
     * fragments showing the same text within 2000 ms yield one toast.
     */
    private static long lastToastTime;
    private static String lastToastText;

    private static Dialog mProgressDialog;

    private int tid;
    private Handler handler;
    private LayoutInflater inflater;
    private ProgressDialog loadingViewDialog;
    private String sourceClass;
    protected Activity mActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        sourceClass = getClass().getSimpleName();
        LoggerUtils.writeLogI("EVENT_FRAGMENT", sourceClass + "---->onAttach---->");
        handler = new Handler();
        // Thread id compared in showToastSafe to decide between showing directly and posting to
        // the handler.
        tid = android.os.Process.myTid();
        inflater = LayoutInflater.from(context);
        mActivity = (Activity) context;
        // A new CompositeDisposable is created on each attach; onDestroy disposes it before the
        // fragment is destroyed.
        mSubscription = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.e("which",getClass().getSimpleName());
        LoggerUtils.writeLogI("EVENT_FRAGMENT", sourceClass + "---->onCreateView---->");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Disposal and dialog dismissal happen before super.onDestroy, while the dialog field
        // still refers to the shown dialog.
        mSubscription.dispose();
        if (loadingViewDialog != null) {
            loadingViewDialog.dismiss();
            loadingViewDialog = null;
        }
        super.onDestroy();
        LoggerUtils.writeLogI("EVENT_FRAGMENT", sourceClass + "---->onDestroy---->");
    }

    public void showToastSafe(final String text) {
        if (text == null) {
            return;
        }
        if (System.currentTimeMillis() - lastToastTime < TOAST_INTERNAL
                && text.equals(lastToastText)) {
            return;
        }
        // A detached fragment has no activity; the method returns without recording the text, so a
        // later call is not throttled by it.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (tid == android.os.Process.myTid()) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
        lastToastTime = System.currentTimeMillis();
        lastToastText = text;
    }

    public void showToastSafe(int resid) {
        showToastSafe(this.getString(resid));
    }

    public View inflate(int layout) {
        return inflater.inflate(layout, null);
    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: at density 2.75, 10 dp gives 27.5 +
        // 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 100 px at density 2.75 gives 36.36 + 0.5 = 36.86, truncated to
        // 36 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * Runs on the handler; if the fragment has no activity by then nothing is shown. The single
     * dialog is created with the host activity and reused for later messages.
     */
    protected void showLoading(final String tip) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                if (isValidContext(activity)) {
                    if (loadingViewDialog == null) {
                        loadingViewDialog = new ProgressDialog(activity);
                        loadingViewDialog.setCanceledOnTouchOutside(false);
                    }
                    loadingViewDialog.setMessage(tip);
                    loadingViewDialog.show();
                }
            }
        });

    }

    public void hideLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // isAdded is checked first so getActivity is non-null when passed to
                // isValidContext.
                if (isAdded()) {
                    if (isValidContext(getActivity())) {
                        if (loadingViewDialog != null && loadingViewDialog.isShowing()) {
                            loadingViewDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    protected boolean isValidContext(Activity activity) {
        final boolean isContextInvalid = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? activity.isDestroyed() || activity.isFinishing() : activity.isFinishing();
        return !isContextInvalid;
    }

    /**
     * Ret 1 is success. Ret 0 or -1 toasts the server message after the prefix; a null result or
     * any other ret toasts a fixed no-data text. Both failure paths return false.
     */
    protected boolean checkResult(BaseResult result) {
        if (result != null && (result.getRet() == 1)) {
            return true;
        }
        if (result != null && ((result.getRet() == 0) || (result.getRet() == -1))) {
            showToastSafe("温馨提示:" + result.getMessage());
        } else {
            showToastSafe("温馨提示:没有数据");
        }
        return false;
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager conManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();

        // True only when there is an active network and its type is Wi-Fi; no active network gives
        // false.
        return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }


    public CompositeDisposable mSubscription;

    @Override
    public void updateUI(Object obj, int type) {

    }

    @Override
    public void showMainLoading(String tip) {
        showLoading(tip);
    }

    @Override
    public void hideMainLoading() {
        hideLoading();
    }

    @Override
    public void showMainToastSafe(String msg) {
        showToastSafe(msg);
    }

    public static <T extends AndroidViewModel> T obtainViewModel(FragmentActivity fragmentActivity, Class<T> cls) {
        // Scoped to the activity, so all fragments of that activity share the instance.
        return ViewModelProviders.of(fragmentActivity).get(cls);
    }


    /**
     * 获取ViewModel，用于主fragment与子fragment通信，获取当前host页面的viewmodel
     *
     */
    public static <T extends AndroidViewModel> T obtainViewModel(Fragment fragment, Class<T> cls) {
        // Scoped to the given fragment, so a child fragment passing its parent gets the same
        // instance as the parent itself.
        return ViewModelProviders.of(fragment).get(cls);

    }
}
