/*
 * Holds a delivery API service and gathers a task bill number, waybill numbers and scanned content
 * into a request map for merchant delivery.
 */
package com.velsatro.driver.newui.delivery.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.ui.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class MerchantDeliveredViewModel extends BaseViewModel {
    /**
     * The field starts null, so the constructor's check always passes and the service is created
     * on every construction.
     */
    private DeliverApiService deliverApiService;


    public MerchantDeliveredViewModel(@NonNull Application application) {
        super(application);
        if (deliverApiService == null) {
            deliverApiService = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
        }
    }


    /**
     * waybillNos arrives as a single string, and scanStr is stored under the key "scanContent".
     */
    public void delivery(String taskbillNo, String waybillNos, String scanStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskbillNo", taskbillNo);
        map.put("waybillNos", waybillNos);
        map.put("scanContent", scanStr);
    }


}
