// Stand-in for the Baidu search SDK's RoutePlanSearch: Baidu's road network cannot be reached here, so a driving search
// is answered (on the main thread, as the SDK does) with the straight legs from the start through the way points to the
// end, each leg a list of points no more than 500 m apart; a search without start or end finds no route.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {
    private static final double LEG_STEP = 500;

    private OnGetRoutePlanResultListener mListener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        OnGetRoutePlanResultListener listener = mListener;
        if (listener == null) return false;
        DrivingRouteResult result = new DrivingRouteResult();
        LatLng from = option.mFrom == null ? null : option.mFrom.getLocation();
        LatLng to = option.mTo == null ? null : option.mTo.getLocation();
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<LatLng> stops = new ArrayList<>();
            stops.add(from);
            if (option.mWayPoints != null) {
                for (PlanNode node : option.mWayPoints) {
                    if (node.getLocation() != null && !node.getLocation().equals(stops.get(stops.size() - 1))) stops.add(node.getLocation());
                }
            }
            if (!to.equals(stops.get(stops.size() - 1))) stops.add(to);
            DrivingRouteLine line = new DrivingRouteLine();
            line.starting = RouteNode.location(from);
            line.terminal = RouteNode.location(to);
            line.steps = new ArrayList<>();
            for (int i = 1; i < stops.size(); i++) {
                line.steps.add(leg(stops.get(i - 1), stops.get(i), i == stops.size() - 1 ? "终点" : "途经点" + i));
            }
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.mRouteLines = new ArrayList<>();
            result.mRouteLines.add(line);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetDrivingRouteResult(result));
        return true;
    }

    /** One straight leg: its points, its clock direction (0-11, 30 degrees each from north) and what to do. */
    private static DrivingRouteLine.DrivingStep leg(LatLng a, LatLng b, String arrival) {
        double metres = DistanceUtil.getDistance(a, b);
        int parts = Math.max(1, (int) Math.ceil(metres / LEG_STEP));
        DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep();
        step.wayPoints = new ArrayList<>();
        for (int i = 0; i <= parts; i++) {
            step.wayPoints.add(new LatLng(a.latitude + (b.latitude - a.latitude) * i / parts, a.longitude + (b.longitude - a.longitude) * i / parts));
        }
        double y = Math.sin(Math.toRadians(b.longitude - a.longitude)) * Math.cos(Math.toRadians(b.latitude));
        double x = Math.cos(Math.toRadians(a.latitude)) * Math.sin(Math.toRadians(b.latitude))
                - Math.sin(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.cos(Math.toRadians(b.longitude - a.longitude));
        step.direction = (int) Math.round((Math.toDegrees(Math.atan2(y, x)) + 360) % 360 / 30) % 12;
        step.instructions = "行驶" + Math.round(metres) + "米,到达" + arrival;
        step.exitInstructions = "到达" + arrival;
        return step;
    }

    public void destroy() {
        mListener = null;
    }
}
