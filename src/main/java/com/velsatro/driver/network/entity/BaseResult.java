/*
 * Holds the common envelope of a server reply: a ret status, a message, a payload of type T and an
 * error code that may arrive under either of two fields. getErrorCode merges those two fields. The
 * static factories build a ready-made server-error envelope whose ret and error code both come
 * from the shared GATEWAT_ERROR_CODE.
 */
package com.velsatro.driver.network.entity;

import com.velsatro.driver.common.utils.JsonUtil;

import java.io.Serializable;

/**
 * 通用网络请求结果外层包装类
 *
 * @param <T> 包装的结果类
 */
public class BaseResult<T> implements Serializable {

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    /**
     * A null argument is replaced by a fresh Object, so after this setter getData does not return
     * null.
     */
    public void setData(T data) {
        if (data == null) {
            this.data = (T) new Object();
        } else {
            this.data = data;
        }
    }

    /**
     * Prefers the camel-case errorCode and falls back to error_code only when it is null, so a
     * reply carrying just error_code still yields a code.
     */
    public String getErrorCode() {
        if (errorCode != null) {
            return errorCode;
        } else {
            return error_code;
        }
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "ret=" + ret +
                ", message=" + message +
                ", data=" + data +
                '}';
    }

    /**
     * Mutable and shared by every instance; the two factories below read its value at the moment
     * they are called.
     */
    public static int GATEWAT_ERROR_CODE;


    private int ret;
    private String errorCode;
    private String error_code;


    private String message;

    private T data;

    public static BaseResult getErrorResult() {
        BaseResult baseResult = new BaseResult();
        baseResult.setRet(GATEWAT_ERROR_CODE);
        baseResult.setMessage("服务器出错");
        baseResult.setErrorCode(String.valueOf(GATEWAT_ERROR_CODE));
        return baseResult;
    }

    public static String getErrorResultJson() {
        BaseResult baseResult = new BaseResult();
        baseResult.setRet(GATEWAT_ERROR_CODE);
        baseResult.setMessage("服务器出错");
        baseResult.setErrorCode(String.valueOf(GATEWAT_ERROR_CODE));
        return JsonUtil.toJson(baseResult);
    }

}
