// Stand-in for React Native's ReactInstanceManager: builds the ReactApplicationContext with the packages' native
// modules and view managers and hands the bundle to its CatalystInstance (queued on the main thread, and the
// listeners told there, as RN does); no JS runtime runs the bundle here.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactInstanceManager {
    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private final String mBundle;
    private final NativeModuleCallExceptionHandler mExceptionHandler;
    private final List<ReactInstanceEventListener> mListeners = new CopyOnWriteArrayList<>();
    private final List<ViewManager> mViewManagers = new ArrayList<>();
    private LifecycleState mLifecycleState;
    private boolean mHasStartedCreatingInitialContext;
    private ReactContext mCurrentReactContext;
    private Activity mCurrentActivity;
    private DefaultHardwareBackBtnHandler mDefaultBackButtonImpl;

    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    ReactInstanceManager(Application application, List<ReactPackage> packages, String bundle,
                         NativeModuleCallExceptionHandler exceptionHandler, LifecycleState initialLifecycleState) {
        mApplication = application;
        mPackages = packages;
        mBundle = bundle;
        mExceptionHandler = exceptionHandler;
        mLifecycleState = initialLifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public boolean hasStartedCreatingInitialContext() {
        return mHasStartedCreatingInitialContext;
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public List<ViewManager> getViewManagers() {
        return mViewManagers;
    }

    public void createReactContextInBackground() {
        // A second call returns quietly here. React Native instead fails an assertion, because the
        // initial context may be created only once.
        if (mHasStartedCreatingInitialContext) return;
        mHasStartedCreatingInitialContext = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            ReactApplicationContext context = new ReactApplicationContext(mApplication);
            List<NativeModule> modules = new ArrayList<>();
            CatalystInstance catalystInstance = new CatalystInstance();
            try {
                for (ReactPackage p : mPackages) {
                    modules.addAll(p.createNativeModules(context));
                    mViewManagers.addAll(p.createViewManagers(context));
                }
                context.initializeWithInstance(catalystInstance, modules);
                if (mBundle != null && mBundle.startsWith("assets://")) {
                    catalystInstance.loadScriptFromAssets(mApplication.getAssets(), mBundle, false);
                } else if (mBundle != null) {
                    catalystInstance.loadScriptFromFile(mBundle, mBundle, false);
                }
            } catch (RuntimeException e) {
                if (mExceptionHandler == null) throw e;
                mExceptionHandler.handleException(e);
            }
            mCurrentReactContext = context;
            if (mCurrentActivity != null && mLifecycleState == LifecycleState.RESUMED) context.onHostResume(mCurrentActivity);
            for (ReactInstanceEventListener l : mListeners) l.onReactContextInitialized(context);
        });
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        mListeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        mListeners.remove(listener);
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        mCurrentActivity = activity;
        mDefaultBackButtonImpl = defaultBackButtonImpl;
        mLifecycleState = LifecycleState.RESUMED;
        if (mCurrentReactContext != null) mCurrentReactContext.onHostResume(activity);
    }

    public void onHostPause(Activity activity) {
        // React Native also pauses its current context here (ReactContext.onHostPause). This stub
        // only clears the back handler and the state, so the context stays resumed.
        mDefaultBackButtonImpl = null;
        mLifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        if (activity != mCurrentActivity) return;
        mCurrentActivity = null;
        mLifecycleState = LifecycleState.BEFORE_CREATE;
        if (mCurrentReactContext != null) mCurrentReactContext.onHostDestroy();
    }

    /** No JS handles the back button here, so it goes straight to the host's default. */
    public void onBackPressed() {
        if (mDefaultBackButtonImpl != null) mDefaultBackButtonImpl.invokeDefaultOnBackPressed();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (mCurrentReactContext != null) mCurrentReactContext.onActivityResult(activity, requestCode, resultCode, data);
    }
}
