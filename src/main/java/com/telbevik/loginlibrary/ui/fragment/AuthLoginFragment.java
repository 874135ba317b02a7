/*
 * Authorization-bind page. It reads a listener key and intro text from its arguments, takes a
 * phone and password, and posts them with the stored ticket and app id through bindAuth. Listeners
 * live in a static map keyed by identity hash, because a callback cannot go into a Bundle. The
 * caller registers the listener first and puts the returned key into the page params; the fragment
 * looks it up when its view is created. On success the listener receives the AuthResultBean and
 * the host activity finishes.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.bean.AuthResultBean;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;
import com.telbevik.loginlibrary.utils.MCSignUtils;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.widgets.MCEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权绑定：用账号密码把当前登录授权给接入方
 */
public class AuthLoginFragment extends BaseFragment {
    public static final String KEY_LISTENER = "AUTH_LISTENER";
    public static final String KEY_INTRODUCTION = "keyFlag";
    private static final Map<Integer, AuthBindListener> LISTENERS = new HashMap<>();

    /**
     * @return 监听器的 key，放进页面参数 AUTH_LISTENER
     */
    public static int setAuthBindListener(AuthBindListener listener) {
        // The key is an identity hash, not based on equals. Registering the same listener twice
        // gives the same key and a single entry.
        int key = System.identityHashCode(listener);
        LISTENERS.put(key, listener);
        return key;
    }

    public static AuthLoginFragment newInstance(Bundle bundle) {
        AuthLoginFragment fragment = new AuthLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mc_login_fragment_auth, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // A missing key reads as 0. With no match, listener is null and a successful bind just
        // closes the page.
        AuthBindListener listener = LISTENERS.get(args.getInt(KEY_LISTENER));
        ((TextView) rootView.findViewById(R.id.tv_introduction)).setText(args.getString(KEY_INTRODUCTION));
        MCEditText etPhone = rootView.findViewById(R.id.et_phone);
        etPhone.setHintDesc("请输入手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPhone.setMaxLength(11);
        MCEditText etPsd = rootView.findViewById(R.id.et_psd);
        etPsd.setHintDesc("请输入密码");
        etPsd.setMaxLength(20);
        etPsd.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        TextView tvAuth = rootView.findViewById(R.id.tv_auth);
        // The button is enabled up front with no input checks; the server judges the phone and
        // password.
        MCUIUtils.checkBtnEnable(getActivity(), true, tvAuth);
        tvAuth.setOnClickListener(v -> MCApiServiceUtils.bindAuth(MCSignUtils.getDxAppId(), "",
                MCSharedPreferencesUtil.getString("ticket"), etPhone.getText(), etPsd.getText(), response -> {
                    if (response.getRet() != 0) {
                        // Falls back to a fixed message when the server sends no error text.
                        MCToastUtils.showToast(TextUtils.isEmpty(response.getError()) ? "授权失败" : response.getError());
                        return;
                    }
                    if (listener != null) {
                        listener.bindCallback(response.getData());
                    }
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The entry is removed only when the activity is finishing or gone. On a configuration
        // change it survives for the recreated fragment.
        if (getActivity() == null || getActivity().isFinishing()) {
            LISTENERS.remove(getArguments() == null ? 0 : getArguments().getInt(KEY_LISTENER));
        }
    }

    public interface AuthBindListener {
        void bindCallback(AuthResultBean data);
    }
}
