package com.velsatro.driver.common.module;

import android.app.Application;

/**
 * 所有module的生命周期
 */
public interface IModuleInit {
    /**
     * 优先加载模块
     */
    boolean onInitAhead(Application application);

    /**
     * 后加载模块
     */
    boolean onInitLow(Application application);

    /**
     * 应用销毁
     */
    void onDestory();

    /**
     * 内存过低
     */
    void onLowMemory();

}
