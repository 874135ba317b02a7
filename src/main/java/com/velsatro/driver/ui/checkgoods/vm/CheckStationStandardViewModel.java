/*
 * Loads a station's goods list for checking, splits it into checked and unchecked groups, and
 * exposes the groups, their counts and the loading state through LiveData for a screen to observe.
 * loadData fetches through the repository with a lazily built service, caches the raw result, and
 * passes it to group, which posts counts and then emits the checked list followed by the unchecked
 * list. reloadCachedData reruns group on that cache without a network call. updateCheckStatus
 * edits the cache in place and persists the status through the repository, so a later reload shows
 * the change. A separate request fills the not-arrived list, and the loading, hiding and toast
 * helpers report to an optional, weakly held view.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardParam;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CheckStationStandardViewModel extends AndroidViewModel{
    /**
     * Held weakly so the view model does not keep a destroyed screen reachable; each view helper
     * below checks both that setView was called and that the referent still exists.
     */
    private WeakReference<IBaseMainView> mView;
    /**
     * Each group run replaces this with a new list of clone() results for items whose checkStatus
     * is 1; the unchecked list below gets the items whose checkStatus is 0.
     */
    public MutableLiveData<List<CheckStationStandardListResult.GoodsListBean>> checkedGoods=new MutableLiveData<>();
    public MutableLiveData<List<CheckStationStandardListResult.GoodsListBean>> uncheckedGoods=new MutableLiveData<>();
    public MutableLiveData<List<CheckStationStandardListNotArrivedResult.GoodsListBean>> notArrivedGoods=new MutableLiveData<>();
    public MutableLiveData<Boolean> isRefreshing=new MutableLiveData<>();
    /**
     * Set to true when the repository returns a row id that CheckNullUtil.checkNonNull accepts,
     * and to false when the update errors.
     */
    public MutableLiveData<Boolean> isUpdateSuccess=new MutableLiveData<>();
    /**
     * Mirrors the status of the whole result: true only when getStatus() is 1.
     */
    public MutableLiveData<Boolean> isChecked=new MutableLiveData<>();
    /**
     * Display labels built in group with the count in parentheses; for example, 2 checked items
     * give the checked label followed by (2).
     */
    public MutableLiveData<String> totalC=new MutableLiveData<>();
    public MutableLiveData<String> totalU=new MutableLiveData<>();
    public MutableLiveData<String> totalUnreached=new MutableLiveData<>();

    /**
     * The plain number of checked items, posted alongside the labels.
     */
    public MutableLiveData<Integer> checkedCount=new MutableLiveData<>();

    private CheckCenterRepository mRepository;
    /**
     * Built once by generateService and then reused, so the host given on the first load is used
     * for all later requests.
     */
    private CheckingCenterService service;
    /**
     * The last raw result from loadData; reloadCachedData and updateCheckStatus both read it, so a
     * loadData result must have arrived before either is called.
     */
    private CheckStationStandardListResult mCachedData;
    /**
     * Holds the network subscriptions from loadData and loadNotArrivedData so that onCleared can
     * cancel them.
     */
    private final CompositeDisposable mDisposables=new CompositeDisposable();


    public CheckStationStandardViewModel(Application application) {
        super(application);
        mRepository= CheckCenterRepository.getInstance();
    }

    public void setView(IBaseMainView view){
        this.mView=new WeakReference<>(view);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the tracked subscriptions so in-flight requests stop delivering into a cleared
        // view model.
        mDisposables.clear();
    }

    public void loadData(CheckStationStandardParam param,String routerName){
        generateService(routerName);
        mRepository.getCheckStationStandardList(param,service)
                .flatMap(new Function<CheckStationStandardListResult, Observable<WrapperBean<CheckStationStandardListResult.GoodsListBean>>>() {
                    @Override
                    public Observable<WrapperBean<CheckStationStandardListResult.GoodsListBean>> apply(CheckStationStandardListResult result) throws Exception {
                        // Cached before grouping so a later reloadCachedData or updateCheckStatus
                        // works on this same object.
                        mCachedData=result;
                        return group(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WrapperBean<CheckStationStandardListResult.GoodsListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                       mDisposables.add(d);
                       onShowLoading();

                    }

                    @Override
                    public void onNext(WrapperBean<CheckStationStandardListResult.GoodsListBean> bean) {
                        // group emits twice, checked first and then unchecked, so each onNext
                        // replaces exactly one of the two lists.
                        if(bean.isChecked){
                            checkedGoods.setValue(bean.data);
                        }else{
                            uncheckedGoods.setValue(bean.data);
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

    public void reloadCachedData(){
        // group is called here on the calling thread before subscribeOn takes effect, so its
        // counts and labels are posted at once; only the emission of the two lists moves to io and
        // back to main.
        group(mCachedData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WrapperBean<CheckStationStandardListResult.GoodsListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                       onShowLoading();

                    }

                    @Override
                    public void onNext(WrapperBean<CheckStationStandardListResult.GoodsListBean> bean) {
                        if(bean.isChecked){
                            checkedGoods.setValue(bean.data);
                        }else{
                            uncheckedGoods.setValue(bean.data);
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

    public void loadNotArrivedData(CheckStationStandardNotArrivedParam param,String routerName){
        generateService(routerName);
        mRepository.getCheckStationStandardListNotArrived(param,service)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckStationStandardListNotArrivedResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        onShowLoading();
                    }

                    @Override
                    public void onNext(CheckStationStandardListNotArrivedResult result) {
                        // The whole not-arrived list is replaced in one step; no grouping or
                        // counting is done for it.
                        notArrivedGoods.setValue(result.getGoodsList());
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
    public void updateCheckStatus(CheckStationStandardListResult.GoodsListBean goodsListBean,String uKey){
        // num is always 0 in the record written here, and the status comes from the item passed
        // in.
        CheckGoodsStatusBean bean=new CheckGoodsStatusBean();
        bean.uKey=uKey;
        bean.unionKey=goodsListBean.getUnionKey();
        bean.num=0;
        bean.checkStatus=goodsListBean.checkStatus;
        // Updates every cached item with the same unionKey, which keeps mCachedData in step with
        // the stored status so reloadCachedData regroups with the new value.
        for (CheckStationStandardListResult.GoodsListBean data : mCachedData
                .getGoodsList()) {
            if(data.getUnionKey().equals(goodsListBean.getUnionKey())){
                data.checkStatus=goodsListBean.checkStatus;
            }
        }
        // No subscribeOn or observeOn is applied at this call, so the callbacks run on whatever
        // thread the repository's observable delivers on.
        mRepository.updateCheckStatus(bean)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long id) {
                        if(CheckNullUtil.checkNonNull(id)){
                         isUpdateSuccess.setValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onShowToast(e.getMessage());
                        isUpdateSuccess.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onShowLoading(){
        // Shows nothing when no view was set or the view has been collected.
        IBaseMainView view=CheckNullUtil.checkNonNull(mView)?mView.get():null;
        if(view!=null){
            view.showMainLoading("加载中");
        }
    }
    public void onHideLoading(){
        IBaseMainView view=CheckNullUtil.checkNonNull(mView)?mView.get():null;
        if(view!=null){
            view.hideMainLoading();
        }
        // Clears the pull-to-refresh flag on both the success and the error path; postValue allows
        // this from any thread.
        isRefreshing.postValue(false);


    }

    public void onShowToast(String msg){
        IBaseMainView view=CheckNullUtil.checkNonNull(mView)?mView.get():null;
        if(view!=null){
            view.showMainToastSafe(msg);
        }
    }

    /**
     * 将已核货和未核货分组
     */
    private Observable<WrapperBean<CheckStationStandardListResult.GoodsListBean>> group(CheckStationStandardListResult target){
        if(target.getStatus()==1){
            isChecked.postValue(true);
        }else{
            isChecked.postValue(false);
        }
        int totalChecked=0;
        int totalUnchecked=0;
        // A null goods list leaves both counts at 0.
        if(CheckNullUtil.checkNonNull(target.getGoodsList())){
            for (CheckStationStandardListResult.GoodsListBean bean : target
                    .getGoodsList()) {
                if(bean.checkStatus==1){
                    totalChecked++;
                }else{
                    totalUnchecked++;

                }
            }
        }
        // Example: items with statuses 1, 0 and 1 give a checked count of 2 and an unchecked count
        // of 1, so the labels end in (2) and (1) and checkedCount becomes 2.
        String checked="已核货("+totalChecked+")";
        String unchecked="未核货("+totalUnchecked+")";
        totalC.postValue(checked);
        totalU.postValue(unchecked);
        checkedCount.postValue(totalChecked);
        List<CheckStationStandardListResult.GoodsListBean> goodsList=target.getGoodsList();
        // Swapped for an empty list so fromIterable has a source; toList then yields empty lists,
        // and both LiveData lists are reset to empty.
        if(goodsList==null){
            goodsList=new ArrayList<>();
        }
        // concat subscribes to the unchecked branch only after the checked branch completes, which
        // fixes the emission order. Each branch gathers its filtered items with toList and emits
        // them as one WrapperBean whose flag names the group. With the items a, b and c above, the
        // checked branch emits [a, c] and the unchecked branch emits [b].
        return Observable.concat(Observable.fromIterable(goodsList).filter(goodsListBean -> goodsListBean.checkStatus==1)
                .toList()
                .flatMapObservable(new Function<List<CheckStationStandardListResult.GoodsListBean>, ObservableSource<WrapperBean<CheckStationStandardListResult.GoodsListBean>>>() {
                    @Override
                    public ObservableSource<WrapperBean<CheckStationStandardListResult.GoodsListBean>> apply(List<CheckStationStandardListResult.GoodsListBean> goodsListBeans) throws Exception {
                        List<CheckStationStandardListResult.GoodsListBean> newGoodsList=new ArrayList<>();
                        if(CheckNullUtil.checkNonNull(goodsListBeans)){
                            for (CheckStationStandardListResult.GoodsListBean goodsListBean : goodsListBeans) {
                                // Puts clone() results into a new list rather than the cached list
                                // itself, so the list handed to LiveData is separate from the list
                                // in mCachedData.
                                newGoodsList.add(goodsListBean.clone());
                            }
                        }
                        return Observable.just(new WrapperBean<CheckStationStandardListResult.GoodsListBean>(newGoodsList,true));
                    }
                }), Observable.fromIterable(goodsList).filter(goodsListBean -> goodsListBean.checkStatus==0)
                .toList()
                .flatMapObservable(new Function<List<CheckStationStandardListResult.GoodsListBean>, ObservableSource<WrapperBean<CheckStationStandardListResult.GoodsListBean>>>() {
                    @Override
                    public ObservableSource<WrapperBean<CheckStationStandardListResult.GoodsListBean>> apply(List<CheckStationStandardListResult.GoodsListBean> goodsListBeans) throws Exception {
                        List<CheckStationStandardListResult.GoodsListBean> newGoodsList=new ArrayList<>();
                        if(CheckNullUtil.checkNonNull(goodsListBeans)){
                            for (CheckStationStandardListResult.GoodsListBean goodsListBean : goodsListBeans) {
                                newGoodsList.add(goodsListBean.clone());
                            }
                        }
                        return Observable.just(new WrapperBean<CheckStationStandardListResult.GoodsListBean>(newGoodsList,false));
                    }
                }));
    }

    public void updateCheckedCount(CheckGoodsCountBean checkedCount){
        // Passed straight to the repository; nothing is subscribed to or observed here.
        mRepository.updateCheckedCount(checkedCount);
    }
    private void generateService(String host){
        if(service==null){
            service=RetrofitClient.createService(CheckingCenterService.class,host);
        }
    }

    /**
     * Binds pull-to-refresh to reload both the goods list and the not-arrived list with the given
     * params. Each request hides the main loading when it ends, so whichever one finishes first
     * clears isRefreshing.
     */
    public static void setOnRefresh(MSwipeRefreshLayout swipeRefreshLayout, CheckStationStandardViewModel viewModel, CheckStationStandardParam checkStationStandardParam, CheckStationStandardNotArrivedParam checkStationStandardNotArrivedParam,String routerName){
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.loadData(checkStationStandardParam,routerName);
                viewModel.loadNotArrivedData(checkStationStandardNotArrivedParam,routerName);
            }
        });
    }
}
