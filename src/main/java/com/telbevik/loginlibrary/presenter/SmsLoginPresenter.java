/*
 * Runs SMS verification-code login: prefilling the phone, gating input, sending a code (with an
 * optional image-code step) and submitting the phone plus code. Both login and sendVerifyCode read
 * the phone from the view and report failures through toasts. A successful code check goes to
 * onCodeChecked, which subclasses override to change where the flow leads.
 */
package com.telbevik.loginlibrary.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.ifc.presenter.ISmsLoginPresenter;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISmsLoginView;
import com.telbevik.loginlibrary.utils.DeviceInfoUtil;
import com.telbevik.loginlibrary.utils.InterceptUtils;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCDialogUtils;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.widgets.PhoneCodeInlineView;

/**
 * 验证码登录
 */
public class SmsLoginPresenter implements ISmsLoginPresenter {
    /**
     * Preference key for the last phone that logged in successfully. It is package-private so
     * PsdLoginPresenter reads the same entry.
     */
    static final String KEY_CACHED_PHONE = "phone";
    protected final Activity mActivity;
    protected final ISmsLoginView mView;
    private final boolean isDowngrade;

    public SmsLoginPresenter(Activity activity, ISmsLoginView view, IMCBaseView baseView, boolean isDowngrade) {
        mActivity = activity;
        mView = view;
        this.isDowngrade = isDowngrade;
    }

    @Override
    public void checkCachedPhone() {
        String phone = MCSharedPreferencesUtil.getString(KEY_CACHED_PHONE);
        if (!TextUtils.isEmpty(phone)) {
            mView.setPhone(phone);
        }
    }

    @Override
    public boolean isPhoneValid() {
        boolean valid = DeviceInfoUtil.isMobileNO(mView.getPhone());
        if (!valid) {
            mView.showPhoneInvalidToast();
        }
        return valid;
    }

    @Override
    public boolean isVerifyEnable() {
        // Length check only; for example, 10 digits keeps verification off. Real format validation
        // is in isPhoneValid.
        return mView.getPhone().length() == 11;
    }

    @Override
    public boolean isLoginButtonEnable() {
        // The code length must equal PhoneCodeInlineView.CODE_LENGTH exactly, not merely reach it.
        return isVerifyEnable() && mView.getVerifyCode().length() == PhoneCodeInlineView.CODE_LENGTH;
    }

    @Override
    public void login() {
        String phone = mView.getPhone();
        // isPhoneValid already shows the invalid-phone toast through the view, so this branch just
        // returns.
        if (!isPhoneValid()) {
            return;
        }
        mView.setButtonClickable(false);
        MCDialogUtils.showLoading();
        MCApiServiceUtils.loginByCode(phone, mView.getVerifyCode(), response -> {
            MCDialogUtils.hideLoading();
            mView.setButtonClickable(true);
            // The analytics type is 2 in downgrade mode and 4 otherwise.
            AnalysisUtils.getInstance().analysisResultPageLoginRequest(response, isDowngrade ? 2 : 4);
            if (response.getRet() == 0) {
                // Delegated so subclasses such as ForgetPsdPresenter can route a checked code
                // elsewhere.
                onCodeChecked(phone, response.getData());
            } else {
                MCToastUtils.showToast(response.getError());
            }
        });
    }

    /**
     * 验证码校验通过后的去向：登录
     */
    protected void onCodeChecked(String phone, RegisterResultBean data) {
        MCSharedPreferencesUtil.putString(KEY_CACHED_PHONE, phone);
        InterceptUtils.loginIntercept(mActivity, data, 8);
    }

    /**
     * 发送验证码，sig 为空时先问是否需要图形验证码
     */
    @Override
    public void sendVerifyCode(String sig, String data, String ts, String nonce) {
        String phone = mView.getPhone();
        // A non-empty sig means the caller already holds an image code, so the need-image-code
        // check is skipped.
        if (!TextUtils.isEmpty(sig)) {
            send(phone, sig, data, ts, nonce);
            return;
        }
        MCApiServiceUtils.checkNeedImgCode(phone, response -> {
            if (response.getRet() != 0) {
                MCToastUtils.showToast(response.getError());
            } else if (response.getData() != null && response.getData().need_img_code) {
                // The dialog's submit calls send with the entered code as sig. The data, ts and
                // nonce values are captured from this call.
                mView.showImgVerifyCode(imgCode -> send(phone, imgCode, data, ts, nonce));
            } else {
                send(phone, "", data, ts, nonce);
            }
        });
    }

    /**
     * A data value of "1" marks a voice request: the voice dialog is closed and the toast tells
     * the user to expect a call. Any other value gets the sent-code toast.
     */
    private void send(String phone, String sig, String data, String ts, String nonce) {
        MCApiServiceUtils.sendAuthCode(phone, data, ts, nonce, sig, "", response -> {
            // The image-code dialog is hidden on every reply, success or failure.
            mView.hideImgVerifyCode();
            if ("1".equals(data)) {
                mView.hideVoiceVerifyCodeDialog();
            }
            // Requires both ret 0 and data TRUE. A ret 0 with false or null data falls to the
            // error toast, whose text may be null.
            if (response.getRet() == 0 && Boolean.TRUE.equals(response.getData())) {
                mView.startCountDown();
                MCToastUtils.showToast("1".equals(data) ? "请留意语音来电" : "验证码已发送");
            } else {
                MCToastUtils.showToast(response.getError());
            }
        });
    }
}
