/*
 * Declares the Retrofit endpoints for pick-up work: loading details, confirming, rescheduling,
 * terminating, listing change reasons and reading change history. Every call is a POST to a path
 * from PickUpContants, resolved against the base URL the service is created with, and each returns
 * an RxJava Observable of a BaseResult wrapper.
 */
package com.velsatro.driver.newui.pickup;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.pickup.entity.AffirmPickUpResp;
import com.velsatro.driver.newui.pickup.entity.PickUpDetailsResp;
import com.velsatro.driver.newui.pickup.entity.PickupChangeDetailResp;
import com.velsatro.driver.newui.pickup.entity.PickupChangeReasonEntity;
import com.velsatro.driver.newui.pickup.entity.PickupChangeResp;
import com.velsatro.driver.newui.pickup.entity.param.PickUpAffirmParams;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PickUpApiService {

    @POST(PickUpContants.PICK_UP_GET_DETAILS)
    Observable<BaseResult<PickUpDetailsResp>> getPickUpDetails(@Body Map<String, Object> map);

    /**
     * The only endpoint with a typed body; the others send a loose key-value map.
     */
    @POST(PickUpContants.PICK_UP_AFFIRM)
    Observable<BaseResult<AffirmPickUpResp>> affirmPickUp(@Body PickUpAffirmParams pickUpParams);

    @POST(PickUpContants.PICK_UP_TAKE_ANOTHER_DAY)
    Observable<BaseResult<PickupChangeResp>> pickupTakeAnotherDay(@Body Map<String, Object> map);

    @POST(PickUpContants.PICK_UP_TAKE_STOP)
    Observable<BaseResult<PickupChangeResp>> pickupTakeStop(@Body Map<String, Object> map);

    /**
     * Unlike the others, the payload here is a list of reason entries.
     */
    @POST(PickUpContants.PICK_UP_CHANGE_REASONS)
    Observable<BaseResult<List<PickupChangeReasonEntity>>> pickupChangeReasons(@Body Map<String, Object> map);

    @POST(PickUpContants.PICK_UP_CHANGE_DETAIL)
    Observable<BaseResult<PickupChangeDetailResp>> pickupChangeDetail(@Body Map<String, Object> map);
}
