// Stand-in for React Native's UIImplementationProvider (no renderer runs here).
package com.facebook.react.uimanager;

public class UIImplementationProvider {
}
