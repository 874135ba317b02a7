/*
 * Row of package_goods_check_count; SerializedName fixes the Gson key as packageCount even if the
 * field is renamed.
 */
package com.velsatro.driver.ui.checkgoods.room.table;

import com.google.gson.annotations.SerializedName;

/**
 * <p>每条的包装链接后台传递的数量检查情况</p>
 */
public class CheckPackageGoodsCountBean {
    public String unionKey = "";
    /**包数量*/
    @SerializedName("packageCount")
    public int packageCount = 0;
}
