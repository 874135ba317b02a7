package com.telbevik.networkmodule;

public interface IRequestCallback<T> {

    /**
     * 请求成功
     * @param result
     */
    void onRequestOk(T result);

    /**
     * 请求失败
     * @param throwable
     */
    void onRequestFailure(Throwable throwable);
}
