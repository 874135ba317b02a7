package com.velsatro.driver.ui.appendgoods.bean;

import com.velsatro.driver.network.entity.BaseResult;

/**
 * @Decs: TODO <商品应收金额实体类，我们在返回数据的时候，必须将点击数据的实体返回回来，放置错乱>
 */

public class CalculateMoneyDataWithOrder {

    //补货单编号
    public String orderNo;
    //补货任务编号
    public String taskNo;
    //收货客户id
    public String customerId;
    //收货人名称
    public String receiveCustomerName;
    //订单支付类型(0-未支付，1-现金支付，2线上支付(账期))
    public int orderPaymentType;
    /*
     是否免收现金
      */
    public int isNoCashPay;

    //计算返回的金额实体类
    public BaseResult<CalculateMoneyData> calculateMoneyDataBaseResult;
}
