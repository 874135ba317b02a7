/*
 * Declares the Retrofit calls for the departure screens: a route list, the waybills under a route,
 * and a reorder request. Each one posts a string-keyed map as the request body and emits the
 * reply, wrapped in BaseResult, through an RxJava Observable.
 */
package com.velsatro.driver.plugin.order.api;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.order.entity.DepartureDetailsListInfo;
import com.velsatro.driver.plugin.order.entity.DepartureListInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DepartureApiService {

    @POST(OrderApiConstants.ORDER_DEPARTURE_LIST)
    Observable<BaseResult<List<DepartureListInfo>>> departureList(@Body HashMap<String, Object> params);

    @POST(OrderApiConstants.ORDER_DEPARTURE_DETAIL_LIST)
    Observable<BaseResult<List<DepartureDetailsListInfo>>> departureDetailsList(@Body HashMap<String, Object> params);

    /**
     * The raw BaseResult means this call returns no typed payload, only what BaseResult itself
     * carries.
     */
    @POST(OrderApiConstants.ORDER_DEPARTURE_DETAIL_SORT_LIST)
    Observable<BaseResult> departureSorting(@Body HashMap<String, Object> params);
}
