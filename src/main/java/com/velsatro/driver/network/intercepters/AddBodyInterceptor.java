/*
 * Replaces the body of each non-multipart request with a fixed string given at construction, keeps
 * the original content type and resends the request as a POST. Requests without a body pass
 * through unchanged.
 */
package com.velsatro.driver.network.intercepters;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class AddBodyInterceptor implements Interceptor {

    private String bodyString;


    /**
     * The string is stored as is and sent verbatim on every intercepted request.
     */
    public AddBodyInterceptor(String bodyString) {
        this.bodyString = bodyString;
    }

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
                String httpMediaType = contentType.toString();
                if (httpMediaType.contains(MediaType.parse("multipart/form-data").toString())) {
                    return chain.proceed(request);
                }

                charset = contentType.charset(charset);
            }
            
            // The original body text is read here but its value is not used; only the old body's
            // content type carries over.
            buffer.readString(charset);
            RequestBody newRequestBody = RequestBody.create(body.contentType(), this.bodyString );
            Request newRequest = request.newBuilder().post(newRequestBody).build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(request);
        }

    }
}
