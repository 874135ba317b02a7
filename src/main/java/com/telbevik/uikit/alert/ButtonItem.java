/*
 * Button entry for MCDialog, extending TextViewItem with itself as the type argument; the listener
 * receives the dialog and an id.
 */
package com.telbevik.uikit.alert;

/**
 * 对话框按钮：点击回调 onClickListener，autoDismiss 为 true 时点击后关闭对话框
 */
public class ButtonItem extends TextViewItem<ButtonItem> {

    public OnClickListener onClickListener;
    public boolean autoDismiss = true;

    public interface OnClickListener {
        void onClick(MCDialog dialog, int id);
    }
}
