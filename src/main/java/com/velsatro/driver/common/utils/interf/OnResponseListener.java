/*
 * Callback that reports success, cancellation, or failure with an error message.
 */
package com.velsatro.driver.common.utils.interf;

/**
 * 绑定服务结果回调
 */

public interface OnResponseListener {

    void onSuccess();

    void onCancel();

    void onFail(String error);

}
