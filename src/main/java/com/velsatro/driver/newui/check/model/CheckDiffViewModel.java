/*
 * Backs the check-difference screens. Each public method builds a parameter map, sends it through
 * one CheckGoodsApiService endpoint and reports the outcome by setting one public LiveData field.
 * Every request passes through the same chain: global error handling, binding to the view model's
 * lifecycle provider, a ResultFunc flatMap and thread switching. Four of the six request methods
 * also send the logged-in user's phone. getDiffList also flattens the two kinds of difference that
 * the server returns into one DiffXianResult list for display.
 */
package com.velsatro.driver.newui.check.model;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.base.rxjava.NormalResultObserver;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.check.CheckGoodsApiService;
import com.velsatro.driver.newui.check.entity.CheckDifferenceReasonEntity;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.checkgoods.entity.CheckGoodsDiffData;
import com.velsatro.driver.ui.checkgoods.entity.DiffXianResult;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckDiffViewModel extends BaseViewModel {
    /**
     * Set to true when getDiffList ends, whether it succeeds or fails, so the view can stop
     * refreshing in both cases.
     */
    public MutableLiveData<Boolean> onRefreshLiveData = new MutableLiveData<>();
    public MutableLiveData<List<DiffXianResult>> diffXianLiveData = new MutableLiveData<>();
    /**
     * This field and the other Boolean LiveData fields below are only ever set to true, on
     * success, so they act as "request succeeded" events.
     */
    public MutableLiveData<Boolean> confirmTakeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> confirmCancelLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> diffDeliveryLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CheckDifferenceReasonEntity>> reasonListLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> diffAdjustLiveData = new MutableLiveData<>();
    /**
     * A single service instance is created in the constructor and used by every request method.
     */
    private CheckGoodsApiService service;

    public CheckDiffViewModel(Application application) {
        super(application);
        service = RetrofitClient.createService(CheckGoodsApiService.class, "https://service.example/");
    }

    /**
     * 获取差异商品列表
     *
     * @param batchId 捡货批次
     * @param deliveryDate
     * @param routeId
     * @param sortingCenterId
     * @param shippingAreaId
     * @param shipLineId
     */
    public void getDiffList(String batchId, String deliveryDate, String routeId, String sortingCenterId, String shippingAreaId, String shipLineId) {
        Map<String, Object> params = new HashMap<>();
        params.put("batchId", batchId);
        params.put("deliveryDate", deliveryDate);
        params.put("routeId", routeId);
        params.put("sortingCenterId", sortingCenterId);
        params.put("shipLineId", shipLineId);
        params.put("shippingAreaId", shippingAreaId);
        // The phone number is read from UserHelper when the request is made, not passed in by the
        // caller.
        params.put("phone", UserHelper.getPhone());
        // The ResultFunc flatMap typed to CheckGoodsDiffData produces the value that onNext
        // receives, after the global error handler and lifecycle binding have been applied.
        service.getCheckDiffList(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(this.getLifecycleProvider()))
                .flatMap(new ResultFunc<CheckGoodsDiffData>())
                .compose(RxBaseUtils.schedulersTransformer())//主子线程轮转
                .subscribe(new DeliverResultObserver<CheckGoodsDiffData>(this) {
                    @Override
                    public void onNext(CheckGoodsDiffData data){
                        // A null payload leaves diffXianLiveData unchanged. onComplete still
                        // signals the refresh end.
                        if (data != null) {
                            diffXianLiveData.setValue(transformData(data));
                        }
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
     * Pack differences are added first, with type 1, followed by standard differences, with type
     * 3, each keeping its server order. For example, two pack entries and one standard entry give
     * three results with types 1, 1 and 3.
     */
    private List<DiffXianResult> transformData(CheckGoodsDiffData data) {
        List<DiffXianResult> xianResults = new ArrayList<>();
        // A null input gives an empty list, never null.
        if (data == null) return xianResults;
        if (data.packList != null && !data.packList.isEmpty()) {
            for (CheckGoodsDiffData.PackDiffBean packDiffBean : data.packList) {
                DiffXianResult xianResult = new DiffXianResult();
                xianResult.type = 1;
                // addAll copies the ids into the result's own list, so later changes to one list
                // do not affect the other.
                xianResult.checkDiffDetailIds.addAll(packDiffBean.checkDiffDetailIds);
                xianResult.ssuName = packDiffBean.ssuName;
                xianResult.skuId = packDiffBean.skuId;
                xianResult.diffType = packDiffBean.diffType;
                xianResult.status = packDiffBean.status;
                xianResult.qaStauts = packDiffBean.qaStauts;
                xianResult.replenishShipLocCode = packDiffBean.replenishShipLocCode;
                xianResult.unit = packDiffBean.unit;
                xianResult.ssuId = packDiffBean.ssuId;
                // Only pack entries carry weight, package code, company and new-package fields.
                // Their count fields stay unset.
                xianResult.weight = packDiffBean.weight;
                xianResult.packageCode = packDiffBean.packageCode;
                xianResult.companyId = packDiffBean.companyId;
                xianResult.companyName = packDiffBean.companyName;
                xianResult.companySeq = packDiffBean.companySeq;
                xianResult.newPackageCode = packDiffBean.newPackageCode;
                xianResult.newWeight = packDiffBean.newWeight;
                xianResult.physicalUnit = packDiffBean.physicalUnit;
                xianResult.differenceTime = packDiffBean.differenceTime;
                xianResult.overTime = packDiffBean.overTime;
                xianResult.noStockStartTime = packDiffBean.noStockStartTime;
                xianResult.offlineNotice = packDiffBean.offlineNotice;
                xianResult.approvalResult = packDiffBean.approvalResult;
                xianResults.add(xianResult);
            }
        }

        if (data.standardList != null && !data.standardList.isEmpty()) {
            for (CheckGoodsDiffData.StandardDiffBean standardDiffBean : data.standardList) {
                DiffXianResult xianResult = new DiffXianResult();
                xianResult.type = 3;
                xianResult.checkDiffDetailIds.addAll(standardDiffBean.checkDiffDetailIds);
                xianResult.ssuName = standardDiffBean.ssuName;
                xianResult.skuId = standardDiffBean.skuId;
                xianResult.diffType = standardDiffBean.diffType;
                xianResult.status = standardDiffBean.status;
                xianResult.qaStauts = standardDiffBean.qaStauts;
                xianResult.replenishShipLocCode = standardDiffBean.replenishShipLocCode;
                xianResult.unit = standardDiffBean.unit;
                // Standard entries carry counts (total, difference, replenish) instead of weight
                // and package data.
                xianResult.totalNum = standardDiffBean.totalNum;
                xianResult.diffNum = standardDiffBean.diffNum;
                xianResult.replenishNum = standardDiffBean.replenishNum;
                xianResult.differenceTime = standardDiffBean.differenceTime;
                xianResult.overTime = standardDiffBean.overTime;
                xianResult.noStockStartTime = standardDiffBean.noStockStartTime;
                xianResult.offlineNotice = standardDiffBean.offlineNotice;
                xianResult.approvalResult = standardDiffBean.approvalResult;
                xianResults.add(xianResult);
            }
        }
        return xianResults;
    }

    /**
     * 产地商品-确认拿货
     *
     * @param checkDiffDetailIds 差异单id
     * @param sortingCenterId
     * @param shipLineId
     */
    public void getCheckDiffConfirmTake(List<Integer> checkDiffDetailIds, String sortingCenterId, String shipLineId) {
        Map<String, Object> params = new HashMap<>();
        // The id list is put into the map as a List object, not joined into a string. How it is
        // serialized is left to the service.
        params.put("checkDiffDetailIds", checkDiffDetailIds);
        params.put("sortingCenterId", sortingCenterId);
        params.put("shipLineId", shipLineId);
        params.put("phone", UserHelper.getPhone());
        service.checkDiffConfirmTake(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(this.getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())//主子线程轮转
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        confirmTakeLiveData.setValue(true);
                    }
                });
    }

    /**
     * 差异-减架
     *
     * @param xianResult
     * @param sortingCenterId
     * @param shipLineId
     * @param taskbillNo
     * @param driverCancelReason
     * @param packageCode
     * @param cancelType
     */
    public void getCheckDiffConfirmCancel(DiffXianResult xianResult, String sortingCenterId, String shipLineId, String taskbillNo, String driverCancelReason, String packageCode, int cancelType) {
        Map<String, Object> params = new HashMap<>();
        // The detail ids and skuId come from the selected difference. The package code and cancel
        // type come from the caller's arguments instead.
        params.put("checkDiffDetailIds", xianResult.checkDiffDetailIds);
        params.put("skuId", xianResult.skuId);
        params.put("taskbillNo", taskbillNo);
        params.put("sortingCenterId", sortingCenterId);
        params.put("shipLineId", shipLineId);
        params.put("phone", UserHelper.getPhone());
        params.put("driverCancelReason", driverCancelReason);
        params.put("packageCode", packageCode);
        params.put("cancelType", cancelType);
        service.checkDiffConfirmCancel(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(this.getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())//主子线程轮转
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        confirmCancelLiveData.setValue(true);
                    }
                });
    }

    /**
     * 减架原因
     */
    public void getCheckDiffReasonList() {
        Map<String, Object> params = new HashMap<>();
        // Only a fixed reasonSource is sent, with no user fields. The list received is published
        // as it is, including an empty one.
        params.put("reasonSource", "2037");
        service.checkDiffCancelReasons(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(this.getLifecycleProvider()))
                .flatMap(new ResultFunc<List<CheckDifferenceReasonEntity>>())
                .compose(RxBaseUtils.schedulersTransformer())//主子线程轮转
                .subscribe(new DeliverResultObserver<List<CheckDifferenceReasonEntity>>(this) {
                    @Override
                    public void onNext(List<CheckDifferenceReasonEntity> reasonEntities) {
                        reasonListLiveData.setValue(reasonEntities);
                    }
                });
    }

    /**
     * 中心场/前置仓-确认供货
     *
     * @param taskDetailId
     * @param sortingCenterId
     * @param locationCode
     */
    public void getCheckDiffDelivery(List<Integer> taskDetailId, String sortingCenterId, String locationCode) {
        Map<String, Object> params = new HashMap<>();
        // This request sends neither the phone nor the ship line. It sends only the task detail
        // ids, the sorting center and the location.
        params.put("taskDetailId", taskDetailId);
        params.put("sortingCenterId", sortingCenterId);
        params.put("locationCode", locationCode);
        service.getCheckDiffListDelivery(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(this.getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())//主子线程轮转
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        diffDeliveryLiveData.setValue(true);
                    }
                });
    }

    /**
     * 差异-调整
     *
     * @param xianResult
     * @param sortingCenterId
     * @param taskbillNo
     */
    public void diffAdjust(DiffXianResult xianResult, String sortingCenterId, String taskbillNo) {
        Map<String, Object> params = new HashMap<>();
        // Unlike the cancel request, the package code here comes from the DiffXianResult itself,
        // and the cancelReason is a fixed value.
        params.put("checkDiffDetailIds", xianResult.checkDiffDetailIds);
        params.put("skuId", xianResult.skuId);
        params.put("packageCode", xianResult.packageCode);
        params.put("taskbillNo", taskbillNo);
        params.put("sortingCenterId", sortingCenterId);
        params.put("phone", UserHelper.getPhone());
        params.put("cancelReason", 70);
        service.checkDiffAdjust(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(this.getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())//主子线程轮转
                .flatMap(new ResultFunc())
                .subscribe(new NormalResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        diffAdjustLiveData.setValue(true);
                    }
                });
    }
}
