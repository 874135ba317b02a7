/*
 * Fetches the departure list for the phone number held by UserHelper and publishes it through a
 * single LiveData, reporting an empty reply with a toast and failures through the base error path
 * plus requestError().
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
import com.velsatro.driver.plugin.order.api.DepartureApiService;
import com.velsatro.driver.plugin.order.entity.DepartureListInfo;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;

public class DepartureListViewModel extends BaseViewModel {

    /**
     * Unlike the detail screen, this is set even for a null or empty reply, so observers always
     * see the latest result and can clear a stale list.
     */
    public MutableLiveData<List<DepartureListInfo>> departureListLiveData = new MutableLiveData<>();
    private DepartureApiService serviceApi;

    public DepartureListViewModel(@NonNull Application application) {
        super(application);
        serviceApi = RetrofitClient.createService(DepartureApiService.class, "https://tms-gateway.example/");
    }

    /**
     * 获取发车列表
     */
    public void getDepartureList() {
        HashMap<String, Object> params = OrderDefaultParamsHelper.getDefaultParams();
        // The query is keyed only by phone on top of the default params; no bill number is sent.
        params.put("phone", UserHelper.getPhone());
        serviceApi.departureList(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new OrderResultObserver<List<DepartureListInfo>>(this) {

                    @Override
                    public void onNext(List<DepartureListInfo> departureListInfos) {
                        if (departureListInfos != null  && departureListInfos.size() > 0){
                            departureListLiveData.setValue(departureListInfos);
                        }else {
                            // Setting before the toast means a reply of zero items still replaces
                            // what was shown, e.g. a list of 3 becomes empty or null.
                            departureListLiveData.setValue(departureListInfos);
                            showToast(getApplication().getResources().getString(R.string.ui_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling first, then requestError(); the LiveData keeps its
                        // old value on failure.
                        super.onError(e);
                        requestError();
                    }

                });
    }
}
