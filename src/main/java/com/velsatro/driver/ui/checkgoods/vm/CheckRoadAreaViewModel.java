/*
 * Drives the road-area goods-checking screens. It fetches one of three list shapes from the server
 * through the repository, splits each into checked and unchecked groups, and publishes those
 * groups and their item counts through LiveData fields. Each load stores the raw result in a cache
 * field before grouping. The update methods write a goods item's new check status through the
 * repository and then patch the matching item inside that cache, and the reload methods regroup
 * the patched cache without another request. Updates and reloads therefore expect the matching
 * load to have run first and filled its cache.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.base.rxjava.ScheduleTransformer;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListOwnResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.event.WrapperBean;
import com.velsatro.driver.ui.checkgoods.model.CheckCenterRepository;
import com.velsatro.driver.ui.checkgoods.model.data.remote.CheckingCenterService;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsStatusBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckPackageGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckStandardGoodsCountBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Receives the Application through AndroidViewModel; the data work goes through the repository
 * singleton and a network service that is built once and then reused.
 */
public class CheckRoadAreaViewModel extends AndroidViewModel {

    /**
     * Ship lines for the plain road-area list, split into checked and still-to-check groups. They
     * are filled by loadRoadAreaList and reloadCache. When the whole result has status 1,
     * unchecked receives null instead of an empty list.
     */
    public MutableLiveData<List<CheckRoadAreaListResult.ShipLineListBean>> checked = new MutableLiveData<>();
    public MutableLiveData<List<CheckRoadAreaListResult.ShipLineListBean>> unchecked = new MutableLiveData<>();
    /**
     * Pick-list counterparts of checked and unchecked. Both loadRoadAreaPickList and
     * loadOwnObtainList write here, so the screen shows whichever of the two finished last.
     */
    public MutableLiveData<List<CheckRoadAreaPickListResult.ShipLineListBean>> checkedPick = new MutableLiveData<>();
    public MutableLiveData<List<CheckRoadAreaPickListResult.ShipLineListBean>> uncheckedPick = new MutableLiveData<>();

    /**
     * Layered container groups for the result of loadOwnObtainListNew and reloadCachedPickOwn;
     * each container holds sub-layers, and each sub-layer holds goods.
     */
    public MutableLiveData<List<CheckRoadAreaPickListOwnResult.ContainerListBean>> checkedSitePick = new MutableLiveData<>();
    public MutableLiveData<List<CheckRoadAreaPickListOwnResult.ContainerListBean>> uncheckedSitePick = new MutableLiveData<>();

    /**
     * Every grouping method posts true here when the result status is 0, and false for any other
     * status, including 1.
     */
    public MutableLiveData<Boolean> isClickable = new MutableLiveData<>();

    //提示反馈状态更新结果
    public MutableLiveData<Boolean> isUpdateSuccess = new MutableLiveData<>();

    //已检数量
    public MutableLiveData<Integer> checkedCount = new MutableLiveData<>();
    /**
     * Number of goods entries in the unchecked group. A partly checked item is counted here and in
     * checkedCount, so the two counts together can exceed the number of goods.
     */
    public MutableLiveData<Integer> uncheckedCount = new MutableLiveData<>();
    /**
     * Receives the message of any load, reload or status-update error; Throwable.getMessage may be
     * null, in which case null is posted.
     */
    public MutableLiveData<String> toast = new MutableLiveData<>();
    /**
     * Set to true when a load or reload subscribes, and back to false on completion or error.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> refresh = new MutableLiveData<>();
    /**
     * Repository singleton taken in the constructor; every server fetch and status write goes
     * through it.
     */
    private CheckCenterRepository mRepository;

    /**
     * Standard and package totals, posted only by groupOwnPick. They are summed from the goods'
     * sortedNum values and stored as truncated ints.
     */
    public MutableLiveData<Integer> checkedStandardCount = new MutableLiveData<>();
    public MutableLiveData<Integer> checkedPackageCount = new MutableLiveData<>();
    //缓存
    private CheckRoadAreaListResult mCached;
    /**
     * Raw result of the last pick-list load, written by both loadRoadAreaPickList and
     * loadOwnObtainList; the later one overwrites the earlier.
     */
    private CheckRoadAreaPickListResult mCachedPick;
    /**
     * Raw layered result of loadOwnObtainListNew; updateOwnPickStatus and the status-1 grouping
     * change its goods in place.
     */
    private CheckRoadAreaPickListOwnResult mCachedOwnPick;
    /**
     * Created by the first generateService call and kept for the life of the ViewModel, so a
     * different host passed to a later load has no effect.
     */
    private CheckingCenterService service;


    public CheckRoadAreaViewModel(@NonNull Application application) {
        super(application);
        mRepository = CheckCenterRepository.getInstance();
    }

    /**
     * Builds the request map from vo, fetches the plain list from the host given here, caches the
     * raw result and groups it. The grouped stream emits two wrappers, checked first and unchecked
     * second, and each goes to its own LiveData.
     */
    public void loadRoadAreaList(String host, CheckingCenterItemVo vo) {
        generateService(host);
        Map<String,Object> map = initRoadAreaListParam(vo);
        mRepository.getCheckRoadAreaList(map, service)
                .flatMap(result -> {
                    // Caching happens before grouping so that the raw result, and not the split
                    // copies, is what updateStatus patches and reloadCache regroups. The split
                    // copies still share the same goods objects with this cache.
                    mCached = result;
                    return group(result);
                }).compose(new ScheduleTransformer<>())
                .subscribe(new Observer<WrapperBean<CheckRoadAreaListResult.ShipLineListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Raised when the subscription starts, before the request returns; onError
                        // and onComplete each lower it.
                        loading.postValue(true);
                    }

                    @Override
                    public void onNext(WrapperBean<CheckRoadAreaListResult.ShipLineListBean> result) {
                        // A wrapper whose data is null passes this check and posts null to its
                        // list. This is what happens to the unchecked side when status is 1.
                        if (CheckNullUtil.checkNonNull(result)) {
                            if (result.isChecked) {
                                // Uses setValue, which LiveData allows only on the main thread;
                                // the reload methods use postValue instead.
                                checked.setValue(result.data);
                            } else {
                                unchecked.setValue(result.data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors end the stream without onComplete, so loading is cleared here as
                        // well.
                        loading.postValue(false);
                        toast.postValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loading.postValue(false);
                    }
                });
    }

    /**
     * Same flow as loadRoadAreaList, but the host comes from vo and the result is grouped by ship
     * location through groupPick into the pick LiveData fields.
     */
    public void loadRoadAreaPickList(CheckingCenterItemVo vo) {
        generateService(vo.getHost());
        Map<String,Object> map = initRoadAreaPickListParam(vo);
        mRepository.getCheckRoadAreaPickList(map, service)
                .flatMap(result -> {
                    // Overwrites any result that loadOwnObtainList left in this cache, so later
                    // pick updates and reloads act on this list.
                    mCachedPick = result;
                    return groupPick(result);
                }).compose(new ScheduleTransformer<>())
                .subscribe(new Observer<WrapperBean<CheckRoadAreaPickListResult.ShipLineListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loading.postValue(true);
                    }

                    @Override
                    public void onNext(WrapperBean<CheckRoadAreaPickListResult.ShipLineListBean> result) {
                        if (CheckNullUtil.checkNonNull(result)) {
                            if (result.isChecked) {
                                // setValue again requires delivery on the main thread; the order
                                // is checked first, then unchecked, as concat emits them.
                                checkedPick.setValue(result.data);
                            } else {
                                uncheckedPick.setValue(result.data);
                            }
                        }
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
                });
    }

    /**
     * Takes a caller-built request map instead of building one from vo; vo supplies only the host.
     * The result has the same shape as the pick list and shares its cache and LiveData fields.
     */
    public void loadOwnObtainList(Map<String,Object> map, CheckingCenterItemVo vo) {
        generateService(vo.getHost());
        mRepository.getOwnTakeList(map, service)
                .flatMap(result -> {
                    // Shares mCachedPick with loadRoadAreaPickList, so updatePickStatus afterwards
                    // patches this list.
                    mCachedPick = result;
                    return groupPick(result);
                }).compose(new ScheduleTransformer<>())
                .subscribe(new Observer<WrapperBean<CheckRoadAreaPickListResult.ShipLineListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loading.postValue(true);
                    }

                    @Override
                    public void onNext(WrapperBean<CheckRoadAreaPickListResult.ShipLineListBean> result) {
                        if (CheckNullUtil.checkNonNull(result)) {
                            if (result.isChecked) {
                                checkedPick.setValue(result.data);
                            } else {
                                uncheckedPick.setValue(result.data);
                            }
                        }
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
                });
    }

    /**
     * Fetches the layered container result and groups it through groupOwnPick into checkedSitePick
     * and uncheckedSitePick. Grouping also posts the standard and package totals.
     */
    public void loadOwnObtainListNew(Map<String, Object> map, CheckingCenterItemVo vo) {
        generateService(vo.getHost());
        mRepository.getOwnTakeListNew(map, service)
                .flatMap(result -> {
                    // Cached so updateOwnPickStatus can patch goods inside its layers and
                    // reloadCachedPickOwn can regroup them.
                    mCachedOwnPick = result;
                    return groupOwnPick(result);
                }).compose(new ScheduleTransformer<>())
                .subscribe(new Observer<WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loading.postValue(true);
                    }

                    @Override
                    public void onNext(WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean> result) {
                        if (CheckNullUtil.checkNonNull(result)) {
                            if (result.isChecked) {
                                // Receives the rebuilt checked containers, or the original
                                // layerList unchanged when the status is 1.
                                checkedSitePick.setValue(result.data);
                            } else {
                                uncheckedSitePick.setValue(result.data);
                            }
                        }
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
                });

    }

    /**
     * Splits a pick result into a checked and an unchecked list of ship lines, posts the item
     * counts and clickability as side effects, and returns a two-item stream. The checked wrapper
     * always comes first.
     */
    private Observable<WrapperBean<CheckRoadAreaPickListResult.ShipLineListBean>> groupPick(CheckRoadAreaPickListResult result) {
        int checkedItemCount = 0;
        int uncheckedItemCount = 0;
        Observable<WrapperBean<CheckRoadAreaPickListResult.ShipLineListBean>> group;
        // Posted before any branch runs, so clickability reflects the status even when the ship
        // line list is null.
        isClickable.postValue(result.getStatus()==0);
        // Status 1 treats the whole list as checked: per-item status and sortedNum are ignored,
        // the unchecked count is 0 and the unchecked wrapper carries null.
        if (result.getStatus() == 1) {
            if (CheckNullUtil.checkNonNull(result.getShipLineList())) {
                for (CheckRoadAreaPickListResult.ShipLineListBean bean : result.getShipLineList()) {
                    if (CheckNullUtil.checkNonNull(bean.getGoodsList())) {
                        // Counts every goods entry here, including those whose sortedNum is 0,
                        // which the split branch below leaves out.
                        checkedItemCount += bean.getGoodsList().size();
                    }
                }
            }
            checkedCount.postValue(checkedItemCount);
            uncheckedCount.postValue(0);
            // concat subscribes to the second source only after the first completes, which fixes
            // the checked-then-unchecked order that observers see.
            group = Observable.concat(
                    Observable.just(new WrapperBean<>(result.getShipLineList(), true)),
                    Observable.just(new WrapperBean<>(null, false)));
        } else {
            if (CheckNullUtil.checkNonNull(result.getShipLineList())) {
                List<CheckRoadAreaPickListResult.ShipLineListBean> checkedShipLineList = new ArrayList<>();
                List<CheckRoadAreaPickListResult.ShipLineListBean> uncheckedShipLineList = new ArrayList<>();
                for (CheckRoadAreaPickListResult.ShipLineListBean bean : result.getShipLineList()) {
                    List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> checkedGoodsList = new ArrayList<>();
                    List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> uncheckedGoodsList = new ArrayList<>();
                    if (CheckNullUtil.checkNonNull(bean.getGoodsList())) {
                        for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goods : bean.getGoodsList()) {
                            // Goods whose sortedNum parses to 0 or less go into neither group and
                            // neither count.
                            if (StringUtil.parseFloat(goods.getSortedNum()) > 0) {
                                if (goods.checkStatus == 1) {
                                    // Partly checked goods land in both groups. For example,
                                    // sortedNum "5", checkStatus 1 and checkedNum 3 add the item
                                    // to both lists and raise both counts by 1. A checkedNum of 0
                                    // or of 5 puts it in the checked list only.
                                    if (goods.checkedNum != 0 && goods.checkedNum < StringUtil.parseFloat(goods.getSortedNum())) {
                                        uncheckedGoodsList.add(goods);
                                        uncheckedItemCount += 1;
                                    }
                                    checkedGoodsList.add(goods);
                                    checkedItemCount += 1;
                                } else {
                                    uncheckedGoodsList.add(goods);
                                    uncheckedItemCount += 1;
                                }
                            }
                        }
                    }
                    // Builds a new ship line that copies the location code and customer name and
                    // holds only this group's goods. A ship line with no goods in a group is left
                    // out of that group. The goods objects themselves are shared with the cache.
                    if (checkedGoodsList.size() > 0) {
                        CheckRoadAreaPickListResult.ShipLineListBean shipLineBean = new CheckRoadAreaPickListResult.ShipLineListBean();
                        shipLineBean.setShipLocCode(bean.getShipLocCode());
                        shipLineBean.setCustomerName(bean.getCustomerName());
                        shipLineBean.setGoodsList(checkedGoodsList);
                        checkedShipLineList.add(shipLineBean);
                    }

                    if (uncheckedGoodsList.size() > 0) {
                        CheckRoadAreaPickListResult.ShipLineListBean shipLineBean = new CheckRoadAreaPickListResult.ShipLineListBean();
                        shipLineBean.setShipLocCode(bean.getShipLocCode());
                        shipLineBean.setCustomerName(bean.getCustomerName());
                        shipLineBean.setGoodsList(uncheckedGoodsList);
                        uncheckedShipLineList.add(shipLineBean);
                    }
                }
                group = Observable.concat(
                        Observable.just(new WrapperBean<>(checkedShipLineList, true)),
                        Observable.just(new WrapperBean<>(uncheckedShipLineList, false)));
            } else {
                // When the ship line list is null, both wrappers carry null and both counts are
                // posted as 0.
                group = Observable.concat(
                        Observable.just(new WrapperBean<>(null, true)),
                        Observable.just(new WrapperBean<>(null, false)));
            }
            // Counts are posted from the grouping thread, so postValue is used rather than
            // setValue.
            checkedCount.postValue(checkedItemCount);
            uncheckedCount.postValue(uncheckedItemCount);
        }

        return group;
    }

    /**
     * Layered version of groupPick. It walks containers, their sub-layers and the sub-layers'
     * goods, builds checked and unchecked container trees, and also totals standard and package
     * quantities over the checked goods.
     */
    private Observable<WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean>> groupOwnPick(CheckRoadAreaPickListOwnResult result) {
        int checkedItemCount = 0;
        int uncheckedItemCount = 0;

        int checkedStandardCount = 0;
        int checkedPackageCount = 0;

        Observable<WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean>> group;
        // Reads the status field directly, unlike groupPick, which uses getStatus.
        isClickable.postValue(result.status==0);
        // The containers come from layerList. Both branches test it for null before walking it.
        List<CheckRoadAreaPickListOwnResult.ContainerListBean> containerListBeans = result.layerList;
        // Status 1 treats every goods entry as checked and, unlike groupPick, also writes that
        // status into each goods object.
        if (result.status == 1) {
            if (CheckNullUtil.checkNonNull(containerListBeans)) {
                for (CheckRoadAreaPickListOwnResult.ContainerListBean bean : containerListBeans) {
                    List<CheckRoadAreaPickListResult.ShipLineListBean> shipLineListBeans = bean.subLayerList;
                    if (CheckNullUtil.checkNonNull(shipLineListBeans)) {
                        for (CheckRoadAreaPickListResult.ShipLineListBean subShipLineListBeans : shipLineListBeans) {
                            List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> goodsList = subShipLineListBeans.getGoodsList();
                            if (CheckNullUtil.checkNonNull(goodsList)) {
                                checkedItemCount += subShipLineListBeans.getGoodsList().size();
                                for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean : goodsList) {
                                    // This write changes objects held by mCachedOwnPick, so it
                                    // persists in the cache after grouping.
                                    goodsListBean.checkStatus = 1;
                                    // Types 1 and 4 add to the standard total and type 2 adds to
                                    // the package total. Type 3 adds nothing of its own; its
                                    // sub-goods are summed instead. For example, type-3 goods
                                    // whose sub-goods are type 1 with "2" and type 3 with "4" add
                                    // 2 to standard and 4 to package.
                                    if (goodsListBean.getType() == 1 || goodsListBean.getType() == 4) {
                                        // A compound assignment of a float into an int truncates
                                        // the sum. For example, a running total of 2 plus
                                        // sortedNum "1.5" becomes 3.
                                        checkedStandardCount += StringUtil.parseFloat(goodsListBean.getSortedNum());
                                    } else if (goodsListBean.getType() == 2) {
                                        checkedPackageCount += StringUtil.parseFloat(goodsListBean.getSortedNum());
                                    } else if (goodsListBean.getType() == 3) {
                                        List<CheckRoadAreaListResult.SubGoodsBean> subGoodsList = goodsListBean.getSubGoodsList();
                                        if (CheckNullUtil.checkNonNull(subGoodsList)) {
                                            for (CheckRoadAreaListResult.SubGoodsBean subGoodsBean : subGoodsList) {
                                                if (subGoodsBean.type == 1 || subGoodsBean.type == 4) {
                                                    checkedStandardCount += StringUtil.parseFloat(subGoodsBean.sortedNum);
                                                } else if (subGoodsBean.type == 2 || subGoodsBean.type == 3) {
                                                    checkedPackageCount += StringUtil.parseFloat(subGoodsBean.sortedNum);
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
            checkedCount.postValue(checkedItemCount);
            uncheckedCount.postValue(0);
            // Emits the original layerList, so the checked side shows the cached containers
            // themselves and not copies.
            group = Observable.concat(
                    Observable.just(new WrapperBean<>(result.layerList, true)),
                    Observable.just(new WrapperBean<>(null, false)));
        } else {
            // Non-status-1 path: the same split rules as groupPick, applied one level deeper.
            if (CheckNullUtil.checkNonNull(containerListBeans)) {
                List<CheckRoadAreaPickListOwnResult.ContainerListBean> checkedShipLineList = new ArrayList<>();
                List<CheckRoadAreaPickListOwnResult.ContainerListBean> uncheckedShipLineList = new ArrayList<>();
                if (CheckNullUtil.checkNonNull(containerListBeans)) {
                    for (CheckRoadAreaPickListOwnResult.ContainerListBean bean : containerListBeans) {
                        List<CheckRoadAreaPickListResult.ShipLineListBean> shipLineListBeans = bean.subLayerList;
                        List<CheckRoadAreaPickListResult.ShipLineListBean> checkedSubShipLineList = new ArrayList<>();
                        List<CheckRoadAreaPickListResult.ShipLineListBean> uncheckedSubShipLineList = new ArrayList<>();
                        if (CheckNullUtil.checkNonNull(shipLineListBeans)) {
                            for (CheckRoadAreaPickListResult.ShipLineListBean subShipLineListBeans : shipLineListBeans) {
                                List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> goodsList = subShipLineListBeans.getGoodsList();
                                List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> checkedGoodsList = new ArrayList<>();
                                List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> uncheckedGoodsList = new ArrayList<>();
                                if (CheckNullUtil.checkNonNull(goodsList)) {
                                    for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsListBean : goodsList) {
                                        // Goods with sortedNum 0 or less are skipped, and they add
                                        // nothing to any count or total.
                                        if (StringUtil.parseFloat(goodsListBean.getSortedNum()) > 0) {
                                            if (goodsListBean.checkStatus == 1) {
                                                if (goodsListBean.checkedNum != 0 && goodsListBean.checkedNum < StringUtil.parseFloat(goodsListBean.getSortedNum())) {
                                                    uncheckedGoodsList.add(goodsListBean);
                                                    uncheckedItemCount += 1;
                                                }
                                                checkedGoodsList.add(goodsListBean);
                                                checkedItemCount += 1;
                                                // Totals are counted only for goods in the checked
                                                // group, partly checked ones included, and they add
                                                // the full sortedNum and not checkedNum. For
                                                // example, sortedNum "5" with checkedNum 3 adds 5.
                                                if (goodsListBean.getType() == 1 || goodsListBean.getType() == 4) {
                                                    checkedStandardCount += StringUtil.parseFloat(goodsListBean.getSortedNum());
                                                } else if (goodsListBean.getType() == 2) {
                                                    checkedPackageCount += StringUtil.parseFloat(goodsListBean.getSortedNum());
                                                } else if (goodsListBean.getType() == 3) {
                                                    List<CheckRoadAreaListResult.SubGoodsBean> subGoodsList = goodsListBean.getSubGoodsList();
                                                    if (CheckNullUtil.checkNonNull(subGoodsList)) {
                                                        for (CheckRoadAreaListResult.SubGoodsBean subGoodsBean : subGoodsList) {
                                                            if (subGoodsBean.type == 1 || subGoodsBean.type == 4) {
                                                                checkedStandardCount += StringUtil.parseFloat(subGoodsBean.sortedNum);
                                                            } else if (subGoodsBean.type == 2 || subGoodsBean.type == 3) {
                                                                checkedPackageCount += StringUtil.parseFloat(subGoodsBean.sortedNum);
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                uncheckedGoodsList.add(goodsListBean);
                                                uncheckedItemCount += 1;
                                            }
                                        }
                                    }
                                }
                                // The copied sub-layer keeps the location code and sub-layer name;
                                // sub-layers without goods in a group are dropped from that group.
                                if (checkedGoodsList.size() > 0) {
                                    CheckRoadAreaPickListResult.ShipLineListBean shipLineBean = new CheckRoadAreaPickListResult.ShipLineListBean();
                                    shipLineBean.setShipLocCode(subShipLineListBeans.getShipLocCode());
                                    shipLineBean.setSubLayerName(subShipLineListBeans.getSubLayerName());
                                    shipLineBean.setGoodsList(checkedGoodsList);
                                    checkedSubShipLineList.add(shipLineBean);
                                }

                                if (uncheckedGoodsList.size() > 0) {
                                    CheckRoadAreaPickListResult.ShipLineListBean shipLineBean = new CheckRoadAreaPickListResult.ShipLineListBean();
                                    shipLineBean.setShipLocCode(subShipLineListBeans.getShipLocCode());
                                    shipLineBean.setSubLayerName(subShipLineListBeans.getSubLayerName());
                                    shipLineBean.setGoodsList(uncheckedGoodsList);
                                    uncheckedSubShipLineList.add(shipLineBean);
                                }
                            }
                        }
                        // Containers are rebuilt with only their layer name and the kept
                        // sub-layers, and a container left with none is omitted from that group.
                        if (checkedSubShipLineList.size() > 0) {
                            CheckRoadAreaPickListOwnResult.ContainerListBean checkedContainerListBean = new CheckRoadAreaPickListOwnResult.ContainerListBean();
                            checkedContainerListBean.layerName = bean.layerName;
                            checkedContainerListBean.subLayerList = checkedSubShipLineList;
                            checkedShipLineList.add(checkedContainerListBean);
                        }

                        if (uncheckedSubShipLineList.size() > 0) {
                            CheckRoadAreaPickListOwnResult.ContainerListBean uncheckedContainerListBean = new CheckRoadAreaPickListOwnResult.ContainerListBean();
                            uncheckedContainerListBean.layerName = bean.layerName;
                            uncheckedContainerListBean.subLayerList = uncheckedSubShipLineList;
                            uncheckedShipLineList.add(uncheckedContainerListBean);
                        }
                    }
                }



                group = Observable.concat(
                        Observable.just(new WrapperBean<>(checkedShipLineList, true)),
                        Observable.just(new WrapperBean<>(uncheckedShipLineList, false)));
            } else {
                // A null layerList yields null in both wrappers and zero counts.
                group = Observable.concat(
                        Observable.just(new WrapperBean<>(null, true)),
                        Observable.just(new WrapperBean<>(null, false)));
            }
            checkedCount.postValue(checkedItemCount);
            uncheckedCount.postValue(uncheckedItemCount);
        }
        // The prefix this. is needed because locals of the same name shadow these fields. Both
        // branches reach these lines, so the totals are posted even when they are 0.
        this.checkedStandardCount.postValue(checkedStandardCount);
        this.checkedPackageCount.postValue(checkedPackageCount);
        return group;
    }

    /**
     * Plain-list version of the split. Ship lines here carry only a ship line code, and the
     * status-1 branch counts goods without applying the sortedNum filter.
     */
    private Observable<WrapperBean<CheckRoadAreaListResult.ShipLineListBean>> group(CheckRoadAreaListResult result) {
        int checkedItemCount = 0;
        int uncheckedItemCount = 0;
        Observable<WrapperBean<CheckRoadAreaListResult.ShipLineListBean>> group;
        // Posted before branching, exactly as in groupPick.
        isClickable.postValue(result.getStatus() == 0);
        if (result.getStatus() == 1) {
            for (CheckRoadAreaListResult.ShipLineListBean bean : result.getShipLineList()) {
                if (CheckNullUtil.checkNonNull(bean.getGoodsList())) {
                    checkedItemCount += bean.getGoodsList().size();
                }
            }
            checkedCount.postValue(checkedItemCount);
            uncheckedCount.postValue(0);
            // As in the other status-1 branches, the shipped list itself is emitted as checked and
            // null as unchecked.
            group = Observable.concat(
                    Observable.just(new WrapperBean<>(result.getShipLineList(), true)),
                    Observable.just(new WrapperBean<>(null, false)));
        } else {
            if (CheckNullUtil.checkNonNull(result.getShipLineList())) {
                List<CheckRoadAreaListResult.ShipLineListBean> checkedShipLineList = new ArrayList<>();
                List<CheckRoadAreaListResult.ShipLineListBean> uncheckedShipLineList = new ArrayList<>();
                for (CheckRoadAreaListResult.ShipLineListBean bean : result.getShipLineList()) {
                    List<CheckRoadAreaListResult.ShipLineListBean.GoodsListBean> checkedGoodsList = new ArrayList<>();
                    List<CheckRoadAreaListResult.ShipLineListBean.GoodsListBean> uncheckedGoodsList = new ArrayList<>();
                    if (CheckNullUtil.checkNonNull(bean.getGoodsList())) {
                        for (CheckRoadAreaListResult.ShipLineListBean.GoodsListBean goods : bean.getGoodsList()) {
                            // Same filter and partial-check rule as groupPick: only sortedNum
                            // above 0 counts, and goods with checkStatus 1 and 0 < checkedNum <
                            // sortedNum appear in both groups.
                            if (StringUtil.parseFloat(goods.getSortedNum()) > 0) {
                                if (goods.checkStatus == 1) {
                                    if (goods.checkedNum != 0 && goods.checkedNum < StringUtil.parseFloat(goods.getSortedNum())) {
                                        uncheckedGoodsList.add(goods);
                                        uncheckedItemCount += 1;
                                    }
                                    checkedGoodsList.add(goods);
                                    checkedItemCount += 1;
                                } else {
                                    uncheckedGoodsList.add(goods);
                                    uncheckedItemCount += 1;
                                }
                            }
                        }
                    }
                    // The copied ship line keeps only its ship line code and this group's goods;
                    // no customer name is set on this shape.
                    if (checkedGoodsList.size() > 0) {
                        CheckRoadAreaListResult.ShipLineListBean shipLineBean = new CheckRoadAreaListResult.ShipLineListBean();
                        shipLineBean.setShipLineCode(bean.getShipLineCode());
                        shipLineBean.setGoodsList(checkedGoodsList);
                        checkedShipLineList.add(shipLineBean);

                    }

                    if (uncheckedGoodsList.size() > 0) {
                        CheckRoadAreaListResult.ShipLineListBean shipLineBean = new CheckRoadAreaListResult.ShipLineListBean();
                        shipLineBean.setShipLineCode(bean.getShipLineCode());
                        shipLineBean.setGoodsList(uncheckedGoodsList);
                        uncheckedShipLineList.add(shipLineBean);
                    }
                }
                group = Observable.concat(
                        Observable.just(new WrapperBean<>(checkedShipLineList, true)),
                        Observable.just(new WrapperBean<>(uncheckedShipLineList, false)));
            } else {
                // A null ship line list gives null in both wrappers, and the counts below are then
                // 0.
                group = Observable.concat(Observable.just(new WrapperBean<>(null, true)),
                        Observable.just(new WrapperBean<>(null, false)));
            }
            checkedCount.postValue(checkedItemCount);
            uncheckedCount.postValue(uncheckedItemCount);
        }
        return group;
    }

    /**
     * Sends the new status with checkedNum set to the goods' full sortedNum, whatever the status.
     * On success it patches the matching goods in mCached, so it needs loadRoadAreaList to have
     * cached a result first. Call reloadCache afterwards to regroup the patched cache.
     */
    public void updateStatus(CheckRoadAreaListResult.ShipLineListBean.GoodsListBean goods, int status, String uKey) {
        CheckGoodsStatusBean bean = new CheckGoodsStatusBean();
        bean.unionKey = goods.getUnionKey();
        bean.checkStatus = status;
        bean.uKey = uKey;
        // Always the full sorted quantity here, unlike updateOwnPickStatus, which sends 0 for a
        // status other than 1.
        bean.checkedNum = StringUtil.parseFloat(goods.getSortedNum());
        mRepository.updateCheckStatus(bean)
                .map(aLong -> {
                    // A null or -1 result means the write did not take, and the cache is left
                    // unchanged.
                    if (aLong != null && aLong != -1) {
                        if (CheckNullUtil.checkNonNull(mCached.getShipLineList())) {
                            for (CheckRoadAreaListResult.ShipLineListBean shipLine : mCached.getShipLineList()) {
                                if (CheckNullUtil.checkNonNull(shipLine.getGoodsList())) {
                                    for (CheckRoadAreaListResult.ShipLineListBean.GoodsListBean goodsBean : shipLine.getGoodsList()) {
                                        // Returns at the first match, so only the first goods
                                        // entry with this unionKey is patched.
                                        if (goods.getUnionKey().equals(goodsBean.getUnionKey())) {
                                            goodsBean.checkStatus = status;
                                            goodsBean.checkedNum = StringUtil.parseFloat(goods.getSortedNum());
                                            return aLong;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return aLong;
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //nothing
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Only a success posts here. A -1 result posts nothing, and false comes
                        // only from onError.
                        if (aLong != null && aLong != -1) {
                            isUpdateSuccess.postValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error posts the message and false, so the screen can restore the
                        // item's previous state.
                        toast.postValue(e.getMessage());
                        isUpdateSuccess.postValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pick-list variant of updateStatus working on mCachedPick. The bean sent to the repository
     * has no checkedNum assigned, while the cached goods still get checkedNum set to sortedNum on
     * success.
     */
    public void updatePickStatus(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goods, int status, String uKey) {
        CheckGoodsStatusBean bean = new CheckGoodsStatusBean();
        bean.unionKey = goods.getUnionKey();
        bean.checkStatus = status;
        bean.uKey = uKey;
        mRepository.updateCheckStatus(bean)
                .map(aLong -> {
                    if (aLong != null && aLong != -1) {
                        if (CheckNullUtil.checkNonNull(mCachedPick.getShipLineList())) {
                            for (CheckRoadAreaPickListResult.ShipLineListBean shipLine : mCachedPick.getShipLineList()) {
                                if (CheckNullUtil.checkNonNull(shipLine.getGoodsList())) {
                                    for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsBean : shipLine.getGoodsList()) {
                                        // Stops at the first goods whose unionKey matches, as
                                        // updateStatus does.
                                        if (goods.getUnionKey().equals(goodsBean.getUnionKey())) {
                                            goodsBean.checkStatus = status;
                                            goodsBean.checkedNum = StringUtil.parseFloat(goods.getSortedNum());
                                            return aLong;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return aLong;
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //nothing
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // As in updateStatus, -1 or null leaves isUpdateSuccess untouched.
                        if (aLong != null && aLong != -1) {
                            isUpdateSuccess.postValue(true);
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

    /**
     * Layered variant working on mCachedOwnPick. checkedNum is the full sortedNum when status is 1
     * and 0 otherwise, on both the bean sent and the cached goods. Call reloadCachedPickOwn
     * afterwards to regroup.
     */
    public void updateOwnPickStatus(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goods, int status, String uKey) {
        CheckGoodsStatusBean bean = new CheckGoodsStatusBean();
        bean.unionKey = goods.getUnionKey();
        bean.checkStatus = status;
        bean.uKey = uKey;
        // For example, unchecking goods with sortedNum "5" sends checkedNum 0, and checking them
        // sends 5.
        if (status == 1) {
            bean.checkedNum = StringUtil.parseFloat(goods.getSortedNum());
        } else {
            bean.checkedNum = StringUtil.parseFloat("0");
        }
        mRepository.updateCheckStatus(bean)
                .map(aLong -> {
                    if (aLong != null && aLong != -1) {
                        if (CheckNullUtil.checkNonNull(mCachedOwnPick.layerList)) {
                            for (CheckRoadAreaPickListOwnResult.ContainerListBean layer : mCachedOwnPick.layerList) {
                                if (CheckNullUtil.checkNonNull(layer.subLayerList)) {
                                    for (CheckRoadAreaPickListResult.ShipLineListBean subLayerList : layer.subLayerList) {
                                        if (CheckNullUtil.checkNonNull(subLayerList.getGoodsList())) {
                                            for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsBean : subLayerList.getGoodsList()) {
                                                // There is no early return, so every goods entry
                                                // with this unionKey in any layer or sub-layer is
                                                // updated.
                                                if (goods.getUnionKey().equals(goodsBean.getUnionKey())) {
                                                    if (status == 1) {
                                                        goodsBean.checkedNum = StringUtil.parseFloat(goods.getSortedNum());
                                                    } else {
                                                        goodsBean.checkedNum = StringUtil.parseFloat("0");
                                                    }
                                                    goodsBean.checkStatus = status;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return aLong;
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //nothing
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Success is posted only when the write returned neither null nor -1.
                        if (aLong != null && aLong != -1) {
                            isUpdateSuccess.postValue(true);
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

    /**
     * Records a checked count for the goods with this unionKey. The repository's result is not
     * observed, nothing is posted and the caches are not touched.
     */
    public void updateCount(String unionKey, int count) {
        CheckGoodsCountBean goodsCountBean = new CheckGoodsCountBean();
        goodsCountBean.unionKey = unionKey;
        goodsCountBean.checkedCount = count;
        mRepository.updateCheckedCount(goodsCountBean);
    }

    /**
     * Stores a standard count keyed by unionKey. Like updateCount, it neither posts a result nor
     * changes checkedStandardCount.
     */
    public void updateStandardCount(String unionKey, int count) {
        CheckStandardGoodsCountBean standardGoodsCountBean = new CheckStandardGoodsCountBean();
        standardGoodsCountBean.unionKey = unionKey;
        standardGoodsCountBean.standardCount = count;
        mRepository.updateCheckedStandardCount(standardGoodsCountBean);
    }

    /**
     * Stores a package count keyed by unionKey, with no effect on checkedPackageCount or the
     * cached layers.
     */
    public void updatePackageCount(String unionKey, int count) {
        CheckPackageGoodsCountBean packageGoodsCountBean = new CheckPackageGoodsCountBean();
        packageGoodsCountBean.unionKey = unionKey;
        packageGoodsCountBean.packageCount = count;
        mRepository.updateCheckedPackageCount(packageGoodsCountBean);
    }

    /**
     * Regroups mCached without a request, usually after updateStatus has patched it. It reposts
     * both lists, both counts and isClickable, and mCached must already hold a loaded result.
     */
    public void reloadCache() {
        group(mCached)
                .compose(new ScheduleTransformer<>())
                .subscribe(new Observer<WrapperBean<CheckRoadAreaListResult.ShipLineListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loading.postValue(true);
                    }

                    @Override
                    public void onNext(WrapperBean<CheckRoadAreaListResult.ShipLineListBean> result) {
                        if (CheckNullUtil.checkNonNull(result)) {
                            if (result.isChecked) {
                                // postValue is used here, so delivery works from whatever thread
                                // the transformer leaves the stream on.
                                checked.postValue(result.data);
                            } else {
                                unchecked.postValue(result.data);
                            }
                        }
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
                });
    }

    /**
     * Regroups mCachedPick, which is the last result from either loadRoadAreaPickList or
     * loadOwnObtainList, and reposts the pick lists and counts.
     */
    public void reloadCachedPick() {
        groupPick(mCachedPick)
                .compose(new ScheduleTransformer<>())
                .subscribe(new Observer<WrapperBean<CheckRoadAreaPickListResult.ShipLineListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loading.postValue(true);
                    }

                    @Override
                    public void onNext(WrapperBean<CheckRoadAreaPickListResult.ShipLineListBean> result) {
                        if (CheckNullUtil.checkNonNull(result)) {
                            if (result.isChecked) {
                                checkedPick.postValue(result.data);
                            } else {
                                uncheckedPick.postValue(result.data);
                            }
                        }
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
                });
    }

    /**
     * Regroups mCachedOwnPick and reposts the container groups, counts and standard and package
     * totals. With status 1, every cached goods entry is marked checked again in the process.
     */
    public void reloadCachedPickOwn() {
        groupOwnPick(mCachedOwnPick)
                .compose(new ScheduleTransformer<>())
                .subscribe(new Observer<WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loading.postValue(true);
                    }

                    @Override
                    public void onNext(WrapperBean<CheckRoadAreaPickListOwnResult.ContainerListBean> result) {
                        if (CheckNullUtil.checkNonNull(result)) {
                            if (result.isChecked) {
                                checkedSitePick.postValue(result.data);
                            } else {
                                uncheckedSitePick.postValue(result.data);
                            }
                        }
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
                });
    }


    /**
     * Builds the service for the first host it receives and keeps it, so this check makes every
     * later host argument have no effect.
     */
    private void generateService(String host) {
        if (this.service == null) {
            this.service = RetrofitClient.createService(CheckingCenterService.class, host);
        }
    }

    /**
     * Adds batch, delivery date, route and the first site id to the app's base parameters. The
     * site id list must hold at least one entry, or get(0) throws.
     */
    private Map<String,Object> initRoadAreaListParam(CheckingCenterItemVo vo) {
        Map<String, Object> baseParam = MainApp.getInstance().getBaseParam();
        baseParam.put("batchId", vo.getFBatchDelivery());
        baseParam.put("deliveryDate", vo.getDeliveryTime());
        baseParam.put("siteId", vo.getSiteId().get(0));
        baseParam.put("routeId", vo.getCarGroupId());
        return baseParam;
    }

    /**
     * Builds the same keys from the same vo fields as initRoadAreaListParam, so both list requests
     * send identical parameters.
     */
    private Map<String,Object> initRoadAreaPickListParam(CheckingCenterItemVo vo) {
        Map<String, Object> baseParam = MainApp.getInstance().getBaseParam();
        baseParam.put("batchId", vo.getFBatchDelivery());
        baseParam.put("deliveryDate", vo.getDeliveryTime());
        baseParam.put("siteId", vo.getSiteId().get(0));
        baseParam.put("routeId", vo.getCarGroupId());
        return baseParam;
    }
}
