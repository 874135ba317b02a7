/*
 * Retrofit endpoints for EDM tasks. They count tasks and unfinished tasks, list tasks, verify and
 * complete a share, and upload the device's app package list. Each posts a JSON body and returns
 * an Observable of BaseResult, which sends nothing until subscribed.
 */
package com.velsatro.driver.ui.main.api;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.main.entity.EDMShareFinishParam;
import com.velsatro.driver.ui.main.entity.EDMShareVerifyParam;
import com.velsatro.driver.ui.main.entity.EDMShareVerifyResult;
import com.velsatro.driver.ui.main.entity.EDMTaskListResult;
import com.velsatro.driver.ui.main.entity.EDMTaskResult;
import com.velsatro.driver.ui.main.entity.GetEDMTaskInfoParam;
import com.velsatro.driver.ui.main.entity.UploadPhonePackageParams;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IEDMTaskService {

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path in the
     * base URL. The relative path on uploadPhoneAppPackages keeps it.
     */
    @POST("/app/activity/task/syncQueryActivityTaskCount")
    Observable<BaseResult<List<EDMTaskResult>>> getEdmTaskResult(@Body GetEDMTaskInfoParam param);

    /**
     * All three task queries take the same GetEDMTaskInfoParam body.
     */
    @POST("/app/activity/task/syncQueryActivityTaskUnfinishedCount")
    Observable<BaseResult<String>> getUnFinishedCount(@Body GetEDMTaskInfoParam param);

    @POST("/app/activity/task/syncQueryDmTaskList")
    Observable<BaseResult<List<EDMTaskListResult>>> getEdmTaskListResult(@Body GetEDMTaskInfoParam param);

    @POST("external/driverPackageCollectService/driverPackageCollectService/deelDriverPackage")
    Observable<BaseResult<String>> uploadPhoneAppPackages(@Body UploadPhonePackageParams params);

    @POST("/app/activity/task/syncValidationSharingDmTask")
    Observable<BaseResult<EDMShareVerifyResult>> shareVerify(@Body EDMShareVerifyParam param);

    /**
     * Object as the payload type means the response data stays untyped and is usually only checked
     * for success.
     */
    @POST("/app/activity/task/syncReturnSharingDmTask")
    Observable<BaseResult<Object>> finishShare(@Body EDMShareFinishParam param);
}
