/*
 * Retrofit interface with one POST endpoint whose request body is a free-form key-value map and
 * whose reply arrives as an RxJava Observable of BaseResult.
 */
package com.velsatro.driver.ui.logger.api;

import com.velsatro.driver.network.entity.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UploadApiService {

    @POST("external/driverInfoService/driverInfoService/saveDriverPointData")
    Observable<BaseResult> uploadLoggerFile(@Body Map<String, Object> params);
}
