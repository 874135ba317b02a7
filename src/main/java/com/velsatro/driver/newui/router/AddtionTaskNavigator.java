/*
 * Acts on an extra-task entry from the server according to its action type. "page" opens the route
 * in actionContent at once. Other types show a confirm dialog whose right button opens that route
 * for "alert" or submits the task for "alertCommit"; any other type does nothing on confirm.
 * Submitting parses actionContent into a string map, refreshes the location data inside its
 * executePointParam JSON, and posts the map through AdditionTaskApi. The two overloads of each
 * method differ only in whether a view model reaches AddtionResultObserver, and the submit without
 * a view model also adds global error handling.
 */
package com.velsatro.driver.newui.router;

import android.content.Context;
import android.text.TextUtils;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;
import com.velsatro.driver.plugin.deliver.AddtionResultObserver;
import com.velsatro.driver.plugin.deliver.dao.LocationDao;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.entity.BaseAddtionTaskResult;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.router.MCRouterEntity;
import com.velsatro.driver.ui.router.MCRouterUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddtionTaskNavigator {

    /**
     * A "page" entry never shows a dialog. It returns after navigating, or returns silently when
     * actionContent is empty.
     */
    public static void showAddtionDialog(BaseViewModel viewModel, Context context, BaseAddtionTaskResult entity) {

        String type = entity.getActionType();

        if ("page".equals(type)) {
            if (!TextUtils.isEmpty(entity.getActionContent())) {
                MCRouterUtils.navigation(entity.getActionContent());
            }
            return;
        }
        // The left button gets no action here.
        DialogUtilsOptimize.showAlertDialog(new DialogBuilder(context)
                .title(entity.getAddtionTitle())
                .message(entity.getAddtionMessage())
                .leftButtonText("取消")
                .rightButtonText(entity.getButtonName())
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        // type and entity are captured by the Runnable when the dialog is built,
                        // so the branch is decided by the values at that time.
                        if ("alert".equals(type)) {
                            if (!TextUtils.isEmpty(entity.getActionContent())) {
                                MCRouterUtils.navigation(entity.getActionContent());
                            }
                        } else if ("alertCommit".equals(type)) {
                            commitAddtionTask(viewModel, entity.getActionContent());
                        }
                    }
                }));

    }

    /**
     * Same flow as the overload above, but without a view model, so a submit goes through the
     * view-model-free commitAddtionTask.
     */
    public static void showAddtionDialog(Context context, BaseAddtionTaskResult entity) {

        String type = entity.getActionType();

        if ("page".equals(type)) {
            if (!TextUtils.isEmpty(entity.getActionContent())) {
                MCRouterUtils.navigation(entity.getActionContent());
            }
            return;
        }
        DialogUtilsOptimize.showAlertDialog(new DialogBuilder(context)
                .title(entity.getAddtionTitle())
                .message(entity.getAddtionMessage())
                .leftButtonText("取消")
                .rightButtonText(entity.getButtonName())
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        if ("alert".equals(type)) {
                            if (!TextUtils.isEmpty(entity.getActionContent())) {
                                MCRouterUtils.navigation(entity.getActionContent());
                            }
                        } else if ("alertCommit".equals(type)) {
                            commitAddtionTask(entity.getActionContent());
                        }
                    }
                }));

    }

    /**
     * With empty actionContent the body is an empty map. Otherwise the map comes from
     * MCRouterEntity.analysisParams and is patched by changeExecutePointParams before the copy
     * below.
     */
    private static void commitAddtionTask(BaseViewModel viewModel, String actionContent) {

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(actionContent)) {

            params = MCRouterEntity.analysisParams(actionContent);

            changeExecutePointParams(params);
        }

        AdditionTaskApi service =
                RetrofitClient.createService(AdditionTaskApi.class, AdditionTaskApi.API_BASE_URL);

        // A Map<String, Object> copy of the submitted pairs for AddtionResultObserver's
        // constructor. It is taken after the patch, so it holds the updated executePointParam.
        Map<String, Object> originParams = new HashMap<>();

        for (String key :params.keySet()){
            originParams.put(key, params.get(key));
        }
        DriverAppManager.getAppManager().currentActivity();
        // No lifecycle transformer is applied here, and no global error transformer either, unlike
        // the other overload.
        service.commitAddtionTask(params)
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new AddtionResultObserver<AddtionTaskResp>(viewModel, originParams) {
                    @Override
                    public void onNext(BaseResult<AddtionTaskResp> baseResult) {
                        super.onNext(baseResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    /**
     * Passes null as the view model to AddtionResultObserver and adds handleGlobalError before
     * switching schedulers.
     */
    private static void commitAddtionTask(String actionContent) {

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(actionContent)) {

            params = MCRouterEntity.analysisParams(actionContent);

            changeExecutePointParams(params);
        }

        AdditionTaskApi service =
                RetrofitClient.createService(AdditionTaskApi.class, AdditionTaskApi.API_BASE_URL);

        Map<String, Object> originParams = new HashMap<>();

        for (String key :params.keySet()){
            originParams.put(key, params.get(key));
        }
        DriverAppManager.getAppManager().currentActivity();
        service.commitAddtionTask(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new AddtionResultObserver<AddtionTaskResp>(null, originParams) {
                    @Override
                    public void onNext(BaseResult<AddtionTaskResp> baseResult) {
                        super.onNext(baseResult);
                    }

                });

    }

    /**
     * Runs only when params holds a non-empty executePointParam, and it rewrites existing keys
     * without adding new ones. lat and lng are replaced only if already present. userLocationInfo
     * is replaced only if present and at least one recent point was found.
     */
    private static void changeExecutePointParams(Map<String, String> params){

        String originJson = params.get("executePointParam");

        if (TextUtils.isEmpty(originJson)) {
            return;
        }

        // Latitude and longitude become text, so the JSON gets strings such as "31.2" rather than
        // numbers.
        LocationBean locationBean = MainApp.getInstance().getLastLocation();
        String lat = String.valueOf(locationBean.getLatitude());
        String lng = String.valueOf(locationBean.getLongitude());

        // Time in whole seconds. beginTime is 360 seconds earlier; for example, a nowTime of 1000
        // gives 640 as the bound passed to LocationDao.
        long nowTime = System.currentTimeMillis()/1000L;

        // 位置集
        List<String> locationList = new ArrayList<>();

        JSONArray locations = new JSONArray();

        long beginTime = nowTime -360;
        // Each returned point is added as its toString text to both the list and the JSON array.
        // The list is used only to test whether any point was found.
        List<LocationBean> itemsByTimeUp = LocationDao.getItemsByTimeUp(beginTime);
        if (itemsByTimeUp == null || itemsByTimeUp.size() <= 0) {

        } else {
            for (int i = 0; i <itemsByTimeUp.size(); i++) {
                locationList.add(itemsByTimeUp.get(i).toString());
                locations.put(itemsByTimeUp.get(i).toString());
            }
        }

        if (!TextUtils.isEmpty(originJson)) {
            try {
                JSONObject jsonObject = new JSONObject(originJson);
                // 更新位置点
                if (jsonObject.has("userLocationInfo") && locationList.size() > 0) {

                    jsonObject.put("userLocationInfo", locations);
                }

                //更新经和纬度
                if (jsonObject.has("lat")) {

                    jsonObject.put("lat", lat);
                }

                if (jsonObject.has("lng")) {

                    jsonObject.put("lng", lng);
                }
                // Writes the rebuilt JSON string back under the same key. On a parse error the
                // original string stays in params and the error is only printed.
                params.put("executePointParam", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Observer that posts an EventMessage with code 16 on each item. It shows the error message as
     * a short toast on error, and disposes its subscription after an error or completion.
     */
    public static class NormalObserver<T> implements Observer<T> {
        Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            // The subscription is kept so that onError and onComplete can dispose it; both depend
            // on onSubscribe having run first.
            disposable = d;
        }

        @Override
        public void onNext(T t) {
            // The item itself is ignored; only the event is posted.
            EventBusUtils.post(new EventMessage<>(16));
        }

        @Override
        public void onError(Throwable e) {

            ToastUtils.showShortToastSafe(e.getMessage());

            disposable.dispose();
        }

        @Override
        public void onComplete() {
            disposable.dispose();
        }
    }
}
