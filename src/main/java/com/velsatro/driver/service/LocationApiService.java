/*
 * Retrofit endpoint for automatic check-in that posts the parameter map as the request body and
 * returns the server's BaseResult.
 */
package com.velsatro.driver.service;

import com.velsatro.driver.network.entity.BaseResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LocationApiService {

    //自动签到
    @POST("api/delivererSigninService/delivererSigninService/signin4waybill")
    Observable<BaseResult> signin4waybill(@Body HashMap<String, Object>  parmas);

}
