/*
 * Entry point of a login library: a lazily created singleton that sets up third-party login and
 * verification SDKs, routes login requests to a login page or a phone-number check, and passes
 * results back to listeners the caller supplies. Setup writes to the static Global store, both
 * through initInApplication and through the nested ConfigManager, whose chained setters each copy
 * one value into Global and return themselves. login picks a route from a server-supplied priority
 * list when one is present, and otherwise from a locally mapped type, then either opens
 * LoginActivity or starts a one-key phone status request. The login listener is a static field
 * shared by every path, while the update and logout listeners are instance fields that each new
 * call overwrites; pages report back through sendLoginSuccess, sendUpdateSuccess and
 * closeLoginByUserSelf.
 */
package com.telbevik.loginlibrary.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.telbevik.rtc.machine.verify.EnvType;
import cn.telbevik.rtc.machine.verify.MachineVerifySdk;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.AuthenticationExecuteListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.telbevik.android.sdk.analysis.MCAnalysis;
import com.telbevik.android.sdk.analysis.MCAnalysisConfig;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.AgreementBean;
import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.bean.TokenBean;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.global.McGlobal;
import com.telbevik.loginlibrary.ifc.CheckPassportSDKAccessCallback;
import com.telbevik.loginlibrary.ifc.MCLoginListener;
import com.telbevik.loginlibrary.ifc.MCLogoutListener;
import com.telbevik.loginlibrary.ifc.MCUpdateListener;
import com.telbevik.loginlibrary.model.ApiModel;
import com.telbevik.loginlibrary.ui.activity.LoadingActivity;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.ui.fragment.AuthLoginFragment;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.junit.Assert;

/**
 * Auth 认证类
 */
public class MCAuth {

    private static final String TAG = "MCAuth";

    private MCUpdateListener mUpdateListener;
    private MCLogoutListener mcLogoutListener;
    /**
     * Static so pages can reach it without the instance; setLoginListener and every login call
     * overwrite it, so only the most recent caller is notified.
     */
    public static MCLoginListener mLoginListener;

    public static Callback callback;

    /**
     * volatile so the double-checked creation in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile MCAuth sInstance;

    private MCAuth() {
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static MCAuth getInstance() {
        if (sInstance == null) {
            synchronized (MCAuth.class) {
                if (sInstance == null) {
                    sInstance = new MCAuth();
                }
            }
        }
        return sInstance;
    }

    /**
     * Starts the analytics SDK with an environment derived from the same codes that setMode takes;
     * it returns early, logging only, when Global has no context yet.
     */
    public void initPassPortAnalysis(int environment) {
        if (Global.getContext() == null) {
            Log.e(TAG, "build: 需要先调用 init 方法进行初始化");
            return;
        }
        // Codes 1, 2, 4, 5 and 6 keep analytics env 2, and every other code, including 3 and
        // unknown values, falls to env 3; for example, environment 4 gives env 2 and environment 3
        // gives env 3.
        int env = 2;
        switch (environment) {
            case 1:
            case 2:
            case 4:
            case 5:
                break;
            case 6:
                // JUnit's assertNotNull throws AssertionError when the suffix is null, so
                // environment 6 needs the suffix to be set before this call.
                Assert.assertNotNull(Global.QC_CUSTOM_SUFFIX);
                break;
            default:
                env = 3;
                break;
        }
        // BODY level logs the full request and response bodies of the analytics HTTP client.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The interceptor lambda puts business_source from MCSignUtils.getYunTuAppId() into the
        // parameter map each time it runs, so the value is read then rather than once at init.
        MCAnalysis.init(
                AnalysisUtils.IMCAnalysisParamNecessary.getInstance().appId(),
                new MCAnalysisConfig.Builder()
                        .env(env)
                        .okBuilder(new OkHttpClient.Builder().addInterceptor(loggingInterceptor))
                        .application(Global.getContext())
                        .paramNecessary(AnalysisUtils.IMCAnalysisParamNecessary.getInstance())
                        .paramInterceptor(param -> param.put("business_source", MCSignUtils.getYunTuAppId()))
                        .build()
        );
    }

    /**
     * 初始化 需要提供 appid
     */
    public void initInApplication(Application application) {
        // Stored first, so Global holds the application before either SDK is initialised.
        Global.setApplication(application);
        // One-key login is set up only when both its app id and key are non-empty; otherwise a log
        // line records the id and whether the key is empty.
        if (!TextUtils.isEmpty(MCSignUtils.getShanYanAppId()) && !TextUtils.isEmpty(MCSignUtils.getShanYanAppKey())) {
            // Debug output of the one-key manager is switched on here whatever openDebug was
            // given.
            OneKeyLoginManager.getInstance().setDebug(true);
            OneKeyLoginManager.getInstance().init(application.getApplicationContext(), MCSignUtils.getShanYanAppId(), new InitListener() {
                @Override
                public void getInitStatus(int code, String result) {
                    // Only status 1022 is logged as success; any other code is logged with its
                    // result text, and in both cases nothing reaches the caller.
                    if (code == 1022) {
                        MCLogUtils.e("一键登录初始化成功");
                    } else {
                        MCLogUtils.e("一键登录初始化失败" + "code=" + code + "result==" + result);
                    }
                }
            });
        } else {
            MCLogUtils.e("一键登录APPID" + MCSignUtils.getShanYanAppId() + "一键登录AppKey为空:" + TextUtils.isEmpty(MCSignUtils.getShanYanAppKey()));
        }

        // The verification SDK is initialised whether or not the one-key branch ran, using
        // credentials from MCSignUtils and the device id from DeviceInfoUtil as read at this
        // moment.
        MachineVerifySdk.INSTANCE.init(
                application,
                MCSignUtils.getAppId(),
                MCSignUtils.getAppKey(),
                MCSignUtils.getAppSecrect(),
                DeviceInfoUtil.getDeviceId()
        );
        MachineVerifySdk.INSTANCE.setPassportSdkVersion("2.3.8.5");
    }

    /**
     * Fluent setup over Global: each setter writes its value at once and returns this, so settings
     * take effect as they are called, and build only hands back the singleton.
     */
    public static class ConfigManager {
        /**
         * Maps an environment code to gateway and account-centre URLs. Production URLs are the
         * defaults, so code 3 and unknown codes end with them. Codes 1, 2 and 3 also set the
         * verification SDK environment; 4, 5, 6 and unknown codes leave it unchanged.
         */
        public ConfigManager setMode(int environment) {
            String baseUrl = "https://passportgateway.sso-vendor.example/";
            String qaUrl = "https://passport.sso-vendor.example/#/account-management-center";
            switch (environment) {
                case 1:
                    baseUrl = "http://192.168.254.57:8888/";
                    qaUrl = "http://passport.test.sso-vendor.example/#/account-management-center";
                    MachineVerifySdk.INSTANCE.setEnvType(EnvType.Dev);
                    break;
                case 2:
                    baseUrl = "https://passportgateway.stage.sso-vendor.example/";
                    qaUrl = "https://passport.stage.sso-vendor.example/#/account-management-center";
                    MachineVerifySdk.INSTANCE.setEnvType(EnvType.Stage);
                    break;
                case 3:
                    MachineVerifySdk.INSTANCE.setEnvType(EnvType.Production);
                    break;
                case 4:
                    baseUrl = "https://passportgateway.qc.sso-vendor.example/";
                    qaUrl = "https://passport.qc.sso-vendor.example/#/account-management-center";
                    break;
                case 5:
                    baseUrl = "http://stable-passport-gateway.qc.sso-vendor.example/";
                    qaUrl = "http://stable-passport.qc.sso-vendor.example/#/account-management-center";
                    break;
                case 6:
                    // Same assertion as in initPassPortAnalysis: setQcCustomSuffix must come
                    // earlier in the chain than setMode(6), or an AssertionError is thrown.
                    Assert.assertNotNull(Global.QC_CUSTOM_SUFFIX);
                    // The #### placeholder in both templates is replaced by the suffix; for
                    // example, suffix "abc" makes the gateway host start with
                    // passportgateway-abc.qc.
                    baseUrl = "https://passportgateway-####.qc.sso-vendor.example/".replace("####", Global.QC_CUSTOM_SUFFIX);
                    qaUrl = "https://passport-####.qc.sso-vendor.example/#/account-management-center".replace("####", Global.QC_CUSTOM_SUFFIX);
                    break;
                default:
                    break;
            }
            // Both URLs are written even for unknown codes, so every setMode call replaces the
            // earlier values.
            Global.setBaseUrl(baseUrl);
            Global.setQAUrl(qaUrl);
            return this;
        }

        /**
         * Turns each map entry into an AgreementBean, with the key as title and the value as URL,
         * in the map's iteration order, and hands the list to Global.setAgreements. An empty map
         * gives an empty list; a null map throws NullPointerException.
         */
        public ConfigManager setAgreements(Map<String, String> agreements) {
            LinkedList<AgreementBean> agreementBeans = new LinkedList<>();
            for (Map.Entry<String, String> entry : agreements.entrySet()) {
                AgreementBean agreementBean = new AgreementBean();
                agreementBean.title = entry.getKey();
                agreementBean.url = entry.getValue();
                agreementBeans.add(agreementBean);
            }
            Global.setAgreements(agreementBeans);
            return this;
        }

        public ConfigManager setSupportLoginType(int type) {
            Global.setSupportLoginType(type);
            return this;
        }

        public ConfigManager setSupportLoginTypeWithoutVerifyCodeLogin(int type) {
            Global.setSupportLoginTypeWithoutVerifyCodeLogin(type);
            return this;
        }

        public ConfigManager setThemeColor(int themeColor) {
            Global.setThemeColor(themeColor);
            return this;
        }

        public ConfigManager setQcCustomSuffix(String qcCustomSuffix) {
            Global.setQcCustomSuffix(qcCustomSuffix);
            return this;
        }

        public ConfigManager setEnableBtnRadiusCorner(boolean enableBtnRadiusCorner) {
            Global.setEnableBtnRadiusCorner(enableBtnRadiusCorner);
            return this;
        }

        public ConfigManager setBtnCornerRadius(float btnCornerRadius) {
            Global.setBtnCornerRadius(btnCornerRadius);
            return this;
        }

        public ConfigManager setLoginUserIcon(int loginUserIcon) {
            Global.setLoginUserIcon(loginUserIcon);
            return this;
        }

        public ConfigManager setIsForceLogin(boolean isForceLogin) {
            Global.setIsForceLogin(isForceLogin);
            return this;
        }

        /**
         * Stored through setIsForceCloseLoginWhenLogin; sendLoginSuccess and sendUpdateSuccess
         * check Global.isForceCloseLoginWhenLogin to decide whether to close the login pages.
         */
        public ConfigManager setIsFinishLoginWhenLogin(boolean isFinishLoginWhenLogin) {
            Global.setIsForceCloseLoginWhenLogin(isFinishLoginWhenLogin);
            return this;
        }

        public ConfigManager setAppId(int appId) {
            Global.setAppId(appId);
            return this;
        }

        public ConfigManager setAppKey(String appKey) {
            Global.setAppKey(appKey);
            return this;
        }

        public ConfigManager setDxAppID(String dxAppID) {
            Global.setDxAppID(dxAppID);
            return this;
        }

        public ConfigManager setAppSecret(String appSecret) {
            Global.setAppSecret(appSecret);
            return this;
        }

        public ConfigManager setYunTuAppId(String yunTuAppId) {
            Global.setYuntuAppid(yunTuAppId);
            return this;
        }

        public ConfigManager setWechatAppId(String wechatAppId) {
            Global.setWechatAppId(wechatAppId);
            return this;
        }

        public ConfigManager setShanYanAppId(String shanYanAppId) {
            Global.setShanyanAppId(shanYanAppId);
            return this;
        }

        public ConfigManager setShanYanAppKey(String shanYanAppKey){
            Global.setShanyanAppKey(shanYanAppKey);
            return this;
        }

        public ConfigManager setIsRegisterAndLogin(boolean isRegisterAndLogin) {
            Global.setIsRegisterAndLogin(isRegisterAndLogin);
            return this;
        }

        public ConfigManager setDeviceId(String deviceId) {
            Global.setDeviceId(deviceId);
            return this;
        }

        public ConfigManager setQAEntranceVisible(boolean qaEntranceVisible) {
            Global.setQAEntranceVisible(qaEntranceVisible);
            return this;
        }

        /**
         * Logs only when Global has no context; either way it returns the sInstance field as it
         * stands and creates nothing.
         */
        public MCAuth build() {
            if (Global.getContext() == null) {
                Log.e(TAG, "build: 需要先调用 init 方法进行初始化");
                return sInstance;
            }
            return sInstance;
        }

    }

    /**
     * Delegates wholly to MCApiServiceUtils.checkSDKAccess, which reports through the given
     * callback.
     */
    public void checkPassportSDKAccess(CheckPassportSDKAccessCallback callback) {
        MCApiServiceUtils.checkSDKAccess(callback);
    }

    //设置登录监听器
    public void setLoginListener(MCLoginListener loginListener) {
        mLoginListener = loginListener;
    }

    /**
     * 设置修改监听
     *
     * @param updateListener 修改监听器
     */
    public void setUpdateListener(MCUpdateListener updateListener) {
        mUpdateListener = updateListener;
    }

    /**
     * 登录
     *
     * @param loginType 登录类型
     */
    public void login(Context context, int loginType, MCLoginListener loginListener) {
        // Short overload that always reports the SDK-page entry event.
        login(context, loginType, loginListener, true);
    }


    @Deprecated
    public void loginClearTask(Context context, int loginType, MCLoginListener loginListener) {
        // Sets the task-clear flag in McGlobal, then runs the same login as the short overload;
        // the flag is not reset here.
        McGlobal.setAppTaskClear(true);
        login(context, loginType, loginListener, true);
    }


    /**
     * @param context        上下文参数
     * @param loginType      登录类型
     * @param loginListener  登录监听器
     * @param analysisEnter  是否上报埋点事件
     */
    public void login(Context context,
                      int loginType, MCLoginListener loginListener,
                      boolean analysisEnter) {
        // The entry event is reported before routing, so it fires even when routing opens nothing.
        if (analysisEnter) {
            AnalysisUtils.getInstance().analysisEnterSDKPage();
        }
        //sdk直接设置登录监听器
        mLoginListener = loginListener;
        //先判断是否设置了接口返回的登录类型集合
        List<Integer> priorityList = PriorityUtils.getPriorityList();
        // A non-empty server priority list takes precedence; each branch maps the requested type
        // through a different PriorityUtils function.
        if (priorityList != null && priorityList.size() > 0) {
            //说明设置了
            loginServerTypeMethod(context, priorityList, PriorityUtils.getLoginTypeFrom(loginType));
        } else {
            loginTypeMethod(context, PriorityUtils.localGetLoginTypeFrom(loginType));
        }
    }


    /**
     * Acts only on the first usable entry in list order and then stops; if no entry is usable,
     * nothing opens and the listener is never called. curLoginType stays -1 unless the context is
     * a LoginActivity, so from other contexts no entry is skipped as already shown.
     */
    private void loginServerTypeMethod(Context context, List<Integer> priorityList, int loginTypeFrom) {
        int curLoginType = -1;
        if (context instanceof LoginActivity) {
            LoginActivity loginActivity = (LoginActivity) context;
            curLoginType = loginActivity.getCurLoginType();
        }
        // Example: list [-200, 3, 1], stored last type 1, page currently showing 1. The first
        // entry resolves to 1 and is skipped as already shown; 3 is used if the saved list
        // contains it, otherwise 1 is reached and skipped again.
        for (int i = 0; i < priorityList.size(); i++) {
            //0. 先处理那个要显示：如果是接口返回的性优先级是-200，那么我们就处理为上一次的登录方式
            int priorityMaxFrom = priorityList.get(i);
            // -200 means reuse the stored last login type; with none saved the default -1 comes
            // back, and the next check skips it.
            if (priorityMaxFrom == -200) {
                priorityMaxFrom = MCSharedPreferencesUtil.getInt(Global.getContext(), "lastLoginType", -1);
            }

            //1. 如果当前的是 -1 或者如果当前优先级显示方式等于当前正在显示的，那么就直接过滤
            if (priorityMaxFrom == -1 || priorityMaxFrom == curLoginType) {
                continue;
            }

            //2. 看集合里是否是包含的，而不能单单的看优先级
            if (PriorityUtils.getPrioritySaveList().contains(priorityMaxFrom)) {
                //3. 判断是不是一键登录，如果是的话，那么直接请求一次手机状态就可以了。
                if (loginTypeFrom == 2) {
                    // When the request itself maps to type 2, the phone status check runs as soon
                    // as any entry passes the checks, whatever that entry's value.
                    OneLoginReqBean oneLoginReqBean = new OneLoginReqBean();
                    oneLoginReqBean.setAuthType(1);
                    OneLoginUtils.requestPhoneStatus(context, oneLoginReqBean);
                } else {
                    // Otherwise the entry decides: 2 starts the phone status check, and any other
                    // value opens LoginActivity on that type with no page params.
                    if (priorityMaxFrom == 2) {
                        OneLoginReqBean oneLoginReqBean = new OneLoginReqBean();
                        oneLoginReqBean.setAuthType(1);
                        OneLoginUtils.requestPhoneStatus(context, oneLoginReqBean);
                    } else {
                        LoginActivity.show(context, priorityMaxFrom, null);
                    }
                }
                // Breaking after the first handled entry means at most one page or request starts
                // per login call.
                break;
            }
        }

    }


    /**
     * Local fallback: type 2 goes straight to the phone status check, and so does a stored last
     * type of 2; only otherwise does LoginActivity open on the requested type. For example,
     * requesting 1 with last type 2 saved starts the phone check, not page 1.
     */
    private void loginTypeMethod(Context context, int loginTypeFrom) {
        if (loginTypeFrom == 2) {
            OneLoginReqBean oneLoginReqBean = new OneLoginReqBean();
            oneLoginReqBean.setAuthType(1);
            OneLoginUtils.requestPhoneStatus(context, oneLoginReqBean);
        } else {
            int lastLoginType = MCSharedPreferencesUtil.getInt(context, "lastLoginType", -1);
            if (lastLoginType == 2) {
                OneLoginReqBean oneLoginReqBean = new OneLoginReqBean();
                oneLoginReqBean.setAuthType(1);
                OneLoginUtils.requestPhoneStatus(context, oneLoginReqBean);
            } else {
                LoginActivity.show(context, loginTypeFrom, null);
            }
        }

    }

    /**
     * 绑定手机号
     *
     */
    public void bindOneLogin(Context context, int currentAuthType, String oauth_code) {
        // Sends auth type 2 with the caller's current auth type and oauth code, while the login
        // paths all send auth type 1 with no code.
        OneLoginReqBean oneLoginReqBean = new OneLoginReqBean();
        oneLoginReqBean.setAuthType(2);
        oneLoginReqBean.setType(currentAuthType);
        oneLoginReqBean.setOauth_code(oauth_code);
        OneLoginUtils.requestPhoneStatus(context, oneLoginReqBean);
    }


    /**
     * 授权绑定
     *
     */
    public void authBind(AuthLoginFragment.AuthBindListener authBindListener, String introductionTxt) {
        // The listener goes through AuthLoginFragment.setAuthBindListener, and its return value
        // travels in the page params under AUTH_LISTENER next to the intro text under keyFlag; the
        // page opens on Global's context.
        PageParams pageParams = new PageParams();
        pageParams.add("keyFlag", introductionTxt);
        pageParams.add("AUTH_LISTENER", AuthLoginFragment.setAuthBindListener(authBindListener));
        LoginActivity.show(Global.getContext(), 122, pageParams, false);
    }


    /**
     * 授权登陆
     *
     */
    public void authLogin(AuthLoginFragment.AuthBindListener authBindListener, String introductionTxt, boolean isLinkToAuth) {
        // With no ApiModel instance it returns without ever calling the listener.
        ApiModel apiModel = ApiModel.Companion.getInstance();
        if (apiModel == null) {
            return;
        }
        String ticket = MCSharedPreferencesUtil.getString("ticket");
        apiModel.autoTokenAuth(ticket, authLoginResultBean -> {
            // Success needs ret 0 and non-null data. An unbound account ("0") goes to authBind
            // only when isLinkToAuth is set; every other success hands the data straight to the
            // listener.
            if (authLoginResultBean != null && authLoginResultBean.getRet() == 0 && authLoginResultBean.getData() != null) {
                String is_bind = authLoginResultBean.getData().getIs_bind();
                MCLogUtils.e(Global.TAG, "is_bind:" + is_bind);
                if ("0".equals(is_bind) && isLinkToAuth) {
                    authBind(authBindListener, introductionTxt);
                } else {
                    authBindListener.bindCallback(authLoginResultBean.getData());
                }
            } else if (authLoginResultBean != null && authLoginResultBean.getRet() == 20000) {
                String error = authLoginResultBean.getError();
                if (!TextUtils.isEmpty(error)) {
                    MCToastUtils.showToast(error);
                }
                authBindListener.bindCallback(null);
            } else {
                authBindListener.bindCallback(null);
            }
        });
    }


    /**
     * 绑定前临时登陆
     *
     */
    public void bindTempLogin(Context context, int loginType, String oauth_code) {
        // loginType 1 opens page 7 and any other value opens page 11; both get the oauth code and
        // the original loginType.
        int type = 11;
        if (loginType == 1) {
            type = 7;
        }
        LoginActivity.show(context, type, new PageParams().add("authcode", oauth_code).add("type", loginType), false);
    }


    /**
     * 登出
     *
     * @param loginOutListener 登出监听器
     */
    public void logout(MCLogoutListener loginOutListener) {
        // Kept in the instance field and read when the response arrives, so a later logout call
        // replaces the listener that an earlier pending request will notify.
        mcLogoutListener = loginOutListener;
        String ticket = MCSharedPreferencesUtil.getString("ticket");
        // Without a saved ticket only a toast is shown, and the listener is not called.
        if (!TextUtils.isEmpty(ticket)) {
            MCApiServiceUtils.logout(ticket, result -> {
                if (result != null) {
                    if (result.getRet() == 0) {
                        // Success needs ret 0 and data equal to Boolean true; the ticket is
                        // removed before onSuccess, so the listener already sees the logged-out
                        // state. Every other outcome, including a null result, calls onError and
                        // keeps the ticket.
                        if (result.getData() != null && result.getData()) {
                            MCSharedPreferencesUtil.removeString("ticket");
                            if (mcLogoutListener != null) {
                                mcLogoutListener.onSuccess();
                            } else {
                                if (mcLogoutListener != null) {
                                    mcLogoutListener.onError();
                                }
                            }
                        } else {
                            if (mcLogoutListener != null) {
                                mcLogoutListener.onError();
                            }
                        }
                    } else {
                        if (mcLogoutListener != null) {
                            mcLogoutListener.onError();
                        }
                    }
                } else {
                    if (mcLogoutListener != null) {
                        mcLogoutListener.onError();
                    }
                }
            });
        } else {
            MCToastUtils.showToast("请登录");
        }
    }

    /**
     * 修改密码或者重新绑定手机号
     *
     * @param updateListener 监听器
     */
    public void update(Context context, int loginType, MCUpdateListener updateListener) {
        // The listener is replaced even when there is no ticket and no page opens.
        mUpdateListener = updateListener;
        String ticket = MCSharedPreferencesUtil.getString("ticket");
        if (!TextUtils.isEmpty(ticket)) {
            LoginActivity.show(context, loginType, null, false);
        } else {
            MCToastUtils.showToast("请登录");
        }
    }

    /**
     * 修改密码或者重新绑定手机号成功之后,回调数据给调用者
     */
    public void sendUpdateSuccess(LoginResultBean data) {
        // Without an update listener nothing happens, not even page closing; with one, pages close
        // first when the force-close flag is set, then onSuccess gets the data.
        if (mUpdateListener != null) {
            if (Global.isForceCloseLoginWhenLogin) {
                closeLoginPage();//登录成功之后需要关闭登录注册页面
            }
            mUpdateListener.onSuccess(data);
        }
    }


    /**
     * 登录成功之后,回调数据给调用者
     */
    public void sendLoginSuccess(LoginResultBean data) {
        // The leave event is reported even when no login listener is set.
        AnalysisUtils.getInstance().analysisLeaveSDKPage(2);
        MCLogUtils.e("========> 重建：登录监听器：" + mLoginListener);
        if (mLoginListener != null) {
            // With force-close the login pages are finished; otherwise LoginActivity is shown
            // again with type -1. Either step runs before onSuccess.
            if (Global.isForceCloseLoginWhenLogin) {
                closeLoginPage();//登录成功之后需要关闭登录注册页面
            } else {
                LoginActivity.show(Global.getContext(), -1, null);//压栈
            }
            mLoginListener.onSuccess(data);
        }
    }

    /**
     * Finishes both the library's LoginActivity and the one-key manager's authorisation page, so
     * both login screens close together.
     */
    public void closeLoginPage() {
        LoginActivity.finishActivity();
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    /**
     * 显示Loading dialog
     */
    public void showLoading() {
        MCDialogUtils.showLoading();
    }

    /**
     * Loading shown as LoadingActivity on Global's context and ended by hideMCLoading, unlike
     * showLoading and hideLoading, which go through MCDialogUtils.
     */
    public void showMCLoading() {
        LoadingActivity.newInstance(Global.getContext());
    }

    public void hideLoading() {
        MCDialogUtils.hideLoading();
    }

    public void hideMCLoading() {
        LoadingActivity.finishLoading();
    }

    public void showToast(String msg) {
        MCToastUtils.showToast(msg);
    }

    /**
     * One flag switches library logging and both analytics debug and log output together.
     */
    public void openDebug(boolean openDebug) {
        MCLogUtils.setDebuggable(openDebug);
        MCAnalysis.setEnableDebug(openDebug);
        MCAnalysis.setEnableLog(openDebug);
    }

    /**
     * Tells the static login listener that the user closed the flow; does nothing when no listener
     * is set.
     */
    public void closeLoginByUserSelf() {
        if(mLoginListener != null) {
            mLoginListener.onClose();
        }
    }

    public void forgetPsd(Context context) {
        LoginActivity.show(context, 12, null, false);
    }

    /**
     * Only code 2000 counts as success: msg is parsed as JSON into a TokenBean and its token is
     * passed on. A null parse result becomes onError with that code, and any other code passes msg
     * through as it is. The listener is called without a null check, so it must be non-null.
     */
    public void authCurrentPhone(AuthCurrentPhoneListener authCurrentPhoneListener) {
        OneKeyLoginManager.getInstance().startAuthentication(new AuthenticationExecuteListener() {
            @Override
            public void authenticationRespond(int code, String msg) {
                MCLogUtils.e("authCurrentPhone", code, msg);
                if (code == 2000) {
                    TokenBean tokenBean = GsonUtil.fromJson(msg, TokenBean.class);
                    if (tokenBean != null) {
                        authCurrentPhoneListener.onSuccess(tokenBean.token);
                    } else {
                        authCurrentPhoneListener.onError(code, "Token 解析失败");
                    }
                } else {
                    authCurrentPhoneListener.onError(code, msg);
                }
            }
        });
    }

    /**
     * 闪验登录时，接口访问失败以后，弹出其他选择登录的方式
     */
    public void onCustomRequestFailed() {
        // The default here is 1, not the -1 used in login routing, so with no saved type the flow
        // goes to loginTypeMethod with 1.
        int lastLoginType = MCSharedPreferencesUtil.getInt(Global.getContext(), "lastLoginType", 1);
        // For last type 2 the one-key page is closed and LoginActivity opens on type 2 with an
        // auth-type-1 request bean in its params, rather than retrying the one-key request.
        if (lastLoginType == 2) {
            OneKeyLoginManager.getInstance().finishAuthActivity();
            OneLoginReqBean oneLoginReqBean = new OneLoginReqBean();
            oneLoginReqBean.setAuthType(1);
            LoginActivity.show(Global.getContext(), 2, new PageParams().add("bean", oneLoginReqBean));
        } else {
            // The stored type is not 2 in this branch, so loginTypeMethod's own check passes
            // through and LoginActivity opens on that type; for example, a stored 3 opens page 3.
            MCAuth.getInstance().loginTypeMethod(Global.getContext(), lastLoginType);
        }
    }



    public interface Callback {
        void call(RuntimeException runtimeException);
    }


    /**
     * Results of authCurrentPhone: a token on success, or the response code and a message on
     * failure.
     */
    public interface AuthCurrentPhoneListener {
        void onSuccess(String token);

        void onError(int code, String msg);
    }
}
