// Stand-in for React Native's SimpleViewManager.
package com.facebook.react.uimanager;

import android.view.View;

import java.util.Map;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
    public Map getExportedCustomBubblingEventTypeConstants() {
        return null;
    }
}
