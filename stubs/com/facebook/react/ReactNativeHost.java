// Stand-in for React Native's ReactNativeHost: makes the ReactInstanceManager once, on first use.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.devsupport.RedBoxHandler;
import com.facebook.react.uimanager.UIImplementationProvider;

import java.util.List;

public abstract class ReactNativeHost {
    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = createReactInstanceManager();
        }
        return mReactInstanceManager;
    }

    protected ReactInstanceManager createReactInstanceManager() {
        // Unlike React Native's host, this never hands getRedBoxHandler,
        // getJavaScriptExecutorFactory or getUIImplementationProvider to the builder, so
        // overriding them changes nothing here.
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder().setApplication(mApplication)
                .setJSMainModulePath(getJSMainModuleName()).setUseDeveloperSupport(getUseDeveloperSupport());
        for (ReactPackage p : getPackages()) builder.addPackage(p);
        return getJSBundleFile() != null ? builder.setJSBundleFile(getJSBundleFile()).build()
                : builder.setBundleAssetName(getBundleAssetName()).build();
    }

    protected final Application getApplication() {
        return mApplication;
    }

    protected RedBoxHandler getRedBoxHandler() {
        return null;
    }

    protected JavaScriptExecutorFactory getJavaScriptExecutorFactory() {
        return null;
    }

    protected UIImplementationProvider getUIImplementationProvider() {
        return new UIImplementationProvider();
    }

    protected String getJSMainModuleName() {
        return "index.android";
    }

    protected String getJSBundleFile() {
        return null;
    }

    protected String getBundleAssetName() {
        return "index.android.bundle";
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}
