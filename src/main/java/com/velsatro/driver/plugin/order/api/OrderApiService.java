/*
 * Declares the Retrofit calls for the fill-car screens: a task list, and a task's details grouped
 * either by waybill or by goods category. Each call posts a string-keyed map as the body and emits
 * a BaseResult-wrapped result through an RxJava Observable.
 */
package com.velsatro.driver.plugin.order.api;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.order.entity.FillCarDetailByBillNoResult;
import com.velsatro.driver.plugin.order.entity.FillCarDetailByGoodsResult;
import com.velsatro.driver.plugin.order.entity.FillCarListResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderApiService {


    @POST(OrderApiConstants.ORDER_FILL_CAR_LIST)
    Observable<BaseResult<FillCarListResult>> fillCarOrderList(@Body HashMap<String, Object> params);


    /**
     * The two detail calls use different endpoints and different result types, so the caller picks
     * the grouping by which method it calls.
     */
    @POST(OrderApiConstants.ORDER_DETAIL_BY_BILLNO)
    Observable<BaseResult<FillCarDetailByBillNoResult>> detailByBillno(@Body HashMap<String, Object> params);

    @POST(OrderApiConstants.ORDER_DETAIL_BY_GOODS)
    Observable<BaseResult<FillCarDetailByGoodsResult>> detailByGoods(@Body HashMap<String, Object> params);


}
