/*
 * Loads the not-in-store check list and the not-arrived list for a check screen and exposes them
 * through observable fields. loadData keeps the result in mCached and hands it to group, which
 * posts the checked and unchecked counts and status and emits four cloned lists split by kind and
 * check status; onNext routes each list to its LiveData. reloadCachedData regroups mCached without
 * a network call, and updateCheckStatus writes a status change into mCached before saving it
 * through the repository. Every network call goes through one lazily built service, and loads are
 * tracked in mDisposables until onCleared.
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
import com.velsatro.driver.ui.checkgoods.entity.CheckNoStoreListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckNoStoreNotArrivedListResult;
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

public class CheckNoStoreViewModel extends AndroidViewModel {

    /**
     * Set to true when any load subscribes and back to false on its error or completion;
     * overlapping loads share this one flag, so the first to finish clears it.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Posted by group: true only when the cached result's status is exactly 1, false for any other
     * value.
     */
    public MutableLiveData<Boolean> isChecked = new MutableLiveData<>();
    /**
     * The four list fields are fed by group's wrappers: type 1 with isChecked fills checkedPack,
     * type 1 without fills uncheckedPack, and any other type fills the standard pair.
     */
    public MutableLiveData<List<CheckStationMeatListResult.PackListBean>> checkedPack =
            new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListResult.PackListBean>> uncheckedPack =
            new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListResult.StandardListBean>> checkedStand =
            new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListResult.StandardListBean>> uncheckedStand =
            new MutableLiveData<>();
    /**
     * Receives the goods list from loadNotArrivedData as it arrives, which may be null.
     */
    public MutableLiveData<List<CheckStationMeatListNotArrivedResult.GoodsListBean>> notArrived =
            new MutableLiveData<>();
    public MutableLiveData<String> unreachedCount = new MutableLiveData<>();
    public MutableLiveData<String> toast = new MutableLiveData<>();
    /**
     * True when the repository emits a value for a status update, false when it reports an error.
     */
    public MutableLiveData<Boolean> isUpdateSuccess = new MutableLiveData<>();
    /**
     * Label text such as the checked label followed by "(2)"; checkedCountData carries the same
     * count as a plain number.
     */
    public MutableLiveData<String> checkedCount = new MutableLiveData<>();
    public MutableLiveData<String> uncheckedCount = new MutableLiveData<>();
    public MutableLiveData<Integer> checkedCountData = new MutableLiveData<>();

    /**
     * Last result from loadData; group, reloadCachedData and both updateCheckStatus methods all
     * read it, so it must be loaded before any of them is called.
     */
    public CheckNoStoreListResult mCached;

    private CheckCenterRepository mRepository = CheckCenterRepository.getInstance();
    /**
     * Built once by generateService and then reused, whatever baseUrl later calls pass.
     */
    private CheckingCenterService service;
    /**
     * Holds the subscriptions of the load methods so that onCleared can dispose them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public CheckNoStoreViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every held subscription, so loads still in flight stop delivering to the
        // observers after the ViewModel is gone.
        mDisposables.clear();
    }

    /**
     * Fetches the list, caches it, then turns it into the four grouped emissions; the count and
     * status fields are posted by group before any list is delivered.
     */
    public void loadData(Map<String, Object> params, String baseUrl) {

        generateService(baseUrl);
        mRepository
                .getCheckNoStoreList(params, service)
                .flatMap(
                        new Function<CheckNoStoreListResult, ObservableSource<WrapperBean>>() {
                            @Override
                            public ObservableSource<WrapperBean> apply(
                                    CheckNoStoreListResult checkNoStoreListResult) throws Exception {
                                // This assignment must come before group, because group reads the
                                // status from mCached rather than from its argument.
                                mCached = checkNoStoreListResult;
                                return group(checkNoStoreListResult);
                            }
                        })
                .subscribe(
                        new Observer<WrapperBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mDisposables.add(d);
                                loading.set(true);
                            }

                            @Override
                            public void onNext(WrapperBean wrapperBean) {
                                // A null list is skipped, leaving the matching LiveData at its
                                // previous value.
                                if (CheckNullUtil.checkNonNull(wrapperBean.data)) {
                                    // Type 1 marks pack lists; every other type is handled as a
                                    // standard list.
                                    if (wrapperBean.type == 1) {
                                        if (wrapperBean.isChecked) {
                                            checkedPack.setValue(wrapperBean.data);

                                        } else {
                                            uncheckedPack.setValue(wrapperBean.data);
                                        }
                                    } else {
                                        if (wrapperBean.isChecked) {
                                            checkedStand.setValue(wrapperBean.data);
                                        } else {
                                            uncheckedStand.setValue(wrapperBean.data);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                loading.set(false);
                                // The error message becomes the toast text; loading is reset first
                                // so the spinner does not stay on after a failure.
                                toast.postValue(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                loading.set(false);
                            }
                        });
    }

    /**
     * Regroups the cached result, for example after a status change, without fetching again;
     * mCached must already be set, or group fails on the null result as soon as it is called.
     */
    public void reloadCachedData() {
        group(mCached)
                .compose(new ScheduleTransformer<>())
                .subscribe(
                        new Observer<WrapperBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mDisposables.add(d);
                                loading.set(true);
                            }

                            @Override
                            public void onNext(WrapperBean wrapperBean) {
                                // No null check is needed here, because group always wraps a newly
                                // built list.
                                if (wrapperBean.type == 1) {
                                    if (wrapperBean.isChecked) {
                                        checkedPack.setValue(wrapperBean.data);

                                    } else {
                                        uncheckedPack.setValue(wrapperBean.data);
                                    }
                                } else {
                                    if (wrapperBean.isChecked) {
                                        checkedStand.setValue(wrapperBean.data);
                                    } else {
                                        uncheckedStand.setValue(wrapperBean.data);
                                    }
                                }
                            }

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
                        });
    }

    /**
     * Fetches the not-arrived goods through the same shared service; its result is not cached and
     * does not touch the count fields.
     */
    public void loadNotArrivedData(Map<String, Object> params, String baseUrl) {
        generateService(baseUrl);
        mRepository
                .getCheckNoStoreNotArrivedList(params, service)
                .subscribe(
                        new Observer<CheckNoStoreNotArrivedListResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mDisposables.add(d);
                                loading.set(true);
                            }

                            @Override
                            public void onNext(
                                    CheckNoStoreNotArrivedListResult checkNoStoreNotArrivedListResult) {
                                // postValue is used, so this delivery works from any thread.
                                notArrived.postValue(checkNoStoreNotArrivedListResult.getGoodsList());
                            }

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
                        });
    }

    /**
     * Posts the status flag and both count labels, then returns a stream of exactly four wrappers
     * in a fixed order: checked standards, unchecked standards, checked packs, unchecked packs.
     */
    private Observable<WrapperBean> group(CheckNoStoreListResult checkNoStoreListResult) {
        List<CheckStationMeatListResult.StandardListBean> standardList =
                checkNoStoreListResult.getStandardList();

        List<CheckStationMeatListResult.PackListBean> packList =
                checkNoStoreListResult.getPackList();
        // A missing list is replaced by an empty one only inside this method, so fromIterable
        // always has a source; the lists in the result object itself stay null.
        if (standardList == null) {
            standardList = new ArrayList<>();
        }
        if (packList == null) {
            packList = new ArrayList<>();
        }
        LogUtils.d("CheckStationMeatViewMod", checkNoStoreListResult.toString());
        int checkedCount = 0;
        int unCheckedCount = 0;

        // Both callers pass mCached as the argument, so reading the status from mCached gives the
        // same value here.
        if (mCached.getStatus() == 1) {
            isChecked.postValue(true);
        } else {
            isChecked.postValue(false);
        }
        // Every item with status 1 is counted as checked and any other value as unchecked; for
        // example, standards with statuses 1, 0, 1 and packs with 0, 0 give 2 checked and 3
        // unchecked.
        if (CheckNullUtil.checkNonNull(checkNoStoreListResult.getStandardList())) {
            for (CheckStationMeatListResult.StandardListBean standardListBean :
                    checkNoStoreListResult.getStandardList()) {
                if (standardListBean.checkStatus == 1) {
                    checkedCount++;
                } else {
                    unCheckedCount++;
                }
            }
        }

        if (CheckNullUtil.checkNonNull(checkNoStoreListResult.getPackList())) {
            for (CheckStationMeatListResult.PackListBean packListBean :
                    checkNoStoreListResult.getPackList()) {
                if (packListBean.checkStatus == 1) {
                    checkedCount++;
                } else {
                    unCheckedCount++;
                }
            }
        }
        // With the counts from that example, the labels end in "(2)" and "(3)".
        String text = "已核货" + "(" + checkedCount + ")";
        this.checkedCount.postValue(text);
        // The raw checked count is posted as a number as well as inside the label text.
        checkedCountData.postValue(checkedCount);
        String unText = "未核货" + "(" + unCheckedCount + ")";
        uncheckedCount.postValue(unText);

        // concat subscribes to each source only after the previous one completes, which keeps the
        // four wrappers in this order.
        return Observable.concat(
                Observable.fromIterable(standardList)
                        .filter(
                                new Predicate<CheckStationMeatListResult.StandardListBean>() {
                                    @Override
                                    public boolean test(
                                            CheckStationMeatListResult.StandardListBean
                                                    standardListBean)
                                            throws Exception {
                                        // Only status 1 passes; toList still emits an empty list
                                        // when nothing matches, so this branch always yields one
                                        // wrapper.
                                        return standardListBean.checkStatus == 1;
                                    }
                                })
                        .toList()
                        .flatMapObservable(
                                new Function<
                                        List<CheckStationMeatListResult.StandardListBean>,
                                        Observable<WrapperBean>>() {
                                    @Override
                                    public Observable<WrapperBean> apply(
                                            List<CheckStationMeatListResult.StandardListBean>
                                                    standardListBeans)
                                            throws Exception {

                                        // Each item is added as its clone rather than the item
                                        // itself, so a status set on a displayed item reaches the
                                        // cached item only through updateCheckStatus.
                                        List<CheckStationMeatListResult.StandardListBean> copyData = new ArrayList<>();
                                        if (CheckNullUtil.checkNonNull(standardListBeans)) {
                                            for (CheckStationMeatListResult.StandardListBean
                                                    standardListBean : standardListBeans) {
                                                copyData.add(standardListBean.clone());
                                            }
                                        }

                                        // The arguments are the list, the checked flag and the
                                        // type, here 2 for standard items.
                                        return Observable.just(new WrapperBean(copyData, true, 2));
                                    }
                                }),
                Observable.fromIterable(standardList)
                        .filter(
                                new Predicate<CheckStationMeatListResult.StandardListBean>() {
                                    @Override
                                    public boolean test(
                                            CheckStationMeatListResult.StandardListBean
                                                    standardListBean)
                                            throws Exception {
                                        // Only status 0 passes, so an item with some other status
                                        // is counted as unchecked above but appears in neither
                                        // standard list.
                                        return standardListBean.checkStatus == 0;
                                    }
                                })
                        .toList()
                        .flatMapObservable(
                                new Function<
                                        List<CheckStationMeatListResult.StandardListBean>,
                                        Observable<WrapperBean>>() {
                                    @Override
                                    public Observable<WrapperBean> apply(
                                            List<CheckStationMeatListResult.StandardListBean>
                                                    standardListBeans)
                                            throws Exception {

                                        List<CheckStationMeatListResult.StandardListBean> copyData = new ArrayList<>();
                                        if (CheckNullUtil.checkNonNull(standardListBeans)) {
                                            for (CheckStationMeatListResult.StandardListBean
                                                    standardListBean : standardListBeans) {
                                                copyData.add(standardListBean.clone());
                                            }
                                        }

                                        return Observable.just(new WrapperBean(copyData, false, 2));
                                    }
                                }),
                Observable.fromIterable(packList)
                        .filter(
                                new Predicate<CheckStationMeatListResult.PackListBean>() {
                                    @Override
                                    public boolean test(
                                            CheckStationMeatListResult.PackListBean packListBean)
                                            throws Exception {
                                        return packListBean.checkStatus == 1;
                                    }
                                })
                        .toList()
                        .flatMapObservable(
                                new Function<
                                        List<CheckStationMeatListResult.PackListBean>, Observable<WrapperBean>>() {
                                    @Override
                                    public Observable<WrapperBean> apply(
                                            List<CheckStationMeatListResult.PackListBean>
                                                    packListBeans)
                                            throws Exception {

                                        List<CheckStationMeatListResult.PackListBean> copyData =
                                                new ArrayList<>();
                                        if (CheckNullUtil.checkNonNull(packListBeans)) {
                                            for (CheckStationMeatListResult.PackListBean packListBean :
                                                    packListBeans) {
                                                copyData.add(packListBean.clone());
                                            }
                                        }

                                        // Type 1 marks this as the checked pack list; the
                                        // unchecked pack list follows it as the last wrapper.
                                        return Observable.just(new WrapperBean(copyData, true, 1));
                                    }
                                }),
                Observable.fromIterable(packList)
                        .filter(
                                new Predicate<CheckStationMeatListResult.PackListBean>() {
                                    @Override
                                    public boolean test(
                                            CheckStationMeatListResult.PackListBean packListBean)
                                            throws Exception {
                                        // As with standards, a pack whose status is neither 0 nor
                                        // 1 is left out of both pack lists.
                                        return packListBean.checkStatus == 0;
                                    }
                                })
                        .toList()
                        .flatMapObservable(
                                new Function<List<CheckStationMeatListResult.PackListBean>, Observable<WrapperBean>>() {
                                    @Override
                                    public Observable<WrapperBean> apply(List<CheckStationMeatListResult.PackListBean> packListBeans) throws Exception {
                                        //注意拷贝一份数据
                                        List<CheckStationMeatListResult.PackListBean> copyData = new ArrayList<>();
                                        if (CheckNullUtil.checkNonNull(packListBeans)) {
                                            for (CheckStationMeatListResult.PackListBean packListBean : packListBeans) {
                                                copyData.add(packListBean.clone());
                                            }

                                        }
                                        return Observable.just(new WrapperBean(copyData, false, 1));
                                    }
                                }));
    }

    /**
     * Records a new check status for a pack: it builds the record to save, copies the status into
     * every cached pack with the same union key, then saves the record.
     */
    public void updateCheckStatus(CheckStationMeatListResult.PackListBean packListBean, String ukey) {
        CheckGoodsStatusBean statusBean = new CheckGoodsStatusBean();
        statusBean.uKey = ukey;
        statusBean.unionKey = packListBean.getUnionKey();
        // The count is always 0 for status records built here.
        statusBean.num = 0;
        statusBean.checkStatus = packListBean.checkStatus;

        // Requires a loaded result with a pack list; if the list is null, the loop below fails.
        List<CheckStationMeatListResult.PackListBean> packList = mCached.getPackList();

        // Every cached entry with a matching key is updated, duplicates included, so a later
        // reloadCachedData groups with the new status.
        for (CheckStationMeatListResult.PackListBean listBean : packList) {
            if (listBean.getUnionKey().equals(packListBean.getUnionKey())) {
                listBean.checkStatus = packListBean.checkStatus;
            }
        }

        updateStatus(statusBean);
    }

    /**
     * Same steps as the pack version, applied to the cached standard list, which must also be
     * non-null.
     */
    public void updateCheckStatus(CheckStationMeatListResult.StandardListBean standardListBean, String ukey) {
        CheckGoodsStatusBean statusBean = new CheckGoodsStatusBean();
        statusBean.uKey = ukey;
        statusBean.unionKey = standardListBean.getUnionKey();
        statusBean.num = 0;
        statusBean.checkStatus = standardListBean.checkStatus;
        List<CheckStationMeatListResult.StandardListBean> standardList = mCached.getStandardList();

        for (CheckStationMeatListResult.StandardListBean listBean : standardList) {
            if (listBean.getUnionKey().equals(standardListBean.getUnionKey())) {
                listBean.checkStatus = standardListBean.checkStatus;
            }
        }
        updateStatus(statusBean);
    }

    /**
     * Saves one status record through the repository and reports the outcome through
     * isUpdateSuccess and toast; this subscription is not added to mDisposables.
     */
    private void updateStatus(CheckGoodsStatusBean statusBean) {
        mRepository
                .updateCheckStatus(statusBean)
                .subscribe(
                        new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Long value) {
                                // Any emitted value counts as success; the value itself is not
                                // inspected.
                                isUpdateSuccess.postValue(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast.postValue(e.getMessage());
                                isUpdateSuccess.postValue(false);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
    }

    /**
     * Attaches a pull-to-refresh listener that holds on to this params map and baseUrl, so each
     * refresh reuses the same map object.
     */
    public static void setOnRefresh(MSwipeRefreshLayout refreshLayout, Map<String, Object> params, CheckNoStoreViewModel viewModel, String baseUrl, int type) {
        // A type of -1 picks the not-arrived list, and any other value picks the main list.
        if (type == -1) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    viewModel.loadNotArrivedData(params, baseUrl);
                }
            });
        } else {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    viewModel.loadData(params, baseUrl);
                }
            });
        }
    }


    /**
     * Passes the count record straight to the repository; nothing here subscribes to or waits for
     * a result.
     */
    public void updateCheckedCount(CheckGoodsCountBean countBean) {
        mRepository.updateCheckedCount(countBean);
    }

    /**
     * Opens the pack query screen with the delivery time, the first site id as a string, and the
     * host taken from the item.
     */
    public void goToPackageSearch(CheckingCenterItemVo vo, Context context) {
        Intent intent = new Intent(context, PackQueryActivity.class);
        intent.putExtra("deliveryDate", vo.getDeliveryTime());
        // get(0) needs at least one site id; + "" turns it into a String for the extra.
        intent.putExtra("siteId", vo.getSiteId().get(0) + "");
        intent.putExtra("host", vo.getHost());
        context.startActivity(intent);
    }

    /**
     * Only the first call creates the service, so a different baseUrl on a later call has no
     * effect.
     */
    private void generateService(String baseUrl) {
        if (service == null) {
            service =
                    RetrofitClient.createService(
                            CheckingCenterService.class, baseUrl);
        }
    }
}
