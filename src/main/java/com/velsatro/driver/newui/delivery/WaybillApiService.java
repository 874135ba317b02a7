/*
 * Declares the Retrofit POST endpoints used during waybill delivery: waybill detail and merchant
 * lists, batch updates of order item details, batch delivery start, the direct goods reduction
 * flow and compensation coupon use. Each method returns an RxJava Observable of a BaseResult
 * envelope, so no request is sent until a caller subscribes. All but receiveMoney take a free-form
 * map as the request body, so callers set the field names. Reduction and coupon use each have a
 * start endpoint that returns the info for the form and an ok endpoint that submits it.
 */
package com.velsatro.driver.newui.delivery;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;
import com.velsatro.driver.newui.delivery.entity.GoodsDiscountDetailEntity;
import com.velsatro.driver.newui.delivery.entity.GoodsDiscountEntity;
import com.velsatro.driver.newui.delivery.entity.MerchantMapResp;
import com.velsatro.driver.newui.delivery.entity.WayBillDetailsResp;
import com.velsatro.driver.plugin.deliver.entity.PrePaymentInfo;
import com.velsatro.driver.plugin.deliver.entity.request.PrepayParams;
import com.velsatro.driver.ui.delivery.entity.CouponsCompensationInfo;
import com.velsatro.driver.ui.delivery.entity.ReduceStartInfo;
import com.velsatro.driver.ui.entity.BaseAddtionTaskResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WaybillApiService {

    /**
     * The only path here without the v4 prefix; like the others, it is resolved against the base
     * URL of the Retrofit instance.
     */
    @POST("api/waybillService/appWaybillService/getWaybillDetailList")
    Observable<BaseResult<WayBillDetailsResp>> getWaybillDetailList(
            @Body Map<String, Object> params
    );

    /**
     * Takes a typed PrepayParams body instead of a map, so the fields sent come from that class
     * when the converter serializes it.
     */
    @POST("v4/api/wayBillServiceForApp/wayBillServiceForApp/batchUpdateOiDetail")
    Observable<BaseResult<PrePaymentInfo>> receiveMoney(
            @Body PrepayParams body
    );

    @POST("v4/api/customerListService/customerListService/getCustomerListForNew")
    Observable<BaseResult<MerchantMapResp>> merchantMapList(
            @Body Map<String, Object> params
    );

    //批量开始配送
    @POST("v4/api/waybillService/appWaybillService/batchStartDelivered")
    Observable<BaseResult<BaseAddtionTaskResult>> batchStartDelivered(
            @Body Map<String, Object> params
    );

    /**
     * Has the same action name as batchStartDelivered but posts to the customer list service, and
     * its reply decodes as AddtionTaskResp, so callers choose between the two by the response type
     * they need.
     */
    @POST("v4/api/customerListService/customerListService/batchStartDelivered")
    Observable<BaseResult<AddtionTaskResp>> batchStartDeliveredNewuser(
            @Body Map<String, Object> params
    );

    //直减明细列表
    @POST("v4/api/driverReductionService/driverReductionService/getCustomerReductionHistory")
    Observable<BaseResult<List<GoodsDiscountEntity>>> goodsDiscountList(
            @Body Map<String, Object> params
    );

    //直减明细
    @POST("v4/api/driverReductionService/driverReductionService/getReductionDetail")
    Observable<BaseResult<GoodsDiscountDetailEntity>> goodsDiscountDetail(
            @Body Map<String, Object> params
    );

    //取消直减
    @POST("v4/api/driverReductionService/driverReductionService/reduceCancel")
    Observable<BaseResult<Object>> goodsDiscountCancel(
            @Body Map<String, Object> params
    );

    //直减提交
    @POST("v4/api/driverReductionService/driverReductionService/reduceOk")
    Observable<BaseResult<Object>> goodsDiscountCommit(
            @Body Map<String, Object> params
    );

    //直减详情
    @POST("v4/api/driverReductionService/driverReductionService/reduceStart")
    Observable<BaseResult<ReduceStartInfo>> goodsDiscountInfo(
            @Body Map<String, Object> params
    );

    //补差券使用完成
    @POST("v4/api/driverCompensateService/driverCompensateService/compensateCouponOk")
    Observable<BaseResult<Object>> couponsUseCommit(
            @Body Map<String, Object> params
    );

    //补差券使用开始
    @POST("v4/api/driverCompensateService/driverCompensateService/compensateCouponStart")
    Observable<BaseResult<CouponsCompensationInfo>> couponsUseStart(
            @Body Map<String, Object> params
    );
}
