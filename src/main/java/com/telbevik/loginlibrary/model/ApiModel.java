/*
 * Process-wide singleton that forwards authorization calls to MCApiServiceUtils. The nested
 * Companion only exposes the one INSTANCE.
 */
package com.telbevik.loginlibrary.model;

import com.telbevik.loginlibrary.bean.AuthResultBean;
import com.telbevik.loginlibrary.ifc.MCBaseCallback;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;

/**
 * 授权相关接口
 */
public class ApiModel {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ApiModel INSTANCE = new ApiModel();

    public static final class Companion {
        public static ApiModel getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 用 ticket 自动授权登录
     */
    public void autoTokenAuth(String ticket, MCBaseCallback<AuthResultBean> callback) {
        MCApiServiceUtils.autoTokenAuth(ticket, callback);
    }
}
