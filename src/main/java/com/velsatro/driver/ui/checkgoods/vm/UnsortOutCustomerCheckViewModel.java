/*
 * Loads the goods list of a customer-packed task that was not sorted, for checking at unloading,
 * and publishes it through unavailableList. init must run first, because it stores the
 * checking-center item and confirm entry that the request parameters are read from and builds the
 * service for that item's host. Request subscriptions are collected so onCleared can drop them.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.check.site.CustomerCheckGoodsService;
import com.velsatro.driver.ui.checkgoods.entity.CheckCustomerProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.UnsortCustomerCheckTaskBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class UnsortOutCustomerCheckViewModel extends AndroidViewModel {

    /**
     * Only set when the response, its data and its goods list are all non-null.
     */
    public MutableLiveData<List<UnsortCustomerCheckTaskBean.GoodsListBean>> unavailableList
            = new MutableLiveData<>();
    private CustomerCheckGoodsService service;
    /**
     * Gathers request subscriptions so they can be disposed together when the ViewModel is
     * cleared.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CheckingCenterItemVo centerItemVo;
    private CheckCustomerProgressResult.ConfirmListBean confirmListBean;

    public UnsortOutCustomerCheckViewModel(Application application) {
        super(application);
    }

    /**
     * 初始化客户打包-未分拣下车核货
     */
    public void init(CheckingCenterItemVo centerItemVo, CheckCustomerProgressResult.ConfirmListBean confirmListBean) {
        this.centerItemVo = centerItemVo;
        this.confirmListBean = confirmListBean;
        // A new service is built on each init, so calling init again switches requests to the new
        // item's host.
        service = RetrofitClient.createService(CustomerCheckGoodsService.class, centerItemVo.getHost());
    }

    /**
     * 获取路线未分拣列表
     */
    public void getRouteNoSortedList() {
        // Starts from the app's base parameters and adds batch, date, route, sorting center and
        // shipping area; numeric ids become strings through + "".
        Map param = MainApp.getInstance().getBaseParam();
        param.put("deliveryBatchId", centerItemVo.getFBatchDelivery());
        param.put("deliveryDate", centerItemVo.getDeliveryTime());
        param.put("routeId", centerItemVo.getCarGroupId() + "");
        param.put("sortingCenterId", centerItemVo.chooseParam() + "");
        param.put("shippingAreaId", confirmListBean.shippingAreaId+ "");
        // The request is subscribed on io and observed on the main thread regardless of the order
        // of these calls, so onNext can use setValue.
        service.getUnsortTaskList(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResult<UnsortCustomerCheckTaskBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResult<UnsortCustomerCheckTaskBean> unsortCustomerCheckTaskBeanBaseResult) {
                        // A missing response, data or goods list leaves the previous list in
                        // place.
                        if (unsortCustomerCheckTaskBeanBaseResult != null && unsortCustomerCheckTaskBeanBaseResult.getData() != null
                                && unsortCustomerCheckTaskBeanBaseResult.getData().goodsList != null) {
                            unavailableList.setValue(unsortCustomerCheckTaskBeanBaseResult.getData().goodsList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes pending requests so their results are not delivered after the ViewModel is
        // gone.
        disposables.clear();
    }
}
