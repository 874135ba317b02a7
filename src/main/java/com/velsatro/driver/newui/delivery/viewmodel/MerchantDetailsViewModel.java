/*
 * Backs a merchant's delivery details screen: each public method builds a request map or parameter
 * object, sends it through one of two Retrofit services, and publishes the result to a
 * MutableLiveData field that the screen observes. Most calls pass through global error handling,
 * lifecycle binding, ResultFunc unwrapping and the scheduler transformer, then reach a
 * DeliverResultObserver. The start-delivery and confirm-delivery calls instead give the raw
 * BaseResult to an AddtionResultObserver and publish only when ret is 1. Loading the waybill list
 * also publishes customer info and the addition task, and raises a refresh signal when the load
 * ends. Payment goes one of two ways: it either fetches the waybill amount or sends prepay
 * parameters built from the locally stored waybill item.
 */
package com.velsatro.driver.newui.delivery.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.WaybillApiService;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;
import com.velsatro.driver.newui.delivery.entity.ConfirmDeliveryOiParams;
import com.velsatro.driver.newui.delivery.entity.ConfirmDeliveryParams;
import com.velsatro.driver.newui.delivery.entity.ConfirmDeliveryWaybillParams;
import com.velsatro.driver.newui.delivery.entity.CustomerInfo;
import com.velsatro.driver.newui.delivery.entity.MerchantConfirmDeliverResp;
import com.velsatro.driver.newui.delivery.entity.MerchantMapEntity;
import com.velsatro.driver.newui.delivery.entity.WayBillDetailsResp;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.plugin.deliver.AddtionResultObserver;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.deliver.dao.LocationDao;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemDao;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.plugin.deliver.entity.OIPackingInfo;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.plugin.deliver.entity.PrePaymentInfo;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.entity.request.OiInfoParam;
import com.velsatro.driver.plugin.deliver.entity.request.OiPackageInfoParam;
import com.velsatro.driver.plugin.deliver.entity.request.PrepayParams;
import com.velsatro.driver.plugin.deliver.entity.response.DeliveryBeforeCheckResp;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MerchantDetailsViewModel extends BaseViewModel {


    /**
     * Published from inside the waybill-list pipeline, together with addtionTaskLiveData, and only
     * when the response carries customer info.
     */
    public MutableLiveData<CustomerInfo> customerLiveData = new MutableLiveData<>();
    public MutableLiveData<List<WayBillEntity>> waybillListLiveData = new MutableLiveData<>();
    /**
     * Set to true when the waybill list load completes or fails, so the screen can end its refresh
     * state in both cases.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public MutableLiveData<PrintReceiveBillInfo> printWaybillLiveData = new MutableLiveData<>();
    /**
     * The next two fields are filled from AddtionResultObserver callbacks, and only when the
     * response's ret equals 1.
     */
    public MutableLiveData<AddtionTaskResp> deliveredLiveData = new MutableLiveData<>();
    public MutableLiveData<AddtionTaskResp.AddtionTaskEntity> addtionTaskLiveData = new MutableLiveData<>();
    public MutableLiveData<PrePaymentInfo> receiveMoneyLiveData = new MutableLiveData<>();
    public MutableLiveData<WayBillEntity> couponsLiveData = new MutableLiveData<>();
    /**
     * Holds the waybill whose payment is in progress. It is always set just before
     * receiveMoneyLiveData, so both values belong to the same request.
     */
    public MutableLiveData<WayBillEntity> handlerWayLiveData = new MutableLiveData<>();
    public MutableLiveData<DeliveryBeforeCheckResp> deliveryLiveData = new MutableLiveData<>();
    /**
     * The next two fields carry only a true signal when the full-return or full-receive request
     * succeeds; the response body is ignored.
     */
    public MutableLiveData<Boolean> waybillAllReturnLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> oiReceiveAllLiveData = new MutableLiveData<>();
    public MutableLiveData<MerchantConfirmDeliverResp> confirmDeliverLiveData = new MutableLiveData<>();

    /**
     * Both services are created once in the constructor with the same base address and reused for
     * every call in this class.
     */
    private WaybillApiService waybillApiService;
    private DeliverApiService deliverApiService;

    public MerchantDetailsViewModel(Application application) {
        super(application);
        waybillApiService = RetrofitClient.createService(WaybillApiService.class,
                "https://tms-gateway.delivery.example/");
        deliverApiService = RetrofitClient.createService(DeliverApiService.class,
                "https://tms-gateway.delivery.example/");

    }

    /**
     * 商户的配送运单详情
     *
     * @param menchantEntity
     * @param newDistributeType 配送服务类型
     */
    public void getWaybillDetailList(MerchantMapEntity menchantEntity, int newDistributeType) {
        // receiveCustomerId is sent as a String, while newDistributeType keeps its int value; the
        // other fields are sent as the entity returns them.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("receiveCustomerId", String.valueOf(menchantEntity.getReceiveCustomerId()));
        stringObjectMap.put("taskbillNo", menchantEntity.getTaskbillNo());
        stringObjectMap.put("taskItemNo", menchantEntity.getTaskItemNo());
        stringObjectMap.put("newDistributeType", newDistributeType);
        stringObjectMap.put("waybillNos", menchantEntity.getWaybillNos());
        // Global error handling and lifecycle binding are applied before ResultFunc unwraps the
        // BaseResult into its data object.
        waybillApiService.getWaybillDetailList(stringObjectMap)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .flatMap(new Function<WayBillDetailsResp, Observable<List<WayBillEntity>>>() {
                    @Override
                    public Observable<List<WayBillEntity>> apply(
                            WayBillDetailsResp wayBillDetailsResp) {
                        // A null waybill list becomes an empty list, so the observer below always
                        // gets a non-null list from this step.
                        List<WayBillEntity> wayBillEntityList = wayBillDetailsResp.getWayBillList();
                        if (wayBillEntityList == null) {
                            wayBillEntityList = new ArrayList<>();
                        }
                        CustomerInfo customerInfo = wayBillDetailsResp.getCustomerInfo();
                        // The addition task is published only when customer info is present. A
                        // response with no customer info updates neither LiveData, and any earlier
                        // values stay in place.
                        if (customerInfo != null) {
                            // postValue is used here because this function runs before the
                            // scheduler transformer is applied, so it may run off the main thread;
                            // postValue can be called from any thread.
                            customerLiveData.postValue(customerInfo);
                            addtionTaskLiveData.postValue(wayBillDetailsResp.getAdditionTask());
                        }
                        return Observable.just(wayBillEntityList);
                    }
                }).compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<WayBillEntity>>(this) {
                    @Override
                    public void onNext(List<WayBillEntity> wayBillEntities) {
                        if (wayBillEntities != null) {
                            // setValue is used here because onNext runs after the scheduler
                            // transformer, the same place where the other observers in this class
                            // call setValue.
                            waybillListLiveData.setValue(wayBillEntities);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Calls the parent first so its completion handling runs before the
                        // refresh signal goes out.
                        super.onComplete();
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The refresh signal is sent on error too; without it the screen would
                        // stay in its refreshing state after a failed load.
                        super.onError(e);
                        refreshLiveData.setValue(true);
                    }
                });

    }

    /**
     * 批量开始配送
     *
     * @param taskBillId
     * @param taskItemNo
     */
    public void batchStartDelivered(String taskBillId, String taskItemNo, String receiveCustomerId,
                                    BDLocation bdLocation, CustomerInfo customerInfo, int newDistributeType,
                                    String waybillNos) {
        // Builds the base keys for a batch start, then adds the location and anti-mock data, then
        // sends the request. All three steps use the same map object.
        Map<String, Object> map = new HashMap<>();
        map.put("receiveCustomerId", receiveCustomerId);
        map.put("taskbillNo",
                taskBillId);
        map.put("waybillNos", waybillNos);
        map.put("newDistributeType", newDistributeType);
        map.put("taskItemNo", taskItemNo);
        Map<String, Object> locationMap = addBatchStartParams(map, bdLocation, customerInfo);
        batchStartDeliveredNewUser(locationMap);
    }

    /**
     * Adds the current position, the distance to the customer's receiving point, step count,
     * mock-location indicators, the real location if one exists, and recent location history to
     * the given map. It returns that same map, not a copy.
     */
    private Map<String, Object> addBatchStartParams(Map<String, Object> map,
                                                    BDLocation bdLocation, CustomerInfo customerInfo) {
        // Stays 0 when the customer's latitude or longitude string can't be parsed or customerInfo
        // is null, because the exception is caught and only logged. DistanceUtil's result, in
        // meters, is cut to an int, so 152.9 becomes 152.
        int distance = 0;
        try {
            distance = (int) DistanceUtil.getDistance(
                    new LatLng(Double.parseDouble(customerInfo.getReceiveLatitude()),
                            Double.parseDouble(customerInfo.getReceiveLongitude())),
                    new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        } catch (Exception e) {
            LogUtils.e("经纬度转换错误");
        }
        // These -1 and "-1" defaults are sent as they are when the location has no separate real
        // location, so the server always receives every real* key.
        int realLocType = -1;
        String realLocCoorType = "-1";
        String realLocTime = "-1";
        double realLat = -1;
        double realLng = -1;
        double realMockDis = -1;
        // The real location is read on its own; a failure while reading it keeps whatever fields
        // were set before the exception and does not stop the request.
        BDLocation realBdLocation = bdLocation.getReallLocation();
        if (realBdLocation != null) {
            try {
                realMockDis = realBdLocation.getDisToRealLocation();
                realLocType = realBdLocation.getLocType();
                realLocTime = realBdLocation.getTime();
                realLat = realBdLocation.getLatitude();
                realLng = realBdLocation.getLongitude();
                realLocCoorType = realBdLocation.getCoorType();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int mockGpsStrategy = bdLocation.getMockGpsStrategy();
        int mockGpsProbability = bdLocation.getMockGpsProbability();
        // Every location value is turned into a String. For example, a latitude of 31.2 is sent as
        // "31.2", and the int distance 152 is sent as "152".
        map.put("lat", String.valueOf(bdLocation.getLatitude()));
        map.put("lng", String.valueOf(bdLocation.getLongitude()));
        map.put("distance", String.valueOf(distance));
        map.put("alt", String.valueOf(bdLocation.getAltitude()));

        // The step total comes from the shared global store and is sent with the location data.
        map.put("steps", String.valueOf(GlobalHelper.getTotalSetp()));
        map.put("mockGpsStrategy", String.valueOf(mockGpsStrategy));
        map.put("mockGpsProbability", String.valueOf(mockGpsProbability));
        map.put("realMockDis", String.valueOf(realMockDis));
        map.put("realLng", String.valueOf(realLng));
        map.put("realLat", String.valueOf(realLat));
        map.put("realLocCoorType", realLocCoorType);
        map.put("realLocTime", realLocTime);
        map.put("realLocType", String.valueOf(realLocType));

        //发起request的前6分钟位置信息
        List<LocationBean> locationBeans = LocationDao.getItemsByTimeUp(System.currentTimeMillis() / 1000 - 60 * 6);

        // userLocationInfo is left out of the map entirely when there are no recent records. When
        // records exist, each one is sent as its toString() form.
        if (locationBeans != null && locationBeans.size() > 0) {
            List<String> listBeans = new ArrayList<>();
            for (int i = 0; i < locationBeans.size(); i++) {
                listBeans.add(locationBeans.get(i).toString());
            }
            map.put("userLocationInfo", listBeans);
        }
        return map;
    }

    private void batchStartDeliveredNewUser(Map<String, Object> map) {
        // There is no ResultFunc or global error step here. The observer gets the whole
        // BaseResult, and the map is passed to the observer as well.
        waybillApiService.batchStartDeliveredNewuser(map)
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(
                        new AddtionResultObserver<AddtionTaskResp>(this, map) {
                            @Override
                            public void onNext(BaseResult<AddtionTaskResp> response) {
                                // The parent's onNext runs first and handles the response in its
                                // own way; this override only publishes the data.
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                // Only ret equal to 1 publishes the addition task response; any
                                // other ret leaves deliveredLiveData unchanged.
                                if (1 == response.getRet()) {
                                    deliveredLiveData.setValue(response.getData());
                                }
                            }
                        });
    }

    /**
     * 收款
     */
    public void receiveMoney(WayBillEntity wayBillEntity) {
        // When isEnableDelivery is 1, the amount is fetched from the server. Any other value
        // builds prepay parameters from the stored waybill item. A null result from that build
        // stops the flow and shows a toast.
        if (wayBillEntity.getIsEnableDelivery() == 1) {
            getWaybillMoney(wayBillEntity);
        } else {
            PrepayParams prepayParams = createPrepayParams(wayBillEntity);
            if (prepayParams == null) {
                ToastUtils.showShortToast("获取运单信息失败，请重试");
                return;
            }
            updateOiDetail(prepayParams, wayBillEntity);
        }
    }

    /**
     * Sends prepay parameters. On a non-null result it publishes the waybill and then the payment
     * info, in the same order as getWaybillMoney, so the screen handles both paths the same way.
     */
    public void updateOiDetail(PrepayParams prepayParams,
                               WayBillEntity wayBillEntity) {
        waybillApiService.receiveMoney(prepayParams)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<PrePaymentInfo>(this) {
                    @Override
                    public void onNext(PrePaymentInfo prePaymentInfo) {
                        if (prePaymentInfo != null) {
                            // The waybill is set before the payment info so that an observer of
                            // receiveMoneyLiveData already sees the matching waybill in
                            // handlerWayLiveData.
                            handlerWayLiveData.setValue(wayBillEntity);
                            receiveMoneyLiveData.setValue(prePaymentInfo);
                        }
                    }
                });
    }

    /**
     * Builds prepay parameters from the locally stored JSON of the waybill item, not from the
     * given entity's OI list. The entity supplies only the task bill and waybill numbers. Any
     * exception during the lookup, parsing or mapping returns null instead of a partial object.
     */
    public PrepayParams createPrepayParams(WayBillEntity entity) {
        PrepayParams prepayParams = null;
        try {
            // The stored item is found by task bill number and waybill number, and its newer JSON
            // form is parsed into a separate WayBillEntity. Changes below apply to that copy only.
            WayBillEntity entityConvert = JsonUtil.parseObject(WaybillItemDao.queryByWaybillNo(
                    entity.getTaskbillNo(), entity.getWaybillNo()).getItemJsonNew(),
                    WayBillEntity.class);
            prepayParams = new PrepayParams();
            // City id and user number come from the logged-in user's stored data, not from the
            // waybill.
            prepayParams.setCityId(String.valueOf(UserHelper.getCityId()));
            prepayParams.setTaskBillNo(entity.getTaskbillNo());
            prepayParams.setWaybillNo(entity.getWaybillNo());
            prepayParams.setUserNo(UserHelper.getUserNo());
            List<OiInfoParam> oiList = new ArrayList<>();
            // With no OI detail, the parameters still go out, carrying an empty OI list rather
            // than null.
            if (entityConvert.getOiDetail() != null) {
                Iterator<OiInfo> iterator = entityConvert.getOiDetail().iterator();
                while (iterator.hasNext()) {
                    OiInfo oiInfo = iterator.next();
                    OiInfoParam oiInfoPara = new OiInfoParam();

                    oiInfoPara.setAdjustmentWeight(oiInfo.getAdjustmentWeight());
                    oiInfoPara.setOmcItemId(oiInfo.getOmcItemId());
                    oiInfoPara.setReplenishWeight(oiInfo.getReplenishmentWeight());
                    oiInfoPara.setReturnWeight(oiInfo.getReturnWeight());
                    oiInfoPara.setReturnReason(oiInfo.getReturnReason());
                    oiInfoPara.setRemark(oiInfo.getRemark());
                    // A null decrease reason is turned into an empty string so the parameter
                    // always carries a string value.
                    if (oiInfo.getReasonOfDecrease() == null) {
                        oiInfo.setReasonOfDecrease("");
                    }
                    oiInfoPara.setReasonOfDecrease(oiInfo.getReasonOfDecrease());
                    oiInfoPara.setSupplyPrice(oiInfo.getSupplyPrice());
                    oiInfoPara.setTotalSupplyWeight(oiInfo.getTotalSupply());
                    oiInfoPara.setShipmentWeight(oiInfo.getShipmentWeight());
                    List<OiPackageInfoParam> packList = new ArrayList<>();
                    // Only the first inner packing is used, while every outer packing is added.
                    // Return counts are negated, so a return of 3 is sent as "-3".
                    if (oiInfo.getInnerPackingList() != null && oiInfo.getInnerPackingList().size() > 0) {
                        OIPackingInfo oiPackingInfo = oiInfo.getInnerPackingList().get(0);
                        OiPackageInfoParam packParam = new OiPackageInfoParam(oiPackingInfo.getPackingId(),
                                String.valueOf(-oiPackingInfo.getReturnNum()),
                                oiPackingInfo.getPackingType());
                        packList.add(packParam);
                    }
                    if (oiInfo.getOuterPackingList() != null && oiInfo.getOuterPackingList().size() > 0) {
                        int outSize = oiInfo.getOuterPackingList().size();
                        for (int j = 0; j < outSize; j++) {
                            OIPackingInfo oiPackingInfo = oiInfo.getOuterPackingList().get(j);
                            OiPackageInfoParam packParam = new OiPackageInfoParam(oiPackingInfo.getPackingId(),
                                    String.valueOf(-oiPackingInfo.getReturnNum()),
                                    oiPackingInfo.getPackingType());
                            packList.add(packParam);
                        }
                    }

                    // The packing list is set only when it has entries, so an OI without packings
                    // keeps the parameter's default packing list.
                    if (packList.size() > 0) {
                        oiInfoPara.setPackingList(packList);
                    }

                    oiList.add(oiInfoPara);
                }
            }
            prepayParams.setOiList(oiList);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return prepayParams;
    }

    /**
     * Requests print data with a one-entry map and publishes it only when the unwrapped result is
     * non-null.
     */
    public void getPrintWaybillInfo(String taskBillNo) {
        HashMap<String, Object> waybillNoMap = new HashMap<>(1);
        waybillNoMap.put("waybillNo", taskBillNo);
        deliverApiService.getPrintMerchantInfos(waybillNoMap)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<PrintReceiveBillInfo>(this) {
                    @Override
                    public void onNext(PrintReceiveBillInfo printReceiveBillInfo) {
                        if (printReceiveBillInfo != null) {
                            printWaybillLiveData.setValue(printReceiveBillInfo);
                        }
                    }
                });
    }

    /**
     * The customer id is parsed to a long before any request is sent, so a non-numeric id throws
     * NumberFormatException right here.
     */
    public void checkCustomerCoupons(String customerId,
                                     final WayBillEntity wayBillEntity) {
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("customerId", Long.parseLong(customerId));
        deliverApiService.checkCustomerCoupons(stringObjectMap)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<String>(this) {
                    @Override
                    public void onNext(String coupons) {
                        // The coupon string itself is ignored. The published value is the waybill
                        // that was passed in, which tells the screen which waybill the check was
                        // for.
                        couponsLiveData.setValue(wayBillEntity);
                    }
                });

    }

    /**
     * Collects each waybill's number and the item id and manual-confirm flag of each of its OIs
     * into one confirmation request. The task bill number comes from the last waybill in the list,
     * so an empty list sends an empty string and no waybills.
     */
    public void confirmDelivery(List<WayBillEntity> waybills, boolean isDriverConfirm) {
        ConfirmDeliveryParams confirmDeliveryParams = new ConfirmDeliveryParams();
        List<ConfirmDeliveryWaybillParams> listW = new ArrayList<>();
        String taskbillNo = "";
        for (WayBillEntity entity : waybills) {
            taskbillNo = entity.getTaskbillNo();
            ConfirmDeliveryWaybillParams waybillParams = new ConfirmDeliveryWaybillParams();
            waybillParams.setWaybillNo(entity.getWaybillNo());
            List<ConfirmDeliveryOiParams> listOi = new ArrayList<>();
            for (OiInfo info : entity.getOiDetail()) {
                ConfirmDeliveryOiParams oiParams = new ConfirmDeliveryOiParams();
                oiParams.setNeedManualConfirm(info.getNeedManualConfirm());
                oiParams.setOmcItemId(info.getOmcItemId());
                listOi.add(oiParams);
            }
            waybillParams.setOiList(listOi);
            listW.add(waybillParams);
        }
        // The boolean is sent as 1 for a driver confirmation and 0 otherwise.
        confirmDeliveryParams.setDriverConfirm(isDriverConfirm ? 1 : 0);
        confirmDeliveryParams.setTaskbillNo(taskbillNo);
        confirmDeliveryParams.setWaybills(listW);
        // Like the batch start, this uses AddtionResultObserver with the raw BaseResult and
        // publishes only when ret equals 1.
        deliverApiService.confirmDelivery(confirmDeliveryParams)
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new AddtionResultObserver<MerchantConfirmDeliverResp>(this) {
                    @Override
                    public void onNext(BaseResult<MerchantConfirmDeliverResp> response) {
                        super.onNext(response);
                        if (response == null) {
                            return;
                        }
                        if (1 == response.getRet()) {
                            confirmDeliverLiveData.setValue(response.getData());
                        }
                    }
                });

    }

    /**
     * 获取预付款金额和预授权配置
     *
     * @param wayBillEntity
     */
    public void getWaybillMoney(final WayBillEntity wayBillEntity) {
        // Sends only the waybill number. A non-null result publishes the waybill and then the
        // payment info, the same pair and order that updateOiDetail sets.
        Map<String, Object> map = new HashMap<>();
        map.put("waybillNo", wayBillEntity.getWaybillNo());

        deliverApiService.getWaybillMoney(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<PrePaymentInfo>(this) {
                    @Override
                    public void onNext(PrePaymentInfo prePaymentInfo) {
                        if (prePaymentInfo != null) {
                            handlerWayLiveData.setValue(wayBillEntity);
                            receiveMoneyLiveData.setValue(prePaymentInfo);
                        }
                    }
                });

    }

    /**
     * 获取退货原因
     *
     * @param wayBillEntity
     * @param which
     */
    public void getAdjustReasons(final Context context, final WayBillEntity wayBillEntity,
                                 final int which) {
        // afsLevel and scene are fixed values for this request; only the OI item id changes from
        // call to call.
        Map<String, Object> map = new HashMap<>(2);
        map.put("afsLevel", "3");
        map.put("scene", "tms_refuse");
        try {
            // Uses the first OI's item id. If the OI list is null or empty, the exception is
            // caught, the key is left out, and the request is still sent.
            map.put("omcOrderItemId", wayBillEntity.getOiDetail().get(0).getOmcItemId());
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }
        deliverApiService.getAdjustReasons(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<List<ChoiceReasonEntity>>(this) {

                    @Override
                    public void onNext(List<ChoiceReasonEntity> choiceReasonEntities) {
                        // An empty or null reason list shows a retry toast instead of the dialog,
                        // so the user can't pick from an empty wheel.
                        if (choiceReasonEntities != null && choiceReasonEntities.size() > 0) {
                            showReasonDialog(context, choiceReasonEntities, wayBillEntity, which);
                        } else {
                            ToastUtils.showShortToast("获取原因列表失败，请点击重试");
                        }
                    }
                });
    }

    /**
     * Shows the reason names in the wheel in the same order as reasonEntities, so the selected
     * position picks the matching entity. That entity's code is then sent as the return reason.
     */
    private void showReasonDialog(Context context, final List<ChoiceReasonEntity> reasonEntities,
                                  final WayBillEntity wayBillEntity, final int which) {
        ArrayList<String> returnsReasonDatas = new ArrayList<>();
        for (ChoiceReasonEntity entity : reasonEntities) {
            returnsReasonDatas.add(entity.getAfsName());
        }
        DialogUtils.showBottomWheelDialog(context, "请选择退货原因", returnsReasonDatas,
                new BottomWheelDialog.OnClickWheelConfirmListener() {
                    @Override
                    public void onWheelSelected(int position, String text) {
                        ChoiceReasonEntity entity = reasonEntities.get(position);
                        waybillAllReturn(wayBillEntity, entity.getCode());
                    }
                });
    }

    /**
     * OI维度全部退货
     *
     * @param wayBillEntity
     * @param returnReason
     */
    public void waybillAllReturn(WayBillEntity wayBillEntity, String returnReason) {
        // Sends a full return for every OI of the waybill. Each OI entry carries its item id and
        // manual-confirm flag, plus packing fields from the first packing only, when one exists.
        Map<String, Object> map = new HashMap<>();
        map.put("taskbillNo", wayBillEntity.getTaskbillNo());
        map.put("waybillNo", wayBillEntity.getWaybillNo());
        map.put("returnReason", returnReason);
        List<Map<String, Object>> oiList = new ArrayList<>();
        // A null OI list still sends the request, with an empty oiList.
        if (wayBillEntity.getOiDetail() != null) {
            for (OiInfo oiInfo : wayBillEntity.getOiDetail()) {
                Map<String, Object> oiMap = new HashMap<>();
                oiMap.put("omcItemId", oiInfo.getOmcItemId());
                oiMap.put("needManualConfirm", oiInfo.getNeedManualConfirm());
                List<OIPackingInfo> packingList = oiInfo.getPackingList();
                // An OI with no packings goes out without the packingId, packingType and
                // packingCanAloneReturn keys.
                if (packingList != null && packingList.size() > 0) {
                    OIPackingInfo oiPackingInfo = packingList.get(0);
                    oiMap.put("packingId", oiPackingInfo.getPackingId());
                    oiMap.put("packingType", oiPackingInfo.getPackingType());
                    oiMap.put("packingCanAloneReturn", oiPackingInfo.getCanRefuseReceive());
                }
                oiList.add(oiMap);
            }
        }
        map.put("oiList", oiList);
        deliverApiService.waybillAllReturn(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        waybillAllReturnLiveData.setValue(true);
                    }
                });

    }

    /**
     * Marks one OI as fully received. The packing keys come from its first packing, and they are
     * left out when the OI has no packings.
     */
    public void oiReceiveAll(String taskbillNo, String waybillNo, OiInfo oiInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskbillNo", taskbillNo);
        map.put("waybillNo", waybillNo);
        map.put("omcItemId", oiInfo.getOmcItemId());
        List<OIPackingInfo> packingList = oiInfo.getPackingList();
        if (packingList != null && packingList.size() > 0) {
            OIPackingInfo oiPackingInfo = packingList.get(0);
            map.put("packingCanAloneReturn", oiPackingInfo.getCanRefuseReceive());
            map.put("packingId", oiPackingInfo.getPackingId());
            map.put("packingType", oiPackingInfo.getPackingType());
        }
        deliverApiService.oiReceiveAll(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        // Any successful unwrapped response, whatever its content, is published as
                        // true.
                        oiReceiveAllLiveData.setValue(true);
                    }
                });


    }
}
