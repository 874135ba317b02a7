/*
 * Callback for a share outcome: success, cancel, or failure with message.
 */
package com.velsatro.driver.common.interf;

public interface OnShareResultListener {
    void onSuccess();

    void onCancel();

    void onFail(String message);
}
