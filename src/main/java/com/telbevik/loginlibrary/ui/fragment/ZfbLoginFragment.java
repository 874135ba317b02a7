/*
 * Shows the Alipay login page with the nickname and avatar cached in shared preferences, plus a
 * login button. A click reports an analytics event carrying whether the agreement box is ticked.
 * If it is not ticked, a toast is shown and nothing else happens; otherwise
 * MCApiServiceUtils.aliPayCodeLogin is called with a null auth code. A page-view event is reported
 * each time the view is created.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;

/**
 * 支付宝登录页
 */
public class ZfbLoginFragment extends BaseFragment {
    /**
     * These are assigned in onCreateView, so setUserHead and setUserName need the view to exist
     * first; before that both fields are null.
     */
    private ImageView ivHead;
    private TextView tvName;

    public static ZfbLoginFragment newInstance(Bundle bundle) {
        ZfbLoginFragment fragment = new ZfbLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mc_login_fragment_zfb, container, false);
        ivHead = rootView.findViewById(R.id.iv_head);
        tvName = rootView.findViewById(R.id.tv_name);
        // getString returns "" for a missing key, so with nothing cached no avatar is loaded and
        // the name is blank.
        setUserHead(MCSharedPreferencesUtil.getString("ZFBHeadImgUrl"));
        setUserName(MCSharedPreferencesUtil.getString("ZFBNickname"));
        TextView tvLogin = rootView.findViewById(R.id.tv_zfb_login);
        MCUIUtils.checkBtnEnable(getActivity(), true, tvLogin);
        tvLogin.setOnClickListener(v -> {
            // The event is sent before the agreement check, so refused clicks are counted too; the
            // second argument is 1 when agreed and 2 when not.
            AnalysisUtils.getInstance().loginPageLogin(16, Global.IS_AGREED ? 1 : 2);
            if (!Global.IS_AGREED) {
                MCToastUtils.showToast("请阅读并勾选相关协议");
                return;
            }
            // 授权码由支付宝 SDK 返回，本应用未接入支付宝 SDK，没有授权码
            MCApiServiceUtils.aliPayCodeLogin(getActivity(), null);
        });
        AnalysisUtils.getInstance().loginPageScan(16);
        return rootView;
    }

    public void setUserHead(String url) {
        // An empty or null URL leaves whatever image is showing instead of clearing it.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(ivHead);
        }
    }

    public void setUserName(String name) {
        tvName.setText(name);
    }
}
