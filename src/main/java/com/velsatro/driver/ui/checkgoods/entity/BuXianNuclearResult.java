/*
 * Response wrapper exposing a single goods list, which stays null unless it is filled in.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.util.List;

/**
 * 不可核货线路结果
 */
public class BuXianNuclearResult {
    private List<BuXianNuclearGoodResult> goodsList;

    public List<BuXianNuclearGoodResult> getGoodsList() {
        return goodsList;
    }
}
