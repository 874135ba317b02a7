/*
 * Shows the new-password form of the password-reset flow. The ticket comes from the fragment
 * arguments under KEY_TICKET, which has the same key text that InterceptUtils.forgetPsdIntercept
 * passes on. On confirm the length is checked and the button is disabled while
 * MCApiServiceUtils.setPassword runs. A zero ret hands the returned account data to
 * InterceptUtils.loginIntercept, which stores the ticket and reports login success.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.utils.InterceptUtils;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.widgets.MCEditText;

/**
 * 找回密码：账号确认后设置新密码，成功即登录
 */
public class SetPsdFragment extends BaseFragment {
    public static final String KEY_TICKET = "ticket";

    public static SetPsdFragment newInstance(Bundle bundle) {
        SetPsdFragment fragment = new SetPsdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mc_login_fragment_set_psd, container, false);
        // With no arguments the ticket is an empty string. If the key is absent, getString can
        // still give null.
        String ticket = getArguments() == null ? "" : getArguments().getString(KEY_TICKET);
        MCEditText etPsd = rootView.findViewById(R.id.et_psd);
        etPsd.setPbShowHide(true);
        etPsd.setHintDesc("请设置6-20位新密码");
        etPsd.setMaxLength(20);
        etPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPsd.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
        // The button starts enabled; the password is validated when it is clicked, not while
        // typing.
        MCUIUtils.checkBtnEnable(getActivity(), true, tvConfirm);
        tvConfirm.setOnClickListener(v -> {
            String password = etPsd.getText();
            // Only the lower bound is checked here, because setMaxLength already stops input past
            // 20. For example, a 5-character password is rejected with a toast and never sent.
            if (password.length() < 6) {
                MCToastUtils.showToast("密码长度为6-20位");
                return;
            }
            // Disabling blocks a second request while one is in flight. The callback re-enables
            // the button before looking at the result, so it comes back on both success and
            // failure.
            tvConfirm.setEnabled(false);
            MCApiServiceUtils.setPassword(password, ticket, response -> {
                tvConfirm.setEnabled(true);
                if (response.getRet() == 0) {
                    MCToastUtils.showToast("密码设置成功");
                    // 4 is saved as the last login type, which OtherLoginView's comment lists as
                    // password login.
                    InterceptUtils.loginIntercept(getActivity(), response.getData(), 4);
                } else {
                    MCToastUtils.showToast(response.getError());
                }
            });
        });
        return rootView;
    }
}
