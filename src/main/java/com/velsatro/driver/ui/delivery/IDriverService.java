/*
 * Retrofit interface for driver reduce and compensation flows plus a customer order history
 * lookup. Every method POSTs a typed parameter body and returns an RxJava Observable of
 * BaseResult. The reduce, balance and coupon flows each have a list call that returns a List, a
 * start call that returns one info object, and an ok call whose payload is an untyped Object. The
 * reduce flow also has a cancel call.
 */
package com.velsatro.driver.ui.delivery;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.delivery.entity.BalanceCompensationInfo;
import com.velsatro.driver.ui.delivery.entity.BalanceCompensationListInfo;
import com.velsatro.driver.ui.delivery.entity.BalanceCompensationListParam;
import com.velsatro.driver.ui.delivery.entity.BalanceCompensationOkParam;
import com.velsatro.driver.ui.delivery.entity.BalanceCompensationParam;
import com.velsatro.driver.ui.delivery.entity.CouponCompensationListInfo;
import com.velsatro.driver.ui.delivery.entity.CouponCompensationListParam;
import com.velsatro.driver.ui.delivery.entity.CouponCompensationOkParam;
import com.velsatro.driver.ui.delivery.entity.CouponCompensationParam;
import com.velsatro.driver.ui.delivery.entity.CouponsCompensationInfo;
import com.velsatro.driver.ui.delivery.entity.HistoryOrderListParam;
import com.velsatro.driver.ui.delivery.entity.ReduceCancelParam;
import com.velsatro.driver.ui.delivery.entity.ReduceListInfo;
import com.velsatro.driver.ui.delivery.entity.ReduceListParam;
import com.velsatro.driver.ui.delivery.entity.ReduceOkParam;
import com.velsatro.driver.ui.delivery.entity.ReduceStartInfo;
import com.velsatro.driver.ui.delivery.entity.ReduceStartParam;
import com.velsatro.driver.ui.delivery.entity.WayBillListInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IDriverService {

    /**
     * The reduce endpoints sit under driverReduceService; this list call returns ReduceListInfo
     * items.
     */
    @POST("api/driverReduceService/driverReduceService/reduceList")
    Observable<BaseResult<List<ReduceListInfo>>> getReduceList(@Body ReduceListParam reduceListParam);
    /**
     * Cancel returns BaseResult<Object>, so callers can check only the wrapper, not a typed
     * payload.
     */
    @POST("api/driverReduceService/driverReduceService/reduceCancel")
    Observable<BaseResult<Object>> reduceCancel(@Body ReduceCancelParam reduceCancelParam);
    @POST("api/driverReduceService/driverReduceService/reduceOk")
    Observable<BaseResult<Object>> reduceDetermine(@Body ReduceOkParam reduceOkParam);
    /**
     * Start is the only reduce call with a typed single result, ReduceStartInfo.
     */
    @POST("api/driverReduceService/driverReduceService/reduceStart")
    Observable<BaseResult<ReduceStartInfo>> reduceStart(@Body ReduceStartParam reduceStartParam);
    /**
     * The balance compensation endpoints under driverCompensateService (list, start, ok) follow
     * the same list, start and ok shapes as the reduce calls.
     */
    @POST("api/driverCompensateService/driverCompensateService/compensateBalanceList")
    Observable<BaseResult<List<BalanceCompensationListInfo>>> getBalanceCompensationList(@Body BalanceCompensationListParam param);
    @POST("api/driverCompensateService/driverCompensateService/compensateBalanceStart")
    Observable<BaseResult<BalanceCompensationInfo>> getBalanceCompensation(@Body BalanceCompensationParam param);
    @POST("api/driverCompensateService/driverCompensateService/compensateBalanceOk")
    Observable<BaseResult<Object>> compensateBalanceDetermine(@Body BalanceCompensationOkParam param);
    /**
     * Coupon compensation uses the same list, start and ok pattern; its start result type is named
     * CouponsCompensationInfo.
     */
    @POST("api/driverCompensateService/driverCompensateService/compensateCouponList")
    Observable<BaseResult<List<CouponCompensationListInfo>>> getCouponCompensationList(@Body CouponCompensationListParam param);
    @POST("api/driverCompensateService/driverCompensateService/compensateCouponStart")
    Observable<BaseResult<CouponsCompensationInfo>> getCouponCompensation(@Body CouponCompensationParam param);
    @POST("api/driverCompensateService/driverCompensateService/compensateCouponOk")
    Observable<BaseResult<Object>> compensateCouponDetermine(@Body CouponCompensationOkParam param);
    /**
     * The history lookup shares the compensate service path but returns WayBillListInfo items.
     */
    @POST("api/driverCompensateService/driverCompensateService/getCustomerHistoryOrderList")
    Observable<BaseResult<List<WayBillListInfo>>> getHistoryOrderList(@Body HistoryOrderListParam param);




}
