// Stand-in for the patched React Native's LoadScriptListener (result of loading a JS bundle).
package com.facebook.react;

public interface LoadScriptListener {
    void onLoadComplete(boolean result, String errorMsg);
}
