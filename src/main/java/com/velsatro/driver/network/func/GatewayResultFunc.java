/*
 * Unwraps a gateway reply into an Observable of its payload for use in a reactive chain. The
 * gateway's error_code is checked first, then the inner BaseResult's ret. On failure an error
 * Observable carrying a ResponseException is returned, and error codes 2001 or 2002 also trigger a
 * toast and a logout.
 */
package com.velsatro.driver.network.func;

import android.text.TextUtils;

import com.velsatro.driver.common.utils.ReflectUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.entity.GatewayBaseResult;
import com.velsatro.driver.network.exceptions.FactoryException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 网络请求结果转换类,需要配合接口返回值使用
 * 用于中转接口返回的数据
 *
 * @param <T> 接口返回值
 */
public class GatewayResultFunc<T> implements Function<GatewayBaseResult<T>, Observable<T>> {
    @Override
    public Observable<T> apply(GatewayBaseResult<T> result) throws Exception {

        // Any non-zero gateway code ends the stream with that code and the gateway's error text.
        if (result.getError_code() != 0) {
            return Observable.error(FactoryException.createResponseException(result.getError_code(), result.getError()));
        }
        BaseResult<T> baseResult = result.getData();
        if (baseResult == null) {
            return Observable.empty();
        }
        // A ret of 1 means success. For any other value the inner error code must be numeric,
        // because parseInt throws NumberFormatException out of apply when it is null or not a
        // number.
        if (baseResult.getRet() != 1) {
            if (INVALID_TOKEN_CODE_1.equalsIgnoreCase(baseResult.getErrorCode()) || INVALID_TOKEN_CODE_2.equalsIgnoreCase(baseResult.getErrorCode())) {
                if (!TextUtils.isEmpty(baseResult.getMessage())) {
                    ToastUtils.showLongToastSafe(baseResult.getMessage());
                }

                AppUtils.logout();
            }
            return Observable.error(FactoryException.createResponseException(Integer.parseInt(baseResult.getErrorCode()), baseResult.getMessage()));
        }

        // Substitutes a plain Object for missing data when ReflectUtil reports Object as the
        // generic type of the result's superclass.
        if (baseResult.getData() == null &&
                ReflectUtil.getSuperClassGenericType(result.getClass()).equals(Object.class)) {
            return Observable.just((T) new Object());
        }

        return Observable.just(baseResult.getData());
    }

    private static final String INVALID_TOKEN_CODE_1 = "2001";
    private static final String INVALID_TOKEN_CODE_2 = "2002";
}
