/*
 * Adds a Cookie header to every request before passing it on.
 */
package com.velsatro.driver.network.intercepters;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <Cookies拦截器>
 */

public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (true) {
            StringBuilder cookieBuffer = new StringBuilder();
            Request.Builder builder = chain.request().newBuilder();
            // The builder starts empty, so the header value is an empty string. addHeader appends
            // rather than replacing any Cookie header already present.
            builder.addHeader("Cookie", cookieBuffer.toString());
            request = builder.build();
        }
        return chain.proceed(request);
    }
}
