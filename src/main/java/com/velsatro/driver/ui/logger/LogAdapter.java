package com.velsatro.driver.ui.logger;

/**
 * 每个日志适配器负责处理日志的行
 */
public interface LogAdapter {

  /**
   * 日志是否打印
   * @param priority : 日志的级别，:{@link Log.DEBUG}, {@link Log.ERROR}, {@link Log.INFO}, etc
   * @param tag : 记录器标签
   * @return boolean : 该日志是否打印
   */
  boolean isLoggable(int priority, String tag);

  /**
   * 打印日志（通过此级别，我们保证可以记录）
   * @param priority : 日志的级别，:{@link Log.DEBUG}, {@link Log.ERROR}, {@link Log.INFO}, etc
   * @param tag : 记录器标签
   * @param message : 日志消息
   */
  void log(int priority, String tag, String message);
}
