/*
 * OkHttp interceptor that puts one User-Agent string on every request, built once from the package
 * name, configured app version, OS release and device model.
 */
package com.telbevik.devicesecurity.net;

import android.content.Context;
import android.os.Build;

import com.telbevik.devicesecurity.constant.DeviceConstants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 请求头加上 User-Agent：包名/版本（Android 版本; 机型）
 */
public class UserAgentInterceptor implements Interceptor {

    private final String userAgent;

    /**
     * DeviceConstants.config must be set first; any character outside printable ASCII becomes '?',
     * since OkHttp rejects non-ASCII header values, e.g. a model name in Chinese turns into
     * question marks.
     */
    public UserAgentInterceptor(Context context) {
        userAgent = (context.getPackageName() + "/" + DeviceConstants.config.getAppVersion()
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")")
                .replaceAll("[^\\u0020-\\u007e]", "?");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any User-Agent already on the request.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
