// Stand-in for React Native's DeviceEventManagerModule: its JS emitter records what is emitted (ReactContext.getJSCalls()).
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
