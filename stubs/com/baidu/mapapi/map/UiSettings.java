// Stand-in for the Baidu map SDK's UiSettings (gestures; no map is drawn here).
package com.baidu.mapapi.map;

public class UiSettings {
    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
