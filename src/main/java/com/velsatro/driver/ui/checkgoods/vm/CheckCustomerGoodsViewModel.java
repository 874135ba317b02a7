/*
 * Serves one shipping area of a checking center item. It loads the area's delivery task list and
 * submits the check confirmation for it. init must run first to store the item and area bean and
 * to build the service from the item's host. Both requests send the app's base params plus batch,
 * date, route, sorting center and area, and they report their results through LiveData on the main
 * thread.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.check.site.CustomerCheckGoodsService;
import com.velsatro.driver.ui.checkgoods.entity.CheckCustomerProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.RoadAreaDeptTaskListResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CheckCustomerGoodsViewModel extends AndroidViewModel {
    //区域送货任务
    public MutableLiveData<RoadAreaDeptTaskListResult> mTaskListResult=new MutableLiveData<>();
    //核货完成
    public MutableLiveData<Boolean> mCheckGoodFinished=new MutableLiveData<>();
    //核货失败原因
    public MutableLiveData<String> mCheckGoodsFailedReson=new MutableLiveData<>();
    //下拉刷新完成
    public MutableLiveData<Boolean> mRefreshFinished=new MutableLiveData<>();
    //控制下拉刷新控件
    public MutableLiveData<Boolean> mStartRefresh=new MutableLiveData<>();

    /**
     * Ship location code taken from the task list result; it is set only when that result carries
     * data.
     */
    public MutableLiveData<String> mShipLocCode=new MutableLiveData<>();
    /**
     * Set by init; both requests read it, so calling either one before init fails.
     */
    private CheckingCenterItemVo mCheckingCenterItemVo;
    private CheckCustomerProgressResult.ConfirmListBean mConfirmListBean;
    private CustomerCheckGoodsService mCheckGoodsService;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public CheckCustomerGoodsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must be called before either request: it stores both inputs and builds the service from the
     * item's host.
     */
    public void init(CheckCustomerProgressResult.ConfirmListBean bean, CheckingCenterItemVo checkingCenterItemVo){
        this.mConfirmListBean=bean;
        this.mCheckingCenterItemVo=checkingCenterItemVo;
        this.mCheckGoodsService = RetrofitClient.createService(CustomerCheckGoodsService.class,checkingCenterItemVo.getHost());
    }

    public CheckingCenterItemVo getCheckingCenterItemVo(){
        return mCheckingCenterItemVo;
    }

    /**
     * Numeric ids are turned into strings by concatenating them with an empty string before they
     * are sent.
     */
    public void getRoadAreaTaskList(){
        Map<String, Object> params = MainApp.getInstance().getBaseParam();
        params.put("deliveryBatchId", mCheckingCenterItemVo.getFBatchDelivery());
        params.put("deliveryDate", mCheckingCenterItemVo.getDeliveryTime());
        params.put("routeId", "" + mCheckingCenterItemVo.getCarGroupId());
        params.put("sortingCenterId", "" + mCheckingCenterItemVo.chooseParam());
        params.put("shippingAreaId", "" + mConfirmListBean.shippingAreaId);
        // subscribeOn affects the source wherever it is placed, so the request runs on the io
        // scheduler while callbacks run on the main thread, which the setValue calls need.
        mCheckGoodsService.getRoadAreaTaskList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResult<RoadAreaDeptTaskListResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }
                    @Override
                    public void onNext(BaseResult<RoadAreaDeptTaskListResult> confirmInfoBaseResult) {
                        if (confirmInfoBaseResult!=null){
                            // The task list LiveData is set even when data is null, so observers
                            // can receive a null result.
                            mTaskListResult.setValue(confirmInfoBaseResult.getData());
                            if(confirmInfoBaseResult.getData()!=null){
                                mShipLocCode.setValue(confirmInfoBaseResult.getData().shipLocCode);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both error and completion post mRefreshFinished so the refresh indicator
                        // stops either way; the error itself is not otherwise reported.
                        mRefreshFinished.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        mRefreshFinished.setValue(true);
                    }
                });
    }

    /**
     * Adds the current user's name, id and phone to the same route and area params used by
     * getRoadAreaTaskList.
     */
    public void sortingVerifyConfirm() {
        Map<String, Object> params = MainApp.getInstance().getBaseParam();
        params.put("checkerName", UserHelper.getUserName());
        params.put("checkerNo", UserHelper.getUserId(null));
        params.put("checkerPhone", UserHelper.getPhone());
        params.put("deliveryBatchId", mCheckingCenterItemVo.getFBatchDelivery());
        params.put("deliveryDate", mCheckingCenterItemVo.getDeliveryTime());
        params.put("routeId", "" + mCheckingCenterItemVo.getCarGroupId());
        params.put("sortingCenterId", "" + mCheckingCenterItemVo.chooseParam());
        params.put("shippingAreaId", "" + mConfirmListBean.shippingAreaId);
        mCheckGoodsService.sortingVerifyConfirm(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<String> confirmInfoBaseResult) {
                        if (confirmInfoBaseResult==null){
                            return;
                        }
                        // ret 1 means success; any other ret posts false and passes the server
                        // message on as the failure reason.
                        if (confirmInfoBaseResult.getRet() == 1) {
                            mCheckGoodFinished.setValue(true);
                            ToastUtils.showShortToast("核货完成");
                        } else {
                            mCheckGoodFinished.setValue(false);
                            mCheckGoodsFailedReson.setValue(confirmInfoBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or parsing errors post the same failure signal, with the
                        // exception message as the reason.
                        mCheckGoodFinished.setValue(false);
                        mCheckGoodsFailedReson.setValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCleared() {
        // Only the task list subscription was added to mDisposables; the confirm request is not
        // cancelled here.
        mDisposables.clear();
        super.onCleared();
    }
}
