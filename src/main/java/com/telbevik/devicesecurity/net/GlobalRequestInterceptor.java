/*
 * OkHttp interceptor that rewrites each request body before it is sent. It parses the JSON body,
 * moves an authorization field out of the body into the Authorization header, merges the shared
 * common parameters in, and passes the rebuilt request down the chain.
 */
package com.telbevik.devicesecurity.net;

import android.text.TextUtils;

import com.telbevik.devicesecurity.utils.CommonParamUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public class GlobalRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();
            RequestBody requestBody = request.body();
            String authorization = "";

            // A request with no body keeps a null body, so authorization stays empty and an empty
            // Authorization header is added.
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                String param = buffer.readUtf8();

                JSONObject jsonObject;
                if (!TextUtils.isEmpty(param)) {
                    jsonObject = new JSONObject(param);
                    if (jsonObject.has("authorization")) {
                        authorization = jsonObject.getString("authorization");
                        jsonObject.remove("authorization");
                    }
                } else {
                    jsonObject = new JSONObject();
                }

                // The name passed is not "common", so the fields are written flat at the top
                // level. For example, {"a":1} becomes
                // {"a":1,"nonceStr":…,"timestamp":…,"appKey":…,"deviceSdkVersion":…,"platform":…}.
                CommonParamUtils.commonParam(jsonObject, "commonParam");  // 添加公参

                requestBody = RequestBody.create(requestBody.contentType(), jsonObject.toString());
            }

            request = request
                    .newBuilder()
                    .addHeader("Connection", "Keep-Alive")
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .addHeader("Authorization", authorization)
                    .method(request.method(), requestBody)
                    .build();

            Response response = chain.proceed(request);

            return response;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure is wrapped because intercept may only throw IOException. One
            // example is a JSONException from non-empty body text that is not a JSON object.
            throw new IOException(e);
        }
    }
}
