/*
 * A driving-route overlay that only swaps the start and end marker icons for this plugin's
 * drawables. BaseBdMapActivity creates one for each driving result and draws a route line with it.
 */
package com.velsatro.driver.plugin.location.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.velsatro.driver.plugin.location.R;

public class MyDrivingRouteOverlay extends DrivingRouteOverlay {
    public MyDrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.location_map_icon_start);
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.location_map_icon_end);
    }
}
