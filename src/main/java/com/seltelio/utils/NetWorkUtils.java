/*
 * Builds Retrofit service proxies on demand from the global settings in MCNetManager.netConfig,
 * which must be set before any call. createService checks that config, then createRetrofit
 * assembles a fresh Retrofit and OkHttpClient. The client starts from createOkHttpBuilder's
 * timeouts and event listener, then gets the caller's interceptors, an optional Stetho network
 * interceptor and a logging interceptor. Nothing is cached, so each createService call yields a
 * separate client and proxy.
 */
package com.seltelio.utils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.telbevik.networkmodule.MCNetManager;
import com.telbevik.networkmodule.RetrofitUrlManager;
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

public class NetWorkUtils {

    /**
     * 根据外部传入的集合来创建retrofit
     */
    public static <T> T createService(LinkedList<Interceptor> interceptors, Class<T> clazz, String global_domain, IResponseConverter<?> converter) {
        // Throws RuntimeException when netConfig is null, before anything is built; global_domain
        // becomes the Retrofit base URL as given.
        if (MCNetManager.netConfig == null) {
            throw new RuntimeException("网络未初始化");
        }

        return createRetrofit(interceptors, global_domain, converter).create(clazz);
    }

    /**
     * 采用全局的 global_domain
     */
    public static <T> T createService(LinkedList<Interceptor> interceptors, Class<T> clazz,
                                      IResponseConverter<?> converter) {
        if (MCNetManager.netConfig == null) {
            throw new RuntimeException("网络未初始化");
        }
        // Delegates with netConfig.globalDomain as the base URL, so the same null check runs again
        // in the delegate.
        return createService(interceptors, clazz, MCNetManager.netConfig.globalDomain, converter);
    }


    /**
     * 创建 OkHttpClient.Builder
     */
    public static OkHttpClient.Builder createOkHttpBuilder() {
        if (MCNetManager.netConfig == null) {
            throw new RuntimeException("网络未初始化");
        }
        // Timeouts from netConfig are taken as seconds. Only the connect and read timeouts are set
        // here; the write timeout is not.
        return RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .eventListenerFactory(HttpEventListener.FACTORY)
                .connectTimeout(MCNetManager.netConfig.connectTimeOut, TimeUnit.SECONDS)
                .readTimeout(MCNetManager.netConfig.readTimeOut, TimeUnit.SECONDS);
    }


    /**
     * 创建Retrofit
     */
    private static Retrofit createRetrofit(LinkedList<Interceptor> interceptors, String global_domain, IResponseConverter<?> converter) {
        // createRetrofit reads netConfig without checking it, and both public paths reach it only
        // after their null check. A null gson in the config falls back to a default Gson.
        Gson gson = MCNetManager.netConfig.gson;
        if (gson == null) {
            gson = new Gson();
        }

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(global_domain)
                .addConverterFactory(CustomCovertFactory.create(gson, converter))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        OkHttpClient.Builder okBuilder = createOkHttpBuilder();

        // Caller interceptors are added in list order with null entries skipped; a null or empty
        // list adds none.
        if (interceptors != null && interceptors.size() > 0) {
            for (Interceptor item : interceptors) {
                if (item != null) {
                    okBuilder.addInterceptor(item);
                }
            }
        }
        // Stetho is attached as a network interceptor only when the config's debug flag is set.
        if (MCNetManager.netConfig.isDebug) {
            okBuilder.addNetworkInterceptor(new StethoInterceptor());
        }

        /**
         * 日志拦截器
         */
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        // A null level in the config turns logging off through Level.NONE. Because the logger is
        // added after the caller's interceptors, it sees requests as those interceptors left them.
        httpLoggingInterceptor.setLevel(MCNetManager.netConfig.httpLoggingLevel == null ?
                HttpLoggingInterceptor.Level.NONE : MCNetManager.netConfig.httpLoggingLevel);
        okBuilder.addInterceptor(httpLoggingInterceptor);

        OkHttpClient client = okBuilder.build();
        builder.client(client);

        return builder.build();
    }
}
