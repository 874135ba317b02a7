/*
 * Loads the loading details of one task bill in two views, grouped by bill number and grouped by
 * goods, each from its own endpoint and each into its own LiveData. The two calls share no state
 * beyond the service, so they can be made in either order or together, and each keeps its last
 * value when a reply is null or fails.
 */
package com.velsatro.driver.plugin.order.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.order.OrderDefaultParamsHelper;
import com.velsatro.driver.plugin.order.OrderResultObserver;
import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.api.OrderApiService;
import com.velsatro.driver.plugin.order.entity.FillCarDetailByBillNoResult;
import com.velsatro.driver.plugin.order.entity.FillCarDetailByGoodsResult;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;

public class FillCarOrderDetailViewmodel extends BaseViewModel {

    /**
     * Holds the latest non-null by-bill-number result; a null reply shows a toast and leaves it
     * unchanged.
     */
    public MutableLiveData<FillCarDetailByBillNoResult> byBillNoLiveData = new MutableLiveData<>();
    /**
     * Same rule as the by-bill field, for the by-goods endpoint.
     */
    public MutableLiveData<FillCarDetailByGoodsResult> byGoodsLiveData = new MutableLiveData<>();

    private OrderApiService serviceApi;

    public FillCarOrderDetailViewmodel(@NonNull Application application) {
        super(application);
        // Built from the order service interface rather than the departure one, against the same
        // fixed gateway base address.
        serviceApi = RetrofitClient.createService(OrderApiService.class, "https://tms-gateway.example/");
    }

    /**
     * 按单号获取装车详情
     */
    public void getListByBillNo(String taskbillNo) {
        HashMap<String, Object> params = OrderDefaultParamsHelper.getDefaultParams();
        params.put("taskbillNo", taskbillNo);
        // Both methods send identical params, just the default set plus taskbillNo; only the
        // endpoint differs.
        serviceApi.detailByBillno(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new OrderResultObserver<FillCarDetailByBillNoResult>(this) {

                    @Override
                    public void onNext(FillCarDetailByBillNoResult result) {
                        // Only null is treated as missing data here; an object with empty contents
                        // is still published.
                        if (result != null){
                            byBillNoLiveData.setValue(result);
                        }else {
                            showToast(getApplication().getResources().getString(R.string.ui_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs before requestError(); byBillNoLiveData is not
                        // touched on failure.
                        super.onError(e);
                        requestError();
                    }

                });
    }

    /**
     * 按商品获取装车详情
     */
    public void getListByGoods(String taskbillNo) {
        HashMap<String, Object> params = OrderDefaultParamsHelper.getDefaultParams();
        params.put("taskbillNo", taskbillNo);
        // setValue on the result requires the observer to run on the main thread, which the
        // composed transformers must provide.
        serviceApi.detailByGoods(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new OrderResultObserver<FillCarDetailByGoodsResult>(this) {

                    @Override
                    public void onNext(FillCarDetailByGoodsResult result) {
                        if(result != null){
                            byGoodsLiveData.setValue(result);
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
