/*
 * Declares a logging contract: formatted messages with arguments or single objects, JSON and XML
 * output, registration of LogAdapter instances, a raw log call taking priority, tag, message and
 * throwable, plus an upload of text and a flush.
 */
package com.velsatro.driver.ui.logger;

public interface Printer {
    Printer t(String tag);

    void clearLogAdapters();

    void d(String format, Object... args);

    void d(Object object);

    void e(String format, Object... args);

    void e(Throwable throwable, String format, Object... args);

    void w(String format, Object... args);

    void w(Object object);

    void i(String format, Object... args);

    void i(Object object);

    void v(String format, Object... args);

    void v(Object object);

    void wtf(String format, Object... args);

    void json(String json);

    void xml(String xml);

    void addAdapter(LogAdapter adapter);

    /**
     * Takes every part of a log entry explicitly; the valid range of priority is left to
     * implementations.
     */
    void log(int priority, String tag, String message, Throwable throwable);

    void upload(String text);

    /**
     * 手动写入日志
     */
    void flush();

}
