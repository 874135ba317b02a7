/*
 * Retrofit interface for the merchant appraisal flow: one call fetches a StartAppraiseResult for a
 * customer, and the other submits the appraisal and returns an untyped Object payload.
 */
package com.velsatro.driver.ui.delivery;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.legacy.entity.CustomerAppraiseParam;
import com.velsatro.driver.ui.legacy.entity.GetCustomerParam;
import com.velsatro.driver.ui.legacy.entity.StartAppraiseResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both calls POST a param object from the legacy entity package and wrap the response in
 * BaseResult.
 */
public interface MerchantsEvaluationService {

    /**
     * 获取商家评价数据
     */
    @POST("api/customerAppraiseService/customerAppraiseService/startAppraise")
    Observable<BaseResult<StartAppraiseResult>> getCustomerLabel(@Body GetCustomerParam getCustomerParam);

    /**
     * 提交评价信息
     */
    @POST("api/customerAppraiseService/customerAppraiseService/submitAppraise")
    Observable<BaseResult<Object>> submitAppraise(@Body CustomerAppraiseParam customerAppraiseParam);
}
