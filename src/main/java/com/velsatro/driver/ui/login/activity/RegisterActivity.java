/*
 * Serves both account registration and password reset from one layout, with the mode taken from
 * the EXTRA_TYPE string in the launching intent. The mode sets the title, the button text and
 * whether the agreement row is shown, and then picks the view-model call for both the code button
 * and the submit button. checkData validates the phone, code, password length and, in register
 * mode only, the agreement checkbox before any submit. Each code-request observer starts the
 * shared 60-second countdown, and each success observer shows a toast and closes the screen.
 */
package com.velsatro.driver.ui.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.RegexUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.ActivityRegisterBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.login.Navigator;
import com.velsatro.driver.ui.login.viewmodel.RegisterViewModel;
import com.velsatro.driver.ui.widget.ClearEditText;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> implements View.OnClickListener {
    /**
     * Intent extra key for the screen mode; the two values below select registration or password
     * reset.
     */
    public final static String EXTRA_TYPE = "extra_type";
    public final static String EXTRA_TYPE_REGISTER = "register";
    public final static String EXTRA_TYPE_FORGET_PASSWORD = "forget_password";

    /**
     * This default is overwritten in initView by the intent extra, which is null if the caller did
     * not set it.
     */
    private String mType = EXTRA_TYPE_REGISTER;
    private TimeCount mTimeCount;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.tvUserRegisterMessageGetCode.setOnClickListener(this);
        binding.tvUserRegister.setOnClickListener(this);
        binding.etUserRegisterPassword.setOnEditorActionListener(editorActionListener);
        binding.tvUserPrivacy.setOnClickListener(this);
        binding.tvUserProtocol.setOnClickListener(this);

        mType = getIntent().getStringExtra(EXTRA_TYPE);
        // Only the exact register value shows the register title and agreement row; any other
        // value, including a missing extra, sets up the reset-password screen.
        if (!TextUtils.isEmpty(mType) && mType.equals(EXTRA_TYPE_REGISTER)) {
            binding.userRegisterTitleView.initTitle(getResources().getString(R.string.user_register_register));
            binding.tvUserRegister.setText(R.string.user_register_register);
            binding.llUserRegisterCheckAgree.setVisibility(View.VISIBLE);
        } else {
            binding.userRegisterTitleView.initTitle(getResources().getString(R.string.user_register_title_rest_password));
            binding.tvUserRegister.setText(R.string.user_register_title_rest_password);
            binding.llUserRegisterCheckAgree.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // 60000 ms total with 1000 ms ticks, the same lockout as on the login screen.
        mTimeCount = new TimeCount(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no later tick writes to this activity's views.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initViewObservable() {
        // The emitted value is not checked; any emission starts the countdown, so the view model
        // must emit only on success.
        viewModel.getRegisterAuthCodeSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean getRegisterAuthCodeSuccess) {
                mTimeCount.start();
            }
        });
        viewModel.registerSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean registerSuccess) {
                // Shows the success toast and finishes, which returns to the screen that opened
                // this one.
                ToastUtils.showShortToastSafe(getResources().getString(R.string.user_register_register_success));
                String phone = binding.etUserRegisterPhone.getText().toString();
                String password = binding.etUserRegisterPassword.getText().toString();
                finish();
            }
        });
        // Reset-password counterpart of the register code observer; it also starts the countdown
        // on any emission.
        viewModel.restAuthCodeSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean restAuthCodeSuccess) {
                mTimeCount.start();
            }
        });
        // Shows the reset-success toast and closes the screen, the same as after registration.
        viewModel.restPasswordSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean restPasswordSuccess) {
                ToastUtils.showShortToastSafe(getResources().getString(R.string.user_register_rest_password_success));
                String phone = binding.etUserRegisterPhone.getText().toString();
                String password = binding.etUserRegisterPassword.getText().toString();
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Maps each click to its handler by view id; the protocol and privacy links open their
        // pages through Navigator.
        if (id == R.id.tv_user_register_message_get_code) {
            clickAuthCode();
        } else if (id == R.id.tv_user_register) {
            clickRegister();
        } else if (id == R.id.tv_user_protocol) {
            Navigator.navigateToProtocolPage(this);
        } else if (id == R.id.tv_user_privacy) {
            Navigator.navigateToPrivacyPage(this);
        }
    }

    /**
     * 软键盘完成键触发提交
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only IME_ACTION_DONE submits, through clickRegister, which runs the full validation
            // first.
            switch (actionId) {
                case EditorInfo.IME_ACTION_UNSPECIFIED:
                    break;
                case EditorInfo.IME_ACTION_NONE:
                    break;
                case EditorInfo.IME_ACTION_GO:
                    break;
                case EditorInfo.IME_ACTION_SEARCH:
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    break;
                case EditorInfo.IME_ACTION_NEXT:
                    break;
                case EditorInfo.IME_ACTION_DONE:
                    clickRegister();
                    break;
            }
            // Returns true for every action id, so the keyboard's own handling is always
            // suppressed.
            return true;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * 检查注册/重置密码输入信息
     */
    private boolean checkData() {
        // Checks run in order: empty phone, phone format, code, password, password length, then
        // the agreement; the first failure shows a toast and returns false.
        String phone = binding.etUserRegisterPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            binding.etUserRegisterPhone.startAnimation(ClearEditText.shakeAnimation(5));
            ToastUtils.showShortToastSafe(getString(R.string.user_login_hint_phone));
            return false;
        }
        // The format check shows only a toast, with no shake animation, unlike the empty-field
        // checks.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShortToastSafe(getString(R.string.user_login_check_phone));
            return false;
        }

        if (TextUtils.isEmpty(binding.etUserRegisterMessageCode.getText().toString())) {
            binding.etUserRegisterMessageCode.startAnimation(ClearEditText.shakeAnimation(5));
            ToastUtils.showShortToastSafe(getString(R.string.user_login_hint_auth));
            return false;
        }
        if (TextUtils.isEmpty(binding.etUserRegisterPassword.getText().toString())) {
            binding.etUserRegisterPassword.startAnimation(ClearEditText.shakeAnimation(5));
            ToastUtils.showShortToastSafe(getString(R.string.user_login_hint_password));
            return false;
        }
        // The length is measured after trimming and must be 6 to 32, e.g. " abc12 " trims to 5
        // characters and is rejected; the untrimmed text is what gets submitted.
        if ((binding.etUserRegisterPassword.getText().toString().trim().length()) < 6 || (binding.etUserRegisterPassword.getText().toString().trim().length()) > 32) {
            Toast.makeText(RegisterActivity.this, getString(R.string.user_password_length_tips), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The checkbox is checked only while its row is visible, which initView makes true in
        // register mode alone.
        if (binding.llUserRegisterCheckAgree.getVisibility() == View.VISIBLE) {
            if (!binding.cbUserRegisterCheckAgree.isChecked()) {
                ToastUtils.showShortToastSafe(getString(R.string.user_register_check_mxs_agreement));
                return false;
            }
        }
        return true;
    }

    /**
     * The code request needs only a non-empty phone; the format check runs only on submit.
     */
    private boolean checkAuthCodeData() {
        if (TextUtils.isEmpty(binding.etUserRegisterPhone.getText().toString())) {
            binding.etUserRegisterPhone.startAnimation(ClearEditText.shakeAnimation(5));
            ToastUtils.showShortToastSafe(getString(R.string.user_login_hint_phone));
            return false;
        }
        return true;
    }

    /**
     * 获取验证码输入框数据校验
     */
    private void clickAuthCode() {
        // Writing the constant first keeps the comparison valid when mType is null, and a null
        // mode takes the reset path, which matches the reset layout initView shows.
        if (checkAuthCodeData()) {
            if (EXTRA_TYPE_REGISTER.equals(mType)) {
                getAuthCode();
            } else {
                getRestAuthCode();
            }
        }
    }

    /**
     * 注册按钮数据校验
     */
    private void clickRegister() {
        // Dispatch happens only after checkData passes, so neither view-model call ever gets an
        // empty field.
        if (checkData()) {
            if (EXTRA_TYPE_REGISTER.equals(mType)) {
                register();
            } else {
                restPassword();
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        String phone = binding.etUserRegisterPhone.getText().toString();
        viewModel.getValidateCode(phone);
    }

    /**
     * 注册
     */
    private void register() {
        String phone = binding.etUserRegisterPhone.getText().toString();
        String authCode = binding.etUserRegisterMessageCode.getText().toString();
        String password = binding.etUserRegisterPassword.getText().toString();
        // The view model takes phone, password, authCode, in a different order from the field
        // reads above.
        viewModel.register(phone, password, authCode);
    }

    /**
     * 获取修改密码验证码
     */
    private void getRestAuthCode() {
        String phone = binding.etUserRegisterPhone.getText().toString();
        viewModel.getRestValidateCode(phone);
    }

    /**
     * 重置密码
     */
    private void restPassword() {
        String phone = binding.etUserRegisterPhone.getText().toString();
        String authCode = binding.etUserRegisterMessageCode.getText().toString();
        String password = binding.etUserRegisterPassword.getText().toString();
        // Same argument order as register: phone, password, then authCode.
        viewModel.restPassword(phone, password, authCode);
    }

    /**
     * 改写倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕
            binding.tvUserRegisterMessageGetCode.setText(getString(R.string.user_login_get_authcode));
            binding.tvUserRegisterMessageGetCode.setTextColor(getResources().getColor(R.color.waiting_color));
            binding.tvUserRegisterMessageGetCode.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds rounded down, e.g. 7900 ms left shows "7s".
            long time = millisUntilFinished / 1000;
            binding.tvUserRegisterMessageGetCode.setText(time + "s");
            binding.tvUserRegisterMessageGetCode.setTextColor(getResources().getColor(R.color.text_color_secondary));
            binding.tvUserRegisterMessageGetCode.setClickable(false);
        }
    }

}
