/*
 * Lazily created, process-wide singleton that sits in front of the pickup data source. On first
 * use it builds one PickUpDataSourceRemote, passes the operations' parameter objects to it
 * unchanged and returns that source's Observable as it is. getInstance uses double-checked locking
 * on the class object. destroyInstance drops the instance, so the next getInstance call builds a
 * new repository with a new remote.
 */
package com.velsatro.driver.ui.pickup.model;

import com.velsatro.driver.network.entity.BaseResult;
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
import com.velsatro.driver.ui.pickup.model.data.remote.PickUpDataSourceRemote;

import io.reactivex.Observable;

import java.util.List;

public class PickUpRepository implements PickUpDataSource {

    /**
     * volatile makes the fully built instance visible to threads that read INSTANCE outside the
     * lock. The first, unsynchronized check in getInstance depends on this.
     */
    private static volatile PickUpRepository INSTANCE = null;
    /**
     * Typed as the interface and assigned only in the private constructor. It is not reassigned
     * afterwards.
     */
    private PickUpDataSource remote;

    //暴露一个相当于构造方法的方法,私有化构造函数
    public static PickUpRepository getInstance() {
        // This first check runs without locking, so once the instance exists getInstance returns
        // it without entering the synchronized block.
        if (INSTANCE == null) {
            //保证线程安全
            synchronized (PickUpRepository.class) {
                //再同步判空,双重锁机制
                if (INSTANCE == null) {
                    //请求远程数据源
                    PickUpDataSourceRemote remote = new PickUpDataSourceRemote();
                    INSTANCE = new PickUpRepository(remote);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The constructor is private, so instances come only from getInstance, which passes in a newly
     * built PickUpDataSourceRemote.
     */
    private PickUpRepository(PickUpDataSource remote) {
        this.remote = remote;
    }

    @Override
    public Observable<BaseResult> pickUpScan(PickUpDriverScanParam param) {
        return remote.pickUpScan(param);
    }

    @Override
    public Observable<BaseResult<PickUpListInfoVo>> getPickUpList(PickUpListParam param) {
        return remote.getPickUpList(param);
    }

    @Override
    public Observable<BaseResult> updatePickNo(PickUpUpdateNoParam param) {
        return remote.updatePickNo(param);
    }

    @Override
    public Observable<BaseResult<PickupDetailVo>> getPickupDetail(PickUpGetDetailsParam param) {
        return remote.getPickupDetail(param);
    }

    @Override
    public Observable<BaseResult> updateReturnNum(PickUpUpdateReturnNoParam map) {
        return remote.updateReturnNum(map);
    }

    @Override
    public Observable<BaseResult> updateEnd(PickUpUpdateEndingParam map) {
        return null;
    }

    @Override
    public Observable<BaseResult> pickEnd(PickUpEndParam map) {
        return remote.pickEnd(map);
    }

    @Override
    public Observable<BaseResult<PickUpPaymentVo>> pickUpComplete(PickUpCompleteParam map) {
        return remote.pickUpComplete(map);
    }

    @Override
    public Observable<BaseResult<ConfirmVo>> confirmPickUpComplete(PickUpCompleteConfirmParam param) {
        return remote.confirmPickUpComplete(param);
    }

    @Override
    public Observable<BaseResult<PickUpTomrowResult>> anotherDayOperateList(PickUpAnotherDayPickParam param) {
        return remote.anotherDayOperateList(param);
    }

    @Override
    public Observable<BaseResult> confirmChangeToAnotherDayPick(PickUpAnotherDayPickConfirmParam param) {
        return remote.confirmChangeToAnotherDayPick(param);
    }

    @Override
    public Observable<BaseResult<List<WorkOrderVo>>> getCustomerServiceWorkOrder(WorkOrderListParam param) {
        return remote.getCustomerServiceWorkOrder(param);
    }

    /**
     * After this call, the next getInstance call creates a new repository and a new remote. Code
     * that still holds the old instance keeps using it, because nothing here invalidates it.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

}
