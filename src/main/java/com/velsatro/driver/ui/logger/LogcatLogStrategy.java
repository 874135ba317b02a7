package com.velsatro.driver.ui.logger;

import android.util.Log;

import com.velsatro.driver.ui.logger.util.LoggerUtils;

/**
 * Android terminal 日志策略
 */
public class LogcatLogStrategy implements LogStrategy {

  static final String DEFAULT_TAG = "NO_TAG";

  @Override public void log(int priority, String tag, String message) {
    LoggerUtils.checkNotNull(message);
    Log.println(priority, tag == null ? DEFAULT_TAG : tag, message);
  }
}
