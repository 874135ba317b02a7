/*
 * Retrofit interface for the driver's personal-centre screens. Each method POSTs its map as the
 * request body to a path from MineApiConstants. It returns an Observable that emits the parsed
 * BaseResult wrapper, typed by the payload that call expects. With Retrofit's RxJava adapter, no
 * request is sent until something subscribes.
 */
package com.velsatro.driver.plugin.mine.api;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.mine.entity.DriverPointEntity;
import com.velsatro.driver.plugin.mine.entity.DriverRankDetailEntity;
import com.velsatro.driver.plugin.mine.entity.DriverRankOverviewEntity;
import com.velsatro.driver.plugin.mine.entity.DriverScoreEntity;
import com.velsatro.driver.plugin.mine.entity.DriverStarEntity;
import com.velsatro.driver.plugin.mine.entity.RechargeReportEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MineApiService {
    @POST(MineApiConstants.MINE_DRIVER_INCOME)
    Observable<BaseResult<DriverPointEntity>> driverIncome(@Body HashMap<String, Object> params);

    @POST(MineApiConstants.MINE_DRIVER_SCORE)
    Observable<BaseResult<DriverScoreEntity>> driverScore(@Body HashMap<String, Object> params);

    @POST(MineApiConstants.MINE_DRIVER_STAR_INFO)
    Observable<BaseResult<DriverStarEntity>> driverStarInfo(@Body HashMap<String, Object> params);

    @POST(MineApiConstants.MINE_DRIVER_QRCODE)
    Observable<BaseResult<Object>> driverQrcodeData(@Body HashMap<String, Object> params);

    /**
     * Unlike most paths here, this one has no "api/" prefix, so it resolves directly under the
     * client's base address.
     */
    @POST(MineApiConstants.MINE_DRIVER_PROMOTE_QRCODE)
    Observable<BaseResult<Object>> driverPromoteQrcode(@Body HashMap<String, Object> params);

    /**
     * driverRankOverviewList and driverRankDetail post to the same path. Only the body contents
     * and the parsed payload type tell them apart.
     */
    @POST(MineApiConstants.MINE_DRIVER_RANK_LIST)
    Observable<BaseResult<DriverRankOverviewEntity>> driverRankOverviewList(@Body Map<String, Object> params);

    @POST(MineApiConstants.MINE_DRIVER_RANK_DETAIL)
    Observable<BaseResult<DriverRankDetailEntity>> driverRankDetail(@Body Map<String, Object> params);

    @POST(MineApiConstants.MINE_DRIVER_COMPLAIN_NUMS)
    Observable<BaseResult> complaintNums(@Body Map<String, Object> params);

    @POST(MineApiConstants.MINE_SCAN_BAR_CODE)
    Observable<BaseResult<Object>> scanRechargeBarcode(@Body Map<String, Object> params);

    /**
     * The payload is parsed as a list of recharge records rather than as a single object, so an
     * empty list is a possible result.
     */
    @POST(MineApiConstants.MINE_RECHARGE_LIST)
    Observable<BaseResult<List<RechargeReportEntity>>> rechargeRecordList(@Body HashMap<String, Object> params);
}
