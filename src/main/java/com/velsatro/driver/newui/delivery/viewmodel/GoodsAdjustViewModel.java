/*
 * Fetches after-sales reason lists and submits an item adjustment through the delivery API
 * service, handing results to an observing screen through LiveData. getGoodsAdjustReasons stores
 * the return reasons in a local JSON cache rather than publishing them. getAdjustReasons routes
 * its list to one of two LiveData fields depending on the scene string. Both reason requests run
 * through the global error transform, lifecycle binding, scheduler switching and ResultFunc
 * unwrapping, in that order. The adjustment submission skips the error transform and unwrapping
 * and checks the raw result itself.
 */
package com.velsatro.driver.newui.delivery.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.check.dao.JsonCacheDao;
import com.velsatro.driver.newui.check.dao.bean.JsonCacheBean;
import com.velsatro.driver.newui.delivery.entity.AdjustParams;
import com.velsatro.driver.plugin.deliver.AddtionResultObserver;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;
import com.velsatro.driver.ui.entity.BaseAddtionTaskResult;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsAdjustViewModel extends BaseViewModel {

    /**
     * Filled only when getAdjustReasons runs with scene "tms_adjustment" and gets back a non-empty
     * list.
     */
    public MutableLiveData<List<ChoiceReasonEntity>> adjustReasonsLiveData = new MutableLiveData<>();
    /**
     * Filled only when getAdjustReasons runs with scene "tms_refuse" and gets back a non-empty
     * list.
     */
    public MutableLiveData<List<ChoiceReasonEntity>> returnReasonsLiveData = new MutableLiveData<>();
    /**
     * Set to true only after a submission whose result has ret 1; nothing here ever sets it to
     * false.
     */
    public MutableLiveData<Boolean> adjustLiveData = new MutableLiveData<>();

    /**
     * Built once in the constructor and shared by all three requests.
     */
    private DeliverApiService service;

    public GoodsAdjustViewModel(@NonNull Application application) {
        super(application);
        service = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
    }


    /**
     * Requests level-2 return reasons and upserts them as JSON under a fixed cache key, so later
     * readers can load the list without a network call. A null or empty list leaves any earlier
     * cache entry in place, and no LiveData is touched.
     */
    public void getGoodsAdjustReasons() {
        Map<String, Object> map = new HashMap<>(2);
        map.put("afsLevel","2");
        service.getGoodsReturnReasons(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<List<ChoiceReasonEntity>>(this) {
                    @Override
                    public void onNext(List<ChoiceReasonEntity> list) {
                        if (list != null && list.size() > 0) {
                            String json = JsonUtil.toJson(list);
                            // The key is queried first so it keeps a single row: a new bean is
                            // added when none exists, otherwise the existing bean is updated in
                            // place.
                            JsonCacheBean item = JsonCacheDao.queryItem("key_goods_adjust_return_reasons");
                            if (item == null) {
                                JsonCacheBean data = new JsonCacheBean();
                                data.setJsonKey("key_goods_adjust_return_reasons");
                                data.setJson(json);
                                JsonCacheDao.addItem(data);
                            } else {
                                item.setJson(json);
                                JsonCacheDao.updateItem(item);
                            }
                        }

                    }
                });
    }
    /**
     * The parameter spelled sence is sent as "scene". Any scene other than the two checked still
     * makes the request but publishes nothing, while an empty or null list shows the retry toast
     * whatever the scene.
     */
    public void getAdjustReasons(String sence, String omcOrderItemId) {
        Map<String, Object> map = new HashMap<>();
        map.put("afsLevel","2");
        map.put("scene",sence);
        map.put("omcOrderItemId",omcOrderItemId);
        service.getAdjustReasons(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<List<ChoiceReasonEntity>>(this) {
                    @Override
                    public void onNext(List<ChoiceReasonEntity> list) {
                        if (list != null && list.size() > 0) {
                            // Calling equals on the literal means a null sence falls through to no
                            // branch instead of throwing.
                            if("tms_adjustment".equals(sence)){
                                adjustReasonsLiveData.setValue(list);
                            }else if("tms_refuse".equals(sence)){
                                returnReasonsLiveData.setValue(list);
                            }

                        } else {
                            ToastUtils.showShortToast("获取调整原因列表失败，请点击重试");
                        }
                    }
                });
    }


    /**
     * Sends params as the request body with no global error transform and no ResultFunc, so the
     * observer receives the whole BaseResult wrapper.
     */
    public void setOiAdjust(AdjustParams params) {
        service.oiAdjust(params)
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new AddtionResultObserver<BaseAddtionTaskResult>(this) {
                    @Override
                    public void onNext(BaseResult<BaseAddtionTaskResult> data) {
                        // The base observer's onNext runs before the ret check, so its handling of
                        // the result still applies.
                        super.onNext(data);
                        // Only ret == 1 counts as success. Any other value leaves adjustLiveData
                        // unchanged, so the screen gets no signal from this method.
                        if (data != null && data.getRet() == 1) {
                            adjustLiveData.setValue(true);
                        }
                    }
                });
    }
}
