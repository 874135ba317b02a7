/*
 * View model for sign-up and password reset. Each is a two-step flow: request an SMS code for a
 * phone, then submit phone, password and code. All four requests use the same Rx chain as login,
 * with global error handling, lifecycle binding, scheduling and then ResultFunc. Each request owns
 * one LiveData flag, set to true on its result. Loading shows on subscribe and is dismissed on
 * error or completion, and no response data is stored.
 */
package com.velsatro.driver.ui.login.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.login.api.UserApiService;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class RegisterViewModel extends BaseViewModel {

    /**
     * Set when the register call returns; none of the four flags is reset to false here.
     */
    public MutableLiveData<Boolean> registerSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> getRegisterAuthCodeSuccess = new MutableLiveData<>();

    /**
     * The rest prefix marks the reset-password flow, covering both the code request and the
     * submission.
     */
    public MutableLiveData<Boolean> restAuthCodeSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> restPasswordSuccess = new MutableLiveData<>();

    /**
     * Same gateway and service type as LoginViewModel, built for each instance.
     */
    private UserApiService service = RetrofitClient.createLoginService(UserApiService.class, "https://tms-gateway.example/");

    public RegisterViewModel(Application application) {
        super(application);
    }

    /**
     * Asks for a sign-up code through the register endpoint, separate from the login and reset
     * code endpoints.
     */
    public void getValidateCode(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        service.userRegisterValidateCode(map)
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
                        // Set before onComplete runs, so the loading dialog may still show when
                        // observers react.
                        getRegisterAuthCodeSuccess.setValue(true);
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

    //注册
    public void register(String phone, String password,String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        // The device type is a fixed string, and the device code comes from UserHelper's device
        // id.
        map.put("deviceType", "android");
        map.put("deviceCode", UserHelper.getDeviceID());
        service.userRegister(map)
                .compose(RxBaseUtils.handleGlobalError()
                ).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading(getApplication().getResources().getString(R.string.user_login_loading_data));
                    }

                    @Override
                    public void onNext(Object result) {
                        // The body is ignored; registering neither logs the user in nor stores
                        // user data.
                        registerSuccess.setValue(true);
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
     * Requests the reset code; a result sets restAuthCodeSuccess and nothing else.
     */
    public void getRestValidateCode(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        service.userResetValidateCode(map)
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
                        restAuthCodeSuccess.setValue(true);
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
     * Sends the same map as register, without the two device fields.
     */
    public void restPassword(String phone, String password,String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        service.userResetPassword(map)
                .compose(RxBaseUtils.handleGlobalError()
                ).compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading(getApplication().getResources().getString(R.string.user_login_loading_data));
                    }

                    @Override
                    public void onNext(Object result) {
                        restPasswordSuccess.setValue(true);
                    }

                    // On failure restPasswordSuccess stays unset and only the dialog is dismissed.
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
