/*
 * Keeps the one shared LoggerConfig. init replaces it and rejects null. getInstance returns it,
 * first building a default Builder config if init has not run.
 */
package com.velsatro.driver.ui.logger.util;

import com.velsatro.driver.common.utils.LogUtils;

public class LoggerConfigHelper {
    private static  LoggerConfig loggerConfig;

    /**
     * 获取日志配置，未初始化时使用默认配置
     */
    public static LoggerConfig getInstance() {
        if (loggerConfig==null) {
            LogUtils.e("loggerConfig is null");
            loggerConfig = new LoggerConfig.Builder().build();
        }
        return loggerConfig;
    }

    public static synchronized void init(LoggerConfig config) {
        if (config == null) {
            throw new NullPointerException("config is null");
        }
        loggerConfig = config;
    }
}
