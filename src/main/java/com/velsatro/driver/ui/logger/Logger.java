package com.velsatro.driver.ui.logger;

import android.util.Log;

import com.velsatro.driver.ui.logger.util.LoggerUtils;

/**
 * Logger is a static facade over a {@link Printer}
 */
public final class Logger {

    public static final int DEBUG = Log.DEBUG;
    public static final int ASSERT = Log.ASSERT;
    public static final int VERBOSE = Log.VERBOSE;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;

    private static Printer printer = new LoggerPrinter();
    private static AndroidLogAdapter androidLogAdapter = new AndroidLogAdapter(getHideFormatStrategy());
    private static DiskLogAdapter diskLogAdapter = new DiskLogAdapter();

    private Logger() {
        // no instance
    }

    /**
     * 替换使用的打印器
     */
    public static void printer(Printer customPrinter) {
        printer = LoggerUtils.checkNotNull(customPrinter);
    }

    /**
     *
     * @param adapter : 一个日志适配器
     */
    public static void addLogAdapter(LogAdapter adapter) {
        printer.addAdapter(LoggerUtils.checkNotNull(adapter));
    }

    /**
     * 写入-------使用日志策略写入日志
     */
    public static void setWriteAndLog() {
        clearLogAdapters();
        if (androidLogAdapter == null) {
            androidLogAdapter = new AndroidLogAdapter();
        }
        printer.addAdapter(androidLogAdapter);
        if (diskLogAdapter == null){
            diskLogAdapter = new DiskLogAdapter();
        }
        printer.addAdapter(diskLogAdapter);
    }
    /**
     * 写入-------使用自定义文件内容写入
     */
    public static void setWrite() {
        clearLogAdapters();
        if (diskLogAdapter == null){
            diskLogAdapter = new DiskLogAdapter();
        }
        printer.addAdapter(diskLogAdapter);
    }
    /**
     * 只打印到端上-----------只使用日志策略配置
     */
    public static void setLog() {
        clearLogAdapters();
        if (androidLogAdapter == null) {
            androidLogAdapter = new AndroidLogAdapter();
        }
        printer.addAdapter(androidLogAdapter);
    }

    /**
     * Remove all printer adapter
     * 删除所有打印适配器
     */
    public static void clearLogAdapters() {
        printer.clearLogAdapters();
    }

    public static Printer t(String tag) {
        return printer.t(tag);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        printer.log(priority, tag, message, throwable);
    }

    public static void d(String message, Object... args) {
        printer.d(message, args);
    }

    public static void d(Object object) {
        printer.d(object);
    }

    public static void e(String message, Object... args) {
        printer.e(null, message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        printer.e(throwable, message, args);
    }

    public static void i(String message, Object... args) {
        printer.i(message, args);
    }

    public static void i( Object object) {
        printer.i(object);
    }

    public static void v(String message, Object... args) {
        printer.v(message, args);
    }

    public static void v( Object object) {
        printer.v(object);
    }

    public static void w(String message, Object... args) {
        printer.w(message, args);
    }

    public static void w( Object object) {
        printer.w(object);
    }

    public static void wtf(String message, Object... args) {
        printer.wtf(message, args);
    }


    public static void json(String json) {
        printer.json(json);
    }


    public static void xml(String xml) {
        printer.xml(xml);
    }


    public static void uploadFile(String filePath) {
        printer.flush();
        printer.upload(filePath);
    }

    public static void flush(){
        printer.flush();
    }


    /**
     * 不显示线程和堆栈信息的日志格式策略
     */
    public static  FormatStrategy getHideFormatStrategy() {
        return PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false) //  没有线程信息
                .methodCount(0) //  没有堆栈信息=0
                .tag("spruce")
                .build();
    }
}
