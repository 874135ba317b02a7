/*
 * Package query screen contract: the base view callbacks plus a plain message display.
 */
package com.velsatro.driver.ui.legacy.presenter.engine;

import com.velsatro.driver.ui.legacy.presenter.base.IBaseMainView;

/**
 * 包裹查询页面
 */
public interface IPackageQueryView extends IBaseMainView {

    void showMessage(String msg);
}
