/*
 * Drives the password login screen: it prefills the last cached phone, gates the button on input
 * length, validates the number, then calls loginByPwd and routes the result. It shares the
 * cached-phone key with SmsLoginPresenter, so a successful login through either flow prefills both
 * screens.
 */
package com.telbevik.loginlibrary.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.IPsdLoginView;
import com.telbevik.loginlibrary.utils.DeviceInfoUtil;
import com.telbevik.loginlibrary.utils.InterceptUtils;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCDialogUtils;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;
import com.telbevik.loginlibrary.utils.MCToastUtils;

/**
 * 密码登录
 */
public class PsdLoginPresenter {
    private final Activity mActivity;
    private final IPsdLoginView mView;
    private final boolean isDowngrade;

    public PsdLoginPresenter(Activity activity, IPsdLoginView view, IMCBaseView baseView, boolean isDowngrade) {
        mActivity = activity;
        mView = view;
        this.isDowngrade = isDowngrade;
    }

    public void checkCachedPhone() {
        String phone = MCSharedPreferencesUtil.getString(SmsLoginPresenter.KEY_CACHED_PHONE);
        if (!TextUtils.isEmpty(phone)) {
            mView.setPhone(phone);
        }
    }

    public boolean isLoginButtonEnable() {
        // Length gate only: exactly 11 characters of phone and at least 6 of password. The
        // number's format is checked later, in login.
        return mView.getPhone().length() == 11 && mView.getPsd().length() >= 6;
    }

    public void login() {
        String phone = mView.getPhone();
        if (!DeviceInfoUtil.isMobileNO(phone)) {
            MCToastUtils.showToast("手机号格式不正确");
            return;
        }
        // Disabled and loading until the callback runs; both are restored at the start of the
        // callback, whatever the outcome.
        mView.setButtonClickable(false);
        MCDialogUtils.showLoading();
        MCApiServiceUtils.loginByPwd(phone, mView.getPsd(), "", response -> {
            MCDialogUtils.hideLoading();
            mView.setButtonClickable(true);
            // The analytics type is 2 in downgrade mode and 3 otherwise.
            AnalysisUtils.getInstance().analysisResultPageLoginRequest(response, isDowngrade ? 2 : 3);
            if (response.getRet() == 0) {
                // The phone is cached only on success, for checkCachedPhone on the next visit.
                MCSharedPreferencesUtil.putString(SmsLoginPresenter.KEY_CACHED_PHONE, phone);
                InterceptUtils.loginIntercept(mActivity, response.getData(), 4);
            } else {
                MCToastUtils.showToast(response.getError());
            }
        });
    }
}
