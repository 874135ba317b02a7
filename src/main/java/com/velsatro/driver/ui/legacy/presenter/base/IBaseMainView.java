/*
 * Callbacks a presenter uses to drive a screen: loading tip, toast, and a typed data update.
 */
package com.velsatro.driver.ui.legacy.presenter.base;

/**
 * MVP 基础视图接口
 */
public interface IBaseMainView {

    void showMainLoading(String tip);

    void hideMainLoading();

    void showMainToastSafe(String msg);

    void updateUI(Object obj, int type);
}
