/*
 * Replaces the headers of each outgoing request with a fixed set built once in the constructor.
 * The set holds the city id from UserHelper and, when it is non-null, the device token from
 * GlobalHelper.
 */
package com.velsatro.driver.network.intercepters;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SetHeaderInterceptor implements Interceptor {
    private Headers.Builder mHeaders;

    public SetHeaderInterceptor() {
        mHeaders = new Headers.Builder();
        mHeaders.add("city-id", UserHelper.getCityId() + "");
        String token = GlobalHelper.getNetDeviceToken();
        if (token != null) {
            mHeaders.add("Device-Token", token);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request origin = chain.request();
        Request.Builder builder = origin.newBuilder();
        // headers() replaces the request's whole header set rather than adding to it. The values
        // were captured at construction, so a later city or token change needs a new instance.
        builder.headers(mHeaders.build());
        return chain.proceed(builder.build());
    }

}
