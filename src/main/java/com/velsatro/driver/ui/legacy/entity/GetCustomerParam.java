/*
 * Holds the city id, client id and user number, set once in the constructor; no getters or setters
 * are exposed.
 */
package com.velsatro.driver.ui.legacy.entity;

/**
 * 商户评价标签查询参数
 */
public class GetCustomerParam {

    private String cityId;
    private String clientId;
    private String userNo;

    public GetCustomerParam(String cityId, String clientId, String userNo) {
        this.cityId = cityId;
        this.clientId = clientId;
        this.userNo = userNo;
    }
}
