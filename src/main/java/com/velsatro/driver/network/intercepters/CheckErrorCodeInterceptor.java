/*
 * Watches every response for errorCode 8001 and, when it appears, routes to an update service on
 * the main thread. The response itself is returned unchanged.
 */
package com.velsatro.driver.network.intercepters;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velsatro.driver.common.route.service.RouteService;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckErrorCodeInterceptor implements Interceptor {

    public static final String TAG = "CheckCodeInterceptor";

    /**
     * Bound to the main looper, so the parsing and routing posted below run on the main thread
     * rather than on the network thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private static final int UPDATE_CODE = 8001;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The body is read from a cloned buffer, so callers further up can still read the returned
        // response.
        String responseBody = responseBodyToString(response);
        handler.post(() -> {
            try {
                JSONObject result = new JSONObject(responseBody);
                // Only replies with both ret and errorCode are examined. getInt also accepts
                // numeric strings, and a non-numeric value throws JSONException, which is caught
                // below.
                if(result.has("ret") && result.has("errorCode")) {
                    result.getInt("ret");
                    int errorCode = result.getInt("errorCode");
                    switch (errorCode) {
                        case UPDATE_CODE:
                            RouteService updateRouteService = (RouteService) ARouter.getInstance().build("/main/updaterouteservice").navigation();
                            ARouter.getInstance().navigation(RouteService.class);
                            // The service built for the update route receives the single argument
                            // "update".
                            updateRouteService.set(new String[]{"update"});
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        return response;
    }

    private String responseBodyToString(Response response) throws IOException {
        long responseLength = response.body().contentLength();
        BufferedSource source = response.body().source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        String bodyString = "";
        if (responseLength != 0) {
            bodyString = buffer.clone().readString(Charset.forName("UTF-8"));
        }
        return bodyString;
    }

}
