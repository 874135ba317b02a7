/*
 * Request for undoing a deduction. User, city, deduction id and operator name are all set at
 * construction, and the class has no setters or getters.
 */
package com.velsatro.driver.ui.delivery.entity;

/**
 * @Description: //撤销扣点
 **/
public class ReduceCancelParam {
    private String userNo;
    private String cityId;
    private String solReduceId;//扣点id
    private String opUserName;//操作人

    public ReduceCancelParam(String userNo, String cityId, String solReduceId, String opUserName) {
        this.userNo = userNo;
        this.cityId = cityId;
        this.solReduceId = solReduceId;
        this.opUserName = opUserName;
    }
}
