// Stand-in for the Baidu map SDK's OverlayOptions (what to put on the map).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
