/*
 * Formats each log call as one CSV line of epoch millis, readable time, level name, tag and
 * message, then hands it to a disk strategy. Line breaks in the message are replaced, so each
 * record takes a single line.
 */
package com.velsatro.driver.ui.logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 写文件格式: 时间戳,时间,级别,标签,内容 每条一行
 */
public class CsvFormatStrategy implements FormatStrategy {

    private static final String NEW_LINE = System.getProperty("line.separator");
    private static final String NEW_LINE_REPLACEMENT = " <br> ";
    private static final String SEPARATOR = ",";
    /**
     * Indexed by priority; the first two slots are empty, so priority 2 maps to VERBOSE and 7 to
     * ASSERT.
     */
    private static final String[] LEVELS = {"", "", "VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT"};

    /**
     * Locale.UK keeps digits in the time text fixed regardless of device locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK);
    private final LogStrategy logStrategy = new DiskLogStrategy();

    private CsvFormatStrategy() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String tag, String message) {
        long now = System.currentTimeMillis();
        // Out-of-range priorities print UNKNOWN rather than throwing.
        String level = priority >= 0 && priority < LEVELS.length ? LEVELS[priority] : "UNKNOWN";
        // Example: priority 4, tag net and message a, newline, b give millis,time,INFO,net,a <br>
        // b followed by a line separator; a null tag leaves that column empty.
        String line = now + SEPARATOR + dateFormat.format(new Date(now)) + SEPARATOR + level + SEPARATOR
                + (tag == null ? "" : tag) + SEPARATOR + message.replaceAll(NEW_LINE, NEW_LINE_REPLACEMENT) + NEW_LINE;
        // The disk strategy receives the finished line, not the raw message.
        logStrategy.log(priority, tag, line);
    }

    public static class Builder {
        private Builder() {
        }

        public CsvFormatStrategy build() {
            return new CsvFormatStrategy();
        }
    }
}
