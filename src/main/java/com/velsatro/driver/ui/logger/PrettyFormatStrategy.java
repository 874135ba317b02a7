/*
 * Writes each log message to logcat as a bordered box: a top border, an optional thread line, an
 * optional block of caller frames, a divider, the message split into chunks and lines, and a
 * bottom border. Every piece is a separate LogcatLogStrategy call with the same priority and tag.
 * Settings come from the Builder, which defaults to two frames, thread info on and tag
 * PRETTY_LOGGER.
 */
package com.velsatro.driver.ui.logger;

/**
 * 控制台格式: 边框包围, 可带线程信息和调用栈
 */
public class PrettyFormatStrategy implements FormatStrategy {

    /**
     * The message is cut every 4000 characters before it is split on newlines, so a long line may
     * be broken across two printed lines.
     */
    private static final int CHUNK_SIZE = 4000;
    /**
     * Frames below this index are never considered when looking for the first caller outside the
     * logger package.
     */
    private static final int MIN_STACK_OFFSET = 5;
    private static final String TOP_BORDER = "┌────────────────────────────────────────────────────────";
    private static final String MIDDLE_BORDER = "├┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄";
    private static final String BOTTOM_BORDER = "└────────────────────────────────────────────────────────";
    private static final String HORIZONTAL_LINE = "│ ";

    private final int methodCount;
    private final boolean showThreadInfo;
    private final LogStrategy logStrategy;
    private final String tag;

    private PrettyFormatStrategy(Builder builder) {
        methodCount = builder.methodCount;
        showThreadInfo = builder.showThreadInfo;
        logStrategy = new LogcatLogStrategy();
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        // Example: base tag APP with a one-off tag net logs as APP-net; a null tag or one equal to
        // APP logs as APP.
        String tag = onceOnlyTag == null || onceOnlyTag.equals(this.tag) ? this.tag : this.tag + "-" + onceOnlyTag;
        logStrategy.log(priority, tag, TOP_BORDER);
        if (showThreadInfo) {
            logStrategy.log(priority, tag, HORIZONTAL_LINE + "Thread: " + Thread.currentThread().getName());
        }
        if (methodCount > 0) {
            if (showThreadInfo) {
                // Separates the thread line from the frames; drawn only when both are shown.
                logStrategy.log(priority, tag, MIDDLE_BORDER);
            }
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            int offset = stackOffset(trace);
            // Prints from the deepest chosen frame up to the nearest caller; e.g. methodCount 2
            // and offset 6 print trace[7] then trace[6]. The min keeps i inside the trace.
            for (int i = Math.min(methodCount + offset, trace.length) - 1; i >= offset; i--) {
                logStrategy.log(priority, tag, HORIZONTAL_LINE + trace[i].getClassName() + "." + trace[i].getMethodName()
                        + " (" + trace[i].getFileName() + ":" + trace[i].getLineNumber() + ")");
            }
        }
        // The divider before the message is drawn only if something sits above it.
        if (showThreadInfo || methodCount > 0) {
            logStrategy.log(priority, tag, MIDDLE_BORDER);
        }
        for (int i = 0; i < message.length(); i += CHUNK_SIZE) {
            for (String line : message.substring(i, Math.min(message.length(), i + CHUNK_SIZE)).split("\n")) {
                logStrategy.log(priority, tag, HORIZONTAL_LINE + line);
            }
        }
        logStrategy.log(priority, tag, BOTTOM_BORDER);
    }

    /** 跳过日志库自身的调用栈 */
    private static int stackOffset(StackTraceElement[] trace) {
        // Returns the first frame at or after MIN_STACK_OFFSET whose class name does not start
        // with the logger package, so subpackages count as logger frames too. If there is none it
        // returns trace.length, and the frame loop then prints nothing.
        for (int i = MIN_STACK_OFFSET; i < trace.length; i++) {
            String name = trace[i].getClassName();
            if (!name.startsWith(Logger.class.getPackage().getName())) {
                return i;
            }
        }
        return trace.length;
    }

    public static class Builder {
        private int methodCount = 2;
        private boolean showThreadInfo = true;
        private String tag = "PRETTY_LOGGER";

        private Builder() {
        }

        public Builder methodCount(int val) {
            methodCount = val;
            return this;
        }

        public Builder showThreadInfo(boolean val) {
            showThreadInfo = val;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
