/*
 * Declares the Retrofit endpoints for the line-arrangement screens. Every call is a POST whose
 * JSON body is a map of parameters built by the caller, and whose relative path comes from
 * LineContants. The query calls return an RxJava Observable of a BaseResult with a typed payload:
 * routes, station regions, drivers, line details or customer details. The confirm and commit calls
 * return a BaseResult with no payload type. Adding an endpoint means adding a path constant there
 * and a method here.
 */
package com.velsatro.driver.newui.line;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.line.entity.SiteAllCustomerListResp;
import com.velsatro.driver.newui.line.entity.SiteAllLineListResp;
import com.velsatro.driver.newui.line.entity.SiteChangeDriverListResp;
import com.velsatro.driver.newui.line.entity.SiteChangeLineResp;
import com.velsatro.driver.newui.line.entity.SiteChangeSiteResp;
import com.velsatro.driver.newui.line.entity.SiteLineCustomerResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each method's map is sent as the request body through whatever converter the Retrofit instance
 * uses. Key names and value types must match what the server expects, and nothing here checks
 * them.
 */
public interface LineApiService {

    /**
     * 查询线路&运力信息
     */
    @POST(LineContants.LINE_QUERY_ALL_ROUTES)
    Observable<BaseResult<SiteChangeLineResp>> getAllRoutes(@Body Map<String, Object> params);
    /**
     * 查询站区 信息
     */
    @POST(LineContants.LINE_QUERY_ALL_STATION)
    Observable<BaseResult<SiteChangeSiteResp>> getAllStation(@Body Map<String, Object> params);
    /**
     * 查询司机列表
     */
    @POST(LineContants.LINE_QUERY_ALL_DRIVERS)
    Observable<BaseResult<SiteChangeDriverListResp>> getChangeDriverList(@Body Map<String, Object> params);
    /**
     * 确认更换线路
     */
    @POST(LineContants.LINE_CONFIRM_CHANGE_ROUTE)
    Observable<BaseResult> confirmChangeRoute(@Body Map<String, Object> params);
    /**
     * 确认更换司机
     */
    @POST(LineContants.LINE_CONFIRM_CHANGE_DRIVER)
    Observable<BaseResult> confirmChangeDriver(@Body Map<String, Object> params);
    /**
     * 所有线路的信息
     */
    @POST(LineContants.LINE_GET_SITE_ALL_LINE)
    Observable<BaseResult<SiteAllLineListResp>> getSiteAllLineData(@Body Map<String, Object> params);
    /**
     * 所有客户的信息
     */
    @POST(LineContants.LINE_GET_SITE_ALL_CUSTOMER)
    Observable<BaseResult<SiteAllCustomerListResp>> getSiteAllCustomerData(@Body Map<String, Object> params);
    /**
     * 单线路下的运单客户信息
     */
    @POST(LineContants.LINE_GET_SITE_LINE_CUSTOMER_DATA)
    Observable<BaseResult<SiteLineCustomerResp>> getSiteLineCustomerData(@Body Map<String, Object> params);
    /**
     * 提交线路结果
     */
    @POST(LineContants.LINE_COMMIT_LINE)
    Observable<BaseResult> commitLineResult(@Body Map<String, Object> params);
    /**
     * 确认更换站区
     */
    @POST(LineContants.LINE_CONFIRM_CHANGE_STATION)
    Observable<BaseResult> confirmChangeStation(@Body Map<String, Object> params);
}
