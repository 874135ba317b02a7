/*
 * Gates android.util.Log calls behind the static showDebugLog flag. The flag starts false, so
 * nothing is logged until a caller sets it to true. getTag turns a tag that is a String, a Class
 * or any other object into a name. A null message, or one whose toString returns null, is logged
 * as "null". Private helpers can describe the calling stack frame and split long messages into
 * chunks, calling the Log method by name through reflection.
 */
package com.velsatro.driver.common.utils;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * 日志工具类
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";
    /**
     * Public and mutable. Every public method reads it on each call, so a change takes effect
     * immediately.
     */
    public static boolean showDebugLog = false;
    /**
     * 3072 characters; log() splits longer messages into pieces no longer than this.
     */
    private static final int MAX_LOG_LINE_LENGTH = 1024 * 3;

    public static void v(Object tag, Object msg) {
        if (showDebugLog) {
            String tagString = getTag(tag);
            // Guards against both a null message and a toString that returns null.
            String msgString = msg == null || msg.toString() == null ? "null" : msg.toString();
            Log.v(tagString, msgString);
        }
    }

    public static void v(Object msg) {
        // Delegates with DEFAULT_TAG, so the call passes through the same flag check.
        v(DEFAULT_TAG, msg);
    }

    public static void i(Object tag, Object msg) {
        if (showDebugLog) {
            String tagString = getTag(tag);
            String msgString = msg == null || msg.toString() == null ? "null" : msg.toString();
            Log.i(tagString, msgString);
        }
    }

    public static void i(Object msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void d(Object msg) {
        if (showDebugLog) {
            String msgString = msg == null || msg.toString() == null ? "null" : msg.toString();
            // This overload always uses DEFAULT_TAG and does not call getTag.
            Log.d(DEFAULT_TAG, msgString);
        }
    }

    public static void d(Object tag, Object msg) {
        if (showDebugLog) {
            String tagString = getTag(tag);
            String msgString = msg == null || msg.toString() == null ? "null" : msg.toString();
            Log.d(tagString, msgString);
        }
    }

    public static void w(Object tag, Object msg) {
        if (showDebugLog) {
            String tagString = getTag(tag);
            String msgString = msg == null || msg.toString() == null ? "null" : msg.toString();
            Log.w(tagString, msgString);

        }
    }


    public static void w(Object tag, Object msg, Throwable tr) {
        if (showDebugLog) {
            String tagString = getTag(tag);
            String msgString = msg == null || msg.toString() == null ? "null" : msg.toString();
            // getMsgFormat returns the message unchanged.
            Log.w(tagString, getMsgFormat(msgString), tr);
        }
    }

    public static void w(Object msg) {
        w(DEFAULT_TAG, msg);
    }


    public static void e(Object tag, Object msg) {
        if (showDebugLog) {

            String tagString = getTag(tag);
            String msgString = msg == null || msg.toString() == null ? "null" : msg.toString();
            Log.e(tagString, getMsgFormat(msgString));
        }

    }

    /**
     * Unlike the other overloads, tag and message are passed straight through, so a null message
     * is not replaced by "null".
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (showDebugLog) {
            Log.e(tag, msg, tr);
        }
    }

    public static void e(Object msg) {
        e(DEFAULT_TAG, msg);
    }


    /**
     * A String is returned as is, a Class gives its simple name, and anything else gives its
     * class's simple name. A null tag reaches tag.getClass() and throws NullPointerException.
     */
    private static String getTag(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class) tag).getSimpleName();
        }
        return tag.getClass().getSimpleName();

    }

    private static String getFunctionName() {
        try {
            // Walks the current stack from the top and returns a description of the first frame
            // that is not native, not in Thread and not in LogUtils. Returns null if no such frame
            // is found.
            StackTraceElement[] sts = Thread.currentThread().getStackTrace();
            if (sts == null) {
                return null;
            }
            for (StackTraceElement st : sts) {
                if (st.isNativeMethod()) {
                    continue;
                }
                // Skips the frame for Thread.getStackTrace itself.
                if (st.getClassName().equals(Thread.class.getName())) {
                    continue;
                }
                if (st.getClassName().equals(LogUtils.class.getName())) {
                    continue;
                }
                // The format is "Thread:name, at Class.method(File:line)".
                return "Thread:" + Thread.currentThread().getName() + ", at " + st.getClassName() + "."
                        + st.getMethodName() + "(" + st.getFileName() + ":" + st.getLineNumber() + ")";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void log(String method, String tag, String msg) {
        if (showDebugLog) {
            try {
                // method must name a Log method that takes a tag and a message, such as "d" or
                // "e". A wrong name throws NoSuchMethodException, which is caught below.
                Method log = Log.class.getMethod(method, String.class, String.class);

                if (msg != null && msg.length() > MAX_LOG_LINE_LENGTH) {
                    int index = 0;
                    int len = msg.length();
                    // Example: 7000 characters give chunks 0–3072 and 3072–6144, and the tail
                    // 6144–7000 is logged after the loop. The strict comparison means 6144
                    // characters give exactly two full chunks and no empty one.
                    while (index + MAX_LOG_LINE_LENGTH < len) {
                        String temp = msg.substring(index, index + MAX_LOG_LINE_LENGTH);
                        log.invoke(null, tag, temp);
                        index += MAX_LOG_LINE_LENGTH;
                    }

                    String temp = msg.substring(index, len);
                    log.invoke(null, tag, temp);
                } else {
                    log.invoke(null, tag, msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String getMsgFormat(String msg) {
        return msg;
    }

}
