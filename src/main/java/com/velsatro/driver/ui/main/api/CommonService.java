/*
 * Retrofit endpoints under the COMMON_API prefix. One posts a GetModuleListParam and returns the
 * module list. The other posts a free-form map and returns a list of strings wrapped in
 * BaseResult.
 */
package com.velsatro.driver.ui.main.api;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.main.entity.GetModuleListParam;
import com.velsatro.driver.ui.main.entity.GetModuleListResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonService {

    /**
     * The path is a compile-time constant joined to COMMON_API, so these URLs are relative to the
     * Retrofit base URL.
     */
    @POST(HomeApiConstants.COMMON_API + "appModuleService/appModuleService/getModuleListNew")
    Observable<GetModuleListResult> getModuleList(@Body GetModuleListParam param);

    @POST(HomeApiConstants.COMMON_API + "attachmentInfoService/attachmentInfoService/getListByTypesForAppKing")
    Observable<BaseResult<List<String>>> rankingImgs(@Body Map<String, Object> params);
}
