/*
 * Serializable, read-only result of placing an online payment order: batch number, transaction
 * number, amount and notify topic, all strings. The amount must therefore be parsed before any
 * arithmetic.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;

/**
 * 在线收款（支付宝）下单结果
 */
public class AliPayOnLineResult implements Serializable {
    private String batch_no;//批次号
    private String trans_no;//交易号
    private String trans_amount;//金额
    private String notify_topic;//通知主题

    public String getBatch_no() {
        return batch_no;
    }

    public String getTrans_no() {
        return trans_no;
    }

    public String getTrans_amount() {
        return trans_amount;
    }

    public String getNotify_topic() {
        return notify_topic;
    }
}
