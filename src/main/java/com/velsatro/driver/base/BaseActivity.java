/*
 * Base activity for the app's screens. onCreate records the creating thread, a Handler and an
 * inflater, and registers the activity with MainApp and DriverAppManager; onDestroy disposes
 * RxJava subscriptions, dismisses the loading dialog and unregisters the activity. Toasts go
 * through showToastSafe, which drops an identical text repeated within two seconds and posts to
 * the handler when called from another thread. showLoading and hideLoading always post to that
 * handler and share one ProgressDialog. Touch dispatch swallows a second ACTION_DOWN within 500 ms
 * and may hide the soft keyboard, and lifecycle steps are logged under EVENT_ACTIVITY.
 */
package com.velsatro.driver.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.SoftKeyboardHelper;
import com.velsatro.driver.ui.checkgoods.event.InvalideUtokenEvent;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.legacy.presenter.base.IBaseMainView;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.login.util.MCLoginUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BaseActivity
 * Activity基类,供其它Activity继承使用
 */
public class BaseActivity extends AppCompatActivity implements IBaseMainView {
    /**
     * Window in milliseconds during which a toast with the same text as the last shown one is
     * dropped.
     */
    private static final long TOAST_INTERNAL = 2000;
    private static final String LAYOUT_LINEARLAYOUT = "LinearLayout";
    private static final String LAYOUT_FRAMELAYOUT = "FrameLayout";
    private static final String LAYOUT_RELATIVELAYOUT = "RelativeLayout";
    protected String TAG = getClass().getSimpleName();
    private String sourceClass;
    protected ProgressDialog loadingViewDialog;

    /**
     * Thread id captured in onCreate; showToastSafe compares the caller's thread with it to choose
     * between showing the toast directly and posting it to the handler.
     */
    private int tid;
    /**
     * Created in onCreate on the thread that runs it, so toasts, loading dialogs and post all need
     * onCreate to have run first.
     */
    public Handler handler;

    private LayoutInflater inflater;
    /**
     * Updated only when a toast is actually shown or posted, so the two-second window counts from
     * the last toast that got through.
     */
    private long lastToastTime;
    private String lastToastText;

    public Context mContext;
    /**
     * Time of the last ACTION_DOWN that was let through; dispatchTouchEvent compares new presses
     * against it.
     */
    private long mClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Class name used as the prefix of every lifecycle log line this class writes.
        sourceClass = getClass().getSimpleName();
        LogUtils.e("which",sourceClass);
        LoggerUtils.writeLogI("EVENT_ACTIVITY", sourceClass + "---->onCreate---->");
        mContext = this;
        tid = android.os.Process.myTid();
        handler = new Handler();
        inflater = LayoutInflater.from(this);
        // Registered in both registries here and removed from both in onDestroy, so the two calls
        // stay paired.
        MainApp.getInstance().addActivity(this);
        DriverAppManager.getAppManager().addActivity(this);
        setUmentPush();
    }

    public void onResume() {
        super.onResume();
        LoggerUtils.writeLogI("EVENT_ACTIVITY", sourceClass + "---->onResume---->");
    }

    @Override
    public void updateUI(Object obj, int type) {

    }

    public void onPause() {
        super.onPause();
        LoggerUtils.writeLogI("EVENT_ACTIVITY", sourceClass + "---->onPause---->");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LoggerUtils.writeLogI("EVENT_ACTIVITY", sourceClass + "---->onStop---->");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoggerUtils.writeLogI("EVENT_ACTIVITY", sourceClass + "---->onDestroy---->");
        // Cancels every subscription subclasses added to mSubscription, so their callbacks no
        // longer reach this destroyed activity.
        mSubscription.dispose();
        // The dialog is dismissed so it does not outlive the activity window; clearing the field
        // makes a later showLoading build a fresh dialog.
        if (loadingViewDialog != null) {
            loadingViewDialog.dismiss();
            loadingViewDialog = null;
        }
        MainApp.getInstance().removeActivity(this);
        DriverAppManager.getAppManager().finishActivity(this);
    }

    /**
     * Every layout set by resource id also gets the primary status bar colour; subclasses can
     * recolour afterwards with setStatusBar(int).
     */
    public void setContentView(int resId) {
        super.setContentView(resId);
        setStatusBar();
    }

    private void setStatusBar(){
        setStatusBar(getResources().getColor(R.color.primary_color));
    }

    public void setStatusBar(int color){
        StatusBarUtil.setColor(this, color, 0);
    }


    /**
     * toast提示
     * @param text
     */
    public void showToastSafe(String text) {
        showToastSafe(text, false);
    }

    /**
     * Null text is ignored. Example: "Saved" shown at t=0 ms, the same text at t=1500 is dropped,
     * at t=2500 it shows again; a different text shows at once.
     */
    public void showToastSafe(final String text, final boolean length_long) {
        if (text == null) {
            return;
        }

        if (System.currentTimeMillis() - lastToastTime < TOAST_INTERNAL
                && text.equals(lastToastText)) {
            return;
        }
        // On the creating thread the toast is shown at once; from any other thread it is posted to
        // the handler, and the same duration choice is made inside the Runnable.
        if (tid == android.os.Process.myTid()) {
            if (length_long) {
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
            }
        } else {
            post(new Runnable() {

                @Override
                public void run() {
                    if (length_long) {
                        Toast.makeText(BaseActivity.this, text, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BaseActivity.this, text, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Recorded even when the toast was only posted, so a second call from another thread
        // inside the window is already dropped.
        lastToastTime = System.currentTimeMillis();
        lastToastText = text;
    }

    /**
     * A null length does not show a toast at all but routes the text to showLoading; otherwise the
     * Integer is unboxed and used as the Toast duration under the same throttle.
     */
    public void showToastSafe(final String text, final Integer length) {
        if (length == null) {
            showLoading(text);
        } else {
            if (text == null) {
                return;
            }

            if (System.currentTimeMillis() - lastToastTime < TOAST_INTERNAL
                    && text.equals(lastToastText)) {
                return;
            }
            if (tid == android.os.Process.myTid()) {
                Toast.makeText(this, text, length).show();
            } else {
                post(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(BaseActivity.this, text, length).show();
                    }
                });
            }
            lastToastTime = System.currentTimeMillis();
            lastToastText = text;
        }
    }

    public void showToastSafe(int resid) {
        // Resolves the string resource and shows it as a short toast.
        showToastSafe(this.getString(resid));
    }


    /**
     * Posted to the handler so the dialog is built on the handler thread. One ProgressDialog is
     * reused, and the dismiss listener is read only when that dialog is first created, so setting
     * it later does not reach an existing dialog.
     */
    public void showLoading(final String tip) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isValidContext(BaseActivity.this)) {
                    if (loadingViewDialog == null) {
                        loadingViewDialog = new ProgressDialog(BaseActivity.this);
                        loadingViewDialog.setOnDismissListener(getOnDismissListener());
                        loadingViewDialog.setCanceledOnTouchOutside(false);
                    }
                    loadingViewDialog.setMessage(tip);
                    loadingViewDialog.show();
                }
            }
        });
    }

    /**
     * Goes through the same handler queue as showLoading, so a hide called after a show runs after
     * that show has displayed the dialog.
     */
    public void hideLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isValidContext(BaseActivity.this)) {
                    if (loadingViewDialog != null && loadingViewDialog.isShowing()) {
                        loadingViewDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * From API 17 a destroyed activity also counts as invalid; on older versions only isFinishing
     * is checked.
     */
    protected boolean isValidContext(Activity activity) {
        final boolean isContextInvalid = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? activity.isDestroyed() || activity.isFinishing() : activity.isFinishing();
        return !isContextInvalid;
    }
    /**
     * When EventBus delivers an invalid-token event, it runs on the main thread and logs the user
     * out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvalideUtokenEvent event){
        MCLoginUtil.logout();
    }

    public void post(Runnable r) {
        handler.post(r);
    }

    /**
     * Inflates with a null root, so the layout's root LayoutParams are not resolved against any
     * parent.
     */
    public View inflate(int layoutResID) {
        return inflater.inflate(layoutResID, null);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /***
         * 尤其是说点击EditText的时候，在某些情况下是不需要隐藏键盘的，比如说没输完，还得输，这键盘还是予以保留的。
         */
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            //快速点击不作处理
            long currentTime = System.currentTimeMillis();
            // Example: presses at t=0 and t=300 ms; the second returns true and never reaches the
            // views. A press at t=600 passes because mClickTime was set only at t=0.
            if (currentTime - mClickTime < 500) {
                return true;
            } else {
                mClickTime = currentTime;
            }
            View v = getCurrentFocus();
            SoftKeyboardHelper mInputHelper = new SoftKeyboardHelper(this);
            // The helper decides from the focused view and the touch position whether the keyboard
            // should close.
            if (mInputHelper.isShouldHideInput(v, ev)) {
                mInputHelper.hideSoftInput(v.getWindowToken());
            }
        }
        // Every event except a swallowed quick ACTION_DOWN still reaches the normal view dispatch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 只隐藏键盘
     */
    public void hideSoftKeyboard() {
        View v = getCurrentFocus();
        SoftKeyboardHelper mInputHelper = new SoftKeyboardHelper(this);
        // With no focused view, the decor view's window token is used so the keyboard can still be
        // closed.
        if (v != null) {
            mInputHelper.hideSoftInput(v.getWindowToken());
        } else {
            mInputHelper.hideSoftInput(getWindow().getDecorView().getWindowToken());
        }
    }

    /**
     * Initialized with the object, so subclasses can add disposables as early as onCreate;
     * onDestroy disposes it.
     */
    public CompositeDisposable mSubscription = new CompositeDisposable();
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


    /**
     * Read by showLoading only when it creates the dialog.
     */
    protected DialogInterface.OnDismissListener onDismissListener = null;

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    //入参fragmentActivity是当前的activity,而不是固定为MainActivity
    public  static <T extends AndroidViewModel> T obtainViewModel(FragmentActivity activity, Class<T> cls) {
        // Scoped to the given activity, so every caller passing the same activity gets the same
        // ViewModel instance.
        return ViewModelProviders.of(activity).get(cls);
    }

    public Map<String, Object> getMcPagePrams() {
        // Page parameters for analysis events come from McAnalysisEventUtils for this activity.
        Map<String, Object> params = McAnalysisEventUtils.getPageParams(this);
        return params;
    }

    private void setUmentPush() {
    }
}
