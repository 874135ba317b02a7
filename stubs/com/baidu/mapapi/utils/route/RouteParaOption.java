// Stand-in for the Baidu map SDK's RouteParaOption (start and end of a route to show).
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {
    /**
     * There is no cityName setter in this stub, so getCityName always gives null; the Baidu SDK
     * has one.
     */
    private LatLng mStartPoint, mEndPoint;
    private String mStartName, mEndName, mCityName;

    public RouteParaOption startPoint(LatLng startPoint) {
        mStartPoint = startPoint;
        return this;
    }

    public RouteParaOption endPoint(LatLng endPoint) {
        mEndPoint = endPoint;
        return this;
    }

    public RouteParaOption startName(String startName) {
        mStartName = startName;
        return this;
    }

    public RouteParaOption endName(String endName) {
        mEndName = endName;
        return this;
    }

    public LatLng getStartPoint() {
        return mStartPoint;
    }

    public LatLng getEndPoint() {
        return mEndPoint;
    }

    public String getStartName() {
        return mStartName;
    }

    public String getEndName() {
        return mEndName;
    }

    public String getCityName() {
        return mCityName;
    }
}
