/*
 * View contract that a verification-code login presenter drives. It reads the phone and code from
 * the screen, toggles the buttons, runs the resend countdown, and shows or hides the image-code
 * and voice-code dialogs.
 */
package com.telbevik.loginlibrary.ifc.view;

import com.telbevik.loginlibrary.ui.fragment.ImgVerifyCodeDialogFragment;

public interface ISmsLoginView {
    void setPhone(String phone);

    void startCountDown();

    void setVerifyEnable(boolean enable);

    void setSubmitButtonEnable(boolean isEnable);

    void showPhoneInvalidToast();

    String getPhone();

    String getVerifyCode();

    void showImgVerifyCode(ImgVerifyCodeDialogFragment.OnClickSubmitListener listener);

    void hideImgVerifyCode();

    void hideVoiceVerifyCodeDialog();

    void setButtonClickable(boolean isClickable);
}
