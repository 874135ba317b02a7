/*
 * View model for the login screen. It posts phone and password, or phone and SMS code, to the
 * login gateway, and can also request an SMS code. Each request passes through the shared Rx
 * transformers for global error handling, lifecycle binding and scheduling, then ResultFunc
 * unwraps the body. Subscribing shows a loading dialog. A login result is copied into UserHelper
 * and GlobalHelper by storeUserData before loginSuccess is set. Errors only dismiss the dialog, so
 * the LiveData stays unset.
 */
package com.velsatro.driver.ui.login.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.login.api.MCLoginResp;
import com.velsatro.driver.ui.login.api.UserApiService;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.utils.RNNativeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class LoginViewModel extends BaseViewModel {

    /**
     * Set to true only after a login result is stored; nothing here sets it to false.
     */
    public MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();
    /**
     * Set to true when the code request emits, whatever the body holds.
     */
    public MutableLiveData<Boolean> getAuthCodeSuccess = new MutableLiveData<>();

    /**
     * Each instance builds its own service against the gateway base URL.
     */
    private UserApiService service = RetrofitClient.createLoginService(UserApiService.class, "https://tms-gateway.example/");

    public LoginViewModel(Application application) {
        super(application);
    }

    public void login(String phone, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);

        // Errors are handled first, then the stream is tied to the lifecycle, then scheduling is
        // applied, and flatMap runs ResultFunc before the observer sees anything; onNext uses
        // setValue, which must run on the main thread.
        service.userLogin(map)
                .compose(RxBaseUtils.handleGlobalError()
                ).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<MCLoginResp>())
                .subscribe(new Observer<MCLoginResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog appears in onSubscribe, before the request is sent.
                        startLoading(getApplication().getResources().getString(R.string.user_login_loading_login));
                    }

                    @Override
                    public void onNext(MCLoginResp result) {
                        // In this flow the dialog closes on the result or on error, and onComplete
                        // does nothing.
                        dismissLoading();
                        // A null result leaves loginSuccess unchanged and stores nothing.
                        if (result != null) {
                            storeUserData(result);
                            loginSuccess.setValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void messageLogin(String phone, String messageCode){
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("messageCode", messageCode);

        service.messageLogin(map)
                .compose(RxBaseUtils.handleGlobalError()
                ).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<MCLoginResp>())
                .subscribe(new Observer<MCLoginResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading(getApplication().getResources().getString(R.string.user_login_loading_login));
                    }

                    @Override
                    public void onNext(MCLoginResp result) {
                        // Unlike password login, the dialog stays open until onComplete; user data
                        // is stored before the flag, so observers read the new values.
                        storeUserData(result);
                        loginSuccess.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Copies the login response into the preference helpers. GlobalHelper also receives last
     * phone, last password and user number, which logoutSetting in MCLoginUtil does not clear.
     */
    public void storeUserData(MCLoginResp response){
        // The system time becomes an eight-digit day string, year then month then day;
        // SimpleDateFormat.format throws if the value is not a Date or Number.
        @SuppressLint("SimpleDateFormat") String lastLoginTime = new SimpleDateFormat("yyyyMMdd").format(response.getSystemTime());
        UserHelper.setLastLoginTime(lastLoginTime);
        UserHelper.setPhone(response.getPhone());
        UserHelper.setPassword(response.getPassword());
        GlobalHelper.setLastPhone(response.getPhone());
        GlobalHelper.setLastPassword(response.getPassword());
        GlobalHelper.setClientId(response.getClientId());
        UserHelper.setRoleId(response.getRoleId());
        UserHelper.setCityId(response.getCityId());
        UserHelper.setUserName(response.getName());
        GlobalHelper.setUserNo(response.getUserNo());
        UserHelper.setUserNo(response.getUserNo());
        UserHelper.setUserId(response.getUserId());
        UserHelper.setSex(response.getSex());
        UserHelper.setUserSource(response.getUserSource());
        UserHelper.setDeviceNo(response.getDriverNo());
        // The raw system time is kept alongside the formatted day string.
        UserHelper.setLoginTime(response.getSystemTime());
        GlobalHelper.setLimitPackageList(response.getLimitPackageList());
        UserHelper.setUserSource(response.getUserSource());
        UserHelper.setHasUnSignedContract(response.getHasUnSignedContract());
        UserHelper.setHasCertificate(response.getHasCertificate());
        // Weight and replenishment limits are copied across without changes.
        UserHelper.setMinOfActualWeight(response.getMinOfActuralWeight());
        UserHelper.setMaxOfActualWeight(response.getMaxOfActuralWeight());
        UserHelper.setMinOfStandardActualWeight(response.getMinOfStandardActuralWeight());
        UserHelper.setMaxOfStandardActualWeight(response.getMaxOfStandardActuralWeight());
        UserHelper.setMaxOfAllReplenishment(response.getMaxOfAllReplenishment());
        UserHelper.setMaxOfStandardAllReplenishment(response.getMaxOfStandardAllReplenishment());
        UserHelper.setGreenMaxOfActuralWeight(response.getGreenMaxOfActuralWeight());
        UserHelper.setGreenMinOfActuralWeight(response.getGreenMinOfActuralWeight());
        UserHelper.setGreenMaxOfStandardActuralWeight(response.getGreenMaxOfStandardActuralWeight());
        UserHelper.setGreenMinOfStandardActuralWeight(response.getGreenMinOfStandardActuralWeight());
        UserHelper.setStatus(response.getStatus());
        UserHelper.setPassportId(response.getPassportId());
        UserHelper.setPrintBrand(response.getPrintBrand());
        UserHelper.setRegisterType(response.getRegisterType());
        UserHelper.setUseNewHomePage(response.getUseNewHomePage());
        UserHelper.setToFunctionPage(response.getToFunctionPage());
        UserHelper.getDeviceID();
        // Runs last, so anything it reads from the helpers already holds the new values.
        RNNativeUtils.setRNUserInfo();
    }

    /**
     * Requests an SMS login code; only the arrival of a result matters, not its body.
     */
    public void getValidateCode(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        service.userGetValidateCode(map)
                .compose(RxBaseUtils.handleGlobalError()
                ).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading(getApplication().getResources().getString(R.string.user_login_loading_message));
                    }

                    @Override
                    public void onNext(Object result) {
                        getAuthCodeSuccess.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

}
