/*
 * Loads the cross-check goods list from a remote service, caches it in mCached and splits its
 * standard and pack items into checked and unchecked lists. Those lists, plus the count labels, go
 * to LiveData for the UI. Every list load starts with generateService, which builds one service on
 * the first call and reuses it. reloadCachedData and both updateCheckStatus overloads work on
 * mCached, so a loadData result must have arrived before they run. Status edits are written into
 * the cached items in place and then saved through the repository. Subscriptions from the three
 * load methods are collected in mDisposables and disposed in onCleared.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.base.rxjava.ScheduleTransformer;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.ui.checkgoods.activity.PackQueryActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckCrossListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckCrossNotArrivedListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.event.WrapperBean;
import com.velsatro.driver.ui.checkgoods.model.CheckCenterRepository;
import com.velsatro.driver.ui.checkgoods.model.data.remote.CheckingCenterService;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsStatusBean;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * desc :   核货中心
 */
public class CheckCrossViewModel extends AndroidViewModel {

    /**
     * Last list result from loadData; group, reloadCachedData and both updateCheckStatus overloads
     * read it. The updateCheckStatus overloads change its items' status in place.
     */
    public CheckCrossListResult mCached;
    /**
     * Set true on subscribe and false on complete or error by loadData, reloadCachedData and
     * loadNotArrivedData. Loads that overlap share this one flag, so the first one to finish
     * clears it.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Posted by group: true only when the cached result's status is 1, false for any other status.
     */
    public  MutableLiveData<Boolean>  isChecked = new MutableLiveData<>();
    private CheckCenterRepository mRepository;

    /**
     * These four lists receive group's output: pack items (WrapperBean type 1) and standard items
     * (type 2), each split by checkStatus 1 versus 0.
     */
    public MutableLiveData<List<CheckStationMeatListResult.PackListBean>> checkedPack = new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListResult.PackListBean>> uncheckedPack = new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListResult.StandardListBean>> checkedStand = new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListResult.StandardListBean>> uncheckedStand = new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListNotArrivedResult.GoodsListBean>> notArrived = new MutableLiveData<>();
    public MutableLiveData<String> unreachedCount = new MutableLiveData<>();

    public MutableLiveData<String> toast = new MutableLiveData<>();
    public MutableLiveData<Boolean> isUpdateSuccess = new MutableLiveData<>();

    /**
     * Label strings such as 已核货(2) and 未核货(2), built by group from the item counts;
     * checkedCountData carries the raw checked total as a number.
     */
    public MutableLiveData<String> checkedCount = new MutableLiveData<>();
    public MutableLiveData<String> uncheckedCount = new MutableLiveData<>();
    public MutableLiveData<Integer> checkedCountData = new MutableLiveData<>();

    /**
     * Created once by generateService from the first host given, then reused for every later
     * request.
     */
    private CheckingCenterService service;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    public CheckCrossViewModel(@NonNull Application application) {
        super(application);
        mRepository = CheckCenterRepository.getInstance();
    }

    /**
     * Fetches the list, caches it, then routes each of the four groups that group emits to its
     * LiveData; on failure the exception message is posted to toast.
     */
    public void loadData(Map<String, Object> params, String host) {
        generateService(host);
        // No scheduler is applied here, unlike reloadCachedData, while onNext uses setValue, which
        // LiveData accepts only on the main thread; the repository stream therefore has to deliver
        // there.
        mRepository.getCheckCrossList(params, service)
                .flatMap(new Function<CheckCrossListResult, ObservableSource<WrapperBean>>() {
                    @Override
                    public ObservableSource<WrapperBean> apply(CheckCrossListResult v) {
                        // The cache is set before group runs because group reads status from
                        // mCached rather than from its argument.
                        mCached = v;
                        return group(v);
                    }
                })
                .subscribe(new Observer<WrapperBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading.set(false);
                        toast.postValue(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        loading.set(true);
                    }

                    @Override
                    public void onNext(WrapperBean it) {
                        // A group whose list fails the CheckNullUtil check leaves the previous
                        // LiveData value unchanged; reloadCachedData has no such check.
                        if (CheckNullUtil.checkNonNull(it.data)) {
                            // Type 1 marks pack items; group emits type 2 for standard items.
                            if (it.type == 1) {
                                if (it.isChecked) {
                                    checkedPack.setValue(it.data);
                                } else {
                                    uncheckedPack.setValue(it.data);
                                }
                            } else {
                                if (it.isChecked) {
                                    checkedStand.setValue(it.data);
                                } else {
                                    uncheckedStand.setValue(it.data);
                                }

                            }

                        }
                    }
                });


    }

    /**
     * Regroups mCached without a network call, so status changes already written into the cache by
     * updateCheckStatus show up. mCached must be non-null, or group fails on its first access.
     */
    public void reloadCachedData() {
        group(mCached)
                .compose(new ScheduleTransformer<>())
                .subscribe(new Observer<WrapperBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading.set(false);
                        toast.postValue(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        loading.set(true);
                    }

                    @Override
                    public void onNext(WrapperBean it) {
                        if (it.type == 1) {
                            if (it.isChecked) {
                                checkedPack.setValue(it.data);
                            } else {
                                uncheckedPack.setValue(it.data);
                            }
                        } else {
                            if (it.isChecked) {
                                checkedStand.setValue(it.data);
                            } else {
                                uncheckedStand.setValue(it.data);
                            }

                        }

                    }
                });
    }

    /**
     * Loads the goods that have not arrived and posts their list with postValue, which LiveData
     * accepts from any thread.
     */
    public void loadNotArrivedData(Map<String, Object> params, String host) {
        generateService(host);
        mRepository.getCheckCrossNotArrivedList(params, service )
                .subscribe(new Observer<CheckCrossNotArrivedListResult>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading.set(false);
                        toast.postValue(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        loading.set(true);
                    }

                    @Override
                    public void onNext(CheckCrossNotArrivedListResult v) {
                        notArrived.postValue(v.getGoodsList());

                    }
                });
    }

    // Posts the checked/unchecked counts and emits copies of each list split by check status
    private Observable<WrapperBean> group(CheckCrossListResult v) {
        // Null lists fall back to empty ones so that all four streams below still run.
        List<CheckStationMeatListResult.StandardListBean> standardList = v.getStandardList() != null ? v.getStandardList() : new ArrayList<CheckStationMeatListResult.StandardListBean>();
        List<CheckStationMeatListResult.PackListBean> packList = v.getPackList() != null ? v.getPackList() : new ArrayList<CheckStationMeatListResult.PackListBean>();


        LogUtils.d("CheckStationMeatViewMod", v.toString());

        // Read from mCached, which both callers have set to v beforehand.
        int status = mCached.getStatus();
                    if (status == 1) {
                        isChecked.postValue(true);
                    }else {
                    isChecked.postValue(false);

        }
        // Counting treats checkStatus 1 as checked and every other value as unchecked, while the
        // filters below keep only 1 and 0. Example: standard statuses [1, 0, 1] and pack statuses
        // [0] give stdYes 2, stdNo 1, packYes 0 and packNo 1. That makes checkedCount 已核货(2),
        // checkedCountData 2 and uncheckedCount 未核货(2).
        int stdYes = 0, stdNo = 0, packYes = 0, packNo = 0;
        if (CheckNullUtil.checkNonNull(v.getStandardList())) {
            for (CheckStationMeatListResult.StandardListBean item : v.getStandardList()) {
                if (item.checkStatus == 1) {
                    stdYes++;
                } else {
                    stdNo++;
                }
            }
        }
        if (CheckNullUtil.checkNonNull(v.getPackList())) {
            for (CheckStationMeatListResult.PackListBean item : v.getPackList()) {
                if (item.checkStatus == 1) {
                    packYes++;
                } else {
                    packNo++;
                }
            }
        }

        //已核货份数
          String countYes = "已核货" + "(" + (packYes + stdYes) + ")";
          checkedCount.postValue(countYes);
          checkedCountData.postValue(packYes+stdYes);

        //未核货份数

          String countNo = "未核货" + "(" + (packNo + stdNo) + ")";
          uncheckedCount.postValue(countNo);
        // concat subscribes to each source only after the previous one completes, so the groups
        // arrive in this order: standard checked, standard unchecked, pack checked, pack
        // unchecked. toList emits even when nothing matches, so each call yields four WrapperBeans
        // unless a step fails, some of them holding empty lists.
        return Observable.concat(Observable.fromIterable(standardList)
                        .filter(new Predicate<CheckStationMeatListResult.StandardListBean>() {
                            @Override
                            public boolean test(CheckStationMeatListResult.StandardListBean it) {
                                return it.checkStatus == 1;
                            }
                        }).toList()
                        .flatMapObservable(new Function<List<CheckStationMeatListResult.StandardListBean>, ObservableSource<WrapperBean>>() {
                            @Override
                            public ObservableSource<WrapperBean> apply(List<CheckStationMeatListResult.StandardListBean> v) {
                                List<CheckStationMeatListResult.StandardListBean> newList = new ArrayList<>();
                                if (CheckNullUtil.checkNonNull(v)) {
                                    for (CheckStationMeatListResult.StandardListBean item : v) {
                                        // The emitted list holds clone() results rather than the
                                        // cached items themselves, which updateCheckStatus edits
                                        // in place.
                                        newList.add(item.clone());
                                    }
                                }
                                return Observable.just(new WrapperBean(newList, true, 2));
                            }
                        }),
                Observable.fromIterable(standardList)
                        .filter(new Predicate<CheckStationMeatListResult.StandardListBean>() {
                            @Override
                            public boolean test(CheckStationMeatListResult.StandardListBean it) {
                                return it.checkStatus == 0;
                            }
                        })
                        .toList()
                        .flatMapObservable(new Function<List<CheckStationMeatListResult.StandardListBean>, ObservableSource<WrapperBean>>() {
                            @Override
                            public ObservableSource<WrapperBean> apply(List<CheckStationMeatListResult.StandardListBean> v) {
                                List<CheckStationMeatListResult.StandardListBean> newList = new ArrayList<>();
                                if (CheckNullUtil.checkNonNull(v)) {
                                    for (CheckStationMeatListResult.StandardListBean item : v) {
                                        newList.add(item.clone());
                                    }
                                }
                                return Observable.just(new WrapperBean(newList, false, 2));
                            }
                        }),

                Observable.fromIterable(packList)
                        .filter(new Predicate<CheckStationMeatListResult.PackListBean>() {
                            @Override
                            public boolean test(CheckStationMeatListResult.PackListBean it) {
                                return it.checkStatus == 1;
                            }
                        })
                        .toList()
                        .flatMapObservable(new Function<List<CheckStationMeatListResult.PackListBean>, ObservableSource<WrapperBean>>() {
                            @Override
                            public ObservableSource<WrapperBean> apply(List<CheckStationMeatListResult.PackListBean> v) {
                                List<CheckStationMeatListResult.PackListBean> newList = new ArrayList<>();
                                if (CheckNullUtil.checkNonNull(v)) {
                                    for (CheckStationMeatListResult.PackListBean item : v) {
                                        newList.add(item.clone());
                                    }
                                }
                                return Observable.just(new WrapperBean(newList, true, 1));
                            }
                        }),
                Observable.fromIterable(packList)
                        .filter(new Predicate<CheckStationMeatListResult.PackListBean>() {
                            @Override
                            public boolean test(CheckStationMeatListResult.PackListBean it) {
                                return it.checkStatus == 0;
                            }
                        })
                        .toList()
                        .flatMapObservable(new Function<List<CheckStationMeatListResult.PackListBean>, ObservableSource<WrapperBean>>() {
                            @Override
                            public ObservableSource<WrapperBean> apply(List<CheckStationMeatListResult.PackListBean> v) {
                                List<CheckStationMeatListResult.PackListBean> newList = new ArrayList<>();
                                if (CheckNullUtil.checkNonNull(v)) {
                                    for (CheckStationMeatListResult.PackListBean item : v) {
                                        newList.add(item.clone());
                                    }
                                }

                                return Observable.just(new WrapperBean(newList, false, 1));
                            }
                        })
        );
    }

    /**
     * Mirrors one pack item's new status onto every cached pack item with the same union key, so a
     * later reloadCachedData regroups with it, then saves it with num fixed at 0. Nothing here
     * guards against nulls: mCached, its pack list and each cached union key must be non-null.
     */
    public void updateCheckStatus(CheckStationMeatListResult.PackListBean v, String uKey) {
        CheckGoodsStatusBean value = new CheckGoodsStatusBean();
        value.uKey = uKey;
        value.unionKey = v.getUnionKey();
        value.num = 0f;
        value.checkStatus = v.checkStatus;
        for (CheckStationMeatListResult.PackListBean item : mCached.getPackList()) {
            if (item.getUnionKey().equals(v.getUnionKey())) {
                item.checkStatus = v.checkStatus;
            }
        }
        updateStatus(value);
    }

    /**
     * Same steps as the pack overload, matched against the cached standard list instead.
     */
    public void updateCheckStatus(CheckStationMeatListResult.StandardListBean v, String uKey) {
        CheckGoodsStatusBean value = new CheckGoodsStatusBean();
        value.uKey = uKey;
        value.unionKey = v.getUnionKey();
        value.num = 0f;
        value.checkStatus = v.checkStatus;
        for (CheckStationMeatListResult.StandardListBean item : mCached.getStandardList()) {
            if (item.getUnionKey().equals(v.getUnionKey())) {
                item.checkStatus = v.checkStatus;
            }
        }
        updateStatus(value);
    }

    /**
     * Posts true to isUpdateSuccess for each result the repository emits, and on error posts false
     * along with the message to toast. This subscription is not added to mDisposables.
     */
    private void updateStatus(CheckGoodsStatusBean value) {
        mRepository.updateCheckStatus(value)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long it) {
                        isUpdateSuccess.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        toast.postValue(e.getMessage());
                        isUpdateSuccess.postValue(false);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Hands the count straight to the repository; nothing is observed or returned here.
     */
    public void updateCheckedCount(CheckGoodsCountBean v) {
        mRepository.updateCheckedCount(v);
    }

    /**
     * Binds the refresh gesture to a load: flags -1 reloads the not-arrived goods, and any other
     * value reloads the main list. The same param map and host are reused on every refresh.
     */
    public static void setOnRefresh(MSwipeRefreshLayout swipeRefreshLayout, final Map<String, Object> param, final CheckCrossViewModel viewModel, final String host, final int flags) {

        if (flags == -1) {
            swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    viewModel.loadNotArrivedData(param, host);
                }
            });
        } else {
            swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    viewModel.loadData(param, host);
                }
            });
        }
    }

    /**
     * Opens PackQueryActivity with the item's delivery time, its host and its first site id as a
     * string. An empty site id list would throw on get(0).
     */
    public void goToPackageSearch(CheckingCenterItemVo v, Context context) {
        Intent intent = new Intent(context, PackQueryActivity.class);
        intent.putExtra("deliveryDate", v.getDeliveryTime());
        intent.putExtra("siteId", "" + v.getSiteId().get(0));
        intent.putExtra("host", v.getHost());
        context.startActivity(intent);
    }


    /**
     * Only the first host passed in is used; later calls with a different host keep the existing
     * service.
     */
    private void generateService(String host) {
        if (service == null) {
            service = RetrofitClient.createService(CheckingCenterService.class, host);
        }
    }

    @Override
    protected void onCleared() {
        // Disposes the subscriptions added in onSubscribe, so those loads stop delivering once the
        // ViewModel is cleared.
        mDisposables.clear();
        super.onCleared();
    }

}
