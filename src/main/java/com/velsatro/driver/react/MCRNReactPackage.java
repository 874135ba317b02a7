/*
 * Supplies React Native with this app's native pieces: two native modules, MCRNInterface and
 * SpeechModule, and one view manager, ReactScanManager.
 */
package com.velsatro.driver.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.velsatro.driver.newui.check.view.ReactScanManager;

import java.util.Arrays;
import java.util.List;

/**
 * 应用自己的原生模块和原生组件
 */
public class MCRNReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // New instances are built on each call and bound to the given context.
        return Arrays.<NativeModule>asList(new MCRNInterface(reactContext), new SpeechModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(new ReactScanManager(reactContext));
    }
}
