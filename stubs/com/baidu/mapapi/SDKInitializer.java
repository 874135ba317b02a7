// Stand-in for the Baidu map SDK's SDKInitializer (no map engine to start here).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    /** The app sets no other coordinate type, so the SDK's default. */
    public static CoordType getCoordType() {
        return CoordType.BD09LL;
    }
}
