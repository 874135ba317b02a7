/*
 * Loads the truck-loading lists for one batch, route, sorting center and delivery date, either
 * grouped by merchant or by goods, and publishes them through LiveData. Each load builds a
 * parameter map and sends it through the shared service. The response then passes through global
 * error handling, lifecycle binding, result unwrapping and scheduler switching before an observer
 * receives the list. Both loads also post true to onRefreshLiveData when the request ends, whether
 * it failed or completed, so a screen can stop its refresh indicator from that one signal.
 */
package com.velsatro.driver.newui.truck.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.check.CheckGoodsApiService;
import com.velsatro.driver.newui.truck.entity.TruckGoodsResp;
import com.velsatro.driver.newui.truck.entity.TruckMerchantResp;
import com.velsatro.driver.plugin.deliver.DeliverApiConstants;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;

public class TruckLoadingViewModel extends BaseViewModel {
    /**
     * Holds the last merchant-grouped list set by getTruckListByMerchant, so an observer that
     * attaches later still receives the previous load.
     */
    public MutableLiveData<List<TruckMerchantResp.TruckMerchantMerchantEntity>>  merchantListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<TruckGoodsResp.TruckGoodsGoodsEntity>>  goodsListLiveData = new MutableLiveData<>();
    /**
     * Only ever set to true, after a request ends in error or completes; it says the load
     * finished, not that it succeeded.
     */
    public MutableLiveData<Boolean> onRefreshLiveData = new MutableLiveData<>();

    /**
     * Created once per view model against API_BASE_URL and shared by both loads.
     */
    private CheckGoodsApiService service = RetrofitClient.createService(CheckGoodsApiService.class, DeliverApiConstants.API_BASE_URL);

    public TruckLoadingViewModel(Application application) {
        super(application);
    }

    public void getTruckListByMerchant(String type, int batchId, String deliveryDate, int routeId, int sortingCenterId) {
        HashMap<String, Object> params = new HashMap<>();
        // The type arrives as text but is sent as an integer; a non-numeric value throws
        // NumberFormatException here, before any request starts.
        params.put("type", Integer.parseInt(type));
        params.put("batchId", batchId);
        params.put("deliveryDate", deliveryDate);
        params.put("routeId", routeId);
        params.put("sortingCenterId", sortingCenterId);
        // The ResultFunc step turns the response into the plain list that the observer below
        // takes, so onNext gets the data rather than the wrapped result.
        service.checkTruckListByMerchant(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<TruckMerchantResp.TruckMerchantMerchantEntity>>(this) {
                    @Override
                    public void onNext(List<TruckMerchantResp.TruckMerchantMerchantEntity> result) {
                        // LiveData.setValue must run on the main thread, which the scheduler
                        // transformer placed before subscribe has to provide.
                        merchantListLiveData.setValue(result);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onRefreshLiveData.setValue(true);
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // On success onNext has already run, so the list is published before the
                        // refresh signal arrives.
                        onRefreshLiveData.setValue(true);
                    }
                });
    }

    /**
     * Same pipeline as getTruckListByMerchant without the type parameter, publishing to
     * goodsListLiveData instead.
     */
    public void getTruckListByGoods(int batchId, String deliveryDate, int routeId, int sortingCenterId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("batchId", batchId);
        params.put("deliveryDate", deliveryDate);
        params.put("routeId", routeId);
        params.put("sortingCenterId", sortingCenterId);
        service.checkTruckListByGoods(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<TruckGoodsResp.TruckGoodsGoodsEntity>>(this) {
                    @Override
                    public void onNext(List<TruckGoodsResp.TruckGoodsGoodsEntity> result) {
                        goodsListLiveData.setValue(result);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onRefreshLiveData.setValue(true);
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onRefreshLiveData.setValue(true);
                    }
                });
    }
}
