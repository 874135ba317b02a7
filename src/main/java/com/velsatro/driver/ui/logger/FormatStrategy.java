package com.velsatro.driver.ui.logger;

/**
 * 日志行格式化程序
 */
public interface FormatStrategy {
  /**
   * 将日志行格式化
   * @param priority : 日志的级别，:{@link Log.DEBUG}, {@link Log.ERROR}, {@link Log.INFO}, etc
   * @param tag : 记录器标签
   * @param message : 日志消息
   */
  void log(int priority, String tag, String message);
}
