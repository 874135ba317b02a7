/*
 * A single Retrofit endpoint. It posts a HashMap of parameters to the user-info check service and
 * returns an Observable of the login response type wrapped in BaseResult.
 */
package com.velsatro.driver.ui.main.api;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.login.api.MCLoginResp;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserDetailApi {
    @POST("api/appLoginService/appLoginService/checkUserInfo")
    Observable<BaseResult<MCLoginResp>> getUserDetailInfo(@Body HashMap<String, Object> params);
}
