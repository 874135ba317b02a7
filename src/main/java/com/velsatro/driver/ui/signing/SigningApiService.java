/*
 * Retrofit interface for the driver's warehouse sign-in calls: fetching the day's task list, one
 * task's detail, the paper-document counts for a normal or new-user sign-in, and the
 * return-to-warehouse sign-in. Each call sends its parameter map as the POST body and returns an
 * RxJava Observable of a BaseResult wrapper, so nothing is sent until a caller subscribes.
 */
package com.velsatro.driver.ui.signing;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.signing.entity.SigningTaskDetailResult;
import com.velsatro.driver.ui.signing.entity.SigningTaskListResult;
import com.velsatro.driver.ui.signing.entity.UsePaperEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation; all paths are relative, so Retrofit resolves each against
 * the base URL configured on the instance that creates this service.
 */
public interface SigningApiService {

    /**
     * 获取今日签到任务列表
     */
    @POST(SigningConstants.SIGNING_TASK_LIST)
    Observable<BaseResult<SigningTaskListResult>> signingTaskList(@Body Map<String, Object> params);

    /**
     * 获取签到任务详情
     */
    @POST(SigningConstants.SIGNING_TASK_DETAIL)
    Observable<BaseResult<SigningTaskDetailResult>> signingTaskDetail(@Body Map<String, Object> params);

    /**
     * 获取签到纸质单据
     */
    @POST(SigningConstants.SIGNING_PAPER_MARK)
    Observable<BaseResult<UsePaperEntity>> startSignInWithPaper(@Body Map<String, Object> params);

    /**
     * 获取新人签到纸质单据
     */
    @POST(SigningConstants.SIGNING_PAPER_MARK_NEWUSER)
    Observable<BaseResult<UsePaperEntity>> startSignInWithPaperNewuser(@Body Map<String, Object> params);

    /**
     * 回库
     */
    @POST(SigningConstants.SIGNING_ARRIVE_SIGNING)
    Observable<BaseResult> getReturnOrigin(@Body Map<String, Object> params);

    /**
     * 模拟测试
     */
    @POST("api/delivererSigninService/delivererSigninService/getMockTest")
    Observable<BaseResult> mockTest(@Body Map<String, Object> params);

}
