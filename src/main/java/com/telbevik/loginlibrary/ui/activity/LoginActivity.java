/*
 * Single host for every login-related page. show starts it with a loginType and an optional
 * PageParams bundle. showPage maps the type to a fragment and title, or, for one-tap login, to a
 * permission request. A static list tracks open instances in creation order; it backs
 * getTopActivity and finishActivity, and makes backing out of the last instance report leaving the
 * SDK unless forced login is on. The app-init request fires only when the first instance opens.
 */
package com.telbevik.loginlibrary.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.AgreementBean;
import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.global.McGlobal;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ui.fragment.AuthLoginFragment;
import com.telbevik.loginlibrary.ui.fragment.ForgetPsdFragment;
import com.telbevik.loginlibrary.ui.fragment.PsdLoginFragment;
import com.telbevik.loginlibrary.ui.fragment.SetPsdFragment;
import com.telbevik.loginlibrary.ui.fragment.SmsLoginFragment;
import com.telbevik.loginlibrary.ui.fragment.ZfbLoginFragment;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.telbevik.loginlibrary.utils.OneLoginUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页容器
 * loginType：2 一键登录 4 密码 8 验证码 7/11 绑定微信/支付宝前验证码登录 12 找回密码 13 输入短信验证码
 * 14 设置新密码 16 支付宝 122 授权绑定；-1 只回到已有登录页
 */
public class LoginActivity extends AppCompatActivity implements IMCBaseView {
    private static final String KEY_LOGIN_TYPE = "loginType";
    private static final String KEY_PARAMS = "params";
    /**
     * Open instances, oldest first; each is added in onCreate and removed in onDestroy.
     */
    private static final List<LoginActivity> sActivities = new ArrayList<>();

    /**
     * Stays -1 until a page with a real type is shown. An intent carrying -1 leaves both the page
     * and this value unchanged.
     */
    private int curLoginType = -1;
    private Fragment mCurrentFragment;
    private AlertDialog mDialog;

    public static void show(Context context, int loginType, PageParams params) {
        show(context, loginType, params, true);
    }

    /**
     * @param clearTop true：在已有的登录页里切换，false：新开一层
     */
    public static void show(Context context, int loginType, PageParams params, boolean clearTop) {
        Intent intent = new Intent(context, LoginActivity.class).putExtra(KEY_LOGIN_TYPE, loginType);
        // The params bundle is added only when given, so fragments can receive null arguments.
        if (params != null) {
            intent.putExtra(KEY_PARAMS, params.getBundle());
        }
        // A non-Activity context has no task to launch into, so NEW_TASK is needed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (clearTop) {
            // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task is brought to
            // the top and receives the intent in onNewIntent instead of stacking a new page.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // One-shot: the flag clears the task so the login page starts fresh, then is reset so
        // later calls stack normally.
        if (McGlobal.appTaskClear) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            McGlobal.setAppTaskClear(false);
        }
        context.startActivity(intent);
    }

    public static void finishActivity() {
        // Iterates over a copy, so removal from sActivities in onDestroy cannot disturb the loop.
        for (LoginActivity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }

    public static Activity getTopActivity() {
        // The last added is the newest; after opening A and then B, this returns B. Returns null
        // when none is open.
        return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_login_activity_login);
        // Checked before adding this instance, so only the first of a stack of open pages triggers
        // app init.
        if (sActivities.isEmpty()) {
            MCApiServiceUtils.getAppInitApi(null);
        }
        sActivities.add(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        initAgreement();
        showPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the page that is currently shown.
        setIntent(intent);
        showPage(intent);
    }

    private void showPage(Intent intent) {
        int loginType = intent.getIntExtra(KEY_LOGIN_TYPE, -1);
        Bundle args = intent.getBundleExtra(KEY_PARAMS);
        // -1 only brings the existing page forward, without replacing its fragment.
        if (loginType == -1) {
            return;
        }
        curLoginType = loginType;
        // Type 2 shows no fragment. It uses the bean from params or a new one, defaults authType 0
        // to 1, and hands off to OneLoginUtils; the title and fragment stay as they were.
        if (loginType == 2) {
            Object bean = args == null ? null : args.getSerializable("bean");
            OneLoginReqBean reqBean = bean instanceof OneLoginReqBean ? (OneLoginReqBean) bean : new OneLoginReqBean();
            if (reqBean.getAuthType() == 0) {
                reqBean.setAuthType(1);
            }
            OneLoginUtils.requestPermission(this, reqBean);
            return;
        }
        // A title in params overrides the per-type default.
        String title = args == null ? null : args.getString("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title != null ? title : getPageTitle(loginType));
        // The agreement row is hidden for the find-password, set-new-password and authorization
        // pages (12, 14 and 122).
        findViewById(R.id.ll_agreement).setVisibility(loginType == 12 || loginType == 14 || loginType == 122 ? View.GONE : View.VISIBLE);
        mCurrentFragment = createFragment(loginType, args);
        // commitAllowingStateLoss lets the replace run even after onSaveInstanceState, where
        // commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mCurrentFragment).commitAllowingStateLoss();
    }

    private static Fragment createFragment(int loginType, Bundle args) {
        // Types 7, 8, 11 and 13 share the SMS fragment. Any other type, including 4, falls back to
        // password login.
        switch (loginType) {
            case 7:
            case 8:
            case 11:
            case 13:
                return SmsLoginFragment.newInstance(args);
            case 12:
                return ForgetPsdFragment.newInstance(args);
            case 14:
                return SetPsdFragment.newInstance(args);
            case 16:
                return ZfbLoginFragment.newInstance(args);
            case 122:
                return AuthLoginFragment.newInstance(args);
            default:
                return PsdLoginFragment.newInstance(args);
        }
    }

    private static String getPageTitle(int loginType) {
        // Type 13 gets its own title even though it shares the SMS fragment. The default title
        // matches the password fragment fallback.
        switch (loginType) {
            case 7:
            case 8:
            case 11:
                return "验证码登录";
            case 12:
                return "找回密码";
            case 13:
                return "输入短信验证码";
            case 14:
                return "设置新密码";
            case 16:
                return "支付宝登录";
            case 122:
                return "授权登录";
            default:
                return "密码登录";
        }
    }

    /**
     * 协议勾选，《协议》可点开
     */
    private void initAgreement() {
        CheckBox cbAgreement = findViewById(R.id.cb_agreement);
        // The checkbox reads and writes the static Global.IS_AGREED flag, so every instance shows
        // one shared agreed state.
        cbAgreement.setChecked(Global.IS_AGREED);
        cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> Global.IS_AGREED = isChecked);
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        for (AgreementBean agreement : Global.agreements) {
            // Each title is wrapped in 《》, and the span covers the brackets as well; for a title
            // "A" it spans three characters.
            int start = text.length();
            text.append("《").append(agreement.title).append("》");
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Each span captures its own loop variable, so each link opens its own URL.
                    startActivity(new Intent(LoginActivity.this, MCWebViewActivity.class).putExtra("url", agreement.url));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // super is not called, so the link shows the theme color without
                    // ClickableSpan's default underline.
                    ds.setColor(Global.THEME_COLOR);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView tvAgreement = findViewById(R.id.tv_agreement);
        tvAgreement.setText(text);
        // Without LinkMovementMethod the spans would not react to taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public int getCurLoginType() {
        return curLoginType;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public void showTwoBtnCancelDialog(String title, String content, String confirm, String cancel, View.OnClickListener onConfirm, int confirmColor) {
        // Dismisses any earlier dialog first, so mDialog tracks only the latest one.
        cancelDialog();
        mDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancel, null)
                .setPositiveButton(confirm, (dialog, which) -> onConfirm.onClick(((AlertDialog) dialog).getButton(which)))
                .show();
        // getButton returns the button only after show(), so the color is set afterwards.
        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(confirmColor);
    }

    @Override
    public void cancelDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Applies only to the last page. Forced login blocks back entirely; otherwise the leave is
        // reported and the close is signalled before finishing.
        if (sActivities.size() == 1) {
            if (Global.isForceLogin) {
                return;
            }
            AnalysisUtils.getInstance().analysisLeaveSDKPage(1);
            MCAuth.getInstance().closeLoginByUserSelf();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        cancelDialog();
        // Removal keeps getTopActivity and the last-page back rule accurate.
        sActivities.remove(this);
        super.onDestroy();
    }
}
