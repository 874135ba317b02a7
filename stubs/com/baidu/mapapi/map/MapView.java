// Stand-in for the Baidu map SDK's MapView: a plain FrameLayout holding a BaiduMap model (no map is drawn here).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the SDK's view, it draws no map; style, control and pause/resume calls do nothing.
 */
public class MapView extends FrameLayout {
    private final BaiduMap mMap = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
    }

    public void showZoomControls(boolean show) {
    }

    public void setScaleControlPosition(Point point) {
    }

    public void setMapCustomStyleEnable(boolean enable) {
    }

    public void setMapCustomStylePath(String path) {
    }
}
