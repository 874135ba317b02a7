/*
 * Lifecycle hooks for this module. Each callback only writes an error-level log entry tagged
 * "Test" that names the callback, and both init hooks return false.
 */
package com.velsatro.driver.plugin.mine;

import android.app.Application;

import com.velsatro.driver.common.module.IModuleInit;
import com.velsatro.driver.common.utils.LogUtils;

public class MineModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        LogUtils.e("Test","onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        LogUtils.e("Test","onInitLow");
        return false;
    }

    @Override
    public void onLowMemory() {
        LogUtils.e("Test","onLowMemory");
    }

    @Override
    public void onDestory() {
        LogUtils.e("Test","onDestory");
    }
}
