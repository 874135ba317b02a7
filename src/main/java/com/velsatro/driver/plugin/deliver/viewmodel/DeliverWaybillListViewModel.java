/*
 * Loads, caches and updates the waybills of one delivery task for a driver screen, and sends the
 * driver's delivery actions to the backend. Server results are merged with locally saved goods
 * adjustments, written to the waybill, return-reason and merchant-location tables, and then
 * published through LiveData fields that the screen observes. The local tables link the calls:
 * getMerchantSort stores sort positions that hasDbCache and showSortList read later, and
 * createPrepayParams builds payment and contract requests from the waybill JSON saved in the
 * database, not from the object passed in. Network calls run through RxJava chains bound to the
 * view model's lifecycle.
 */
package com.velsatro.driver.plugin.deliver.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.reflect.TypeToken;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.deliver.dao.AdjustGoodsNumDao;
import com.velsatro.driver.plugin.deliver.dao.MerchantLocationDao;
import com.velsatro.driver.plugin.deliver.dao.ReturnReasonDao;
import com.velsatro.driver.plugin.deliver.dao.RouteLineDao;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemDao;
import com.velsatro.driver.plugin.deliver.dao.bean.AdjustGoodsNumBean;
import com.velsatro.driver.plugin.deliver.dao.bean.MerchantLocationBean;
import com.velsatro.driver.plugin.deliver.dao.bean.ReturnReasonBean;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.MerchantSortIdEntity;
import com.velsatro.driver.plugin.deliver.entity.OIPackingInfo;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.plugin.deliver.entity.PrePaymentInfo;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.entity.ShopImageData;
import com.velsatro.driver.plugin.deliver.entity.StoreReturnCountInfo;
import com.velsatro.driver.plugin.deliver.entity.request.MerchantSortParam;
import com.velsatro.driver.plugin.deliver.entity.request.OiInfoParam;
import com.velsatro.driver.plugin.deliver.entity.request.OiPackageInfoParam;
import com.velsatro.driver.plugin.deliver.entity.request.PrepayParams;
import com.velsatro.driver.plugin.deliver.entity.request.UploadRouteLinePlanResult;
import com.velsatro.driver.plugin.deliver.entity.response.DeliveryBeforeCheckResp;
import com.velsatro.driver.plugin.deliver.entity.response.DeliveryWaybillResponse;
import com.velsatro.driver.plugin.deliver.entity.response.StoreReturnCountResponse;
import com.velsatro.driver.plugin.deliver.event.RefreshWaybillEvent;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;
import com.velsatro.driver.ui.upload_img.Picture;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds no waybill state of its own apart from the LiveData outputs; the waybill tables are the
 * shared store between methods.
 */
public class DeliverWaybillListViewModel extends BaseViewModel {
    /**
     * Photo-enable flag of the task, taken from the first cached row or from the latest server
     * response.
     */
    public MutableLiveData<Integer> photoEnableLiveData = new MutableLiveData();
    /**
     * Waybill list shown on screen, filled by loadDataFromDb, by getWaybillList in the unsorted
     * case, and by showSortList in server sort order.
     */
    public MutableLiveData<List<DeliveryWaybillInfo>> waybillListLiveData = new MutableLiveData();
    /**
     * Set to true when a list refresh ends, whether it succeeded or failed, so the screen can stop
     * its refresh indicator.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData();
    /**
     * Shared by updateOiDetail and getWaybillMoney, so an observer cannot tell which of the two
     * calls produced a value.
     */
    public MutableLiveData<PrePaymentInfo> updateOiDetailLiveData = new MutableLiveData();
    public MutableLiveData<PrintReceiveBillInfo> printWaybillLiveData = new MutableLiveData();
    /**
     * Receives the waybill passed to startDelivered once the server accepts the start.
     */
    public MutableLiveData<DeliveryWaybillInfo> waybillStartLiveData = new MutableLiveData();
    /**
     * beforeCheckLiveData and beforeCheckInfoLiveData form a pair set by beforeCheck;
     * deliveryLiveData and deliveryInfoLiveData form the matching pair set by completeContract.
     */
    public MutableLiveData<DeliveryBeforeCheckResp> beforeCheckLiveData = new MutableLiveData<>();
    public MutableLiveData<List<DeliveryWaybillInfo>> beforeCheckInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<DeliveryBeforeCheckResp> deliveryLiveData = new MutableLiveData<>();
    public MutableLiveData<List<DeliveryWaybillInfo>> deliveryInfoLiveData = new MutableLiveData<>();

    /**
     * Carries the return count together with the waybill and the caller's type code, so the
     * observer knows which request the count belongs to.
     */
    public MutableLiveData<StoreReturnCountInfo> storeReturnInfo = new MutableLiveData();

    private DeliverApiService service;

    /**
     * Builds the API client once, against a fixed gateway base address, and every request in this
     * class goes through it.
     */
    public DeliverWaybillListViewModel(Application application) {
        super(application);
        service = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
    }

    /**
     * Returns true only if at least one cached row parses into a waybill; with no rows, or with
     * every row failing to parse, no LiveData is set and the caller gets false.
     */
    public boolean loadDataFromDb(String taskbillNo, int distributeType) {
        List<WaybillItemBean> dbData = WaybillItemDao.queryByTaskBillNo(taskbillNo);
        if (dbData != null && dbData.size() != 0) {
            List<DeliveryWaybillInfo> waybillList = new ArrayList<>();
            for (WaybillItemBean bean : dbData) {
                // Rows whose JSON does not parse are skipped, and each kept item has its
                // distributeType overwritten with the caller's value.
                DeliveryWaybillInfo item = JsonUtil.parseObject(
                        bean.getItemJson(), DeliveryWaybillInfo.class);
                if (item != null) {
                    item.setDistributeType(distributeType);
                    waybillList.add(item);
                }
            }
            if (waybillList.size() == 0) return false;
            // The photo flag comes from the first row, even if that row's JSON failed to parse.
            photoEnableLiveData.setValue(dbData.get(0).getPhotoEnable());
            waybillListLiveData.setValue(waybillList);
            return true;
        }
        return false;
    }

    /**
     * With isRecommend false the fresh server list is published; with isRecommend true the list is
     * published in stored sort order only when sort IDs are already cached, and otherwise nothing
     * is published.
     */
    public void getWaybillList(final String taskbillNo, final boolean isRecommend) {
        Map<String, Object> param = new HashMap<>(1);
        param.put("taskbillNo", taskbillNo);
        // Inside the flatMap the response is merged with local adjustments and saved to the
        // database before the item reaches the observer.
        service.getWaybillListParking(param)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .flatMap(new Function<DeliveryWaybillResponse, Observable<List<DeliveryWaybillInfo>>>() {
                    @Override
                    public Observable<List<DeliveryWaybillInfo>> apply(DeliveryWaybillResponse response) {
                        // postValue is used because this step sits before the scheduler transform,
                        // so it is not necessarily on the main thread.
                        photoEnableLiveData.postValue(response.getPhotoEnable());
                        updateRetureReasonList(taskbillNo, response.getReturnReasonList());
                        // Applies unsent local adjustments to the server items in place; a null
                        // waybill list becomes an empty list, so onNext still runs.
                        List<DeliveryWaybillInfo> waybillList = updateDbAdjustGoodsData2List(response.getWayBillList());
                        if (waybillList == null) {
                            waybillList = new ArrayList<>();
                        }
                        // The database is written before onNext, so showSortList reads the JSON
                        // that was just saved, including the merged adjustments.
                        updateWaybillData(waybillList, response.getPhotoEnable());
                        return Observable.just(waybillList);
                    }
                })
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<DeliveryWaybillInfo>>(this) {
                    @Override
                    public void onNext(List<DeliveryWaybillInfo> waybillList) {
                        if (waybillList != null) {
                            if (isRecommend) {
                                // Items read back this way keep whatever distributeType their
                                // stored JSON holds, because only loadDataFromDb sets that field.
                                if (hasDbCache(taskbillNo)) {
                                    showSortList(taskbillNo);
                                }
                            } else {
                                waybillListLiveData.setValue(waybillList);
                            }

                        }
                    }

                    // Both onError and onComplete set refreshLiveData after the base handling, so
                    // the refresh indicator stops on either outcome.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLiveData.setValue(true);
                    }
                });
    }

    /**
     * The type argument is not sent to the server; it is only echoed back in the result so the
     * screen can choose its follow-up action.
     */
    public void getWayBillReturnCount(String cityId, final DeliveryWaybillInfo info, final int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("waybillNo", info.getWaybillNo());

        service.getWayBillReturnCount(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<StoreReturnCountResponse>(this) {
                    @Override
                    public void onNext(StoreReturnCountResponse response) {
                        StoreReturnCountInfo data = new StoreReturnCountInfo();
                        data.type = type;
                        data.returnCount = response.getMasReturnCount();
                        data.info = info;
                        storeReturnInfo.setValue(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Replaces the stored return reasons of a task only when the server sends a non-empty list; a
     * null or empty list keeps the rows already stored.
     */
    public void updateRetureReasonList(String taskbillNo, List<ReturnReasonBean> list){
        if(list != null && list.size() > 0){
            ReturnReasonDao.deleteItemsByTaskbillNo(taskbillNo);
            for (ReturnReasonBean item:list) {
                // Each reason is stamped with the task number before insert, so
                // deleteItemsByTaskbillNo finds it on the next refresh.
                item.setTaskbillNo(taskbillNo);
                ReturnReasonDao.insertItem(item);
            }
        }
    }

    /**
     * Mutates the given list in place and returns the same reference, or null if null was passed.
     */
    public List<DeliveryWaybillInfo> updateDbAdjustGoodsData2List(List<DeliveryWaybillInfo> list) {
        if (list != null && list.size() > 0) {
            for (DeliveryWaybillInfo item : list) {
                // Waybills with status "3" keep the server values unchanged; every other status
                // gets local adjustments merged in. Each item's status must be non-null for the
                // equals call.
                if (!item.getWaybillStatus().equals("3")) {
                    adjustSqlToInfo(item);
                }
            }
        }
        return list;
    }

    /**
     * Copies locally saved goods adjustments into the matching OiInfo entries, matched by OMC item
     * id.
     */
    private void adjustSqlToInfo(DeliveryWaybillInfo info) {
        List<AdjustGoodsNumBean> list = AdjustGoodsNumDao.queryWaybillGoodOInfos(info.getTaskbillNo(), info.getWaybillNo());
        if (list == null || list.size() == 0) {
            return;
        }
        // For each saved adjustment the whole OI list is scanned, so the cost grows with
        // adjustments times items.
        for (int i = 0; i < list.size(); i++) {
            AdjustGoodsNumBean bean = list.get(i);
            List<OiInfo> oiList = info.getOiList();
            if (oiList == null || oiList.size() == 0) {
                break;
            }
            for (int j = 0; j < info.getOiList().size(); j++) {
                OiInfo oiInfo = info.getOiList().get(j);
                if (bean.getOmcitemid().equals(oiInfo.getOmcItemId())) {
                    // Local values replace server values only when the server has no positive
                    // return weight. For example, a return weight of "" or "0" lets the saved
                    // adjustment through, while "1.5" keeps the server data. A non-numeric string
                    // would make the BigDecimal constructor throw.
                    if (TextUtils.isEmpty(oiInfo.getMasReturnWeight()) || new BigDecimal(oiInfo.getMasReturnWeight()).compareTo(BigDecimal.ZERO) <= 0) {
                        oiInfo.setReturnWeight(bean.getReturnweight());
                        oiInfo.setReplenishmentWeight(bean.getReplenishmentweight());
                        oiInfo.setSupplyPrice(bean.getReplenishmentprice());
                        oiInfo.setTotalSupply(bean.getReplenishmentotal());
                        oiInfo.setReturnReason(bean.getReturnreason());
                        oiInfo.setAdjustmentWeight(bean.getActualweight());
                        oiInfo.setReasonOfDecrease(bean.getActualreason());
                        oiInfo.setRemark(bean.getRemark());
                        // The outer package JSON is only parsed when it is present; only the first
                        // parsed entry's return count is copied, and it goes onto the first outer
                        // packing of the item.
                        if (!(bean.getOuterpackage() == null || bean.getOuterpackage().isEmpty())) {
                            List<OIPackingInfo> infoList = JsonUtil.parseObject(bean.getOuterpackage(),
                                    new TypeToken<List<OIPackingInfo>>() {}.getType());
                            if (infoList != null && infoList.size() > 0) {
                                oiInfo.getOuterPackingList().get(0).setReturnNum(infoList.get(0).getReturnNum());
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Upserts each waybill into the local table, keyed by task number and waybill number, and
     * records the merchant location once per waybill.
     */
    private void updateWaybillData(List<DeliveryWaybillInfo> list, int photoEnable) {
        // The loop runs over a snapshot copy, so it does not iterate the caller's list directly.
        CopyOnWriteArrayList<DeliveryWaybillInfo> cacheList = new CopyOnWriteArrayList<>(list);
        for (DeliveryWaybillInfo waybillInfo : cacheList) {
            WaybillItemBean itemBean = WaybillItemDao.queryByWaybillNo(waybillInfo.getTaskbillNo(), waybillInfo.getWaybillNo());
            // For an existing row only the photo flag and JSON change; its customer id and sort id
            // stay as they were, so earlier sort results survive a refresh.
            if (itemBean != null) {
                itemBean.setPhotoEnable(photoEnable);
                itemBean.setItemJson(JsonUtil.toJson(waybillInfo));
                WaybillItemDao.updateItem(itemBean);
            } else {
                // A new row gets its customer id here, which updateSortId2Db later uses to look it
                // up.
                WaybillItemBean newItemBean = new WaybillItemBean(waybillInfo.getTaskbillNo(),
                        waybillInfo.getWaybillNo(), JsonUtil.toJson(waybillInfo));
                newItemBean.setCustomerId(waybillInfo.getReceiveCustomerId());
                newItemBean.setPhotoEnable(photoEnable);
                WaybillItemDao.addItem(newItemBean);
            }
            MerchantLocationBean locationBean = MerchantLocationDao.queryItem(waybillInfo.getTaskbillNo(), waybillInfo.getWaybillNo());
            // A location row is only ever inserted, never updated, so a later coordinate change
            // from the server is not written here; new rows start with sign set to false.
            if (locationBean == null) {
                MerchantLocationBean newBean = new MerchantLocationBean();
                newBean.setCustomerid(waybillInfo.getReceiveCustomerId());
                newBean.setLatitude(waybillInfo.getReceiveLatitude());
                newBean.setLongitude(waybillInfo.getReceiveLongitude());
                newBean.setTaskbillNo(waybillInfo.getTaskbillNo());
                newBean.setWaybillNo(waybillInfo.getWaybillNo());
                newBean.setSign(false);
                MerchantLocationDao.addItem(newBean);
            }
        }
    }

    /**
     * Only writes sort positions to the database and publishes nothing; a later getWaybillList
     * with isRecommend true or a showSortList call shows the order. This chain has no global error
     * transformer.
     */
    public void getMerchantSort(final DeliveryTaskInfo taskInfo, final List<DeliveryWaybillInfo> list) {
        service.getMerchantSort(createSortParams(taskInfo, list))
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<MerchantSortIdEntity>>(this) {
                    @Override
                    public void onNext(List<MerchantSortIdEntity> sortIdEntities) {
                        // The server's list order becomes the stored sort order for this task.
                        updateSortId2Db(sortIdEntities, taskInfo.getTaskBillNo());
                    }

                    // This override does not call super, so the observer's inherited subscription
                    // handling does not run for this request, and the Disposable is not kept.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * The store point is the task's start coordinates; each waybill adds one merchant entry, so a
     * customer with several waybills is sent several times. A null or empty list sends an empty
     * shop list.
     */
    private MerchantSortParam createSortParams(DeliveryTaskInfo info, List<DeliveryWaybillInfo> list) {
        MerchantSortParam param = new MerchantSortParam();
        param.setTaskbillNo(info.getTaskBillNo());
        MerchantSortParam.TaskParam paramStore = new MerchantSortParam.TaskParam();
        paramStore.setLat(info.getStartLatitude());
        paramStore.setLon(info.getStartLongitude());
        param.setStore(paramStore);
        List<MerchantSortParam.MerchantParam> merchantList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (DeliveryWaybillInfo item : list) {
                MerchantSortParam.MerchantParam merchant = new MerchantSortParam.MerchantParam();
                merchant.setId(item.getReceiveCustomerId());
                merchant.setLat(item.getReceiveLatitude());
                merchant.setLon(item.getReceiveLongitude());
                merchantList.add(merchant);
            }
        }
        param.setShopList(merchantList);
        return param;
    }

    /**
     * The index in the server list is stored as the sort id, shared by all waybill rows of that
     * customer. For example, the response [id 17, id 5] gives customer 17's rows "0" and customer
     * 5's rows "1"; customers that are absent keep their previous sort id.
     */
    private void updateSortId2Db(List<MerchantSortIdEntity> list, String taskBillNo) {
        if (list == null || list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            List<WaybillItemBean> itemBeans = WaybillItemDao.queryByCustomerId(taskBillNo, String.valueOf(list.get(i).getId()));
            if (itemBeans != null && itemBeans.size() > 0) {
                for (WaybillItemBean bean : itemBeans) {
                    if (bean != null) {
                        // The sort id is stored as a string, such as "0" or "1", not as a number.
                        bean.setSortId(String.valueOf(i));
                        WaybillItemDao.updateItem(bean);
                    }
                }
            }
        }
    }

    /**
     * Sort IDs count as cached when the first row in sort order does not hold the literal string
     * "null". An empty table gives false.
     */
    public boolean hasDbCache(String taskBillNo) {
        List<WaybillItemBean> itemBeans = WaybillItemDao.queryListOrderBySortId(taskBillNo);
        if (itemBeans != null && itemBeans.size() > 0) {
            return !"null".equals(itemBeans.get(0).getSortId());
        }
        return false;
    }

    /**
     * Publishes the cached waybills in stored sort order; unparsable rows are dropped, and if the
     * table is empty nothing is published.
     */
    public void showSortList(String taskBillNo) {
        List<DeliveryWaybillInfo> sortList = new ArrayList<>();
        List<WaybillItemBean> itemBeans = WaybillItemDao.queryListOrderBySortId(taskBillNo);
        if (itemBeans != null && itemBeans.size() > 0) {
            for (WaybillItemBean item : itemBeans) {
                DeliveryWaybillInfo info = JsonUtil.parseObject(item.getItemJson(), DeliveryWaybillInfo.class);
                if (info != null) {
                    sortList.add(info);
                }
            }
            waybillListLiveData.setValue(sortList);
        }
    }


    /**
     * The receive latitude and longitude must be numeric strings, because Double.parseDouble
     * throws on anything else.
     */
    public void startDelivered(final DeliveryWaybillInfo info, BDLocation location) {
        LatLng start = new LatLng(Double.parseDouble(info.getReceiveLatitude()),
                Double.parseDouble(info.getReceiveLongitude()));
        LatLng end = new LatLng(location.getLatitude(), location.getLongitude());
        // DistanceUtil returns metres as a double, and the cast truncates it. For example, 152.8 m
        // is sent as "152".
        int distance = (int) DistanceUtil.getDistance(start, end);
        HashMap<String, Object> param = new HashMap<>();
        param.put("taskbillNo", info.getTaskbillNo());
        param.put("waybillNo", info.getWaybillNo());
        param.put("lat", String.valueOf(location.getLatitude()));
        param.put("lng", String.valueOf(location.getLongitude()));
        param.put("distance", String.valueOf(distance));
        param.put("alt", String.valueOf(location.getAltitude()));
        // Coordinates, altitude and distance are all sent as strings.
        service.waybillStartDelivered(param)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        waybillStartLiveData.setValue(info);
                    }
                });
    }

    /**
     * Builds the request from the waybill JSON stored in the database, so edits not yet saved with
     * updateWaybillInfoDb are not included. Any exception, such as a missing row or unparsable
     * JSON, is printed and the method returns null.
     */
    public PrepayParams createPrepayParams(DeliveryWaybillInfo info) {
        try {
            WaybillItemBean bean = WaybillItemDao.queryByWaybillNo(info.getTaskbillNo(), info.getWaybillNo());
            DeliveryWaybillInfo waybillInfo = JsonUtil.parseObject(bean.getItemJson(), DeliveryWaybillInfo.class);
            PrepayParams params = new PrepayParams();
            params.setCityId(String.valueOf(UserHelper.getCityId()));
            params.setTaskBillNo(info.getTaskbillNo());
            params.setWaybillNo(info.getWaybillNo());
            params.setUserNo(UserHelper.getUserNo());
            List<OiInfoParam> oiInfoParams = new ArrayList<>();
            // A waybill with no OI list still produces params, with an empty OI list.
            if (waybillInfo.getOiList() != null) {
                for (OiInfo item : waybillInfo.getOiList()) {
                    OiInfoParam oiInfoItem = new OiInfoParam();
                    oiInfoItem.setAdjustmentWeight(item.getAdjustmentWeight());
                    oiInfoItem.setOmcItemId(item.getOmcItemId());
                    oiInfoItem.setReplenishWeight(item.getReplenishmentWeight());
                    oiInfoItem.setReturnWeight(item.getReturnWeight());
                    oiInfoItem.setReturnReason(item.getReturnReason());
                    oiInfoItem.setRemark(item.getRemark());
                    // A null decrease reason is sent as an empty string; only the parsed copy is
                    // changed, not the stored row.
                    if (item.getReasonOfDecrease() == null) {
                        item.setReasonOfDecrease("");
                    }
                    oiInfoItem.setReasonOfDecrease(item.getReasonOfDecrease());
                    oiInfoItem.setSupplyPrice(item.getSupplyPrice());
                    oiInfoItem.setTotalSupplyWeight(item.getTotalSupply());
                    oiInfoItem.setShipmentWeight(item.getShipmentWeight());
                    List<OiPackageInfoParam> packages = new ArrayList<>();

                    // Only the first inner packing is sent, while every outer packing is sent.
                    if(item.getInnerPackingList() != null && item.getInnerPackingList().size() > 0){
                        OIPackingInfo oIPacingInfo = item.getInnerPackingList().get(0);
                        // Return counts are sent negated, so a returnNum of 3 becomes "-3".
                        packages.add(new OiPackageInfoParam(oIPacingInfo.getPackingId(),
                                String.valueOf(-(oIPacingInfo.getReturnNum())),
                                oIPacingInfo.getPackingType()));
                    }

                    if (item.getOuterPackingList() != null && item.getOuterPackingList().size() > 0) {
                        for (int i = 0, size = item.getOuterPackingList().size(); i < size; i++) {
                            OIPackingInfo packingInfo = item.getOuterPackingList().get(i);
                            packages.add(new OiPackageInfoParam(packingInfo.getPackingId(),
                                    String.valueOf(-(packingInfo.getReturnNum())),
                                    packingInfo.getPackingType()));
                        }
                    }
                    // The packing list is set only when at least one packing exists, and is left
                    // unset otherwise.
                    if (packages.size() > 0) {
                        oiInfoItem.setPackingList(packages);
                    }
                    oiInfoParams.add(oiInfoItem);
                }
            }
            params.setOiList(oiInfoParams);
            return params;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception.
        return null;
    }

    public void updateOiDetail(PrepayParams params) {
        service.waybillUpdateOiDetail(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<PrePaymentInfo>(this) {
                    @Override
                    public void onNext(PrePaymentInfo info) {
                        // A null result is ignored, and the LiveData keeps its previous value.
                        if (info != null) {
                            updateOiDetailLiveData.setValue(info);
                        }
                    }
                });
    }

    /**
     * The paper flag is stored per receiving customer, not per waybill, so it applies to every
     * waybill of that customer.
     */
    public void changeUsePaperType(DeliveryWaybillInfo info, final int usePaper) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("receiveCustomerId", info.getReceiveCustomerId());
        params.put("receiveCustomerName", info.getReceiveCustomerName());
        params.put("usePaper", usePaper);
        service.updateCustomerPaperMark(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Boolean>(this) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A success toast appears only for a true result; a false result shows
                        // nothing.
                        if (aBoolean) {
                            showToast("修改成功");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, the error message is also shown in a
                        // single-button dialog.
                        super.onError(e);
                        showChangeFailDialog(e.getMessage());
                    }
                });
    }

    public void getMerchantPhotos(Context context, String customerId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("customerId", customerId);
        service.getShopImageByCustomerId(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        // Data that is not a ShopImageData is treated like a missing photo and
                        // leads to the toast.
                        ShopImageData shopImageData = data instanceof ShopImageData ? (ShopImageData) data : null;
                        if (shopImageData != null && !TextUtils.isEmpty(shopImageData.getPicUrl())) {
                            // The picture URL field is a comma-separated list; "a.jpg,b.jpg" gives
                            // two pictures, and the album opens at the first.
                            String[] fileUrls = shopImageData.getPicUrl().split(",");
                            if (fileUrls.length > 0) {
                                List<Picture> pictures = new ArrayList<>();
                                for (int i = 0; i < fileUrls.length; i++) {
                                    Picture picture = new Picture();
                                    picture.setNetUrl(fileUrls[i]);
                                    picture.setPicUrl(fileUrls[i]);
                                    pictures.add(picture);
                                }
                                // Uses the Context passed in to start the album screen, since the
                                // view model itself holds only the Application.
                                PhotoAlbumActivity.goFrom(context, pictures, 0);
                            }
                        } else {
                            showToast("未上传门头照，无法查看");
                        }
                    }
                });
    }

    /**
     * Uploads the files first, then links them to the waybill; this chain sets its own IO and
     * main-thread schedulers and has no lifecycle binding or global error transformer.
     */
    public void uploadMerchantPhotos(final String waybillNo, List<File> photos) {
        UploadFileParam params = new UploadFileParam();
        params.setUserNo(UserHelper.getUserNo());
        params.setCityId(String.valueOf(UserHelper.getCityId()));
        params.setClientId(GlobalHelper.getClientId());
        // Upload code 300 is passed through to FileModel unchanged.
        params.setCode(300);
        FileModel.uploadMulti(params, photos)
                .flatMapObservable(new Function<List<PhotoInfo>, Observable<BaseResult<Object>>>() {
                    @Override
                    public Observable<BaseResult<Object>> apply(List<PhotoInfo> photoInfos) {
                        HashMap<String, Object> parm = new HashMap<>();
                        // Only the first uploaded file id is linked, even when several photos were
                        // uploaded; with no upload results an empty map is still sent.
                        if (photoInfos != null && photoInfos.size() > 0) {
                            List<String> urlArray = new ArrayList<>();
                            urlArray.add(photoInfos.get(0).getFid());
                            parm.put("attachmentUrl", urlArray);
                            parm.put("relationNo", waybillNo);
                            parm.put("type", "60");
                        }
                        return service.uploadShopImage(parm);
                    }
                })
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        // Success is only logged; no LiveData changes.
                        LogUtils.e("Test", "商户图片上传成功");
                    }
                });
    }

    /**
     * A null print result is ignored; otherwise the printable receipt data is published.
     */
    public void getPrintWaybillInfo(String waybillNo) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("waybillNo", waybillNo);
        service.getPrintMerchantInfos(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<PrintReceiveBillInfo>(this) {
                    @Override
                    public void onNext(PrintReceiveBillInfo info) {
                        if (info != null) {
                            printWaybillLiveData.setValue(info);
                        }
                    }
                });
    }

    /**
     * The dialog uses the Application context, and the button action does nothing beyond closing
     * it.
     */
    private void showChangeFailDialog(String msg) {
        DialogUtils.showSingleBtnDialog(getApplication(), msg, new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Rewrites the stored JSON of an existing waybill row only; if no row exists nothing is
     * inserted. createPrepayParams reads this JSON, so changes made to the waybill must be saved
     * here before payment params are built.
     */
    public void updateWaybillInfoDb(DeliveryWaybillInfo info) {
        WaybillItemBean bean = WaybillItemDao.queryByWaybillNo(info.getTaskbillNo(), info.getWaybillNo());
        if (bean != null) {
            bean.setItemJson(JsonUtil.toJson(info));
            WaybillItemDao.updateItem(bean);
        }
    }

    /**
     * Subscribes and observes on the IO scheduler, so the database delete in onNext runs off the
     * main thread.
     */
    public void uploadTaskRoadPlan(UploadRouteLinePlanResult result) {
        service.uploadTaskRoadPlan(result)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        // The stored route lines are cleared only after the server accepts the
                        // plan; on failure they stay in the table.
                        RouteLineDao.deleteAll();
                    }

                    // Empty onSubscribe and onComplete overrides replace the inherited handling
                    // without calling super.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends an offline payment with payWay "1000", then updates the local copy to match.
     */
    public void offLinePay(final DeliveryWaybillInfo info) {

        HashMap<String, Object> params = new HashMap<>(3);
        params.put("payWay", "1000");
        params.put("taskbillNo", info.getTaskbillNo());
        params.put("waybillNo", info.getWaybillNo());
        service.deliverPayOffline(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // The row lookup must find an existing waybill row, because bean is used
                        // without a null check.
                        WaybillItemBean bean = WaybillItemDao.queryByWaybillNo(info.getTaskbillNo(), info.getWaybillNo());
                        // The passed object is changed before it is serialised, so the caller's
                        // instance and the stored JSON end up with the same status values.
                        info.setWaybillStatus("2");
                        info.setPayStatus("20");
                        info.setPayWay("1000");
                        bean.setItemJson(JsonUtil.toJson(info));
                        WaybillItemDao.updateItem(bean);
                        // Posts a refresh event so other screens reload from the updated cache.
                        EventBusUtils.getEventBus().post(new RefreshWaybillEvent());
                    }
                });
    }

    /**
     * Checks a single waybill; the server request takes a list of waybill numbers, so one number
     * is wrapped in a list.
     */
    public void beforeCheck(final DeliveryWaybillInfo waybillInfo) {
        List<String> waybillNos = new ArrayList<>();
        waybillNos.add(waybillInfo.getWaybillNo());
        Map<String, Object> params = new HashMap<>();
        params.put("waybillNos", waybillNos);
        service.beforeCheck(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<DeliveryBeforeCheckResp>(this) {
                    @Override
                    public void onNext(DeliveryBeforeCheckResp resp) {
                        // The checked waybill is published before the response, so an observer of
                        // beforeCheckLiveData can already read the matching waybill; a null
                        // response publishes the waybill alone.
                        List<DeliveryWaybillInfo> infoList = new ArrayList<>();
                        infoList.add(waybillInfo);
                        beforeCheckInfoLiveData.setValue(infoList);
                        if (resp != null) {
                            beforeCheckLiveData.setValue(resp);
                        }

                    }
                });
    }

    /**
     * Builds one prepay entry per waybill from the stored JSON; an entry is null where its build
     * failed.
     */
    public void completeContract(final List<DeliveryWaybillInfo> infoList) {
        List<PrepayParams> waybills = new ArrayList<>();
        // The task number comes from the last waybill in the list, so all waybills are expected to
        // belong to one task; an empty list sends "" and no waybills.
        String taskbillNo = "";
        for (DeliveryWaybillInfo info : infoList) {
            taskbillNo = info.getTaskbillNo();
            waybills.add(createPrepayParams(info));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("taskbillNo", taskbillNo);
        params.put("waybills", waybills);
        service.completeContract(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<DeliveryBeforeCheckResp>(this) {
                    @Override
                    public void onNext(DeliveryBeforeCheckResp resp) {
                        // Publishes the submitted list first, then the response only if it is
                        // non-null, in the same pairing as beforeCheck.
                        deliveryInfoLiveData.setValue(infoList);
                        if (resp != null) {
                            deliveryLiveData.setValue(resp);
                        }
                    }
                });
    }

    /**
     * Fetches the amount due for one waybill and reuses updateOiDetailLiveData for the result.
     */
    public void getWaybillMoney(DeliveryWaybillInfo info){
        Map<String, Object> params = new HashMap<>();
        params.put("waybillNo", info.getWaybillNo());
        service.getWaybillMoney(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<PrePaymentInfo>(this) {
                    @Override
                    public void onNext(PrePaymentInfo info) {
                        if(info != null){
                            // A null result is ignored, and the previous value stays.
                            updateOiDetailLiveData.setValue(info);
                        }
                    }
                });
    }

}
