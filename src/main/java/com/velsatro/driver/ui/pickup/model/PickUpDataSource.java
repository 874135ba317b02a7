/*
 * Declares the pickup operations available to the driver app as calls that each take one request
 * object and return an RxJava Observable of BaseResult. Calls that only report status use a raw
 * BaseResult, and calls that return data type its payload. PickUpRepository and
 * PickUpDataSourceRemote both implement this contract, so callers can hold either one through this
 * type.
 */
package com.velsatro.driver.ui.pickup.model;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.pickup.entity.ConfirmVo;
import com.velsatro.driver.ui.pickup.entity.PickUpAnotherDayPickConfirmParam;
import com.velsatro.driver.ui.pickup.entity.PickUpCompleteConfirmParam;
import com.velsatro.driver.ui.pickup.entity.PickUpCompleteParam;
import com.velsatro.driver.ui.pickup.entity.PickUpDriverScanParam;
import com.velsatro.driver.ui.pickup.entity.PickUpEndParam;
import com.velsatro.driver.ui.pickup.entity.PickUpGetDetailsParam;
import com.velsatro.driver.ui.pickup.entity.PickUpListInfoVo;
import com.velsatro.driver.ui.pickup.entity.PickUpListParam;
import com.velsatro.driver.ui.pickup.entity.PickUpPaymentVo;
import com.velsatro.driver.ui.pickup.entity.PickUpTomrowResult;
import com.velsatro.driver.ui.pickup.entity.PickUpUpdateEndingParam;
import com.velsatro.driver.ui.pickup.entity.PickUpUpdateNoParam;
import com.velsatro.driver.ui.pickup.entity.PickUpUpdateReturnNoParam;
import com.velsatro.driver.ui.pickup.entity.PickupDetailVo;
import com.velsatro.driver.ui.pickup.entity.WorkOrderListParam;
import com.velsatro.driver.ui.pickup.entity.WorkOrderVo;
import com.velsatro.driver.ui.pickup.event.PickUpAnotherDayPickParam;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

public interface PickUpDataSource {


    /**
     * Raw BaseResult: the payload has no declared type, so callers can read only the status and
     * message unless they cast the data.
     */
    Observable<BaseResult> pickUpScan(@Body PickUpDriverScanParam param );

    Observable<BaseResult<PickUpListInfoVo>> getPickUpList(PickUpListParam param);

    Observable<BaseResult> updatePickNo(PickUpUpdateNoParam param);

    Observable<BaseResult<PickupDetailVo>> getPickupDetail(PickUpGetDetailsParam param);

    Observable<BaseResult> updateReturnNum(PickUpUpdateReturnNoParam map);

    Observable<BaseResult> updateEnd(PickUpUpdateEndingParam map);

    Observable<BaseResult> pickEnd(PickUpEndParam map);

    Observable<BaseResult<PickUpPaymentVo>> pickUpComplete(PickUpCompleteParam map);

    Observable<BaseResult<ConfirmVo>> confirmPickUpComplete(PickUpCompleteConfirmParam param);

    /**
     * Returns the another-day options for a pickup. The matching confirmation is the separate
     * confirmChangeToAnotherDayPick call.
     */
    Observable<BaseResult<PickUpTomrowResult>> anotherDayOperateList(PickUpAnotherDayPickParam param);

    Observable<BaseResult> confirmChangeToAnotherDayPick(PickUpAnotherDayPickConfirmParam param);

    /**
     * This is the one call whose payload is a List of WorkOrderVo rather than a single object.
     */
    Observable<BaseResult<List<WorkOrderVo>>> getCustomerServiceWorkOrder(WorkOrderListParam param);
}
