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

        if (result.getError_code() != 0) {
            return Observable.error(FactoryException.createResponseException(result.getError_code(), result.getError()));
        }
        BaseResult<T> temp = result.getData();
        if (temp == null) {
            return Observable.empty();
        }
        if (temp.getRet() != 1) {
            if (INVALID_TOKEN_CODE_1.equalsIgnoreCase(temp.getErrorCode()) || INVALID_TOKEN_CODE_2.equalsIgnoreCase(temp.getErrorCode())) {
                if (!TextUtils.isEmpty(temp.getMessage())) {
                    ToastUtils.showLongToastSafe(temp.getMessage());
                }

                AppUtils.logout();
            }
            return Observable.error(FactoryException.createResponseException(Integer.parseInt(temp.getErrorCode()), temp.getMessage()));
        }

        if (temp.getData() == null &&
                ReflectUtil.getSuperClassGenericType(result.getClass()).equals(Object.class)) {
            return Observable.just((T) new Object());
        }

        return Observable.just(temp.getData());
    }

    private static final String INVALID_TOKEN_CODE_1 = "2001";
    private static final String INVALID_TOKEN_CODE_2 = "2002";
}
