/*
 * Lazily created singleton that owns one OkHttpClient and hands out Retrofit ApiService instances
 * bound to Global.BASE_URL. The shared client is wrapped by RetrofitUrlManager, uses 60-second
 * connect, write and read timeouts, and logs full request and response bodies through
 * MCLogUtils.e. creatApiService caches its service and rebuilds it when BASE_URL changes.
 * createApiService(timeoutMs) builds a fresh service on a derived client on every call.
 */
package com.telbevik.loginlibrary.network;

import com.telbevik.networkmodule.RetrofitUrlManager;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.utils.MCLogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 护照网关 retrofit 管理类，地址取自 Global.BASE_URL
 */
public class NetProvider {

    private static NetProvider sInstance;
    private final OkHttpClient mOkHttpClient;
    private ApiService apiService;
    private String mBaseUrl;

    /**
     * 单例模式中获取唯一的NetProvider实例.
     */
    public static NetProvider getInstance() {
        // The null check runs inside the class lock, so two threads cannot both construct an
        // instance; every call takes the lock.
        synchronized (NetProvider.class) {
            if (null == sInstance) {
                sInstance = new NetProvider();
            }
        }
        return sInstance;
    }

    private NetProvider() {
        mOkHttpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor(MCLogUtils::e).setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
    }

    private ApiService create(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(Global.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public synchronized ApiService creatApiService() {
        // Compares against the URL used for the last build, so a new Global.BASE_URL takes effect
        // on the next call. A null BASE_URL throws NullPointerException here.
        if (apiService == null || !Global.BASE_URL.equals(mBaseUrl)) {
            mBaseUrl = Global.BASE_URL;
            apiService = create(mOkHttpClient);
        }
        return apiService;
    }

    /**
     * 指定超时（毫秒）的接口，如限流检查
     */
    public ApiService createApiService(int timeoutMs) {
        // newBuilder keeps the base client's interceptors and connection pool and overrides only
        // the three timeouts; for example, 3000 gives 3-second limits. The result is not cached.
        return create(mOkHttpClient.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build());
    }
}
