/*
 * Requests the loading-order list for the phone number from UserHelper and publishes the whole
 * result object through one LiveData, showing a toast when the reply is null and passing failures
 * to the base error handler and then requestError().
 */
package com.velsatro.driver.plugin.order.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.order.OrderDefaultParamsHelper;
import com.velsatro.driver.plugin.order.OrderResultObserver;
import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.api.OrderApiService;
import com.velsatro.driver.plugin.order.entity.FillCarListResult;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;

public class FillCarOrderViewmodel extends BaseViewModel {

    /**
     * Only non-null results are set, so after a null reply or an error observers still hold the
     * previous list.
     */
    public MutableLiveData<FillCarListResult> fillCarListLiveData = new MutableLiveData<>();

    private OrderApiService serviceApi;

    public FillCarOrderViewmodel(@NonNull Application application) {
        super(application);
        serviceApi = RetrofitClient.createService(OrderApiService.class, "https://tms-gateway.example/");
    }

    /**
     * 获取装车单列表
     */
    public void getFillOrderData() {
        HashMap<String, Object> params = OrderDefaultParamsHelper.getDefaultParams();
        // Like the departure list, the query adds only the phone to the default params.
        params.put("phone", UserHelper.getPhone());
        // Transformers are applied before the flatMap through ResultFunc, so onNext receives the
        // result after ResultFunc has mapped the response.
        serviceApi.fillCarOrderList(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new OrderResultObserver<FillCarListResult>(this) {

                    @Override
                    public void onNext(FillCarListResult result) {
                        // An empty list inside a non-null result is not checked here and is
                        // published as is.
                        if (result != null){
                            fillCarListLiveData.setValue(result);
                        }else {
                            showToast(getApplication().getResources().getString(R.string.ui_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        requestError();
                    }

                });
    }
}
