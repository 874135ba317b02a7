/*
 * Loads a sorting station's vegetable goods for checking, splits the companies into checked and
 * unchecked tabs, loads the goods not yet found, and keeps the fetched station result in memory so
 * later status changes can be regrouped without a new request. loadData chains the station list
 * request and the not-found request in order, and sends each emitted item to the matching LiveData
 * by its type. updateStatus edits the cached result and saves one goods status through the
 * repository, and reload then regroups that edited cache. A weakly held view gets loading show and
 * hide calls, and the subscriptions in loadData, loadUnreachedData and reload post false to
 * isRefreshing when they finish or fail.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableParam;
import com.velsatro.driver.ui.checkgoods.event.WrapperBean;
import com.velsatro.driver.ui.checkgoods.model.CheckCenterRepository;
import com.velsatro.driver.ui.checkgoods.model.data.remote.CheckingCenterService;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsStatusBean;
import com.velsatro.driver.ui.legacy.presenter.base.IBaseMainView;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 该类负责异步加载分拣中心已核货与未核货的蔬菜商品
 */
public class CheckStationVegetableViewModel extends AndroidViewModel {
    /**
     * Companies shown in the checked tab, set by loadData and reload; the value can be null when
     * the station result has no usable company list.
     */
    public MutableLiveData<List<CheckStationVegetableListResult.CompanyListBean>> checked = new MutableLiveData<>();
    /**
     * Companies shown in the unchecked tab; null when the whole result has status 1 or the company
     * list is missing.
     */
    public MutableLiveData<List<CheckStationVegetableListResult.CompanyListBean>> unchecked = new MutableLiveData<>();
    public MutableLiveData<List<CheckStationVegetableListNotArrivedResult.GoodsListBean>> notArrived = new MutableLiveData<>();
    /**
     * Posted by groupByStatus as the number of goods whose checkStatus is 1.
     */
    public MutableLiveData<Integer> checkedCount = new MutableLiveData<>();           //已核货数量
    /**
     * Posted true when the station result's status is 1, on each successful station list response.
     */
    public MutableLiveData<Boolean> isChecked = new MutableLiveData<>();              //是否已全部核货
    /**
     * Posted by groupByStatus in the form 已核货(n); totalUnchecked uses 未核货(n) in the same way.
     */
    public MutableLiveData<String> totalChecked = new MutableLiveData<>();            //已核货TAB标题
    public MutableLiveData<String> totalUnchecked = new MutableLiveData<>();          //未核货TAB标题
    public MutableLiveData<String> totalNotArrived = new MutableLiveData<>();         //未找货TAB标题
    public MutableLiveData<String> toast = new MutableLiveData<>();                   //提示信息
    /**
     * Set from the count returned by the repository update: true when it is above zero.
     */
    public MutableLiveData<Boolean> isUpdateSuccess = new MutableLiveData<>();        //修改核货状态是否成功
    /**
     * This class only ever posts false here, when a load finishes or fails.
     */
    public MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();           //是否正在刷新

    /**
     * Created by generateService from the first host passed in and reused by every later request.
     */
    private CheckingCenterService service;
    private CheckCenterRepository mRepository;
    /**
     * Last station list result from loadData; updateStatus and reload both read it, so a loadData
     * response must have arrived before either is called.
     */
    private CheckStationVegetableListResult mCached;
    /**
     * Held weakly so this ViewModel does not keep the screen alive; it may be unset or already
     * collected.
     */
    private WeakReference<IBaseMainView> mView;

    public CheckStationVegetableViewModel(Application application) {
        super(application);
        mRepository = CheckCenterRepository.getInstance();
    }

    /**
     * 异步加载已核货与未核蔬菜
     * @param param 请求参数
     */
    public void loadData(CheckStationVegetableParam param, CheckStationVegetableNotArrivedParam nparam, String host) {
        // The service must exist before the repository call below is built with it.
        generateService(host);
        // concat subscribes to the not-found request only after the station list stream completes,
        // so the checked and unchecked lists arrive before notArrived, and an error in the first
        // request means the second is never sent.
        Observable.concat(
                mRepository.getCheckStationVegetableList(param, service)
                .map(r -> {
                    // Caches the raw result for updateStatus and reload; the goods objects inside
                    // it are the ones updateStatus later changes.
                    mCached = r;
                    isChecked.postValue(r.getStatus() == 1);
                    return r;
                })
                .flatMap(r -> {
                    // With companies present, groupByStatus computes the counts and emits the
                    // checked wrapper and then the unchecked one; otherwise two wrappers with null
                    // data still clear both tabs, while the counts and tab titles keep their old
                    // values.
                    if (CheckNullUtil.checkNonNull(r.getCompanyList())) return groupByStatus(r);
                    else {
                        WrapperBean checkedBean = new WrapperBean<CheckStationVegetableListResult.CompanyListBean>(null, true);
                        WrapperBean uncheckedBean = new WrapperBean<CheckStationVegetableListResult.CompanyListBean>(null, false);
                        return Observable.concat(Observable.just(checkedBean), Observable.just(uncheckedBean));
                    }
                }),
                loadNotArrivedData(nparam, host)
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Object>() {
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

            @Override
            public void onSubscribe(Disposable d) {
                // The loading indicator appears as soon as the chain is subscribed, before any
                // request returns.
                onShowLoading();
            }

            @Override
            public void onNext(Object result) {
                // Items are told apart by type: a wrapper carries a grouped company list with
                // isChecked choosing the tab, and the not-found result fills notArrived.
                if (result instanceof WrapperBean) {
                    WrapperBean<CheckStationVegetableListResult.CompanyListBean> bean = (WrapperBean<CheckStationVegetableListResult.CompanyListBean>)result;
                    if (bean.isChecked) {
                        checked.setValue(bean.data);
                    } else {
                        unchecked.setValue(bean.data);
                    }
                } else if (result instanceof CheckStationVegetableListNotArrivedResult) {
                    CheckStationVegetableListNotArrivedResult rst = (CheckStationVegetableListNotArrivedResult)result;
                    notArrived.setValue(rst.getGoodsList());
                }
            }
        });
    }

    /**
     * Copies one goods item's check status into the cached station result and saves it through the
     * repository; the tabs are not regrouped here, which reload does from the same cache.
     */
    public void updateStatus(CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean item, String uKey) {
        CheckGoodsStatusBean checkStatusBean = new CheckGoodsStatusBean();;
        /**
         * 更新内存中蔬菜核货状态
         */
        for (CheckStationVegetableListResult.CompanyListBean companyBean : mCached.getCompanyList()) {
            if (!CheckNullUtil.checkNonNull(companyBean.getContainerList())) { continue; }
            for (CheckStationVegetableListResult.CompanyListBean.ContainerListBean c : companyBean.getContainerList()) {
                if (!CheckNullUtil.checkNonNull(c.getGoodsList())) { continue; }
                for (CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean goods : c.getGoodsList()) {
                    if (goods.getUnionKey().equals(item.getUnionKey())) {
                        goods.checkStatus = item.checkStatus;
                    }
                }
            }
        }
        checkStatusBean.checkStatus = item.checkStatus;
        /**
         * 更新打包数量
         */
        if (item.isPackage()){
            // For packaged goods the sorted quantity is saved too: an empty string becomes 0, and
            // any other value must be a decimal integer or Integer.parseInt throws; for other
            // goods sortedNum keeps the bean's default.
            checkStatusBean.sortedNum = !TextUtils.isEmpty(item.getSortedNum()) ? Integer.parseInt(item.getSortedNum()) : 0;
        }
        checkStatusBean.unionKey = item.getUnionKey();
        checkStatusBean.uKey     = uKey;

        // No schedulers are applied here, so the update runs and reports on whatever threads the
        // repository observable uses.
        mRepository.updateCheckStatus(checkStatusBean)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        toast.postValue(e.getMessage());
                    }

                    @Override
                    public void onNext(Long num) {
                        // A null count is ignored; for example 1 updated row sets isUpdateSuccess
                        // to true and 0 sets it to false.
                        if (!CheckNullUtil.checkNonNull(num)) return;
                        isUpdateSuccess.setValue(num > 0);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * 异步加载未找货数据
     * @param nparam 请求未找货数据参数
     * @return  请求映射
     */
    private Observable<CheckStationVegetableListNotArrivedResult> loadNotArrivedData(CheckStationVegetableNotArrivedParam nparam, String host) {
        // Shares the service with loadData, so the host given here only takes effect if no service
        // exists yet.
        generateService(host);
        return mRepository.getCheckStationVegetableListNotArrived(nparam, service);
    }

    /**
     * 异步加载未找货数据
     * @param nparam 请求未找货数据参数
     */
    public void loadUnreachedData(CheckStationVegetableNotArrivedParam nparam, String host) {
        // Refreshes just the not-found tab, with the same loading and toast handling as loadData.
        loadNotArrivedData(nparam, host)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CheckStationVegetableListNotArrivedResult>() {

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

            @Override
            public void onSubscribe(Disposable d) {
               onShowLoading();
            }

            @Override
            public void onNext(CheckStationVegetableListNotArrivedResult vegetableListNotArrivedResult) {
                notArrived.setValue(vegetableListNotArrivedResult.getGoodsList());
            }
        });
    }

    /**
     * Call this before loading so the show and hide calls reach the view.
     */
    public void setView(IBaseMainView view) {
        mView = new WeakReference<IBaseMainView>(view);
    }

    /**
     * Does nothing when no view was set or the view has been collected.
     */
    public void onShowLoading() {
        if (!CheckNullUtil.checkNonNull(mView) || mView.get() == null) return;
        mView.get().showMainLoading("loading...");
    }

    private void onHideLoading() {
        if (CheckNullUtil.checkNonNull(mView) && mView.get() != null) {
            mView.get().hideMainLoading();
        }
        // postValue allows this to run on any thread, and it still ends a pull-to-refresh when the
        // view is gone.
        isRefreshing.postValue(false);
    }

    private void onShowToast(String msg) {
        toast.postValue(msg);
    }

    /**
     * 更新操作之后更新已核货件数
     * @param bean 已核件数
     */
    public void updateCount(CheckGoodsCountBean bean) {
        // Hands the count to the repository without subscribing to any result.
        mRepository.updateCheckedCount(bean);
    }

    /**
     * 当逆操作是，重新将已核货与未核货进行分组显示
     */
    public void reload() {
        // Regroups the cached result after updateStatus changed statuses, so mCached must come
        // from an earlier loadData. The counting part of groupByStatus runs at once on the calling
        // thread; only the emissions move to the io scheduler.
        groupByStatus(mCached)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WrapperBean>() {
            @Override
            public void onError(Throwable e) {
                onHideLoading();
                onShowToast(e.getMessage());
                e.printStackTrace();
                LogUtils.e("CheckStationVegetableVi", e.getMessage());
            }

            @Override
            public void onComplete() {
                onHideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                onShowLoading();
            }

            @Override
            public void onNext(WrapperBean wrapperBean) {
                if (wrapperBean.isChecked) {
                    checked.setValue(wrapperBean.data);
                } else {
                    unchecked.setValue(wrapperBean.data);
                }
            }
        });
    }

    /**
     * Counts goods by checkStatus across all companies, posts the tab titles and count, and
     * returns an observable that emits the checked wrapper first and the unchecked wrapper second.
     * Example: goods with statuses 1, 0 and 2 give checkedNum 1 and unCheckedNum 2, so the titles
     * read 已核货(1) and 未核货(2); any status other than 1 counts as unchecked.
     */
    public Observable<WrapperBean> groupByStatus(CheckStationVegetableListResult result) {
        int checkedNum = 0;
        int unCheckedNum = 0;

        List<CheckStationVegetableListResult.CompanyListBean> beans;

        // Company, container and goods lists that fail the null check are skipped and add nothing
        // to either count.
        if (CheckNullUtil.checkNonNull(result.getCompanyList())) {
            for (CheckStationVegetableListResult.CompanyListBean bean : result.getCompanyList()) {
                if (!CheckNullUtil.checkNonNull(bean.getContainerList())) { continue; }
                for (CheckStationVegetableListResult.CompanyListBean.ContainerListBean containerListBean : bean.getContainerList()) {
                    if (!CheckNullUtil.checkNonNull(containerListBean.getGoodsList())) { continue; }
                    for (CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean goodsListBean : containerListBean.getGoodsList()) {
                        if (goodsListBean.checkStatus == 1) {
                            checkedNum++;
                        } else {
                            unCheckedNum++;
                        }
                    }
                }
            }
        }

        // postValue is used because this runs on the io thread inside loadData and on the caller's
        // thread from reload.
        totalChecked.postValue("已核货(" + checkedNum + ")");
        totalUnchecked.postValue("未核货(" + unCheckedNum + ")");
        checkedCount.postValue(checkedNum);

        beans = result.getCompanyList();

        // Status 1 marks the whole result as checked, so the full company list goes to the checked
        // tab as is and the unchecked tab gets null.
        if (result.getStatus() == 1) {
            WrapperBean<CheckStationVegetableListResult.CompanyListBean> checkedBean = new WrapperBean<>();
            checkedBean.data = beans;
            checkedBean.isChecked = true;

            WrapperBean<CheckStationVegetableListResult.CompanyListBean> uncheckedBean = new WrapperBean<>();
            uncheckedBean.data = null;
            uncheckedBean.isChecked = false;
            return Observable.concat(Observable.just(checkedBean), Observable.just(uncheckedBean));
        } else {
            // 300 表示公司下既有已核货也有未核货，两个分组中都显示
            return Observable.concat(
                    Observable.fromIterable(beans)
                            .filter(new Predicate<CheckStationVegetableListResult.CompanyListBean>() {
                                @Override
                                public boolean test(CheckStationVegetableListResult.CompanyListBean bean) throws Exception {
                                    // Company-level status 1 or 300 goes to the checked tab and 0
                                    // or 300 to the unchecked tab, so a 300 company appears in
                                    // both and any other value appears in neither.
                                    return bean.checkedStatus() == 1
                                            || bean.checkedStatus() == 300;
                                }
                            })
                            .toList()
                            .flatMapObservable(new Function<List<CheckStationVegetableListResult.CompanyListBean>, ObservableSource<WrapperBean>>() {
                                @Override
                                public ObservableSource<WrapperBean> apply(List<CheckStationVegetableListResult.CompanyListBean> companyListBeans) throws Exception {
                                    // toList emits one list even when no company matches, so this
                                    // wrapper is always emitted and an empty match gives an empty
                                    // checked tab rather than no update.
                                    WrapperBean<CheckStationVegetableListResult.CompanyListBean> checkedBean = new WrapperBean<>();

                                    List<CheckStationVegetableListResult.CompanyListBean> data = new ArrayList<>();
                                    if (CheckNullUtil.checkNonNull(companyListBeans)) {
                                        for (CheckStationVegetableListResult.CompanyListBean b : companyListBeans) {
                                            data.add(b.clone());
                                        }
                                    }

                                    checkedBean.data = data;
                                    checkedBean.isChecked = true;
                                    return Observable.just(checkedBean);
                                }
                            }),
                    Observable.fromIterable(beans)
                            .filter(new Predicate<CheckStationVegetableListResult.CompanyListBean>() {
                                @Override
                                public boolean test(CheckStationVegetableListResult.CompanyListBean bean) throws Exception {
                                    // This second stream walks the same company list on its own;
                                    // concat emits its wrapper only after the checked wrapper.
                                    return bean.checkedStatus() == 0
                                            || bean.checkedStatus() == 300;
                                }
                            })
                            .toList()
                            .flatMapObservable(new Function<List<CheckStationVegetableListResult.CompanyListBean>, ObservableSource<WrapperBean>>() {
                                @Override
                                public ObservableSource<WrapperBean> apply(List<CheckStationVegetableListResult.CompanyListBean> companyListBeans) throws Exception {
                                    // As with the checked side, an empty match still emits a
                                    // wrapper holding an empty list.
                                    WrapperBean<CheckStationVegetableListResult.CompanyListBean> uncheckedBean = new WrapperBean<>();

                                    List<CheckStationVegetableListResult.CompanyListBean> data = new ArrayList<>();
                                    if (CheckNullUtil.checkNonNull(companyListBeans)) {
                                        for (CheckStationVegetableListResult.CompanyListBean b : companyListBeans) {
                                            data.add(b.clone());
                                        }
                                    }

                                    uncheckedBean.data = data;
                                    uncheckedBean.isChecked = false;
                                    return Observable.just(uncheckedBean);
                                }
                            })
            );
        }
    }

    /**
     * 绑定下啦刷新事件监听
     */
    public static void setOnRefresh(MSwipeRefreshLayout layout,
                                              CheckStationVegetableParam param,
                                              CheckStationVegetableNotArrivedParam nparam,
                                              CheckStationVegetableViewModel vm, String host) {
        // Each pull-to-refresh reruns loadData with the parameters, ViewModel and host captured
        // here when the listener was bound.
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                vm.loadData(param, nparam, host);
            }
        });
    }

    /**
     * 根据地址生成进行请求的Service
     * @param host 请求蔬菜地址
     */
    private void generateService(String host) {
        // Only the first host is used; later calls keep the existing service whatever host they
        // pass.
        if (service == null) {
            service = RetrofitClient.createService(CheckingCenterService.class, host);
        }
    }
}
