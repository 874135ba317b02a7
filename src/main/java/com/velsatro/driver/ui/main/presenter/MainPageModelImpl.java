/*
 * Supplies the module list by delegating to a CommonService bound to the gateway address. No
 * subscription happens here, so the caller chooses the threads.
 */
package com.velsatro.driver.ui.main.presenter;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.ui.main.api.CommonService;
import com.velsatro.driver.ui.main.entity.GetModuleListParam;
import com.velsatro.driver.ui.main.entity.GetModuleListResult;

import io.reactivex.Observable;

public class MainPageModelImpl implements MainPageModel {
    /**
     * Created once per model instance, when the field is initialized.
     */
    private CommonService service = RetrofitClient.createService(CommonService.class, "https://tms-gateway.example/");
    @Override
    public Observable<GetModuleListResult> getModuleList(GetModuleListParam param) {
        return service.getModuleList(param);
    }
}
