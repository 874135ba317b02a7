/*
 * Gives callers one static entry point for the module list request. It obtains a ModulesService
 * from RetrofitClient for the gateway base URL and hands the parameter straight through to it.
 */
package com.velsatro.driver.ui.dynamicmodules.viewmodel;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.dynamicmodules.api.ModulesService;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleBean;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleListParam;

import io.reactivex.Observable;

import java.util.List;

public class DynamicModuleViewModel {

    /**
     * 我的模块
     */
    public static Observable<BaseResult<List<ModuleBean>>> getModule(ModuleListParam param) {
        // The HTTP call is made only when the returned Observable is subscribed, since that is how
        // Retrofit's RxJava adapter works, so callers choose the threads and handle errors.
        return RetrofitClient.createService(ModulesService.class, "https://tms-gateway.example/")
                .getMineModules(param);
    }
}
