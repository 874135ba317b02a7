/*
 * Gson-filled envelope for gateway replies; callers treat ret 0 as success.
 */
package com.telbevik.loginlibrary.network;

/**
 * 护照接口返回：ret 0 成功，error 为错误信息
 */
public class BaseResponse<T> {
    private int ret;
    private T data;
    private String error;

    /**
     * Local failure for caught exceptions: ret is -1, data stays null, and error may be null.
     */
    static <T> BaseResponse<T> failed(String error) {
        BaseResponse<T> response = new BaseResponse<>();
        response.ret = -1;
        response.error = error;
        return response;
    }

    public int getRet() {
        return ret;
    }

    public T getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}
