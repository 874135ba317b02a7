/*
 * Merchant check response: a confirmation status string and the merchant's goods list, both
 * read-only here.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.util.List;

/**
 * 商户核货信息
 */
public class NuclearDianInfo {
    private String status;//0 未确核 1 已确核
    private List<NuclearDianListInfo> goodsList;

    public String getStatus() {
        return status;
    }

    public List<NuclearDianListInfo> getGoodsList() {
        return goodsList;
    }
}
