// Stand-in for the Baidu map SDK's MapStatusUpdateFactory. Zoom levels as the SDK's: at level 18 one pixel is about
// one metre, each level down doubles it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int w, int h) {
                return status;
            }
        };
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int w, int h) {
                return new MapStatus.Builder().target(target).zoom(current.zoom).build();
            }
        };
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int w, int h) {
                return fit(bounds, width, height);
            }
        };
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int w, int h) {
                return fit(bounds, w - paddingLeft - paddingRight, h - paddingTop - paddingBottom);
            }
        };
    }

    private static MapStatus fit(LatLngBounds bounds, int width, int height) {
        LatLng ne = bounds.northeast, sw = bounds.southwest;
        double dx = DistanceUtil.getDistance(new LatLng(sw.latitude, sw.longitude), new LatLng(sw.latitude, ne.longitude));
        double dy = DistanceUtil.getDistance(new LatLng(sw.latitude, sw.longitude), new LatLng(ne.latitude, sw.longitude));
        double metresPerPixel = Math.max(dx / Math.max(width, 1), dy / Math.max(height, 1));
        float zoom = metresPerPixel <= 0 ? 21 : (float) (18 - Math.log(metresPerPixel) / Math.log(2));
        return new MapStatus.Builder().target(bounds.getCenter()).zoom(zoom).build();
    }
}
