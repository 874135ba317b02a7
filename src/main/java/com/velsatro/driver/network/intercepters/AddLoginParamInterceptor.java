/*
 * Adds login parameters to JSON request bodies through ApiUtil.addLoginParam and resends the
 * request as a POST. Multipart bodies and body-less requests pass through unchanged.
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

import okio.Buffer;

import org.json.JSONObject;

public class AddLoginParamInterceptor implements Interceptor {

    private static final String TAG = "AddLoginParamInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);

            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = request.body().contentType();
            if (contentType != null) {
                // Matches multipart/form-data by type and subtype, so parameters in the content
                // type, such as a boundary, do not affect the check.
                if ("multipart".equals(contentType.type()) && "form-data".equals(contentType.subtype())) {
                    return chain.proceed(request);
                }
                charset = contentType.charset(charset);
            }

            String bodyString = buffer.readString(charset);


            // 给body添加登录参数
            JSONObject wholeParams = null;
            try {
                wholeParams = new JSONObject(bodyString);
                // Its return value is not used; the body sent is whatever wholeParams holds after
                // this call.
                ApiUtil.addLoginParam(wholeParams);
            } catch (Exception ex) {
                // Text that is not a JSON object leaves wholeParams null, and the original body is
                // sent as is.
                LogUtils.d(TAG, ex.getMessage());
                LogUtils.d(TAG, "可能是multipart无法转为json，没有事");
            }
            LogUtils.i("sha1value", wholeParams != null ? wholeParams.toString() : bodyString);
            // The rebuilt body keeps the original content type.
            RequestBody newRequestBody = RequestBody.create(body.contentType(), wholeParams != null ? wholeParams.toString() : bodyString);
            Request newRequest = request.newBuilder().post(newRequestBody).build();
            return chain.proceed(newRequest);

        } else {
            return chain.proceed(request);
        }

    }

}
