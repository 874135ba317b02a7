/*
 * Declares the Retrofit call that fetches the module entries for the "mine" home page. It posts a
 * ModuleListParam as the request body and returns an RxJava Observable of a list of ModuleBean
 * wrapped in BaseResult.
 */
package com.velsatro.driver.ui.dynamicmodules.api;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleBean;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleListParam;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ModulesService {

    /**
     * 我的首页入口模块 (新接口)
     */
    @POST("api/appModuleService/appModuleService/getModuleListNew")
    Observable<BaseResult<List<ModuleBean>>> getMineModules(@Body ModuleListParam param);

}
