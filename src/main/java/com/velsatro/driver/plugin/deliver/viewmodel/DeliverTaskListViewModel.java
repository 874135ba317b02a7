/*
 * Loads a driver's delivery task list and runs the task-level actions of the delivery screen:
 * start delivery, branch start, branch already-sent, print info lookups and the waybill label
 * cache. Each action publishes its outcome to its own LiveData field for the screen to observe.
 * Most public methods build a parameter map and send it through the same Rx chain: global error
 * handling, lifecycle binding, a scheduler switch and a ResultFunc step that yields the typed
 * payload. The observer callbacks then set the matching LiveData. The start-delivery path instead
 * hands the whole BaseResult to an AddtionResultObserver. Waybill labels are never published; they
 * replace the local label table.
 */
package com.velsatro.driver.plugin.deliver.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;
import com.velsatro.driver.plugin.deliver.AddtionResultObserver;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.deliver.dao.WaybillLabelDao;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillLabelBean;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.entity.response.DeliveryTaskListResponse;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.delivery.entity.DeliverPopPrintEntity;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliverTaskListViewModel extends BaseViewModel {

    /**
     * Set to true when the task list request ends, whether it completed or failed, so the observer
     * learns that the request is finished in both cases.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public MutableLiveData<DeliveryTaskListResponse> taskListLiveData = new MutableLiveData<>();
    /**
     * Carries the response data of the start-delivery call. It holds a value only when that call
     * returns ret 1; the map-based overload below sets null instead, so observers must accept
     * null.
     */
    public MutableLiveData<AddtionTaskResp> startDeliveryLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> branchStartDeliveryLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> branchAlreadySendLiveData = new MutableLiveData<>();
    public MutableLiveData<List<PrintReceiveBillInfo>> printTastLiveData = new MutableLiveData<>();
    public MutableLiveData<List<DeliverPopPrintEntity>> printTastPopLiveData = new MutableLiveData<>();
    private DeliverApiService service;

    public DeliverTaskListViewModel(Application application) {
        super(application);
        // One service instance per ViewModel, created against the gateway base address and shared
        // by every request method below.
        service = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
    }

    /**
     * dateTime arrives in milliseconds and is cut to whole seconds by integer division, for
     * example 5999 ms becomes 5 s. Start and end both carry that same second.
     */
    public void getDeliverTaskList(String taskBillNo, long dateTime) {
        dateTime = dateTime / 1000;
        Map<String, Object> param = new HashMap<>(1);
        param.put("phone", UserHelper.getPhone());
        param.put("startTime", dateTime);  //时间戳, 秒为单位
        param.put("endTime", dateTime);
        // A null or empty task bill number leaves the key out, so the request is not filtered by
        // task.
        if (!TextUtils.isEmpty(taskBillNo)) {
            param.put("taskbillNo", taskBillNo);
        }
        // Here the scheduler switch runs before ResultFunc, while the other chains unwrap first;
        // either way onNext receives the typed response.
        service.deliverTaskList(param)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<DeliveryTaskListResponse>())
                .subscribe(new DeliverResultObserver<DeliveryTaskListResponse>(this) {
                    @Override
                    public void onNext(DeliveryTaskListResponse taskInfo) {
                        // A null payload is dropped, so taskListLiveData is only ever set to a
                        // real response.
                        if (taskInfo != null) {
                            taskListLiveData.setValue(taskInfo);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // super runs first so the base observer's completion handling happens
                        // before the refresh flag is raised.
                        super.onComplete();
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The refresh flag is raised on errors as well, so observers are not left
                        // waiting after a failed request.
                        super.onError(e);
                        refreshLiveData.setValue(true);
                    }
                });
    }

    /**
     * Gathers the task bill number, distribute type, last known location and the step count from
     * GlobalHelper (as a string), then sends them through taskStartDeliverNewuser. Without a
     * location fix, lat and lng are sent as empty strings, so both keys are always present.
     */
    public void taskStartDeliver(String taskBillNo, int distributeType) {
        Map<String, Object> param = new HashMap<>();
        param.put("taskbillNo", taskBillNo);
        param.put("newDistributeType", distributeType);
        LocationBean locationBean = MainApp.getInstance().getLastLocation();
        if (locationBean != null) {
            param.put("lat", String.valueOf(locationBean.getLatitude()));
            param.put("lng", String.valueOf(locationBean.getLongitude()));
        } else {
            param.put("lat", "");
            param.put("lng", "");
        }

        param.put("steps", String.valueOf(GlobalHelper.getTotalSetp()));
        taskStartDeliverNewuser(param);
    }

    /**
     * Map-based overload that uses the unwrapping chain. On success it publishes null rather than
     * any response data.
     */
    private void taskStartDeliver(Map<String, Object> param) {
        service.taskStartDeliver(param)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<Object>())
                .compose(RxBaseUtils.<Object>schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        startDeliveryLiveData.setValue(null);
                    }
                });
    }

    /**
     * This chain has no global error step and no ResultFunc. The observer receives the raw
     * BaseResult, and AddtionResultObserver is also given the request map.
     */
    private void taskStartDeliverNewuser(Map<String, Object> param) {
        service.taskStartDeliverNewuser(param)
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new AddtionResultObserver<AddtionTaskResp>(this, param) {
                    @Override
                    public void onNext(BaseResult<AddtionTaskResp> baseResult) {
                        // super.onNext sees every result, including those with a ret other than 1.
                        // Only ret 1 publishes data; for example, ret 0 leaves
                        // startDeliveryLiveData unchanged.
                        super.onNext(baseResult);
                        if (baseResult != null && 1 == baseResult.getRet()) {

                            startDeliveryLiveData.setValue(baseResult.getData());
                        }

                    }
                });
    }

    /**
     * Marks a branch task as started, sending the task bill number and the last known location
     * (empty strings without a fix). Success posts true to branchStartDeliveryLiveData.
     */
    public void taskBranchStartDeliver(String taskBillNo) {
        Map<String, Object> param = new HashMap<>(3);
        param.put("taskbillNo", taskBillNo);
        LocationBean locationBean = MainApp.getInstance().getLastLocation();
        if (locationBean != null) {
            param.put("lat", String.valueOf(locationBean.getLatitude()));
            param.put("lng", String.valueOf(locationBean.getLongitude()));
        } else {
            param.put("lat", "");
            param.put("lng", "");
        }
        service.taskBranchStartDeliver(param)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<Object>())
                .compose(RxBaseUtils.<Object>schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        branchStartDeliveryLiveData.setValue(true);
                    }
                });
    }

    /**
     * Same request shape as the branch start, but posts to branchAlreadySendLiveData once the
     * branch task is reported as already sent.
     */
    public void taskBranchAlreadySend(String taskBillNo) {
        Map<String, Object> param = new HashMap<>(3);
        param.put("taskbillNo", taskBillNo);
        LocationBean locationBean = MainApp.getInstance().getLastLocation();
        if (locationBean != null) {
            param.put("lat", String.valueOf(locationBean.getLatitude()));
            param.put("lng", String.valueOf(locationBean.getLongitude()));
        } else {
            param.put("lat", "");
            param.put("lng", "");
        }
        service.taskBranchAlreadySend(param)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<Object>())
                .compose(RxBaseUtils.<Object>schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        branchAlreadySendLiveData.setValue(true);
                    }
                });
    }

    /**
     * Fetches the printable receive bills for a task by route; a null list is ignored, so
     * observers only receive non-null lists.
     */
    public void getTaskPrintInfos(String taskbillNo) {
        Map<String, Object> param = new HashMap<>(1);
        param.put("taskbillNo", taskbillNo);
        service.getPrintTaskInfosByRoute(param)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<List<PrintReceiveBillInfo>>())
                .compose(RxBaseUtils.<List<PrintReceiveBillInfo>>schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<PrintReceiveBillInfo>>(this) {
                    @Override
                    public void onNext(List<PrintReceiveBillInfo> list) {
                        if (list != null) {
                            printTastLiveData.setValue(list);
                        }
                    }
                });
    }

    /**
     * customerIdList is put into the map as the list itself, so the request carries the selected
     * customer IDs as given; a null result list is ignored.
     */
    public void getTaskPopPrintInfos(String taskbillNo, List<Integer> customerIdList) {
        Map<String, Object> param = new HashMap<>(2);
        param.put("taskbillNo", taskbillNo);
        param.put("customerIdList", customerIdList);
        service.getPrintPopOrders(param)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<List<DeliverPopPrintEntity>>())
                .compose(RxBaseUtils.<List<DeliverPopPrintEntity>>schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<DeliverPopPrintEntity>>(this) {
                    @Override
                    public void onNext(List<DeliverPopPrintEntity> list) {
                        if (list != null) {
                            printTastPopLiveData.setValue(list);
                        }
                    }
                });
    }

    /**
     * Sends an empty parameter map and has no global error step. A null or empty result leaves the
     * existing label cache untouched.
     */
    public void getWaybillLabelList() {
        HashMap<String, Object> param = new HashMap<>(2);
        service.waybillLabelList(param)
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<List<WaybillLabelBean>>())
                .compose(RxBaseUtils.<List<WaybillLabelBean>>schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<WaybillLabelBean>>(this) {
                    @Override
                    public void onNext(List<WaybillLabelBean> list) {
                        // Requiring at least one label keeps an empty server answer from wiping
                        // the cache through cacheWaybillLabel.
                        if (list != null && list.size() > 0) {
                            cacheWaybillLabel(list);
                        }
                    }
                });
    }

    /**
     * Replaces rather than merges: every stored label is deleted, then each given bean is inserted
     * in list order. An empty list here clears the table.
     */
    public void cacheWaybillLabel(List<WaybillLabelBean> labels) {
        WaybillLabelDao.deleteAll();
        for (WaybillLabelBean bean : labels) {
            WaybillLabelDao.insertItem(bean);
        }
    }

}
