/*
 * Drives sign-in. login() opens the MCAuth login flow with an agreement list, and on success its
 * listener exchanges the returned ticket and user token for account data through loginByTicket.
 * The response is written to UserHelper and GlobalHelper storage, and then the saved status
 * decides whether the info page or the main activity opens. One shared, lazily created instance
 * holds the API service, which is built on the first ticket exchange and reused afterwards. Both
 * outcomes of the no-argument logout() restart login(), while logout(listener) leaves the
 * follow-up to the caller.
 */
package com.velsatro.driver.ui.login.engine;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.ifc.MCLoginListener;
import com.telbevik.loginlibrary.ifc.MCLogoutListener;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.velsatro.driver.common.App;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.login.api.MCLoginApi;
import com.velsatro.driver.ui.login.api.MCLoginResp;
import com.velsatro.driver.ui.login.util.MCLoginUtil;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.utils.RNNativeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class MCLoginEngine {
    private static MCLoginEngine instance;
    private MCLoginApi mcLoginApi;
    private static final String TAG = MCLoginEngine.class.getSimpleName();

    /**
     * Double-checked locking: the outer check skips synchronization once the instance exists. The
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static MCLoginEngine getInstance() {
        if (instance == null) {
            synchronized (MCLoginEngine.class) {
                if (instance == null) {
                    instance = new MCLoginEngine();
                }
            }
        }
        return instance;
    }

    /**
     * MCLoginUtil.logoutSetting() runs first, and the agreements are configured before login
     * starts so the login flow receives them. Results arrive in the listener field below.
     */
    public void login() {
        MCLoginUtil.logoutSetting();
        new MCAuth.ConfigManager().setAgreements(getAgreements());
        MCAuth.getInstance().login(App.INSTANCE, 4, listener);
    }

    public LinkedHashMap<String, String> getAgreements() {
        // LinkedHashMap keeps insertion order, so the usage agreement entry comes before the
        // privacy agreement entry.
        LinkedHashMap<String, String> mLinkedHashMap = new LinkedHashMap<>();
        mLinkedHashMap.put("使用协议", "https://material-page.example/richText/1000595");
        mLinkedHashMap.put("隐私协议", "https://material-page.example/richText/1000895");
        return mLinkedHashMap;
    }

    /**
     * 退出当前账号
     */
    public void logout() {
        // Both callbacks call login(), so the login flow reappears whether or not the remote
        // logout succeeded.
        MCAuth.getInstance().logout(new MCLogoutListener() {
            @Override
            public void onSuccess() {
                MCLogUtils.e(TAG, "onSuccess: ========>退出成功");
                login();//退出当前账号成功后，重新拉起登录页面
            }

            @Override
            public void onError() {
                MCLogUtils.e(TAG, "onError: =========>退出失败");
                login();//本地已退出，同样重新拉起登录页面
            }
        });
    }

    /**
     * 退出账号
     */
    public void logout(MCLogoutListener listener) {
        MCAuth.getInstance().logout(listener);
    }


    public MCLoginListener listener = new MCLoginListener() {
        @Override
        public void onSuccess(LoginResultBean bean) {
            LogUtils.e(TAG, "onSuccess: ========>登录成功");
            // All open activities are closed before the loading indicator appears. The indicator
            // stays up until the ticket exchange completes or fails.
            DriverAppManager.getAppManager().finishAllActivity();
            MCAuth.getInstance().showMCLoading();
            String ticket = bean.getTicket();
            String authToken = bean.getUser_token();
            // An empty or null ticket cannot be exchanged, so loading is hidden and the user is
            // asked to log in again. The user token is not checked here.
            if (!TextUtils.isEmpty(ticket)) {
                GlobalHelper.setMCLoginTicket(ticket);
                tmsLogin(ticket, authToken);
            } else {
                MCAuth.getInstance().hideMCLoading();
                ToastUtils.showShortToast("登录异常，请重新登录");
            }
        }

        @Override
        public void onClose() {
            // Closing the login flow only logs a message; no navigation follows.
            LogUtils.e(TAG, "onFinish: =============>取消登录");
        }
    };


    /**
     * TMS 登录
     */
    public void tmsLogin(String ticket, String authToken) {
        // Request body: the ticket and token, plus the device brand, the device model and the
        // app's version code, which is sent under the key deviceVersion.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ticket", ticket);
        map.put("authToken", authToken);
        map.put("deviceBrand", Build.BRAND);  //手机品牌
        map.put("deviceModel", Build.MODEL); //手机型号
        map.put("deviceVersion", String.valueOf(AppUtils.getAppInfo(App.INSTANCE).getVersionCode()));   //Apk version code

        // Created only on the first call and reused by later ticket exchanges.
        if (mcLoginApi == null)
            mcLoginApi = RetrofitClient.createLoginService(MCLoginApi.class, "https://tms-gateway.example/");
        // Global error handling runs on the raw response, and ResultFunc then turns it into an
        // MCLoginResp. The scheduler transformer sets the threads that the observer runs on.
        mcLoginApi.loginByTicket(map).compose(RxBaseUtils.handleGlobalError())
                .flatMap(new ResultFunc<MCLoginResp>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<MCLoginResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Data is stored before the status check, because UserHelper.getStatus() reads
                    // the value that storeUserData just saved. Status "1" or "3" opens the main
                    // activity, and any other value, null included, goes to
                    // MCLoginUtil.goToInfo(). Loading is hidden in onComplete, not here.
                    @Override
                    public void onNext(MCLoginResp response) {
                        //保存服务器返回过来的用户信息
                        storeUserData(response);
                        // 跳转到对应的页面
                        if (!"1".equals(UserHelper.getStatus()) && !"3".equals(UserHelper.getStatus())) {
                            MCLoginUtil.goToInfo();
                        } else {
                            ARouter.getInstance().build("/main/mainActivity").navigation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading indicator shown by the login listener; this observer
                        // does nothing else with the error.
                        MCAuth.getInstance().hideMCLoading();
                    }

                    @Override
                    public void onComplete() {
                        MCAuth.getInstance().hideMCLoading();
                    }
                });
    }

    //保存服务器返回过来的用户信息
    private void storeUserData(MCLoginResp response) {

        // Called before any of the UserHelper writes below.
        SharedPreferenceTool.getInstance().initForUser(App.INSTANCE);
        // systemTime is formatted with the pattern yyyyMMdd, which keeps only the calendar day as
        // an eight-digit string without separators. The full value is stored separately by
        // setLoginTime further down.
        UserHelper.setLastLoginTime(new SimpleDateFormat("yyyyMMdd").format(response.getSystemTime()));
        // Phone and password go to UserHelper here, and below they also go to GlobalHelper as the
        // last-used values.
        UserHelper.setPhone(response.getPhone());
        UserHelper.setPassword(response.getPassword());
        // 保存当前手机号
        GlobalHelper.setLastPhone(response.getPhone());
        GlobalHelper.setLastPassword(response.getPassword());
        GlobalHelper.setClientId(response.getClientId());
        UserHelper.setRoleId(response.getRoleId());
        UserHelper.setCityId(response.getCityId());
        UserHelper.setUserName(response.getName());
        // The user number is written to both GlobalHelper and UserHelper.
        GlobalHelper.setUserNo(response.getUserNo());
        UserHelper.setUserNo(response.getUserNo());
        UserHelper.setUserId(response.getUserId());
        UserHelper.setSex(response.getSex());
        UserHelper.setUserSource(response.getUserSource());
        UserHelper.setDeviceNo(response.getDriverNo());
        // 设置用户登录成功后的时间戳
        UserHelper.setLoginTime(response.getSystemTime());
        // 司机限制规则
        GlobalHelper.setLimitPackageList(response.getLimitPackageList());
        // 设置用户来源
        UserHelper.setUserSource(response.getUserSource());
        UserHelper.setHasUnSignedContract(response.getHasUnSignedContract());
        UserHelper.setHasCertificate(response.getHasCertificate());
        // Four weight bounds, actual and standard, each with a minimum and a maximum, are copied
        // unchanged from the response.
        UserHelper.setMinOfActualWeight(response.getMinOfActuralWeight());
        UserHelper.setMaxOfActualWeight(response.getMaxOfActuralWeight());
        UserHelper.setMinOfStandardActualWeight(response.getMinOfStandardActuralWeight());
        UserHelper.setMaxOfStandardActualWeight(response.getMaxOfStandardActuralWeight());

        UserHelper.setMaxOfAllReplenishment(response.getMaxOfAllReplenishment());
        UserHelper.setMaxOfStandardAllReplenishment(response.getMaxOfStandardAllReplenishment());
        // 设置账号状态
        UserHelper.setStatus(response.getStatus());
        // The status saved just above is the value that onNext reads, after this method returns,
        // to choose between the info page and the main activity.
        UserHelper.setPassportId(response.getPassportId());
        UserHelper.setPrintBrand(response.getPrintBrand());
        UserHelper.getDeviceID();
        UserHelper.setRegisterType(response.getRegisterType());

        //保存RN用户信息
        RNNativeUtils.setRNUserInfo();
        // 是否使用新首页
        UserHelper.setUseNewHomePage(response.getUseNewHomePage());
        //是否直接跳转到对应的功能页面
        UserHelper.setToFunctionPage(response.getToFunctionPage());
        //Auth Token
        UserHelper.setAuthToken(StringUtil.getNoNull(response.getAuthToken()));

    }
}
