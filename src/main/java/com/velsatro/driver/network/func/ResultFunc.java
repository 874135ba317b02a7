/*
 * Unwraps a BaseResult into an Observable of its data. When ret is not 1 it throws an Exception
 * whose text holds the error code and message, and it logs out first when that code is 2001 or
 * 2002.
 */
package com.velsatro.driver.network.func;

import android.util.Log;

import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.network.entity.BaseResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 网络请求结果转换类,需要配合接口返回值使用
 * 用于中转接口返回的数据
 *
 * @param <T> 接口返回值
 */
public class ResultFunc<T> implements Function<BaseResult<T>, Observable<T>> {
    @Override
    public Observable<T> apply(BaseResult<T> result) throws Exception {
        if (result == null) {
            throw new Exception("result is NULL");
        }
        if (result.getRet() != 1) {
            // Logs the whole envelope before failing, so the error code and message reach the log.
            Log.e(TAG, result.toString());
            if (INVALID_TOKEN_CODE_1.equalsIgnoreCase(result.getErrorCode()) || INVALID_TOKEN_CODE_2.equalsIgnoreCase(result.getErrorCode())) {
                AppUtils.logout();
            }
            throw new Exception("Invalid result code: " + result.getErrorCode() + "\n message = " + result.getMessage());
        }

        T data = result.getData();
        // Observable.just rejects null, so an empty string is emitted in place of missing data.
        if (data == null) {
            return Observable.just((T) "");
        }
        return Observable.just(result.getData());
    }

    private static final String TAG = "ResultFunc";

    private static final String INVALID_TOKEN_CODE_1 = "2001";
    private static final String INVALID_TOKEN_CODE_2 = "2002";
}
