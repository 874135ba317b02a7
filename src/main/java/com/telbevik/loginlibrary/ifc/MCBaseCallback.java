/*
 * Generic callback that receives the wrapped passport response on success.
 */
package com.telbevik.loginlibrary.ifc;

import com.telbevik.loginlibrary.network.BaseResponse;

/**
 * 护照接口回调
 */
public interface MCBaseCallback<T> {
    void onSuccess(BaseResponse<T> response);
}
