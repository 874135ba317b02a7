/*
 * Retrofit interface for ticket-based login: it posts the given map as the request body and emits
 * the wrapped login response.
 */
package com.velsatro.driver.ui.login.api;

import com.velsatro.driver.network.entity.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MCLoginApi {

    @POST(MCLoginApiContants.LOGIN_BY_TICKET)
    Observable<BaseResult<MCLoginResp>> loginByTicket(@Body Map<String, Object> stringObjectMap);

}
