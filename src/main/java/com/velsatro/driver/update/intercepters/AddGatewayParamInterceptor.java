/*
 * OkHttp interceptor that signs each request carrying a body. It reads the body into a string,
 * passes it to GatewayApiUtil.encrypt and lowercases the result. It then re-sends the request with
 * that signature plus the stored passport id, client id and a fixed client type as extra headers.
 * Requests with no body, such as GET, and multipart/form-data bodies are forwarded unchanged.
 */
package com.velsatro.driver.update.intercepters;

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

/**
 * 增加签名、passportId、clientId、clientType参数
 */
public class AddGatewayParamInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //get 方式，body==null，post body ！= null
        RequestBody body = request.body();
        // UTF-8 is the fallback; a charset parameter in the body's content type replaces it below,
        // and the same charset decodes the body for signing.
        Charset charset = Charset.forName("UTF-8");
        if (body != null) {
            MediaType mediaType = request.body().contentType();
            if (mediaType != null) {
                // Multipart uploads skip signing, so they carry none of the added headers.
                if ("multipart".equals(mediaType.type()) && "form-data".equals(mediaType.subtype())) {
                    return chain.proceed(request);
                }
                charset = mediaType.charset(charset);
            }
            String params = getBodyDataFromRequest(request, charset);
            String signature = GatewayApiUtil.encrypt(params).toLowerCase();
            long passportId = UserHelper.getPassportId();
            // A negative stored id, for example -1, is sent as "0", so the header never holds a
            // negative number.
            passportId = passportId < 0 ? 0 : passportId;
            String clientId = GlobalHelper.getClientId();
            // A null client id becomes an empty string so the clientId header is always present.
            if (TextUtils.isEmpty(clientId)) {
                clientId = "";
            }
            return chain.proceed(request.newBuilder()
                    .addHeader("Telbevik-Signature", signature)
                    .addHeader("passportId", String.valueOf(passportId))
                    .addHeader("clientId", clientId)
                    .addHeader("clientType", "tms-driver")
                    .build());

        } else {
            return chain.proceed(request);
        }

    }

    /**
     * Writes the whole body into an in-memory okio Buffer and decodes it with the given charset;
     * the signature is computed over exactly this text.
     */
    private String getBodyDataFromRequest(Request request, Charset charset) throws IOException {
        RequestBody body = request.body();
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readString(charset);
    }

}
