// Stand-in for React Native's ReactRootView: a plain FrameLayout that keeps the JS app it was asked to start
// (no renderer runs here, so it stays empty).
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private ReactInstanceManager mReactInstanceManager;
    private String mJSModuleName;
    private Bundle mAppProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        mReactInstanceManager = reactInstanceManager;
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        if (!reactInstanceManager.hasStartedCreatingInitialContext()) reactInstanceManager.createReactContextInBackground();
    }

    public void unmountReactApplication() {
        mReactInstanceManager = null;
        mJSModuleName = null;
        mAppProperties = null;
    }

    public String getJSModuleName() {
        return mJSModuleName;
    }

    public Bundle getAppProperties() {
        return mAppProperties;
    }
}
