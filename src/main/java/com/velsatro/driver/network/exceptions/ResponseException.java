package com.velsatro.driver.network.exceptions;

/**
 * <服务端错误>
 **/
public class ResponseException extends ApiException {
    /**
     * 构造方法
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    public ResponseException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

}
