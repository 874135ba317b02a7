/*
 * Loads the goods differences for one checking line, lets a user confirm or cancel chosen
 * differences, and turns the server data into rows for display. Both setters must run before any
 * request method, because the requests read mCheckLineResult and mResult without null checks. Each
 * request builds its service from the host in mCheckLineResult, runs the network call on the io
 * scheduler and handles results on the main thread. Confirm and cancel both reload the list on
 * success, and each reload ends by setting refreshLiveData. transformData tags pack rows with type
 * 0 and standard rows with type 5, and getId uses that tag to build the local status key.
 */
package com.velsatro.driver.ui.check.direct.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.check.direct.api.INuclearGoodsService;
import com.velsatro.driver.ui.checkgoods.entity.CheckGoodsDiffData;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.DiffXianResult;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.event.RefreshCheckEvent;
import com.velsatro.driver.ui.checkgoods.utils.CheckGoodsHelper;
import com.velsatro.driver.ui.event.EventBusUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectDifferenceViewModel extends BaseViewModel {
    /**
     * Only ever set to true, so observers should react to each emission as a "request finished"
     * signal rather than to the value.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public MutableLiveData<CheckGoodsDiffData> differenceLiveData = new MutableLiveData<>();

    /**
     * Supplies the host and the sorting center, batch, date, route and warehouse values that every
     * request and getId read.
     */
    private CheckingCenterItemVo mCheckLineResult;
    private SortAndNucProgressResult.SortAndNucProgress mResult;

    public DirectDifferenceViewModel(Application application) {
        super(application);
    }

    public void setmCheckLineResult(CheckingCenterItemVo mCheckLineResult) {
        this.mCheckLineResult = mCheckLineResult;
    }

    public void setmResult(SortAndNucProgressResult.SortAndNucProgress mResult) {
        this.mResult = mResult;
    }

    /**
     * Numeric values are turned into strings by appending an empty string, while deliveryDate and
     * shippingAreaId are passed as they are. The response goes through ResultFunc before it
     * reaches the subscriber.
     */
    public void getCheckGoodsDiffList() {
        Map<String, Object> params = new HashMap<>();
        params.put("sortingCenterId", mCheckLineResult.chooseParam() + "");
        params.put("deliveryBatchId", mCheckLineResult.getFBatchDelivery() + "");
        params.put("deliveryDate", mCheckLineResult.getDeliveryTime());
        params.put("routeId", mCheckLineResult.getCarGroupId() + "");
        params.put("shippingAreaId", mResult.getShippingAreaId());
        params.put("shipLineId", mResult.getShipLineId() + "");
        RetrofitClient.createService(INuclearGoodsService.class, mCheckLineResult.getHost())
                .getCheckGoodsDiffList(params)
                .flatMap(new ResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<CheckGoodsDiffData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CheckGoodsDiffData data) {
                        // setValue is only allowed on the main thread, and
                        // observeOn(AndroidSchedulers.mainThread()) guarantees that here.
                        differenceLiveData.setValue(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(e.getMessage());
                        // The refresh signal is also sent on failure, so the observer gets an
                        // end-of-request signal whether or not data arrived.
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        refreshLiveData.setValue(true);
                    }
                });
    }

    /**
     * Sends the row's detail ids with the user's phone from UserHelper and the ship line. On
     * success it saves status 3 locally and reloads the list. On error it only shows a toast and
     * sets no refresh signal.
     */
    public void confirmTakeGoods(DiffXianResult bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("checkDiffDetailIds", bean.checkDiffDetailIds);
        params.put("sortingCenterId", mCheckLineResult.chooseParam() + "");
        params.put("phone", UserHelper.getPhone());
        params.put("shipLineId", mResult.getShipLineId() + "");
        RetrofitClient.createService(INuclearGoodsService.class, mCheckLineResult.getHost())
                .confirmCheckGoodsDiff(params)
                .flatMap(new ResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The local status is saved before the reload starts. For types other than
                        // 0 and 5 the key is the initial empty id from getId.
                        CheckGoodsHelper.saveCheckStatus(getId(bean), 3);
                        getCheckGoodsDiffList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * For type 0 rows the key is the package code. For type 5 rows it joins batch, delivery time,
     * warehouse, replenish location and SKU with no separators, and uses 0 or an empty string for
     * missing parts. Example: batch 12, time "T1", warehouse 7, location "A3" and SKU "99" give
     * "12T17A399".
     */
    private String getId(DiffXianResult bean) {
        String id = "";
        if (bean.type == 0) {
            id = bean.packageCode;
        } else if (bean.type == 5) {
            // The numeric batch value is followed by a String operand, so + here builds a string
            // instead of adding numbers.
            id = (mCheckLineResult != null ? mCheckLineResult.getFBatchDelivery() : 0) +
                    ((mCheckLineResult != null && mCheckLineResult.getDeliveryTime() != null) ? mCheckLineResult.getDeliveryTime() : "") +
                    (mCheckLineResult != null ? mCheckLineResult.getWarehouseId() : 0) +
                    ((bean != null && bean.replenishShipLocCode != null) ? bean.replenishShipLocCode : "") +
                    ((bean != null && bean.skuId != null) ? bean.skuId : "");
        }
        return id;
    }

    /**
     * Takes the same parameters as confirmTakeGoods, but on success it saves no local status.
     * Instead it posts RefreshCheckEvent(1) on the event bus so other listeners can refresh, then
     * reloads this list.
     */
    public void cancelCheckGoodsDiff(DiffXianResult bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("checkDiffDetailIds", bean.checkDiffDetailIds);
        params.put("sortingCenterId", mCheckLineResult.chooseParam() + "");
        params.put("phone", UserHelper.getPhone());
        params.put("shipLineId", mResult.getShipLineId() + "");
        RetrofitClient.createService(INuclearGoodsService.class, mCheckLineResult.getHost())
                .cancelCheckGoodsDiff(params)
                .flatMap(new ResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The event is posted before the reload begins, so listeners are told
                        // without waiting for the new list.
                        EventBusUtils.getEventBus().post(new RefreshCheckEvent(1));
                        getCheckGoodsDiffList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns an empty list for null input. Otherwise it puts all pack rows first, then all
     * standard rows, and skips either source list when it is null or empty.
     */
    public List<DiffXianResult> transformData(CheckGoodsDiffData mData) {
        List<DiffXianResult> list = new ArrayList<>();
        if (mData == null) {
            return list;
        }
        if (mData.packList != null && !mData.packList.isEmpty()) {
            for (CheckGoodsDiffData.PackDiffBean bean : mData.packList) {
                DiffXianResult res = new DiffXianResult();
                // Pack rows carry package codes and weights, and getId keys them by packageCode.
                res.type = 0;
                // The ids are appended into the new result's own list, so later changes to that
                // list do not change the source bean's list.
                res.checkDiffDetailIds.addAll(bean.checkDiffDetailIds);
                res.ssuName = bean.ssuName;
                res.skuId = bean.skuId;
                res.diffType = bean.diffType;
                res.status = bean.status;
                res.replenishShipLocCode = bean.replenishShipLocCode;
                res.unit = bean.unit;
                res.ssuId = bean.ssuId;
                res.weight = bean.weight;
                res.packageCode = bean.packageCode;
                res.companyId = bean.companyId;
                res.companyName = bean.companyName;
                res.newPackageCode = bean.newPackageCode;
                res.newWeight = bean.newWeight;
                res.physicalUnit = bean.physicalUnit;
                res.differenceTime = bean.differenceTime;
                res.overTime = bean.overTime;
                list.add(res);
            }
        }
        if (mData.standardList != null && !mData.standardList.isEmpty()) {
            for (CheckGoodsDiffData.StandardDiffBean bean : mData.standardList) {
                DiffXianResult res = new DiffXianResult();
                // Standard rows carry total, difference and replenish counts instead of package
                // data, and getId gives them a composite key.
                res.type = 5;
                res.checkDiffDetailIds.addAll(bean.checkDiffDetailIds);
                res.ssuName = bean.ssuName;
                res.skuId = bean.skuId;
                res.diffType = bean.diffType;
                res.status = bean.status;
                res.replenishShipLocCode = bean.replenishShipLocCode;
                res.unit = bean.unit;
                res.totalNum = bean.totalNum;
                res.diffNum = bean.diffNum;
                res.replenishNum = bean.replenishNum;
                res.differenceTime = bean.differenceTime;
                res.overTime = bean.overTime;
                //标品
                list.add(res);
            }
        }
        return list;
    }
}
