/*
 * Network-backed PickUpDataSource. The constructor gets a PickUpService from RetrofitClient for a
 * fixed gateway base address. Each method passes its parameter object straight to the matching
 * service method and returns that Observable without transforming, caching or subscribing to it.
 * createService is called once per instance, so every new PickUpDataSourceRemote asks
 * RetrofitClient for its own service.
 */
package com.velsatro.driver.ui.pickup.model.data.remote;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.pickup.PickUpService;
import com.velsatro.driver.ui.pickup.entity.ConfirmVo;
import com.velsatro.driver.ui.pickup.entity.PickUpAnotherDayPickConfirmParam;
import com.velsatro.driver.ui.pickup.entity.PickUpCompleteConfirmParam;
import com.velsatro.driver.ui.pickup.entity.PickUpCompleteParam;
import com.velsatro.driver.ui.pickup.entity.PickUpDriverScanParam;
import com.velsatro.driver.ui.pickup.entity.PickUpEndParam;
import com.velsatro.driver.ui.pickup.entity.PickUpGetDetailsParam;
import com.velsatro.driver.ui.pickup.entity.PickUpListInfoVo;
import com.velsatro.driver.ui.pickup.entity.PickUpListParam;
import com.velsatro.driver.ui.pickup.entity.PickUpPaymentVo;
import com.velsatro.driver.ui.pickup.entity.PickUpTomrowResult;
import com.velsatro.driver.ui.pickup.entity.PickUpUpdateEndingParam;
import com.velsatro.driver.ui.pickup.entity.PickUpUpdateNoParam;
import com.velsatro.driver.ui.pickup.entity.PickUpUpdateReturnNoParam;
import com.velsatro.driver.ui.pickup.entity.PickupDetailVo;
import com.velsatro.driver.ui.pickup.entity.WorkOrderListParam;
import com.velsatro.driver.ui.pickup.entity.WorkOrderVo;
import com.velsatro.driver.ui.pickup.event.PickUpAnotherDayPickParam;
import com.velsatro.driver.ui.pickup.model.PickUpDataSource;

import io.reactivex.Observable;

import java.util.List;

public class PickUpDataSourceRemote implements PickUpDataSource {

    /**
     * Set in the constructor and only read afterwards. Every operation in this class goes through
     * it.
     */
    private PickUpService service;

    public PickUpDataSourceRemote() {
        // This base address decides where every request from this class goes. PickUpModel builds
        // its own PickUpService with the same address string, so changing the target means editing
        // both places.
        service = RetrofitClient.createService(PickUpService.class, "https://api-gateway.example/");
    }

    @Override
    public Observable<BaseResult> pickUpScan(PickUpDriverScanParam param) {
        return service.pickUpScan(param);
    }

    @Override
    public Observable<BaseResult<PickUpListInfoVo>> getPickUpList(PickUpListParam param) {
        return service.getPickUpList(param);
    }

    @Override
    public Observable<BaseResult> updatePickNo(PickUpUpdateNoParam param) {
        return service.updatePickNo(param);
    }

    @Override
    public Observable<BaseResult<PickupDetailVo>> getPickupDetail(PickUpGetDetailsParam param) {
        return service.getPickupDetail(param);
    }

    @Override
    public Observable<BaseResult> updateReturnNum(PickUpUpdateReturnNoParam map) {
        return service.updateReturnNum(map);
    }

    @Override
    public Observable<BaseResult> updateEnd(PickUpUpdateEndingParam map) {
        return service.updateEnd(map);
    }

    @Override
    public Observable<BaseResult> pickEnd(PickUpEndParam map) {
        return service.pickEnd(map);
    }

    @Override
    public Observable<BaseResult<PickUpPaymentVo>> pickUpComplete(PickUpCompleteParam map) {
        return service.pickUpComplete(map);
    }

    @Override
    public Observable<BaseResult<ConfirmVo>> confirmPickUpComplete(PickUpCompleteConfirmParam param) {
        return service.confirmPickUpComplete(param);
    }

    /**
     * The interface method and the service method are spelled differently (anotherDayOperateList
     * versus anotherDayOpreateList). This line maps one to the other, so renaming either side
     * means updating this call.
     */
    @Override
    public Observable<BaseResult<PickUpTomrowResult>> anotherDayOperateList(PickUpAnotherDayPickParam param) {
        return service.anotherDayOpreateList(param);
    }

    @Override
    public Observable<BaseResult> confirmChangeToAnotherDayPick(PickUpAnotherDayPickConfirmParam param) {
        return service.confirmChangeToAnotherDayPick(param);
    }

    @Override
    public Observable<BaseResult<List<WorkOrderVo>>> getCustomerServiceWorkOrder(WorkOrderListParam param) {
        return service.getCustomerServiceWorkOrder(param);
    }
}
