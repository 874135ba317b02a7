/*
 * Loads a site's pick list, splits its goods into checked and unchecked lists with count labels,
 * and publishes them through LiveData for the screen. loadData caches the fetched result in
 * mCached and runs group, which posts the status flag and counts and emits the checked list, then
 * the unchecked one. update copies a toggled status into mCached and saves it through the
 * repository, and reload regroups mCached so the item moves between lists without a new request.
 * Subscriptions from the loads are held in mDisposables and cleared in onCleared.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.ui.checkgoods.entity.SitePickListResult;
import com.velsatro.driver.ui.checkgoods.entity.SitePickParam;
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

public class CheckStationSitePickViewModel extends AndroidViewModel {
    /**
     * Set true when a load or regroup subscribes and false when it completes or fails.
     */
    public ObservableBoolean isRefreshing = new ObservableBoolean(false);
    public MutableLiveData<SitePickListResult> data = new MutableLiveData<>();
    public MutableLiveData<Boolean> isChecked = new MutableLiveData<>();
    public MutableLiveData<String> checkedCount = new MutableLiveData<>();
    public MutableLiveData<String> uncheckedCount = new MutableLiveData<>();
    private CheckCenterRepository mRepository;
    /**
     * Last list from loadData; update writes statuses into it and reload regroups it, so both need
     * a load to have delivered first.
     */
    private SitePickListResult mCached;
    private CheckingCenterService service;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    public MutableLiveData<String> toast = new MutableLiveData<>();
    public MutableLiveData<List<SitePickListResult.GoodsListBean>> checkedGoods = new MutableLiveData<>();
    public MutableLiveData<List<SitePickListResult.GoodsListBean>> uncheckedGoods = new MutableLiveData<>();
    /**
     * Checked count as an integer, posted together with the text labels.
     */
    public MutableLiveData<Integer> checkNum=new MutableLiveData<>();
    public MutableLiveData<Boolean> isUpdateSuccess = new MutableLiveData<>();

    public CheckStationSitePickViewModel(Application application) {
        super(application);
        mRepository = CheckCenterRepository.getInstance();
    }


    /**
     * Fetches on the io scheduler and delivers on the main thread, so onNext can use setValue;
     * each load emits two wrappers, checked then unchecked.
     */
    public void loadData(SitePickParam param, String url) {
        generateService(url);
        mRepository.getSitePickList(param, service)
                .flatMap(sitePickListResult -> {
                    // Cached before grouping so update and reload work on the same instance the
                    // lists were built from.
                    mCached = sitePickListResult;
                    return group(sitePickListResult);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WrapperBean<SitePickListResult.GoodsListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        isRefreshing.set(true);

                    }

                    @Override
                    public void onNext(WrapperBean<SitePickListResult.GoodsListBean> wrapperBean) {
                        // These wrappers carry no type, so isChecked alone picks the target field.
                        if (wrapperBean.isChecked) {
                            checkedGoods.setValue(wrapperBean.data);
                        } else {
                            uncheckedGoods.setValue(wrapperBean.data);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the refresh flag drops and the message is toasted; both lists
                        // keep their previous values.
                        e.printStackTrace();
                        isRefreshing.set(false);
                        toast.postValue(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        isRefreshing.set(false);

                    }
                });
    }

    /**
     * Posts the status flag, both labels and checkNum as side effects at call time, then returns
     * two concatenated single-item streams. postValue is used because inside loadData this runs
     * within flatMap, possibly off the main thread, and reload calls it directly.
     */
    private Observable<WrapperBean<SitePickListResult.GoodsListBean>> group(SitePickListResult sitePickListResult) {

        int checked = 0;
        int unchecked = 0;
        if (sitePickListResult.getStatus() == 1) {
            isChecked.postValue(true);
        } else {
            isChecked.postValue(false);
        }

        // Every status other than 1 counts as unchecked, while the lists below keep only 1 and 0.
        // For example statuses [1, 0, 1, 2] give checked 2 and unchecked 2, while the unchecked
        // list holds one item.
        if (CheckNullUtil.checkNonNull(sitePickListResult.getGoodsList())) {
            for (SitePickListResult.GoodsListBean goodsListBean : sitePickListResult.getGoodsList()) {
                if (goodsListBean.checkStatus == 1) {
                    checked++;
                } else {
                    unchecked++;
                }
            }
        }
        // Each label is a fixed prefix with the count in parentheses, so checked 2 ends in (2).
        String checkedCountData = "已核货(" + checked + ")";
        String uncheckedCountData = "未核货(" + unchecked + ")";
        checkedCount.postValue(checkedCountData);
        uncheckedCount.postValue(uncheckedCountData);
        checkNum.postValue(checked);

        // A null goods list becomes empty so both streams still emit one empty wrapper.
        List<SitePickListResult.GoodsListBean> goodsList = sitePickListResult.getGoodsList() != null ? sitePickListResult.getGoodsList() : new ArrayList<SitePickListResult.GoodsListBean>();
        Observable<WrapperBean<SitePickListResult.GoodsListBean>> checked1 = Observable.fromIterable(goodsList)
                .filter(goodsListBean -> goodsListBean.checkStatus == 1)
                .toList()
                .flatMapObservable(goodsListBeans -> {
                    // toList emits even when nothing matches, and each item is replaced by its
                    // clone(), so the screen's list holds the clones rather than mCached's beans.
                    List<SitePickListResult.GoodsListBean> list = new ArrayList<>();
                    if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                        for (SitePickListResult.GoodsListBean goodsListBean : goodsListBeans) {
                            list.add(goodsListBean.clone());
                        }
                    }
                    return Observable.just(new WrapperBean<SitePickListResult.GoodsListBean>(list, true));
                });

        Observable<WrapperBean<SitePickListResult.GoodsListBean>> unchecked1 = Observable.fromIterable(goodsList)
                .filter(goodsListBean -> goodsListBean.checkStatus == 0)
                .toList()
                .flatMapObservable(new Function<List<SitePickListResult.GoodsListBean>, ObservableSource<WrapperBean<SitePickListResult.GoodsListBean>>>() {
                    @Override
                    public ObservableSource<WrapperBean<SitePickListResult.GoodsListBean>> apply(List<SitePickListResult.GoodsListBean> goodsListBeans) throws Exception {
                        List<SitePickListResult.GoodsListBean> list = new ArrayList<>();
                        if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                            for (SitePickListResult.GoodsListBean goodsListBean : goodsListBeans) {
                                list.add(goodsListBean.clone());

                            }
                        }

                        // Unchecked wrapper, emitted second because concat waits for the checked
                        // stream to complete.
                        return Observable.just(new WrapperBean<SitePickListResult.GoodsListBean>(list, false));

                    }
                });


        return Observable.concat(checked1, unchecked1);

    }


    /**
     * The caller sets the new checkStatus on the bean first; this copies it onto every cached
     * entry with the same unionKey, then saves a status record with num 0.
     */
    public void update(SitePickListResult.GoodsListBean goodsListBean) {
        CheckGoodsStatusBean statusBean = new CheckGoodsStatusBean();
        statusBean.unionKey = goodsListBean.getUnionKey();
        statusBean.num = 0;
        statusBean.checkStatus = goodsListBean.checkStatus;
        for (SitePickListResult.GoodsListBean bean : mCached.getGoodsList()) {
            if (bean.getUnionKey().equals(goodsListBean.getUnionKey())) {
                bean.checkStatus = goodsListBean.checkStatus;
            }
        }

        // No schedulers are applied here, so the callbacks run on the thread the repository's
        // observable emits on.
        mRepository.updateCheckStatus(statusBean)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (CheckNullUtil.checkNonNull(aLong)) {
                            isUpdateSuccess.setValue(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        toast.postValue(e.getMessage());
                        // On failure the message is toasted and isUpdateSuccess becomes false,
                        // while mCached keeps the new status already written above.
                        isUpdateSuccess.postValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Hands the count record to the repository without observing a result.
     */
    public void updateCheckedCount(CheckGoodsCountBean bean) {
        mRepository.updateCheckedCount(bean);
    }

    /**
     * Regroups mCached, for example after update, so the counts, labels and both lists reflect the
     * toggled status. group's posts happen on the calling thread at call time, before
     * subscription.
     */
    public void reload() {
        group(mCached)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WrapperBean<SitePickListResult.GoodsListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        isRefreshing.set(true);

                    }

                    @Override
                    public void onNext(WrapperBean<SitePickListResult.GoodsListBean> wrapperBean) {
                        if (wrapperBean.isChecked) {
                            checkedGoods.setValue(wrapperBean.data);
                        } else {
                            uncheckedGoods.setValue(wrapperBean.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        isRefreshing.set(false);
                        toast.postValue(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        isRefreshing.set(false);

                    }
                });
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() cancels running loads but, unlike dispose(), leaves the composite usable for
        // later additions.
        mDisposables.clear();
    }

    /**
     * Created once from the first url; urls passed later are ignored.
     */
    private void generateService(String baseUrl) {
        if (service == null)
            service = RetrofitClient.createService(CheckingCenterService.class, baseUrl);
    }

    /**
     * Pull-to-refresh reruns loadData with the param and url captured here.
     */
    public static void setOnRefresh(MSwipeRefreshLayout refreshLayout, SitePickParam param, String url, CheckStationSitePickViewModel viewModel) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.loadData(param, url);
            }
        });
    }

}
