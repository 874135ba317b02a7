/*
 * Retrofit interface for the check-goods requests: diff types, sorting start and done, class and
 * goods lists, search, scan, differences, location QR codes, truck loading, and shortage commits.
 * Each method POSTs its map as the request body to a relative path from CheckGoodsConstants,
 * resolved against the base URL given when the service is created. Each call returns an RxJava
 * Observable wrapping a BaseResult, and its request is issued when the Observable is subscribed.
 */
package com.velsatro.driver.newui.check;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.check.entity.CheckDifferenceReasonEntity;
import com.velsatro.driver.newui.check.entity.CheckGoodsClassResp;
import com.velsatro.driver.newui.check.entity.CheckGoodsListResp;
import com.velsatro.driver.newui.check.entity.CheckLocationQrcodeResp;
import com.velsatro.driver.newui.check.entity.DifferenceTypeEntity;
import com.velsatro.driver.newui.check.entity.GoodsLocationResp;
import com.velsatro.driver.newui.check.entity.LackGoodsEntity;
import com.velsatro.driver.newui.check.entity.StandardTipResp;
import com.velsatro.driver.newui.truck.entity.TruckGoodsResp;
import com.velsatro.driver.newui.truck.entity.TruckMerchantResp;
import com.velsatro.driver.ui.checkgoods.entity.CheckGoodsDiffData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 检货模块请求接口
 * */
public interface CheckGoodsApiService {

    @POST(CheckGoodsConstants.CHECK_GOODS_DIFF_TYPE_LIST)
    Observable<BaseResult<List<DifferenceTypeEntity>>> checkDiffTypeList(@Body Map<String, Object> map);

    /**
     * Returns a raw BaseResult without a type argument, so the payload reaches callers unchecked.
     * The same holds for the other BaseResult-only calls below.
     */
    @POST(CheckGoodsConstants.CHECK_GOODS_LINE_START)
    Observable<BaseResult> checkGoodsStart(@Body Map<String, Object> map);

    @POST(CheckGoodsConstants.CHECK_GOODS_LINE_DONE)
    Observable<BaseResult<Object>> checkGoodsDone(@Body Map<String, Object> map);

    @POST(CheckGoodsConstants.CHECK_GOODS_CLASS_LIST)
    Observable<BaseResult<CheckGoodsClassResp>> getCheckClassList(@Body Map<String, Object> map);

    @POST(CheckGoodsConstants.CHECK_GOODS_LIST)
    Observable<BaseResult<CheckGoodsListResp>> getCheckGoodsList(@Body Map<String, Object> map);

    @POST(CheckGoodsConstants.CHECK_GOODS_LIST_UNSROTED)
    Observable<BaseResult<CheckGoodsListResp>> getUnSortedGoodsList(@Body Map<String, Object> map);

    @POST(CheckGoodsConstants.CHECK_GOODS_SEARCH)
    Observable<BaseResult<CheckGoodsListResp>> getSearchGoodsList(@Body Map<String, Object> map);

    /**
     * This is the only call whose body is typed Map<String, String>, so scan values must already
     * be strings.
     */
    @POST(CheckGoodsConstants.CHECK_GOODS_SCAN)
    Observable<BaseResult<CheckGoodsListResp>> getScanGoodsList(@Body Map<String, String> map);

    @POST(CheckGoodsConstants.CHECK_GOODS_DIFF_LIST)
    Observable<BaseResult<CheckGoodsDiffData>> getCheckDiffList(@Body Map<String, Object> map);

    /**
     * Posts to the verifyInoutLocationCode path and returns a raw BaseResult rather than a typed
     * list payload.
     */
    @POST(CheckGoodsConstants.CHECK_GOODS_DIFF_LIST_DELIVERY)
    Observable<BaseResult> getCheckDiffListDelivery(@Body Map<String, Object> map);

    //        导出货位或售后屯货
    @POST(CheckGoodsConstants.CHECK_GOODS_LOCATION_QRCODE)
    Observable<BaseResult<CheckLocationQrcodeResp>> getLocationQrcode(@Body Map<String, Object> map);

    //        现场检货
    @POST(CheckGoodsConstants.CHECK_GOODS_LOCATION_LIST)
    Observable<BaseResult<GoodsLocationResp>> goodsLocationList(@Body Map<String, Object> map);

    /**
     * Both truck-loading calls return a plain list of nested entity types instead of a wrapper
     * response object.
     */
    @POST(CheckGoodsConstants.CHECK_GOODS_TRUCK_LIST_MERCHANT)
    Observable<BaseResult<List<TruckMerchantResp.TruckMerchantMerchantEntity>>> checkTruckListByMerchant(@Body Map<String, Object> map);

    @POST(CheckGoodsConstants.CHECK_GOODS_TRUCK_LIST_GOODS)
    Observable<BaseResult<List<TruckGoodsResp.TruckGoodsGoodsEntity>>> checkTruckListByGoods(@Body Map<String, Object> map);

    /**
     * Reads reasons from the reasonService path, not from the verifyCheckService path that the
     * neighbouring difference calls use.
     */
    @POST(CheckGoodsConstants.CHECK_GOODS_DIFF_REASON_LIST)
    Observable<BaseResult<List<CheckDifferenceReasonEntity>>> checkDiffCancelReasons(@Body Map<String, Object> map);

    @POST(CheckGoodsConstants.CHECK_GOODS_DIFF_ADJUST)
    Observable<BaseResult> checkDiffAdjust(@Body Map<String, Object> map);

    @POST(CheckGoodsConstants.CHECK_GOODS_DIFF_CONFIRM_CANCEL)
    Observable<BaseResult> checkDiffConfirmCancel(@Body Map<String, Object> map);

    @POST(CheckGoodsConstants.CHECK_GOODS_DIFF_CONFIRM_TAKE)
    Observable<BaseResult> checkDiffConfirmTake(@Body Map<String, Object> map);

    @POST(CheckGoodsConstants.CHECK_GOODS_DIFF_TYPE_COMMIT)
    Observable<BaseResult> checkDiffTypeCommit(@Body Map<String, Object> map);

    /**
     * Posts to the getCustomerDifferenceSkuIds path and decodes the payload as StandardTipResp.
     */
    @POST(CheckGoodsConstants.CHECK_GOODS_DIFF_STANDARD_TIP)
    Observable<BaseResult<StandardTipResp>> checkDiffStandardTip(@Body Map<String, Object> map);

    /**
     * This commit call and the cancel call below both address the refrigerant-difference paths of
     * verifyCheckService.
     */
    @POST(CheckGoodsConstants.CHECK_GOODS_SUPPLIES_LACK_COMMIT)
    Observable<BaseResult> checkSuppliesLackCommit(@Body Map<String, Object> map);

    @POST(CheckGoodsConstants.CHECK_GOODS_SUPPLIES_LACK_CANCEL)
    Observable<BaseResult> checkSuppliesLackCancel(@Body Map<String, Object> map);

    @POST(CheckGoodsConstants.CHECK_GOODS_LACK_LIST)
    Observable<BaseResult<List<LackGoodsEntity>>> lackGoodsDetailList(@Body Map<String, Object> map);

    /**
     * Posts to the driverAbnormalReportLackQmsObjection path, and the raw result carries no typed
     * payload.
     */
    @POST(CheckGoodsConstants.CHECK_GOODS_DIFF_DETAIL_REPORT)
    Observable<BaseResult> checkDiffReport(@Body Map<String, Object> map);
}
