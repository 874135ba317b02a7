// Stand-in for React Native's ReactInstanceManagerBuilder.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.RedBoxHandler;
import com.facebook.react.uimanager.UIImplementationProvider;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {
    private final List<ReactPackage> mPackages = new ArrayList<>();
    private Application mApplication;
    private String mJSBundleFile, mBundleAssetName, mJSMainModulePath;
    private NativeModuleCallExceptionHandler mExceptionHandler;
    private LifecycleState mInitialLifecycleState = LifecycleState.BEFORE_CREATE;

    public ReactInstanceManagerBuilder setApplication(Application application) {
        mApplication = application;
        return this;
    }

    public ReactInstanceManagerBuilder setJSMainModulePath(String jsMainModulePath) {
        mJSMainModulePath = jsMainModulePath;
        return this;
    }

    /**
     * The flag is ignored in this stub, so build() never demands a bundle; React Native's builder
     * keeps it and, with developer support off, throws unless a bundle file or asset is set.
     */
    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
        return this;
    }

    public ReactInstanceManagerBuilder setRedBoxHandler(RedBoxHandler redBoxHandler) {
        return this;
    }

    public ReactInstanceManagerBuilder setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
        mExceptionHandler = handler;
        return this;
    }

    /**
     * Ignored here, as are the RedBox handler and UI implementation provider; React Native's
     * builder keeps each for the manager.
     */
    public ReactInstanceManagerBuilder setJavaScriptExecutorFactory(JavaScriptExecutorFactory factory) {
        return this;
    }

    public ReactInstanceManagerBuilder setUIImplementationProvider(UIImplementationProvider provider) {
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState initialLifecycleState) {
        mInitialLifecycleState = initialLifecycleState;
        return this;
    }

    public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
        mPackages.add(reactPackage);
        return this;
    }

    public ReactInstanceManagerBuilder setJSBundleFile(String jsBundleFile) {
        mJSBundleFile = jsBundleFile;
        return this;
    }

    public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
        mBundleAssetName = bundleAssetName;
        return this;
    }

    public ReactInstanceManager build() {
        if (mApplication == null) throw new IllegalStateException("Application property has not been set with this builder");
        if (mJSBundleFile == null && mBundleAssetName == null && mJSMainModulePath == null)
            throw new IllegalStateException("JS main module path or bundle must be provided");
        return new ReactInstanceManager(mApplication, mPackages, mJSBundleFile != null ? mJSBundleFile
                : mBundleAssetName != null ? "assets://" + mBundleAssetName : null, mExceptionHandler, mInitialLifecycleState);
    }
}
