/*
 * Retrofit service whose checkShamApp posts an UploadVirtualParams as the request body and returns
 * an Observable of the wrapped VirtualResp. The path has no leading slash, so it is appended to
 * the base URL's path.
 */
package com.velsatro.driver.common.virtual;

import com.velsatro.driver.network.entity.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VirtualApi {
    @POST("external/shamLocationService/shamLocationService/checkShamApp")
    Observable<BaseResult<VirtualResp>> checkShamApp(@Body UploadVirtualParams uploadVirtualParams);

}
