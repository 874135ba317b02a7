/*
 * Retrofit endpoint that posts a map as the JSON body to fetch one voice message's detail,
 * returned as a VoiceMessage inside BaseResult.
 */
package com.velsatro.driver.ui.voicefloat.api;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.voicefloat.bean.VoiceMessage;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VoiceMsgApi {

    @POST("external/pushMessageService/pushMessageService/getMessageDetailById")
    Observable<BaseResult<VoiceMessage>> getVoiceMsg(@Body Map<String, Object> map);

}
