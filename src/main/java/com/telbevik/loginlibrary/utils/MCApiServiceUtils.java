/*
 * Sends the login library's passport and third-party account requests to the server and reacts to
 * the replies. Most public methods build a RequestBean through RequestUtils from an endpoint path
 * and a payload made by MCNetRequestUtils or a local map, log it, and send it through a
 * NetProvider API service wrapped by NetworkObserver. Replies are observed on the Android main
 * thread, and most go straight to the caller's MCBaseCallback.onSuccess. The app-init, SDK-access,
 * Alipay code login and Shanyan one-click methods handle the reply themselves: they write shared
 * preferences, update the current LoginActivity fragment or route the result into InterceptUtils
 * and OneLoginUtils. Two static fields carry state between calls: isCheckingSDKAccess drops
 * overlapping access checks, and wxCode drops repeated WeChat codes.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.AuthResultBean;
import com.telbevik.loginlibrary.bean.CheckNeedImgCodeBean;
import com.telbevik.loginlibrary.bean.CheckSDKAccessBean;
import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.bean.RequestBean;
import com.telbevik.loginlibrary.bean.ServerTimeResultBean;
import com.telbevik.loginlibrary.bean.ShanYanLoginBean;
import com.telbevik.loginlibrary.bean.ShanYanLoginV2Bean;
import com.telbevik.loginlibrary.bean.ThirdPartyLoginResult;
import com.telbevik.loginlibrary.bean.TicketBindThirdPartyBean;
import com.telbevik.loginlibrary.bean.WeChatInfoResultBean;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.CheckPassportSDKAccessCallback;
import com.telbevik.loginlibrary.ifc.InterfaceImpl;
import com.telbevik.loginlibrary.ifc.MCBaseCallback;
import com.telbevik.loginlibrary.network.NetProvider;
import com.telbevik.loginlibrary.network.NetworkObserver;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.ui.fragment.ZfbLoginFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MCApiServiceUtils {

    private static Handler handler = new Handler();
    /**
     * Set when checkSDKAccess starts a request and cleared only inside its subscriber, so at most
     * one access check is in flight and later calls are dropped until the reply arrives.
     */
    private static boolean isCheckingSDKAccess;
    /**
     * Log tag passed to MCLogUtils by most methods here; getAppInitApi's priority overload also
     * logs under Global.TAG.
     */
    private static final String TAG = "MCApiServiceUtils";
    //登录
    public static final int CODE_LOGIN_LOGIN = 0x01;
    //设置新密码
    public static final int CODE_LOGIN_SET_NEW_PSD = 0x02;

    /**
     * Maps each WeChat code passed to loginByWeChat to the time in milliseconds it was last sent.
     * Entries are only overwritten, never removed, so each distinct code stays in the map for the
     * life of the process.
     */
    private static Map<String, Long> wxCode = new HashMap<>();

    /**
     * Requests app init data and hands the ServerTimeResultBean to the callback unchanged. It does
     * not store the server time or login order itself; only the overload below does. The md5
     * argument is not read in this body.
     */
    public static void getAppInitApi(String md5, MCBaseCallback<ServerTimeResultBean> callback) {
        // App init is built with getAppInitRequest, not getRequest like the other endpoints, with
        // an empty JSON object as payload.
        RequestBean requestBean = RequestUtils.getAppInitRequest("/api/passport/appInit", "{}");
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .getServerTimeApi(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }
    /**
     * Overload that processes the app-init reply itself. It reports the server's login order to
     * the listener, stores the clock offset and the auth_bind and auth_login flags, and gives the
     * caller no other result.
     */
    public static void getAppInitApi(InterfaceImpl.CallBackPriorityListener priorityListener) {
        RequestBean requestBean = RequestUtils.getAppInitRequest("/api/passport/appInit", "{}");
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .onErrorResolve(NetProvider
                        .getInstance()
                        .creatApiService()
                        .getServerTimeApi(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null reply or a non-zero ret leaves the listener uncalled and keeps the
                    // stored preferences unchanged.
                    if (response != null) {
                        if (response.getRet() == 0) {
                            String time = response.getData().getTime();
                            String authBind = response.getData().getAuth_bind();
                            String authLogin = response.getData().getAuth_login();
                            List<Integer> priorityList = response.getData().getLogin_order();
                            // The listener is called only for a non-empty order list.
                            // PriorityUtils.setPriorityList converts the server's integer list
                            // before it is passed on; a null listener skips only this step, and
                            // the preferences are still written.
                            if (priorityList != null && priorityList.size() > 0 && priorityListener != null) {
                                priorityListener.getCallBackPriorityListener(PriorityUtils.setPriorityList(priorityList));
                            }
                            if (!TextUtils.isEmpty(time)) {
                                // Stores the difference between the device clock and the server
                                // time in seconds, not the server time itself. For example, a
                                // local time of 1,000,500 ms (1,000 s) and a server time of "990"
                                // give an offset of 10. A non-numeric time string makes
                                // Long.parseLong throw inside the subscriber.
                                long serverTime = (System.currentTimeMillis() / 1000) - Long.parseLong(time);
                                MCSharedPreferencesUtil.putLong(Global.getContext(), "serverTime", serverTime);
                            }
                            MCLogUtils.e(Global.TAG, "authBind:" + authBind);
                            MCLogUtils.e(Global.TAG, "authLogin:" + authLogin);
                            // The flags are written even when null or empty, replacing any values
                            // left by an earlier init.
                            MCSharedPreferencesUtil.putString("auth_bind", authBind);
                            MCSharedPreferencesUtil.putString("auth_login", authLogin);
                        }
                    }
                });
    }

    /**
     * Asks the rateControl endpoint whether the SDK may be used. The callback gets exactly one of
     * onDeny or onPermit per request actually sent. A call made while a check is pending returns
     * at once and gets no callback.
     */
    public static void checkSDKAccess(CheckPassportSDKAccessCallback callback) {
        if (isCheckingSDKAccess) {
            return;
        }
        isCheckingSDKAccess = true;
        RequestBean requestBean = RequestUtils.getRequest("/api/passport/rateControl", "{}");
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        // Uses createApiService(1000) instead of creatApiService(), and onErrorResolve instead of
        // on, so this request goes through a different service instance and error wrapper from the
        // plain calls.
        NetworkObserver
                .onErrorResolve(NetProvider
                        .getInstance()
                        .createApiService(1000)
                        .checkSDKAccess(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The flag is cleared before the callback runs, so a callback that calls
                    // checkSDKAccess again starts a new request.
                    isCheckingSDKAccess = false;
                    // A missing reply or missing data counts as a denial, like an explicit
                    // platform=false.
                    if (response == null || response.getData() == null) {
                        callback.onDeny();
                        return;
                    }
                    CheckSDKAccessBean data = response.getData();
                    if (!data.platform) {
                        callback.onDeny();
                        return;
                    }
                    callback.onPermit();
                });
    }

    /**
     * Binds a phone account to a WeChat social ticket. The two null arguments leave the builder's
     * third and fourth fields unset for this call.
     */
    public static void compositeWeixinRequest(String social_ticket, String username, String captchaToken, MCBaseCallback<RegisterResultBean> callback) {
        // The DX app id is sent only when a captcha token is present. An empty or null token sends
        // an empty string instead, because TextUtils.isEmpty treats null as empty.
        boolean isCompositeCaptcha = !TextUtils.isEmpty(captchaToken);
        RequestBean requestBean = RequestUtils.getRequest("/oauth/slider/compositePhone", MCNetRequestUtils.getCompositeWeixinRequest(social_ticket, username, null, null, captchaToken, isCompositeCaptcha ? MCSignUtils.getDxAppId() : ""));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .compositeWeixin(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Binds WeChat using a social ticket, its type and an optional captcha token, passing the
     * result unchanged to the callback.
     */
    public static void bindWeChat(String social_ticket, String social_type, String captchaToken, MCBaseCallback<ThirdPartyLoginResult> callback) {
        RequestBean requestBean = RequestUtils.getRequest("/oauth/weixin/app/weixinBind", MCNetRequestUtils.getWeChatBindRequest(social_ticket, social_type, captchaToken));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .bindWeixin(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Exchanges a WeChat authorisation code for a login, dropping a repeat of the same code within
     * one second. A dropped call never reaches the callback.
     */
    public static void loginByWeChat(String apiCode, MCBaseCallback<RegisterResultBean> callback) {
        // A code never seen before has no entry, so it is treated as last sent at time 0 and
        // always passes the check.
        Long lastRequestTime = wxCode.get(apiCode);
        if (lastRequestTime == null) {
            lastRequestTime = 0L;
        }
        // For example, a first send at t=5,000 ms records 5,000; the same code again at t=5,400
        // gives 400 < 1000 and returns silently, while at t=6,200 it gives 1,200 and is sent. The
        // window is per code, so different codes never block each other.
        if (System.currentTimeMillis() - lastRequestTime < 1000) {
            return;
        }
        // The timestamp is recorded before the request is built, so a second call arriving while
        // the first is still pending is also held back for a second.
        wxCode.put(apiCode, System.currentTimeMillis());
        RequestBean requestBean = RequestUtils.getRequest("/oauth/weixin/app/weixinCodeLogin", MCNetRequestUtils.getWeChatLoginRequest(apiCode, MCSignUtils.getAppId()));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .loginByWeixin(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Fetches WeChat profile data for a token and forwards the reply as WeChatInfoResultBean.
     */
    public static void getWeChatInfo(String token, MCBaseCallback<WeChatInfoResultBean> callback) {

        RequestBean requestBean = RequestUtils.getRequest("/oauth/weixin/app/userinfo", MCNetRequestUtils.getWeChatInfo(token));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .getWeixinInfo(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Sends the caller's map as the payload for binding WeChat to an existing ticket; the map keys
     * must match what the endpoint expects, since nothing is added here.
     */
    public static void wechatBindByTicket(Map<String, Object > map, MCBaseCallback<TicketBindThirdPartyBean> callback) {
        RequestBean requestBean = RequestUtils.getRequest("/oauth/weixin/app/bindByTicket", MCNetRequestUtils.getReqData(map));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .wechatBindByTicket(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Sets a new password with the SMS verification code; note the builder takes the code first
     * and the password second, the reverse of this method's parameters.
     */
    public static void setPassword(String password, String verifyCode, MCBaseCallback<RegisterResultBean> callback) {
        RequestBean requestBean = RequestUtils.getRequest("/api/passport/setPassword", MCNetRequestUtils.getSetPsdRequest(verifyCode, password));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .setPassword(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Logs in with a phone number and an SMS verification code.
     */
    public static void loginByCode(String phone, String verifyCode, MCBaseCallback<RegisterResultBean> callback) {
        RequestBean requestBean = RequestUtils.getRequest("/api/passport/loginByCode", MCNetRequestUtils.getSmsLoginRequest(phone, verifyCode));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .loginByCode(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Password login through the slider endpoint. As in compositeWeixinRequest, the DX app id is
     * added only when a captcha token is present.
     */
    public static void loginByPwd(String username, String password, String captchaToken, MCBaseCallback<RegisterResultBean> callback) {
        boolean isPsdCaptcha = !TextUtils.isEmpty(captchaToken);
        RequestBean requestBean = RequestUtils.getRequest("/oauth/slider/loginByPwd", MCNetRequestUtils.getPsdLoginRequest(username, password, captchaToken, isPsdCaptcha ? MCSignUtils.getDxAppId() : ""));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .loginByPwd(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Logs out the ticket read from the login cache and passes the Boolean reply to the callback.
     */
    public static void logout(String readLoginCache, MCBaseCallback<Boolean> callback) {
        RequestBean requestBean = RequestUtils.getRequest("/api/ticket/logout", MCNetRequestUtils.logout(readLoginCache));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .logout(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Asks whether the username needs an image captcha. A call that MCUIUtils.isFastClick flags as
     * too quick returns with no request and no callback, so callers cannot count on a reply.
     */
    public static void checkNeedImgCode(String username, MCBaseCallback<CheckNeedImgCodeBean> callback) {
        if (MCUIUtils.isFastClick()) {
            return;
        }
        RequestBean requestBean = RequestUtils.getRequest("/api/auth/checkNeedImgCode", MCNetRequestUtils.checkNeedImgCodeRequest(username));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .checkNeedImgCode(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Sends an SMS code with slider-captcha fields. The DX app id is included only when sig is
     * non-empty; the other captcha fields are passed through as given.
     */
    public static void sendAuthCode(String phone, String data, String ts, String nonce, String sig, String session, MCBaseCallback<Boolean> callback) {
        boolean isSendCodeCaptcha = !TextUtils.isEmpty(sig);
        RequestBean requestBean = RequestUtils.getRequest("/oauth/slider/sendAuthCode", MCNetRequestUtils.sendAuthCode(phone, data, ts, nonce, sig, session, isSendCodeCaptcha ? MCSignUtils.getDxAppId() : ""));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .sendAuthCode(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Alipay code login that routes the result itself rather than through a callback. It reports
     * analytics, starts the Alipay profile fetch, and then either begins phone binding or hands
     * the ticket to the login interceptor. Neither request is logged.
     */
    public static void aliPayCodeLogin(Context context, String apiCode) {
        // An empty or null code shows a toast and sends nothing.
        if (TextUtils.isEmpty(apiCode)) {
            MCToastUtils.showToast("支付宝授权失败，请使用其他登录方式");
            return;
        }
        RequestBean requestBean = RequestUtils.getRequest("/oauth/alipay/app/alipayCodeLogin", MCNetRequestUtils.aliPayCodeLogin(apiCode));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .alipayCodeLogin(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Analytics is reported for every reply, null included, before any check.
                    AnalysisUtils.getInstance().analysisResultPageLoginRequest(response, 2, true, null);
                    if (response != null) {
                        if (response.getRet() == 0) {
                            // The profile fetch starts whenever an oauth code is returned and runs
                            // alongside the bind-or-login step below. Nothing orders the two, so
                            // the fragment may be updated after the login flow has moved on.
                            if (!TextUtils.isEmpty(response.getData().getOauth_code())) {
                                alipayUserInfo(context, response.getData().getOauth_code());
                            }
                            // No ticket but an oauth code means the Alipay account is not yet
                            // linked, so bindOneLogin starts phone binding with type 2. Any other
                            // ret==0 reply, including one with neither field, goes to
                            // loginIntercept with source 16.
                            if (TextUtils.isEmpty(response.getData().getTicket()) && !TextUtils.isEmpty(response.getData().getOauth_code())) {
                                MCLogUtils.e("绑定手机号");
                                MCAuth.getInstance().bindOneLogin(context, 2, response.getData().getOauth_code());
                            } else {
                                InterceptUtils.loginIntercept(context, response.getData(), 16);
                            }
                        }
                    }

                });
    }

    /**
     * Logs in with phone credentials while linking the Alipay account identified by ticket.
     */
    public static void alipayBindPhoneLogin(String username, String password, String ticket, MCBaseCallback<ThirdPartyLoginResult> callback) {
        RequestBean requestBean = RequestUtils.getRequest("/oauth/alipay/app/alipayBindPhoneLogin", MCNetRequestUtils.alipayBindPhoneLogin(username, password, ticket));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .alipayBindPhoneLogin(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Loads the Alipay nickname and avatar and shows them on the Alipay login fragment. It is
     * called only from aliPayCodeLogin.
     */
    private static void alipayUserInfo(Context context, String apiCode) {
        RequestBean requestBean = RequestUtils.getRequest("/oauth/alipay/app/userinfo", MCNetRequestUtils.alipayuserinfo(apiCode));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .alipayuserinfo(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.getRet() == 0) {
                        // The reply is used only if the context is a LoginActivity whose current
                        // fragment is a ZfbLoginFragment. Otherwise it is dropped, and the shared
                        // preferences are not written either.
                        if (context != null && context instanceof LoginActivity) {
                            if (((LoginActivity) context).getCurrentFragment() instanceof ZfbLoginFragment) {
                                // The avatar and nickname are saved to preferences before the
                                // fragment is updated, keeping the stored copy in step with what
                                // is shown.
                                MCSharedPreferencesUtil.putString("ZFBHeadImgUrl", response.getData().getHeadimgurl());
                                MCSharedPreferencesUtil.putString("ZFBNickname", response.getData().getNickname());
                                ((ZfbLoginFragment)((LoginActivity) context).getCurrentFragment()).setUserHead(response.getData().getHeadimgurl());
                                ((ZfbLoginFragment)((LoginActivity) context).getCurrentFragment()).setUserName(response.getData().getNickname());
                            }
                        }
                    }
                });
    }

    /**
     * Alipay counterpart of wechatBindByTicket: the caller's map is the whole payload.
     */
    public static void alipayBindByTicket(Map<String, Object > map, MCBaseCallback<TicketBindThirdPartyBean> callback) {
        RequestBean requestBean = RequestUtils.getRequest("/oauth/alipay/app/bindByTicket", MCNetRequestUtils.getReqData(map));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .alipayBindByTicket(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Linear search that returns true if any element equals a. It scans the whole array even after
     * a match. For example, {1, 3, 5} with a=3 gives true, and an empty array gives false. A null
     * array throws NullPointerException at the loop.
     */
    public static boolean isContains(int[] arr, int a) {
        boolean flag = false;
        for (int i : arr) {
            if (i == a) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 闪验登录
     * @param context
     * @param bean
     */
    static void oneLogin(Context context, ShanYanLoginBean bean, int code) {
        // The payload is built from the ShanYanLoginBean. The code argument only affects how the
        // reply is handled, not what is sent.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/agentAuth/shanyanOneLogin", MCNetRequestUtils.getOneLoginRequest(bean));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .oneLogin(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Analytics is reported as type 5 for CODE_LOGIN_LOGIN and 7 for any other
                    // code, including values other than the two constants.
                    AnalysisUtils.getInstance().analysisResultPageLoginRequest(response, code == CODE_LOGIN_LOGIN ? 5 : 7);
                    // On success, a login code goes to loginIntercept with source 2 and a
                    // set-new-password code goes to forgetPsdIntercept. Any other code value does
                    // nothing here.
                    if (response != null && response.getRet() == 0) {
                        if (code == CODE_LOGIN_LOGIN) {
                            InterceptUtils.loginIntercept(context, response.getData(), 2);
                        } else if (code == CODE_LOGIN_SET_NEW_PSD) {
                            InterceptUtils.forgetPsdIntercept(context, response.getData(), false);
                        }
                    } else {

                        MCLogUtils.e(TAG, "oneLogin: ==========>闪验登录异常" + response.getRet() + "错误信息：" + response.getError());
                        //关闭闪验当前登录页面
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        // The fallback request carries auth type 1 for login and 3 for
                        // set-new-password. For other codes it stays at the bean's default, and
                        // OneLoginUtils decides the alternative page from it.
                        OneLoginReqBean oneLoginReqBean = new OneLoginReqBean();
                        if (code == CODE_LOGIN_LOGIN) {
                            oneLoginReqBean.setAuthType(1);
                        } else if (code == CODE_LOGIN_SET_NEW_PSD) {
                            oneLoginReqBean.setAuthType(3);
                        }
                        OneLoginUtils.handleShanYanPageFailed(context, oneLoginReqBean);
                    }
                    // When the global flag is set, the one-click page is closed after every reply,
                    // success or failure. On failure it has already been closed once above.
                    if (Global.isForceCloseLoginWhenLogin) {
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                });
    }

    /**
     * 闪验登录
     * @param context
     * @param bean
     */
    static void oneLoginV2(Context context, ShanYanLoginV2Bean bean, int code) {
        // Same flow as oneLogin but against the V2 endpoint with a ShanYanLoginV2Bean payload. The
        // one difference in handling is the toast shown on failure.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/agentAuth/shanyanOneLoginV2", MCNetRequestUtils.getOneLoginV2Request(bean));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .oneLoginV2(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    AnalysisUtils.getInstance().analysisResultPageLoginRequest(response, code == CODE_LOGIN_LOGIN ? 5 : 7);
                    if (response != null && response.getRet() == 0) {
                        if (code == CODE_LOGIN_LOGIN) {
                            InterceptUtils.loginIntercept(context, response.getData(), 2);
                        } else if (code == CODE_LOGIN_SET_NEW_PSD) {
                            InterceptUtils.forgetPsdIntercept(context, response.getData(), false);
                        }
                    } else {
                        // Tells the user the one-click attempt failed before the fallback page
                        // opens.
                        MCToastUtils.showToast("操作失败！已为您切换到其他方式");
                        MCLogUtils.e(TAG, "oneLogin: ==========>闪验登录异常" + response.getRet() + "错误信息：" + response.getError());
                        //关闭闪验当前登录页面
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneLoginReqBean oneLoginReqBean = new OneLoginReqBean();
                        if (code == CODE_LOGIN_LOGIN) {
                            oneLoginReqBean.setAuthType(1);
                        } else if (code == CODE_LOGIN_SET_NEW_PSD) {
                            oneLoginReqBean.setAuthType(3);
                        }
                        OneLoginUtils.handleShanYanPageFailed(context, oneLoginReqBean);
                    }
                    if (Global.isForceCloseLoginWhenLogin) {
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                });
    }

    /**
     * 支付宝一键登录绑定
     * @param accessCode
     * @param bean
     * @param callback
     */
    public static void shanyanBindAlipay(String accessCode, ShanYanLoginBean bean, MCBaseCallback<ThirdPartyLoginResult> callback) {
        // Binds an Alipay account using one-click phone data plus the Alipay access code. It
        // shares its payload builder with shanyanBindWeixin; only the endpoint differs.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/alipay/app/shanyanBindAlipay", MCNetRequestUtils.shanyanBindThird(bean, accessCode));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .shanyanBindAlipay(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * V2 counterpart of shanyanBindAlipay, built with shanyanBindThirdV2.
     */
    public static void shanyanBindAlipayV2(String accessCode, ShanYanLoginV2Bean bean, MCBaseCallback<ThirdPartyLoginResult> callback) {
        RequestBean requestBean = RequestUtils.getRequest("/oauth/alipay/app/shanyanBindAlipayV2", MCNetRequestUtils.shanyanBindThirdV2(bean, accessCode));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .shanyanBindAlipayV2(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * WeChat counterpart of shanyanBindAlipay: same payload, WeChat endpoint.
     */
    public static void shanyanBindWeixin(String accessCode, ShanYanLoginBean bean, MCBaseCallback<ThirdPartyLoginResult> callback) {
        RequestBean requestBean = RequestUtils.getRequest("/oauth/weixin/app/shanyanBindWeixin", MCNetRequestUtils.shanyanBindThird(bean, accessCode));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .shanyanBindWeixin(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * WeChat V2 binding; same payload as shanyanBindAlipayV2 with a WeChat endpoint.
     */
    public static void shanyanBindWeixinV2(String accessCode, ShanYanLoginV2Bean bean, MCBaseCallback<ThirdPartyLoginResult> callback) {
        RequestBean requestBean = RequestUtils.getRequest("/oauth/weixin/app/shanyanBindWeixinV2", MCNetRequestUtils.shanyanBindThirdV2(bean, accessCode));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .shanyanBindWeixinV2(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }
    /**
     * 闪验登录验证接口
     */
    public static void getLoginValidateApi(String telNum, String md5, String cmToken,MCBaseCallback<RegisterResultBean> callback){
        // The map keys, not the parameter names, decide what is sent: the first argument goes out
        // as app_id, the second as token and the third as phone.
        Map<String, Object > map = new HashMap<>();
        map.put("app_id", telNum);
        map.put("token", md5);
        map.put("phone", cmToken);
        RequestBean requestBean = RequestUtils.getRequest("/oauth/agentAuth/loginValidate", MCNetRequestUtils.getReqData(map));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .on(NetProvider
                        .getInstance()
                        .creatApiService()
                        .getLoginValidateApi(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * 解绑三方登录
     */
    public static void unBindAuth(String ticket, MCBaseCallback<AuthResultBean> callback){
        // Removes a third-party binding for the ticket. Like the other auth methods below, it uses
        // onErrorResolve rather than on, so errors pass through that wrapper before the callback.
        Map<String, Object > map = new HashMap<>();
        map.put("ticket", ticket);
        RequestBean requestBean = RequestUtils.getRequest("/oauth/auth/removeBind", MCNetRequestUtils.getReqData(map));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .onErrorResolve(NetProvider
                        .getInstance()
                        .creatApiService()
                        .getUnBindAuthApi(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * 获取绑定信息
     */
    public static void checkBindAuth(String ticket, MCBaseCallback<AuthResultBean> callback){
        // Queries the bindings of the ticket and passes the AuthResultBean unchanged to the
        // callback.
        Map<String, Object > map = new HashMap<>();
        map.put("ticket", ticket);
        RequestBean requestBean = RequestUtils.getRequest("/oauth/auth/checkBind", MCNetRequestUtils.getReqData(map));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .onErrorResolve(NetProvider
                        .getInstance()
                        .creatApiService()
                        .getQueryBindApi(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }
    /**
     * 三方绑定
     */
    public static void bindAuth(String dxAppId, String loginCaptcha, String verifyCode, String phoneNum, String password, MCBaseCallback<AuthResultBean> callback){
        // The payload keys decide the meaning: verifyCode is sent as ticket, and phoneNum as
        // username. The dxAppId and captcha token are sent as given, with no emptiness check like
        // in loginByPwd.
        Map<String, Object > map = new HashMap<>();
        map.put("dx_app_id", dxAppId);
        map.put("captcha_token", loginCaptcha);
        map.put("ticket", verifyCode);
        map.put("username", phoneNum);
        map.put("password", password);
        RequestBean requestBean = RequestUtils.getRequest("/oauth/auth/authBind", MCNetRequestUtils.getReqData(map));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .onErrorResolve(NetProvider
                        .getInstance()
                        .creatApiService()
                        .getBindAuthApi(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Automatic login with a stored user token, sent as the ticket field to the authAutoLogin
     * endpoint.
     */
    public static void autoTokenAuth(String userToken, MCBaseCallback<AuthResultBean> callback){
        Map<String, Object > map = new HashMap<>();
        map.put("ticket", userToken);
        RequestBean requestBean = RequestUtils.getRequest("/oauth/auth/authAutoLogin", MCNetRequestUtils.getReqData(map));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver
                .onErrorResolve(NetProvider
                        .getInstance()
                        .creatApiService()
                        .getAutoTokenApi(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

}
