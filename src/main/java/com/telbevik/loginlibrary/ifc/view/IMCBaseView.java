/*
 * Dialog methods the host activity gives to login pages: a two-button confirm dialog and its
 * dismissal.
 */
package com.telbevik.loginlibrary.ifc.view;

import android.view.View;

/**
 * 登录页宿主 Activity 提供的弹窗
 */
public interface IMCBaseView {
    void showTwoBtnCancelDialog(String title, String content, String confirm, String cancel, View.OnClickListener onConfirm, int confirmColor);

    void cancelDialog();
}
