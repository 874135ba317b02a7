/*
 * Singleton that builds module initializers by reflection from the class names in
 * ModuleLifecycleReflexs.initModuleNames, on first use, and forwards the application's early init,
 * late init, low-memory and destroy events to each one in list order. A class that fails to load
 * or create is logged and skipped, so the others still receive every event.
 */
package com.velsatro.driver.common.module;

import android.app.Application;

import com.velsatro.driver.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过反射调用各module的初始化类(ModuleLifecycleReflexs), 转发应用生命周期
 */
public class ModuleLifecycleConfig {

    private static final String TAG = "ModuleLifecycleConfig";
    private static final ModuleLifecycleConfig INSTANCE = new ModuleLifecycleConfig();
    private List<IModuleInit> modules;

    public static ModuleLifecycleConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized lazy build, so concurrent first calls create the list once; any of the four
     * forwarding methods can trigger it.
     */
    private synchronized List<IModuleInit> modules() {
        if (modules == null) {
            modules = new ArrayList<>();
            for (String name : ModuleLifecycleReflexs.initModuleNames) {
                try {
                    // Each named class needs a public no-argument constructor and must implement
                    // IModuleInit; a missing class or a wrong type is caught and logged.
                    modules.add((IModuleInit) Class.forName(name).newInstance());
                } catch (Exception e) {
                    LogUtils.e(TAG, name + " init failed: " + e);
                }
            }
        }
        return modules;
    }

    /** 优先初始化的模块 */
    public void initModuleAhead(Application application) {
        for (IModuleInit init : modules()) {
            init.onInitAhead(application);
        }
    }

    /** 靠后初始化的模块 */
    public void initModuleLow(Application application) {
        for (IModuleInit init : modules()) {
            init.onInitLow(application);
        }
    }

    public void onLowMemory() {
        for (IModuleInit init : modules()) {
            init.onLowMemory();
        }
    }

    public void onDestory() {
        for (IModuleInit init : modules()) {
            init.onDestory();
        }
    }
}
