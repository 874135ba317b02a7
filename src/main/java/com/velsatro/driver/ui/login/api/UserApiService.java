/*
 * Declares the Retrofit endpoints for account access. Password login and SMS-code login return a
 * BaseResult wrapping MCLoginResp, while code requests, registration and password reset return an
 * untyped BaseResult. Every call posts a HashMap as the request body, takes its path from
 * UserApiConstants, and returns an RxJava Observable that does nothing until subscribed.
 */
package com.velsatro.driver.ui.login.api;

import com.velsatro.driver.network.entity.BaseResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApiService {

    @POST(UserApiConstants.USER_LOGIN)
    Observable<BaseResult<MCLoginResp>> userLogin(@Body HashMap<String, Object> params);

    @POST(UserApiConstants.MESSAGE_LOGIN)
    Observable<BaseResult<MCLoginResp>> messageLogin(@Body HashMap<String, Object> params);

    /**
     * The untyped result means callers see only the envelope, not a payload type.
     */
    @POST(UserApiConstants.USER_GET_AUTH_CODE)
    Observable<BaseResult> userGetValidateCode(@Body HashMap<String, Object> params);

    @POST(UserApiConstants.USER_REGISTER_GET_AUTH_CODE)
    Observable<BaseResult> userRegisterValidateCode(@Body HashMap<String, Object> params);

    @POST(UserApiConstants.USER_REGISTER)
    Observable<BaseResult> userRegister(@Body HashMap<String, Object> params);

    @POST(UserApiConstants.USER_REGISTER_reset_password)
    Observable<BaseResult> userResetValidateCode(@Body HashMap<String, Object> params);

    @POST(UserApiConstants.USER_FORGET_PASSWORD)
    Observable<BaseResult> userResetPassword(@Body HashMap<String, Object> params);
}
