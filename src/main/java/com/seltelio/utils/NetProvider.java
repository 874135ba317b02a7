/*
 * Lazily builds one shared Retrofit-backed ISeltelioApi for the Seltelio collector. The private
 * constructor prepares a single OkHttpClient with 60-second timeouts and body-level logging.
 * getRetrofit later reads the "aid" config from SeltelioBase, picks the base URL and builds
 * Retrofit on that client. creatApiService creates the API proxy once and hands the same one to
 * later callers, so config changes made after the first successful call are not picked up.
 */
package com.seltelio.utils;

import com.telbevik.networkmodule.RetrofitUrlManager;
import android.text.TextUtils;
import android.util.Log;

import com.seltelio.api.ISeltelioApi;
import com.seltelio.base.SeltelioBase;
import com.seltelio.base.SeltelioFlag;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Seltelio 网络请求retrofit 管理类
 * <p>
 * 接口封装
 */



public class NetProvider {

    private final static String TAG = NetProvider.class.getSimpleName();

    private Retrofit mRetrofit;
    private OkHttpClient mOkHttpClient;
    private static NetProvider sInstance;


    private ISeltelioApi apiService = null;


    /**
     * 单例模式中获取唯一的NetProvider实例.
     */
    public static NetProvider getInstance() {
        // The null check and the creation both run under the class lock, so concurrent first calls
        // still produce one instance that all later calls share.
        synchronized (NetProvider.class) {
            if (null == sInstance) {
                synchronized (NetProvider.class) {
                    sInstance = new NetProvider();
                }
            }
        }
        return sInstance;
    }


    private NetProvider() {

        if (mOkHttpClient == null) {
            // The builder goes through RetrofitUrlManager.with first; the builder it returns then
            // gets the three 60-second timeouts and a logging interceptor that writes full request
            // and response bodies through SeltelioLogUtils.e.
            mOkHttpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(SeltelioLogUtils::e).setLevel(HttpLoggingInterceptor.Level.BODY))
                    .build();
        }
    }


    /**
     * 获取Retrofit对象
     */
    private Retrofit getRetrofit() {
        if (null == mRetrofit) {
            String baseURl = "";
            int environ = 0;
            // Config is looked up under the literal key "aid". Without it no base URL can be
            // chosen, so the call throws IllegalArgumentException and mRetrofit stays null, which
            // lets a later call try again.
            HashMap<String, Object> config = SeltelioBase.getConfig("aid");
            if (config==null){
                Log.i(TAG, "Monitor：config info is null");
                throw new IllegalArgumentException("Monitor：config info is null");
            }
            //  Set environ Value
            if(config.get("environ") != null){
                // environ stays 0 when the entry is absent, and a stored value must be an Integer
                // for this cast.
                environ = (int) config.get("environ");
            }
            // Only a value equal to the product flag selects the production collector; every other
            // value goes to the test collector.
            if (environ == SeltelioFlag.ENVIRON_PRODUCT_FLAG) {  //  正式环境
               baseURl = "https://collector.example/";
            } else { // 默认是测试环境上传
               baseURl = "https://collector.test.example/";
            }

            // Set baseURl Value
            if(config.get("baseURl")!=null && !TextUtils.isEmpty(Objects.requireNonNull(config.get("baseURl")).toString())){
                baseURl = Objects.requireNonNull(config.get("baseURl")).toString();
            }

            // Retrofit reuses the single client built in the constructor; Gson converts bodies and
            // the RxJava2 adapter lets ISeltelioApi methods return Rx types.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseURl)
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }

        return mRetrofit;
    }


    public ISeltelioApi creatApiService() {

        // The proxy is created on first use and cached, so every caller shares one ISeltelioApi
        // bound to the base URL chosen at that moment.
        if (apiService == null) {
            apiService = getRetrofit().create(ISeltelioApi.class);
        }
        return apiService;

    }



}
