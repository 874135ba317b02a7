/*
 * LocationService preset to request a fix every 5000 ms.
 */
package com.velsatro.driver.utils.maputils;

import android.content.Context;

/**
 * 应用全局的定位服务（MainApp持有）
 */
public class LaserLocationService extends LocationService {
    private static final int SCAN_SPAN = 5000;

    public LaserLocationService(Context context) {
        super(context, SCAN_SPAN);
    }
}
