/*
 * View model for the driver's recharge records and for recharging by scanned barcode. Both methods
 * send default parameters plus the current driver's data through the shared request chain, then
 * push the result into LiveData that the UI observes. The two requests are independent and can be
 * made in any order.
 */
package com.velsatro.driver.plugin.mine.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.mine.MineDefaultParamsHelper;
import com.velsatro.driver.plugin.mine.MineResultObserver;
import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.api.MineApiService;
import com.velsatro.driver.plugin.mine.entity.RechargeReportEntity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;

public class RechargeReportViewmodel extends BaseViewModel {

    /**
     * Holds the list from the last successful getRechargeReportList call; a null payload leaves it
     * unchanged.
     */
    public MutableLiveData<List<RechargeReportEntity>> rechargeReportLiveData = new MutableLiveData<>();
    /**
     * Only ever set to true, when a scan request returns a non-null payload; failures show a toast
     * and leave it unchanged.
     */
    public MutableLiveData<Boolean> scanSuccessLiveData = new MutableLiveData<>();

    private MineApiService serviceApi =
            RetrofitClient.createService(MineApiService.class, "https://tms-gateway.example/");

    public RechargeReportViewmodel(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests the recharge records for the current driver id and phone, then publishes the list
     * as received.
     */
    public void getRechargeReportList() {
        HashMap<String, Object> params = MineDefaultParamsHelper.getDefaultParams();
        params.put("driverId", UserHelper.getUserId());
        params.put("phone", UserHelper.getPhone());
        serviceApi.rechargeRecordList(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<List<RechargeReportEntity>>())
                .subscribe(new MineResultObserver<List<RechargeReportEntity>>(this) {
                    @Override
                    public void onNext(List<RechargeReportEntity> data) {
                        if (data != null) {
                            rechargeReportLiveData.setValue(data);
                        } else {
                            showToast(getApplication().getResources().getString(R.string.ui_data_error));
                        }
                    }
                });
    }

    /**
     * Sends the scanned code under "barCode" together with the driver id and name.
     */
    public void getScanData(String code) {
        HashMap<String, Object> params = MineDefaultParamsHelper.getDefaultParams();
        params.put("driverId", UserHelper.getUserId());
        params.put("driverName", UserHelper.getUserName());
        params.put("barCode", code);
        serviceApi.scanRechargeBarcode(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<Object>())
                .subscribe(new MineResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        // Any non-null payload counts as a successful recharge; its content is not
                        // inspected.
                        if (data != null) {
                            scanSuccessLiveData.setValue(true);
                        } else {
                            showToast(getApplication().getResources().getString(R.string.ui_data_error));
                        }
                    }
                });
    }
}
