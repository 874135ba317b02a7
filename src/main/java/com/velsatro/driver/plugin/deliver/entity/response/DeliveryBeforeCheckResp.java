package com.velsatro.driver.plugin.deliver.entity.response;

import java.io.Serializable;

/**
 * 妥投前校验/妥投结果
 */
public class DeliveryBeforeCheckResp implements Serializable {
    private int code;//0 通过
    private String msg;//提示信息

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
