/*
 * Row of goods_check_status keyed by unionKey; checkedNum defaults to -1, while sortedNum and num
 * default to 0.
 */
package com.velsatro.driver.ui.checkgoods.room.table;

/**
 * <p>每条的数量检查情况</p>
 */
public class CheckGoodsStatusBean {
    public String unionKey;
    /**核查状态*/
    public int checkStatus = 0;
    /**UID*/
    public String uKey;
    public float sortedNum = 0;
    public float checkedNum = -1;
    public float num = 0;
    public int type;
}
