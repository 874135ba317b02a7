/*
 * Declares the Retrofit HTTP API behind the goods-checking screens: route and task lists,
 * per-station arrived and not-arrived goods lists, marking and cancelling shortages, completion
 * and task-status changes. Every call is a POST whose body is serialized from either a generic Map
 * or a dedicated parameter object. Each response is parsed into a BaseResult that wraps an
 * endpoint-specific payload. The paths have no leading slash, so Retrofit resolves them against
 * the base URL of the Retrofit instance that creates this interface. Each method returns an RxJava
 * Observable, so the request is sent when the Observable is subscribed.
 */
package com.velsatro.driver.ui.checkgoods.model.data.remote;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckCrossListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckCrossNotArrivedListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckNoStoreListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckNoStoreNotArrivedListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckNotShippedListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckNuclearGoodsParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListOwnResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationAllocationParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationCompleteParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationGoodsAllocationResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationLackListParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationLackListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.CheckingTaskListResult;
import com.velsatro.driver.ui.checkgoods.entity.IsCheckableTaskbillParam;
import com.velsatro.driver.ui.checkgoods.entity.RouteWorkingProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.SitePickListResult;
import com.velsatro.driver.ui.checkgoods.entity.SitePickParam;
import com.velsatro.driver.ui.checkgoods.entity.TaskDataVo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Methods with a Map body leave the field names and value types entirely to the caller, while the
 * typed parameter classes fix the body shape. Action endpoints such as confirmCCSDone,
 * saveCheckingLack and checkStationComplete declare BaseResult<Object>, so their payload stays an
 * untyped Object. isCheckableTaskbill instead expects a String payload. Two methods may share one
 * path and differ only in their declared result type, and that type alone decides how the same
 * JSON is parsed.
 */
public interface CheckingCenterService {

  /**
   * 查询复核清单
   */
  @POST("api/verifyConfirmService/verifyConfirmService/getDriverCheckTaskList")
  Observable<BaseResult<TaskDataVo<CheckingCenterItemVo>>> getCheckingCenterList(
      @Body Map<String, Object> params);

  /**
   * 根据分拣类型获取对应路线列表
   */
  @POST("ccsRFApi/ccsVerifyConfirm/verifyConfirmService/queryRouteConfirmList")
  Observable<BaseResult<CheckingTaskListResult>> getCCSTaskListResult(@Body Map<String, Object> params);

  /**
   * 获取路线完成进度
   */
  @POST("ccsRFApi/ccsVerifyConfirm/verifyConfirmService/getRouteWorkingProgress")
  Observable<BaseResult<RouteWorkingProgressResult>> getCCSRouteWorkingProgress(@Body Map<String, Object> params);

  /**
   * 完成出库分拣
   */
  @POST("ccsRFApi/ccsVerifyConfirm/verifyConfirmService/sortingVerifyConfirm")
  Observable<BaseResult<Object>> confirmCCSDone(@Body Map<String, Object> params);

  /**
   * 查询路口复核路线列表(路口复核)
   */
  @POST("checkingService/checkingService/listCheckShipLine")
  Observable<BaseResult<CheckRoadAreaListResult>> getCheckRoadAreaListResult(@Body Map<String, Object> params);

  /**
   * 查询路口复核拣货单列表
   */
  @POST("checkingService/checkingService/listCheckShipLoc")
  Observable<BaseResult<CheckRoadAreaPickListResult>> getCheckRoadAreaPickList(@Body Map<String, Object> params);

  /**
   * 查询站点自提清单(站点复核)
   */
  @POST("checkingService/checkingService/listSitePickChecking")
  Observable<BaseResult<SitePickListResult>> getSitePickList(@Body SitePickParam params);

  /**
   * 查询站点复核商品调拨(站点复核)
   */
  @POST("checkingService/checkingService/listAllCheckSorting")
  Observable<BaseResult<CheckStationGoodsAllocationResult>> getCheckStationAllocation(@Body CheckStationAllocationParam params);

  /**
   * 查询站点复核商品调拨-V2(站点复核)
   */
  @POST("checkingService/checkingService/listAllCheckSortingV2")
  Observable<BaseResult<CheckStationGoodsAllocationResult>> getCheckStationAllocationV2(@Body CheckStationAllocationParam params);

  /**
   * 查询站点复核已到货肉菜清单(站点复核)
   */
  @POST("checkingService/checkingService/listCheckLineSorting")
  Observable<BaseResult<CheckStationMeatListResult>> getCheckStationMeatList(@Body CheckStationMeatParam params);

  /**
   * 查询站点复核未到货肉菜清单(站点复核)
   */
  @POST("checkingService/checkingService/listNoComeCheckLineSorting")
  Observable<BaseResult<CheckStationMeatListNotArrivedResult>> getCheckStationMeatListNotArrived(@Body CheckStationMeatNotArrivedParam params);

  /**
   * 查询站点复核订单标品列表(站点复核)
   */
  @POST("checkingService/checkingService/listCheckStationSorting")
  Observable<BaseResult<CheckStationStandardListResult>> getCheckStationStandardList(@Body CheckStationStandardParam params);

  /**
   * 查询站点复核未到货标品列表(站点复核)
   */
  @POST("checkingService/checkingService/listUnreceivedStationSorting")
  Observable<BaseResult<CheckStationStandardListNotArrivedResult>> getCheckStationStandardListNotArrived(@Body CheckStationStandardNotArrivedParam params);

  /**
   * 查询站点复核已到货蔬菜列表(站点复核)
   */
  @POST("checkingService/checkingService/listCheckCustomerSorting")
  Observable<BaseResult<CheckStationVegetableListResult>> getCheckStationVegetableList(@Body CheckStationVegetableParam params);

  /**
   * 查询站点复核未到货蔬菜列表(站点复核)
   */
  @POST("checkingService/checkingService/listCustomerSortingUnArrived")
  Observable<BaseResult<CheckStationVegetableListNotArrivedResult>> getCheckStationVegetableListNotArrived(@Body CheckStationVegetableNotArrivedParam params);

  /**
   * 站点复核缺货
   */
  @POST("checkingService/checkingService/saveCheckingLack")
  Observable<BaseResult<Object>> saveCheckingLack(@Body Map<String, Object> params);

  /**
   * 取消缺货
   */
  @POST("checkingService/checkingService/cancelCheckingLack")
  Observable<BaseResult<Object>> cancelCheckingLack(@Body Map<String, Object> params);

  /**
   * 查询站点复核缺货商品列表(站点复核)
   */
  @POST("checkingService/checkingService/listWarehouseLackingGoods")
  Observable<BaseResult<CheckStationLackListResult>> getCheckStationLackList(
      @Body CheckStationLackListParam params);

  /**
   * 站点复核完成
   */
  @POST("checkingService/checkingService/checkComplete")
  Observable<BaseResult<Object>> checkStationComplete(@Body CheckStationCompleteParam params);

  /**
   * 判断当前任务单是否可以复核(站点复核)
   */
  @POST("api/wayBillServiceForApp/wayBillServiceForApp/isCheckableTaskbill")
  Observable<BaseResult<String>> isCheckableTaskbill(@Body IsCheckableTaskbillParam params);

  /**
   * 更改任务状态
   */
  @POST("api/driverTaskService/driverTaskService/changeTaskStatus")
  Observable<BaseResult<Object>> newUserCheckTaskStatus(@Body Map<String, Object> params);
  /**
   * 核实安检 FDC
   */
  @POST("checkingService/checkingService/listCheckConfigV2")
  Observable<BaseResult<CheckRoadAreaPickListOwnResult>> getFDCList(@Body Map<String, Object> params);
  /**
   * 到店自提(到店核实)
   */
  @POST("checkingService/checkingService/listCheckConfig")
  Observable<BaseResult<CheckRoadAreaPickListResult>> getOwnTakeList(@Body Map<String, Object> params);

  /**
   * Posts to the same listCheckConfig path as getOwnTakeList but parses the response as
   * CheckRoadAreaPickListOwnResult, the type getFDCList also uses. Choosing between the two
   * methods therefore chooses the result model, not a different server call.
   */
  @POST("checkingService/checkingService/listCheckConfig")
  Observable<BaseResult<CheckRoadAreaPickListOwnResult>> getOwnTakeListNew(@Body Map<String, Object> params);
  /**
   * 核实 核单
   * @param params 请求参数
   */
  @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/driverSignIn")
  Observable<BaseResult<Object>> verify(@Body CheckNuclearGoodsParam params);

  /** 路口复核 / 未到货 */
  @POST("checkingService/checkingService/listCheckCrossSorting")
  Observable<BaseResult<CheckCrossListResult>> getCheckCrossList(@Body Map<String, Object> params);

  /**
   * Not-arrived counterpart of getCheckCrossList, with the same Map body style but its own
   * endpoint and its own result type. Arrived and not-arrived crossing lists therefore take two
   * separate requests.
   */
  @POST("checkingService/checkingService/listCrossSortingUnArrived")
  Observable<BaseResult<CheckCrossNotArrivedListResult>> getCheckCrossNotArrivedList(@Body Map<String, Object> params);

  /** 无门店复核 / 未到货 */
  @POST("checkingService/checkingService/listCheckNoStoreSorting")
  Observable<BaseResult<CheckNoStoreListResult>> getCheckNoStoreList(@Body Map<String, Object> params);

  /**
   * Not-arrived counterpart of getCheckNoStoreList, returning CheckNoStoreNotArrivedListResult
   * from its own endpoint, so the two lists are fetched and parsed independently.
   */
  @POST("checkingService/checkingService/listNoStoreSortingUnArrived")
  Observable<BaseResult<CheckNoStoreNotArrivedListResult>> getCheckNoStoreNotArrivedList(@Body Map<String, Object> params);

  /** 未发货复核 */
  @POST("checkingService/checkingService/listNotShippedSorting")
  Observable<BaseResult<CheckNotShippedListResult>> getCheckNotShippedList(@Body Map<String, Object> params);
}
