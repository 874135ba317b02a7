/*
 * Serves the pop-order task screens. getDeliverPopOrderList fetches a task bill's orders and
 * splits them by status into in-progress and done lists, and getDeliverPopOrderListDone reports a
 * customer's orders as done, with the distance and coordinates. Both requests run on the io
 * scheduler and deliver on the main thread, so their setValue calls are legal. Their subscriptions
 * collect in one CompositeDisposable that onCleared clears, and both post true to the shared
 * refreshError flag from their failure branches.
 */
package com.velsatro.driver.ui.delivery.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.ui.delivery.entity.DeliverPopListEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliverPopTaskViewModel extends AndroidViewModel {
    public MutableLiveData<List<DeliverPopListEntity>> popIngListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<DeliverPopListEntity>> popDoneListLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> popDoneLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshError = new MutableLiveData<>();

    private DeliverApiService service;
    /**
     * Holds every subscription started by either request until onCleared.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DeliverPopTaskViewModel(@NonNull Application application) {
        super(application);
        service = RetrofitClient.createService(DeliverApiService.class, "https://api.example/");

    }

    public void getDeliverPopOrderList(String taskNo) {

        Map<String, String> params = new HashMap<>(1);
        params.put("taskbillNo", taskNo);

        service.deliverPopList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult<List<DeliverPopListEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // Success needs ret 1 and a non-null list; a null list with ret 1 falls
                    // through to the message branch instead.
                    @Override
                    public void onNext(BaseResult<List<DeliverPopListEntity>> value) {
                        //1: 成功
                        if (value != null && value.getRet() == 1 && value.getData() != null) {
                            List<DeliverPopListEntity> popIngList = new ArrayList<>();
                            List<DeliverPopListEntity> popDoneList = new ArrayList<>();

                            // An empty list skips the loop, but both empty lists are still posted,
                            // so observers clear what they show.
                            if (value.getData().size() > 0) {
                                for (DeliverPopListEntity entity : value.getData()) {
                                    // Only status 1 counts as in progress and every other status
                                    // goes to the done list, e.g. statuses 1, 2, 1 give two
                                    // in-progress entries and one done.
                                    if (1 == entity.getStatus()) {
                                        popIngList.add(entity);
                                    } else {
                                        popDoneList.add(entity);
                                    }
                                }
                            }

                            //ing
                            popIngListLiveData.setValue(popIngList);

                            //done
                            popDoneListLiveData.setValue(popDoneList);
                        } else if (value != null && value.getMessage() != null) {
                            // Reached only when the reply carries a message; a null reply, or one
                            // with no message, posts nothing.
                            refreshError.setValue(true);
                            ToastUtils.showShortToast(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshError.setValue(true);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getDeliverPopOrderListDone(String wayBillNo,
                                           String customerId,
                                           int distance, String currentLat, String currentLng) {

        Map<String, Object> params = new HashMap<>(5);
        // The wayBillNo argument goes out under the same taskbillNo key that the list request
        // uses.
        params.put("taskbillNo", wayBillNo);
        params.put("customerId", customerId);
        // distance is boxed into the Object map as an Integer, and lat and lng go as the strings
        // given.
        params.put("distance", distance);
        params.put("lat", currentLat);
        params.put("lng", currentLng);

        service.deliverPopListDone(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // The data is only checked for null and never read; on success true is posted
                    // to popDoneLiveData.
                    @Override
                    public void onNext(BaseResult<Object> value) {
                        //1: 成功
                        if (value != null && value.getRet() == 1 && value.getData() != null) {
                            popDoneLiveData.setValue(true);
                        } else if (value != null && value.getMessage() != null) {
                            ToastUtils.showShortToast(value.getMessage());
                            refreshError.setValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshError.setValue(true);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        refreshError.setValue(true);
                    }
                });
    }

    @Override
    protected void onCleared() {
        // clear disposes every collected subscription, so no callback runs after the view model is
        // gone, and the container itself stays usable.
        disposables.clear();
        super.onCleared();
    }
}
