/*
 * Fully qualified module initializer class names, held as strings so this class needs no
 * compile-time dependency on them.
 */
package com.velsatro.driver.common.module;

public class ModuleLifecycleReflexs {
    // 需要初始化的模块
    private static final String BaseInit = "com.velsatro.driver.ui.BaseModuleInit";
    private static final String OrderInit = "com.velsatro.driver.plugin.order.OrderModuleInit";
    private static final String MineInit = "com.velsatro.driver.plugin.mine.MineModuleInit";
    private static final String WebviewInit = "com.velsatro.driver.plugin.webview.WebviewModuleInit";

    /**
     * Order is base, order, mine, webview; the array is public and not final.
     */
    public static String[] initModuleNames = {
            BaseInit,
            OrderInit,
            MineInit,
            WebviewInit,
    };

}
