/*
 * Runs the payment screen for a replenishment order. Each public action shows a loading message on
 * the view, builds a request map from the signed-in user and the view's task and waybill numbers,
 * and hands it to AliPayReplishmentMoneyModel with this presenter as the callback. The model
 * answers through onSuccess with a request type (1 status query, 2 offline payment, 3 online
 * payment), through onFailure with a message, and through afterRequest, which hides the loading
 * indicator.
 */
package com.velsatro.driver.ui.appendgoods.presenter;

import android.content.Context;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.delivery.entity.AliPayOnLineResult;
import com.velsatro.driver.ui.delivery.presenter.IAliPayMoneyView;
import com.velsatro.driver.ui.delivery.presenter.OnLoadsNetDataCallBack;

import java.util.HashMap;
import java.util.Map;

public class AliPayMoneyPresenterForSpleshment implements  OnLoadsNetDataCallBack{

    /**
     * View that supplies the order numbers and pay way and receives every result; it is held for
     * the presenter's whole life.
     */
    private IAliPayMoneyView payMoneyView;

    /**
     * Model created from the given context; it does the network calls and calls back into this
     * presenter.
     */
    private AliPayReplishmentMoneyModel moneyModel;

    public AliPayMoneyPresenterForSpleshment(Context context,IAliPayMoneyView payMoneyView) {

        this.payMoneyView = payMoneyView;

        this.moneyModel = new AliPayReplishmentMoneyModel(context);
    }



    /**
     * A new map is built on every call, so the extra payWay key added by one action never reaches
     * another.
     */
    private Map<String,Object> getParam(){

        Map<String, Object> map = new HashMap<>();

        map.clear();
        map.put("cityId", UserHelper.getCityId());
        map.put("clientId", GlobalHelper.getClientId());
        map.put("userNo", UserHelper.getUserNo());
        map.put("userId", UserHelper.getUserId(null));
        map.put("taskbillNo", payMoneyView.getTaskBillNo());
        map.put("waybillNo", payMoneyView.getWayBillNo());
        // The same two view values fill both naming schemes: the waybill number also becomes
        // replenishOrderNo and the task bill number also becomes replenishTaskNo.
        map.put("replenishOrderNo", payMoneyView.getWayBillNo());
        map.put("replenishTaskNo", payMoneyView.getTaskBillNo());

        return map;
    }

/*
*   查询订单的支付状态
* */
    public void queryPayStatus(){
        payMoneyView.showMainLoading("查询支付状态...");

        Map<String, Object> params = getParam();
        // Status query and offline payment both send the pay way chosen on the view.
        params.put("payWay",payMoneyView.getPayWay());
        moneyModel.queryReplishmentPayStatus(this,params);
    }


/*
*   线下支付
* */
    public void offLinePay(){
        payMoneyView.showMainLoading("请稍后...");

        Map<String, Object> params = getParam();
        params.put("payWay",payMoneyView.getPayWay());
        moneyModel.offReplishmentLinePay(this,params);
    }

    public void onLinePay(){
        payMoneyView.showMainLoading("在线支付中...");

        // Online payment sends only the common keys, without payWay.
        Map<String, Object> params = getParam();
        moneyModel.onLineReplishmentPay(this,params);
    }


    /**
     * requestType comes from the model method that ran: 1 status query, 2 offline payment, 3
     * online payment.
     */
    @Override
    public void onSuccess(BaseResult baseResult, int requestType) {
        // A null payload stops here with a toast; the loading indicator is still hidden later,
        // because afterRequest runs when the stream completes.
        if (baseResult.getData() == null){
            payMoneyView.showMainToastSafe("服务端data数据为空");
            return;
        }

        switch (requestType){
            case 1:
                payMoneyView.updateUI(baseResult,requestType);
                break;
            // Offline payment shows the server's message before the view updates.
            case 2:
                payMoneyView.showMainToastSafe(baseResult.getMessage());
                payMoneyView.updateUI(baseResult,requestType);
                break;
            case 3:
                // Online payment passes the unwrapped AliPayOnLineResult to the view instead of
                // the whole BaseResult.
                AliPayOnLineResult result = (AliPayOnLineResult) baseResult.getData();
                payMoneyView.updateUI(result,requestType);
                break;

        }
    }

    @Override
    public void onFailure(String message) {
        payMoneyView.showMainToastSafe(message);
    }

    /**
     * Called after each finished request, success or failure, to end the loading message started
     * by the action methods.
     */
    @Override
    public void afterRequest() {
        payMoneyView.hideMainLoading();
    }
}
