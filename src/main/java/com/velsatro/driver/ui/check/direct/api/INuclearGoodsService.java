/*
 * Declares the Retrofit endpoints for the goods-check screens. Each method maps to one POST path
 * relative to the base URL and sends its argument as the request body through Retrofit's
 * converter. It returns an RxJava Observable that makes the call when subscribed, and each new
 * subscription sends a new request. Every response except the one from checkGoodsConfirm comes
 * wrapped in BaseResult with a typed payload. Several paths are shared by two methods that differ
 * only in the body type or in the type the reply is parsed into, so callers choose a method by the
 * shape they expect.
 */
package com.velsatro.driver.ui.check.direct.api;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.checkgoods.entity.BuXianNuclearResult;
import com.velsatro.driver.newui.check.entity.CheckDifferenceReasonEntity;
import com.velsatro.driver.ui.checkgoods.entity.CheckGoodsDiffData;
import com.velsatro.driver.ui.checkgoods.entity.CheckGoodsDoneEntity;
import com.velsatro.driver.ui.checkgoods.entity.CheckNuclearGoodsParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.DifferentListType;
import com.velsatro.driver.ui.checkgoods.entity.GetCheckingCenterParam;
import com.velsatro.driver.ui.checkgoods.entity.GetDianListParam;
import com.velsatro.driver.ui.checkgoods.entity.GetSortAndNucProgressParam;
import com.velsatro.driver.ui.checkgoods.entity.GetXianListParam;
import com.velsatro.driver.ui.checkgoods.entity.LackInfo;
import com.velsatro.driver.ui.checkgoods.entity.LackReportParam;
import com.velsatro.driver.ui.checkgoods.entity.NuclearConfirmParam;
import com.velsatro.driver.ui.checkgoods.entity.NuclearDianInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearNoDianInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianInfo;
import com.velsatro.driver.ui.checkgoods.entity.PackData;
import com.velsatro.driver.ui.checkgoods.entity.PackDataV3;
import com.velsatro.driver.ui.checkgoods.entity.PackQueryParam;
import com.velsatro.driver.ui.checkgoods.entity.PickConfirmParam;
import com.velsatro.driver.ui.checkgoods.entity.RouteLackDetailParam;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.SortXianResultData;
import com.velsatro.driver.ui.checkgoods.entity.TaskDataVo;
import com.velsatro.driver.ui.checkgoods.entity.UnCheckInfo;
import com.velsatro.driver.ui.checkgoods.entity.XianSortParam;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface INuclearGoodsService {

    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/querySortingLineConfirmListGroupByShop")
    Observable<BaseResult<SortXianResultData>> getNuclearSortDianResult(@Body XianSortParam param);

    /**
     * This uses the same path and parameter type as getNoNuclearDianResult. Only the parsed reply
     * differs, NuclearDianInfo here and NuclearNoDianInfo there.
     */
    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/querySortingShopConfirmList")
    Observable<BaseResult<NuclearDianInfo>> getNuclearDianResult(@Body GetDianListParam param);

    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/querySortingShopConfirmList")
    Observable<BaseResult<NuclearNoDianInfo>> getNoNuclearDianResult(@Body GetDianListParam param);

    /**
     * getNoNuclearXianResult and DirectCheckService.getDirectInfoResult use this same path. Each
     * parses the reply into its own type.
     */
    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/querySortingLineConfirmList")
    Observable<BaseResult<NuclearXianInfo>> getNuclearXianResult(@Body GetXianListParam param);

    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/querySortingLineConfirmList")
    Observable<BaseResult<BuXianNuclearResult>> getNoNuclearXianResult(@Body GetXianListParam param);

    /**
     * This posts to sortingVerifyConfirm, the same path as checkGoodsConfirm, but takes a typed
     * parameter and reads the reply as BaseResult with an untyped Object payload.
     */
    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/sortingVerifyConfirm")
    Observable<BaseResult<Object>> nuclearConfirmReust(@Body NuclearConfirmParam param);

    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/getRouteWorkingProgress")
    Observable<BaseResult<SortAndNucProgressResult>> getSortAndNucProgress(@Body GetSortAndNucProgressParam param);

    /**
     * A Map body lets the caller choose keys where the call is made. This interface fixes no key
     * names, so a wrong key only shows up when the server answers.
     */
    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/getRegionUnCheckDetail")
    Observable<BaseResult<List<UnCheckInfo>>> getRegionUnCheckDetail(@Body Map<String, Object> map);

    /**
     * The driverReplenishTaskService calls from here down take untyped maps. They list
     * differences, save one, confirm receipt, cancel one and fetch the difference types.
     */
    @POST("dmsProcess/app/dmsDriverReplenishTask/driverReplenishTaskService/queryDifferenceList")
    Observable<BaseResult<CheckGoodsDiffData>> getCheckGoodsDiffList(@Body Map<String, Object> map);

    @POST("dmsProcess/app/dmsDriverReplenishTask/driverReplenishTaskService/saveDifference")
    Observable<BaseResult<Object>> commitGoodsDiff(@Body Map<String, Object> map);


    @POST("dmsProcess/app/dmsDriverReplenishTask/driverReplenishTaskService/confirmReceipt")
    Observable<BaseResult<Object>> confirmCheckGoodsDiff(@Body Map<String, Object> map);


    @POST("dmsProcess/app/dmsDriverReplenishTask/driverReplenishTaskService/diffCancel")
    Observable<BaseResult<Object>> cancelCheckGoodsDiff(@Body Map<String, Object> map);

    /**
     * The cancel-reason list comes from the api/reasonService prefix, not from the dmsProcess
     * replenish-task service used around it.
     */
    @POST("api/reasonService/reasonService/getReasonList")
    Observable<BaseResult<List<CheckDifferenceReasonEntity>>> checkDiffCancelReasons(@Body Map<String, Object> map);

    @POST("dmsProcess/app/dmsDriverReplenishTask/driverReplenishTaskService/getDifferentTypes")
    Observable<BaseResult<List<DifferentListType>>> getDifferentTypes(@Body Map<String, Object> map);

    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/driverSignIn")
    Observable<BaseResult<Object>> checkNuclearGoods(@Body CheckNuclearGoodsParam param);

    /**
     * The reply is parsed straight into CheckGoodsDoneEntity rather than BaseResult, so the caller
     * reads any status from that entity. Every map value must be a String.
     */
    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/sortingVerifyConfirm")
    Observable<CheckGoodsDoneEntity> checkGoodsConfirm(@Body Map<String, String> map);

    /**
     * The package lookup goes to the sortingService prefix with a typed parameter.
     * driverPackQueryV3 below uses a different path, a Map body and PackDataV3 rows.
     */
    @POST("sortingService/sortingService/searchByPackageNo")
    Observable<BaseResult<List<PackData>>> driverPackQuery(@Body PackQueryParam param);

    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/driverPackQuery")
    Observable<BaseResult<List<PackDataV3>>> driverPackQueryV3(@Body Map<String, Object> map);


    @POST("api/wayBillServiceForApp/wayBillServiceForApp/addCheckGoodInfo")
    Observable<BaseResult<Object>> checkGoodsStart(@Body Map<String, String> map);

    /**
     * This sends a LackReportParam to directCheckLackToWmc and reads the reply as BaseResult with
     * an untyped payload.
     */
    @POST("api/wayBillServiceForApp/wayBillServiceForApp/directCheckLackToWmc")
    Observable<BaseResult<Object>> reportLack(@Body LackReportParam param);

    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/getRouteLackDetail")
    Observable<BaseResult<List<LackInfo>>> getRouteLackDetailInfo(@Body RouteLackDetailParam param);

    /**
     * The task list comes back wrapped in TaskDataVo, with CheckingCenterItemVo as its element
     * type.
     */
    @POST("api/verifyConfirmService/verifyConfirmService/getDriverCheckTaskList")
    Observable<BaseResult<TaskDataVo<CheckingCenterItemVo>>> getCheckLineResult(@Body GetCheckingCenterParam param);

    @POST("dmsProcess/app/dmsDriverReplenishTask/driverReplenishTaskService/driverAbnormalReportLack")
    Observable<BaseResult<Object>> driverAbnormalReportLack(@Body Map<String, Object> map);

    /**
     * This posts a PickConfirmParam to fruitPickingSave. The reply's payload is typed only as
     * Object.
     */
    @POST("dmsProcess/app/deliveryVerifyConfirm/verifyConfirmService/fruitPickingSave")
    Observable<BaseResult<Object>> getPickConfirmList(@Body PickConfirmParam param);

}
