/*
 * Draws one driving route on a Baidu map as a polyline through every step's waypoints, with
 * optional start and end markers that subclasses supply by overriding the marker getters. setData
 * stores the route. addToMap first removes whatever this instance drew before, then adds new
 * overlays and keeps them in a list so removeFromMap can take exactly those off again. zoomToSpan
 * recentres the map on the route's bounding box. The class is abstract but has no abstract
 * methods, so it is used through a subclass.
 */
package com.velsatro.driver.plugin.location.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画一条驾车路线: 路线折线 + 起终点图标
 */
public abstract class DrivingRouteOverlay {

    private final BaiduMap baiduMap;
    /**
     * Holds the overlays this instance put on the map; it is emptied after each removal so it
     * never holds ones already taken off.
     */
    private final List<Overlay> overlays = new ArrayList<>();
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /**
     * Only stores the route; nothing is drawn until addToMap is called.
     */
    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /** 起点图标, 为 null 时不画 */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** 终点图标, 为 null 时不画 */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * Clearing first means repeated calls replace the drawing instead of stacking copies, and a
     * null route leaves the map cleared.
     */
    public void addToMap() {
        removeFromMap();
        if (routeLine == null) return;
        List<OverlayOptions> options = new ArrayList<>();
        List<LatLng> points = getPoints();
        // A polyline needs two points, so with a single waypoint only the markers, if any, are
        // added.
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).width(10).color(Color.parseColor("#0DAF52")));
        }
        if (routeLine.getStarting() != null && getStartMarker() != null) {
            options.add(new MarkerOptions().position(routeLine.getStarting().getLocation()).icon(getStartMarker()));
        }
        if (routeLine.getTerminal() != null && getTerminalMarker() != null) {
            options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation()).icon(getTerminalMarker()));
        }
        // The Overlay objects returned by the map are kept so removeFromMap can remove them later.
        overlays.addAll(baiduMap.addOverlays(options));
    }

    public void removeFromMap() {
        if (!overlays.isEmpty()) {
            baiduMap.removeOverLays(overlays);
            overlays.clear();
        }
    }

    /** 把地图移到路线中心 */
    public void zoomToSpan() {
        // Moves only the centre, because newLatLng keeps the zoom level. For example, points
        // (30,120) and (32,122) give centre (31,121).
        List<LatLng> points = getPoints();
        if (points.isEmpty()) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(builder.build().getCenter()));
    }

    /**
     * Builds a fresh list on each call by joining each step's waypoints in step order; steps
     * without waypoints are skipped.
     */
    private List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        if (routeLine != null && routeLine.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        return points;
    }
}
