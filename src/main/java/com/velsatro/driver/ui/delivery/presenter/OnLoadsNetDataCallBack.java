/*
 * Callback a model reports to: onSuccess with a request code or onFailure, followed by
 * afterRequest.
 */
package com.velsatro.driver.ui.delivery.presenter;

import com.velsatro.driver.network.entity.BaseResult;

public interface OnLoadsNetDataCallBack {
    void onSuccess(BaseResult result, int requestCode);

    void onFailure(String message);

    void afterRequest();
}
