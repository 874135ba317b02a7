/*
 * Fetches signing data from a Retrofit service built once in the constructor and publishes each
 * result through a public LiveData field that a screen observes. Each request method builds a
 * parameter map and runs the call through the same chain: global error handling, lifecycle
 * binding, unwrapping of BaseResult, then scheduler switching. Its observer then writes to one
 * LiveData. The observers decide what reaches the screen: the paper-signing request posts null on
 * failure, the task list sets the refresh flag on both error and completion, and the detail
 * request skips null payloads.
 */
package com.velsatro.driver.ui.signing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.base.rxjava.NormalResultObserver;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.signing.SigningApiService;
import com.velsatro.driver.ui.signing.entity.SigningTaskDetailResult;
import com.velsatro.driver.ui.signing.entity.SigningTaskListResult;
import com.velsatro.driver.ui.signing.entity.UsePaperEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SigningViewModel extends BaseViewModel {

    /**
     * Set to true when a task-list request finishes, whether it succeeded or failed, so an
     * observer can stop a refresh indicator either way.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();

    /**
     * Holds the paper-signing point data, or null after a failed request.
     */
    public MutableLiveData<UsePaperEntity> paperDataLiveData = new MutableLiveData<>();

    public MutableLiveData<SigningTaskDetailResult> taskDetailLiveData = new MutableLiveData<>();

    /**
     * Only updated when the response carries a non-null task list; otherwise the previous value
     * stays.
     */
    public MutableLiveData<List<SigningTaskListResult.TaskListBean>> taskListLiveData = new MutableLiveData<>();

    /**
     * Created once in the constructor and used by every request method in this class.
     */
    private SigningApiService service;

    private static final String API_BASE_URL = "https://tms-gateway.example/";


    public SigningViewModel(@NonNull Application application) {
        super(application);
        service = RetrofitClient.createService(SigningApiService.class, API_BASE_URL);
    }

    /**
     * 动态获取纸质签收点位信息
     * @param signinType
     * @param taskbillNo
     * @param lat
     * @param lng
     * @param newDistributeType 老合作用户-支持纸质签收：0；新合作用户-不支持纸质签收： 100
     */
    public void getPagerMark(String signinType, String taskbillNo, double lat, double lng, int newDistributeType) {

        // Coordinates go in as strings while newDistributeType goes in as an int, so the body
        // mixes value types.
        Map<String, Object> map = new HashMap<>();
        map.put("signinType", signinType);
        map.put("taskbillNo", taskbillNo);
        map.put("lat", String.valueOf(lat));
        map.put("lng", String.valueOf(lng));
        map.put("newDistributeType", newDistributeType);

        Observable<BaseResult<UsePaperEntity>> observable = null;
        // Exactly 100 selects the new-user endpoint; every other value, including 0, uses the
        // regular paper-signing endpoint.
        if (100 == newDistributeType){
            observable = service.startSignInWithPaperNewuser(map);
        }else {
            observable = service.startSignInWithPaper(map);
        }

        // flatMap with ResultFunc turns each BaseResult<UsePaperEntity> into a stream of the
        // payload type, so onNext receives the entity itself.
        observable.compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<UsePaperEntity>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<UsePaperEntity>(this) {
                    @Override
                    public void onNext(UsePaperEntity data) {
                        paperDataLiveData.setValue(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Posting null after the base error handling notifies observers of the
                        // failure, since setValue triggers them even with a null value.
                        paperDataLiveData.setValue(null);
                    }
                });
    }

    public void getSigningTaskList() {
        Map<String, Object> map = new HashMap<>();
        // The list is looked up by the phone number stored for the current user.
        map.put("phone", UserHelper.getPhone());

        service.signingTaskList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<SigningTaskListResult>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<SigningTaskListResult>(this) {
                    @Override
                    public void onNext(SigningTaskListResult data) {
                        // A null payload or null list leaves taskListLiveData unchanged, so the
                        // screen keeps whatever it last showed.
                        if (data != null && data.getTaskList() != null) {
                            taskListLiveData.setValue(data.getTaskList());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Rx delivers either onError or onComplete, never both, so the refresh
                        // flag is set once per request whatever the outcome.
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLiveData.setValue(true);
                    }
                });
    }

    public void getSigningTaskDetail(String taskbillNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskbillNo", taskbillNo);

        service.signingTaskDetail(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<SigningTaskDetailResult>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<SigningTaskDetailResult>(this) {
                    @Override
                    public void onNext(SigningTaskDetailResult data) {
                        if (data != null) {
                            taskDetailLiveData.setValue(data);
                        }
                    }
                });
    }

    public void getMockTest(String taskbillNo) {
        Map<String, Object> map = new HashMap<>();
        // The argument is sent under the key type, not under taskbillNo.
        map.put("type", taskbillNo);

        service.mockTest(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<Object>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        if (data != null) {
                            // The result is only logged; nothing is published to LiveData.
                            LogUtils.d("Test","mockTest = " + data.toString());
                        }
                    }
                });
    }

}
