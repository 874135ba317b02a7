/*
 * Outer wrapper of a gateway response, holding an error code and message next to the business
 * result, which is itself a BaseResult of T.
 */
package com.velsatro.driver.network.entity;

import java.io.Serializable;

/**
 * 网关返回结果外层包装类，data为业务结果BaseResult
 *
 * @param <T> 包装的结果类
 */
public class GatewayBaseResult<T> implements Serializable {

    private int error_code;
    private String error;
    private BaseResult<T> data;

    public int getError_code() {
        return error_code;
    }

    public String getError() {
        return error;
    }

    public BaseResult<T> getData() {
        return data;
    }
}
