/*
 * Reports logout success or error, with no details.
 */
package com.telbevik.loginlibrary.ifc;

/**
 * 登出监听器
 */
public interface MCLogoutListener {
    void onSuccess();

    void onError();
}
