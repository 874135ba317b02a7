/*
 * Reuses the SMS code flow of SmsLoginPresenter. Once the code checks out, it hands the result to
 * InterceptUtils.forgetPsdIntercept instead of logging in.
 */
package com.telbevik.loginlibrary.presenter;

import android.app.Activity;

import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISmsLoginView;
import com.telbevik.loginlibrary.utils.InterceptUtils;

/**
 * 找回密码：短信验证码确认账号后设置新密码
 */
public class ForgetPsdPresenter extends SmsLoginPresenter {

    public ForgetPsdPresenter(Activity activity, ISmsLoginView view, IMCBaseView baseView) {
        // Passes false for isDowngrade, so the login analytics call in login() always uses type 4.
        super(activity, view, baseView, false);
    }

    @Override
    protected void onCodeChecked(String phone, RegisterResultBean data) {
        // Overriding the base method also means the phone is not written to the cached-phone
        // preference on this path.
        InterceptUtils.forgetPsdIntercept(mActivity, data, true);
    }
}
