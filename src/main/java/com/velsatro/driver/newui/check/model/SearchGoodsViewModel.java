/*
 * Requests goods matching a search from the check-goods API and publishes them to observers.
 * getSearchGoodsList builds a parameter map and runs the call through global error handling,
 * lifecycle binding, ResultFunc unwrapping and the scheduler transformer, then handles the
 * response in the observer. A response that has a goods list is stored through CheckDBHelper under
 * the ship line key, sorted and posted to goodsLiveData. A null response or a null list posts null
 * instead. onRefreshLiveData receives true whether the stream ends in error or completion, so
 * observers can end a refresh state either way.
 */
package com.velsatro.driver.newui.check.model;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.check.CheckGoodsApiService;
import com.velsatro.driver.newui.check.dao.CheckDBHelper;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.entity.CheckGoodsListResp;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SearchGoodsViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> onRefreshLiveData = new MutableLiveData<>();

    public MutableLiveData<List<CheckGoodsBean>> goodsLiveData = new MutableLiveData<>();

    /**
     * Created once per view model instance with a fixed gateway base address, so every search from
     * this instance goes to the same host.
     */
    private CheckGoodsApiService service = RetrofitClient.createService(CheckGoodsApiService.class, "https://tms-gateway.example/");

    public SearchGoodsViewModel(Application application) {
        super(application);
    }

    /**
     * 搜索商品
     */
    public void getSearchGoodsList(String batchId, String deliveryDate,
                                   String routeId, String sortingCenterId,
                                   String shipLineId, String searchKey,
                                   String shipLineUniqueKey, String shippingAreaName) {
        // shipLineUniqueKey is not sent with the request; it is only used as the key when the
        // result is saved locally.
        HashMap<String, Object> map = new HashMap<>();
        map.put("batchId", batchId);
        map.put("deliveryDate", deliveryDate);
        map.put("routeId", routeId);
        map.put("sortingCenterId", sortingCenterId);
        map.put("shipLineId", shipLineId);
        map.put("searchKey", searchKey);
        map.put("shippingAreaName", shippingAreaName);

        service.getSearchGoodsList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<CheckGoodsListResp>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<CheckGoodsListResp>(SearchGoodsViewModel.this) {
                    @Override
                    public void onNext(CheckGoodsListResp checkGoodsListResp) {
                        if (null != checkGoodsListResp
                        && null != checkGoodsListResp.getGoodsList()) {
                            List<CheckGoodsBean> goodsList = checkGoodsListResp.getGoodsList();
                            int status = checkGoodsListResp.getStatus();
                            // A status of 1 sets check type 1 on every returned item before the
                            // items are stored and sorted, so both the database helper and the
                            // sort see the updated value.
                            if (1 == status) {
                                for (CheckGoodsBean bean : goodsList) {
                                    bean.setCheckType(1);
                                }
                            }
                            if (null != goodsList) {
                                // The list is stored before sorting, so the database helper
                                // receives it in server order. Collections.sort then applies
                                // CheckGoodsBean's natural ordering in place.
                                CheckDBHelper.manageCheckGoodsListFromSearch(goodsList, shipLineUniqueKey);
                                Collections.sort(goodsList);
                                goodsLiveData.setValue(goodsList);
                            }
                        } else {
                            // Observers get null, not an empty list, when either the response or
                            // its goods list is absent.
                            goodsLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onRefreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        // The base observer's completion handling runs before the refresh signal
                        // is posted.
                        super.onComplete();
                        onRefreshLiveData.setValue(true);
                    }
                });
    }
}
