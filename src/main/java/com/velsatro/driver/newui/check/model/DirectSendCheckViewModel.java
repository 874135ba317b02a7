/*
 * Loads the driver's goods-check data for one ship line from the server, reshapes it for the
 * screens and mirrors it into a local database, so the same screens can be filled from cache when
 * a request fails. Each request method builds a parameter map and runs the service call through
 * shared error handling, lifecycle binding, result unwrapping and scheduling, then publishes to
 * LiveData fields the view observes. Category rows flow through getCheckClassList or its DB
 * fallback. Goods of one chosen category flow through getCheckGoodsList or its fallback, and both
 * end in restGoodsTypeData, which groups them by goods type.
 */
package com.velsatro.driver.newui.check.model;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.check.CheckGoodsApiService;
import com.velsatro.driver.newui.check.dao.CheckDBHelper;
import com.velsatro.driver.newui.check.dao.CheckGoodsDao;
import com.velsatro.driver.newui.check.dao.JsonCacheDao;
import com.velsatro.driver.newui.check.dao.bean.CheckFirstTypeBean;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.dao.bean.CheckSecondTypeBean;
import com.velsatro.driver.newui.check.dao.bean.JsonCacheBean;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;
import com.velsatro.driver.newui.check.entity.CheckGoodsClassResp;
import com.velsatro.driver.newui.check.entity.CheckGoodsListResp;
import com.velsatro.driver.newui.check.entity.CheckGoodsTypeEntity;
import com.velsatro.driver.newui.check.entity.DifferenceTypeEntity;
import com.velsatro.driver.newui.check.entity.bean.CheckMultipleEntity;
import com.velsatro.driver.newui.check.utils.CheckSecondTypeCompartor;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DirectSendCheckViewModel extends BaseViewModel {


    /**
     * Flat list of first- and second-level category rows, as built by
     * CheckDBHelper.manageCheckType or read back from the cache.
     */
    public MutableLiveData<List<CheckMultipleEntity>> checkGoodsClassLiveData = new MutableLiveData<>();
    /**
     * Server check status, published as its decimal string form.
     */
    public MutableLiveData<String> checkGoodsStatusLiveData = new MutableLiveData<>();
    public MutableLiveData<String> sortCountLiveData = new MutableLiveData<>();
    public MutableLiveData<String> diffCountLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> openNewDiffPageLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> onRefreshLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CheckGoodsBean>> goodsListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CheckGoodsTypeEntity>> goodsTypeLiveData = new MutableLiveData<>();
    /**
     * Raw status of the last goods-list response; a value of 1 makes every goods item count as
     * checked.
     */
    public MutableLiveData<Integer> taskStatus = new MutableLiveData();
    private CheckGoodsApiService service;

    public DirectSendCheckViewModel(Application application) {
        super(application);
        // Built once per view model; every request in this class goes through this one service
        // instance.
        service = RetrofitClient.createService(CheckGoodsApiService.class, "https://gateway.example/");
    }


    public void getCheckClassList(int batchId, String deliveryDate, int routeId, int sortingCenterId, String shipLineId, String shipLineUniqueKey) {
        // Logs true or false for whether the call runs on the main thread; it is diagnostic only
        // and does not change the request.
        LogUtils.i("getCheckClassList", "" + (Looper.getMainLooper().getThread() == Thread.currentThread()));
        HashMap<String, Object> map = new HashMap<>();
        // Ids are sent as strings. shipLineUniqueKey is never sent and serves only as the local
        // cache key.
        map.put("batchId", String.valueOf(batchId));
        map.put("deliveryDate", deliveryDate);
        map.put("routeId", String.valueOf(routeId));
        map.put("sortingCenterId", String.valueOf(sortingCenterId));
        map.put("shipLineId", shipLineId);


        // The callbacks use LiveData.setValue, which must run on the main thread, so the scheduler
        // transform has to keep delivery there. Every request method in this class relies on the
        // same chain.
        service.getCheckClassList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<CheckGoodsClassResp>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<CheckGoodsClassResp>(this) {
                    @Override
                    public void onNext(CheckGoodsClassResp checkGoodsClassResp) {
                        // A null response leaves all LiveData unchanged; onComplete still sends
                        // the refresh signal.
                        if (checkGoodsClassResp != null) {

                            openNewDiffPageLiveData.setValue(checkGoodsClassResp.isOpenNewDiffPage());
                            sortCountLiveData.setValue(String.valueOf(checkGoodsClassResp.getSortingCount()));
                            diffCountLiveData.setValue(String.valueOf(checkGoodsClassResp.getNeedReceiveNum()));
                            checkGoodsStatusLiveData.setValue(String.valueOf(checkGoodsClassResp.getStatus()));
                            List<CheckFirstTypeBean> classList = checkGoodsClassResp.getClassList();
                            // Categories inside each first-level item are sorted in place before
                            // flattening, so both the published rows and the cached rows keep the
                            // comparator's order.
                            sortCheckSencond(classList);
                            // The network type flag and the server status go to the helper; a null
                            // result is treated as nothing to show.
                            List<CheckMultipleEntity> list = CheckDBHelper.manageCheckType(classList, CheckDBHelper.TYPE_NETWORK, shipLineUniqueKey, checkGoodsClassResp.getStatus());
                            if (list != null) {
                                checkGoodsClassLiveData.setValue(list);
                                // The cache is written under the same key that
                                // getCheckClassListFromDB reads, so a later failed request shows
                                // these rows.
                                CheckDBHelper.addCheckTypeDb(list, shipLineUniqueKey);
                            } else {
                                // An empty list is published and the cached rows for this key are
                                // deleted, so a later offline fallback cannot show stale
                                // categories.
                                List<CheckMultipleEntity> nulllist = new ArrayList<>();
                                checkGoodsClassLiveData.setValue(nulllist);
                                CheckDBHelper.deleteAllByshipLineUniqueKey(shipLineUniqueKey);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the category rows and the sort count come back from the cache; the
                        // open-page flag, the diff count and the status keep their previous
                        // values.
                        getCheckClassListFromDB(shipLineUniqueKey);
                        onRefreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onRefreshLiveData.setValue(true);
                    }
                });
    }

    /**
     * A null cache result leaves the LiveData untouched. The sort count is recomputed from the
     * cached rows, because the fallback path has no server value for it.
     */
    public void getCheckClassListFromDB(String shipLineUniqueKey) {
        List<CheckMultipleEntity> list = CheckDBHelper.getCheckTypeDataFromDB(shipLineUniqueKey);
        if (list != null) {
            checkGoodsClassLiveData.setValue(list);
            sortCountLiveData.setValue(getSortCount(list));
        }
    }


    /**
     * Skips a null list and null category lists, and sorts each category list in place.
     */
    private void sortCheckSencond(List<CheckFirstTypeBean> classList) {
        if (classList == null) return;
        for (CheckFirstTypeBean item : classList) {
            if (item.getCategoryList() != null) {
                Collections.sort(item.getCategoryList(), new CheckSecondTypeCompartor());
            }
        }
    }

    /**
     * Adds up categorySortingCount over the second-level rows whose name equals the fixed summary
     * category name. Rows of item type 1 are skipped, and every other row is cast to
     * CheckSecondTypeBean. Example: summary rows with 5 and 7 give "12"; an empty list gives "0".
     */
    private String getSortCount(List<CheckMultipleEntity> list) {
        int count = 0;

        for (CheckMultipleEntity entity : list) {
            if (entity.getItemType() == 1) {
                continue;
            }
            CheckSecondTypeBean item = (CheckSecondTypeBean) entity;
            if (item.getCategoryName().equals("商品汇总")) {
                // The cast to int is applied after the addition, so any fractional part of the
                // count is truncated.
                count = (int) (count + item.getCategorySortingCount());
            }


        }

        return String.valueOf(count);
    }


    /**
     * secondTypeBean supplies classId and categoryId. mLineBean is used only for its ship-line
     * cache key.
     */
    public void getCheckGoodsList(String taskbillNo, String batchId, String deliveryDate, String routeId, String sortingCenterId, String shipLineId, CheckSecondTypeBean secondTypeBean, ShipLineBean mLineBean, String shippingAreaName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("batchId", batchId);
        map.put("deliveryDate", deliveryDate);
        map.put("routeId", routeId);
        map.put("sortingCenterId", sortingCenterId);
        map.put("shipLineId", shipLineId);
        map.put("classId", secondTypeBean.getClassId());
        map.put("categoryId", secondTypeBean.getCategoryId());
        map.put("taskbillNo", taskbillNo);
        map.put("shippingAreaName", shippingAreaName);
        service.getCheckGoodsList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<CheckGoodsListResp>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<CheckGoodsListResp>(this) {
                    @Override
                    public void onNext(CheckGoodsListResp checkGoodsListResp) {
                        if (checkGoodsListResp != null) {
                            List<CheckGoodsBean> goodsList = checkGoodsListResp.getGoodsList();//商品列表

                            // Published before the goods list is checked, so it updates even when
                            // the list is empty.
                            taskStatus.setValue(checkGoodsListResp.getStatus());

                            if (goodsList != null && goodsList.size() > 0) {
                                // When the whole task is checked, every item is marked checked and
                                // its check count is taken from sortedNum. Example: "3" gives 3,
                                // while an unparsable value such as "" falls back to 0.
                                if (1 == checkGoodsListResp.getStatus()) {//已核对

                                    for (CheckGoodsBean item : goodsList) {
                                        item.setCheckType(1);
                                        try {
                                            item.setCheckCount(Integer.parseInt(item.getSortedNum()));
                                        } catch (Exception e) {
                                            item.setCheckCount(0);
                                        }
                                    }
                                } else {
                                    //是否已核对由服务器返回
                                    for (CheckGoodsBean goodsBean : goodsList) {
                                        // Otherwise only items the server flags as driver-checked
                                        // are marked. If parsing fails, checkCount becomes 0, and
                                        // checkType is left as it was because it is set only after
                                        // the parse succeeds.
                                        try {
                                            if (goodsBean.isDriverCheck()) {
                                                goodsBean.setCheckCount(Integer.parseInt(goodsBean.getSortedNum()));
                                                goodsBean.setCheckType(1);
                                            }
                                        } catch (Exception e) {
                                            goodsBean.setCheckCount(0);
                                        }

                                    }
                                }
                                // Items are merged by CheckDBHelper under the ship-line key; the
                                // merged list is both grouped for display and cached for this
                                // category.
                                List<CheckGoodsBean> list = CheckDBHelper.manageCheckGoodsList(secondTypeBean, goodsList, mLineBean.getShipLineUniqueKey());
                                restGoodsTypeData(list);
                                CheckDBHelper.addCheckGoodsCache(secondTypeBean, list);
                            } else {
                                // A null list is replaced with an empty one, so the category's
                                // cache is cleared and then rewritten as empty instead of keeping
                                // old goods.
                                if (goodsList == null) {
                                    goodsList = new ArrayList<>();
                                }
                                CheckDBHelper.deleteGoodsBySecondType(secondTypeBean);
                                CheckDBHelper.addCheckGoodsCache(secondTypeBean, goodsList);

                                // Observers receive null, not an empty list, whenever there are no
                                // goods or no response.
                                goodsTypeLiveData.setValue(null);
                            }
                        } else {
                            goodsTypeLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Falls back to the cached goods of this category, then sends the refresh
                        // signal.
                        getCheckGoodsListFromDB(secondTypeBean);
                        onRefreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onRefreshLiveData.setValue(true);
                    }
                });
    }

    public void getCheckGoodsListFromDB(CheckSecondTypeBean secondTypeBean) {
        List<CheckGoodsBean> list = null;
        // For the summary category the cache is read by class key, which yields the goods of the
        // whole class; any other category is read by its own category key.
        if ("商品汇总".equals(secondTypeBean.getCategoryName())) {
            list = CheckGoodsDao.queryByClassUniqueKey(secondTypeBean.getClassUniqueKey());

        } else {
            list = CheckGoodsDao.queryByCategoryUniqueKey(secondTypeBean.getCategoryUniqueKey());
        }
        restGoodsTypeData(list);
    }

    /**
     * Publishes the returned list as is, which may be null. Nothing is cached, and a failure only
     * sends the refresh signal.
     */
    public void getUnSortedGoodsList(String batchId, String deliveryDate, String routeId, String sortingCenterId, String shipLineId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("batchId", batchId);
        map.put("deliveryDate", deliveryDate);
        map.put("routeId", routeId);
        map.put("sortingCenterId", sortingCenterId);
        map.put("shipLineId", shipLineId);
        service.getUnSortedGoodsList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<CheckGoodsListResp>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<CheckGoodsListResp>(this) {
                    @Override
                    public void onNext(CheckGoodsListResp checkGoodsListResp) {
                        if (checkGoodsListResp != null) {
                            goodsListLiveData.setValue(checkGoodsListResp.getGoodsList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onRefreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onRefreshLiveData.setValue(true);
                    }
                });


    }


    /**
     * Sorts items into up to four buckets by goodsType, creating each bucket on first use. The
     * output order is fixed at types 2, 1, 3, 4 whatever the input order, and any other type is
     * dropped. Example: types [1, 3, 2, 1] give [type 2 (1 item), type 1 (2 items), type 3 (1
     * item)]. An empty input publishes an empty list.
     */
    private void restGoodsTypeData(List<CheckGoodsBean> goodsList) {
        List<CheckGoodsTypeEntity> typeEntities = new ArrayList<>();
        CheckGoodsTypeEntity bigBagge = null;
        CheckGoodsTypeEntity bagge = null;
        CheckGoodsTypeEntity bq = null;
        CheckGoodsTypeEntity wz = null;
        for (CheckGoodsBean item : goodsList) {
            int goodsType = item.getGoodsType();
            if (2 == goodsType) {//大包裹
                if (bigBagge == null) {
                    bigBagge = new CheckGoodsTypeEntity(item.getGoodsType(), "大包裹", new ArrayList<>());
                }
                bigBagge.getGoodsList().add(item);
            } else if (1 == goodsType) {//包裹
                if (bagge == null) {
                    bagge = new CheckGoodsTypeEntity(item.getGoodsType(), "包裹", new ArrayList<>());
                    bagge.setGoodsList(new ArrayList<CheckGoodsBean>());
                }
                bagge.getGoodsList().add(item);
            } else if (3 == goodsType) {//标品
                if (bq == null) {
                    bq = new CheckGoodsTypeEntity(item.getGoodsType(), "标品", new ArrayList<>());
                    bq.setGoodsList(new ArrayList<CheckGoodsBean>());
                }
                bq.getGoodsList().add(item);
            } else if (4 == goodsType) {//物资
                if (wz == null) {
                    wz = new CheckGoodsTypeEntity(item.getGoodsType(), "物资", new ArrayList<>());
                    wz.setGoodsList(new ArrayList<CheckGoodsBean>());
                }
                wz.getGoodsList().add(item);
            }
        }


        if (bigBagge != null) {
            typeEntities.add(bigBagge);
        }
        if (bagge != null) {
            typeEntities.add(bagge);
        }
        if (bq != null) {
            typeEntities.add(bq);
        }
        if (wz != null) {
            typeEntities.add(wz);
        }

        sortGoodsList(typeEntities);
        goodsTypeLiveData.setValue(typeEntities);
    }

    /**
     * Collections.sort without a comparator needs CheckGoodsBean to be Comparable; each group is
     * sorted in place by that natural order.
     */
    private void sortGoodsList(List<CheckGoodsTypeEntity> typeEntities) {
        for (CheckGoodsTypeEntity item : typeEntities) {
            Collections.sort(item.getGoodsList());
        }

    }


    /**
     * Fetches the difference types and stores them as JSON under a fixed cache key. No LiveData is
     * updated, and a null or empty response leaves the cached value as it was.
     */
    public void getCheckDiffTypeList(String sortingCenterId, String shipLineId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sortingCenterId", sortingCenterId);
        map.put("shipLineId", shipLineId);
        service.checkDiffTypeList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<List<DifferenceTypeEntity>>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<DifferenceTypeEntity>>(this) {
                    // This empty body replaces the base observer's onSubscribe, so nothing the
                    // base class does on subscribe runs for this request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DifferenceTypeEntity> entities) {
                        if (entities != null && entities.size() > 0) {
                            String json = JsonUtil.toJson(entities);
                            // Updates the single row for the fixed key if it exists and inserts it
                            // otherwise, so at most one entry is kept per key.
                            JsonCacheBean bean = JsonCacheDao.queryItem("key_check_diff_type");
                            if (bean == null) {
                                bean = new JsonCacheBean();
                                bean.setJsonKey("key_check_diff_type");
                                bean.setJson(json);
                                JsonCacheDao.addItem(bean);
                            } else {
                                bean.setJson(json);
                                JsonCacheDao.updateItem(bean);
                            }
                        }
                    }

                });

    }


}
