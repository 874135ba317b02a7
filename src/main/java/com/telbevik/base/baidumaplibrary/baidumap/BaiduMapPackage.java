/*
 * Registers one React Native view manager and no native modules. The manager creates Baidu map
 * views and turns the center and zoom props into map status updates. When React drops a view, the
 * manager destroys the map.
 */
package com.telbevik.base.baidumaplibrary.baidumap;

import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 给 RN 提供百度地图组件 BaiduMapView（属性 center: {latitude, longitude}，zoom）
 */
public class BaiduMapPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Wrapped in an ArrayList so the returned list can be changed, which the singleton list
        // cannot.
        return new ArrayList<>(Collections.singletonList(new BaiduMapViewManager()));
    }

    public static class BaiduMapViewManager extends SimpleViewManager<MapView> {

        @Override
        public String getName() {
            // JavaScript refers to the component by this exact name.
            return "BaiduMapView";
        }

        @Override
        protected MapView createViewInstance(ThemedReactContext reactContext) {
            return new MapView(reactContext, new BaiduMapOptions());
        }

        @Override
        public void onDropViewInstance(MapView mapView) {
            // The manager owns the view's lifecycle, so it calls the map's own destroy once React
            // removes the view.
            super.onDropViewInstance(mapView);
            mapView.onDestroy();
        }

        @ReactProp(name = "center")
        public void setCenter(MapView mapView, ReadableMap center) {
            // A null center leaves the map where it is. {latitude: 39.9} alone, or string values,
            // also change nothing, because both keys must be numbers.
            if (center == null) {
                return;
            }
            Map<String, Object> map = center.toHashMap();
            if (!(map.get("latitude") instanceof Number) || !(map.get("longitude") instanceof Number)) {
                return;
            }
            LatLng latLng = new LatLng(((Number) map.get("latitude")).doubleValue(), ((Number) map.get("longitude")).doubleValue());
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        }

        @ReactProp(name = "zoom")
        public void setZoom(MapView mapView, float zoom) {
            // Keeps the current target so only the zoom changes, and newLatLng in setCenter keeps
            // the current zoom, so the two props can arrive in either order.
            MapStatus current = mapView.getMap().getMapStatus();
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(current.target).zoom(zoom).build()));
        }
    }
}
