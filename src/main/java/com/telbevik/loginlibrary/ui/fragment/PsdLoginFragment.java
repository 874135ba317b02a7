/*
 * Runs the password login screen, with phone and password inputs and a login button guarded by the
 * agreement flag and a 1500 ms click interval. It also has links to SMS login and password
 * recovery. Input changes are checked against a PsdLoginPresenter, which reads getPhone and getPsd
 * and reports back through the IPsdLoginView callbacks. The host activity must implement
 * IMCBaseView. The arguments may supply a phone number and a downgrade flag, which is handed to
 * the presenter. The phone watcher extends the password watcher, so both share the button logic,
 * and it adds formatting and a focus jump.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.OnTouchShowPsdButtonListener;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.IPsdLoginView;
import com.telbevik.loginlibrary.presenter.PsdLoginPresenter;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.utils.OneLoginUtils;
import com.telbevik.loginlibrary.utils.PriorityUtils;
import com.telbevik.loginlibrary.widgets.MCEditText;

import java.util.List;
import java.util.Objects;

public class PsdLoginFragment extends BaseFragment implements View.OnClickListener, IPsdLoginView {
    private MCEditText etPhone;
    private MCEditText etPsd;
    private TextView tvLogin;
    /**
     * Starts empty but is replaced by the KEY_PHONE argument, which is null when absent;
     * TextUtils.isEmpty in onCreateView covers both cases.
     */
    private String phone = "";
    private PsdLoginPresenter mPresenter;
    private IMCBaseView mMCBaseView;
    public static final String KEY_PHONE = "phone";
    private InputMethodManager imm;
    /**
     * Time of the last login click that reached the presenter; the starting 0 lets the first click
     * through. Example: after a login call at t, a click at t+1000 is dropped (1000 ≤ 1500), and a
     * click at t+1600 logs in again.
     */
    private long lastLoginClickTime = 0;
    public static final String KEY_DOWNGRADE_STATUS = "isDowngrade";

    /**
     * Unlike ForgetPsdFragment, a null bundle is never set as the arguments.
     */
    public static PsdLoginFragment newInstance(Bundle bundle) {
        PsdLoginFragment psdLoginFragment = new PsdLoginFragment();
        if (bundle != null)
            psdLoginFragment.setArguments(bundle);
        return psdLoginFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mMCBaseView = (IMCBaseView) getActivity();
        // requireNonNull throws if the fragment has no activity at this point.
        imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isDowngrade = false;
        if (getArguments() != null) {
            phone = (String) getArguments().get(KEY_PHONE);
            // getBoolean gives false when the key is absent, so only an explicit true reaches the
            // presenter as downgrade.
            isDowngrade = getArguments().getBoolean(KEY_DOWNGRADE_STATUS);
        }
        mPresenter = new PsdLoginPresenter(getActivity(), this, mMCBaseView, isDowngrade);
        View rootView = inflater.inflate(R.layout.mc_login_activity_psd_login, container, false);

        etPhone = rootView.findViewById(R.id.et_phone);
        etPhone.setHintDesc("请输入手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPhone.setMaxLength(13);
        etPhone.setFocusable(true);
        etPhone.setFocusableInTouchMode(true);
        etPsd = rootView.findViewById(R.id.et_psd);
        etPsd.setPbShowHide(true);
        etPsd.setHintDesc("请输入密码");
        etPsd.setMaxLength(20);
        etPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPsd.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        TextView tvSmsLogin = rootView.findViewById(R.id.tvSmsLogin);
        // The SMS link shows only when login type 8 is supported, the same type the link opens
        // through LoginActivity.show.
        if (!Global.isSupportLoginType(8)) {
            tvSmsLogin.setVisibility(View.GONE);
        } else {
            tvSmsLogin.setVisibility(View.VISIBLE);
        }
        tvLogin = rootView.findViewById(R.id.tv_psd_login);
        TextView tvShow = rootView.findViewById(R.id.tvShow);
        TextView tvForgetPsd = rootView.findViewById(R.id.tv_forget_psd);
        tvSmsLogin.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        // Login starts disabled until a text watcher asks the presenter.
        MCUIUtils.checkBtnEnable(getActivity(), false, tvLogin);
        tvForgetPsd.setOnClickListener(this);
        tvShow.setOnClickListener(new OnTouchShowPsdButtonListener(tvShow, etPsd.getEditText()));
        // The phone watcher is attached before the prefill below, and the password watcher after
        // it.
        etPhone.addTextChangedListener(new MyPhoneTextWatcher());
        if (TextUtils.isEmpty(phone)) {
            mPresenter.checkCachedPhone();
        } else {
            etPhone.setText(phone);
        }
        etPsd.addTextChangedListener(new MyTextWatcher());
        rootView.findViewById(R.id.container_psd_login).setOnClickListener(v -> clearFocusFromEditText(v));

        AnalysisUtils.getInstance().loginPageScan(3);
        return rootView;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        clearFocusFromEditText(v);
        if (id == R.id.tvSmsLogin) {
            AnalysisUtils.getInstance().loginPageSmsLogin();
            // Passes the number with its blanks to the SMS page under KEY_PHONE.
            LoginActivity.show(getActivity(), 8,
                    new PageParams().add(PsdLoginFragment.KEY_PHONE, etPhone.getTextWithBlank()), false);
        } else if (id == R.id.tv_psd_login) {
            // The click is logged with 1 or 2 before the agreement check, so blocked attempts are
            // counted too.
            AnalysisUtils.getInstance().loginPageLogin(3, Global.IS_AGREED ? 1 : 2);
            if (!Global.IS_AGREED) {
                MCToastUtils.showToast("请阅读并勾选相关协议");
                return;
            }
            // Clicks within 1500 ms of the last accepted one are dropped, and dropped clicks do
            // not reset the timer.
            if (System.currentTimeMillis() - lastLoginClickTime > 1500) {
                mPresenter.login();
                lastLoginClickTime = System.currentTimeMillis();
            }
        } else if (id == R.id.tv_forget_psd) {
            //优先级列表含类型2时走手机号状态校验，否则打开找回密码页面
            List<Integer> priorityList = PriorityUtils.getPrioritySaveList();
            // A null or empty list and a list holding 2 both lead to the phone status request with
            // auth type 3; only a non-empty list without 2 opens page 12 directly.
            if (priorityList != null && priorityList.size() > 0) {
                if (priorityList.contains(2)) {
                    AnalysisUtils.getInstance().loginPageForgetPsd();
                    OneLoginReqBean oneLoginReqBean = new OneLoginReqBean();
                    oneLoginReqBean.setAuthType(3);
                    oneLoginReqBean.setPhoneNum(etPhone.getTextWithBlank());
                    OneLoginUtils.requestPhoneStatus(getActivity(), oneLoginReqBean);
                } else {
                    // Uses ForgetPsdFragment.KEY_PHONE, the key that fragment reads to prefill its
                    // number.
                    LoginActivity.show(getActivity(), 12,
                            new PageParams().add(ForgetPsdFragment.KEY_PHONE, etPhone.getTextWithBlank()), false);
                }
            } else {
                //没有优先级列表时，走手机号状态校验
                AnalysisUtils.getInstance().loginPageForgetPsd();
                OneLoginReqBean oneLoginReqBean = new OneLoginReqBean();
                oneLoginReqBean.setAuthType(3);
                oneLoginReqBean.setPhoneNum(etPhone.getTextWithBlank());
                OneLoginUtils.requestPhoneStatus(getActivity(), oneLoginReqBean);
            }


        }
    }


    /**
     * Only the window token of the given view is used to hide the keyboard; both inputs then lose
     * focus.
     */
    private void clearFocusFromEditText(View rootView) {
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        etPsd.getEditText().clearFocus();
        etPhone.getEditText().clearFocus();
    }

    @Override
    public void setPhone(String phoneNum) {
        etPhone.setText(phoneNum);
    }

    @Override
    public String getPhone() {
        return etPhone.getText();
    }

    @Override
    public String getPsd() {
        return etPsd.getText();
    }

    @Override
    public void setSubmitButtonEnable(boolean isEnable) {
        MCUIUtils.checkBtnEnable(getActivity(), isEnable, tvLogin);
    }

    @Override
    public void setButtonClickable(boolean isClickable) {
        tvLogin.setEnabled(isClickable);
    }

    /**
     * Refreshes the login button from the presenter after each edit; it serves the password field
     * and is the base of the phone watcher.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            setSubmitButtonEnable(mPresenter.isLoginButtonEnable());
        }


    }

    /**
     * Formats the phone as it is typed. Once the text reaches the 13-character limit set in
     * onCreateView, it moves focus to the password.
     */
    class MyPhoneTextWatcher extends MyTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etPhone.formatPhoneString(s, before);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Calls the parent first, so the login button state is still refreshed when focus
            // moves.
            super.afterTextChanged(s);
            if (s.toString().length() == 13) {
                etPhone.getEditText().clearFocus();
                etPsd.getEditText().requestFocus();
                Handler handler = new Handler();
                // Delayed by 200 ms so the keyboard is requested after the focus change above has
                // run.
                handler.postDelayed(() -> imm.showSoftInput(etPsd.getEditText(), InputMethodManager.SHOW_IMPLICIT), 200);
            }
        }
    }

}
