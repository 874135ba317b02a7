/*
 * Declares the Retrofit endpoints for pickup work as RxJava Observables. Each is a POST whose body
 * is the parameter, and each reply is wrapped in BaseResult. Eight of the twelve paths are
 * declared twice, once with a typed parameter class and once with a Map, so callers can send
 * either a prepared object or loose key-value pairs to the same operation. Together they cover
 * listing pickups and service work orders, moving a pickup to another day, viewing details,
 * completing and confirming completion, ending a pickup, changing its order or return numbers,
 * scanning during completion and editing the end reason.
 */
package com.velsatro.driver.ui.pickup;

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
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PickUpService {

    /**
     * The reply's data is a single PickUpListInfoVo object rather than a list.
     */
    @POST("api/pickupService/pickupService/getPickupList")
    Observable<BaseResult<PickUpListInfoVo>> getPickUpList(@Body PickUpListParam pickUpListParam);

    /**
     * Unlike the pickup list, this reply's data is a plain List of WorkOrderVo.
     */
    @POST("api/pickupService/pickupService/getCustomerServiceWorkOrder")
    Observable<BaseResult<List<WorkOrderVo>>> getCustomerServiceWorkOrder(@Body WorkOrderListParam workOrderListParam);

    /**
     * 更改为次日揽件
     *
     * @param workOrderListParam
     */
    @POST("api/pickupService/pickupService/confirmChangeToAnotherDayPick")
    Observable<BaseResult> confirmChangeToAnotherDayPick(@Body PickUpAnotherDayPickConfirmParam workOrderListParam);

    /**
     * Map form of the same call: the entries are sent as the body as given, with no compile-time
     * check of key names or value types.
     */
    @POST("api/pickupService/pickupService/confirmChangeToAnotherDayPick")
    Observable<BaseResult> confirmChangeToAnotherDayPick(@Body Map<String, Object> workOrderListParam);
    /**
     * 查询次日揽件
     *
     * @param pickUpAnotherDayPickParam
     */
    @POST("api/pickupService/pickupService/anotherDayOpreateList")
    Observable<BaseResult<PickUpTomrowResult>> anotherDayOpreateList(@Body PickUpAnotherDayPickParam pickUpAnotherDayPickParam);
    /**
     * Both forms of this query return the same PickUpTomrowResult; the typed parameter class comes
     * from the event package, not the entity package.
     */
    @POST("api/pickupService/pickupService/anotherDayOpreateList")
    Observable<BaseResult<PickUpTomrowResult>> anotherDayOpreateList(@Body Map<String,Object> pickUpAnotherDayPickParam);

    /**
     * 揽件详情
     *
     * @param getDetailsParam
     */
    @POST("api/pickupService/pickupService/getPickupDetail")
    Observable<BaseResult<PickupDetailVo>> getPickupDetail(@Body PickUpGetDetailsParam getDetailsParam);
    /**
     * Map form of the detail query, returning the same PickupDetailVo.
     */
    @POST("api/pickupService/pickupService/getPickupDetail")
    Observable<BaseResult<PickupDetailVo>> getPickupDetail(@Body Map<String,Object> getDetailsParam);
    /**
     * 完成揽件
     *
     * @param pickUpCompleteParam
     */
    @POST("api/pickupService/pickupService/pickUpComplete")
    Observable<BaseResult<PickUpPaymentVo>> pickUpComplete(@Body PickUpCompleteParam pickUpCompleteParam);
    /**
     * Completion replies with PickUpPaymentVo in either form.
     */
    @POST("api/pickupService/pickupService/pickUpComplete")
    Observable<BaseResult<PickUpPaymentVo>> pickUpComplete(@Body  Map<String,Object> pickUpCompleteParam);
    /**
     * 确认完成揽件
     *
     * @param pickUpCompleteConfirmParam
     */
    @POST("api/pickupService/pickupService/confirmPickUpComplete")
    Observable<BaseResult<ConfirmVo>> confirmPickUpComplete(@Body PickUpCompleteConfirmParam pickUpCompleteConfirmParam);
    /**
     * Map form of the confirmation, replying with ConfirmVo like the typed form.
     */
    @POST("api/pickupService/pickupService/confirmPickUpComplete")
    Observable<BaseResult<ConfirmVo>> confirmPickUpComplete(@Body Map<String,Object> pickUpCompleteConfirmParam);
    /**
     * 终止揽件
     *
     * @param pickUpEndParam
     */
    @POST("api/pickupService/pickupService/pickEnd")
    Observable<BaseResult> pickEnd(@Body PickUpEndParam pickUpEndParam);

    /**
     * Declared with a raw BaseResult and no data type, so callers see only the wrapper's own
     * fields.
     */
    @POST("api/pickupService/pickupService/pickEnd")
    Observable<BaseResult> pickEnd(@Body Map<String,Object> pickUpEndParam);

    /**
     * 修改寄件单号
     *
     * @param pickUpUpdateNoParam
     */
    @POST("api/pickupService/pickupService/updatePickNo")
    Observable<BaseResult> updatePickNo(@Body PickUpUpdateNoParam pickUpUpdateNoParam);
    /**
     * Map form of the order-number change, likewise returning a raw BaseResult.
     */
    @POST("api/pickupService/pickupService/updatePickNo")
    Observable<BaseResult> updatePickNo(@Body Map<String,Object> pickUpUpdateNoParam);
    /**
     * 修改退货单号
     *
     * @param pickUpUpdateReturnNoParam
     */
    @POST("api/pickupService/pickupService/updateReturnNum")
    Observable<BaseResult> updateReturnNum(@Body PickUpUpdateReturnNoParam pickUpUpdateReturnNoParam);
    /**
     * This map takes only String values, unlike the other Map overloads, which accept Object
     * values.
     */
    @POST("api/pickupService/pickupService/updateReturnNum")
    Observable<BaseResult> updateReturnNum(@Body Map<String, String> pickUpUpdateReturnNoParam);
    /**
     * 完成揽件上面的扫码
     *
     * @param pickUpDriverScanParam
     */
    @POST("api/pickupService/pickupService/pickupDriverScan")
    Observable<BaseResult> pickUpScan(@Body PickUpDriverScanParam pickUpDriverScanParam);

    /**
     * 修改揽件终止原因
     *
     * @param pickUpUpdateEndingParam
     */
    @POST("api/pickupService/pickupService/updateEnd")
    Observable<BaseResult> updateEnd(@Body PickUpUpdateEndingParam pickUpUpdateEndingParam);


}
