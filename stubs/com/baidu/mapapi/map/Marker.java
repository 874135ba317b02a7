// Stand-in for the Baidu map SDK's Marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng mPosition;
    String mTitle;

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Ignored in this stub, unlike the Baidu SDK, where it changes the marker's icon.
     */
    public void setIcon(BitmapDescriptor icon) {
    }

    public void setToTop() {
    }
}
