/*
 * Retrofit interface for the site goods-check screens. Each of its four methods POSTs a
 * caller-built map as the request body to an endpoint under the same verify-confirm service path.
 * Each returns an RxJava Observable of BaseResult, so nothing is sent until the caller subscribes.
 */
package com.velsatro.driver.ui.check.site;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckCustomerProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.RoadAreaDeptTaskListResult;
import com.velsatro.driver.ui.checkgoods.entity.UnsortCustomerCheckTaskBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The map keys must match what each endpoint expects; Retrofit does not check them.
 */
public interface CustomerCheckGoodsService {

    /**
     * 查询未分拣任务列表
     */
    @POST("ccsRFApi/ccsVerifyConfirm/verifyConfirmService/queryUnsortedList")
    Observable<BaseResult<UnsortCustomerCheckTaskBean>> getUnsortTaskList(@Body Map<String, Object> bodyMap);

    /**
     * 查询核货确认任务列表
     */
    @POST("ccsRFApi/ccsVerifyConfirm/verifyConfirmService/queryConfirmList")
    Observable<BaseResult<RoadAreaDeptTaskListResult>> getRoadAreaTaskList(@Body Map<String, Object> bodyMap);

    /**
     * 获取线路分拣和核货进度
     */
    @POST("ccsRFApi/ccsVerifyConfirm/verifyConfirmService/getRouteWorkingProgress")
    Observable<BaseResult<CheckCustomerProgressResult>> getSortoutAndCheckGoodProgress(@Body Map<String, Object> bodyMap);

    /**
     * 车线路 核货
     */
    @POST("ccsRFApi/ccsVerifyConfirm/verifyConfirmService/sortingVerifyConfirm")
    Observable<BaseResult<String>> sortingVerifyConfirm(@Body Map<String, Object> bodyMap);

}
