/*
 * Loads driver ranking data from the monitor service and publishes it through two LiveData fields:
 * one for the overview list, one for a single detail. Both requests use the same pipeline, and
 * each shows a loading indicator while it runs. A response with missing data leaves the LiveData
 * unchanged and shows an error toast instead.
 */
package com.velsatro.driver.plugin.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.api.MineApiService;
import com.velsatro.driver.plugin.mine.entity.DriverRankDetailEntity;
import com.velsatro.driver.plugin.mine.entity.DriverRankOverviewEntity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 司机排行统计
 */
public class DriverRankViewModel extends BaseViewModel {
    /**
     * Created once in the constructor against a fixed base URL and shared by both requests.
     */
    private MineApiService service;
    /**
     * Updated with setValue, which LiveData only allows on the main thread, so callbacks must
     * arrive there after schedulersTransformer.
     */
    public MutableLiveData<DriverRankOverviewEntity> driverRankListLiveData = new MutableLiveData<>();
    public MutableLiveData<DriverRankDetailEntity> driverRankDetailLiveData = new MutableLiveData<>();

    public DriverRankViewModel(Application application) {
        super(application);
        service = RetrofitClient.createService(MineApiService.class, "https://tms-monitor.fleet-cloud.example/");
    }

    /**
     * 排行统计概览
     */
    public void getDriverRankList(Map<String, Object> map) {
        // The caller-built map is passed through unchanged as the request parameters.
        service.driverRankOverviewList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult<DriverRankOverviewEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loader starts on subscribe, and onError or onComplete hides it, so
                        // either terminal event clears it.
                        startLoading(getApplication().getResources().getString(R.string.ui_loading_data));
                    }

                    @Override
                    public void onNext(BaseResult<DriverRankOverviewEntity> result) {
                        // A null result or null data keeps the previous LiveData value, so
                        // observers are not triggered and only the toast appears.
                        if (result != null && result.getData() != null) {
                            driverRankListLiveData.setValue(result.getData());
                        } else {
                            showToast(getApplication().getString(R.string.ui_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the loader and print the stack trace. Nothing is posted
                        // to the LiveData.
                        dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * 司机排行数据详情
     */
    public void getDriverRankDetail(Map<String, Object> map) {
        // Same flow as getDriverRankList, but the data goes to driverRankDetailLiveData.
        service.driverRankDetail(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<BaseResult<DriverRankDetailEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading(getApplication().getResources().getString(R.string.ui_loading_data));
                    }

                    @Override
                    public void onNext(BaseResult<DriverRankDetailEntity> result) {
                        // Same null rule as the overview: missing data shows a toast and leaves
                        // the detail LiveData untouched.
                        if (result != null && result.getData() != null) {
                            driverRankDetailLiveData.setValue(result.getData());
                        } else {
                            showToast(getApplication().getResources().getString(R.string.ui_data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }
}
