/*
 * Drives the one-key login flow of the imported login SDK. requestPhoneStatus hands the request
 * bean to LoginActivity as page 2. requestPermission makes sure the phone-state permission has at
 * least been asked for, then applies the UI config and opens the SDK's confirmation page. The
 * login listener routes code 1000 to a server call chosen by the bean's authType and type, code
 * 1011 to closing the flow, and any other code to shanyanPageFailed, which opens a fallback
 * screen. Analytics events are recorded along the way, and the callbacks capture the bean passed
 * in.
 */
package com.telbevik.loginlibrary.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.bean.ShanYanLoginV2Bean;
import com.telbevik.loginlibrary.bean.ThirdPartyLoginResult;
import com.telbevik.loginlibrary.network.BaseResponse;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.yanzhenjie.permission.AndPermission;

/**
 * description:闪验SDK一键登录工具类
 */
public class OneLoginUtils {
    private static final String TAG = OneLoginUtils.class.getSimpleName();

    /**
     * 判断当前页面手机号状态
     */
    public static void requestPhoneStatus(Context context, OneLoginReqBean bean) {
        PageParams params = new PageParams();
        params.add("bean", bean);
        LoginActivity.show(context, 2, params, false);
    }

    /**
     * 权限申请
     */
    public static void requestPermission(final Context context, final OneLoginReqBean bean) {
        // With READ_PHONE_STATE already granted, the explanation dialog and the runtime request
        // are both skipped and the page opens at once.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            configAndOpenShanYanPage(context, bean);
        } else {
            // Otherwise an explanatory dialog comes first, and this class continues only from its
            // confirm() callback.
            PermissionDialogUtils.showPermissionDialog(
                    context,
                    "读取设备信息权限",
                    "我们的产品为改善注册及登录界面用户体验，集成第三方SDK一键登录服务：闪验SDK，用于帮助实现用户一键登录行为。为了实现网关取号技术，示例应用需要您授权读取设备信息权限以获取网卡（MAC)地址、国际移动设备识别码（IMEI）、OAID（替代IMEI）、sim卡信息，" +
                            "并会收集手机机型、系统类型、系统版本、网络环境、网关取号报错日志等数据以提供统计分析服务能力，并可提供反欺诈等功能。",
                    new PermissionDialogUtils.IPermissionDialogResult() {
                        @Override
                        public void confirm() {
                            // Both onGranted and onDenied open the SDK page, so it is attempted
                            // whatever the user answers; the listeners then choose between success
                            // and fallback.
                            AndPermission.with(context)
                                    .runtime()
                                    .permission(Manifest.permission.READ_PHONE_STATE)
                                    .onGranted(data -> {
                                        MCLogUtils.e("VVV", "requestPermission");
                                        configAndOpenShanYanPage(context, bean);
                                    })
                                    .onDenied(data -> {
                                        MCLogUtils.e("VVV", "onDenied");
                                        configAndOpenShanYanPage(context, bean);
                                    }).start();
                        }
                    }
            );
        }
    }

    /**
     * 拉起闪验SDK二次确认页
     */
    private static void configAndOpenShanYanPage(Context context, OneLoginReqBean bean) {
        // The theme is set before openLoginAuth so that the page opened next uses the config built
        // from this bean.
        ShanYanUIConfig shanYanUIConfig = ConfigUtils.getCJSConfig(context, bean);
        OneKeyLoginManager.getInstance().setAuthThemeConfig(shanYanUIConfig);
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // Any code other than 1000 from this first listener sends the user to the same
                // fallback as a failed login; the log line still runs afterwards.
                if (code != 1000) {
                    handleShanYanPageFailed(context, bean);
                }
                MCLogUtils.e("VVV", "getAuthCode=" + code + "result=" + result);
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // The login listener's code and JSON result are handled with the bean captured
                // from the outer call.
                handleShanYanPageEvent(context, code, result, bean);
            }
        });
    }

    /**
     * Maps authType 1, 2 and 3 to analysisTelAuthPage values 5, 6 and 7; any other authType
     * records nothing.
     */
    private static void analysisPage(int authType) {
        switch (authType) {
            case 1:
                AnalysisUtils.getInstance().analysisTelAuthPage(5);
                break;
            case 2:
                AnalysisUtils.getInstance().analysisTelAuthPage(6);
                break;
            case 3:
                AnalysisUtils.getInstance().analysisTelAuthPage(7);
                break;
            default:
                break;
        }
    }

    private static void handleShanYanPageEvent(Context context, int code, String result, OneLoginReqBean bean) {
        MCLogUtils.e("VVV", "点击一键登录code=" + code + "result==" + result);
        // The page event is recorded for every login callback, whereas analysisButton runs only on
        // code 1000.
        analysisPage(bean.getAuthType());
        if (code == 1000) {
            analysisButton(bean.getAuthType());
            // On code 1000 the result string is parsed as JSON into ShanYanLoginV2Bean and handed
            // to the server call.
            ShanYanLoginV2Bean shanYanLoginBean = GsonUtil.fromJson(result, ShanYanLoginV2Bean.class);
            // authType 1 calls oneLoginV2 with mode 1 and any authType other than 1 or 2 calls it
            // with mode 2; authType 2 instead binds a third-party account selected by
            // bean.getType().
            if (bean.getAuthType() == 1) {
                MCApiServiceUtils.oneLoginV2(context, shanYanLoginBean, 1);
            } else if (bean.getAuthType() == 2) {
                // Types 1 and 2 use different bind calls but share handleThirdBindResult; any
                // other type makes no request.
                switch (bean.getType()) {
                    case 1:
                        MCApiServiceUtils.shanyanBindWeixinV2(bean.getOauth_code(), shanYanLoginBean, resultData ->
                                handleThirdBindResult(context, resultData, bean.getType(), bean.getOauth_code()));
                        break;
                    case 2:
                        MCApiServiceUtils.shanyanBindAlipayV2(bean.getOauth_code(), shanYanLoginBean, resultData ->
                                handleThirdBindResult(context, resultData, bean.getType(), bean.getOauth_code()));
                        break;
                    default:
                        break;
                }

            } else {
                MCApiServiceUtils.oneLoginV2(context, shanYanLoginBean, 2);
            }
        } else if (code == 1011) {
            AnalysisUtils.getInstance().analysisLeaveSDKPage(1);
            LoginActivity.finishActivity();
            Log.e(TAG, "handleShanYanPageEvent: 用户取消登录");
            MCAuth.getInstance().closeLoginByUserSelf();
        } else {
            // Every other code goes to the fallback screens.
            handleShanYanPageFailed(context, bean);
        }
    }

    /**
     * @param type       1： 微信三方一键登录，2：支付宝三方一键登录
     */
    private static void handleThirdBindResult(Context context, BaseResponse<ThirdPartyLoginResult> resultData, int type, String authCode) {
        // Type 2 gives show key 16 and every other type gives 1; the key is parsed back to an int
        // for the intercept call.
        String showKey = type == 2 ? "16" : "1";
        AnalysisUtils.getInstance().analysisResultPageLoginRequest(resultData, 6);
        // Success needs a non-null response with ret 0; a null response counts as failure and also
        // skips both fallback branches below.
        boolean isSuccess = resultData != null && resultData.getRet() == 0;
        if (isSuccess) {
            MCLogUtils.e(TAG, "onSuccess: handleShanYanPageEvent->" + resultData.getData().getTicket());
            InterceptUtils.thirdPartyBindPhoneIntercept(context, resultData.getData(), Integer.parseInt(showKey));
        } else {
            MCLogUtils.e(TAG, "onSuccess: handleShanYanPageEvent->降级");
            // If a failed response still carries data, binding is retried through MCAuth with the
            // oauth code the server returned. Otherwise ret 100 with a non-empty original auth
            // code shows a toast and binds through temporary login with that code. Any other
            // failure only closes the page.
            if (resultData != null && resultData.getData() != null) {
                MCAuth.getInstance().bindOneLogin(context, type, resultData.getData().getOauth_code());
            } else if (
                    resultData != null
                            && resultData.getRet() == 100
                            && !TextUtils.isEmpty(authCode)
            ) {
                MCToastUtils.showToast("操作失败！已为您切换到其他方式");
                MCAuth.getInstance().bindTempLogin(context, type, authCode);
            }
        }
        // Reached on success and on every failure path, so the SDK page is closed once the bind
        // result has been handled.
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    /**
     * Same 1→5, 2→6, 3→7 mapping as analysisPage, but for the login-button event; other authTypes
     * record nothing.
     */
    private static void analysisButton(int authType) {
        switch (authType) {
            case 1:
                AnalysisUtils.getInstance().loginPageLogin(5);
                break;
            case 2:
                AnalysisUtils.getInstance().loginPageLogin(6);
                break;
            case 3:
                AnalysisUtils.getInstance().loginPageLogin(7);
                break;
            default:
                break;
        }
    }

    /**
     * Package-visible wrapper that only delegates to shanyanPageFailed.
     */
    static void handleShanYanPageFailed(final Context context, final OneLoginReqBean bean) {
        shanyanPageFailed(context, bean);
    }

    private static void shanyanPageFailed(final Context context, final OneLoginReqBean bean) {
        // authType 1 calls LoginUtils.downgradeLogin. authType 2 reopens LoginActivity as page 7
        // for type 1 or page 11 otherwise, passing the auth code and type. authType 3 shows page
        // 12 with the phone number. Any other authType does nothing.
        if (bean.getAuthType() == 1) {
            LoginUtils.downgradeLogin(context);
        } else if (bean.getAuthType() == 2) {
            LoginActivity.show(
                    context,
                    bean.getType() == 1 ? 7 : 11,
                    new PageParams().add("authcode", bean.getOauth_code()).add("type", bean.getType()), false);
        } else if (bean.getAuthType() == 3) {
            LoginActivity.show(context, 12, new PageParams().add("phone", bean.getPhoneNum()), false);
        }
    }
}
