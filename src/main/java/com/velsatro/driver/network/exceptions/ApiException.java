/*
 * Exception that carries an API error code and message, or wraps another throwable.
 */
package com.velsatro.driver.network.exceptions;

/**
 * <接口异常: 错误码与错误信息>
 **/
public class ApiException extends Exception {
    private int code;
    private String message;

    public ApiException(Throwable throwable) {
        super(throwable);
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the field, not the superclass message, so after the Throwable constructor this is
     * null until setMessage is called.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
