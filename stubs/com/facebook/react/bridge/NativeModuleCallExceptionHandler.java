// Stand-in for React Native's NativeModuleCallExceptionHandler.
package com.facebook.react.bridge;

public interface NativeModuleCallExceptionHandler {
    void handleException(Exception e);
}
