/*
 * Backs the driver screens for external waybills on a task bill. Each public method builds a
 * parameter map, sends one request through the shared service, and publishes the outcome to a
 * MutableLiveData that the view observes. Query calls pass through handleGlobalError and
 * ResultFunc, so their observers receive the typed payload, while the sign-in calls subscribe to
 * the raw BaseResult and check its ret code themselves. The four list loads also post true to
 * onRefreshLiveData on both error and completion, so the view can end its refresh state either
 * way. The sign-in parameters read the type field, so setConsignerType has to run before
 * getBrachTakeSignin or getBrachSendSignin.
 */
package com.velsatro.driver.plugin.deliver.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.entity.SupplierCheckResp;
import com.velsatro.driver.plugin.deliver.AddtionResultObserver;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.deliver.entity.ExternalOrderEntity;
import com.velsatro.driver.plugin.deliver.entity.response.BranchMixWaybillResp;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.delivery.entity.BranchTaskDetailData;
import com.velsatro.driver.ui.delivery.entity.DeliverBranchListEntity;
import com.velsatro.driver.ui.entity.BaseAddtionTaskResult;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExternalWaybillListViewModel extends BaseViewModel {

    /**
     * Consigner type kept as a string. getSignParams sends it under both consignerType and type,
     * so it stays null until setConsignerType is called.
     */
    public String type;
    //1.提货；3.配送
    public static final int TYPE_TAKE = 1;
    public static final int TYPE_SEND = 3;
    public String getConsignerType() {
        return type;
    }

    public void setConsignerType(String type) {
        this.type = type;
    }

    public ExternalWaybillListViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Receives only non-empty lists. A null or empty result leaves the previous value in place,
     * and the view learns that the request ended only through onRefreshLiveData.
     */
    public MutableLiveData<List<ExternalOrderEntity>> waybillListLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> waybillSignLiveData = new MutableLiveData<>();
    /**
     * Always carries true. It signals that one of getExternalWaybillList, getWaybillBranckList,
     * getBranchMixWaybillList or getBranchDistributionList has finished, whether it succeeded or
     * failed.
     */
    public MutableLiveData<Boolean> onRefreshLiveData = new MutableLiveData<>();
    /**
     * Shared by getBrachTakeSignin, getBrachSendSignin, getDistributionSign and
     * getDistributionSignLeave. The value alone does not tell an observer which of these calls
     * succeeded.
     */
    public MutableLiveData<Boolean> signinLiveData = new MutableLiveData<>();
    public MutableLiveData<BranchTaskDetailData> branchListLiveData = new MutableLiveData<>();
    /**
     * Fed by both getBranchMixWaybillList and getBranchDistributionList, so whichever response
     * arrives last overwrites the other.
     */
    public MutableLiveData<BranchMixWaybillResp> mixListLiveData = new MutableLiveData<>();
    public MutableLiveData<SupplierCheckResp> unCheckNumLiveData = new MutableLiveData<>();
    /**
     * One service instance per ViewModel. Every request in this class goes through it.
     */
    private DeliverApiService service = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");

    /**
     * Sends the keys taskBillNo, billCityId and type, with the numbers kept as ints. Key spelling
     * differs between endpoints in this class (taskBillNo here, taskbillNo elsewhere), so each map
     * must keep its exact keys.
     */
    public void getExternalWaybillList(String taskbillNo, int cityId, int type) {
        Map<String,Object> map = new HashMap<>();
        map.put("taskBillNo",taskbillNo);
        map.put("billCityId",cityId);
        map.put("type",type);
        // LiveData.setValue may only be called on the main thread. The observers below call it
        // directly, so the thread that schedulersTransformer delivers on decides whether they
        // work.
        service.externalWaybillList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<List<ExternalOrderEntity>>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<ExternalOrderEntity>>(this) {
                    @Override
                    public void onNext(List<ExternalOrderEntity> data) {
                        if (data != null && data.size() > 0) {
                            waybillListLiveData.setValue(data);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base observer can handle the failure,
                        // and only then is the refresh signal posted.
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

    /**
     * Publishes true whenever a result arrives and ignores its content. On error nothing is
     * posted, so waybillSignLiveData reports success only.
     */
    public void getWaybillSign(String taskBillNo, int orderId,int nodeId,String nodeNo,int type,int billCityId) {
        Map<String,Object> map = new HashMap<>();
        map.put("taskBillNo",taskBillNo);
        map.put("orderId",orderId);
        map.put("nodeId",nodeId);
        map.put("nodeNo",nodeNo);
        map.put("type",type);
        map.put("billCityId",billCityId);
        service.externalWaybillSign(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<Object>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        waybillSignLiveData.setValue(true);
                    }
                });
    }

    /**
     * Latitude and longitude are added only when a last known location exists. Without one, the
     * request carries just taskBillNo, type and billCityId.
     */
    public void getWaybillBranckList(String taskBillNo,int cityId,int type) {
        Map<String,Object> map = new HashMap<>();
        if(MainApp.getInstance().getLastLocation() != null){
            map.put("lat",MainApp.getInstance().getLastLocation().getLatitude());
        }
        if(MainApp.getInstance().getLastLocation() != null){
            map.put("lng",MainApp.getInstance().getLastLocation().getLongitude());
        }
        map.put("taskBillNo",taskBillNo);
        map.put("type",type);
        map.put("billCityId",cityId);
        service.getTaskDetailListByDriver(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<BranchTaskDetailData>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<BranchTaskDetailData>(this) {
                    @Override
                    public void onNext(BranchTaskDetailData data) {
                        // No emptiness check here, unlike getExternalWaybillList. Whatever payload
                        // reaches onNext is published.
                        branchListLiveData.setValue(data);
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

    /**
     * Arrival sign-in. The billCityId that is sent comes from the entity through getSignParams.
     * Without ResultFunc, the observer gets the whole BaseResult, and signinLiveData is set only
     * when ret equals 1; any other ret posts nothing.
     */
    public void getBrachTakeSignin(DeliverBranchListEntity deliverBranchListEntity, String taskBillNo, int cityId) {
        service.arriveWarehouseSignin(getSignParams(deliverBranchListEntity,taskBillNo))
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new AddtionResultObserver<BaseAddtionTaskResult>(this) {
                    @Override
                    public void onNext(BaseResult<BaseAddtionTaskResult> result) {
                        // The base observer sees the result first, before the ret check decides
                        // whether to signal success.
                        super.onNext(result);
                        if (result != null) {
                            if (1 == result.getRet()) {
                                signinLiveData.setValue(true);
                            }
                        }
                    }
                });
    }

    /**
     * Requires a last known location, because it reads latitude and longitude without a check.
     * lat, lng, billCityId and type are sent as strings, while nodeId, nodeNo and waybillNos go as
     * the entity returns them. For example, with type "3" both consignerType and type are sent as
     * "3".
     */
    private Map<String,Object> getSignParams(DeliverBranchListEntity deliverBranchListEntity,String taskBillNo){
        Map<String,Object> params = new HashMap<>();
        params.put("consignerType",type);
        params.put("taskbillNo",taskBillNo);
        params.put("nodeId",deliverBranchListEntity.getNodeId());
        params.put("nodeNo",deliverBranchListEntity.getNodeNo());
        params.put("lat",String.valueOf(MainApp.getInstance().getLastLocation().getLatitude()));
        params.put("lng",String.valueOf(MainApp.getInstance().getLastLocation().getLongitude()));
        params.put("billCityId",String.valueOf(deliverBranchListEntity.getCityId()));
        params.put("waybillNos",deliverBranchListEntity.getWaybillNos());
        params.put("type",String.valueOf(type));
        return params;
    }

    /**
     * Departure counterpart of getBrachTakeSignin. It uses the same parameters from getSignParams
     * against a different endpoint and reports through the same signinLiveData, with ret 1 as the
     * only success.
     */
    public void getBrachSendSignin(DeliverBranchListEntity deliverBranchListEntity, String taskBillNo, int cityId) {
        service.leaveWarehouseSignin(getSignParams(deliverBranchListEntity,taskBillNo))
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new AddtionResultObserver<BaseAddtionTaskResult>(this) {
                    @Override
                    public void onNext(BaseResult<BaseAddtionTaskResult> result) {
                        super.onNext(result);
                        if (result != null) {
                            if (1 == result.getRet()) {
                                signinLiveData.setValue(true);
                            }
                        }
                    }
                });
    }


    /**
     * Keys are taskbillNo, billCityId and type, with both numbers sent as ints. The result lands
     * in mixListLiveData, which getBranchDistributionList also writes.
     */
    public void getBranchMixWaybillList(String taskbillNo, int billCityId, int taskBillType) {
        Map<String,Object> map = new HashMap<>();
        map.put("taskbillNo",taskbillNo);
        map.put("billCityId",billCityId);
        map.put("type",taskBillType);
        service.branchMixWaybillList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<BranchMixWaybillResp>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<BranchMixWaybillResp>(this) {
                    @Override
                    public void onNext(BranchMixWaybillResp data) {
                        mixListLiveData.setValue(data);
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

    /**
     * Every value here is sent as a string. consignerType comes from the caller, not from the type
     * field, so this call does not depend on setConsignerType.
     */
    public void getBranchDistributionList(String taskbillNo, String billCityId, String type, String consignerType) {
        Map<String,Object> map = new HashMap<>();
        map.put("taskbillNo",taskbillNo);
        map.put("billCityId",billCityId);
        map.put("type",type);
        map.put("consignerType",consignerType);
        service.branchDistributionList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<BranchMixWaybillResp>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<BranchMixWaybillResp>(this) {
                    @Override
                    public void onNext(BranchMixWaybillResp data) {
                        mixListLiveData.setValue(data);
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

    /**
     * The caller builds the whole parameter map, and it is sent unchanged. Success means a
     * non-null result whose ret is 1, reported through the shared signinLiveData.
     */
    public void getDistributionSign(Map<String,Object> params) {
        service.distributionSign(params)
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new AddtionResultObserver<BaseAddtionTaskResult>(this) {
                    @Override
                    public void onNext(BaseResult<BaseAddtionTaskResult> result) {
                        super.onNext(result);
                        if (result != null) {
                            if (1 == result.getRet()) {
                                signinLiveData.setValue(true);
                            }
                        }
                    }
                });
    }

    /**
     * Leave variant of getDistributionSign. It takes the same caller-built map, uses the same ret
     * 1 rule and the same signinLiveData.
     */
    public void getDistributionSignLeave(Map<String,Object> params) {
        service.distributionSignLeave(params)
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new AddtionResultObserver<BaseAddtionTaskResult>(this) {
                    @Override
                    public void onNext(BaseResult<BaseAddtionTaskResult> result) {
                        super.onNext(result);
                        if (result != null) {
                            if (1 == result.getRet()) {
                                signinLiveData.setValue(true);
                            }
                        }
                    }
                });
    }

    /**
     * Requires a last known location, since lat and lng are read directly. type is sent as a
     * string. On error only the base handling runs: no refresh signal is posted and
     * unCheckNumLiveData keeps its old value.
     */
    public void getSupplierUnCheckNum(String taskBillNo, String waybillNos, int type, String nodeNo, int cityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskbillNo",taskBillNo);
        params.put("waybillNos",waybillNos);
        params.put("type",String.valueOf(type));
        params.put("nodeNo",nodeNo);
        params.put("lat",String.valueOf(MainApp.getInstance().getLastLocation().getLatitude()));
        params.put("lng",String.valueOf(MainApp.getInstance().getLastLocation().getLongitude()));
        service.supplierUncheckNum(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<SupplierCheckResp>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<SupplierCheckResp>(this) {
                    @Override
                    public void onNext(SupplierCheckResp data) {
                        unCheckNumLiveData.setValue(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
