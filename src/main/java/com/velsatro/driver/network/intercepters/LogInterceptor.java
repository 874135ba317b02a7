/*
 * Logs every HTTP exchange that passes through this OkHttp interceptor. It reads the request body,
 * lets the call proceed, and then reads the response body from a clone of its buffer. When the URL
 * contains the v4 path, both bodies go through ApiUtil.decryptV4 before logging. URL, request text
 * and response text are joined by LoggerUtils into one message and written at info level, and the
 * response is returned unchanged.
 */
package com.velsatro.driver.network.intercepters;

import android.os.Handler;
import android.os.Looper;

import com.velsatro.driver.network.utils.ApiUtil;
import com.velsatro.driver.ui.logger.util.LoggerUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LogInterceptor implements Interceptor {
    private Handler handler=new Handler(Looper.getMainLooper());
    public final static String TAG="networkLog";


    private final String API_V2 = "/v2/api/";
    private final String API_V3 = "/v3/api/";
    private final String API_V4 = "/v4/api/";
    private final String API = "/api/";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        String requestContent = requestBodyToString(request);

        Response response = chain.proceed(request);
        String rContent = responseBodyToString(response);
        // Only v4 URLs are decrypted; other paths are logged exactly as read.
        if (url.contains(API_V4)) {
            requestContent = ApiUtil.decryptV4(requestContent);
            rContent = ApiUtil.decryptV4(rContent);
        }
        List<String> msgs = new ArrayList<>();
        msgs.add(url);
        msgs.add(requestContent);
        msgs.add(rContent);
        String msg = LoggerUtils.createLoggerMsg(msgs);

        LoggerUtils.writeLogI("network",msg);
        return response;
    }



    private String requestBodyToString(Request request) {
        try {
            // The copy shares the same body object, so writeTo serialises it into a fresh buffer.
            final Request copy = request.newBuilder().build();
            if (copy.body() == null) {
                return "";
            }
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readString(Charset.forName("UTF-8"));
        } catch (final IOException e) {
        }
        // Reached only after writeTo fails, so the log shows this placeholder text instead of the
        // body.
        return "did not work";
    }
    private String responseBodyToString(Response response) throws IOException {
        // Get response body
        ResponseBody body = response.body();
        // Get source of body
        long contentLength = body.contentLength();
        BufferedSource source = body.source();
        // This pulls the whole body into the source's own buffer, which the app's real consumer
        // still reads from later.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        String reponseString = "";
        // A content length of -1 (unknown) is still read; only a declared length of 0 gives an
        // empty string.
        if (contentLength!= 0)
        {
            // Reading from a clone leaves the original buffer full, so the caller still receives
            // the complete body.
            Buffer bufferClone = buffer.clone();
            reponseString = bufferClone.readString(Charset.forName("UTF-8"));
        }
        return reponseString;
    }



}
