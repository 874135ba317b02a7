// Stand-in for React Native's ReactContext: holds the native modules, the current activity and its listeners; the
// JS modules it hands out (event emitters) record each call in getJSCalls(), since no JS runtime runs here.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    private final List<ActivityEventListener> mActivityEventListeners = new CopyOnWriteArrayList<>();
    private final List<Object[]> mJSCalls = new CopyOnWriteArrayList<>();
    private List<NativeModule> mNativeModules = new ArrayList<>();
    private CatalystInstance mCatalystInstance;
    private Activity mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /**
     * Unlike React Native, the modules come in here and are also given to the instance, where
     * callNativeMethod looks them up.
     */
    public void initializeWithInstance(CatalystInstance catalystInstance, List<NativeModule> nativeModules) {
        mCatalystInstance = catalystInstance;
        mNativeModules = nativeModules;
        catalystInstance.mNativeModules = nativeModules;
    }

    public CatalystInstance getCatalystInstance() {
        return mCatalystInstance;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule m : mNativeModules) if (moduleInterface.isInstance(m)) return moduleInterface.cast(m);
        return null;
    }

    public NativeModule getNativeModule(String moduleName) {
        for (NativeModule m : mNativeModules) if (m.getName().equals(moduleName)) return m;
        return null;
    }

    /** Each call made on a JS module: {interface simple name, method name, arguments...}. */
    public List<Object[]> getJSCalls() {
        return mJSCalls;
    }

    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            List<Object> call = new ArrayList<>(Arrays.asList(jsInterface.getSimpleName(), method.getName()));
            if (args != null) call.addAll(Arrays.asList(args));
            mJSCalls.add(call.toArray());
            return null;
        }));
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Only stores the activity; React Native's context also moves to the resumed state and calls
     * each LifecycleEventListener's onHostResume.
     */
    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
    }

    public void onHostDestroy() {
        mCurrentActivity = null;
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        mActivityEventListeners.add(listener);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener l : mActivityEventListeners) l.onActivityResult(activity, requestCode, resultCode, data);
    }
}
