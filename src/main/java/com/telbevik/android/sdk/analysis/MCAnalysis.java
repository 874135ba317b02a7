/*
 * Builds analytics events and sends them in batches over HTTP. An EventBuilder fills a map with
 * page fields, a timestamp, the host's required fields and interceptor-extended params, then calls
 * report. report queues the event and, once init has made a client, drains the whole queue into
 * one JSON array POST. A failed batch goes back into the queue and is sent with the next report.
 * All state is static and shared, and the concurrent queue is the hand-off between threads.
 */
package com.telbevik.android.sdk.analysis;

import com.google.gson.Gson;
import com.telbevik.networkmodule.RetrofitUrlManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 埋点 SDK：事件带上必传字段与公共参数后进入队列，批量 POST 到所配环境的上报地址，失败的留在队列里下次再报
 */
public class MCAnalysis {

    static final String REPORT_URL_PRODUCT = "https://analysis.example/api/event/report";
    static final String REPORT_URL_TEST = "https://analysis.test.example/api/event/report";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Cap on pending events; new events and requeued batches are both dropped once the queue holds
     * this many.
     */
    private static final int MAX_QUEUE_SIZE = 200;

    private static final ConcurrentLinkedQueue<Map<String, Object>> queue = new ConcurrentLinkedQueue<>();
    private static final Gson gson = new Gson();
    private static int appId;
    private static MCAnalysisConfig config;
    private static OkHttpClient client;
    private static boolean enableDebug;
    static boolean enableLog;

    /**
     * config must be non-null, because its okBuilder is read here. Events started before init wait
     * in the queue and go out with the first report after it.
     */
    public static void init(int appId, MCAnalysisConfig config) {
        MCAnalysis.appId = appId;
        MCAnalysis.config = config;
        OkHttpClient.Builder builder = config.okBuilder == null ? new OkHttpClient.Builder() : config.okBuilder;
        client = RetrofitUrlManager.getInstance().with(builder).build();
    }

    /**
     * 调试模式：上报到测试环境
     */
    public static void setEnableDebug(boolean enable) {
        enableDebug = enable;
    }

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static EventBuilder newEventBuilder() {
        return new EventBuilder();
    }

    public static MCAnalysisParamBuilder newParamBuilder() {
        return new MCAnalysisParamBuilder();
    }

    private static void report(Map<String, Object> event) {
        // When 200 events are already pending, the new event is dropped, yet the drain below still
        // sends the queued ones.
        if (queue.size() < MAX_QUEUE_SIZE) {
            queue.offer(event);
        }
        if (client == null) {
            Log.d("未初始化，事件暂存：" + event);
            return;
        }
        List<Map<String, Object>> events = new ArrayList<>();
        // Polls until the queue is empty, so this call sends every pending event in one batch,
        // including ones queued earlier or by other threads.
        for (Map<String, Object> item; (item = queue.poll()) != null; ) {
            events.add(item);
        }
        if (events.isEmpty()) {
            return;
        }
        // Production is used only when debug is off and env is exactly 3; env 2, or env 3 with
        // debug on, goes to the test endpoint.
        String url = enableDebug || config.env != 3 ? REPORT_URL_TEST : REPORT_URL_PRODUCT;
        Request request = new Request.Builder().url(url).post(RequestBody.create(gson.toJson(events), JSON)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(e);
                requeue(events);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                if (response.isSuccessful()) {
                    Log.d("上报成功 " + events.size() + " 条");
                } else {
                    Log.d("上报失败 " + response.code());
                    requeue(events);
                }
            }
        });
    }

    /**
     * Returns a failed batch in order until the cap is reached and drops the rest; with 190
     * pending and a batch of 20, 10 go back and 10 are lost.
     */
    private static void requeue(List<Map<String, Object>> events) {
        for (Map<String, Object> event : events) {
            if (queue.size() >= MAX_QUEUE_SIZE) {
                return;
            }
            queue.offer(event);
        }
    }

    /**
     * 页面事件：type 1 页面访问，2 点击，8 曝光
     */
    public static class EventBuilder {
        private int pageId;
        private String url;
        private int type;
        private String spm;
        private MCAnalysisParamBuilder params;

        public EventBuilder pageId(int pageId) {
            this.pageId = pageId;
            return this;
        }

        public EventBuilder url(String url) {
            this.url = url;
            return this;
        }

        public EventBuilder type(int type) {
            this.type = type;
            return this;
        }

        public EventBuilder spm(String spm) {
            this.spm = spm;
            return this;
        }

        public EventBuilder params(MCAnalysisParamBuilder params) {
            this.params = params;
            return this;
        }

        /**
         * Reads appId and config at call time, so events started before init carry appId 0 and no
         * required fields; each call makes a new map with a fresh timestamp.
         */
        public void start() {
            Map<String, Object> event = new LinkedHashMap<>();
            event.put("appId", appId);
            event.put("pageId", pageId);
            event.put("url", url);
            event.put("type", type);
            event.put("spm", spm);
            event.put("time", System.currentTimeMillis());
            event.put("platform", "android");
            // The provider is queried on every event, so a changed uid shows up without calling
            // init again; its appId() is not read here.
            MCAnalysisParamNecessary necessary = config == null ? null : config.paramNecessary;
            if (necessary != null) {
                event.put("uid", necessary.uid());
                event.put("passportId", necessary.passportId());
                event.put("cityId", necessary.cityId());
                event.put("latitude", necessary.latitude());
                event.put("longitude", necessary.longitude());
                event.put("deviceId", necessary.deviceId());
                event.put("appVersion", necessary.appVersion());
                event.put("areaId", necessary.areaId());
                event.put("openId", necessary.openId());
            }
            // A fresh map, so the interceptor's additions never reach the builder's own params.
            Map<String, Object> eventParams = new LinkedHashMap<>();
            if (params != null) {
                eventParams.putAll(params.params);
            }
            if (config != null && config.paramInterceptor != null) {
                config.paramInterceptor.intercept(eventParams);
            }
            event.put("params", eventParams);
            Log.d("事件：" + event);
            report(event);
        }
    }
}
