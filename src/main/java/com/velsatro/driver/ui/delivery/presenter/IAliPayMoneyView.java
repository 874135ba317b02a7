/*
 * Payment screen contract that supplies the task bill, waybill and payment method for the
 * presenter's requests.
 */
package com.velsatro.driver.ui.delivery.presenter;

import com.velsatro.driver.ui.legacy.presenter.base.IBaseMainView;

public interface IAliPayMoneyView extends IBaseMainView{
    String getTaskBillNo();
    String getWayBillNo();
    String getPayWay();
}
