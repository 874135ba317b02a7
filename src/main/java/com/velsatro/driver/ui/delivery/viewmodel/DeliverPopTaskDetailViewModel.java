/*
 * Creates a DeliverApiService through RetrofitClient when the view model is constructed, ties it
 * to the lifetime of this AndroidViewModel, and publishes no LiveData for observers.
 */
package com.velsatro.driver.ui.delivery.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.plugin.deliver.DeliverApiService;

public class DeliverPopTaskDetailViewModel extends AndroidViewModel {

    private DeliverApiService service;

    public DeliverPopTaskDetailViewModel(@NonNull Application application) {
        super(application);
        service = RetrofitClient.createService(DeliverApiService.class, "https://api.example/");

    }

    public void getReplenishOrderList() {

    }
}
