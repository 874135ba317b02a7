/*
 * Retrofit interface with one POST call. It sends a GetDirectInfoParam body to
 * querySortingLineConfirmList and delivers the reply, parsed as BaseResult<DirectInfo>, through an
 * RxJava Observable.
 */
package com.velsatro.driver.ui.check.direct.api;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.check.direct.entry.DirectInfo;
import com.velsatro.driver.ui.check.direct.entry.requestparam.GetDirectInfoParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DirectCheckService {

    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/querySortingLineConfirmList")
    Observable<BaseResult<DirectInfo>> getDirectInfoResult(@Body GetDirectInfoParam param);

}
