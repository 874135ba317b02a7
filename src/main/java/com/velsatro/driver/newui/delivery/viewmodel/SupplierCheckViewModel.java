/*
 * Drives supplier checking for a task bill: fetching supplier data, sending a receive confirmation
 * and resolving a scanned QR code. All three requests use the same Rx pipeline of global error
 * handling, lifecycle binding, scheduling and ResultFunc unwrapping. Each request posts its result
 * to its own LiveData. Only the supplier-data fetch also reports its end through refreshLiveData.
 */
package com.velsatro.driver.newui.delivery.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.entity.SupplierCheckResp;
import com.velsatro.driver.newui.delivery.entity.SupplierQrEntity;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.Map;

public class SupplierCheckViewModel extends BaseViewModel {


    /**
     * Set to true after getSupplierData completes or fails; the other two requests never change
     * it.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public MutableLiveData<SupplierCheckResp> supplierRespLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> supplierReceiveLiveData = new MutableLiveData<>();
    public MutableLiveData<SupplierQrEntity> supplierQrLiveData = new MutableLiveData<>();
    private DeliverApiService service;

    public SupplierCheckViewModel(Application application) {
        super(application);
        service = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
    }

    /**
     * waybillNos is sent as a single string, exactly as passed in.
     */
    public void getSupplierData(String taskBillNo,String waybillNos){
        Map<String,Object> map = new HashMap<>();
        map.put("taskbillNo",taskBillNo);
        map.put("waybillNos",waybillNos);
        service.getSupplierData(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc())
                .subscribe(new DeliverResultObserver<SupplierCheckResp>(this) {
                    @Override
                    public void onNext(SupplierCheckResp supplierCheckResp) {
                        supplierRespLiveData.setValue(supplierCheckResp);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only ends the refresh. supplierRespLiveData keeps its last
                        // value, and no cached fallback exists here.
                        super.onError(e);
                        refreshLiveData.setValue(true);
                    }
                });
    }

    /**
     * Sends the two arguments under the taskbillNo and waybillNos keys, with type fixed to "1".
     * Only onNext is overridden, so errors go to DeliverResultObserver's own handling and no
     * LiveData changes.
     */
    public void getSupplierCheckReceive(String waybillNo,String supplierID){
        Map<String,Object> map = new HashMap<>();
        map.put("taskbillNo",waybillNo);
        map.put("waybillNos",supplierID);
        map.put("type","1");
        service.supplierCheckReceive(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object s) {
                        // The response body is passed on untyped, as Object.
                        supplierReceiveLiveData.setValue(s);
                    }
                });
    }

    /**
     * The scanned text is sent unchanged under codeStr; nothing checks it before the request.
     */
    public void getSupplierQrCode(String taskBillNo,String qrCode){
        Map<String,Object> map = new HashMap<>();
        map.put("taskbillNo",taskBillNo);
        map.put("codeStr",qrCode);
        service.supplierQrcode(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc())
                .subscribe(new DeliverResultObserver<SupplierQrEntity>(this) {
                    @Override
                    public void onNext(SupplierQrEntity s) {
                        supplierQrLiveData.setValue(s);
                    }
                });
    }
}
