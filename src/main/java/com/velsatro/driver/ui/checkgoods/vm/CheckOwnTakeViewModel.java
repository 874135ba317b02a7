/*
 * Groups a self-pickup goods list into picked-up and not-picked-up lists and records status
 * changes for single items. group posts the status flag, both count labels and the numeric count,
 * then emits the checked list followed by the unchecked list, each made of cloned items. reload
 * runs group over mCached on an io thread and delivers the results on the main thread, and update
 * copies a changed status into mCached before saving it through the repository. mCached must be
 * non-null for reload to emit anything.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.ui.checkgoods.entity.OwnTakeListResult;
import com.velsatro.driver.ui.checkgoods.entity.OwnTakeParam;
import com.velsatro.driver.ui.checkgoods.event.WrapperBean;
import com.velsatro.driver.ui.checkgoods.model.CheckCenterRepository;
import com.velsatro.driver.ui.checkgoods.model.data.remote.CheckingCenterService;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsStatusBean;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CheckOwnTakeViewModel extends AndroidViewModel {
    /**
     * Set to true when reload subscribes and back to false on its error or completion.
     */
    public ObservableBoolean isRefreshing = new ObservableBoolean(false);
    public MutableLiveData<OwnTakeListResult> data = new MutableLiveData<>();
    public MutableLiveData<Boolean> isChecked = new MutableLiveData<>();
    public MutableLiveData<String> checkedCount = new MutableLiveData<>();
    public MutableLiveData<String> uncheckedCount = new MutableLiveData<>();
    public MutableLiveData<String> toast = new MutableLiveData<>();
    /**
     * checkedGoods receives the wrapper marked checked and uncheckedGoods receives the other one,
     * both from reload.
     */
    public MutableLiveData<List<OwnTakeListResult.GoodsListBean>> checkedGoods = new MutableLiveData<>();
    public MutableLiveData<List<OwnTakeListResult.GoodsListBean>> uncheckedGoods = new MutableLiveData<>();
    /**
     * The checked count as a number; checkedCount holds it as label text instead.
     */
    public MutableLiveData<Integer> checkNum = new MutableLiveData<>();
    public MutableLiveData<Boolean> isUpdateSuccess = new MutableLiveData<>();

    private CheckingCenterService service;
    private CheckCenterRepository mRepository;
    /**
     * Read by reload and update, which both do nothing with the cache while it is null.
     */
    private OwnTakeListResult mCached;


    public CheckOwnTakeViewModel(@NonNull Application application) {
        super(application);
        mRepository = CheckCenterRepository.getInstance();
    }

    public void loadData(OwnTakeParam param, String baseUrl) {
    }

    /**
     * The counts are posted before the null check, so a result without a goods list still posts
     * zero counts and then returns an empty stream.
     */
    private Observable<WrapperBean<OwnTakeListResult.GoodsListBean>> group(OwnTakeListResult meatListResult) {
        int checkedCount = 0;
        int unCheckedCount = 0;

        // Only a status of exactly 1 marks the result as checked.
        if (meatListResult.getStatus() == 1) {
            isChecked.postValue(true);
        } else {
            isChecked.postValue(false);
        }
        // Status 1 counts as picked up and any other value as not picked up; for example, statuses
        // 1, 0, 0 post labels ending in "(1)" and "(2)", and 1 as the number.
        if (CheckNullUtil.checkNonNull(meatListResult.getGoodsList())) {
            for (OwnTakeListResult.GoodsListBean goodsListBean : meatListResult.getGoodsList()) {
                if (goodsListBean.checkStatus == 1) {
                    checkedCount++;
                } else {
                    unCheckedCount++;
                }
            }
        }

        String text = "已领取" + "(" + checkedCount + ")";
        String unText = "未领取" + "(" + unCheckedCount + ")";

        this.checkedCount.postValue(text);
        this.uncheckedCount.postValue(unText);
        this.checkNum.postValue(checkedCount);

        // Without a list there is nothing to split, so no wrapper is emitted and neither goods
        // list is updated.
        if (meatListResult.getGoodsList() == null) {
            return Observable.empty();
        }

        // concat keeps the checked wrapper ahead of the unchecked one, and toList makes each
        // branch emit a list even when it is empty.
        return Observable.concat(
                //已领取
                Observable.fromIterable(meatListResult.getGoodsList())
                        .filter(new Predicate<OwnTakeListResult.GoodsListBean>() {
                            @Override
                            public boolean test(OwnTakeListResult.GoodsListBean goodsListBean) throws Exception {
                                return goodsListBean.checkStatus == 1;
                            }
                        })
                        .toList()
                        .flatMapObservable(new Function<List<OwnTakeListResult.GoodsListBean>, Observable<WrapperBean<OwnTakeListResult.GoodsListBean>>>() {
                            @Override
                            public Observable<WrapperBean<OwnTakeListResult.GoodsListBean>> apply(List<OwnTakeListResult.GoodsListBean> goodsListBeans) throws Exception {

                                List<OwnTakeListResult.GoodsListBean> copyData = new ArrayList<>();
                                if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                                    for (OwnTakeListResult.GoodsListBean goodsListBean : goodsListBeans) {
                                        // Clones are emitted, so a status changed on a displayed
                                        // item leaves the cached item as it was until update
                                        // copies the status back.
                                        copyData.add(goodsListBean.clone());
                                    }

                                }
                                return Observable.just(new WrapperBean<>(copyData, true));
                            }
                        }),
                Observable.fromIterable(meatListResult.getGoodsList())
                        .filter(new Predicate<OwnTakeListResult.GoodsListBean>() {
                            @Override
                            public boolean test(OwnTakeListResult.GoodsListBean goodsListBean) throws Exception {
                                // Only status 0 passes, so an item with any other status is
                                // counted as unchecked but appears in neither list.
                                return goodsListBean.checkStatus == 0;
                            }
                        })
                        .toList()
                        .flatMapObservable(new Function<List<OwnTakeListResult.GoodsListBean>, Observable<WrapperBean<OwnTakeListResult.GoodsListBean>>>() {
                            @Override
                            public Observable<WrapperBean<OwnTakeListResult.GoodsListBean>> apply(List<OwnTakeListResult.GoodsListBean> goodsListBeans) throws Exception {
                                //注意拷贝一份数据
                                List<OwnTakeListResult.GoodsListBean> copyData = new ArrayList<>();
                                if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                                    for (OwnTakeListResult.GoodsListBean goodsListBean : goodsListBeans) {
                                        copyData.add(goodsListBean.clone());
                                    }

                                }
                                return Observable.just(new WrapperBean<>(copyData, false));
                            }
                        }));
    }

    /**
     * Builds a status record with the item's union key, a count of 0 and its status, updates
     * matching cached items if a cache exists, then saves the record; no uKey is set on this
     * record.
     */
    public void update(OwnTakeListResult.GoodsListBean bean) {
        CheckGoodsStatusBean statusBean = new CheckGoodsStatusBean();
        statusBean.unionKey = bean.getUnionKey();
        statusBean.num = 0;
        statusBean.checkStatus = bean.checkStatus;
        if (mCached != null) {
            List<OwnTakeListResult.GoodsListBean> packList = mCached.getGoodsList();
            // Every cached item with the same union key takes the new status, so a later reload
            // places it in the right list.
            for (OwnTakeListResult.GoodsListBean listBean : packList) {
                if (listBean.getUnionKey().equals(bean.getUnionKey())) {
                    listBean.checkStatus = bean.checkStatus;
                }
            }
        }

        mRepository.updateCheckStatus(statusBean).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Long aLong) {
                // setValue is only allowed on the main thread, unlike the postValue calls in
                // onError.
                if (CheckNullUtil.checkNonNull(aLong)) {
                    isUpdateSuccess.setValue(true);
                }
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


    public void updateCheckedCount(CheckGoodsCountBean countBean) {
        mRepository.updateCheckedCount(countBean);
    }


    /**
     * Rebuilds both goods lists and the counts from the cache; with nothing cached it returns at
     * once and leaves every field unchanged.
     */
    public void reload() {
        if (mCached == null) {
            return;
        }
        // subscribeOn moves the grouping to an io thread, and observeOn brings each wrapper back
        // to the main thread, which the setValue calls in onNext require.
        group(mCached).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WrapperBean<OwnTakeListResult.GoodsListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                isRefreshing.set(true);
            }

            @Override
            public void onNext(WrapperBean<OwnTakeListResult.GoodsListBean> listBeanWrapperBean) {
                // The checked wrapper always arrives first, so checkedGoods is set before
                // uncheckedGoods.
                if (listBeanWrapperBean.isChecked) {
                    checkedGoods.setValue(listBeanWrapperBean.data);
                } else {
                    uncheckedGoods.setValue(listBeanWrapperBean.data);
                }

            }

            @Override
            public void onError(Throwable e) {
                toast.postValue(e.getMessage());
                isRefreshing.set(false);
            }

            @Override
            public void onComplete() {
                isRefreshing.set(false);
            }
        });
    }

    private void generateService(String baseUrl) {
        if (service == null) {
            service = RetrofitClient.createService(CheckingCenterService.class, baseUrl);
        }
    }

    /**
     * Each pull-to-refresh calls loadData with the same param object and baseUrl captured here.
     */
    public static void setOnRefresh(MSwipeRefreshLayout refreshLayout, OwnTakeParam param, String baseUrl, CheckOwnTakeViewModel viewModel) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadData(param, baseUrl);
            }
        });
    }
}
