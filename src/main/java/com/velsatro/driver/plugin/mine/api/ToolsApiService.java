/*
 * Retrofit calls that post maps to three tool endpoints, one of which uploads log information.
 * Their paths carry no "api/" prefix and resolve under the client's base address.
 */
package com.velsatro.driver.plugin.mine.api;

import com.velsatro.driver.network.entity.BaseResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ToolsApiService {
    /**
     * 日志上传
     */
    @POST("toolService/toolService/logInfo")
    Observable<BaseResult> uploadLogInfo(@Body HashMap<String, Object> params);

    @POST("toolService/toolService/post")
    Observable<BaseResult> requestAuthUrl(@Body HashMap<String, Object> params);

    @POST("toolService/toolTestService/test")
    Observable<BaseResult> requestFalseUrl(@Body HashMap<String, Object> params);
}
