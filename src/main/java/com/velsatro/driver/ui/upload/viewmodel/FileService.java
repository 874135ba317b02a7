/*
 * Retrofit declarations for the upload flow. Two calls fetch an upload authorization, one from the
 * fixed gateway path and one from a caller-supplied URL. A third posts multipart parts to a
 * caller-supplied upload URL.
 */
package com.velsatro.driver.ui.upload.viewmodel;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadAuthorizationEncrypt;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface FileService {
    @POST("api/ossService/ossService/getOssAuthForApp")
    Observable<BaseResult<UploadAuthorizationEncrypt>> getUploadAuthorization(@Body UploadFileParam param);

    @POST
    Observable<BaseResult<UploadAuthorizationEncrypt>> getUploadAuthorization(@Url String url, @Body UploadFileParam param);

    @Multipart
    @POST
    Observable<BaseResult<PhotoInfo>> uploadMuti(@Url String url,
                                                 @PartMap Map<String, RequestBody> params);
}
