package com.velsatro.driver.ui.logger;

/**
 * This class is responsible for receiving the formatted logs and do something with them e.g. saving to disk or sending it to a server
 */
public interface LogStrategy {

  /**
   * Final processing of log.
   * @param priority : 日志的级别，:{@link Log.DEBUG}, {@link Log.ERROR}, {@link Log.INFO}, etc
   * @param tag : 记录器标签
   * @param message : 要写入的日志
   */
  void log(int priority, String tag, String message);
}
