/*
 * Runs the forgot-password screen, where the user enters a phone number, asks for an SMS or voice
 * verification code, types the code and presses next. View events go to a ForgetPsdPresenter
 * created in onCreateView. The presenter reads the fields back through getPhone and getVerifyCode
 * and drives the screen through the ISmsLoginView callbacks, such as startCountDown,
 * showImgVerifyCode and setSubmitButtonEnable. The host activity must implement IMCBaseView, which
 * supplies dialogs and is shared with the presenter. All view fields are assigned in onCreateView,
 * so the callbacks assume the view already exists.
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
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.presenter.ISmsLoginPresenter;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISmsLoginView;
import com.telbevik.loginlibrary.presenter.ForgetPsdPresenter;
import com.telbevik.loginlibrary.utils.DeviceInfoUtil;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.widgets.CountDownView;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PhoneCodeInlineView;

public class ForgetPsdFragment extends BaseFragment implements View.OnClickListener, ISmsLoginView {

    private TextView mGetVerifyCode;
    private TextView tvVoiceVerify;
    private TextView tvBottomNext;
    private MCEditText etPhoneNum;
    /**
     * Built in onCreateView with this fragment as its view; the phone and code listeners query it
     * for button states on every change.
     */
    private ISmsLoginPresenter mForgetPsdPresenter;

    /**
     * The host activity cast to IMCBaseView; a host that does not implement it makes onCreateView
     * fail with ClassCastException. It shows and cancels the voice confirmation dialog.
     */
    private IMCBaseView mBaseView;

    /**
     * Hidden until startCountDown shows it in place of mGetVerifyCode; it also takes clicks, which
     * resend the SMS code.
     */
    private CountDownView mCountDownView;

    private PhoneCodeInlineView etVerifyCode;
    public static final String KEY_PHONE = "phone";
    /**
     * Null until showImgVerifyCode runs; hideImgVerifyCode does nothing while it is null.
     */
    private ImgVerifyCodeDialogFragment mImgVerifyCodeDialogFragment;
    private InputMethodManager imm;


    /**
     * The bundle may carry KEY_PHONE to prefill the number; without it onCreateView asks the
     * presenter to check a cached phone instead.
     */
    public static ForgetPsdFragment newInstance(Bundle bundle) {
        ForgetPsdFragment loginFragment = new ForgetPsdFragment();
        loginFragment.setArguments(bundle);
        return loginFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = (IMCBaseView) getActivity();
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mForgetPsdPresenter = new ForgetPsdPresenter(getActivity(), this, mBaseView);
        View rootView = inflater.inflate(R.layout.mc_login_activity_find_psd, container, false);
        String phoneNum = null;
        if (getArguments() != null) {
            phoneNum = getArguments().getString(KEY_PHONE);
        }
        mGetVerifyCode = rootView.findViewById(R.id.tv_get_vertify_code);
        mCountDownView = rootView.findViewById(R.id.tv_time_tips);
        mGetVerifyCode.setOnClickListener(this);
        mCountDownView.setVisibility(View.GONE);
        // The length is in milliseconds: 60 * 1000 = 60000, one minute.
        mCountDownView.setTotalTime(60 * 1000);
        mCountDownView.setOnClickListener(this);
        mCountDownView.setTextColor(Global.THEME_COLOR);
        tvBottomNext = rootView.findViewById(R.id.tv_bottom_next);
        tvVoiceVerify = rootView.findViewById(R.id.tv_voice_verify);
        tvVoiceVerify.setOnClickListener(this);
        tvBottomNext.setOnClickListener(this);
        // Next starts disabled and is only re-evaluated when the phone text or the code input
        // changes.
        MCUIUtils.checkBtnEnable(getActivity(), false, tvBottomNext);
        etPhoneNum = rootView.findViewById(R.id.et_phone_num);
        etPhoneNum.setHintDesc("请输入手机号");
        etPhoneNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPhoneNum.setMaxLength(13);
        etPhoneNum.setFocusable(true);
        etPhoneNum.setFocusableInTouchMode(true);
        etVerifyCode = rootView.findViewById(R.id.et_vertify_code);
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etPhoneNum.formatPhoneString(s, before);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both states come from the presenter, so each edit recolours the two code links
                // and enables or disables next.
                setVerifyEnable(mForgetPsdPresenter.isVerifyEnable());
                setSubmitButtonEnable(mForgetPsdPresenter.isLoginButtonEnable());
                // 13 matches the max length set above, so a full field moves focus to the code
                // input and opens the keyboard for it.
                if (s.toString().length() == 13) {
                    etPhoneNum.getEditText().clearFocus();
                    etVerifyCode.getEditText().requestFocus();
                    Handler handler = new Handler();
                    // Posted 200 ms later instead of called directly, so the keyboard request runs
                    // after the focus change above.
                    handler.postDelayed(() -> imm.showSoftInput(etVerifyCode.getEditText(), InputMethodManager.SHOW_IMPLICIT), 200);
                }
            }
        });
        // An empty or missing argument falls back to the presenter's cached phone check; otherwise
        // the given number is put in the field.
        if (TextUtils.isEmpty(phoneNum)) {
            mForgetPsdPresenter.checkCachedPhone();
        } else {
            etPhoneNum.setText(phoneNum);
        }
        etVerifyCode.setOnInputListener(new PhoneCodeInlineView.OnInputListener() {
            @Override
            public void onInput() {
                // Only the submit state is refreshed while the code is typed; onSuccess is empty,
                // so a complete code does not submit by itself.
                setSubmitButtonEnable(mForgetPsdPresenter.isLoginButtonEnable());
            }

            @Override
            public void onSuccess(String codeInputText) {

            }
        });
        // Tapping the background hides the keyboard and drops focus from both inputs.
        rootView.findViewById(R.id.container_forget_psd).setOnClickListener(
                v -> clearFocusFromEditText(v));
        AnalysisUtils.getInstance().analysisConfirmAccountFailPage();

        return rootView;
    }

    /**
     * Any view in this window works here, because only its window token is used to hide the
     * keyboard.
     */
    private void clearFocusFromEditText(View rootView) {
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        etVerifyCode.getEditText().clearFocus();
        etPhoneNum.getEditText().clearFocus();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every click first hides the keyboard and clears focus, before any branch runs.
        clearFocusFromEditText(v);
        // The get-code link and the countdown view send the same request with second argument "0";
        // only the voice path below passes "1".
        if (id == R.id.tv_get_vertify_code) {
            if (checkPhoneValid()) {
                return;
            }
            AnalysisUtils.getInstance().loginPageGetVerifyCode(9);
            mForgetPsdPresenter.sendVerifyCode("", "0", "", "");
        } else if (id == R.id.tv_time_tips) {
            if (checkPhoneValid()) {
                return;
            }
            AnalysisUtils.getInstance().loginPageGetVerifyCode(9);
            mForgetPsdPresenter.sendVerifyCode("", "0", "", "");
        } else if (id == R.id.tv_bottom_next) {
            AnalysisUtils.getInstance().loginPageLogin(9);
            mForgetPsdPresenter.login();
        } else if (id == R.id.tv_voice_verify) {
            if (checkPhoneValid()) {
                return;
            }
            // The phone is checked before the dialog opens, and the voice code is sent only when
            // the user confirms; hideVoiceVerifyCodeDialog closes it through the same base view.
            mBaseView.showTwoBtnCancelDialog(getResources().getString(R.string.dialog_title_voice_verify),
                    getResources().getString(R.string.dialog_content_voice_verify),
                    getResources().getString(R.string.confirm),
                    getResources().getString(R.string.cancel), v1 -> {
                        AnalysisUtils.getInstance().loginPageGetSoundVerifyCode(9);
                        mForgetPsdPresenter.sendVerifyCode("", "1", "", "");
                    }, Global.THEME_COLOR);
        }
    }

    /**
     * Returns true when the number is not valid and shows a toast, so callers return early on
     * true. Example: a 10-digit entry fails the length test, and isMobileNO is never consulted.
     */
    private boolean checkPhoneValid() {
        if (etPhoneNum.getText().length() < 11 || !DeviceInfoUtil.isMobileNO(etPhoneNum.getText())) {
            MCToastUtils.showToast("手机号格式不正确");
            return true;
        }
        return false;
    }


    @Override
    public void setPhone(String phone) {
        etPhoneNum.setText(phone);
    }

    @Override
    public void startCountDown() {
        // Nothing in this class makes the get-code link visible again once the countdown has
        // replaced it.
        mGetVerifyCode.setVisibility(View.GONE);
        mCountDownView.setVisibility(View.VISIBLE);
        mCountDownView.startCountDown();
    }

    @Override
    public void setVerifyEnable(boolean isEnable) {
        // Only text colours change; clicks still reach onClick, where checkPhoneValid does the
        // gating.
        tvVoiceVerify.setTextColor(isEnable ? Global.THEME_COLOR :
                getResources().getColor(R.color.phone_code_placeholder));
        mGetVerifyCode.setTextColor(isEnable ? Global.THEME_COLOR :
                getResources().getColor(R.color.phone_code_placeholder));
    }


    @Override
    public void showPhoneInvalidToast() {
        MCToastUtils.showToast("手机号格式不正确");
    }

    @Override
    public String getPhone() {
        return etPhoneNum.getText();
    }

    @Override
    public String getVerifyCode() {
        return etVerifyCode.getPhoneCode();
    }

    @Override
    public void showImgVerifyCode(ImgVerifyCodeDialogFragment.OnClickSubmitListener onClickSubmitListener) {
        // The dialog is built and stored with the current phone even when there is no fragment
        // manager; in that case it is not shown.
        mImgVerifyCodeDialogFragment = ImgVerifyCodeDialogFragment.getInstance(getPhone(), onClickSubmitListener);
        if (getFragmentManager() != null) {
            mImgVerifyCodeDialogFragment.show(getFragmentManager(), "imgVerifyDialog");
        }
    }

    @Override
    public void hideImgVerifyCode() {
        if (mImgVerifyCodeDialogFragment == null) {
            return;
        }
        mImgVerifyCodeDialogFragment.dismiss();
    }

    @Override
    public void hideVoiceVerifyCodeDialog() {
        mBaseView.cancelDialog();
    }

    @Override
    public void setButtonClickable(boolean isClickable) {
        // Changes only the enabled flag, while setSubmitButtonEnable goes through
        // MCUIUtils.checkBtnEnable, as onCreateView does for the initial state.
        tvBottomNext.setEnabled(isClickable);
    }

    @Override
    public void setSubmitButtonEnable(boolean isEnable) {
        MCUIUtils.checkBtnEnable(getActivity(), isEnable, tvBottomNext);
    }
}
