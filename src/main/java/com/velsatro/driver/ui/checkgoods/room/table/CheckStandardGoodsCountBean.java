/*
 * Row of standard_goods_check_count; SerializedName fixes the Gson key as standardCount even if
 * the field is renamed.
 */
package com.velsatro.driver.ui.checkgoods.room.table;

import com.google.gson.annotations.SerializedName;

/**
 * <p>每条的标准链接后台传递的数量检查情况</p>
 */
public class CheckStandardGoodsCountBean {
    public String unionKey = "";
    /**标准箱数量*/
    @SerializedName("standardCount")
    public int standardCount = 0;
}
