package com.seltelio.utils;

import com.telbevik.networkmodule.RetrofitUrlManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Seltelio 上报用的 OkHttp 封装：异步 GET、POST JSON，结果以字符串回调
 */
public class OkHttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile OkHttpUtils instance;
    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils() {
        mOkHttpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor(SeltelioLogUtils::e).setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public void get(String url, ResponseCallBack callBack) {
        enqueue(new Request.Builder().url(url).get().build(), callBack);
    }

    public void postJson(String url, String json, ResponseCallBack callBack) {
        enqueue(new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build(), callBack);
    }

    private void enqueue(Request request, ResponseCallBack callBack) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    String result = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        callBack.onResponse(result);
                    } else {
                        callBack.onFailure(response.code() + " " + result);
                    }
                }
            }
        });
    }

    public interface ResponseCallBack {
        void onResponse(String result);

        void onFailure(String error);
    }
}
