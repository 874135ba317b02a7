/*
 * Declares the Retrofit POST endpoints for the replenishment flow and nearby delivery steps: shop
 * facade lookup, replenishment order queries, receiving, pricing, closing and printing
 * replenishment orders, the driver's site task list, and warehouse sign-in and sign-out. Each path
 * joins one of four service prefixes to a method name, so it resolves against the base URL of
 * whatever Retrofit instance builds the service. Every call takes a free-form map as the request
 * body and returns an Observable of BaseResult, so no request is sent until a caller subscribes.
 * The interface checks no keys; callers must put in whatever each endpoint expects.
 */
package com.velsatro.driver.ui.appendgoods.model.service;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.entity.ShopImageData;
import com.velsatro.driver.plugin.deliver.entity.response.DeliveryTaskListResponse;
import com.velsatro.driver.ui.appendgoods.bean.AppendGoodsTaskData;
import com.velsatro.driver.ui.appendgoods.bean.CalculateMoneyData;
import com.velsatro.driver.ui.appendgoods.bean.CloseReplenishData;
import com.velsatro.driver.ui.appendgoods.bean.ReceiveReplenishData;
import com.velsatro.driver.ui.delivery.entity.ArriveStoreSignInData;
import com.velsatro.driver.ui.delivery.entity.BranchTaskDetailData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppendGoodsService {

    /**
     * Prefix for waybill-service endpoints; only the shop facade lookup uses it here.
     */
    public static final String DRIVER_SERVICE_V1 = "api/wayBillServiceForApp/wayBillServiceForApp/";

    /**
     * Prefix shared by every replenishment order endpoint below, from querying and receiving to
     * pricing, closing and printing.
     */
    public static final String DRIVER_SERVICE_V2 = "api/replenishOrderService/replenishOrderService/";
    /**
     * Prefix for the site distribution service, used for the driver's task list.
     */
    public static final String DRIVER_SERVICE_V3 = "api/siteDistributeService/siteDistributeService/";
    /**
     * Prefix for branch task bill endpoints: warehouse sign-out, sign-in and the task detail list.
     */
    public static final String DRIVER_SERVICE_V4 = "api/branchTaskbillServiceForApp/branchTaskbillServiceForApp/";


    /**
     *  根据客户id获取门店门头信息
     */
    @POST(DRIVER_SERVICE_V1 + "getCustomerFacade")
    Observable<BaseResult<ShopImageData>> getShopImageByCustomerId(@Body Map<String,Object> params);


    /***
     * 司机根据接收补货订单的补货任务号，查询补货订单列表
     */
    @POST(DRIVER_SERVICE_V2 + "getReplenishOrderByReplenishTaskNo")
    Observable<BaseResult<AppendGoodsTaskData>> getReplenishOrderList(@Body Map<String,Object> params);


    /***
     * 根据配送任务号查询补货任务列表
     */
    @POST(DRIVER_SERVICE_V2 + "getReplenishOrderByTaskbillNo")
    Observable<BaseResult<AppendGoodsTaskData>> getReplenishOrderListHome(@Body Map<String,Object> params);

    /***
     * 司机接收补货订单任务接口
     */
    @POST(DRIVER_SERVICE_V2+"receiveReplenishOrder")
    Observable<BaseResult<ReceiveReplenishData>> receiveReplenishOrder(@Body Map<String,Object> params);

    /**
     * Fetches the amount for a replenishment order; it returns the same CalculateMoneyData type as
     * calculateMoney but calls a different server path.
     */
    @POST(DRIVER_SERVICE_V2 + "getOrderMoney")
    Observable<BaseResult<CalculateMoneyData>> getOrderMoney(@Body Map<String,Object> params);

    /**
     * Closes a replenishment order; the map must identify the order the server should close.
     */
    @POST(DRIVER_SERVICE_V2 + "closeReplenishOrder")
    Observable<BaseResult<CloseReplenishData>> closeReplenishOrder(@Body Map<String,Object> params);


    /**
     * Gets the data needed to print a receipt for a replenishment order.
     */
    @POST(DRIVER_SERVICE_V2 + "printReceiveBill")
    Observable<BaseResult<PrintReceiveBillInfo>> getPrintReceiveBill(@Body Map<String,Object> params);

    /**
     * Asks the server to compute replenishment amounts from the values in the map, returning the
     * same type as getOrderMoney.
     */
    @POST(DRIVER_SERVICE_V2 + "calculateMoney")
    Observable<BaseResult<CalculateMoneyData>> calculateMoney(@Body Map<String,Object> params);


    /**
     * 获取任务列表
     */
    @POST(DRIVER_SERVICE_V3 + "getTaskListByDriver")
    Observable<BaseResult<DeliveryTaskListResponse>> getTaskList(@Body Map<String, Object> params);



    /**
     * 签到离开仓库
     */
    @POST(DRIVER_SERVICE_V4 + "signOutWarehouse")
    Observable<BaseResult<ArriveStoreSignInData>> leaveStoreSignIn(
            @Body Map<String, Object> params
    );

    /**
     * 查询详单
     *
     */
    @POST(DRIVER_SERVICE_V4 + "getTaskDetailListByDriver")
    Observable<BaseResult<BranchTaskDetailData>> getTaskDetailListByDriver(
            @Body Map<String, Object> params
    );


    /**
     * 签到入仓库
     */
    @POST(DRIVER_SERVICE_V4 + "signInWarehouse")
    Observable<BaseResult<ArriveStoreSignInData>> arriveStoreSignIn(
            @Body Map<String, Object> params
    );

}
