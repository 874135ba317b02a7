/*
 * Turns a route item chosen for checking goods into request parameters for four server calls, and
 * publishes each result through a LiveData field that the screen observes. Every call builds a new
 * NuclearGoodsModel from the item's host and subscribes at once. A loading indicator is shown when
 * the request is subscribed and dismissed when it terminates. The same batch id, delivery date,
 * route id (the car group id) and sorting center id (from chooseParam) are repeated across the
 * requests, so the progress, lack-detail and confirm calls all point at one batch and route.
 */
package com.velsatro.driver.ui.check.direct.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.checkgoods.entity.CheckGoodsDoneEntity;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.GetSortAndNucProgressParam;
import com.velsatro.driver.ui.checkgoods.entity.LackInfo;
import com.velsatro.driver.ui.checkgoods.entity.RouteLackDetailParam;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectProgressViewModel extends BaseViewModel {
    public DirectProgressViewModel(Application application) {
        super(application);
    }
    /**
     * Holds whatever list onNext delivers from the lack-detail call; each response replaces the
     * previous list.
     */
    public MutableLiveData<List<LackInfo>> lackInfoList = new MutableLiveData<>();
    /**
     * Latest progress for the route; a null response is skipped, so observers keep the value they
     * already had.
     */
    public MutableLiveData<SortAndNucProgressResult> progressResult = new MutableLiveData<>();
    /**
     * Set to true once the start call emits any value; nothing in this class sets it back to
     * false.
     */
    public MutableLiveData<Boolean> checkStart = new MutableLiveData<>();
    /**
     * Only set when the confirm response has ret equal to 1; any other outcome is shown as a toast
     * instead.
     */
    public MutableLiveData<CheckGoodsDoneEntity> checkDone = new MutableLiveData<>();

    /**
     * Numeric ids from the item are sent as strings through String.valueOf, so a batch value of 12
     * goes out as "12".
     */
    public void getSortAndNucProgress(CheckingCenterItemVo itemVo){
        GetSortAndNucProgressParam param=new GetSortAndNucProgressParam();
        param.setDeliveryBatchId(String.valueOf(itemVo.getFBatchDelivery()));
        param.setDeliveryDate(itemVo.getDeliveryTime());
        param.setRouteId(String.valueOf(itemVo.getCarGroupId()));
        param.setSortingCenterId(String.valueOf(itemVo.chooseParam()));
        // The model already subscribes on the io scheduler and observes on the main thread, so
        // setValue in onNext runs on the main thread.
        NuclearGoodsModel.getInstance(itemVo.getHost()).getSortAndNucProgress(param)
                .doOnSubscribe(disposable -> startLoading("正在加载"))
                .doOnTerminate(() -> dismissLoading())
                .subscribe(new McSubscriber<SortAndNucProgressResult>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // This overrides McSubscriber's onSubscribe so the subscription is
                        // registered with the base view model through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SortAndNucProgressResult data) {
                        if (data != null) {
                            progressResult.setValue(data);
                        }
                    }
                });
    }
    /**
     * 检货开始
     *
     * @param itemVo 检货的线路条目
     */
    public void getCheckGoodsStart(CheckingCenterItemVo itemVo) {
        Map<String, String> param = new HashMap<>();
        param.put("deliveryTime", itemVo.getDeliveryTime());
        param.put("carGroupId", String.valueOf(itemVo.getCarGroupId()));
        param.put("signinType", "");
        param.put("originNo", "");
        LocationBean locationBean = MainApp.getInstance().getLastLocation();
        // With no last known location, both coordinates are sent as "0"; with a fix at latitude
        // 31.2, lat goes out as "31.2".
        if (locationBean == null) {
            param.put("lat", "0");
            param.put("lng", "0");
        } else {
            param.put("lat", String.valueOf(locationBean.getLatitude()));
            param.put("lng", String.valueOf(locationBean.getLongitude()));
        }
        // This is the same batch value that the other requests send under the key deliveryBatchId.
        param.put("fBatchDelivery", String.valueOf(itemVo.getFBatchDelivery()));
        NuclearGoodsModel.getInstance(itemVo.getHost()).getCheckGoodsStart(param)
                .doOnSubscribe(disposable -> startLoading("正在加载"))
                .doOnTerminate(() -> dismissLoading())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The content of the emitted value is ignored; any emission counts as a
                        // successful start.
                        checkStart.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Adds the driver's name, phone and user number from UserHelper to the route identifiers, and
     * sends checkType "1".
     */
    public void getCheckGoodsConfirm(CheckingCenterItemVo itemVo){
        Map<String, String> param = new HashMap<>();
        param.put("deliveryBatchId", String.valueOf(itemVo.getFBatchDelivery()));
        param.put("deliveryDate", itemVo.getDeliveryTime());
        param.put("driverName", UserHelper.getUserName());
        param.put("driverPhone", UserHelper.getPhone());
        param.put("driverId", UserHelper.getUserNo());
        param.put("routeId", String.valueOf(itemVo.getCarGroupId()));
        param.put("sortingCenterId", String.valueOf(itemVo.chooseParam()));
        param.put("checkType", "1");
        // The model returns this response without ResultFunc, so the full entity arrives here and
        // success has to be judged from its ret field.
        NuclearGoodsModel.getInstance(itemVo.getHost()).getCheckGoodsConfirm(param)
                .doOnSubscribe(disposable -> startLoading("正在加载"))
                .doOnTerminate(() -> dismissLoading())
                .subscribe(new Observer<CheckGoodsDoneEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckGoodsDoneEntity entity) {
                        // A ret of 1 marks success; for any other ret, the entity's own message is
                        // shown to the driver.
                        if (entity != null && 1 ==
                                entity.getRet()) {
                            checkDone.setValue(entity);
                        } else {
                            showToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Joins the shipping area and ship line from one progress row with the batch, date, route and
     * sorting center of the route item.
     */
    public void getRoureLackDetailInfo(SortAndNucProgressResult.SortAndNucProgress item,CheckingCenterItemVo itemVo){
        RouteLackDetailParam param = new RouteLackDetailParam();
        param.setDeliveryBatchId(String.valueOf(itemVo.getFBatchDelivery()));
        param.setDeliveryDate(itemVo.getDeliveryTime());
        param.setRouteId(String.valueOf(itemVo.getCarGroupId()));
        param.setShippingAreaId(item.getShippingAreaId());
        param.setSortingCenterId(String.valueOf(itemVo.chooseParam()));
        param.setShipLineId(item.getShipLineId());
        // The model's lack-detail method sets no schedulers, so the io and main-thread schedulers
        // are applied in this chain so that setValue runs on the main thread.
        NuclearGoodsModel.getInstance(itemVo.getHost())
               .getRoureLackDetailInfo(param)
               .doOnSubscribe(disposable -> startLoading("正在加载..."))
               .doOnTerminate(()->dismissLoading())
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new McSubscriber<List<LackInfo>>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onError(Throwable e) {
                       super.onError(e);
                       ToastUtils.showShortToast(e.getMessage());
                       // Errors are shown with ToastUtils and logged under a fixed tag.
                       LogUtils.d("NuclearCheckGoodsProgressActivity", e.getMessage());
                   }

                   @Override
                   public void onNext(List<LackInfo> data) {
                       lackInfoList.setValue(data);
                   }
               });
    }

}
