// Stand-in for the Baidu map SDK's MarkerOptions.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType { none, drop, grow, jump }

    private LatLng mPosition;
    private String mTitle;
    private Bundle mExtraInfo;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    /**
     * The icon is dropped here, so the Marker it creates carries none; the Baidu SDK keeps the
     * icon and draws it.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
        return this;
    }

    /**
     * This setter and the next three ignore their arguments in this stub; the Baidu SDK applies
     * them to the marker.
     */
    public MarkerOptions flat(boolean flat) {
        return this;
    }

    public MarkerOptions perspective(boolean perspective) {
        return this;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        Marker marker = new Marker();
        marker.mPosition = mPosition;
        marker.mTitle = mTitle;
        marker.mExtraInfo = mExtraInfo;
        return marker;
    }
}
