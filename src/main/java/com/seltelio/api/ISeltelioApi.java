package com.seltelio.api;

import com.seltelio.bean.SeltelioConfigBean;
import com.seltelio.bean.SeltelioUploadResult;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Seltelio 监控接口
 */
public interface ISeltelioApi {

    /**
     * 获取配置
     */
    @GET("api/report/config")
    Observable<SeltelioConfigBean> requestConfig(@QueryMap HashMap<String, String> params);

    /**
     * 即时聊天数据上传
     */
    @POST("api/report/common")
    Observable<SeltelioUploadResult> imUploadApi(@HeaderMap HashMap<String, String> headers, @Body HashMap<String, String> params);

    /**
     * 商城数据上传
     */
    @POST("api/report/app")
    Observable<SeltelioUploadResult> mallUploadApi(@HeaderMap HashMap<String, String> headers, @Body HashMap<String, String> params);
}
