/*
 * Response holding the goods not yet arrived, each row carrying a name, unit and required quantity
 * as text.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.util.List;

/**
 * 站点核货-标品未到货列表
 */
public class CheckStationStandardListNotArrivedResult {

    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Nested row type. Because requireNum is a string, callers must parse it before any
     * arithmetic.
     */
    public static class GoodsListBean {
        private String name;
        private String unit;
        private String requireNum;

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public String getRequireNum() {
            return requireNum;
        }
    }
}
