// Stand-in for the Baidu map SDK's Overlay (a thing on the map).
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    Bundle mExtraInfo;

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }
}
