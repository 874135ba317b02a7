/*
 * Sends component lifecycle events to JS through the RCTDeviceEventEmitter of a React Native
 * context. Each public method fixes the event name JS must listen for and delegates to emit. emit
 * finds a host, checks that its context exists and builds the payload.
 */
package com.telbevik.react.bridge.utils;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.telbevik.react.bridge.MCRNBridgeManager;

/**
 * 把 RN 组件的显示、隐藏、销毁通知给 JS（RN 上下文未建好时不发）
 */
public class MCEventEmitter {

    private static final MCEventEmitter INSTANCE = new MCEventEmitter();

    public static MCEventEmitter getInstance() {
        return INSTANCE;
    }

    public void emitComponentDidAppear(String viewId, String componentName) {
        emit("componentDidAppear", viewId, null, componentName);
    }

    public void emitComponentDidDisappear(String viewId, String componentName) {
        emit("componentDidDisappear", viewId, null, componentName);
    }

    public void emitComponentDidDestroy(String viewId, String path, String componentName) {
        emit("componentDidDestroy", viewId, path, componentName);
    }

    private void emit(String eventName, String viewId, String path, String componentName) {
        // Looks up a host with the component name as the key, then falls back to the activated
        // host.
        ReactNativeHost host = MCRNBridgeManager.getInstance().get(componentName);
        if (host == null) {
            host = MCRNBridgeManager.getInstance().getActivated();
        }
        // When there is no host or the context is not built yet, the event is dropped and only
        // logged, not queued.
        ReactContext context = host == null ? null : host.getReactInstanceManager().getCurrentReactContext();
        if (context == null) {
            LogUtils.d(eventName + " not sent, react context not ready: " + viewId);
            return;
        }
        // The payload always has viewId and componentName; path is added only when given, which
        // here means the destroy event.
        WritableMap params = Arguments.createMap();
        params.putString("viewId", viewId);
        params.putString("componentName", componentName);
        if (path != null) {
            params.putString("path", path);
        }
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }
}
