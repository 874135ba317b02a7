/*
 * Signs each non-multipart request body and adds gateway identification headers before sending the
 * request on; the body itself is not changed. Requests without a body or with a multipart body
 * pass through unchanged.
 */
package com.velsatro.driver.network.intercepters;

import android.text.TextUtils;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.utils.GatewayApiUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class AddGatewayParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();

        Charset charset = Charset.forName("UTF-8");
        if (body != null) {
            MediaType contentType = request.body().contentType();
            if (contentType != null) {
                String httpMediaType = contentType.toString();
                if (httpMediaType.contains(MediaType.parse("multipart/form-data").toString())) {
                    return chain.proceed(request);
                }

                charset = contentType.charset(charset);
            }

            // Non-positive passport ids are sent as 0; for example, -1 becomes the header value
            // "0".
            long finalPassportId = 0L;
            long passportId = UserHelper.getPassportId();
            if (passportId > 0) {
                finalPassportId = passportId;
            }

            String clientId = GlobalHelper.getClientId();

            // A null client id becomes an empty string so the header value is never null.
            if (TextUtils.isEmpty(clientId)) {
                clientId = "";
            }

            // The signature is computed from the body text decoded with the request's charset and
            // is lower-cased before use.
            String signatureValue = GatewayApiUtil.encrypt(getBodyDataFromRequest(request, charset)).toLowerCase();

            // addHeader appends, so headers already present on the request are kept alongside
            // these.
            Request newRequest = request.newBuilder()
                    .addHeader("Telbevik-Signature", signatureValue)
                    .addHeader("passportId", String.valueOf(finalPassportId))
                    .addHeader("clientId", clientId)
                    .addHeader("clientType", "tms-driver")
                    .build();

            return chain.proceed(newRequest);
        }


        return chain.proceed(request);
    }

    /**
     * Writes the body into a fresh buffer on each call, so the body is written once here and again
     * when the request is sent.
     */
    private String getBodyDataFromRequest(Request request, Charset charset) throws IOException {
        RequestBody body = request.body();

        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readString(charset);
    }
}
