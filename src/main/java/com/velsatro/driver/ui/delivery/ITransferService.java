/*
 * Retrofit interface for task bill transport. It covers listing bills that can be added, listing
 * and detailing existing transports, applying, cancelling and receiving, and searching usable
 * drivers. Each method POSTs a body and returns an Observable of BaseResult. Cancel, submit and
 * receive return an untyped Object payload.
 */
package com.velsatro.driver.ui.delivery;

import com.velsatro.driver.base.BaseParam;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.delivery.entity.AddTransferListResult;
import com.velsatro.driver.ui.delivery.entity.CancelTransportParam;
import com.velsatro.driver.ui.delivery.entity.GetFrontTaskDetailParam;
import com.velsatro.driver.ui.delivery.entity.GetTransferTaskResult;
import com.velsatro.driver.ui.delivery.entity.GetUsableDriverResultParam;
import com.velsatro.driver.ui.delivery.entity.QueryDriverSearchResult;
import com.velsatro.driver.ui.delivery.entity.ReceiveTaskParam;
import com.velsatro.driver.ui.delivery.entity.SubmitTaskParam;
import com.velsatro.driver.ui.delivery.entity.TransferTaskDetailResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ITransferService {

    /**
     * Takes the shared BaseParam rather than a dedicated parameter class, and returns one
     * AddTransferListResult rather than a list.
     */
    @POST("api/taskbillWaybillTransportService/taskbillWaybillTransportService/listWillTransportTaskbill")
    Observable<BaseResult<AddTransferListResult>> addTransferTaskResult(@Body BaseParam baseParam);

    /**
     * The body is a raw Map, so the key names are chosen at each call site, not fixed by a
     * parameter class.
     */
    @POST("api/taskbillWaybillTransportService/taskbillWaybillTransportService/listTaskbillTransport")
    Observable<BaseResult<List<GetTransferTaskResult>>> getTransferTaskResult(@Body Map<String, Object> status);

    @POST("api/taskbillWaybillTransportService/taskbillWaybillTransportService/listWaybillOiDetail")
    Observable<BaseResult<List<TransferTaskDetailResult>>> getTransferTaskDetail(@Body GetFrontTaskDetailParam getFrontTaskDetailParam);

    @POST("api/taskbillWaybillTransportService/taskbillWaybillTransportService/cancelTaskbillTransport")
    Observable<BaseResult<Object>> cancelTask(@Body CancelTransportParam cancelTransportParam);

    @POST("api/taskbillWaybillTransportService/taskbillWaybillTransportService/applyTaskbillTransport")
    Observable<BaseResult<Object>> submitTask(@Body SubmitTaskParam submitTaskParam);

    /**
     * Receiving posts to driverTransportService, while the other calls here use
     * taskbillWaybillTransportService.
     */
    @POST("api/driverTransportService/driverTransportService/receiveWaybillTransport")
    Observable<BaseResult<Object>> receiveTask(@Body ReceiveTaskParam receiveTaskParam);

    /**
     * Returns the matching drivers as a list of QueryDriverSearchResult.
     */
    @POST("api/taskbillWaybillTransportService/taskbillWaybillTransportService/listUsableDrive")
    Observable<BaseResult<List<QueryDriverSearchResult>>> queryDriver(@Body GetUsableDriverResultParam getUsableDriverResultParam);
}
