/*
 * Holds one process-wide Retrofit instance for the device SDK, built when it is first requested.
 * The environment code in DeviceConstants.config picks the base URL. The OkHttp client chains the
 * body-rewriting interceptor, the user-agent interceptor and a logging interceptor. Callers get
 * typed API proxies such as DeviceInterface through getService.
 */
package com.telbevik.devicesecurity.net;

import com.telbevik.networkmodule.RetrofitUrlManager;
import android.content.Context;

import com.telbevik.devicesecurity.constant.DeviceConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {

    private  Retrofit retrofit;
    /**
     * volatile so that the unsynchronized first read in getInstance sees a fully constructed
     * instance.
     */
    private static volatile HttpManager mInstance ;

    private Context mContext;

    /**
     * 获取Retrofit实例，DCL式单例
     */
    public static HttpManager getInstance(Context mContext) {
        // Only the first call's Context is used; once the instance exists, later Contexts are
        // ignored.
        if (mInstance == null) {
            synchronized (HttpManager.class) {
                if (mInstance == null) {
                    mInstance = new HttpManager(mContext);
                }
            }
        }
        return mInstance;
    }


    private HttpManager(Context mContext){
        // Keeping the application context means the singleton never holds the caller's Activity or
        // Service.
        this.mContext = mContext.getApplicationContext();
        initRetrofit(mContext);
    }

    /**
     * 网络请求封装配置
     */
    private void initRetrofit(Context context) {
        mContext = context.getApplicationContext();
        // Env 1 selects the test URL and 3 the production URL; 2 and any other value use the stage
        // URL.
        String baseUrl = RequestConfig.BASE_URL_STAGE;
        switch (DeviceConstants.config.getEnv()) {
            case 1:
                baseUrl = RequestConfig.BASE_URL_TEST;
                break;
            case 2:
                baseUrl = RequestConfig.BASE_URL_STAGE;
                break;
            case 3:
                baseUrl = RequestConfig.BASE_URL_PRODUCT;
                break;
            default:
                break;
        }

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    private  OkHttpClient getClient(){
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request and response bodies are logged only when the config reports debug; otherwise
        // logging is off.
        logging.setLevel(DeviceConstants.config.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .connectTimeout(RequestConfig.CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(RequestConfig.READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new GlobalRequestInterceptor())
                .addInterceptor(new UserAgentInterceptor(mContext))
                .addInterceptor(logging)
                .build();
    }


    public <T> T getService(Class<T> apiServiceClass) {
        if (retrofit == null) {
            initRetrofit(mContext);
        }
        return retrofit.create(apiServiceClass);
    }
}
