/*
 * Builds Retrofit service proxies. Each variant takes a fresh builder from RetrofitHelper, which
 * already carries the header interceptor, cookie jar, timeouts and TLS setup. It then stacks its
 * own interceptors and passes the builder to RetrofitHelper.createRetrofit. The variants differ
 * only in that stack: base parameters with an error-code check, statistics and logging alone,
 * login parameters, gateway parameters, or a fixed body. OkHttp runs application interceptors in
 * the order they were added, and LogInterceptor is added last in every variant. Each call creates
 * its own OkHttpClient and Retrofit.
 */
package com.velsatro.driver.network;

import com.velsatro.driver.network.intercepters.AddBaseParamInterceptor;
import com.velsatro.driver.network.intercepters.AddBodyInterceptor;
import com.velsatro.driver.network.intercepters.AddGatewayParamInterceptor;
import com.velsatro.driver.network.intercepters.AddLoginParamInterceptor;
import com.velsatro.driver.network.intercepters.CheckErrorCodeInterceptor;
import com.velsatro.driver.network.intercepters.LogInterceptor;
import com.velsatro.driver.network.intercepters.StatisticsInterceptor;

import okhttp3.OkHttpClient;

public class RetrofitClient {

    public static <T> T createService(Class<T> clazz, String baseUri) {

        OkHttpClient.Builder okHttpClientBuilder = RetrofitHelper.getOkHttpClientBuilder();
        okHttpClientBuilder.addInterceptor(new AddBaseParamInterceptor());
        okHttpClientBuilder.addInterceptor(new StatisticsInterceptor());
        // CheckErrorCodeInterceptor is present only in this variant. Here it sits between
        // StatisticsInterceptor and LogInterceptor.
        okHttpClientBuilder.addInterceptor(new CheckErrorCodeInterceptor());
        okHttpClientBuilder.addInterceptor(new LogInterceptor());

        return RetrofitHelper.createRetrofit(baseUri, okHttpClientBuilder).create(clazz);
    }

    /**
     * Adds neither base parameters nor error-code checking. Only statistics and logging sit on top
     * of the helper's defaults.
     */
    public static <T> T createServiceNoInterceptor(Class<T> clazz, String baseUri) {
        OkHttpClient.Builder okHttpClientBuilder = RetrofitHelper.getOkHttpClientBuilder();
        okHttpClientBuilder.addInterceptor(new StatisticsInterceptor());
        okHttpClientBuilder.addInterceptor(new LogInterceptor());

        return RetrofitHelper.createRetrofit(baseUri, okHttpClientBuilder).create(clazz);
    }

    public static <T> T createLoginService(Class<T> clazz, String baseUri) {
        OkHttpClient.Builder okHttpClientBuilder = RetrofitHelper.getOkHttpClientBuilder();
        okHttpClientBuilder.addInterceptor(new AddLoginParamInterceptor());
        okHttpClientBuilder.addInterceptor(new StatisticsInterceptor());
        okHttpClientBuilder.addInterceptor(new LogInterceptor());
        return RetrofitHelper.createRetrofit(baseUri, okHttpClientBuilder).create(clazz);
    }

    /**
     * Gateway parameters are layered after base parameters, so AddGatewayParamInterceptor sees the
     * request as AddBaseParamInterceptor left it.
     */
    private static <T> T createGatewayService(Class<T> clazz, String baseUri) {
        OkHttpClient.Builder okHttpClientBuilder = RetrofitHelper.getOkHttpClientBuilder();
        okHttpClientBuilder.addInterceptor(new AddBaseParamInterceptor());
        okHttpClientBuilder.addInterceptor(new AddGatewayParamInterceptor());
        okHttpClientBuilder.addInterceptor(new StatisticsInterceptor());
        okHttpClientBuilder.addInterceptor(new LogInterceptor());
        return RetrofitHelper.createRetrofit(baseUri, okHttpClientBuilder).create(clazz);
    }

    /**
     * 单独对body的数据处理
     */
    public static <T> T createBodyService(Class<T> clazz, String baseUri, String body) {
        OkHttpClient.Builder okHttpClientBuilder = RetrofitHelper.getOkHttpClientBuilder();
        // The body string passed in is held by this client's AddBodyInterceptor for the life of
        // the returned service. Using a different body needs another call to this method.
        okHttpClientBuilder.addInterceptor(new AddBodyInterceptor(body));
        okHttpClientBuilder.addInterceptor(new StatisticsInterceptor());
        okHttpClientBuilder.addInterceptor(new LogInterceptor());
        return RetrofitHelper.createRetrofit(baseUri, okHttpClientBuilder).create(clazz);
    }
}
