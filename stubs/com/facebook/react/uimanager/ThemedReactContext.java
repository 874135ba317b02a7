// Stand-in for React Native's ThemedReactContext: the context views are made in, sharing the app context's state.
package com.facebook.react.uimanager;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

/**
 * Only the overridden methods reach the app context; getNativeModule(Class) searches this
 * context's empty list and gives null, unlike React Native's.
 */
public class ThemedReactContext extends ReactContext {
    private final ReactApplicationContext mReactApplicationContext;

    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        super(base);
        mReactApplicationContext = reactApplicationContext;
    }

    @Override
    public <T> T getJSModule(Class<T> jsInterface) {
        return mReactApplicationContext.getJSModule(jsInterface);
    }

    @Override
    public List<Object[]> getJSCalls() {
        return mReactApplicationContext.getJSCalls();
    }

    @Override
    public Activity getCurrentActivity() {
        return mReactApplicationContext.getCurrentActivity();
    }

    @Override
    public NativeModule getNativeModule(String moduleName) {
        return mReactApplicationContext.getNativeModule(moduleName);
    }
}
