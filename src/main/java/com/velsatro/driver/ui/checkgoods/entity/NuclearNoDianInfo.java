/*
 * Wraps one list of NONuclearDianListInfo entries; unlike the lists inside those entries,
 * goodsList starts null until it is set.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.util.List;

public class NuclearNoDianInfo {
    private List<NONuclearDianListInfo> goodsList;

    public List<NONuclearDianListInfo> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<NONuclearDianListInfo> goodsList) {
        this.goodsList = goodsList;
    }
}
