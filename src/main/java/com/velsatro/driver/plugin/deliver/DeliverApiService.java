/*
 * Declares the delivery plugin's HTTP API as a Retrofit interface, with one POST endpoint per
 * method for sign-in and sign-out, task and waybill lists, printing, photos, returns, payment and
 * delivery completion. Each method sends its argument as the JSON request body, usually a loose
 * Map<String, Object>, and returns an RxJava Observable of a BaseResult envelope whose type
 * argument is the expected data payload. Paths are relative, so they resolve against the base URL
 * of the Retrofit instance that implements this interface. Some paths start with "v4/api" and
 * others with "api".
 */
package com.velsatro.driver.plugin.deliver;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;
import com.velsatro.driver.newui.delivery.entity.AdjustParams;
import com.velsatro.driver.newui.delivery.entity.ConfirmDeliveryParams;
import com.velsatro.driver.newui.delivery.entity.MerchantConfirmDeliverResp;
import com.velsatro.driver.newui.delivery.entity.ScanDeliveryResp;
import com.velsatro.driver.newui.delivery.entity.SupplierCheckResp;
import com.velsatro.driver.newui.delivery.entity.SupplierQrEntity;
import com.velsatro.driver.newui.delivery.entity.UploadImgEntity;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillLabelBean;
import com.velsatro.driver.plugin.deliver.entity.DeliverAreaEntity;
import com.velsatro.driver.plugin.deliver.entity.ExternalOrderEntity;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillDetailEntity;
import com.velsatro.driver.plugin.deliver.entity.MerchantSortIdEntity;
import com.velsatro.driver.plugin.deliver.entity.PrePaymentInfo;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.entity.ShopImageData;
import com.velsatro.driver.plugin.deliver.entity.request.MerchantSortParam;
import com.velsatro.driver.plugin.deliver.entity.request.PrepayParams;
import com.velsatro.driver.plugin.deliver.entity.request.UploadRouteLinePlanResult;
import com.velsatro.driver.plugin.deliver.entity.response.BranchMixWaybillResp;
import com.velsatro.driver.plugin.deliver.entity.response.DeliveryBeforeCheckResp;
import com.velsatro.driver.plugin.deliver.entity.response.DeliveryTaskListResponse;
import com.velsatro.driver.plugin.deliver.entity.response.DeliveryWaybillResponse;
import com.velsatro.driver.plugin.deliver.entity.response.StoreReturnCountResponse;
import com.velsatro.driver.ui.delivery.entity.AliPayOnLineResult;
import com.velsatro.driver.ui.delivery.entity.AlipayStatusParams;
import com.velsatro.driver.ui.delivery.entity.AlipayStatusResponse;
import com.velsatro.driver.ui.delivery.entity.BranchTaskDetailData;
import com.velsatro.driver.ui.delivery.entity.DeliverPopListEntity;
import com.velsatro.driver.ui.delivery.entity.DeliverPopPrintEntity;
import com.velsatro.driver.ui.delivery.entity.PayStatusResult;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;
import com.velsatro.driver.ui.entity.BaseAddtionTaskResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Map-bodied methods get no compile-time check of keys or value types, so each caller must
 * supply the fields the server expects. Some methods share a path: arriveWarehouseSignin and
 * distributionSign both post to branchSignIn, and leaveWarehouseSignin and distributionSignLeave
 * both post to branchSignOut. Payment starts and their status checks share a service prefix.
 * onLinePay and querypayStatus both sit under payService, and onReplishmentLinePay and
 * queryReplishmentpayStatus both sit under replenishOrderService. Methods typed with a raw
 * BaseResult declare no payload type.
 */
public interface DeliverApiService {

    /**
     *签到
     */
    @POST("v4/api/branchTaskbillService/branchTaskbillService/branchSignIn")
    Observable<BaseResult<BaseAddtionTaskResult>> arriveWarehouseSignin(@Body Map<String, Object> params);

    /**
     * 履约前检查
     */
    @POST("v4/api/completeContractService/completeContractService/beforeCheck")
    Observable<BaseResult<DeliveryBeforeCheckResp>> beforeCheck(@Body Map<String, Object> params);

    /**
     * 后台接口分站配送任务列表
     */
    @POST("v4/api/branchTaskbillService/branchTaskbillService/getMixNodeList")
    Observable<BaseResult<BranchMixWaybillResp>> branchDistributionList(@Body Map<String, Object> params);

    /**
     * 组合单列表
     */
    @POST("api/branchTaskbillServiceForApp/branchTaskbillServiceForApp/getMixNodeList")
    Observable<BaseResult<BranchMixWaybillResp>> branchMixWaybillList(@Body Map<String, Object> params);

    /**
     *检查当前订单是否存在优惠券
     */
    @POST("v4/api/lateWaybillCouponService/lateWaybillCouponService/checkCustomerCoupon")
    Observable<BaseResult<String>> checkCustomerCoupons(@Body Map<String, Object> params);
    /**
     * 提交额外任务(调整商品信息,拍照任务)
     */
    @POST("v4/api/addtionTaskService/addtionTaskService/addtionTaskSubmit")
    Observable<BaseResult<Object>> commitAddtionTask(@Body Map<String, Object> params);

    /**
     *提交运单备注
     */
    @POST("api/wayBillDriverRemarkServiceForApp/wayBillDriverRemarkServiceForApp/updateWayBillRemarkByTaskNoForApp")
    Observable<BaseResult<Boolean>> commitWaybillNote(@Body Map<String, Object> params);
    /**
     * 履约引导
     */
    @POST("v4/api/completeContractService/completeContractService/completeContract")
    Observable<BaseResult<DeliveryBeforeCheckResp>> completeContract(@Body Map<String, Object> params);
    /**
     *b2b单确认配送
     */
    @POST("v4/api/completeContractService/completeContractService/confirmDelivery")
    Observable<BaseResult<MerchantConfirmDeliverResp>> confirmDelivery(@Body ConfirmDeliveryParams params);

    /**
     * 线下收款
     */
    @POST("v4/api/payService/payService/receiveMoney4Offline")
    Observable<BaseResult> deliverPayOffline(@Body Map<String, Object> params);

    /**
     * pop单列表
     */
    @POST("api/appPopWaybillService/appPopWaybillService/getCustomerList")
    Observable<BaseResult<List<DeliverPopListEntity>>> deliverPopList(@Body Map<String, String> params);

    /**
     * 按客户完成pop单配送
     */
    @POST("api/appPopWaybillService/appPopWaybillService/deliveredByCustomer")
    Observable<BaseResult<Object>> deliverPopListDone(@Body Map<String, Object> params);

    /**
     * 配送任务列表
     */
    @POST("api/taskbillService/appTaskbillService/getDriverTaskbillList")
    Observable<BaseResult<DeliveryTaskListResponse>> deliverTaskList(@Body Map<String, Object> params);
    /**
     * 配送签到
     */
    @POST("v4/api/branchTaskbillService/branchTaskbillService/branchSignIn")
    Observable<BaseResult<BaseAddtionTaskResult>> distributionSign(@Body Map<String, Object> params);

    /**
     * 配送签离
     */
    @POST("v4/api/branchTaskbillService/branchTaskbillService/branchSignOut")
    Observable<BaseResult<BaseAddtionTaskResult>> distributionSignLeave(@Body Map<String, Object> params);
    /**
     *外部订单详情
     */
    @POST("v4/api/openPlatformServiceForApp/openPlatformServiceForApp/getOrderDetail")
    Observable<BaseResult<ExternalWaybillDetailEntity>> externalWaybillDetail(@Body Map<String, Object> params);
    /**
     *查询外单单列表
     */
    @POST("v4/api/openPlatformServiceForApp/openPlatformServiceForApp/getNodeList")
    Observable<BaseResult<List<ExternalOrderEntity>>> externalWaybillList(@Body Map<String, Object> params);
    /**
     *多点配送完成配送
     */
    @POST("api/openPlatformServiceForApp/openPlatformServiceForApp/confirmDelivered")
    Observable<BaseResult> externalWaybillSend(@Body Map<String, Object> params);

    /**
     *多点配送节点签收
     */
    @POST("v4/api/openPlatformServiceForApp/openPlatformServiceForApp/nodeSign")
    Observable<BaseResult> externalWaybillSign(@Body Map<String, Object> params);
    /**
     *多点配送上传单据
     */
    @POST("api/openPlatformServiceForApp/openPlatformServiceForApp/uploadReceipt")
    Observable<BaseResult> externalWaybillUploadOrder(@Body Map<String, Object> params);
    /**
     * 售后调整原因列表
     */
    @POST("v4/api/appReturnReasonService/appReturnReasonService/getReturnReasonByAfs")
    Observable<BaseResult<List<ChoiceReasonEntity>>> getAdjustReasons(@Body Map<String, Object> params);

    /**
     * 退货原因列表
     */
    @POST("api/appReturnReasonService/appReturnReasonService/getReturnReason")
    Observable<BaseResult<List<ChoiceReasonEntity>>> getGoodsReturnReasons(@Body Map<String, Object> params);

    /**
     *  排序
     */
    @POST("api/appWaybillExtService/appWaybillExtService/getRecommendDeliveryOrder")
    Observable<BaseResult<List<MerchantSortIdEntity>>> getMerchantSort(@Body MerchantSortParam params);

    /**
     * 获取打印商家小票的信息
     */
    @POST("v4/api/waybillService/appWaybillService/printReceiveBillForNew")
    Observable<BaseResult<PrintReceiveBillInfo>> getPrintMerchantInfos(@Body Map<String, Object> params);

    /**
     * 获取pop打印信息
     */
    @POST("api/appPopWaybillService/appPopWaybillService/printByCustomer")
    Observable<BaseResult<List<DeliverPopPrintEntity>>> getPrintPopOrders(@Body Map<String, Object> params);

    /**
     * 获取打印商家小票的信息(新)
     */
    @POST("v4/api/waybillService/appWaybillService/printReceiveBillByRouteForNew")
    Observable<BaseResult<List<PrintReceiveBillInfo>>> getPrintTaskInfosByRoute(@Body Map<String, Object> params);

    /**
     *
     *根据用户ID查询是否有店铺照片
     */
    @POST("api/wayBillServiceForApp/wayBillServiceForApp/getCustomerFacade")
    Observable<BaseResult<ShopImageData>> getShopImageByCustomerId(@Body Map<String, Object> params);

    /**
     *
     * 分站供应商验证信息
     */
    @POST("api/branchTaskbillService/branchTaskbillService/branchVerfiyInfo")
    Observable<BaseResult<SupplierCheckResp>> getSupplierData(@Body Map<String, Object> params);

    /**
     *获取拍照任务
     */
    @POST("v4/api/addtionTaskService/addtionTaskService/getAddtionTaskDetailList")
    Observable<BaseResult<List<UploadImgEntity>>> getTakePictureTask(@Body Map<String, Object> params);

    /**
     *
     *b2b供应商-获取分站配送任务详情列表若任务存在多个则展示多个
     */
    @POST("v4/api/branchTaskbillServiceForApp/branchTaskbillServiceForApp/getTaskDetailListByDriver")
    Observable<BaseResult<BranchTaskDetailData>> getTaskDetailListByDriver(@Body Map<String, Object> params);
    /**
     * 获取微仓运单退货统计
     */
    @POST("api/wayBillServiceForApp/wayBillServiceForApp/getWaybillReturnCount")
    Observable<BaseResult<StoreReturnCountResponse>> getWayBillReturnCount(@Body Map<String, Object> params);
    /**
     * 配送任务列表中运单列表
     */
    @POST("api/wayBillServiceForApp/wayBillServiceForApp/getWayBillListByTaskNoForApp")
    Observable<BaseResult<DeliveryWaybillResponse>> getWaybillList(@Body Map<String, Object> params);

    /**
     * 配送任务列表中运单列表(停车位)
     */
    @POST("api/tmsParkingSpotService/tmsParkingSpotService/getWayBillListByTaskNoForApp")
    Observable<BaseResult<DeliveryWaybillResponse>> getWaybillListParking(@Body Map<String, Object> params);
    /**
     * 获得运单的预收款信息
     */
    @POST("v4/api/receiveMoneyService/receiveMoneyService/getWaybillMoney")
    Observable<BaseResult<PrePaymentInfo>> getWaybillMoney(@Body Map<String, Object> params);
    /**
     * 获取备注
     */
    @POST("api/wayBillDriverRemarkServiceForApp/wayBillDriverRemarkServiceForApp/getWayBillRemarkByTaskNoForApp")
    Observable<BaseResult<String>> getWaybillNote(@Body Map<String, Object> params);
    /**
     *
     * 分站进仓签离
     */
    @POST("v4/api/branchTaskbillService/branchTaskbillService/branchSignOut")
    Observable<BaseResult<BaseAddtionTaskResult>> leaveWarehouseSignin(@Body Map<String, Object> params);

    /**
     * 线下补差支付
     */
    @POST("v4/api/replenishOrderService/replenishOrderService/payOffline")
    Observable<BaseResult> offReplishmentLinePay(@Body Map<String, Object> params);
    /**
     *线上线下调整订单；
     */
    @POST("api/completeContractService/completeContractService/oiAdjust")
    Observable<BaseResult<BaseAddtionTaskResult>> oiAdjust(@Body AdjustParams params);
    /**
     * 签收全款
     */
    @POST("v4/api/completeContractService/completeContractService/oiReceiveAll")
    Observable<BaseResult> oiReceiveAll(@Body Map<String, Object> params);
    /**
     * 查询补差交易状态
     */
    @POST("v4/api/replenishOrderService/replenishOrderService/check")
    Observable<BaseResult<PayStatusResult>> queryReplishmentpayStatus(@Body Map<String, Object> params);
    /**
     * 查询支付交易状态
     */
    @POST("v4/api/payService/payService/check")
    Observable<BaseResult<PayStatusResult>> querypayStatus(@Body Map<String, Object> params);
    /**
     *扫码配送
     */
    @POST("v4/api/completeContractService/completeContractService/scanDelivery")
    Observable<BaseResult<ScanDeliveryResp>> scanDelivery(@Body Map<String, Object> params);
    /**
     *供应商进场并验证接口
     */
    @POST("api/branchTaskbillService/branchTaskbillService/supplierReceiveGoods")
    Observable<BaseResult<Object>> supplierCheckReceive(@Body Map<String, Object> params);

    /**
     * b2b后台供应商-二维码接口
     */
    @POST("api/branchTaskbillService/branchTaskbillService/scanCode")
    Observable<BaseResult<SupplierQrEntity>> supplierQrcode(@Body Map<String, Object> params);
    /**
     * 线路配送检查未验证的供应商数量
     */
    @POST("v4/api/branchTaskbillService/branchTaskbillService/branchCheckBeforeDistributeV2")
    Observable<BaseResult<SupplierCheckResp>> supplierUncheckNum(@Body Map<String, Object> params);
    /**
     * 后台接口分站配送任务完成
     */
    @POST("api/branchTaskbillServiceForApp/branchTaskbillServiceForApp/completeDistributeOfBranch")
    Observable<BaseResult> taskBranchAlreadySend(@Body Map<String, Object> params);

    /**
     * 开始分站配送
     */
    @POST("api/branchTaskbillServiceForApp/branchTaskbillServiceForApp/startDistributeOfBranch")
    Observable<BaseResult> taskBranchStartDeliver(@Body Map<String, Object> params);
    /**
     * 开始配送
     */
    @POST("api/wayBillServiceForApp/wayBillServiceForApp/startDistribute")
    Observable<BaseResult> taskStartDeliver(@Body Map<String, Object> params);
    /**
     *开始配送（新用户）
     */
    @POST("api/taskbillService/appTaskbillService/startDistribute")
    Observable<BaseResult<AddtionTaskResp>> taskStartDeliverNewuser(@Body Map<String, Object> params);
    /**
     *获取分区分拣信息
     */
    @POST("api/appWaybillExtService/appWaybillExtService/getSortingInfo")
    Observable<BaseResult<List<DeliverAreaEntity>>> transferAreaGoods(@Body Map<String, Object> params);
    /**
     *根据接单用户id更新小票配置信息
     */
    @POST("api/customerMarkServiceForApp/customerMarkServiceForApp/updateCustomerPaperMarkByReceiveCustomerIdForApp")
    Observable<BaseResult<Boolean>> updateCustomerPaperMark(@Body Map<String, Object> params);
    /**
     *运单上传图片
     */
    @POST("api/attachmentInfoService/attachmentInfoService/uploadPic4Waybill")
    Observable<BaseResult<Object>> uploadShopImage(@Body Map<String, Object> params);
    /**
     *上传地图规划的路线图
     */
    @POST("v4/api/driverGpsCollectorService/driverGpsCollectorService/saveBaiduMapRoute")
    Observable<BaseResult<Object>> uploadTaskRoadPlan(@Body UploadRouteLinePlanResult params);
    /**
     *签收并全部退
     */
    @POST("v4/api/completeContractService/completeContractService/waybillAllReturn")
    Observable<BaseResult> waybillAllReturn(@Body Map<String, Object> params);
    /**
     * 获取运单标签
     */
    @POST("api/tagConfigService/tagConfigService/selectValidForApp")
    Observable<BaseResult<List<WaybillLabelBean>>> waybillLabelList(@Body Map<String, Object> params);
    /**
     * 运单开始妥投
     */
    @POST("api/wayBillServiceForApp/wayBillServiceForApp/startDelivered")
    Observable<BaseResult> waybillStartDelivered(@Body Map<String, Object> params);
    /**
     * 批量更新订单明细并获取预收款信息
     */
    @POST("v4/api/wayBillServiceForApp/wayBillServiceForApp/batchUpdateOiDetail")
    Observable<BaseResult<PrePaymentInfo>> waybillUpdateOiDetail(@Body PrepayParams params);


    /**
     * 查询支付宝支付结果
     */
    @POST("v4/api/wayBillServiceForApp/wayBillServiceForApp/getPayResult")
    Observable<BaseResult<AlipayStatusResponse>> queryAlipayStatus(@Body AlipayStatusParams params);


    /**
     * 在线支付
     */
    @POST("v4/api/payService/payService/receiveMoney4Online")
    Observable<BaseResult<AliPayOnLineResult>> onLinePay(@Body Map<String, Object> params);

    /**
     * 在线补差支付
     */
    @POST("v4/api/replenishOrderService/replenishOrderService/startOnline")
    Observable<BaseResult<AliPayOnLineResult>> onReplishmentLinePay(@Body Map<String, Object> params);
}
