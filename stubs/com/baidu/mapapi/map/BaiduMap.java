// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays and the map status; nothing is drawn here.
package com.baidu.mapapi.map;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's map, nothing is drawn: map type and my-location calls do nothing, and
 * animateMapStatus applies its update at once without animating.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final View mView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private MapStatus mMapStatus = new MapStatus.Builder().build();

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    BaiduMap(View view) {
        mView = view;
    }

    public void setMapType(int mapType) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        mOverlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    public void removeOverLays(List<Overlay> overlays) {
        mOverlays.removeAll(overlays);
    }

    public void clear() {
        mOverlays.clear();
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update.apply(mMapStatus, mView.getWidth(), mView.getHeight());
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    /** Markers are not drawn here, so none is tapped. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    /** The map has no tiles to load here, so it reports loaded at once. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) mView.post(callback::onMapLoaded);
    }
}
