// Stand-in for React Native's ReactApplication (the JS runtime cannot run here).
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
