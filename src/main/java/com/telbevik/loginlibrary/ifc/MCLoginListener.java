/*
 * Reports either a login success with its result or the page being closed.
 */
package com.telbevik.loginlibrary.ifc;

import com.telbevik.loginlibrary.bean.LoginResultBean;

/**
 * 登录监听器
 */
public interface MCLoginListener {
    void onSuccess(LoginResultBean bean);

    void onClose();
}
