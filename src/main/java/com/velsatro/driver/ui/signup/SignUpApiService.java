/*
 * Retrofit declarations for loading the daily sign-up list, submitting a batch sign-up and
 * submitting a leave request. Each method POSTs its parameter map as the request body to a path
 * from SignUpConstants. Each returns an Observable of BaseResult around its typed payload.
 */
package com.velsatro.driver.ui.signup;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.signup.entity.BatchEnrollResp;
import com.velsatro.driver.ui.signup.entity.SignUpDailyResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignUpApiService {


    /**
     * 获取报名列表
     */
    @POST(SignUpConstants.SIGNUP_SIGNUP_LIST)
    Observable<BaseResult<SignUpDailyResp>> getBatchList(@Body Map<String, Object> params);

    /**
     * 提交报名
     */
    @POST(SignUpConstants.SIGNUP_CHANGE_STATUS)
    Observable<BaseResult<BatchEnrollResp>> commitEnrolledInfo(@Body Map<String, Object> params);


    /**
     * 提交请假
     */
    @POST(SignUpConstants.SIGNUP_FOR_LEAVE)
    Observable<BaseResult<Boolean>> commitDriverRest(@Body Map<String, Object> params);

}
