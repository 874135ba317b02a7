/*
 * Sends login page analytics events through one private helper that fixes the page id and URL and
 * adds type, spm and key-value params, so the public methods only choose those three. A single
 * shared instance is used, and the nested IMCAnalysisParamNecessary supplies the common fields the
 * analytics library asks for: mostly fixed zero or empty values, plus device id, app id and app
 * version taken at call time.
 */
package com.telbevik.loginlibrary.analysis;

import android.content.pm.PackageManager;

import com.telbevik.android.sdk.analysis.MCAnalysis;
import com.telbevik.android.sdk.analysis.MCAnalysisParamBuilder;
import com.telbevik.android.sdk.analysis.MCAnalysisParamNecessary;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.network.BaseResponse;
import com.telbevik.loginlibrary.utils.DeviceInfoUtil;

/**
 * 登录 SDK 埋点（type 1：曝光 2：点击）
 * 登录方式 / 页面：1 微信 2 一键登录 3 密码 4 验证码 5~7 本机号码认证 9 找回密码
 */
public class AnalysisUtils {
    private static final int PAGE_ID = 9001;
    private static final String PAGE_URL = "passport/login";
    private static final AnalysisUtils INSTANCE = new AnalysisUtils();

    public static AnalysisUtils getInstance() {
        return INSTANCE;
    }

    /**
     * keyValues alternate key and value; keys must be Strings or the cast throws, and a trailing
     * key without a value is skipped, e.g. ("a", 1, "b") sends only a=1.
     */
    private void event(int type, String spm, Object... keyValues) {
        MCAnalysisParamBuilder params = MCAnalysis.newParamBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.param((String) keyValues[i], keyValues[i + 1]);
        }
        MCAnalysis.newEventBuilder().pageId(PAGE_ID).url(PAGE_URL).type(type).spm(spm).params(params).start();
    }

    public void analysisEnterSDKPage() {
        event(1, "passport.sdk.enter");
    }

    /**
     * @param reason 1：用户关闭 2：登录成功
     */
    public void analysisLeaveSDKPage(int reason) {
        event(1, "passport.sdk.leave", "reason", reason);
    }

    public void loginPageScan(int loginType) {
        event(1, "passport.login.page", "login_type", loginType);
    }

    /**
     * @param agreed 1：已勾选协议 2：未勾选
     */
    public void loginPageLogin(int loginType, int agreed) {
        event(2, "passport.login.submit", "login_type", loginType, "agreed", agreed);
    }

    /**
     * Defaults agreed to 1, the checked state.
     */
    public void loginPageLogin(int loginType) {
        loginPageLogin(loginType, 1);
    }

    public void loginPageGetVerifyCode(int loginType) {
        event(2, "passport.login.get_code", "login_type", loginType);
    }

    public void loginPageGetSoundVerifyCode(int loginType) {
        event(2, "passport.login.get_voice_code", "login_type", loginType);
    }

    public void loginPagePsdLogin() {
        event(2, "passport.login.to_psd");
    }

    public void loginPageSmsLogin() {
        event(2, "passport.login.to_sms");
    }

    public void loginPageForgetPsd() {
        event(2, "passport.login.forget_psd");
    }

    public void analysisConfirmAccountFailPage() {
        // Reuses the login page spm with login_type 9, the find-password value from the class
        // comment.
        event(1, "passport.login.page", "login_type", 9);
    }

    public void analysisTelAuthPage(int authType) {
        event(1, "passport.tel_auth.page", "login_type", authType);
    }

    public void telAuthPageChangeTelNum(int authType) {
        event(2, "passport.tel_auth.change", "login_type", authType);
    }

    public void telAuthPageQA() {
        event(2, "passport.tel_auth.qa");
    }

    public void analysisResultPageLoginRequest(BaseResponse<?> response, int loginType) {
        // Defaults to not third party and no extra.
        analysisResultPageLoginRequest(response, loginType, false, null);
    }

    /**
     * 登录接口结果
     */
    public void analysisResultPageLoginRequest(BaseResponse<?> response, int loginType, boolean thirdParty, String extra) {
        // A null response is reported as ret -1 with a null error, so a null response does not
        // throw.
        event(1, "passport.login.result", "login_type", loginType, "third_party", thirdParty,
                "ret", response == null ? -1 : response.getRet(), "error", response == null ? null : response.getError(), "extra", extra);
    }

    /**
     * 登录 SDK 埋点的必传参数
     */
    public static class IMCAnalysisParamNecessary implements MCAnalysisParamNecessary {
        /**
         * One shared instance; it holds no state.
         */
        private static final IMCAnalysisParamNecessary INSTANCE = new IMCAnalysisParamNecessary();

        public static IMCAnalysisParamNecessary getInstance() {
            return INSTANCE;
        }

        @Override
        public long uid() {
            // uid, passportId, cityId and areaId always return 0, and latitude, longitude and
            // openId always return an empty string.
            return 0;
        }

        @Override
        public long passportId() {
            return 0;
        }

        @Override
        public int cityId() {
            return 0;
        }

        @Override
        public String latitude() {
            return "";
        }

        @Override
        public String longitude() {
            return "";
        }

        @Override
        public String deviceId() {
            // Device id and app id are read on every call, so later changes to their sources are
            // picked up.
            return DeviceInfoUtil.getDeviceId();
        }

        @Override
        public int appId() {
            return Global.appId;
        }

        @Override
        public String appVersion() {
            try {
                // Needs Global.setApplication first, since getContext is null until then; an
                // unknown package name gives an empty version.
                return Global.getContext().getPackageManager().getPackageInfo(Global.getContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }

        @Override
        public int areaId() {
            return 0;
        }

        @Override
        public String openId() {
            return "";
        }
    }
}
