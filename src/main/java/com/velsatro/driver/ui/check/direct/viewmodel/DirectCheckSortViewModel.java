/*
 * Loads two data sets for one check line and progress record, both requested with data type "3".
 * getSortList calls a Retrofit service directly, unwraps the reply with ResultFunc and emits the
 * unavailable list of the first goods group to shopDataList. getGoodSortData goes through
 * NuclearGoodsModel, posts SortXianResultData to goodDataList, and shows a loading indicator while
 * the request runs. Both load methods set refreshLiveData to true when they finish or fail.
 */
package com.velsatro.driver.ui.check.direct.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.check.direct.api.INuclearGoodsService;
import com.velsatro.driver.ui.checkgoods.entity.BuXianNuclearGoodResult;
import com.velsatro.driver.ui.checkgoods.entity.BuXianNuclearResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.GetXianListParam;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.SortXianResultData;
import com.velsatro.driver.ui.checkgoods.entity.XianSortParam;
import com.velsatro.driver.ui.checkgoods.entity.XianUnAvaiableResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DirectCheckSortViewModel extends BaseViewModel {

    /**
     * Replaced on every getSortList call with a service bound to that check line's host.
     */
    private INuclearGoodsService nuclearGoodsService;
    // 刷新数据
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public MutableLiveData<List<XianUnAvaiableResult>> shopDataList = new MutableLiveData<>();
    public MutableLiveData<SortXianResultData> goodDataList = new MutableLiveData<>();

    public DirectCheckSortViewModel(Application application) {
        super(application);
    }

    /**
     * Numeric ids are converted with String.valueOf before being placed in the request.
     */
    public void getSortList(CheckingCenterItemVo mCheckLineResult, SortAndNucProgressResult.SortAndNucProgress mResult) {
        GetXianListParam param = new GetXianListParam();
        param.setShippingAreaId(mResult.getShippingAreaId());
        param.setDeliveryDate(mCheckLineResult.getDeliveryTime());
        param.setDeliveryBatchId(String.valueOf(mCheckLineResult.getFBatchDelivery()));
        param.setRouteId(String.valueOf(mCheckLineResult.getCarGroupId()));
        param.setSortingCenterId(String.valueOf(mCheckLineResult.chooseParam()));
        param.setDataType("3");
        param.setShipLineId(mResult.getShipLineId());
        nuclearGoodsService = RetrofitClient
                .createService(INuclearGoodsService.class,
                        mCheckLineResult.getHost());
        // ResultFunc unwraps the response into BuXianNuclearResult, and the next step passes on
        // its goods list. Because subscribeOn comes after map, the network call and both mapping
        // steps run on the io scheduler, and only the subscriber runs on the main thread.
        nuclearGoodsService.getNoNuclearXianResult(param).flatMap(new ResultFunc<BuXianNuclearResult>())
                .flatMap(new Function<BuXianNuclearResult, ObservableSource<List<BuXianNuclearGoodResult>>>() {
                    @Override
                    public ObservableSource<List<BuXianNuclearGoodResult>> apply(BuXianNuclearResult buXianNuclearResult) {
                        return Observable.just(buXianNuclearResult.getGoodsList());
                    }
                }).map(new Function<List<BuXianNuclearGoodResult>, List<XianUnAvaiableResult>>() {
            @Override
            public List<XianUnAvaiableResult> apply(List<BuXianNuclearGoodResult> buXianNuclearGoodResults) {
                // shopDataList never receives null: a missing or empty group list, or a null
                // unavailable list, gives an empty list. Only the first group is used.
                if (buXianNuclearGoodResults != null && buXianNuclearGoodResults.size() > 0) {
                    List<XianUnAvaiableResult> datas = buXianNuclearGoodResults.get(0).getUnavailableList();
                    if (datas == null) {
                        return new ArrayList<>();
                    }
                    return datas;
                }
                return new ArrayList<>();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<List<XianUnAvaiableResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<XianUnAvaiableResult> data) {
                        // Runs on the main thread because of observeOn, which LiveData.setValue
                        // requires.
                        shopDataList.setValue(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        refreshLiveData.setValue(true);
                    }
                });
    }

    /**
     * Builds the same fields as getSortList, but in an XianSortParam, with ids turned into strings
     * by concatenating with "".
     */
    public void getGoodSortData(CheckingCenterItemVo mCheckLineResult, SortAndNucProgressResult.SortAndNucProgress mResult) {
        XianSortParam param = new XianSortParam();
        param.setShippingAreaId(mResult.getShippingAreaId());
        param.setSortingCenterId(String.valueOf(mCheckLineResult.chooseParam()));
        param.setRouteId("" + mCheckLineResult.getCarGroupId());
        param.setDataType("3");
        param.setDeliveryDate(mCheckLineResult.getDeliveryTime());
        param.setDeliveryBatchId("" + mCheckLineResult.getFBatchDelivery());
        param.setShipLineId("" + mResult.getShipLineId());

        // The loading indicator starts on subscription, and doOnTerminate dismisses it on both
        // completion and error.
        NuclearGoodsModel.getInstance(mCheckLineResult.getHost()).getSortList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoading("正在加载ing"))
                .doOnTerminate(() -> dismissLoading())
                .subscribe(new McSubscriber<SortXianResultData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SortXianResultData sortXianResultData) {
                        goodDataList.setValue(sortXianResultData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures show the exception message as a toast before the refresh signal
                        // is sent.
                        showToast(e.getMessage());
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLiveData.setValue(true);
                    }
                });
    }

}
