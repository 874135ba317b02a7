// Stand-in for the Baidu search SDK's RoutePlanSearch: route planning is Baidu's web service, which cannot be
// reached here, so every search is answered (on the main thread, as the SDK does) with a network error and no route.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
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
        new Handler(Looper.getMainLooper()).post(() -> {
            DrivingRouteResult result = new DrivingRouteResult();
            result.error = SearchResult.ERRORNO.NETWORK_ERROR;
            listener.onGetDrivingRouteResult(result);
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
