/*
 * Retrofit interface with a single POST endpoint that sends a map of call parameters and returns
 * an RxJava Observable of BaseResult wrapping a SecretPhoneEntity.
 */
package com.velsatro.driver.ui.component;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.component.phonecall.SecretPhoneEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PhoneCallService {

    @POST("api/virtualNumberService/virtualNumberService/bingding")
    Observable<BaseResult<SecretPhoneEntity>> getSecretPhone(@Body Map<String, Object> map);

}
