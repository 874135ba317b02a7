/*
 * Builds H5 page URLs for new-user addition tasks, opens them in WebMcBridgeActivity, and handles
 * addition-task prompts. toNewUserTaskWeb chooses the list, detail or video page from the task
 * count and task mode. Each deliver2Web* method appends a query string made by its private helper
 * and starts the activity with the result under "extra_url". showAddtionDialog either routes at
 * once or shows a dialog whose right button routes or commits through commitAddtionTask, which
 * subscribes with NormalObserver. All members are static and share no mutable state.
 */
package com.velsatro.driver.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.check.CheckGoodsConstants;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.webview.activity.WebMcBridgeActivity;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.entity.BaseAddtionTaskResult;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.router.MCRouterEntity;
import com.velsatro.driver.ui.router.MCRouterUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 跳转App内页面以及Web页面的路径管理类
 */

public class Navigator {
    private static final String H5_URL = "https://h5.example/";
    /**
     * Each route sits after a '#', so the query strings appended by the helpers below end up
     * inside the hash fragment of the final URL.
     */
    public static final String NEW_USER_TASK_LIST = H5_URL + "h5#/driverFollowing/task/DriverTaskList";
    public static final String NEW_USER_TASK_DETAIL = H5_URL + "h5#/driverFollowing/task/DriverTaskDetails";
    public static final String NEW_USER_TASK_DETAIL_VIDEO = H5_URL + "h5#/driverFollowing/task/DriverTaskVideoDetails";

    /**
     * 新手业务跳转路径管理
     * @param context：context
     * @param data:AddtionTaskEntity
     */
    public static void toNewUserTaskWeb(Context context, AddtionTaskResp.AddtionTaskEntity data) {
        // A null entity opens nothing, and the caller gets no signal that nothing happened.
        if (data == null) {
            return;
        }

        // A count of exactly one opens that single task's page and a count above one opens the
        // list page. A count of zero or below opens nothing.
        if (1 == data.getAdditionTaskCount()) {
            AddtionTaskResp.AddtionTaskDetailPrams prams = data.getAdditionTaskDetailParam();
            if (prams == null) {
                return;
            }

            // Mode 1 opens the detail page and mode 2 the video page. Any other mode, or missing
            // detail params, opens nothing.
            if (1 == prams.getTaskMode()) {//新手任务
                deliver2WebTaskDetail(context, prams);
            } else if (2 == prams.getTaskMode()) {//视频任务
                deliver2WebTaskVideo(context, prams);
            }
        } else if (data.getAdditionTaskCount() > 1) {
            AddtionTaskResp.AddtionTaskListPrams prams = data.getAdditionTaskListParam();
            if (prams == null) {
                return;
            }
            deliver2WebTaskList(context, prams);
        }
    }

    public static void deliver2WebTaskList(Context context, AddtionTaskResp.AddtionTaskListPrams listParams) {
        Intent intent = new Intent(context, WebMcBridgeActivity.class);
        Bundle bd = new Bundle();
        // For taskNo T7, taskType 2, taskItemNo I9 and taskStatus 1, the URL ends in
        // ?taskNo=T7&taskType=2&taskItemNo=I9&taskStatus=1.
        bd.putString("extra_url", NEW_USER_TASK_LIST + addNewUserTaskListParams(listParams));
        intent.putExtras(bd);
        context.startActivity(intent);
    }

    public static void deliver2WebTaskDetail(Context context, AddtionTaskResp.AddtionTaskDetailPrams detailParams) {
        Intent intent = new Intent(context, WebMcBridgeActivity.class);
        Bundle bd = new Bundle();
        bd.putString("extra_url", NEW_USER_TASK_DETAIL + addNewUserDetailParams(detailParams));
        intent.putExtras(bd);
        context.startActivity(intent);
    }

    public static void deliver2WebTaskVideo(Context context, AddtionTaskResp.AddtionTaskDetailPrams detailParams) {
        Intent intent = new Intent(context, WebMcBridgeActivity.class);
        Bundle bd = new Bundle();
        bd.putString("extra_url", NEW_USER_TASK_DETAIL_VIDEO + addNewUserVideoParams(detailParams));
        intent.putExtras(bd);
        context.startActivity(intent);
    }

    /**
     * Expects non-null params, which toNewUserTaskWeb checks before calling. String fields pass
     * through StringUtil.nullReplace, and the other getter results are concatenated as they are.
     */
    private static String addNewUserTaskListParams(AddtionTaskResp.AddtionTaskListPrams params) {
        return "?taskNo=" + StringUtil.nullReplace(params.getTaskNo()) +
                "&taskType=" + params.getTaskType() +
                "&taskItemNo=" + StringUtil.nullReplace(params.getTaskItemNo()) +
                "&taskStatus=" + params.getTaskStatus();
    }

    private static String addNewUserDetailParams(AddtionTaskResp.AddtionTaskDetailPrams params) {
        return "?taskTypeNameEn=" + StringUtil.nullReplace(params.getTaskTypeNameEn()) +
                "&consumerId=" + params.getConsumerId() +
                "&taskId=" + params.getTaskId() +
                "&taskSource=" + params.getTaskSource() +
                "&additionTaskNo=" + StringUtil.nullReplace(params.getAdditionTaskNo());
    }

    /**
     * videoUrl is itself a URL, so it is percent-encoded to keep its own ?, & and = from being
     * read as separators of this query.
     */
    private static String addNewUserVideoParams(AddtionTaskResp.AddtionTaskDetailPrams params) {
        return "?additionTaskNo=" + StringUtil.nullReplace(params.getAdditionTaskNo()) +
                "&videoUrl=" + URLEncoder.encode(StringUtil.nullReplace(params.getAdditionTaskUrl()));
    }

    /**
     * 新手业务弹框
     */

    public static void showAddtionDialog(Context context, BaseAddtionTaskResult entity) {
        String actionType = entity.getActionType();

        // The page action routes straight away without a dialog, and an empty actionContent does
        // nothing.
        if ("page".equals(actionType)) {
            if (!TextUtils.isEmpty(entity.getActionContent())) {
                MCRouterUtils.navigation(entity.getActionContent());
            }
        } else {
            // Every other action type shows a dialog. In the right-button handler, alert routes to
            // actionContent, alertCommit posts it through commitAddtionTask, and any other type
            // does nothing further.
            final DialogBuilder builder = new DialogBuilder(context)
                    .title(entity.getAddtionTitle())
                    .message(entity.getAddtionMessage())
                    .leftButtonText("取消")
                    .rightButtonText(entity.getButtonName())
                    .rightButtonAction(() -> {
                        if ("alert".equals(actionType)) {
                            if (!TextUtils.isEmpty(entity.getActionContent())) {
                                MCRouterUtils.navigation(entity.getActionContent());
                            }
                        } else if ("alertCommit".equals(actionType)) {
                            commitAddtionTask(entity.getActionContent());
                        }
                    });
            DialogUtilsOptimize.showAlertDialog(builder);
        }
    }

    /**
     * 完成或者取消任务
     */
    private static void commitAddtionTask(String actionContent) {
        // With an empty actionContent the request body is an empty map. Otherwise it holds the
        // entries that MCRouterEntity.analysisParams extracts from the content string.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(actionContent)) {
            params.putAll(MCRouterEntity.analysisParams(actionContent));
        }
        // Calls DeliverApiService at the check-goods base URL. The chain applies shared error
        // handling, then unwraps the response with ResultFunc, then applies the shared scheduler
        // transformer, and the reply is discarded.
        RetrofitClient.createService(DeliverApiService.class, CheckGoodsConstants.API_BASE_URL).
                commitAddtionTask(params)
                .compose(RxBaseUtils.handleGlobalError())
                .flatMap(new ResultFunc<Object>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new NormalObserver<Object>() {
                    @Override
                    public void onNext(Object object) {
                        super.onNext(object);
                    }
                });
    }

    /**
     * Keeps the subscription's Disposable and releases it when the stream ends by error or by
     * completion. RxJava calls onSubscribe before any other callback, which is what lets the
     * terminal callbacks use the field. onNext is empty, so subclasses override only what they
     * need.
     */
    public static class NormalObserver<T> implements Observer<T> {
        Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            this.disposable = d;
        }

        @Override
        public void onNext(T data) {

        }

        @Override
        public void onError(Throwable e) {
            disposable.dispose();
        }

        @Override
        public void onComplete() {
            disposable.dispose();
        }
    }
}
