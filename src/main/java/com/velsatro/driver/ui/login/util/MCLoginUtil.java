/*
 * Static helpers for signing in, signing out and opening the profile page. login and logout first
 * ask MCAuth whether the passport SDK can be used. On permit they hand off to MCLoginEngine; on
 * deny they route to the in-app login screen. Both paths end with the activity stack cleared,
 * either through DriverAppManager or by launching with NEW_TASK and CLEAR_TASK. logoutSetting
 * resets the cached session values, and goToInfo chooses a profile URL from the stored register
 * type and opens it in the web view route.
 */
package com.velsatro.driver.ui.login.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbevik.loginlibrary.ifc.CheckPassportSDKAccessCallback;
import com.telbevik.loginlibrary.ifc.MCLogoutListener;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.login.engine.MCLoginEngine;

public class MCLoginUtil {

	private static final String TAG = "McLoginUtil";

	//统一登陆
	public static void login(Activity activity) {
		// Calls the engine directly, without the SDK access check the no-argument login makes,
		// then closes every activity DriverAppManager tracks.
		MCLoginEngine.getInstance().login();
		DriverAppManager.getAppManager().finishAllActivity();
	}

	public static void login(){
		MCAuth.getInstance().checkPassportSDKAccess(new CheckPassportSDKAccessCallback() {
			@Override
			public void onPermit() {
				MCLoginEngine.getInstance().login();
				LogUtils.i(TAG,"onPermit----->");
               //退出所有Activity
				DriverAppManager.getAppManager().finishAllActivity();
			}

			@Override
			public void onDeny() {
				// With no context passed, ARouter starts from the application context, which needs
				// NEW_TASK; CLEAR_TASK drops the old back stack so the login screen is the only
				// entry.
				ARouter.getInstance().build("/login/loginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();

				LogUtils.i(TAG,"onDeny----->");
			}
		});
	}

	public static void logout(){
		MCAuth.getInstance().checkPassportSDKAccess(new CheckPassportSDKAccessCallback() {
			@Override
			public void onPermit() {
				LogUtils.d(TAG,"====logout action== onPermit ===");
				// Local session values are cleared first, then the engine logs out, then all
				// activities close.
				logoutSetting();
				MCLoginEngine.getInstance().logout();
				DriverAppManager.getAppManager().finishAllActivity();
			}

			@Override
			public void onDeny() {
				// When the login_resume preference is true, the deny path does nothing: session
				// values stay and no login screen opens.
				if (SharedPreferenceTool.getInstance().getShareBoolean("login_resume")){
					return;
				}
				LogUtils.d(TAG,"====logout action=== onDeny ==");
				logoutSetting();
				ARouter.getInstance().build("/login/loginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();

			}
		});
	}

	/**
	 * Sets the login flag to 0, clears the client id and user number, and writes the token as "-1"
	 * rather than null.
	 */
	public static void logoutSetting(){
		UserHelper.setWarnDialogShow(false);
		GlobalHelper.setLogin(0);
		GlobalHelper.setClientId(null);
		UserHelper.setUserNo(null);
		UserHelper.setAuthToken("-1");
	}

	/**
	 * Passes a listener to the engine and, unlike logoutSetting, leaves the client id, user number
	 * and token untouched.
	 */
	private static void logout(MCLogoutListener listener){
		LogUtils.d(TAG,"====logout action=====");
		UserHelper.setWarnDialogShow(false);
		GlobalHelper.setLogin(0);
		MCLoginEngine.getInstance().logout(listener);
	}

	//跳转资料页
	public static void goToInfo(){
		String registerType = UserHelper.getRegisterType();
		Bundle bundle = new Bundle();
		// Register type "1" opens the H5 entry page; any other value, including null or empty,
		// opens the audit page that carries the stored ids.
		if (!TextUtils.isEmpty(registerType) && registerType.equals("1")){
			bundle.putString("extra_url",getInfoUrl());
		}else {
			bundle.putString("extra_url",getInfoUrlJSP());
		}
		ARouter.getInstance()
				.build("/webview/webMcbridge")
				.with(bundle)
				.navigation();
	}

	private static String getInfoUrlJSP(){
		// Java string concatenation appends a null helper value as the text "null".
		return "https://tms-basic.example//auditUserInfo/index?"
				+ "clientId=" + GlobalHelper.getClientId()
				+ "&userNo=" + UserHelper.getUserNo()
				+ "&mobile=" + UserHelper.getPhone()
				+ "&cityId=" + UserHelper.getCityId()
				+ "&origin=login";
	}

	private static String getInfoUrl(){
		return "https://driver-h5.example/h5#/information/entry";
	}
}
