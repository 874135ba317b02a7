/*
 * Declares the HTTP endpoints used by the rescue screens as a Retrofit interface. Each of the six
 * methods POSTs its parameter object, serialized as the request body, to a path relative to the
 * base URL given when the service is created. Each returns an RxJava Observable of the BaseResult
 * envelope typed with its payload. The first four paths share one service prefix and the last two
 * share another.
 */
package com.velsatro.driver.ui.rescue.model.data.remote;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.rescue.entity.BssEventDetailParam;
import com.velsatro.driver.ui.rescue.entity.BssEventDetailVo;
import com.velsatro.driver.ui.rescue.entity.HandleBssEventParam;
import com.velsatro.driver.ui.rescue.entity.QueryRescueDriverInfoResult;
import com.velsatro.driver.ui.rescue.entity.RescueDetailsResult;
import com.velsatro.driver.ui.rescue.entity.RescueDriverParam;
import com.velsatro.driver.ui.rescue.entity.RescueEventDetailParam;
import com.velsatro.driver.ui.rescue.entity.RescueEventParam;
import com.velsatro.driver.ui.rescue.entity.RescueEventSubmitParam;
import com.velsatro.driver.ui.rescue.entity.RescueListResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RescueService {


    /**
     * 查询配送员信息
     *
     * @param param body
     */
    @POST("api/squadStationLateEventService/squadStationLateEventService/listUsableDriver")
    Observable<BaseResult<QueryRescueDriverInfoResult>> queryDriverInfo(@Body() RescueDriverParam param);

    /**
     * 改派提交
     *
     * @param param body
     */
    @POST("api/squadStationLateEventService/squadStationLateEventService/transportEventHandler")
    Observable<BaseResult<Object>> submitRescue(@Body() RescueEventSubmitParam param);


    /**
     * RescueViewModel.loadRescueList sends a no-argument RescueEventParam here; the caller sets
     * none of its fields.
     */
    @POST("api/squadStationLateEventService/squadStationLateEventService/listSquadStationLateEvent")
    Observable<BaseResult<RescueListResult>> getRescueList(@Body() RescueEventParam param);

    /**
     * RescueViewModel.loadRescueDetail sends the event id here after parsing it to a long.
     */
    @POST("api/squadStationLateEventService/squadStationLateEventService/getLateEventDetail")
    Observable<BaseResult<RescueDetailsResult>> getRescueDetails(@Body() RescueEventDetailParam param);

    /**
     * ComplaintHandlerViewModel.getBssEventDetail sends a parameter built from the event id string
     * here.
     */
    @POST("api/squadStationIntegralBssEventService/squadStationIntegralBssEventService/getBssEventDetail")
    Observable<BaseResult<BssEventDetailVo>> getBssEventDetail(@Body() BssEventDetailParam param);

    /**
     * The String payload is ignored by ComplaintHandlerViewModel, which treats any emitted value
     * as success.
     */
    @POST("api/squadStationIntegralBssEventService/squadStationIntegralBssEventService/handleBssEvent")
    Observable<BaseResult<String>> handleEvent(@Body() HandleBssEventParam param);
}
