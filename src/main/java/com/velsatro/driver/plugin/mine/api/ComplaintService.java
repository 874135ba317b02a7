/*
 * Declares the Retrofit call that posts an appeal, sending the map as the request body and
 * emitting the server's BaseResult.
 */
package com.velsatro.driver.plugin.mine.api;

import com.velsatro.driver.network.entity.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ComplaintService {

    /**
     * 上诉处理
     */
    @POST("api/complainService/complainService/appealOp")
    Observable<BaseResult> complaintCommit(@Body Map<String, Object> params);
}
