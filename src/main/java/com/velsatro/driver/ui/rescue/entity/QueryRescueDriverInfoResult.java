/*
 * Wraps the driver list from a rescue driver query; the list is null until it is set.
 */
package com.velsatro.driver.ui.rescue.entity;

import java.util.List;

/**
 * 查询救援司机信息结果
 */
public class QueryRescueDriverInfoResult {
    private List<RescueDriverVo> driverList;

    public List<RescueDriverVo> getDriverList() {
        return driverList;
    }

    public void setDriverList(List<RescueDriverVo> driverList) {
        this.driverList = driverList;
    }
}
