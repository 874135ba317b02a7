/*
 * Row of goods_check_count: unionKey plus count, defaulting to empty and zero.
 */
package com.velsatro.driver.ui.checkgoods.room.table;

/**
 * <p>每条的数量检查情况</p>
 */
public class CheckGoodsCountBean {
    public String unionKey = "";
    /**已经核查数量*/
    public int checkedCount = 0;
}
