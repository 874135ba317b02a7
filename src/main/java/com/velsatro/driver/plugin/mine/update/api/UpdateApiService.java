/*
 * Retrofit interface for updates with three calls: fetch update configuration by posting a map
 * body, download a file as a stream, and post an UpdateParam to get version information.
 * getAppVersion returns BaseResult directly rather than an Observable.
 */
package com.velsatro.driver.plugin.mine.update.api;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.mine.update.entity.UpdateConfigEntity;
import com.velsatro.driver.plugin.mine.update.entity.UpdateInfoBean;
import com.velsatro.driver.plugin.mine.update.entity.UpdateParam;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UpdateApiService {


    /**
     * Path is relative, so it is appended to the base URL the service was created with.
     */
    @POST(UpdateApiConstants.UPDATE_SERViCE)
    Observable<BaseResult<UpdateConfigEntity>> getUpdateInfo(@Body HashMap<String, Object> paramHashMap);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String range, @Url String fileUrl);

    /**
     * 获取版本信息
     */
    @POST(UpdateApiConstants.COMMON_API + UpdateApiConstants.VERSION_INFO_SERVICE + "getAppVersion")
    BaseResult<UpdateInfoBean> getAppVersion(@Body UpdateParam param);
}
