/*
 * Connects the payment screen to AliPayMoneyModel. Each public action shows a loading message and
 * builds request parameters from stored user data and the view's bill numbers. It then hands
 * itself to the model as the callback. The model calls onSuccess or onFailure and finally
 * afterRequest, which hides the loading indicator. onSuccess dispatches on the request code, so
 * the codes here must match the ones the model passes.
 */
package com.velsatro.driver.ui.delivery.presenter;

import android.content.Context;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.delivery.entity.AliPayOnLineResult;

import java.util.HashMap;
import java.util.Map;

public class AliPayMoneyPresenter implements OnLoadsNetDataCallBack {
    private IAliPayMoneyView payMoneyView;
    private AliPayMoneyModel moneyModel;

    public AliPayMoneyPresenter(Context context, IAliPayMoneyView validateView) {
        this.payMoneyView = validateView;
        moneyModel = new AliPayMoneyModel(context);
    }

    /**
     * A new map is built on every call, so the payWay added by two of the actions never carries
     * over into the online payment request.
     */
    private Map<String, Object> getParam() {
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("cityId", UserHelper.getCityId());
        map.put("clientId", GlobalHelper.getClientId());
        map.put("userNo", UserHelper.getUserNo());
        map.put("taskbillNo", payMoneyView.getTaskBillNo());
        map.put("waybillNo", payMoneyView.getWayBillNo());
        return map;
    }

    /**
     * 主动调用查询是否支付成功
     */
    public void queryPayStatus() {
        payMoneyView.showMainLoading("查询支付状态...");
        Map<String, Object> map = getParam();
        map.put("payWay",payMoneyView.getPayWay());
        moneyModel.queryPayStatus(this, map);
    }


    /**
     * 离线支付
     */
    public void offLinePay() {
        payMoneyView.showMainLoading("请稍后...");
        Map<String, Object> map = getParam();
        map.put("payWay",payMoneyView.getPayWay());
        moneyModel.offLinePay(this, map);
    }

    /**
     * 在线支付
     */
    public void onLinePay() {
        payMoneyView.showMainLoading("在线支付中...");
        Map<String, Object> map = getParam();
        // Unlike the other two actions, this request adds no payWay.
        moneyModel.onLinePay(this, map);
    }


    @Override
    public void onSuccess(BaseResult result, int requestCode) {
        // A successful response without data only shows a toast; the model's afterRequest still
        // hides the loading indicator afterwards.
        if (result.getData() == null) {
            payMoneyView.showMainToastSafe("服务端data数据为空");
            return;
        }
        switch (requestCode) {
            case 1://主动查询是否付款成功
                payMoneyView.updateUI(result, requestCode);
                break;
            case 2://线下支付成功
                payMoneyView.showMainToastSafe(result.getMessage());
                payMoneyView.updateUI(result, requestCode);
                break;
            case 3://线上支付成功
                // For code 3 the view receives the unwrapped AliPayOnLineResult, while codes 1 and
                // 2 pass the whole BaseResult; any other code is ignored.
                AliPayOnLineResult aliPayResult= (AliPayOnLineResult) result.getData();
                payMoneyView.updateUI(aliPayResult, requestCode);
                break;
        }
    }

    @Override
    public void onFailure(String message) {
        payMoneyView.showMainToastSafe(message);
    }

    @Override
    public void afterRequest() {
        payMoneyView.hideMainLoading();
    }
}
