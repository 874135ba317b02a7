// Stand-in for the Baidu map SDK's BitmapDescriptor (a marker image; no map draws it here).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public void recycle() {
    }
}
