/*
 * Loads a station's meat check list over the network, splits its standard and pack goods into
 * checked and unchecked lists, and publishes them with count labels through LiveData for the
 * screen. loadData fetches the list, keeps it in mCached and passes it to group, which posts the
 * status flag and counts and returns four wrapped lists in a fixed order. The observers route each
 * wrapper into one of four LiveData fields by its type and isChecked. When an item is toggled,
 * updateCheckStatus writes the new status into mCached and saves it through the repository, after
 * which reloadCachedData can regroup mCached without a network call. A separate load fills
 * notArrived, and all subscriptions share one CompositeDisposable.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatParam;
import com.velsatro.driver.ui.checkgoods.event.WrapperBean;
import com.velsatro.driver.ui.checkgoods.model.CheckCenterRepository;
import com.velsatro.driver.ui.checkgoods.model.data.remote.CheckingCenterService;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsStatusBean;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CheckStationMeatViewModel extends AndroidViewModel {
    public MutableLiveData<Boolean> isChecked = new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListResult.PackListBean>> checkedPack = new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListResult.PackListBean>> uncheckedPack = new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListResult.StandardListBean>> checkedStand = new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListResult.StandardListBean>> uncheckedStand = new MutableLiveData<>();
    public MutableLiveData<List<CheckStationMeatListNotArrivedResult.GoodsListBean>> notArrived = new MutableLiveData<>();
    /**
     * Last list fetched by loadData. group reads its status from here, reloadCachedData regroups
     * it, and both updateCheckStatus methods write toggled statuses into it, so a load must have
     * delivered once before any of those run.
     */
    private CheckStationMeatListResult mCached;
    private CheckCenterRepository mRepository;
    /**
     * Holds every subscription made by this class. Once unsubscribe disposes it, RxJava disposes
     * any later added subscription at once, so loads started after that deliver nothing.
     */
    private CompositeDisposable mSubscription;
    /**
     * Created lazily by generateService from the first base URL passed in and reused for every
     * later call.
     */
    private CheckingCenterService service;
    /**
     * Set true in each load's onSubscribe and back to false in its onComplete or onError.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    public MutableLiveData<String> toast = new MutableLiveData<>();
    public MutableLiveData<Boolean> isUpdateSuccess = new MutableLiveData<>();
    public MutableLiveData<String> checkedCount = new MutableLiveData<>();
    public MutableLiveData<String> uncheckedCount = new MutableLiveData<>();
    public MutableLiveData<String> unreachedCount = new MutableLiveData<>();
    /**
     * Checked count as a plain integer, posted alongside the checkedCount label so the figure is
     * available without parsing the text.
     */
    public MutableLiveData<Integer> checkedCountData = new MutableLiveData<>();

    public CheckStationMeatViewModel( Application application) {
        super(application);
        mSubscription = new CompositeDisposable();
        mRepository = CheckCenterRepository.getInstance();
    }

    /**
     * checkedDriving is passed through to group. subscribeOn(io) keeps the request and grouping
     * off the main thread, and observeOn(mainThread) lets the onNext below use setValue.
     */
    public void loadData(CheckStationMeatParam param, String baseUrl, int checkedDriving) {
        generateService(baseUrl);

        mRepository.getCheckStationMeatList(param, service)
                .flatMap(new Function<CheckStationMeatListResult, ObservableSource<WrapperBean>>() {
                    @Override
                    public ObservableSource<WrapperBean> apply(CheckStationMeatListResult result) throws Exception {
                        // Cached before grouping because group reads the status from mCached, and
                        // because later toggles and reloadCachedData work on this same instance.
                        mCached = result;

                        return group(result, checkedDriving);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WrapperBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so unsubscribe can cancel the request; the loading flag turns
                        // on before any result arrives.
                        mSubscription.add(d);
                        onShowLoading();

                    }

                    @Override
                    public void onNext(WrapperBean wrapper) {

                        // Each grouped list arrives as its own wrapper: type 1 is pack goods, any
                        // other type is standard goods, and isChecked picks the checked or
                        // unchecked field. A wrapper whose list CheckNullUtil rejects leaves the
                        // matching field at its previous value.
                        if (CheckNullUtil.checkNonNull(wrapper.data)) {
                            if (wrapper.type == 1) {
                                if (wrapper.isChecked) {
                                    checkedPack.setValue(wrapper.data);
                                } else {
                                    uncheckedPack.setValue(wrapper.data);
                                }
                            } else {
                                if (wrapper.isChecked) {
                                    checkedStand.setValue(wrapper.data);
                                } else {
                                    uncheckedStand.setValue(wrapper.data);
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading flag is cleared on failure too and the exception message
                        // becomes a toast; the LiveData lists keep whatever they last held.
                        e.printStackTrace();
                        onHideLoading();
                        onShowToast(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        onHideLoading();

                    }

                });
    }

    /**
     * Fetches goods that have not arrived and publishes them straight to notArrived, with no
     * grouping or counting. It shares the service, the loading flag and the disposables with
     * loadData.
     */
    public void loadNotArrivedData(CheckStationMeatNotArrivedParam param, String baseUrl) {
        generateService(baseUrl);
        mRepository.getCheckStationMeatNotArrivedList(param, service)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckStationMeatListNotArrivedResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onShowLoading();
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(CheckStationMeatListNotArrivedResult result) {

                        // Whatever getGoodsList returns, null included, is handed to observers as
                        // is.
                        notArrived.setValue(result.getGoodsList());

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onHideLoading();
                        onShowToast(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        onHideLoading();

                    }
                });
    }

    public void onShowLoading() {
        loading.set(true);
    }

    public void onHideLoading() {
        loading.set(false);
    }

    /**
     * postValue lets this be called from any thread; observers receive the value on the main
     * thread.
     */
    public void onShowToast(String msg) {
        toast.postValue(msg);
    }

    /**
     * Regroups mCached, for example after updateCheckStatus changed a status, so the item moves
     * between the checked and unchecked lists and the counts change without a new request. group
     * runs synchronously here, so its counts and status flag are posted on the calling thread
     * before the subscription starts.
     */
    public void reloadCachedData(int checkedDriving) {
        group(mCached, checkedDriving)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WrapperBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onShowLoading();
                        mSubscription.add(d);

                    }

                    @Override
                    public void onNext(WrapperBean result) {

                        // Unlike loadData, the list is published without a null check.
                        if (result.type == 1) {
                            if (result.isChecked) {
                                checkedPack.setValue(result.data);
                            } else {
                                uncheckedPack.setValue(result.data);
                            }
                        } else {
                            if (result.isChecked) {
                                checkedStand.setValue(result.data);
                            } else {
                                uncheckedStand.setValue(result.data);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onHideLoading();
                        onShowToast(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        onHideLoading();

                    }
                });
    }


    /**
     * Builds four single-item streams and concatenates them, so subscribers get exactly four
     * wrappers in this order: checked standard, unchecked standard, checked pack, unchecked pack.
     * Before returning it posts the status flag and both counts as side effects; postValue is used
     * because inside loadData this runs within flatMap, possibly off the main thread.
     */
    public Observable<WrapperBean> group(CheckStationMeatListResult result, int checkedDriving) {
        List<CheckStationMeatListResult.StandardListBean> standardList = result.getStandardList();
        // A null list becomes empty so fromIterable below still emits, giving an empty wrapper
        // instead of an error.
        if (standardList == null) standardList = new ArrayList<>();
        List<CheckStationMeatListResult.PackListBean> packList = result.getPackList();
        if (packList == null) packList = new ArrayList<>();

        // Reads mCached rather than the argument; on both call paths in this class they are the
        // same object.
        LogUtils.d("CheckStationMeatViewMod", mCached.toString());

        // A list status of 1 marks the whole list as checked; any other value, 0 included, posts
        // false.
        if (mCached.getStatus() == 1) {
            isChecked.postValue(true);
        } else {
            isChecked.postValue(false);
        }

        // These counts treat every status other than 1 as unchecked, while the stream filters
        // below keep only statuses 1 and 0. For example standard statuses [1, 0] and pack statuses
        // [1, 1, 2] give checked 3 and unchecked 2, yet the unchecked pack wrapper holds no items.
        int unchecked = 0;
        int checked = 0;

        if (CheckNullUtil.checkNonNull(result.getStandardList())) {
            for (CheckStationMeatListResult.StandardListBean standardListBean : result.getStandardList()) {
                if (standardListBean.checkStatus == 1) {
                    checked++;
                } else {
                    unchecked++;
                }
            }
        }

        if (CheckNullUtil.checkNonNull(result.getPackList())) {
            for (CheckStationMeatListResult.PackListBean packListBean : result.getPackList()) {
                if (packListBean.checkStatus == 1) {
                    checked++;
                } else {
                    unchecked++;
                }
            }
        }


        // Each label is a fixed prefix followed by the count in parentheses, so checked 3 gives a
        // label ending in (3).
        String checkedCountData = "已核货(" + checked + ")";
        checkedCount.postValue(checkedCountData);
        this.checkedCountData.postValue(checked);
        String uncheckedCountData = "未核货(" + unchecked + ")";
        uncheckedCount.postValue(uncheckedCountData);

        // wrapper type 2 holds standard goods, type 1 holds pack goods
        Observable<WrapperBean> checked1 = Observable.fromIterable(standardList)
                .filter(standardListBean -> standardListBean.checkStatus == 1)
                .toList()
                .flatMapObservable(new Function<List<CheckStationMeatListResult.StandardListBean>, ObservableSource<WrapperBean>>() {
                    @Override
                    public ObservableSource<WrapperBean> apply(List<CheckStationMeatListResult.StandardListBean> standardListBeans) throws Exception {

                        // toList always emits one list, empty when nothing matches, so this
                        // wrapper is emitted even with no checked items. Each item is replaced by
                        // its clone(), so the published list holds the clones rather than
                        // mCached's beans, and status edits reach the cache only through
                        // updateCheckStatus.
                        List<CheckStationMeatListResult.StandardListBean> list = new ArrayList<>();
                        if (CheckNullUtil.checkNonNull(standardListBeans)) {
                            for (CheckStationMeatListResult.StandardListBean standardListBean : standardListBeans) {
                                list.add(standardListBean.clone());
                            }
                        }
                        return Observable.just(new WrapperBean(list, true, 2));
                    }
                });
        Observable<WrapperBean> unchecked1 = Observable.fromIterable(standardList)
                .filter(standardListBean -> standardListBean.checkStatus == 0)
                .toList()
                .flatMapObservable(new Function<List<CheckStationMeatListResult.StandardListBean>, ObservableSource<WrapperBean>>() {
                    @Override
                    public ObservableSource<WrapperBean> apply(List<CheckStationMeatListResult.StandardListBean> standardListBeans) throws Exception {
                        // Same as above for standard goods with status 0, wrapped with isChecked
                        // false.
                        List<CheckStationMeatListResult.StandardListBean> list = new ArrayList<>();
                        if (CheckNullUtil.checkNonNull(standardListBeans)) {
                            for (CheckStationMeatListResult.StandardListBean standardListBean : standardListBeans) {
                                list.add(standardListBean.clone());
                            }
                        }
                        return Observable.just(new WrapperBean(list, false, 2));
                    }
                });
        Observable<WrapperBean> checked2 = Observable.fromIterable(packList)
                .filter(packListBean -> packListBean.checkStatus == 1)
                .toList()
                .flatMapObservable(new Function<List<CheckStationMeatListResult.PackListBean>, ObservableSource<WrapperBean>>() {
                    @Override
                    public ObservableSource<WrapperBean> apply(List<CheckStationMeatListResult.PackListBean> packListBeans) throws Exception {
                        // Pack goods with status 1, wrapped as type 1 so the observers route them
                        // to checkedPack.
                        List<CheckStationMeatListResult.PackListBean> list = new ArrayList<>();
                        if (CheckNullUtil.checkNonNull(packListBeans)) {
                            for (CheckStationMeatListResult.PackListBean packListBean : packListBeans) {
                                list.add(packListBean.clone());
                            }
                        }
                        return Observable.just(new WrapperBean(list, true, 1));
                    }
                });


        Observable<WrapperBean> unchecked2 = Observable.fromIterable(packList)
                .filter(packListBean -> packListBean.checkStatus == 0)
                .toList()
                .flatMapObservable(new Function<List<CheckStationMeatListResult.PackListBean>, ObservableSource<WrapperBean>>() {
                    @Override
                    public ObservableSource<WrapperBean> apply(List<CheckStationMeatListResult.PackListBean> packListBeans) throws Exception {
                        // Pack goods with status 0, routed to uncheckedPack.
                        List<CheckStationMeatListResult.PackListBean> list = new ArrayList<>();
                        if (CheckNullUtil.checkNonNull(packListBeans)) {
                            for (CheckStationMeatListResult.PackListBean packListBean : packListBeans) {
                                list.add(packListBean.clone());
                            }
                        }
                        return Observable.just(new WrapperBean(list, false, 1));
                    }
                });


        // concat subscribes to each source only after the previous one completes, which keeps the
        // four emissions in the order listed above.
        return Observable.concat(checked1, unchecked1, checked2, unchecked2);
    }

    /**
     * Saves a toggled pack item. The caller sets the new checkStatus on its bean first; this
     * builds a status record keyed by uKey and unionKey with num 0, copies the status onto every
     * cached pack entry sharing that unionKey so a later reloadCachedData regroups it correctly,
     * then persists the record.
     */
    public void updateCheckStatus(CheckStationMeatListResult.PackListBean packListBean, String uKey) {
        CheckGoodsStatusBean statusBean = new CheckGoodsStatusBean();
        statusBean.uKey = uKey;
        statusBean.unionKey = packListBean.getUnionKey();
        statusBean.num = 0;
        statusBean.checkStatus = packListBean.checkStatus;

        for (CheckStationMeatListResult.PackListBean bean : mCached.getPackList()) {
            if (bean.getUnionKey().equals(packListBean.getUnionKey())) {
                bean.checkStatus = packListBean.checkStatus;
            }
        }

        updateStatus(statusBean);
    }

    /**
     * Standard-goods counterpart of the pack overload; it matches against mCached's standard list
     * instead.
     */
    public void updateCheckStatus(CheckStationMeatListResult.StandardListBean packListBean, String uKey) {
        CheckGoodsStatusBean statusBean = new CheckGoodsStatusBean();
        statusBean.uKey = uKey;
        statusBean.unionKey = packListBean.getUnionKey();
        statusBean.num = 0;
        statusBean.checkStatus = packListBean.checkStatus;
        for (CheckStationMeatListResult.StandardListBean bean : mCached.getStandardList()) {
            if (bean.getUnionKey().equals(packListBean.getUnionKey())) {
                bean.checkStatus = packListBean.checkStatus;
            }
        }

        updateStatus(statusBean);
    }

    /**
     * No schedulers are applied, so the callbacks run on whatever thread the repository's
     * observable emits on. Each emitted value sets isUpdateSuccess to true; a failure shows a
     * toast and posts false.
     */
    private void updateStatus(CheckGoodsStatusBean statusBean) {
        mRepository.updateCheckStatus(statusBean)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        isUpdateSuccess.setValue(true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onShowToast(e.getMessage());
                        isUpdateSuccess.postValue(false);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes the count record straight to the repository without subscribing or reporting a
     * result.
     */
    public void updateCheckedCount(CheckGoodsCountBean bean) {
        mRepository.updateCheckedCount(bean);
    }

    /**
     * Installs a pull-to-refresh listener that reruns loadData with the values captured here, so
     * every refresh repeats the original query.
     */
    public static void setOnRefresh(MSwipeRefreshLayout refreshLayout, CheckStationMeatParam param, CheckStationMeatViewModel vm, String url, int checkedDriving) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                vm.loadData(param, url, checkedDriving);
            }
        });
    }

    /**
     * Same as above for the not-arrived list, rerunning loadNotArrivedData.
     */
    public static void setOnRefresh(MSwipeRefreshLayout refreshLayout, CheckStationMeatNotArrivedParam param, CheckStationMeatViewModel vm, String url) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                vm.loadNotArrivedData(param, url);
            }
        });
    }

    /**
     * Disposes every subscription; the composite cannot be reused afterwards, so later loads on
     * this instance are cancelled as soon as they subscribe.
     */
    public void unsubscribe() {
        mSubscription.dispose();
    }

    /**
     * Only the first call creates the service, so a different baseUrl passed later is ignored.
     */
    private void generateService(String baseUrl) {
        if (service == null)
            service = RetrofitClient.createService(CheckingCenterService.class, baseUrl);
    }
}
