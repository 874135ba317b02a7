/*
 * Read-only reply listing the delivery batches and the reasons a pickup can be moved to; either
 * list is null when absent.
 */
package com.velsatro.driver.ui.pickup.entity;

import java.util.List;

/**
 * 改日取件可选批次与原因
 */
public class PickUpTomrowResult {

    private List<BatchListBean> batchList;//批次
    private List<ReasonListBean> reasonList;//原因

    public List<BatchListBean> getBatchList() {
        return batchList;
    }

    public List<ReasonListBean> getReasonList() {
        return reasonList;
    }

    /**
     * A batch carries only its delivery time as display text.
     */
    public static class BatchListBean {
        private String deliveryTimeStr;//配送时间

        public String getDeliveryTimeStr() {
            return deliveryTimeStr;
        }
    }

    /**
     * Pairs a reason code to send with a description to show.
     */
    public static class ReasonListBean {
        private String reasonCode;
        private String reasonDesc;

        public String getReasonCode() {
            return reasonCode;
        }

        public String getReasonDesc() {
            return reasonDesc;
        }
    }
}
