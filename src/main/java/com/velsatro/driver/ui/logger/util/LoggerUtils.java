/*
 * Front end over Logger, plus small string helpers. The logger methods print only while
 * showDebugLog is true. Each one sets the tag through Logger.t and selects Logger.setLog before
 * calling the matching level method. The writeLog, writeObject, writeJson and writeXml methods
 * ignore that flag and select Logger.setWrite instead. Tags may be a String, a Class or any
 * object, and getTag turns each into a name. The other static methods are standalone helpers for
 * joining messages, comparing text, rendering stack traces and arrays, null checks and level
 * names.
 */
package com.velsatro.driver.ui.logger.util;

import com.velsatro.driver.ui.logger.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public class LoggerUtils {
    private static final String DEFAULT_TAG = "LoggerUtils";
    /**
     * 是否显示信息
     */
    public static boolean showDebugLog = false;

    /**
     * Joins the parts with no separator except a "..." before the last one, e.g. ["a","b","c"]
     * gives "ab...c" and ["a"] gives "a"; a null or empty list gives null rather than an empty
     * string.
     */
    public static String createLoggerMsg(List<String> msg) {
        if (msg == null || msg.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msg.size(); i++) {
            String content = msg.get(i);
            if (i == 0) {
                sb.append(content);
            } else if (i == msg.size() - 1) {
                sb.append("...");
                sb.append(content);
            } else {
                sb.append(content);
            }
        }
        return sb.toString();
    }

    public static void loggerV(Object tag, Object msg) {
        if (showDebugLog) {
            String TAG = getTag(tag);
            // A null msg, or one whose toString returns null, is printed as the word null; the
            // other logger methods repeat the same rule.
            String message = (msg != null && msg.toString() != null) ? msg.toString() : "null";
            Logger.t(TAG);
            Logger.setLog();
            Logger.v(message);
        }
    }

    public static void loggerV(Object msg) {
        loggerV(DEFAULT_TAG, msg);
    }

    public static void loggerI(Object tag, Object msg) {

            if (showDebugLog) {
                String TAG = getTag(tag);
                String message = (msg != null && msg.toString() != null) ? msg.toString() : "null";
                Logger.t(TAG);
                Logger.setLog();
                Logger.i(message);
            }

    }

    public static void loggerI(Object msg) {
        loggerI(DEFAULT_TAG, msg);
    }

    public static void loggerD(Object msg) {

        if (showDebugLog) {
            String TAG = DEFAULT_TAG;
            String message = (msg != null && msg.toString() != null) ? msg.toString() : "null";
            Logger.t(TAG);
            Logger.setLog();
            Logger.d(message);
        }
    }
    public static void loggerD(Object tag, Object msg) {
        if (showDebugLog) {
            String TAG = getTag(tag);
            String message = (msg != null && msg.toString() != null) ? msg.toString() : "null";
            Logger.t(TAG);
            Logger.setLog();
            Logger.d(message);
        }
    }

    public static void loggerW(Object tag, Object msg) {

            if (showDebugLog) {
                String TAG = getTag(tag);
                String message = (msg != null && msg.toString() != null) ? msg.toString() : "null";
                Logger.t(TAG);
                Logger.setLog();
                Logger.w(message);
            }

    }

    public static void loggerW(Object tag, Object msg, Throwable throwable) {
        if (showDebugLog) {
            String TAG = getTag(tag);
            String message = (msg != null && msg.toString() != null) ? msg.toString() : "null";
            Logger.t(TAG);
            Logger.setLog();
            // This warning variant passes the throwable to Logger.e, so the entry is emitted at
            // error level, not warn.
            Logger.e(throwable,message);
        }

    }

    public static void loggerW(Object msg) {
        loggerW(DEFAULT_TAG, msg);
    }

    public static void loggerE(Object tag, Object msg) {
        if (showDebugLog) {
            String TAG = getTag(tag);
            String message = (msg != null && msg.toString() != null) ? msg.toString() : "null";
            Logger.t(TAG);
            Logger.setLog();
            Logger.e(message);
        }
    }

    public static void loggerE(String tag, String msg, Throwable t) {
        if (showDebugLog) {
            // This overload takes the tag as a String directly and skips both getTag and the
            // conversion of a null msg to text.
            Logger.setLog();
            Logger.t(tag);
            Logger.e(t,msg);
        }
    }

    public static void loggerE(Object msg) {
        loggerE(DEFAULT_TAG, msg);
    }

    public static void writeLogV(String tag, String msg) {
        Logger.t(tag);
        // Runs whatever showDebugLog holds; Logger.setWrite is called just before the level
        // method, as Logger.setLog is in the logger methods.
        Logger.setWrite();
        Logger.v(msg);
    }

    public static void writeLogD(String tag, String msg) {
        Logger.t(tag);
        Logger.setWrite();
        Logger.d(msg);
    }

    public static void writeLogI(String tag, String msg) {
        Logger.t(tag);
        Logger.setWrite();
        Logger.i(msg);
    }

    public static void writeLogW(String tag, String msg) {
        Logger.t(tag);
        Logger.setWrite();
        Logger.w(msg);
    }

    public static void writeLogE(String tag, String msg) {
        Logger.t(tag);
        Logger.setWrite();
        Logger.e(msg);
    }

    public static void writeLogV(String msg) {
        // The tag-less write variants skip Logger.t and leave tag handling to Logger.
        Logger.setWrite();
        Logger.v(msg);
    }

    public static void writeLogD(String msg) {
        Logger.setWrite();
        Logger.d(msg);
    }

    public static void writeLogI(String msg) {
        Logger.setWrite();
        Logger.i(msg);
    }

    public static void writeLogW(String msg) {
        Logger.setWrite();
        Logger.w(msg);
    }

    public static void writeLogE(String msg) {
        Logger.setWrite();
        Logger.e(msg);
    }

    public static void writeObject(Object object) {
        Logger.setWrite();
        Logger.i(object);
    }

    public static void writeJson(String json) {
        Logger.setWrite();
        Logger.json(json);
    }

    public static void writeXml(String xml) {
        Logger.setWrite();
        Logger.xml(xml);
    }

    public static void uploadFile(String fileName) {
        // Unlike most calls here, uploadFile and flush pass straight through without selecting a
        // mode.
        Logger.uploadFile(fileName);
    }

    public static void flush() {
        Logger.flush();
    }

    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        // Identical references, including two nulls, are equal. Otherwise the lengths must match:
        // two Strings then use String.equals, and other CharSequences are compared char by char,
        // so a String and a StringBuilder holding the same text compare equal.
        if (a == b) return true;
        if (a != null && b != null) {
            int length = a.length();
            if (length == b.length()) {
                if (a instanceof String && b instanceof String) {
                    return a.equals(b);
                } else {
                    for (int i = 0; i < length; i++) {
                        if (a.charAt(i) != b.charAt(i)) return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        Throwable t = tr;
        // Walks the whole cause chain; if any link is an UnknownHostException the result is empty,
        // as it is for null.
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }

        // Otherwise the full trace, including its causes, is rendered through a PrintWriter over a
        // StringWriter.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Get the log tag for an object
     *
     * @return String
     */
    private static String getTag(Object object) {
        // A String is used as is, a Class gives its simple name, and any other object gives its
        // runtime class's simple name, e.g. passing an instance of class Foo yields Foo; a null
        // tag reaches object.getClass() and throws NullPointerException.
        if (object instanceof String) {
            return (String) object;
        } else if (object instanceof Class) {
            return ((Class) object).getSimpleName();
        } else {
            return object.getClass().getSimpleName();
        }
    }

    /**
     * Transform object into String
     *
     * @return String
     */
    public static String toString(Object data) {
        if (data == null) {
            return "null";
        }
        // Non-arrays use their own toString. Primitive arrays are matched by exact type for
        // Arrays.toString, and Object arrays go through deepToString so nested arrays print their
        // contents, e.g. new int[][]{{1},{2}} gives [[1], [2]].
        if (!data.getClass().isArray()) {
            return data.toString();
        }
        if (data instanceof boolean[]) {
            return Arrays.toString((boolean[]) data);
        }
        if (data instanceof byte[]) {
            return Arrays.toString((byte[]) data);
        }
        if (data instanceof char[]) {
            return Arrays.toString((char[]) data);
        }
        if (data instanceof short[]) {
            return Arrays.toString((short[]) data);
        }
        if (data instanceof int[]) {
            return Arrays.toString((int[]) data);
        }
        if (data instanceof long[]) {
            return Arrays.toString((long[]) data);
        }
        if (data instanceof float[]) {
            return Arrays.toString((float[]) data);
        }
        if (data instanceof double[]) {
            return Arrays.toString((double[]) data);
        }
        if (data instanceof Object[]) {
            return Arrays.deepToString((Object[]) data);
        }
        return "Couldn't find a correct type for the object";
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            // Throws with no message; otherwise returns the argument unchanged, so getLogFile and
            // writeMsg can check values in place.
            throw new NullPointerException();
        }
        return reference;
    }

    public static String logLevel(int value) {
        // Maps Logger's level constants to names; any other value gives UNKNOWN.
        switch (value) {
            case Logger.VERBOSE:
                return "VERBOSE";
            case Logger.DEBUG:
                return "DEBUG";
            case Logger.INFO:
                return "INFO";
            case Logger.WARN:
                return "WARN";
            case Logger.ERROR:
                return "ERROR";
            case Logger.ASSERT:
                return "ASSERT";
            default:
                return "UNKNOWN";
        }
    }
}
