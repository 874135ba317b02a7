/*
 * Loads the sorting and check-goods progress list for one checking center item and publishes its
 * confirm list through LiveData. init must run first to store the item and build the service from
 * its host. The request runs on the io scheduler and delivers its callbacks on the main thread.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.check.site.CustomerCheckGoodsService;
import com.velsatro.driver.ui.checkgoods.entity.CheckCustomerProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class CheckCustomerProgressViewModel extends AndroidViewModel {

    /**
     * Set to null when the response or its data is null, so observers must handle a null list.
     */
    public MutableLiveData<List<CheckCustomerProgressResult.ConfirmListBean>> mConfirmList=new MutableLiveData<>();

    private CustomerCheckGoodsService service;
    private CheckingCenterItemVo centerItemVo;

    public CheckCustomerProgressViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Must be called before getSortoutAndCheckGoodProgress, which reads both centerItemVo and
     * service.
     */
    public void init(CheckingCenterItemVo checkingCenterItemVo){
        this.centerItemVo = checkingCenterItemVo;
        this.service = RetrofitClient.createService(CustomerCheckGoodsService.class,checkingCenterItemVo.getHost());
    }

    /**
     * Params are the app's base params plus batch, date, route and sorting center, with the
     * numeric ids sent as strings.
     */
    public void getSortoutAndCheckGoodProgress(){
        Map<String, Object> params = MainApp.getInstance().getBaseParam();
        params.put("deliveryBatchId", centerItemVo.getFBatchDelivery());
        params.put("deliveryDate", centerItemVo.getDeliveryTime());
        params.put("routeId", "" + centerItemVo.getCarGroupId());
        params.put("sortingCenterId", "" + centerItemVo.chooseParam());
        service.getSortoutAndCheckGoodProgress(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResult<CheckCustomerProgressResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<CheckCustomerProgressResult> confirmInfoBaseResult) {
                        if (confirmInfoBaseResult != null && confirmInfoBaseResult.getData() != null) {
                            mConfirmList.setValue(confirmInfoBaseResult.getData().confirmList);
                        }else{
                            mConfirmList.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the list keeps its previous value; the failure produces only a
                        // log entry and a toast.
                        LogUtils.e("zhj44", "onError=" + e.getLocalizedMessage());
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("zhj44", "onCompleted called");
                    }
                });
    }
}
