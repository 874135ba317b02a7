/*
 * Route check response: a confirmation status string and the route's goods list, both read-only
 * here.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.util.List;

/**
 * 线路核货信息
 */
public class NuclearXianInfo {
    private String status;//0 未确核 1 已确核
    private List<NuclearXianListInfo> goodsList;

    public String getStatus() {
        return status;
    }

    public List<NuclearXianListInfo> getGoodsList() {
        return goodsList;
    }
}
