// Stand-in for the Baidu map SDK's PolygonOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class PolygonOptions extends OverlayOptions {
    /**
     * Points, stroke and fill colour are all dropped here; the Baidu SDK keeps them for the
     * polygon it draws.
     */
    public PolygonOptions points(List<LatLng> points) {
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        return this;
    }

    public PolygonOptions fillColor(int color) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Overlay();
    }
}
