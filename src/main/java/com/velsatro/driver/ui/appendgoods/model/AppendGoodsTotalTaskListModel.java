/*
 * An AndroidViewModel that builds an AppendGoodsService client during construction, through
 * init(), and keeps it in a private field; it declares no request methods or LiveData.
 */
package com.velsatro.driver.ui.appendgoods.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.ui.appendgoods.model.service.AppendGoodsService;

public class AppendGoodsTotalTaskListModel extends AndroidViewModel {

    private AppendGoodsService mService;

    public AppendGoodsTotalTaskListModel(@NonNull Application application) {
        super(application);
        init();
    }

    public void init() {
        mService = RetrofitClient.createService(AppendGoodsService.class, "https://tms-gateway.example/");
    }
}
