/*
 * Turns the shared MCNetManager config into Retrofit service proxies. createService calls
 * createRetrofit, which takes a base OkHttpClient builder from createOkHttpBuilder and adds
 * interceptors and converters to it. Each call builds a new Retrofit and a new OkHttpClient, and
 * every entry point throws if MCNetManager.init has not been called.
 */
package com.telbevik.networkmodule;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.telbevik.networkmodule.converter.CustomCovertFactory;
import com.telbevik.networkmodule.converter.IResponseConverter;
import com.telbevik.networkmodule.event.HttpEventListener;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkGenerator {

    public static <T> T createService(LinkedList<Interceptor> interceptors, Class<T> service, String domain, IResponseConverter<?> converter, Gson gson) {

        if (MCNetManager.netConfig == null)
            throw new RuntimeException("网络未初始化");

        return createRetrofit(interceptors, domain, converter, gson).create(service);
    }

    public static <T> T createService(LinkedList<Interceptor> interceptors, Class<T> service, IResponseConverter<?> converter, Gson gson) {

        if (MCNetManager.netConfig == null)
            throw new RuntimeException("网络未初始化");

        // Uses the configured global domain as the base URL, and Retrofit rejects a null one.
        return createService(interceptors, service, MCNetManager.netConfig.globalDomain, converter, gson);
    }

    public static OkHttpClient.Builder createOkHttpBuilder() {
        if (MCNetManager.netConfig == null)
            throw new RuntimeException("网络未初始化");

        // Timeouts are read from the config when this runs. The builder comes back unbuilt so
        // callers can add more to it first.
        return RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .eventListenerFactory(HttpEventListener.FACTORY)
                .connectTimeout(MCNetManager.netConfig.connectTimeOut, TimeUnit.SECONDS)
                .readTimeout(MCNetManager.netConfig.readTimeOut, TimeUnit.SECONDS);
    }

    // 创建Retrofit，默认添加CustomCovertFactory，GsonConverterFactory、RxJava2CallAdapterFactory
    private static Retrofit createRetrofit(LinkedList<Interceptor> interceptors, String domain, IResponseConverter<?> converter, Gson gson) {

        // A null Gson is replaced by a default instance, so both converter factories get one.
        gson = gson == null ? new Gson() : gson;
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(domain)
                .addConverterFactory(CustomCovertFactory.create(gson, converter))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        OkHttpClient.Builder builderClient = createOkHttpBuilder();
        if (interceptors != null && interceptors.size() > 0) {
            for (Interceptor interceptor : interceptors) {

                // Null entries are skipped, and the rest are added in list order, which is the
                // order they run on a request.
                if (interceptor != null) {
                    builderClient.addInterceptor(interceptor);
                }
            }
        }

        if (MCNetManager.netConfig.isDebug)
            builderClient.addNetworkInterceptor(new StethoInterceptor());

        // Logging is added after the caller's interceptors, so it shows requests as they left
        // them. A null level falls back to Level.NONE.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(MCNetManager.netConfig.httpLoggingLevel == null ? HttpLoggingInterceptor.Level.NONE : MCNetManager.netConfig.httpLoggingLevel);
        builderClient.addInterceptor(logging);

        builder.client(builderClient.build());
        return builder.build();
    }
}
