/*
 * Retrofit interface: checkAppUpdate posts an AppUpdateParam as the request body and emits the
 * parsed AppUpdateResponse through an Observable.
 */
package com.velsatro.driver.react.network;

import com.velsatro.driver.react.domain.AppUpdateParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetService {

    @POST("/ampapi/upgrade/upgrade")
    Observable<AppUpdateResponse> checkAppUpdate(@Body AppUpdateParam body);

}
