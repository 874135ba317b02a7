/*
 * Requests the driver's daily enrolment list, submits edited enrolment days and submits a leave
 * request, each through the same Rx chain on SignUpApiService. Results reach the UI only through
 * the three public LiveData fields, which observers read after each call returns.
 */
package com.velsatro.driver.ui.signup.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.base.rxjava.NormalResultObserver;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.signup.SignUpApiService;
import com.velsatro.driver.ui.signup.entity.BatchEnrollResp;
import com.velsatro.driver.ui.signup.entity.SignUpDailyInfo;
import com.velsatro.driver.ui.signup.entity.SignUpDailyResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignUpListViewModel extends BaseViewModel {

    public MutableLiveData<SignUpDailyResp> signListLiveData = new MutableLiveData<>();

    public MutableLiveData<BatchEnrollResp> commitLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> restLiveData = new MutableLiveData<>();

    /**
     * One service instance, built against a fixed gateway base URL, is shared by all three
     * requests.
     */
    private SignUpApiService service = RetrofitClient.createService(SignUpApiService.class,
            "https://api-gateway.example/");


    public SignUpListViewModel(Application application) {
        super(application);
    }

    public void getSignUpList() {
        // Sent empty, so the request carries no filter values.
        HashMap<String, Object> params = new HashMap<>();
        // Every request here uses the same four steps in the same order: global error handling,
        // binding to the lifecycle provider, unwrapping through ResultFunc, then the scheduler
        // transformer.
        service.getBatchList(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<SignUpDailyResp>(this) {
                    @Override
                    public void onNext(SignUpDailyResp signUpDailyResp) {
                        // A null response is dropped, leaving signListLiveData at its previous
                        // value.
                        if (null != signUpDailyResp) {
                            signListLiveData.setValue(signUpDailyResp);
                        }
                    }
                });
    }


    public void commintSignUp(List<SignUpDailyInfo> list) {
        Map<String, Object> params = new HashMap<>();
        // The list is sent as-is under the single key enrollInfoDailys.
        params.put("enrollInfoDailys", list);
        service.commitEnrolledInfo(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<BatchEnrollResp>(this) {
                    @Override
                    public void onNext(BatchEnrollResp baseEntity) {
                        // Unlike the list request, this response is published without a null
                        // check.
                        commitLiveData.setValue(baseEntity);
                    }
                });
    }

    public void commintRest(long leaveDate, String leaveReason) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("leaveDate", leaveDate);
        params.put("leaveReason", leaveReason);
        service.commitDriverRest(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<Boolean>(this) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result posts to restLiveData, so a false reply produces no
                        // change that observers could react to.
                        if(aBoolean){
                            restLiveData.setValue(true);
                        }
                    }
                });
    }
}
