/*
 * Reacts only to driving route results from the map SDK's route planner; the other five route
 * callbacks do nothing. From a driving result it takes the first route line's congestion distance,
 * traffic light count and steps, with the steps stored as JSON, writes them into the route line
 * bean given at construction, and persists that bean. It then rebuilds an upload payload from
 * every stored route line of the same task bill and sends it. The upload goes through the view
 * model when one was supplied. Otherwise it makes a direct network call on IO threads that clears
 * the stored route lines once the result succeeds.
 */
package com.velsatro.driver.plugin.deliver.listener;

import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.google.gson.reflect.TypeToken;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.dao.RouteLineDao;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemDao;
import com.velsatro.driver.plugin.deliver.dao.bean.RouteLineBean;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.entity.request.UploadRouteLinePlanResult;
import com.velsatro.driver.plugin.deliver.viewmodel.DeliverWaybillListViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One listener serves one route line of one task, so a separate instance is needed for each
 * planned segment.
 */
public class RoutePlanResultListener implements OnGetRoutePlanResultListener {
    /**
     * Bean that receives the planned route data; a null bean makes every driving result be
     * ignored.
     */
    private RouteLineBean mRouteLine;
    private DeliverWaybillListViewModel viewModel;
    private DeliveryTaskInfo mTaskInfo;

    /**
     * The view model may be null, which selects the direct network upload in uploadRoadPlan.
     */
    public RoutePlanResultListener(DeliveryTaskInfo taskInfo, RouteLineBean routeLine, DeliverWaybillListViewModel viewModel) {
        this.mRouteLine = routeLine;
        this.viewModel = viewModel;
        this.mTaskInfo = taskInfo;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Nothing is stored or uploaded unless there is a result, a target bean and at least one
        // route line.
        if (result == null || mRouteLine == null || result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
            return;
        }
        LogUtils.d("Test", "百度路径规划回调");
        // Only the first candidate line is kept; any alternative lines in the result are dropped.
        DrivingRouteLine drivingRouteLine = result.getRouteLines().get(0);
        mRouteLine.setCongestionDistance(drivingRouteLine.getCongestionDistance());
        mRouteLine.setLightNum(drivingRouteLine.getLightNum());
        // Steps are kept as a JSON string so the DAO can store them; uploadRoadPlan parses them
        // back into DrivingStep objects with Gson.
        mRouteLine.setSteps(JsonUtil.toJson(drivingRouteLine.getAllStep()));
        // The bean is saved before uploading so the query by task bill number in uploadRoadPlan
        // already includes this line.
        RouteLineDao.addItem(mRouteLine);
        uploadRoadPlan();
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }

    private void uploadRoadPlan() {
        List<WaybillItemBean> waybillItems = WaybillItemDao.queryListOrderBySendTime(mTaskInfo.getTaskBillNo(), true);
        // No upload happens when the task has no waybills or when the first waybill in send-time
        // order has a send time of 0.
        if (waybillItems == null || waybillItems.isEmpty() || waybillItems.get(0).getSendTime() == 0) return;
        // 提交道路规划
        UploadRouteLinePlanResult reportData = new UploadRouteLinePlanResult();
        // Concatenating with an empty string turns the numeric city id into the string the request
        // field expects.
        reportData.cityId = UserHelper.getCityId() + "";
        reportData.deliveryTime = mTaskInfo.getDeliveryTime();
        reportData.taskbillNo = mTaskInfo.getTaskBillNo();
        reportData.userNo = UserHelper.getUserNo();
        reportData.routeInfos = new ArrayList<>();
        // 拼装所有路径
        List<RouteLineBean> routeLines = RouteLineDao.queryByTaskBillNo(mTaskInfo.getTaskBillNo());
        // With no stored route lines nothing is sent, even though the header fields are already
        // filled in.
        if (routeLines == null || routeLines.isEmpty()) return;
        for (RouteLineBean rl : routeLines) {
            if (rl == null) continue;
            UploadRouteLinePlanResult.RouteInfo routeInfo = new UploadRouteLinePlanResult.RouteInfo();
            // The delivered time is stored as text on the bean and is parsed to a long for the
            // request.
            routeInfo.deliveredTime = Long.parseLong(rl.getDeliveredTime());
            routeInfo.endLat = rl.getEndLat();
            routeInfo.endLng = rl.getEndLng();
            routeInfo.startLat = rl.getStartLat();
            routeInfo.startLng = rl.getStartLng();
            routeInfo.receiveCustomerId = rl.getReceiveCustomerId();
            routeInfo.receiveCustomerName = rl.getReceiveCustomerName();
            routeInfo.waybillNo = rl.getWayBillNo();
            // Each route info carries exactly one route line, built from the single stored line
            // per waybill.
            routeInfo.routeLines = new ArrayList<>();
            // 路径完整信息
            List<DrivingRouteLine.DrivingStep> drivingSteps = JsonUtil.parseObject(rl.getSteps(),
                    new TypeToken<List<DrivingRouteLine.DrivingStep>>() {
                    }.getType());
            // The congestion distance and light count are copied from the stored bean, not from
            // the live result, so every waybill's line is reported the same way.
            UploadRouteLinePlanResult.RouteLine routeLine = new UploadRouteLinePlanResult.RouteLine();
            routeLine.congestionDistance = rl.getCongestionDistance();
            routeLine.lightNum = rl.getLightNum();
            routeLine.steps = new ArrayList<>();
            if (drivingSteps != null && !drivingSteps.isEmpty()) {
                for (DrivingRouteLine.DrivingStep step : drivingSteps) {
                    UploadRouteLinePlanResult.RouteStep routeStep = new UploadRouteLinePlanResult.RouteStep();
                    // Direction and turn count are numeric on the SDK step and are sent as
                    // strings.
                    routeStep.direction = String.valueOf(step.getDirection());
                    routeStep.entraceInstruction = step.getEntranceInstructions();
                    routeStep.exitInstruction = step.getExitInstructions();
                    routeStep.instruction = step.getInstructions();
                    routeStep.numTurns = String.valueOf(step.getNumTurns());
                    routeStep.traffics = step.getTrafficList();
                    // The flag is true only when the traffic array is non-null and has at least
                    // one entry.
                    routeStep.hasTrafficsInfo = step.getTrafficList() != null && step.getTrafficList().length > 0;
                    routeLine.steps.add(routeStep);
                }
            }
            routeInfo.routeLines.add(routeLine);
            reportData.routeInfos.add(routeInfo);
        }
        // When a view model exists, it takes over the upload and whatever follows it.
        if (viewModel != null) {
            viewModel.uploadTaskRoadPlan(reportData);
        } else {
            // This fallback subscribes and observes on the IO scheduler, so its callbacks must not
            // touch the UI.
            RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/")
                    .uploadTaskRoadPlan(reportData)
                    .flatMap(new ResultFunc())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            // Stored route lines are deleted only after ResultFunc accepts the
                            // server response.
                            RouteLineDao.deleteAll();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the error is only printed and the stored route lines
                            // stay, so a later upload sends them again.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
