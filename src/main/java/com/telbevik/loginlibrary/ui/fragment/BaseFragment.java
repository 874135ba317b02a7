package com.telbevik.loginlibrary.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * 登录页 Fragment 基类
 */
public class BaseFragment extends Fragment {
}
