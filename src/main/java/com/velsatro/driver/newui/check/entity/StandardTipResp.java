/*
 * Tip about standard product differences: a total plus the merchants it concerns, each with a name
 * and a goods count. Counts are strings, so they need parsing before any arithmetic.
 */
package com.velsatro.driver.newui.check.entity;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

/**
 * 标品差异提示
 */
public class StandardTipResp implements BaseEntity {

    private String totalCount;//总数
    private List<StandardMerchantTipEntity> customerList;//商户列表

    public String getTotalCount() {
        return totalCount;
    }

    public List<StandardMerchantTipEntity> getCustomerList() {
        return customerList;
    }

    /**
     * One merchant row in the tip's customer list.
     */
    public static class StandardMerchantTipEntity implements BaseEntity {
        private String customerName;//商户名称
        private String goodsCount;//商品数量

        public String getCustomerName() {
            return customerName;
        }

        public String getGoodsCount() {
            return goodsCount;
        }
    }
}
