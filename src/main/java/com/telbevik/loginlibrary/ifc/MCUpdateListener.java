/*
 * Reports a successful password or phone change with the new result.
 */
package com.telbevik.loginlibrary.ifc;

import com.telbevik.loginlibrary.bean.LoginResultBean;

/**
 * 修改密码 / 换绑手机号监听器
 */
public interface MCUpdateListener {
    void onSuccess(LoginResultBean bean);
}
