/*
 * Emits a named device event with its params to JavaScript through the current React context.
 */
package com.velsatro.driver.react.util;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.velsatro.driver.MainApp;

/**
 * 向 RN 发送事件
 */
public class ReactPostMsg {

    public static void sendMsg(String eventName, WritableMap params) {
        ReactInstanceManager manager = MainApp.getInstance().getReactNativeHost().getReactInstanceManager();
        ReactContext context = manager == null ? null : manager.getCurrentReactContext();
        // If the React context does not exist yet, the event is dropped rather than queued.
        if (context != null) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        }
    }
}
