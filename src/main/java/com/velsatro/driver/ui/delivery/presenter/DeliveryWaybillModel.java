/*
 * Declares the network calls for waybill printing: the waybills to pop up for printing, looked up
 * from a parameter map; one bill's print information; and the printable bills along a route. Each
 * returns an RxJava Observable of a BaseResult wrapper that callers subscribe to.
 */
package com.velsatro.driver.ui.delivery.presenter;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.ui.delivery.entity.DeliverPopPrintEntity;
import com.velsatro.driver.ui.delivery.entity.GetPrintInfoParam;
import com.velsatro.driver.ui.delivery.entity.GetReceiptInfosByRouteParam;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DeliveryWaybillModel {
    /**
     * 获取自动弹出打印的面单
     */
    Observable<BaseResult<List<DeliverPopPrintEntity>>> getPrintPopOrders(Map<String, Object> requestBean);

    /**
     * 获取打印的面单
     */
    Observable<BaseResult<PrintReceiveBillInfo>> getPrintInfo(GetPrintInfoParam param);

    /**
     * 查询路线下可打印的单据列表
     */
    Observable<BaseResult<List<PrintReceiveBillInfo>>> getPrintBillInfosByRoute(GetReceiptInfosByRouteParam param);
}
