/*
 * Runs the driver login screen, which has two modes: phone plus password, or phone plus a texted
 * code. The mode in use is whichever input layout is visible; the tab handlers swap that
 * visibility, and login() reads it to pick which view-model call to make. Results come back
 * through the view model's LiveData: loginSuccess decides where the user goes next, and
 * getAuthCodeSuccess starts a 60-second countdown on the get-code button. The last stored phone
 * and password are copied into the account fields when the view is set up and again on every
 * resume.
 */
package com.velsatro.driver.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.system.ApkUtil;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.databinding.ActivityLoginBinding;
import com.velsatro.driver.react.ui.BaseReactActivity;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.login.Navigator;
import com.velsatro.driver.ui.login.util.MCLoginUtil;
import com.velsatro.driver.ui.login.viewmodel.LoginViewModel;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.widget.ClearEditText;

import java.util.HashMap;

/**
 * Registers this activity with ARouter under the login path, so other modules can open it by route
 * string instead of by class.
 */
@Route(path = RouterActivityPath.Login.PAGER_LOGIN_LOGIN)
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> implements View.OnClickListener {
    private long startTime;
    /**
     * Built in initData, started by the auth-code observer and cancelled in onDestroy; the same
     * instance is reused for every code request.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.tvUserLoginVersion.setText("Version：" + AppUtils.getAppInfo(this).getVersionName());
        binding.tvUserLoginAccountLogin.setOnClickListener(this);
        binding.tvUserLoginMessageLogin.setOnClickListener(this);
        binding.tvUserLoginLogin.setOnClickListener(this);
        // The password field and the code field share one listener, so the keyboard's done key
        // submits from either mode.
        binding.etUserLoginAccountPassword.setOnEditorActionListener(editorActionListener);
        binding.etUserLoginMessageCode.setOnEditorActionListener(editorActionListener);
        binding.tvUserLoginMessageGetCode.setOnClickListener(this);
        binding.tvUserLoginRegister.setOnClickListener(this);
        binding.tvUserLoginForgetPassword.setOnClickListener(this);
        binding.ivUserLoginLogo.setOnClickListener(this);

        initLogin();
    }

    @Override
    public void initData() {
        // 60000 ms in total with a tick every 1000 ms, so the get-code button stays locked for
        // about sixty one-second ticks.
        mTimeCount = new TimeCount(60000, 1000);
    }

    @Override
    public void initViewObservable() {
        viewModel.loginSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loginSuccess) {
                // Only a true value acts; false leaves the screen as it is so the user can retry.
                if (loginSuccess) {
                    // The typed password is stored both as the current user's password and as the
                    // last password, which initLogin reads back to prefill the field.
                    UserHelper.setPassword(binding.etUserLoginAccountPassword.getText().toString());
                    GlobalHelper.setLastPassword(binding.etUserLoginAccountPassword.getText().toString());
                    // A status of "1" or "3" goes to the main screen and finishes this activity so
                    // back does not return here; any other status opens the info screen and keeps
                    // this activity on the back stack.
                    if ("1".equals(UserHelper.getStatus()) || "3".equals(UserHelper.getStatus())) {
                        Navigator.goToMain(LoginActivity.this);
                        finish();
                    } else {// 首次登录，跳转到资料补充界面
                        MCLoginUtil.goToInfo();
                    }
                }
            }
        });
        viewModel.getAuthCodeSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean getAuthCodeSuccess) {
                if (getAuthCodeSuccess) {
                    // Starts the countdown only after the view model reports that the code request
                    // succeeded, so a failed request leaves the button clickable.
                    mTimeCount.start();
                }
            }
        });
    }

    /**
     * Opens the React host activity with a module name, a page name and a parameter map as extras,
     * then finishes this screen.
     */
    private void jumpToReact() {
        Intent intent = new Intent(this, BaseReactActivity.class);

        HashMap<String, Object> params = new HashMap<>();
        params.put("companyId", "1797");//企业id

        intent.putExtra("modleName", "B-CRM");//模块名
        intent.putExtra("pageName", "ViewVisitHome");//页面名
        intent.putExtra("pageParams", params);

        startActivity(intent);

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "login_resume" shared-preference flag is true from each onResume until onDestroy
        // sets it back to false.
        SharedPreferenceTool.getInstance().setShareBoolean("login_resume", true);

        // Runs again on every resume, so stored values replace anything typed before the screen
        // was left.
        initLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferenceTool.getInstance().setShareBoolean("login_resume", false);
        // Cancelling stops pending ticks from updating views of an activity that is gone; the null
        // check covers a destroy before initData has run.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    /**
     * Convenience launcher that starts this screen from any activity without extra data.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 软键盘完成键触发登入
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only IME_ACTION_DONE triggers login; every other action id listed here does nothing.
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
                    login();
                    break;
            }
            // Returns true for every action id, so the keyboard's default handling of the key is
            // always consumed.
            return true;
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View view) {
        // Routes each registered click to its handler by view id; ids with no branch are ignored.
        int id = view.getId();
        if (id == R.id.tv_user_login_account_login) {
            accountLoginSelected();
        } else if (id == R.id.tv_user_login_message_login) {
            messageLoginSelected();
        } else if (id == R.id.tv_user_login_login) {
            login();
        } else if (id == R.id.tv_user_login_message_get_code) {
            getAuthCode();
        } else if (id == R.id.tv_user_login_register) {
            toRegister();
        } else if (id == R.id.tv_user_login_forget_password) {
            toRestPassword();
        } else if (id == R.id.iv_user_login_logo) {
            toHelpTools();
        }
    }

    private void initLogin() {
        // The password is restored only when a last phone exists, so a stored password is never
        // shown with an empty account field.
        if (!TextUtils.isEmpty(GlobalHelper.getLastPhone())) {
            binding.etUserLoginAccountName.setText(GlobalHelper.getLastPhone());
            if (!TextUtils.isEmpty(GlobalHelper.getLastPassword())) {
                binding.etUserLoginAccountPassword.setText(GlobalHelper.getLastPassword());
            }
        }
    }

    private void accountLoginSelected() {
        // Highlights the account tab and shows the account layout; INVISIBLE hides the other
        // layout but keeps its space, so the screen does not shift when switching tabs.
        binding.tvUserLoginAccountLogin.setTextColor(getResources().getColor(R.color.text_color));
        binding.tvUserLoginMessageLogin.setTextColor(getResources().getColor(R.color.text_color_secondary));
        binding.viewUserLoginAccountLogin.setVisibility(View.VISIBLE);
        binding.viewUserLoginMessageLogin.setVisibility(View.INVISIBLE);
        binding.llUserLoginAccountLogin.setVisibility(View.VISIBLE);
        binding.llUserLoginMessageLogin.setVisibility(View.INVISIBLE);
    }

    private void messageLoginSelected() {
        binding.tvUserLoginAccountLogin.setTextColor(getResources().getColor(R.color.text_color_secondary));
        binding.tvUserLoginMessageLogin.setTextColor(getResources().getColor(R.color.text_color));
        binding.viewUserLoginAccountLogin.setVisibility(View.INVISIBLE);
        binding.viewUserLoginMessageLogin.setVisibility(View.VISIBLE);
        binding.llUserLoginAccountLogin.setVisibility(View.INVISIBLE);
        binding.llUserLoginMessageLogin.setVisibility(View.VISIBLE);
    }

    /**
     * 检查账号密码登入信息
     */
    private boolean checkAccountLogin() {
        if (TextUtils.isEmpty(binding.etUserLoginAccountName.getText().toString())) {
            binding.etUserLoginAccountName.startAnimation(ClearEditText.shakeAnimation(5));
            ToastUtils.showShortToastSafe(getString(R.string.user_login_hint_phone));
            return false;
        }
        if (TextUtils.isEmpty(binding.etUserLoginAccountPassword.getText().toString())) {
            binding.etUserLoginAccountPassword.startAnimation(ClearEditText.shakeAnimation(5));
            ToastUtils.showShortToastSafe(getString(R.string.user_login_hint_password));
            return false;
        }
        return true;
    }

    /**
     * 检查验证码登入信息
     */
    private boolean checkMessageLogin() {
        if (TextUtils.isEmpty(binding.etUserLoginMessagePhone.getText().toString())) {
            binding.etUserLoginMessagePhone.startAnimation(ClearEditText.shakeAnimation(5));
            ToastUtils.showShortToastSafe(getString(R.string.user_login_hint_phone));
            return false;
        }
        if (TextUtils.isEmpty(binding.etUserLoginMessageCode.getText().toString())) {
            binding.etUserLoginMessageCode.startAnimation(ClearEditText.shakeAnimation(5));
            ToastUtils.showShortToastSafe(getString(R.string.user_login_hint_auth));
            return false;
        }
        return true;
    }

    /**
     * 登入
     */
    private void login() {
        // checkCheating is given the stored list of limited packages; a non-empty result is a
        // package name, which is put into the toast, and the login is not sent.
        String warningApp = ApkUtil.checkCheating(getPackageManager(), GlobalHelper.getLimitPackageList());
        if (!TextUtils.isEmpty(warningApp)) {
            ToastUtils.showShortToastSafe(String.format(getString(R.string.ui_cheating_package), warningApp));
            return;
        }

        // Account mode is chosen only while the account layout is VISIBLE; any other state falls
        // through to code login.
        if (binding.llUserLoginAccountLogin.getVisibility() == View.VISIBLE) {
            if (checkAccountLogin()) {
                String phone = binding.etUserLoginAccountName.getText().toString();
                String password = binding.etUserLoginAccountPassword.getText().toString();
                viewModel.login(phone, password);
            }
        } else {
            if (checkMessageLogin()) {
                String phone = binding.etUserLoginMessagePhone.getText().toString();
                String authCode = binding.etUserLoginMessageCode.getText().toString();
                viewModel.messageLogin(phone, authCode);
            }
        }
    }

    private void toRegister() {
        Intent i = new Intent(this, RegisterActivity.class);
        i.putExtra(RegisterActivity.EXTRA_TYPE, RegisterActivity.EXTRA_TYPE_REGISTER);
        startActivity(i);
    }

    private void toRestPassword() {
        Intent i = new Intent(this, RegisterActivity.class);
        i.putExtra(RegisterActivity.EXTRA_TYPE, RegisterActivity.EXTRA_TYPE_FORGET_PASSWORD);
        startActivity(i);
    }

    /**
     * 获取登入验证码
     */
    private void getAuthCode() {
        // Only checks that the phone is non-empty; the countdown starts later, from the observer,
        // not here.
        String phone = binding.etUserLoginMessagePhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            binding.etUserLoginMessagePhone.startAnimation(ClearEditText.shakeAnimation(5));
            ToastUtils.showShortToastSafe(getString(R.string.user_login_hint_phone));
            return;
        }
        viewModel.getValidateCode(phone);
    }

    private void toHelpTools() {
        Intent i = new Intent(this, HelpToolsActivity.class);
        startActivity(i);
    }


    /**
     * Countdown shown on the get-code button: each tick shows the remaining seconds and makes the
     * button unclickable, and onFinish restores the label, colour and clickability.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕
            binding.tvUserLoginMessageGetCode.setText(getString(R.string.user_login_get_authcode));
            binding.tvUserLoginMessageGetCode.setTextColor(getResources().getColor(R.color.text_color));
            binding.tvUserLoginMessageGetCode.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, e.g. 42500 ms left gives 42 and the button reads
            // "42s".
            long time = millisUntilFinished / 1000;
            binding.tvUserLoginMessageGetCode.setText(time + "s");
            binding.tvUserLoginMessageGetCode.setTextColor(getResources().getColor(R.color.text_color_secondary));
            binding.tvUserLoginMessageGetCode.setClickable(false);
        }
    }
}
