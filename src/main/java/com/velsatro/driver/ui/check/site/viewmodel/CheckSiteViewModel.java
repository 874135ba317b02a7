/*
 * Fetches a site's pick list from a checking-center service, splits its goods into checked and
 * unchecked groups, and exposes the groups, their counts and status flags to the UI through
 * LiveData. Each load call fetches through the repository and caches the raw result in
 * mCachedOwnPick. A grouping method then turns it into an Observable of exactly two wrappers,
 * checked first and unchecked second, which the observer routes to checkedSitePick and
 * uncheckedSitePick. updateOwnPickStatus writes one goods item's status to the repository and
 * mirrors it into the cached tree, and reloadCachedPickOwn regroups that cache without a network
 * call, so a load has to run before either of them. Marking and unmarking a shortage go straight
 * to the service, and the count methods only hand values to the repository.
 */
package com.velsatro.driver.ui.check.site.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.base.rxjava.ScheduleTransformer;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListOwnResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.event.WrapperBean;
import com.velsatro.driver.ui.checkgoods.model.data.remote.CheckingCenterService;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsStatusBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckPackageGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckStandardGoodsCountBean;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds one lazily built network service, the repository and the last fetched pick list. Every
 * public LiveData below is written only by the methods of this class.
 */
public class CheckSiteViewModel extends BaseViewModel {


    /**
     * The repository comes from CheckSiteVMRepository.getInstance() rather than being built here.
     * The service is not created until a request method supplies a host.
     */
    public CheckSiteViewModel(@NonNull Application application) {
        super(application);
        mRepository = CheckSiteVMRepository.getInstance();
    }
    /**
     * Built by generateService from the host of the first request and reused after that. It stays
     * null until one of the request methods runs.
     */
    private CheckingCenterService service;
    /**
     * Receives true only when the fetched list has status 0. Status 1, where every goods item is
     * forced to checked, posts false, and so does any other status.
     */
    public MutableLiveData<Boolean> isClickable = new MutableLiveData<>();
    /**
     * Receives false when the repository status update errors, and true when it returns a value
     * other than null and -1. A -1 result posts nothing at all.
     */
    public MutableLiveData<Boolean> isUpdateSuccess = new MutableLiveData<>();

    /**
     * These count goods entries, not quantities. A partly checked item (checkedNum non-zero and
     * below sortedNum) adds one to both counts.
     */
    public MutableLiveData<Integer> checkedCount = new MutableLiveData<>();
    public MutableLiveData<Integer> uncheckedCount = new MutableLiveData<>();
    /**
     * Sums of sortedNum parsed as float but accumulated into int, so fractions are cut off. Type 1
     * and 4 goods feed the standard sum, and type 2 goods feed the package sum.
     */
    public MutableLiveData<Integer> checkedStandardCount = new MutableLiveData<>();
    public MutableLiveData<Integer> checkedPackageCount = new MutableLiveData<>();

    /**
     * Each load or reload sets both, checked first. When status is 1 the unchecked list is set to
     * null, and when the layer list fails checkNonNull both are set to null.
     */
    public MutableLiveData<List<CheckRoadAreaPickListOwnResult.ContainerListBean>> checkedSitePick = new MutableLiveData<>();
    public MutableLiveData<List<CheckRoadAreaPickListOwnResult.ContainerListBean>> uncheckedSitePick = new MutableLiveData<>();

    /**
     * Carries the Throwable message of a failed load, reload or status update.
     * Throwable.getMessage() can be null, so observers may receive null.
     */
    public MutableLiveData<String> toast = new MutableLiveData<>();
    /**
     * This class only ever posts false to loading, when a load or reload completes or errors.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Each of these four flags is set to true after a successful shortage call, and none is reset
     * to false here. The int check decides between the Check and UnCheck variants.
     */
    public MutableLiveData<Boolean> lackCheckType = new MutableLiveData<>();
    public MutableLiveData<Boolean> lackUnCheckType = new MutableLiveData<>();
    public MutableLiveData<Boolean> cancelLackCheckType = new MutableLiveData<>();
    public MutableLiveData<Boolean> cancelLackUnCheckType = new MutableLiveData<>();

    /**
     * The last raw result from either load method. Grouping with status 1 rewrites checkStatus on
     * its goods, updateOwnPickStatus edits it in place, and reloadCachedPickOwn regroups it. The
     * grouped lists hold the same goods objects as this tree.
     */
    private CheckRoadAreaPickListOwnResult mCachedOwnPick;

    private CheckSiteVMRepository mRepository;


    /**
     * Fetches the own pick list from the center's host, caches it and groups it with groupOwnPick
     * inside flatMap. Grouping therefore runs once per successful fetch, and its count and
     * isClickable posts happen before the two wrappers reach the observer.
     */
    public void loadOwnObtainListNew(Map<String, Object> paramUrl, CheckingCenterItemVo checkingCenterItemVo){
        generateService(checkingCenterItemVo.getHost());
        mRepository.getSiteData(paramUrl, service)
              .flatMap((Function<CheckRoadAreaPickListOwnResult, ObservableSource<WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean>>>) checkRoadAreaPickListOwnResult -> {
                  // The cache is assigned before grouping. Status updates and reloads later work
                  // on this same reference, including any checkStatus values that grouping
                  // changes.
                  mCachedOwnPick = checkRoadAreaPickListOwnResult;
                  return groupOwnPick(checkRoadAreaPickListOwnResult);
              })
        .compose(new ScheduleTransformer<>())
              .subscribe(new Observer<WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean>>() {
                  @Override
                  public void onSubscribe(Disposable d) {
                      addDisposable(d);

                  }

                  @Override
                  public void onError(Throwable e) {
                      // Both terminal paths clear loading. On error the message is also posted,
                      // and the two pick lists keep their previous values.
                      loading.postValue(false);
                      toast.postValue(e.getMessage());
                  }

                  @Override
                  public void onComplete() {
                      loading.postValue(false);
                  }

                  @Override
                  public void onNext(@NonNull WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean> wrapperBean) {
                      // Two wrappers arrive per load. The one with isChecked true carries the
                      // checked tree and the other the unchecked tree. setValue is used here,
                      // while reloadCachedPickOwn uses postValue.
                      if (CheckNullUtil.checkNonNull(wrapperBean)) {
                          if (wrapperBean.isChecked) {
                              checkedSitePick.setValue(wrapperBean.data);
                          } else {
                              uncheckedSitePick.setValue(wrapperBean.data);
                          }
                      }
                  }
              });
    }

    /**
     * Same flow as loadOwnObtainListNew, but it fetches through getSiteFDCData and groups with
     * groupFDCPick. It also overwrites mCachedOwnPick, so a later reloadCachedPickOwn regroups
     * this data under groupOwnPick rules, and goods with sortedNum zero or below then leave both
     * lists.
     */
    public void getFDCList(Map<String, Object> paramUrl, CheckingCenterItemVo checkingCenterItemVo){
        generateService(checkingCenterItemVo.getHost());
        mRepository.getSiteFDCData(paramUrl, service)
                .flatMap((Function<CheckRoadAreaPickListOwnResult, ObservableSource<WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean>>>) checkRoadAreaPickListOwnResult -> {
                    // Shares the cache field with the own-list load, so whichever load finished
                    // last decides what status updates and reloads operate on.
                    mCachedOwnPick = checkRoadAreaPickListOwnResult;
                    return groupFDCPick(checkRoadAreaPickListOwnResult);
                })
                .compose(new ScheduleTransformer<>())
                .subscribe(new Observer<WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.postValue(false);
                        toast.postValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loading.postValue(false);
                    }

                    @Override
                    public void onNext(@NonNull WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean> wrapperBean) {
                        if (CheckNullUtil.checkNonNull(wrapperBean)) {
                            if (wrapperBean.isChecked) {
                                checkedSitePick.setValue(wrapperBean.data);
                            } else {
                                uncheckedSitePick.setValue(wrapperBean.data);
                            }
                        }
                    }
                });
    }

    // 标记缺货
    public void saveCheckingLack(Map<String, Object> paramUrl,  CheckingCenterItemVo checkingCenterItemVo, int check){
        // The int check only decides which LiveData reports success: 0 selects the unchecked
        // variant, and any other value, not just 1, selects the checked one. generateService runs
        // first because service is used directly on the next line.
        generateService(checkingCenterItemVo.getHost());
        // The request goes through the global error handler, lifecycle binding, a flatMap with
        // ResultFunc and the scheduler transform, in that order. DeliverResultObserver receives
        // this ViewModel.
        service.saveCheckingLack(paramUrl)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        if(check == 0){
                            // 未核验
                            lackUnCheckType.setValue(true);
                        }else{
                            // 已核验
                            lackCheckType.setValue(true);
                        }
                    }
                    // The override only defers to DeliverResultObserver, so a failure sets none of
                    // the shortage flags.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    // 取消标记缺货
    public void cancelCheckingLack(Map<String, Object> paramUrl, CheckingCenterItemVo checkingCenterItemVo, int check){
        // Mirrors saveCheckingLack against cancelCheckingLack and reports through the two cancel
        // flags. Check 0 selects the UnCheck variant, and any other value selects the checked one.
        generateService(checkingCenterItemVo.getHost());
        service.cancelCheckingLack(paramUrl)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        if(check == 0){
                            // 未核验
                            cancelLackUnCheckType.setValue(true);
                        }else{
                            // 已核验
                            cancelLackCheckType.setValue(true);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // As in saveCheckingLack, errors are left to DeliverResultObserver, and no
                        // cancel flag is set.
                        super.onError(e);
                    }
                });

    }

    /**
     * Splits the fetched layer tree into a checked tree and an unchecked tree, posts isClickable,
     * the entry counts and the quantity sums, and returns two prebuilt emissions. With status 1
     * the whole tree counts as checked. Otherwise each goods item with sortedNum above zero goes
     * to checked when checkStatus is 1 and to unchecked when it is not. Items with sortedNum zero
     * or below appear in neither list nor count.
     */
    private Observable<WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean>> groupOwnPick(CheckRoadAreaPickListOwnResult pickListOwnResult){
        // Posted before any counting, so observers may see the new clickable state before the
        // lists arrive.
        isClickable.postValue(pickListOwnResult.status == 0);
        Observable<WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean>> result;
        List<CheckRoadAreaPickListOwnResult.ContainerListBean> list = pickListOwnResult.layerList;

        // These two count goods entries. The next two sum parsed sortedNum quantities.
        int checkedCountTemp = 0;
        int unCheckedCountTemp = 0;

        int checkedStandardCountTemp = 0;
        int checkedPackageCountTemp = 0;

        // Status 1 keeps the fetched tree as it is instead of rebuilding new containers.
        if(pickListOwnResult.status == 1){
            if(CheckNullUtil.checkNonNull(list)) {
                for (CheckRoadAreaPickListOwnResult.ContainerListBean item : list) {
                    List<CheckRoadAreaPickListResult.ShipLineListBean> subLayerList = item.subLayerList;
                    if (CheckNullUtil.checkNonNull(subLayerList)) {
                        for (CheckRoadAreaPickListResult.ShipLineListBean  subListBeans: subLayerList) {
                            List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> goodsListBeans = subListBeans.getGoodsList();
                            if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                                // Every goods entry counts here, including those with sortedNum
                                // zero or below, which the other branch skips.
                                checkedCountTemp += subListBeans.getGoodsList().size();
                                for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean: goodsListBeans) {
                                    // This writes into the fetched objects, which are also held in
                                    // mCachedOwnPick, so the forced status stays in the cache for
                                    // later updates and reloads.
                                    goodsListBean.checkStatus = 1;
                                    // 本次校核标准数
                                    if(goodsListBean.getType() == 1 || goodsListBean.getType() == 4){
                                        // Compound assignment of a float into an int narrows after
                                        // each addition. For example, 0 + 2.5 gives 2, and then 2
                                        // + 1.5 = 3.5 gives 3, not 4.
                                        checkedStandardCountTemp += StringUtil.parseFloat(goodsListBean.getSortedNum());
                                    }else if(goodsListBean.getType() == 2){
                                        checkedPackageCountTemp += StringUtil.parseFloat(goodsListBean.getSortedNum());
                                    } else if(goodsListBean.getType() == 3){
                                        // Type 3 goods are summed through their sub goods. Sub
                                        // types 1 and 4 add to standard and sub types 2 and 3 add
                                        // to package, while other sub types add nothing. The
                                        // parent's own sortedNum is not added.
                                        List<CheckRoadAreaListResult.SubGoodsBean> subGoodsBeans = goodsListBean.getSubGoodsList();
                                        if(CheckNullUtil.checkNonNull(subGoodsBeans)){
                                            for(CheckRoadAreaListResult.SubGoodsBean subGoodsBean : subGoodsBeans){
                                                if(subGoodsBean.type == 1 || subGoodsBean.type == 4){
                                                    checkedStandardCountTemp += StringUtil.parseFloat(subGoodsBean.sortedNum);
                                                }else if(subGoodsBean.type == 2 || subGoodsBean.type == 3){
                                                    checkedPackageCountTemp += StringUtil.parseFloat(subGoodsBean.sortedNum);
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }

            checkedCount.postValue(checkedCountTemp);
            // uncheckedCount is always 0 in this branch.
            uncheckedCount.postValue(unCheckedCountTemp);
            // The unchecked wrapper carries null rather than an empty list, so observers of
            // uncheckedSitePick receive null.
            result = Observable.concat(Observable.just(new WrapperBean<>(pickListOwnResult.layerList, true)),
                    Observable.just(new WrapperBean<>(null, false)));
        } else  {
            if(CheckNullUtil.checkNonNull(list)) {
                // The rebuilt trees use new container and sub-layer objects, but the goods objects
                // inside them are the same ones held in the cache.
                List<CheckRoadAreaPickListOwnResult.ContainerListBean> checkedResult = new ArrayList<>();
                List<CheckRoadAreaPickListOwnResult.ContainerListBean> uncheckedResult = new ArrayList<>();
                if (CheckNullUtil.checkNonNull(list)) {
                    for (CheckRoadAreaPickListOwnResult.ContainerListBean item : list) {
                        List<CheckRoadAreaPickListResult.ShipLineListBean> subLayerList = item.subLayerList;
                        // A sub-layer or container is added to a result only when it ends up with
                        // at least one goods item, so empty groups never appear.
                        List<CheckRoadAreaPickListResult.ShipLineListBean> checkedSubLayerList = new ArrayList<>();
                        List<CheckRoadAreaPickListResult.ShipLineListBean> unCheckedSubLayerList = new ArrayList<>();
                        if (CheckNullUtil.checkNonNull(subLayerList)) {
                            for (CheckRoadAreaPickListResult.ShipLineListBean subListBeans : subLayerList) {
                                List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> goodsListBeans = subListBeans.getGoodsList();
                                List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> checkedGoodsListBeans = new ArrayList<>();
                                List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> uncheckedGoodsListBeans = new ArrayList<>();
                                if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                                    for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean : goodsListBeans) {
                                        // Goods with sortedNum zero or below skip every branch
                                        // below, so they are not listed or counted.
                                        if(StringUtil.parseFloat(goodsListBean.getSortedNum()) > 0) {
                                            if (goodsListBean.checkStatus == 1) {
                                                // For example, sortedNum "10" with checkedNum 4 adds
                                                // the item to unchecked here and then also to
                                                // checked below, adding one to each count.
                                                // checkedNum 0 or 10 puts it only in checked.
                                                if (goodsListBean.checkedNum != 0f && goodsListBean.checkedNum < StringUtil.parseFloat(goodsListBean.getSortedNum())) {
                                                    uncheckedGoodsListBeans.add(goodsListBean);
                                                    unCheckedCountTemp++;
                                                }
                                                // Runs for every item whose checkStatus is 1,
                                                // partial ones included, so the quantity sums below
                                                // add a partial item's full sortedNum, not its
                                                // checkedNum.
                                                checkedGoodsListBeans.add(goodsListBean);
                                                checkedCountTemp++;
                                                // 本次校核标准数
                                                if (goodsListBean.getType() == 1 || goodsListBean.getType() == 4) {
                                                    checkedStandardCountTemp += StringUtil.parseFloat(goodsListBean.getSortedNum());
                                                } else if (goodsListBean.getType() == 2) {
                                                    checkedPackageCountTemp += StringUtil.parseFloat(goodsListBean.getSortedNum());
                                                } else if (goodsListBean.getType() == 3) {
                                                    List<CheckRoadAreaListResult.SubGoodsBean> subGoodsBeans = goodsListBean.getSubGoodsList();
                                                    if (CheckNullUtil.checkNonNull(subGoodsBeans)) {
                                                        for (CheckRoadAreaListResult.SubGoodsBean subGoodsBean : subGoodsBeans) {
                                                            if (subGoodsBean.type == 1 || subGoodsBean.type == 4) {
                                                                checkedStandardCountTemp += StringUtil.parseFloat(subGoodsBean.sortedNum);
                                                            } else if (subGoodsBean.type == 2 || subGoodsBean.type == 3) {
                                                                checkedPackageCountTemp += StringUtil.parseFloat(subGoodsBean.sortedNum);
                                                            }
                                                        }
                                                    }
                                                }

                                            } else {
                                                // Any checkStatus other than 1 counts as unchecked.
                                                // Unchecked items add nothing to the quantity sums.
                                                uncheckedGoodsListBeans.add(goodsListBean);
                                                unCheckedCountTemp++;
                                            }
                                        }
                                    }

                                }
                                if (checkedGoodsListBeans.size() > 0) {
                                    // Only the ship location code, the sub-layer name and the
                                    // goods list are copied from the fetched sub-layer.
                                    CheckRoadAreaPickListResult.ShipLineListBean checkedSubLayer = new CheckRoadAreaPickListResult.ShipLineListBean();
                                    checkedSubLayer.setShipLocCode(subListBeans.getShipLocCode());
                                    checkedSubLayer.setSubLayerName(subListBeans.getSubLayerName());
                                    checkedSubLayer.setGoodsList(checkedGoodsListBeans);
                                    checkedSubLayerList.add(checkedSubLayer);
                                }
                                if (uncheckedGoodsListBeans.size() > 0) {
                                    CheckRoadAreaPickListResult.ShipLineListBean unCheckedSubLayer = new CheckRoadAreaPickListResult.ShipLineListBean();
                                    unCheckedSubLayer.setShipLocCode(subListBeans.getShipLocCode());
                                    unCheckedSubLayer.setSubLayerName(subListBeans.getSubLayerName());
                                    unCheckedSubLayer.setGoodsList(uncheckedGoodsListBeans);
                                    unCheckedSubLayerList.add(unCheckedSubLayer);
                                }

                            }

                        }

                        if (checkedSubLayerList.size() > 0) {
                            // Only layerName is copied from the fetched container.
                            CheckRoadAreaPickListOwnResult.ContainerListBean temp = new CheckRoadAreaPickListOwnResult.ContainerListBean();
                            temp.layerName = item.layerName;
                            temp.subLayerList = checkedSubLayerList;
                            checkedResult.add(temp);
                        }
                        if (unCheckedSubLayerList.size() > 0) {
                            CheckRoadAreaPickListOwnResult.ContainerListBean temp = new CheckRoadAreaPickListOwnResult.ContainerListBean();
                            temp.layerName = item.layerName;
                            temp.subLayerList = unCheckedSubLayerList;
                            uncheckedResult.add(temp);
                        }
                    }
                   }

                // Both wrappers hold lists here, possibly empty, and the checked one is emitted
                // first.
                result = Observable.concat(Observable.just(new WrapperBean<>(checkedResult, true)),
                        Observable.just(new WrapperBean<>(uncheckedResult, false)));
            } else {
                // When checkNonNull rejects the layer list, both wrappers carry null and both
                // counts are posted as 0.
                result = Observable.concat(Observable.just(new WrapperBean<>(null, true)),
                        Observable.just(new WrapperBean<>(null, false)));
            }
            checkedCount.postValue(checkedCountTemp);
            uncheckedCount.postValue(unCheckedCountTemp);
        }
        // The quantity sums are posted in both branches, after the entry counts.
        checkedStandardCount.postValue(checkedStandardCountTemp);
        checkedPackageCount.postValue(checkedPackageCountTemp);
        // The wrappers are built before this returns, so subscribing only emits the two ready
        // values in order. All grouping work and LiveData posts have already happened at call
        // time.
        return result;
    }


    /**
     * Same grouping and posting as groupOwnPick with one difference: goods whose sortedNum parses
     * to zero or below go into the unchecked group and count instead of being dropped. The status
     * 1 branch is identical.
     */
    private Observable<WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean>> groupFDCPick(CheckRoadAreaPickListOwnResult pickListOwnResult){
        isClickable.postValue(pickListOwnResult.status == 0);
        Observable<WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean>> result;
        List<CheckRoadAreaPickListOwnResult.ContainerListBean> list = pickListOwnResult.layerList;

        int checkedCountTemp = 0;
        int unCheckedCountTemp = 0;

        int checkedStandardCountTemp = 0;
        int checkedPackageCountTemp = 0;

        if(pickListOwnResult.status == 1){
            if(CheckNullUtil.checkNonNull(list)) {
                for (CheckRoadAreaPickListOwnResult.ContainerListBean item : list) {
                    List<CheckRoadAreaPickListResult.ShipLineListBean> subLayerList = item.subLayerList;
                    if (CheckNullUtil.checkNonNull(subLayerList)) {
                        for (CheckRoadAreaPickListResult.ShipLineListBean  subListBeans: subLayerList) {
                            List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> goodsListBeans = subListBeans.getGoodsList();
                            if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                                // As in groupOwnPick, this adds every entry, including
                                // zero-quantity ones, and forces each to checkStatus 1 in the
                                // cached objects.
                                checkedCountTemp += subListBeans.getGoodsList().size();
                                for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean: goodsListBeans) {
                                    goodsListBean.checkStatus = 1;
                                    // 本次校核标准数
                                    if(goodsListBean.getType() == 1 || goodsListBean.getType() == 4){
                                        checkedStandardCountTemp += StringUtil.parseFloat(goodsListBean.getSortedNum());
                                    }else if(goodsListBean.getType() == 2){
                                        checkedPackageCountTemp += StringUtil.parseFloat(goodsListBean.getSortedNum());
                                    } else if(goodsListBean.getType() == 3){
                                        List<CheckRoadAreaListResult.SubGoodsBean> subGoodsBeans = goodsListBean.getSubGoodsList();
                                        if(CheckNullUtil.checkNonNull(subGoodsBeans)){
                                            for(CheckRoadAreaListResult.SubGoodsBean subGoodsBean : subGoodsBeans){
                                                if(subGoodsBean.type == 1 || subGoodsBean.type == 4){
                                                    checkedStandardCountTemp += StringUtil.parseFloat(subGoodsBean.sortedNum);
                                                }else if(subGoodsBean.type == 2 || subGoodsBean.type == 3){
                                                    checkedPackageCountTemp += StringUtil.parseFloat(subGoodsBean.sortedNum);
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }

            checkedCount.postValue(checkedCountTemp);
            uncheckedCount.postValue(unCheckedCountTemp);
            result = Observable.concat(Observable.just(new WrapperBean<>(pickListOwnResult.layerList, true)),
                    Observable.just(new WrapperBean<>(null, false)));
        } else  {
            if(CheckNullUtil.checkNonNull(list)) {
                List<CheckRoadAreaPickListOwnResult.ContainerListBean> checkedResult = new ArrayList<>();
                List<CheckRoadAreaPickListOwnResult.ContainerListBean> uncheckedResult = new ArrayList<>();
                if (CheckNullUtil.checkNonNull(list)) {
                    for (CheckRoadAreaPickListOwnResult.ContainerListBean item : list) {
                        List<CheckRoadAreaPickListResult.ShipLineListBean> subLayerList = item.subLayerList;
                        List<CheckRoadAreaPickListResult.ShipLineListBean> checkedSubLayerList = new ArrayList<>();
                        List<CheckRoadAreaPickListResult.ShipLineListBean> unCheckedSubLayerList = new ArrayList<>();
                        if (CheckNullUtil.checkNonNull(subLayerList)) {
                            for (CheckRoadAreaPickListResult.ShipLineListBean subListBeans : subLayerList) {
                                List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> goodsListBeans = subListBeans.getGoodsList();
                                List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> checkedGoodsListBeans = new ArrayList<>();
                                List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> uncheckedGoodsListBeans = new ArrayList<>();
                                if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                                    for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean : goodsListBeans) {
                                        if(StringUtil.parseFloat(goodsListBean.getSortedNum()) > 0) {
                                            if (goodsListBean.checkStatus == 1) {
                                                // Same partial rule as groupOwnPick. An item with
                                                // non-zero checkedNum below sortedNum lands in both
                                                // groups and adds one to both counts.
                                                if (goodsListBean.checkedNum != 0f && goodsListBean.checkedNum < StringUtil.parseFloat(goodsListBean.getSortedNum())) {
                                                    uncheckedGoodsListBeans.add(goodsListBean);
                                                    unCheckedCountTemp++;
                                                }
                                                checkedGoodsListBeans.add(goodsListBean);
                                                checkedCountTemp++;
                                                // 本次校核标准数
                                                if (goodsListBean.getType() == 1 || goodsListBean.getType() == 4) {
                                                    checkedStandardCountTemp += StringUtil.parseFloat(goodsListBean.getSortedNum());
                                                } else if (goodsListBean.getType() == 2) {
                                                    checkedPackageCountTemp += StringUtil.parseFloat(goodsListBean.getSortedNum());
                                                } else if (goodsListBean.getType() == 3) {
                                                    List<CheckRoadAreaListResult.SubGoodsBean> subGoodsBeans = goodsListBean.getSubGoodsList();
                                                    if (CheckNullUtil.checkNonNull(subGoodsBeans)) {
                                                        for (CheckRoadAreaListResult.SubGoodsBean subGoodsBean : subGoodsBeans) {
                                                            if (subGoodsBean.type == 1 || subGoodsBean.type == 4) {
                                                                checkedStandardCountTemp += StringUtil.parseFloat(subGoodsBean.sortedNum);
                                                            } else if (subGoodsBean.type == 2 || subGoodsBean.type == 3) {
                                                                checkedPackageCountTemp += StringUtil.parseFloat(subGoodsBean.sortedNum);
                                                            }
                                                        }
                                                    }
                                                }

                                            } else {
                                                uncheckedGoodsListBeans.add(goodsListBean);
                                                unCheckedCountTemp++;
                                            }
                                        }else {
                                            // Here zero-quantity goods are kept as unchecked. For
                                            // example, sortedNum "0" with checkStatus 1 lands in
                                            // the unchecked list and adds one to uncheckedCount,
                                            // but nothing to the quantity sums.
                                            uncheckedGoodsListBeans.add(goodsListBean);
                                            unCheckedCountTemp++;
                                        }
                                    }

                                }
                                if (checkedGoodsListBeans.size() > 0) {
                                    CheckRoadAreaPickListResult.ShipLineListBean checkedSubLayer = new CheckRoadAreaPickListResult.ShipLineListBean();
                                    checkedSubLayer.setShipLocCode(subListBeans.getShipLocCode());
                                    checkedSubLayer.setSubLayerName(subListBeans.getSubLayerName());
                                    checkedSubLayer.setGoodsList(checkedGoodsListBeans);
                                    checkedSubLayerList.add(checkedSubLayer);
                                }
                                if (uncheckedGoodsListBeans.size() > 0) {
                                    CheckRoadAreaPickListResult.ShipLineListBean unCheckedSubLayer = new CheckRoadAreaPickListResult.ShipLineListBean();
                                    unCheckedSubLayer.setShipLocCode(subListBeans.getShipLocCode());
                                    unCheckedSubLayer.setSubLayerName(subListBeans.getSubLayerName());
                                    unCheckedSubLayer.setGoodsList(uncheckedGoodsListBeans);
                                    unCheckedSubLayerList.add(unCheckedSubLayer);
                                }

                            }

                        }

                        if (checkedSubLayerList.size() > 0) {
                            CheckRoadAreaPickListOwnResult.ContainerListBean temp = new CheckRoadAreaPickListOwnResult.ContainerListBean();
                            temp.layerName = item.layerName;
                            temp.subLayerList = checkedSubLayerList;
                            checkedResult.add(temp);
                        }
                        if (unCheckedSubLayerList.size() > 0) {
                            CheckRoadAreaPickListOwnResult.ContainerListBean temp = new CheckRoadAreaPickListOwnResult.ContainerListBean();
                            temp.layerName = item.layerName;
                            temp.subLayerList = unCheckedSubLayerList;
                            uncheckedResult.add(temp);
                        }
                    }
                }

                // Emits the checked tree first and then the unchecked tree, as groupOwnPick does.
                result = Observable.concat(Observable.just(new WrapperBean<>(checkedResult, true)),
                        Observable.just(new WrapperBean<>(uncheckedResult, false)));
            } else {
                result = Observable.concat(Observable.just(new WrapperBean<>(null, true)),
                        Observable.just(new WrapperBean<>(null, false)));
            }
            checkedCount.postValue(checkedCountTemp);
            uncheckedCount.postValue(unCheckedCountTemp);
        }
        checkedStandardCount.postValue(checkedStandardCountTemp);
        checkedPackageCount.postValue(checkedPackageCountTemp);
        return result;
    }

    /**
     * The service is created only once. After the first call the host argument has no effect, so
     * every later request from this ViewModel goes to the host given first.
     */
    private void generateService(String host) {
        if (service == null) {
            service = RetrofitClient.createService(CheckingCenterService.class, host);
        }
    }

    /**
     * Builds a status record keyed by the goods' unionKey and writes it through the repository. If
     * the write returns a value other than null and -1, it applies the same status and checkedNum
     * to every matching goods item in mCachedOwnPick before posting isUpdateSuccess. A prior load
     * has to have filled the cache.
     */
    public void updateOwnPickStatus(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean,int checkStatus, String uKey){
        CheckGoodsStatusBean updateData = new CheckGoodsStatusBean();
        updateData.unionKey = goodsListBean.getUnionKey();
        updateData.checkStatus = checkStatus;
        updateData.uKey = uKey;
        // Status 1 stores the full sortedNum as checkedNum, and any other status stores 0. Partial
        // quantities are therefore never written by this method.
        if(checkStatus == 1){
            updateData.checkedNum = StringUtil.parseFloat(goodsListBean.getSortedNum());
        }else{
            updateData.checkedNum = StringUtil.parseFloat("0");
        }

        mRepository.updateCheckStatus(updateData).map(new Function<Long, Long>() {
            @Override
            public Long apply(@NonNull Long aLong) throws Exception {
                // A null or -1 result leaves the cache untouched. Every goods item with an equal
                // unionKey is updated, so duplicates across layers all change together.
                if (aLong != null&& aLong!= -1L && CheckNullUtil.checkNonNull(mCachedOwnPick.layerList)) {
                    for (CheckRoadAreaPickListOwnResult.ContainerListBean item : mCachedOwnPick.layerList) {
                        if (CheckNullUtil.checkNonNull(item.subLayerList)) {
                            for (CheckRoadAreaPickListResult.ShipLineListBean subPick : item.subLayerList) {
                                if (CheckNullUtil.checkNonNull(subPick.getGoodsList())) {
                                    for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goods : subPick.getGoodsList()) {
                                        // equals is called on the argument's key, so the passed
                                        // goods item's unionKey must be non-null.
                                        if (goodsListBean.getUnionKey().equals(goods.getUnionKey())) {
                                            if(checkStatus == 1){
                                                goods.checkedNum = StringUtil.parseFloat(goodsListBean.getSortedNum());
                                            }else{
                                                goods.checkedNum = StringUtil.parseFloat("0");
                                            }
                                            goods.checkStatus = checkStatus;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return aLong;
            }
        }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // Posts false along with the message. The cache may already have been edited if
                // the error came after map ran.
                toast.postValue(e.getMessage());
                isUpdateSuccess.postValue(false);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Long aLong) {
                // A -1 result posts neither true nor false, so observers of isUpdateSuccess get no
                // signal.
                if (aLong != null&& aLong!= -1L) {
                    isUpdateSuccess.postValue(true);
                }
            }
        });
    }

    // 更新后恢复数据
    public void reloadCachedPickOwn(){
        // Regroups the cached tree with groupOwnPick without fetching, so the lists, counts and
        // isClickable reflect cache edits made by updateOwnPickStatus. It needs a load to have
        // filled mCachedOwnPick first. Data cached from getFDCList is regrouped under own-list
        // rules here.
        groupOwnPick(mCachedOwnPick).compose(new ScheduleTransformer<>())
                .subscribe(new Observer<WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same terminal handling as the load observers: loading is cleared and any
                        // error message is posted.
                        loading.postValue(false);
                        toast.postValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loading.postValue(false);
                    }

                    @Override
                    public void onNext(@NonNull WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean> wrapperBean) {
                        if (CheckNullUtil.checkNonNull(wrapperBean)) {
                            if (wrapperBean.isChecked) {
                                // postValue queues delivery to the main thread, unlike the
                                // setValue calls in the load observers.
                                checkedSitePick.postValue(wrapperBean.data);
                            } else {
                                uncheckedSitePick.postValue(wrapperBean.data);
                            }
                        }
                    }
                });
    }

    /**
     * Hands the count for one unionKey to the repository. Nothing is observed or posted here, so
     * callers get no success or failure signal.
     */
    public void updateCount(String unionKey, int count){
        CheckGoodsCountBean updateData = new CheckGoodsCountBean();
        updateData.unionKey = unionKey;
        updateData.checkedCount = count;

        mRepository.updateCheckedCount(updateData);
    }

    /**
     * Same pattern as updateCount but for the standard count. The repository call's result is not
     * used.
     */
    public void updateStandardCount(String unionKey, int count){
        CheckStandardGoodsCountBean updateData = new CheckStandardGoodsCountBean();
        updateData.unionKey = unionKey;
        updateData.standardCount = count;

        mRepository.updateCheckedStandardCount(updateData);
    }

    /**
     * Same pattern again for the package count. Nothing is posted back to the UI.
     */
    public void updatePackageCount(String unionKey, int count){
        CheckPackageGoodsCountBean updateData = new CheckPackageGoodsCountBean();
        updateData.unionKey = unionKey;
        updateData.packageCount = count;

        mRepository.updateCheckedPackageCount(updateData);

    }

}
