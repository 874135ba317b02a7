/*
 * Loads the work orders for a pickup number through PickUpRepository and publishes them to the UI.
 * loadOrderList runs the request on an IO thread and delivers results on the main thread into
 * mOrderList. It also drives mIsRefreshing so a bound refresh indicator can follow the request.
 * Each request's Disposable goes into mDisposables, which onCleared clears, so no result reaches
 * the ViewModel after it is discarded. setOnRefresh lets a swipe layout trigger the same load.
 */
package com.velsatro.driver.ui.pickup.vm;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.pickup.entity.WorkOrderListParam;
import com.velsatro.driver.ui.pickup.entity.WorkOrderVo;
import com.velsatro.driver.ui.pickup.model.PickUpRepository;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@SuppressWarnings("ALL")
public class WorkOrderListViewModel extends AndroidViewModel {

    /**
     * Set to true when a request is subscribed, and back to false on completion or error.
     */
    public ObservableBoolean mIsRefreshing = new ObservableBoolean(false);

    private MutableLiveData<List<WorkOrderVo>> mOrderList = new MutableLiveData<>();

    private PickUpRepository mRepository = PickUpRepository.getInstance();

    private final CompositeDisposable mDisposables = new CompositeDisposable();


    public WorkOrderListViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadOrderList(String pickupNo) {
        WorkOrderListParam param = new WorkOrderListParam(pickupNo);
        // Each call starts a new, independent request; calls made while one is running are not
        // merged, and whichever finishes last sets mOrderList.
        mRepository.getCustomerServiceWorkOrder(param).flatMap(new ResultFunc<List<WorkOrderVo>>())
                .doOnSubscribe(disposable -> mIsRefreshing.set(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WorkOrderVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);

                    }

                    @Override
                    public void onNext(List<WorkOrderVo> workOrderVos) {
                        // A null list leaves the previously published orders in place.
                        if (workOrderVos != null) {
                            mOrderList.setValue(workOrderVos);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show the exception message as a short toast through the
                        // application context, so no Activity reference is held.
                        mIsRefreshing.set(false);
                        Toast.makeText(getApplication(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        mIsRefreshing.set(false);
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every tracked subscription, stopping delivery to this ViewModel once it
        // is gone.
        mDisposables.clear();
    }

    public MutableLiveData<List<WorkOrderVo>> getOrderList() {
        return mOrderList;
    }

    /**
     * Static helper: a pull gesture on the swipe layout reloads the orders for the given pickup
     * number through the given view model.
     */
    public static void setOnRefresh(MSwipeRefreshLayout swipeRefreshLayout, WorkOrderListViewModel viewModel,String pickNo) {
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadOrderList(pickNo);
            }
        });
    }
}
