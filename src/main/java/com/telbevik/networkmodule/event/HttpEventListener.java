/*
 * Logs how long each OkHttp call takes through MCLog, tagged with a per-call number and its URL.
 * The factory builds one listener per call, so the start time set in callStart belongs only to
 * that call's end or failure.
 */
package com.telbevik.networkmodule.event;

import com.telbevik.logkit.MCLog;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * 记录每个请求的耗时
 */
public class HttpEventListener extends EventListener {

    public static final Factory FACTORY = new Factory() {
        // Shared by all calls; getAndIncrement hands out 1, 2, 3 and so on with no duplicates
        // across threads.
        final AtomicLong nextCallId = new AtomicLong(1L);

        @Override
        public EventListener create(Call call) {
            return new HttpEventListener(nextCallId.getAndIncrement(), call.request().url().toString());
        }
    };

    private final long callId;
    private final String url;
    private long callStartNanos;

    public HttpEventListener(long callId, String url) {
        this.callId = callId;
        this.url = url;
    }

    @Override
    public void callStart(Call call) {
        callStartNanos = System.nanoTime();
    }

    @Override
    public void callEnd(Call call) {
        MCLog.Companion.d("http[" + callId + "] " + url + " end, cost " + costMillis() + "ms");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        MCLog.Companion.d("http[" + callId + "] " + url + " failed, cost " + costMillis() + "ms: " + ioe);
    }

    private long costMillis() {
        // Dividing the nanosecond difference by one million truncates to whole milliseconds; for
        // example, 2,499,999 ns logs as 2ms.
        return (System.nanoTime() - callStartNanos) / 1000000L;
    }
}
