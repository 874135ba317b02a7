/*
 * Single no-argument callback fired when a view is clicked.
 */
package com.velsatro.driver.common.webview;

public interface OnClickListener {

    void onViewClicked();
}
