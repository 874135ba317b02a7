/*
 * Central printer: each level method formats its message, takes and clears the one-shot tag set by
 * t(), and passes priority, tag and text to every registered LogAdapter whose isLoggable accepts
 * it. json and xml pretty-print their input and log it at debug, and objects are rendered with
 * array contents expanded. upload gathers the signed-in user's fields into a LoggerUser and starts
 * the upload service for a given day. flush drains the shared disk buffer into the write service.
 */
package com.velsatro.driver.ui.logger;

import android.util.Log;

import com.google.gson.Gson;
import com.velsatro.driver.common.App;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.ui.logger.entity.LoggerUser;
import com.velsatro.driver.ui.logger.service.UploadIntentService;
import com.velsatro.driver.ui.logger.service.WriteInIntentService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * 默认打印器: 格式化消息并分发给各 LogAdapter
 */
class LoggerPrinter implements Printer {

    private static final int JSON_INDENT = 2;
    /**
     * Held per thread, so a tag set by t() on one thread never applies to another thread's next
     * log.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final List<LogAdapter> logAdapters = new ArrayList<>();

    @Override
    public Printer t(String tag) {
        // A null tag leaves any pending tag in place.
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    @Override
    public void d(String message, Object... args) {
        log(Logger.DEBUG, null, message, args);
    }

    @Override
    public void d(Object object) {
        log(Logger.DEBUG, null, toString(object));
    }

    @Override
    public void e(String message, Object... args) {
        // Delegates with a null throwable, so it logs at ERROR without a stack trace.
        e(null, message, args);
    }

    @Override
    public void e(Throwable throwable, String message, Object... args) {
        log(Logger.ERROR, throwable, message, args);
    }

    @Override
    public void w(String message, Object... args) {
        log(Logger.WARN, null, message, args);
    }

    @Override
    public void w(Object object) {
        log(Logger.WARN, null, toString(object));
    }

    @Override
    public void i(String message, Object... args) {
        log(Logger.INFO, null, message, args);
    }

    @Override
    public void i(Object object) {
        log(Logger.INFO, null, toString(object));
    }

    @Override
    public void v(String message, Object... args) {
        log(Logger.VERBOSE, null, message, args);
    }

    @Override
    public void v(Object object) {
        log(Logger.VERBOSE, null, toString(object));
    }

    @Override
    public void wtf(String message, Object... args) {
        log(Logger.ASSERT, null, message, args);
    }

    @Override
    public void json(String json) {
        // Blank input is logged as a notice at debug, not as an error.
        if (json == null || json.trim().isEmpty()) {
            d("Empty/Null json content");
            return;
        }
        try {
            json = json.trim();
            if (json.startsWith("{")) {
                // Parsed and re-serialized with a two-space indent, so a one-line object is
                // printed across several lines.
                d(new JSONObject(json).toString(JSON_INDENT));
            } else if (json.startsWith("[")) {
                d(new JSONArray(json).toString(JSON_INDENT));
            } else {
                // Input that starts with neither a brace nor a bracket is rejected before parsing.
                e("Invalid Json");
            }
        } catch (JSONException e) {
            e("Invalid Json");
        }
    }

    @Override
    public void xml(String xml) {
        if (xml == null || xml.isEmpty()) {
            d("Empty/Null xml content");
            return;
        }
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            StringWriter out = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
            // Adds a line break after the first closing angle bracket, which ends the XML
            // declaration the transformer writes first.
            d(out.toString().replaceFirst(">", ">\n"));
        } catch (Exception e) {
            e("Invalid xml");
        }
    }

    @Override
    public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        if (throwable != null) {
            // Example: message load with an IOException becomes load : followed by the full stack
            // trace; a null message gives only the trace.
            message = (message == null ? "" : message + " : ") + Log.getStackTraceString(throwable);
        }
        // Null or empty text is replaced, so adapters never receive an empty message.
        if (message == null || message.isEmpty()) {
            message = "Empty/NULL log message";
        }
        for (LogAdapter adapter : logAdapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    @Override
    public synchronized void clearLogAdapters() {
        logAdapters.clear();
    }

    @Override
    public synchronized void addAdapter(LogAdapter adapter) {
        logAdapters.add(adapter);
    }

    /** 上传某天(yyyy-MM-dd)的日志 */
    @Override
    public void upload(String date) {
        // Map keys must match LoggerUser's field names, because Gson maps them by name; cityId and
        // passportId are turned into strings with String.valueOf first.
        Map<String, Object> user = new HashMap<>();
        user.put("clientId", GlobalHelper.getClientId());
        user.put("userNo", UserHelper.getUserNo());
        user.put("cityId", String.valueOf(UserHelper.getCityId()));
        user.put("userName", UserHelper.getUserName());
        user.put("userId", UserHelper.getUserId());
        user.put("passportId", String.valueOf(UserHelper.getPassportId()));
        user.put("deviceCode", UserHelper.getDeviceID());
        Gson gson = new Gson();
        UploadIntentService.startServiceForTime(App.INSTANCE, date, gson.fromJson(gson.toJsonTree(user), LoggerUser.class));
    }

    /** 把缓冲中未写入的日志写入文件 */
    @Override
    public void flush() {
        // Locks on DiskLogStrategy.class while reading and clearing the static buffer, so the text
        // sent and the text deleted are the same snapshot.
        synchronized (DiskLogStrategy.class) {
            if (DiskLogStrategy.bufferMsg.length() > 0) {
                WriteInIntentService.startServiceForMsg(App.INSTANCE, DiskLogStrategy.bufferMsg.toString());
                // Cleared only after the snapshot has been handed to the service.
                DiskLogStrategy.bufferMsg.delete(0, DiskLogStrategy.bufferMsg.length());
            }
        }
    }

    private synchronized void log(int priority, Throwable throwable, String msg, Object... args) {
        String tag = localTag.get();
        // Cleared on every log, so a tag from t() applies to exactly one message.
        localTag.remove();
        // String.format runs only when args are given, so a message with a literal % and no args
        // is logged as is.
        log(priority, tag, args == null || args.length == 0 ? msg : String.format(msg, args), throwable);
    }

    private static String toString(Object object) {
        if (object == null) return "null";
        if (!object.getClass().isArray()) return object.toString();
        // Wrapping in a one-element array lets deepToString handle primitive and nested arrays
        // alike, and the regex strips the outer brackets. Example: int[]{1,2} gives [[1, 2]],
        // which becomes [1, 2].
        return Arrays.deepToString(new Object[]{object}).replaceAll("^\\[|]$", "");
    }
}
