/*
 * Loads the departure-point details of one task bill and submits a new ordering of them, each
 * through the same Rx chain, and publishes results through two LiveData fields a screen observes.
 * Both requests start from the default order params plus the bill number, and both route errors to
 * the base handler followed by requestError().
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
import com.velsatro.driver.plugin.order.api.DepartureApiService;
import com.velsatro.driver.plugin.order.entity.DepartureDetailsListInfo;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;

public class DepartureDetailListViewModel extends BaseViewModel {

    /**
     * Set only with a non-empty list; a null or empty reply leaves the last value in place and
     * only shows a toast.
     */
    public MutableLiveData<List<DepartureDetailsListInfo>> departureDetailListLiveData = new MutableLiveData<>();
    /**
     * Only ever set to true, once per successful sorting call; it never carries false.
     */
    public MutableLiveData<Boolean> departureSortLiveData = new MutableLiveData<>();
    private DepartureApiService serviceApi;

    public DepartureDetailListViewModel(@NonNull Application application) {
        super(application);
        // One service instance per view model, created against a fixed gateway base address.
        serviceApi = RetrofitClient.createService(DepartureApiService.class, "https://tms-gateway.example/");
    }

    /**
     * 获取发车点详情列表
     */
    public void getDepartureDetailList(String taskbillNo) {
        HashMap<String, Object> params = OrderDefaultParamsHelper.getDefaultParams();
        params.put("taskbillNo", taskbillNo);
        // setValue in the observer needs the main thread, so the composed transformers must
        // deliver onNext there; the response passes through ResultFunc via flatMap before onNext
        // receives the list.
        serviceApi.departureDetailsList(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new OrderResultObserver<List<DepartureDetailsListInfo>>(this) {

                    @Override
                    public void onNext(List<DepartureDetailsListInfo> list) {
                        if (list != null  && list.size() > 0){
                            departureDetailListLiveData.setValue(list);
                        }else {
                            showToast(getApplication().getResources().getString(R.string.ui_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then requestError() for this view model.
                        super.onError(e);
                        requestError();
                    }

                });
    }

    /**
     * 发车点的排序
     */
    public void getDepartureSort(String taskbillNo,String[] sorts){
        HashMap<String, Object> params = OrderDefaultParamsHelper.getDefaultParams();
        params.put("taskbillNo", taskbillNo);
        // The new order is sent as the String array itself under sortings, alongside the bill
        // number.
        params.put("sortings", sorts);
        serviceApi.departureSorting(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new OrderResultObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        // The reply body is ignored; any successful emission counts as done.
                        departureSortLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        requestError();
                    }

                });

    }
}
