/*
 * Declares the Retrofit endpoint that posts an extra-task submission as a body of string pairs and
 * returns the reply wrapped in BaseResult.
 */
package com.velsatro.driver.newui.router;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdditionTaskApi {

    /**
     * Base URL that callers pass when creating this service.
     */
    String API_BASE_URL = "https://tms-gateway.example/";

    /**
     * Path prefix joined to the endpoint path below.
     */
    String COMMON_API = "api/";


    //提交额外任务
    String DELIVER_COMMIT_ADDTIONTASK = COMMON_API + "addtionTaskService/addtionTaskService/addtionTaskSubmit";


    @POST(DELIVER_COMMIT_ADDTIONTASK)
    Observable<BaseResult<AddtionTaskResp>> commitAddtionTask(@Body Map<String, String> map);

}
