/*
 * Loads the not-shipped check list and posts its standard and pack lists as given, without
 * splitting or counting them. loadData sets the loading flag on subscribe and clears it on error
 * or completion, and setOnRefresh attaches a pull-to-refresh listener that repeats the same load.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.ui.checkgoods.entity.CheckNotShippedListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.checkgoods.model.CheckCenterRepository;
import com.velsatro.driver.ui.checkgoods.model.data.remote.CheckingCenterService;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class CheckNotShippedViewModel extends AndroidViewModel {
    /**
     * Set to true when a load subscribes and false when it fails or completes.
     */
    public ObservableBoolean loading = new ObservableBoolean();
    public MutableLiveData<String> toast = new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListResult.PackListBean>> packList = new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListResult.StandardListBean>> standardList = new MutableLiveData<>();


    private CheckCenterRepository mRepository;
    private CheckingCenterService service;

    public CheckNotShippedViewModel(@NonNull Application application) {
        super(application);
        mRepository = CheckCenterRepository.getInstance();
    }

    public void loadData(Map<String, Object> params, String baseUrl) {
        generateService(baseUrl);
        // doOnSubscribe sets loading as the load starts; the subscription is not stored anywhere,
        // so clearing this ViewModel does not cancel it.
        mRepository.getCheckNotShippedList(params, service).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                loading.set(true);
            }
        }).subscribe(new Observer<CheckNotShippedListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CheckNotShippedListResult checkNotShippedListResult) {
                // Both lists are posted as received, either of them possibly null, and postValue
                // lets this run from any thread.
                standardList.postValue(checkNotShippedListResult.getStandardList());
                packList.postValue(checkNotShippedListResult.getPackList());
            }

            @Override
            public void onError(Throwable e) {
                loading.set(false);
                toast.postValue(e.getMessage());
            }

            @Override
            public void onComplete() {
                loading.set(false);
            }
        });

    }

    //设置下拉刷新
    public static void setOnRefresh(MSwipeRefreshLayout refreshLayout, Map<String, Object> params, CheckNotShippedViewModel viewModel, String baseUrl) {
        // The listener keeps this params map and baseUrl, so every refresh sends the same map
        // object.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadData(params, baseUrl);
            }
        });
    }


    /**
     * Only the first call creates the service; a later baseUrl is ignored.
     */
    private void generateService(String baseUrl) {
        if (service == null) {
            service = RetrofitClient.createService(CheckingCenterService.class, baseUrl);
        }
    }
}
