/*
 * Declares the Retrofit endpoints for return-goods transfer: searching drivers, listing
 * transfer-out and transfer-in tasks, creating, viewing and cancelling a transfer out, and
 * accepting or rejecting a transfer in. Every call is a POST that sends its parameter object as
 * the request body. Each reply arrives as an RxJava Observable of a BaseResult wrapper, so callers
 * chain it with unwrapping functions such as ResultFunc or the global error transformers.
 */
package com.velsatro.driver.ui.returngoods;

import com.velsatro.driver.base.BaseParam;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.returngoods.entity.DriverSearchParam;
import com.velsatro.driver.ui.returngoods.entity.DriverSearchResult;
import com.velsatro.driver.ui.returngoods.entity.RejectTransferDetailReuslt;
import com.velsatro.driver.ui.returngoods.entity.RejectTransferOutDetailParam;
import com.velsatro.driver.ui.returngoods.entity.RejectTransferTaskOutParam;
import com.velsatro.driver.ui.returngoods.entity.ReverseTransferInReceiveParam;
import com.velsatro.driver.ui.returngoods.entity.TransferInRejectResult;
import com.velsatro.driver.ui.returngoods.entity.TransferOutRejectResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Query calls carry typed payloads: lists for the searches and a detail object for one task.
 * Action calls type their payload as Object. Detail and cancel share RejectTransferOutDetailParam,
 * and accept and reject share ReverseTransferInReceiveParam, so one request object can drive
 * either action.
 */
public interface IRejectTransferService {



    //根据关键字搜索司机------退货转运搜素司机
    @POST("api//driverReturnTransportService/driverReturnTransportService/queryDriver")
    Observable<BaseResult<List<DriverSearchResult>>> getDriverSearchReuslt(@Body DriverSearchParam param);

    //查询退货转运转出任务----退货转运转出任务任务查询
    @POST("api//driverReturnTransportService/driverReturnTransportService/queryTransportOutList")
    Observable<BaseResult<List<TransferOutRejectResult>>> getTransferRejectResult(@Body BaseParam param);

    //查询退货转运转入任务----退货转运转入任务任务查询
    @POST("api//driverReturnTransportService/driverReturnTransportService/queryTransportInList")
    Observable<BaseResult<List<TransferInRejectResult>>> getTransferRejectInResult(@Body BaseParam param);

    //退货转运转出-----退货转运转出
    @POST("api//driverReturnTransportService/driverReturnTransportService/transportOut")
    Observable<BaseResult<Object>> transportOut(@Body RejectTransferTaskOutParam param);

    //转出任务详情----退货转运转出任务详情
    @POST("api//driverReturnTransportService/driverReturnTransportService/queryTransportDetail")
    Observable<BaseResult<RejectTransferDetailReuslt>> getRejectTransferDetail(@Body RejectTransferOutDetailParam param);

    //取消转运转出---退货转运取消转运转出
    @POST("api//driverReturnTransportService/driverReturnTransportService/cancelTransportOut")
    Observable<BaseResult<Object>> cancelTransportOut(@Body RejectTransferOutDetailParam param);

    //转入任务接单----退货转运转入任务接单
    @POST("api//driverReturnTransportService/driverReturnTransportService/receiveTransportIn")
    Observable<BaseResult<Object>> transportInReceive(@Body ReverseTransferInReceiveParam param);

    //转入任务拒绝-----退货转运转入任务拒绝
    @POST("api//driverReturnTransportService/driverReturnTransportService/rejectReceive")
    Observable<BaseResult<Object>>  transportInRejectReceive(@Body ReverseTransferInReceiveParam param);

}
