/*
 * Password login screen: read and set the phone, read the password, and toggle button states.
 */
package com.telbevik.loginlibrary.ifc.view;

public interface IPsdLoginView {
    void setPhone(String phone);

    String getPhone();

    String getPsd();

    void setSubmitButtonEnable(boolean isEnable);

    void setButtonClickable(boolean isClickable);
}
