/*
 * Retrofit interface that posts a parameter map as the request body to the company package info
 * endpoint and emits the parsed list result as an RxJava Observable.
 */
package com.velsatro.driver.ui.legacy;

import com.velsatro.driver.ui.legacy.entity.PackageQueryListResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 包裹查询接口服务
 */

public interface PackageQueryService {

    @POST("api/wmsPackageService/wmsPackageService/getCompanyPackInfo")
    Observable<PackageQueryListResult> getPackageQueryList(@Body Map<String, Object> parames);

}
