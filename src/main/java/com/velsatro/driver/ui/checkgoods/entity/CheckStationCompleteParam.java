/*
 * Request fields for batch, delivery date, route and site, with the caller's phone and name copied
 * from UserHelper when the object is created.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import com.velsatro.driver.base.BaseParam;
import com.velsatro.driver.common.sp.UserHelper;

public class CheckStationCompleteParam extends BaseParam {
    public String batchId;
    public String deliveryDate;
    public String routeId;

    public int siteId;
    public String userPhone;
    public String userName;

    public CheckStationCompleteParam() {
        this.userPhone = UserHelper.getPhone();
        this.userName = UserHelper.getUserName();
    }
}
