/*
 * Rewrites JSON request bodies by adding common parameters chosen from the API version found in
 * the URL, then resends the request as a POST. Multipart bodies and body-less requests pass
 * through untouched. For /v4/api/ URLs the response body is also read in full, decrypted with
 * ApiUtil.decryptV4 and swapped into the response.
 */
package com.velsatro.driver.network.intercepters;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.utils.ApiUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class AddBaseParamInterceptor implements Interceptor {

    private static final String TAG = "AddBaseParamInterceptor";

    private final String API_V2 = "/v2/api/";
    private final String API_V3 = "/v3/api/";
    private final String API_V4 = "/v4/api/";
    private final String API = "/api/";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            // Copies the body into a local buffer so its text can be parsed before anything is
            // sent.
            body.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = request.body().contentType();
            if (contentType != null) {
                String httpMediaType = contentType.toString();
                if (httpMediaType.contains(MediaType.parse("multipart/form-data").toString())) {
                    return chain.proceed(request);
                }

                // Uses the charset declared in the content type, or UTF-8 when none is declared.
                charset = contentType.charset(charset);
            }

            String bodyString = buffer.readString(charset);
            // 按接口版本给body添加公共参数
            JSONObject wholeParams = null;
            String originalUrl = request.url().url().toString();
            LogUtils.i("Interceptor---->url---->",originalUrl);
            try {
                wholeParams = new JSONObject(bodyString);
                // The branches test v4, then v3, then v2. Any URL matching none of them, such as
                // one under /api/, gets the v1 parameters.
                if (originalUrl.contains(API_V4)) {
                    wholeParams = ApiUtil.addBaseV4Param(wholeParams);
                } else if (originalUrl.contains(API_V3)) {
                    wholeParams = ApiUtil.addBaseV3Param(wholeParams);
                } else if (originalUrl.contains(API_V2)) {
                    wholeParams = ApiUtil.addBaseV2Param(wholeParams);
                } else {
                    // 使用base v1
                    wholeParams = ApiUtil.addBaseParam(wholeParams);
                }
            } catch (Exception ex) {
                // A body that is not a JSON object leaves wholeParams null, so the original text
                // is sent below.
                LogUtils.d(TAG, ex.getMessage());
                LogUtils.d(TAG, "可能是multipart无法转为json，没有事");
            }

            RequestBody newRequestBody = RequestBody.create(body.contentType(), wholeParams != null ? wholeParams.toString() : bodyString);
            // post() makes the rebuilt request a POST whatever its original method was.
            Request newRequest = request.newBuilder().post(newRequestBody).build();
            if (originalUrl.contains(API_V4)) {
                Response response = chain.proceed(newRequest);
                //解密 response
                String result = responseBodyToString(response);
                // The decrypted text replaces the body and keeps the original content type;
                // newBuilder keeps the status and headers.
                ResponseBody responseBody = ResponseBody.create(ApiUtil.decryptV4(result), response.body().contentType());
                return response.newBuilder().body(responseBody).build();
            } else {
                return chain.proceed(newRequest);
            }

        } else {
            return chain.proceed(request);
        }
    }


    private String responseBodyToString(Response response) throws IOException {
        long responseLength = response.body().contentLength();
        BufferedSource source = response.body().source();
        // Pulls the whole body into the source's buffer; clone() then reads a copy and leaves the
        // buffered bytes in place.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        String bodyString = "";
        // A declared length of 0 yields an empty string, while an unknown length of -1 is still
        // read.
        if (responseLength != 0) {
            bodyString = buffer.clone().readString(Charset.forName("UTF-8"));
        }
        return bodyString;
    }
}
