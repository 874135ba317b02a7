/*
 * Drives the location and confirmation steps of a goods check. It loads where goods are placed for
 * a task, tells the server that checking has started or finished, and fetches shortage details and
 * a location QR code. Each method builds a parameter map and runs the shared error, lifecycle,
 * unwrap and scheduler chain, then publishes to LiveData the view observes. Only the location list
 * is cached: its confirm list is written to the local database under shipLineUniqueKey and read
 * back by getGoodsLocationListFromDB when the request fails. The start and done calls report only
 * success, by setting true.
 */
package com.velsatro.driver.newui.check.model;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.check.CheckGoodsApiService;
import com.velsatro.driver.newui.check.dao.CheckDBHelper;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;
import com.velsatro.driver.newui.check.entity.CheckLocationQrcodeResp;
import com.velsatro.driver.newui.check.entity.GoodsLocationResp;
import com.velsatro.driver.newui.check.entity.LackGoodsEntity;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;

public class GoodsLocationViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> onRefreshLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> checkStartLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> checkDoneLiveData = new MutableLiveData<>();
    public MutableLiveData<GoodsLocationResp> goodsLocationLiveData = new MutableLiveData<>();
    public MutableLiveData<List<LackGoodsEntity>> lackGoodsLiveData = new MutableLiveData<>();
    public MutableLiveData<CheckLocationQrcodeResp> qrcodeLiveData=new MutableLiveData<>();

    private CheckGoodsApiService service;

    public GoodsLocationViewModel(Application application) {
        super(application);
        // The service is built once per view model and shared by every request in this class.
        service = RetrofitClient.createService(CheckGoodsApiService.class, "https://gateway.example/");
    }


    /**
     * carGroupId is sent as routeId and lineId as sortingCenterId. shipLineUniqueKey also keys the
     * local cache used when the request fails.
     */
    public void getGoodsLocationList( String taskbillNo, String batchId, String deliveryDate, String carGroupId, String lineId, String shipLineUniqueKey) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskbillNo",taskbillNo);
        map.put("batchId",batchId);
        map.put("deliveryDate",deliveryDate);//发货日期
        map.put("routeId",carGroupId);
        map.put("sortingCenterId",lineId);//分拣中心Id
        map.put("taskbillNo",shipLineUniqueKey);
        service.goodsLocationList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<GoodsLocationResp>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<GoodsLocationResp>(this) {
                    @Override
                    public void onNext(GoodsLocationResp goodsLocationResp) {
                        if (goodsLocationResp != null) {
                            goodsLocationLiveData.setValue(goodsLocationResp);
                            // Published first and then cached. Only the confirm list is stored, so
                            // a fallback response contains nothing else.
                            CheckDBHelper.addShipAreaDB(goodsLocationResp.getConfirmList(),shipLineUniqueKey);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Refills the screen from the cache and then sends the refresh signal, as
                        // onComplete does on success.
                        getGoodsLocationListFromDB(shipLineUniqueKey);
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
     * Reads the app's last known location at call time and sends latitude and longitude as
     * strings.
     */
    public void checkGoodsStart(String fBatchDelivery, String deliveryTime, String carGroupId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fBatchDelivery", fBatchDelivery);
        map.put("deliveryTime", deliveryTime);
        map.put("carGroupId", carGroupId);
        map.put("lat", String.valueOf(MainApp.getInstance().getLastLocation().getLatitude()));
        map.put("lng", String.valueOf(MainApp.getInstance().getLastLocation().getLongitude()));
        service.checkGoodsStart(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<Object>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    // Any successful payload counts as started. There is no error override here,
                    // so failures reach only the base observer and no refresh signal is sent.
                    @Override
                    public void onNext(Object o) {
                        checkStartLiveData.setValue(true);
                    }
                });
    }

    /**
     * Driver name, phone and id come from the stored user, and checkType is always sent as "1".
     */
    public void checkGoodsDone( String batchId, String deliveryDate, String routeId, String sortingCenterId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("batchId", batchId);
        map.put("deliveryDate", deliveryDate);
        map.put("routeId", routeId);
        map.put("sortingCenterId", sortingCenterId);
        map.put("driverName", UserHelper.getUserName());
        map.put("driverPhone", UserHelper.getPhone());
        map.put("driverId", UserHelper.getUserNo());
        map.put("checkType", "1");
        service.checkGoodsDone(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<Object>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Set only on success; the payload itself is ignored.
                        checkDoneLiveData.setValue(true);
                    }
                });
    }


    /**
     * Wraps the cached confirm list in a new response object. Any exception from the read is
     * printed and swallowed, which leaves the LiveData unchanged.
     */
    public void getGoodsLocationListFromDB(String shipLineUniqueKey) {
        try {
        List<ShipAreaBean> list = CheckDBHelper.getShipDataFromDB(shipLineUniqueKey);
        GoodsLocationResp goodsLocationResp = new GoodsLocationResp();
        goodsLocationResp.setConfirmList(list);
        goodsLocationLiveData.setValue(goodsLocationResp);
        } catch (Exception e) {
          e.printStackTrace();
        }
    }

    /**
     * Publishes the returned list as is, which may be null. Nothing is cached and there is no
     * fallback, so a failure only sends the refresh signal.
     */
    public void getLackDetailList(String batchId, String deliveryDate, String routeId, String sortingCenterId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("batchId", batchId);
        map.put("deliveryDate", deliveryDate);
        map.put("routeId", routeId);
        map.put("sortingCenterId", sortingCenterId);
        service.lackGoodsDetailList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<List<LackGoodsEntity>>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<LackGoodsEntity>>(this) {
                    @Override
                    public void onNext(List<LackGoodsEntity> lackGoodsEntities) {
                        lackGoodsLiveData.setValue(lackGoodsEntities);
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
     * The response is published unchanged and is not cached; no refresh signal is sent on either
     * outcome.
     */
    public void getLocationQrcode(String taskbillNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskbillNo", taskbillNo);
        service.getLocationQrcode(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<CheckLocationQrcodeResp>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<CheckLocationQrcodeResp>(this) {
                    @Override
                    public void onNext(CheckLocationQrcodeResp checkLocationQrcodeResp) {
                       qrcodeLiveData.setValue(checkLocationQrcodeResp);
                    }
                });
    }


}
