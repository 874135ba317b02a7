// Stand-in for React Native's ReactMarker (performance markers; nothing listens here).
package com.facebook.react.bridge;

public class ReactMarker {
    public static void logMarker(ReactMarkerConstants name) {
    }
}
