/*
 * Runs the SMS-code login screen: it inflates the layout, wires the phone field, the code boxes
 * and the action links, and hands each decision to an SmsLoginPresenter built in init. The
 * presenter calls back through the ISmsLoginView methods to read the phone and code, start the
 * countdown, toggle buttons and show or hide the image-code dialog. Clicks usually check two
 * things first: the shared Global.IS_AGREED flag and the presenter's phone validation. Only then
 * do they send a code, log in, or open another LoginActivity page. The hosting activity must
 * implement IMCBaseView, because init casts it.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.presenter.ISmsLoginPresenter;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISmsLoginView;
import com.telbevik.loginlibrary.presenter.SmsLoginPresenter;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.utils.PriorityUtils;
import com.telbevik.loginlibrary.widgets.CountDownView;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PhoneCodeInlineView;

import java.util.List;
import java.util.Objects;

public class SmsLoginFragment extends BaseFragment implements ISmsLoginView, View.OnClickListener {
    public static final String KEY_PHONE = "phone";
    public static final String KEY_DOWNGRADE_STATUS = "isDowngrade";
    private ISmsLoginPresenter mSmsLoginPresenter;
    private CountDownView mCountDownView;
    private MCEditText etPhone;
    private PhoneCodeInlineView etVerifyCode;
    private TextView tvGetVerifyCode, tvVoiceVerify;
    private TextView tvLogin;//登录/绑定手机 按钮

    private InputMethodManager imm;
    private IMCBaseView mMCBaseView;
    private TextView getIdentifyCode;
    /**
     * Kept so hideImgVerifyCode can dismiss the dialog that the last showImgVerifyCode created.
     */
    private ImgVerifyCodeDialogFragment mImgVerifyCodeDialogFragment;

    /**
     * A null bundle leaves the arguments unset; init then treats the phone as empty and the
     * downgrade flag as false.
     */
    public static SmsLoginFragment newInstance(Bundle bundle) {
        SmsLoginFragment fragment = new SmsLoginFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_login_activity_sms_login, container, false);
        init(view);
        return view;
    }

    /**
     * Order matters: getIdentifyCode is looked up by findViewByID before setIdentifyView and
     * setListener use it. The text watcher is attached before any prefilled phone is set, so that
     * text is also formatted and can enable the identify button.
     */
    private void init(View view) {
        mMCBaseView = (IMCBaseView) getActivity();
        findViewByID(view);
        imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        String phone = null;
        boolean isDowngrade = false;
        if (getArguments() != null) {
            phone = (String) getArguments().get(KEY_PHONE);
            isDowngrade = getArguments().getBoolean(KEY_DOWNGRADE_STATUS);
        }
        mSmsLoginPresenter = new SmsLoginPresenter(getActivity(), this, mMCBaseView, isDowngrade);
        TextView tvLoginWithPsd = view.findViewById(R.id.tv_login_with_psd);
        List<Integer> list = PriorityUtils.getPrioritySaveList();
        // A non-empty saved priority list decides whether the password-login link shows. Only when
        // that list is null or empty does Global.isSupportLoginType(4) decide.
        if (list != null && list.size() > 0) {
            tvLoginWithPsd.setVisibility(list.contains(4) ? View.VISIBLE : View.GONE);
        } else {
            tvLoginWithPsd.setVisibility(Global.isSupportLoginType(4) ? View.VISIBLE : View.GONE);
        }
        tvLogin = view.findViewById(R.id.tv_login);
        tvGetVerifyCode = view.findViewById(R.id.tv_get_vertify_code);
        mCountDownView = view.findViewById(R.id.tv_time_tips);
        tvVoiceVerify = view.findViewById(R.id.tv_voice_verify);
        etPhone = view.findViewById(R.id.et_phone);
        etPhone.setHintDesc("请输入手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The limit is 13, not 11, because formatPhoneString inserts blanks into the number.
        etPhone.setMaxLength(13);
        etPhone.setFocusable(true);
        etPhone.setFocusableInTouchMode(true);
        etVerifyCode = view.findViewById(R.id.et_vertify_code);
        tvVoiceVerify.setOnClickListener(this);
        tvLoginWithPsd.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        setIdentifyView(false, getIdentifyCode);
        MCUIUtils.checkBtnEnable(getActivity(), false, tvLogin);
        tvGetVerifyCode.setOnClickListener(this);
        mCountDownView.setVisibility(View.GONE);
        // 1000 * 60 = 60000 ms, so after a send, the countdown replaces the get-code link for one
        // minute.
        mCountDownView.setTotalTime(1000 * 60);
        mCountDownView.setOnClickListener(this);
        mCountDownView.setTextColor(Global.THEME_COLOR);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etPhone.formatPhoneString(s, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String phone = s.toString();
                    if (TextUtils.isEmpty(phone) || phone.length() != 13) {//长度有空格所以13位
                        setIdentifyView(false, getIdentifyCode);
                    } else {
                        setIdentifyView(true, getIdentifyCode);
                    }
                }
            }
        });
        // With no phone argument, the presenter is asked to look up a cached number; otherwise the
        // argument fills the field through the watcher.
        if (TextUtils.isEmpty(phone))
            mSmsLoginPresenter.checkCachedPhone();
        else
            etPhone.setText(phone);
        etVerifyCode.setOnInputListener(new PhoneCodeInlineView.OnInputListener() {
            @Override
            public void onInput() {
                setSubmitButtonEnable(mSmsLoginPresenter.isLoginButtonEnable());
            }

            @Override
            public void onSuccess(String phoneCode) {
                // do nothing
            }
        });
        view.findViewById(R.id.container_sms_login)
            .setOnClickListener(this::clearFocusFromEditText);
        AnalysisUtils.getInstance().loginPageScan(4);
        setListener();
    }

    private void findViewByID(View view) {
        getIdentifyCode = view.findViewById(R.id.getIdentifyCode);
    }

    private void setIdentifyView(boolean isEnable, TextView view) {
        MCUIUtils.checkBtnEnable(getActivity(), isEnable, view);
    }

    /**
     * The identify button needs both the agreement and a valid phone before it opens page 13. It
     * passes the phone through getText, while the password-login link uses getTextWithBlank.
     */
    private void setListener() {
        getIdentifyCode.setOnClickListener((v) -> {
            if (!Global.IS_AGREED) {
                MCToastUtils.showToast("请阅读并勾选相关协议");
                return;
            }
            if (!mSmsLoginPresenter.isPhoneValid()) {
                return;
            }
            LoginActivity.show(getActivity(), 13, new PageParams().add("phone", etPhone.getText()).add("title", "输入短信验证码").add("keyFlag", "Identify"), false);
        });
    }

    private void setVerifyCodeRequestFocus(Editable s) {
        if (s.toString().length() == 13) {
            etPhone.getEditText().clearFocus();
            etVerifyCode.getEditText().requestFocus();
            new Handler().postDelayed(() -> imm.showSoftInput(etVerifyCode.getEditText(), InputMethodManager.SHOW_IMPLICIT), 200);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        clearFocusFromEditText(v);
        if (id == R.id.tv_login) {
            // The login event is recorded before the agreement check, with 1 when agreed and 2
            // when not. Rejected taps are still counted.
            AnalysisUtils.getInstance().loginPageLogin(4, Global.IS_AGREED ? 1 : 2);
            if (!Global.IS_AGREED) {
                MCToastUtils.showToast("请阅读并勾选相关协议");
                return;
            }
            mSmsLoginPresenter.login();
        } else if (id == R.id.tv_get_vertify_code) {
            AnalysisUtils.getInstance().loginPageGetVerifyCode(4);
            if (!mSmsLoginPresenter.isPhoneValid()) {
                return;
            }
            // The get-code link logs before validating the phone. The countdown view below
            // validates first and logs only on success.
            mSmsLoginPresenter.sendVerifyCode("", "0", "", "");
        } else if (id == R.id.tv_time_tips) {
            if (!mSmsLoginPresenter.isPhoneValid()) {
                return;
            }
            AnalysisUtils.getInstance().loginPageGetVerifyCode(4);
            mSmsLoginPresenter.sendVerifyCode("", "0", "", "");
        } else if (id == R.id.tv_login_with_psd) {
            AnalysisUtils.getInstance().loginPagePsdLogin();
            LoginActivity.show(getActivity(), 4, new PageParams().add("phone", etPhone.getTextWithBlank()), false);
        } else if (id == R.id.tv_voice_verify) {
            if (!mSmsLoginPresenter.isPhoneValid()) {
                return;
            }
            // Voice verification goes through a confirm dialog. Only the confirm action logs and
            // calls sendVerifyCode, with "1" where the SMS paths pass "0".
            mMCBaseView.showTwoBtnCancelDialog(
                getResources().getString(R.string.dialog_title_voice_verify),
                getResources().getString(R.string.dialog_content_voice_verify),
                getResources().getString(R.string.confirm), getResources().getString(R.string.cancel),
                (v1) -> {
                    AnalysisUtils.getInstance().loginPageGetSoundVerifyCode(4);
                    mSmsLoginPresenter.sendVerifyCode("", "1", "", "");
                },
                Global.THEME_COLOR
            );
        }
    }

    private void clearFocusFromEditText(View v) {
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        etVerifyCode.getEditText().clearFocus();
        etPhone.getEditText().clearFocus();
    }

    @Override
    public void setPhone(String phone) {
        etPhone.setText(phone);
    }

    @Override
    public void startCountDown() {
        tvGetVerifyCode.setVisibility(View.GONE);
        mCountDownView.setVisibility(View.VISIBLE);
        mCountDownView.startCountDown();
    }

    @Override
    public void setVerifyEnable(boolean enable) {
        tvVoiceVerify.setTextColor(enable ? Global.THEME_COLOR : getResources().getColor(R.color.phone_code_placeholder));
        tvVoiceVerify.setEnabled(enable);
        tvGetVerifyCode.setTextColor(enable ? Global.THEME_COLOR : getResources().getColor(R.color.phone_code_placeholder));
        tvGetVerifyCode.setEnabled(enable);
    }

    @Override
    public void setSubmitButtonEnable(boolean isEnable) {
        MCUIUtils.checkBtnEnable(getActivity(), isEnable, tvLogin);
    }

    @Override
    public void showPhoneInvalidToast() {
        MCToastUtils.showToast("手机号格式不正确");
    }

    @Override
    public String getPhone() {
        return etPhone.getText();
    }

    @Override
    public String getVerifyCode() {
        return etVerifyCode.getPhoneCode();
    }

    @Override
    public void showImgVerifyCode(ImgVerifyCodeDialogFragment.OnClickSubmitListener listener) {
        mImgVerifyCodeDialogFragment = ImgVerifyCodeDialogFragment.getInstance(getPhone(), listener);
        if (getFragmentManager() != null) {
            mImgVerifyCodeDialogFragment.show(getFragmentManager(), "imgVerifyDialog");
        }
    }

    @Override
    public void hideImgVerifyCode() {
        if (mImgVerifyCodeDialogFragment == null) return;
        mImgVerifyCodeDialogFragment.dismiss();
    }

    @Override
    public void hideVoiceVerifyCodeDialog() {
        mMCBaseView.cancelDialog();
    }

    @Override
    public void setButtonClickable(boolean canClick) {
        tvLogin.setEnabled(canClick);
    }
}
