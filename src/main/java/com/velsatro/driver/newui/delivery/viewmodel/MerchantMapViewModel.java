/*
 * Loads the merchant list for one task bill from the gateway, publishes it through LiveData and
 * keeps a copy per task bill through MerchantMapDao. A successful reply with a non-empty customer
 * list replaces the cached rows for that task bill. A failed request first signals the end of the
 * refresh, then rebuilds a response from those cached rows. The live path and the cache path share
 * merchantListLiveData, so observers handle both the same way.
 */
package com.velsatro.driver.newui.delivery.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.baidu.location.BDLocation;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.WaybillApiService;
import com.velsatro.driver.newui.delivery.entity.MerchantMapEntity;
import com.velsatro.driver.newui.delivery.entity.MerchantMapResp;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.deliver.dao.MerchantMapDao;
import com.velsatro.driver.plugin.deliver.dao.bean.MerchantMapBean;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantMapViewModel extends BaseViewModel {
    public MutableLiveData<BDLocation> locationLiveData = new MutableLiveData();
    public MutableLiveData<Boolean> getLocationLiveData = new MutableLiveData();
    /**
     * Receives both live responses and responses rebuilt from cache. Rebuilt ones carry only the
     * customer list and the two counts.
     */
    public MutableLiveData<MerchantMapResp> merchantListLiveData = new MutableLiveData();
    /**
     * Only ever set to true, after getMerchantMapList either completes or fails.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData();
    public MutableLiveData<Integer> merchantClickLiveData = new MutableLiveData();

    private WaybillApiService service;
    public MerchantMapViewModel(Application application) {
        super(application);
        service = RetrofitClient.createService(WaybillApiService.class, "https://tms-gateway.example/");
    }

    /**
     * When listType is 1 the request gets listOpts "2"; any other value leaves that key out. The
     * phone number from UserHelper is always sent.
     */
    public void getMerchantMapList(String taskbillNo,String newDistributeType,int listType){
        Map<String,Object> map = new HashMap<>();
        map.put("phone",UserHelper.getPhone());
        map.put("taskbillNo",taskbillNo);
        map.put("newDistributeType",newDistributeType);
        if(1 == listType){
            map.put("listOpts","2");
        }
        service.merchantMapList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc())
                .subscribe(new DeliverResultObserver<MerchantMapResp>(this) {
                    @Override
                    public void onNext(MerchantMapResp merchantMapResp) {
                        if(null != merchantMapResp){
                            merchantListLiveData.setValue(merchantMapResp);
                            // A null or empty list leaves the existing cache untouched, so an
                            // empty reply does not wipe earlier cached data.
                            if(null != merchantMapResp.getCustomerList() && merchantMapResp.getCustomerList().size() > 0){
                               updateCacheMerchantDatas(taskbillNo,merchantMapResp.getCustomerList());
                            }
                        }
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLiveData.setValue(true);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLiveData.setValue(true);
                        // Falls back to cached rows for the same task bill. The boolean result is
                        // ignored here, so with nothing cached the LiveData keeps whatever value
                        // it already had.
                        loadDataFromCache(taskbillNo);
                    }
                });
    }

    private void updateCacheMerchantDatas(String taskbillNo,List<MerchantMapEntity> customerList) {
        // Deleting first makes the write a full replacement, so customers absent from the new
        // reply do not linger. Deletion uses the argument, while each new row takes its task bill
        // number from its entity.
        MerchantMapDao.deleteAllItemsByTaskbillNo(taskbillNo);
        for(MerchantMapEntity merchantMapEntity:customerList){
            MerchantMapBean mapBean = new MerchantMapBean();
            mapBean.setTaskbillNo(merchantMapEntity.getTaskbillNo());
            mapBean.setReceiveCustomerId(String.valueOf(merchantMapEntity.getReceiveCustomerId()));
            mapBean.setCustomerUniqueKey(merchantMapEntity.getCustomerUniqueKey());
            // The whole entity is stored as JSON so loadDataFromCache can restore every field, not
            // only the three copied into columns.
            mapBean.setDataJson(JsonUtil.toJson(merchantMapEntity));
            MerchantMapDao.addItem(mapBean);
        }
    }


    /**
     * Returns false without touching LiveData when the query gives null or an empty list.
     */
    public boolean loadDataFromCache(String taskbillNo) {
        List<MerchantMapBean> merchantMapBeans = MerchantMapDao.queryByTaskBillNo(taskbillNo);
        if(null == merchantMapBeans || merchantMapBeans.size() == 0){
            return false;
        }
        int finishedNum = 0;
        List<MerchantMapEntity> entityList = new ArrayList<>();
        for(MerchantMapBean mapBean : merchantMapBeans){
            MerchantMapEntity merchantMapEntity = JsonUtil.parseObject(mapBean.getDataJson(),MerchantMapEntity.class);
            entityList.add(merchantMapEntity);
            // Any status above 1 counts toward the finished total. Example: cached statuses 1, 2
            // and 3 give totalCustomerNum 3 and totalFinishedNum 2.
            if(1 < merchantMapEntity.getCustomerStatus()){
                finishedNum++;
            }
        }
        MerchantMapResp merchantMapResp = new MerchantMapResp();
        merchantMapResp.setCustomerList(entityList);
        merchantMapResp.setTotalCustomerNum(entityList.size());
        merchantMapResp.setTotalFinishedNum(finishedNum);
        merchantListLiveData.setValue(merchantMapResp);
        return true;
    }
}
