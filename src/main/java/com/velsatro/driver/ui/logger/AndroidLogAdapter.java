package com.velsatro.driver.ui.logger;

import com.velsatro.driver.ui.logger.util.LoggerUtils;

/**
 * A {@link LogAdapter} that passes every log message to its {@link FormatStrategy}.
 */
public class AndroidLogAdapter implements LogAdapter {

  private final FormatStrategy formatStrategy;

  public AndroidLogAdapter() {
    formatStrategy = PrettyFormatStrategy.newBuilder().build();
  }

  public AndroidLogAdapter(FormatStrategy formatStrategy) {
    this.formatStrategy = LoggerUtils.checkNotNull(formatStrategy);
  }

  @Override public boolean isLoggable(int priority, String tag) {
    return true;
  }

  @Override public void log(int priority, String tag, String message) {
    formatStrategy.log(priority, tag, message);
  }
}
