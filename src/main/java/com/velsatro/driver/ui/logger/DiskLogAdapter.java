package com.velsatro.driver.ui.logger;

import com.velsatro.driver.ui.logger.util.LoggerUtils;

/**
 * A {@link LogAdapter} that passes log messages to a {@link FormatStrategy},
 * by default a {@link CsvFormatStrategy}.
 */
public class DiskLogAdapter implements LogAdapter {

    private final FormatStrategy formatStrategy;

    public DiskLogAdapter() {
        formatStrategy = CsvFormatStrategy.newBuilder().build();
    }

    public DiskLogAdapter(FormatStrategy formatStrategy) {
        this.formatStrategy = LoggerUtils.checkNotNull(formatStrategy);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        if (formatStrategy != null) {
            formatStrategy.log(priority, tag, message);
        }
    }
}
