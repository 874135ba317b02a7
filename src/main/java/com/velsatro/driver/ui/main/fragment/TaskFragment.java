/*
 * Shows a list of task entries in a RecyclerView, fetched once per fragment instance on the first
 * onResume. After the list arrives, it requests the unfinished-task count and posts a TaskEvent on
 * the event bus so other components can show or hide a count. Tapping a row opens a web screen or
 * a task-list screen, depending on the task type. mResults is the single list shared by the
 * adapter and the click handler, so it is always changed in place.
 */
package com.velsatro.driver.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.main.activity.EDMTaskListActivity;
import com.velsatro.driver.ui.main.activity.TaskWebActivity;
import com.velsatro.driver.ui.main.adapter.TaskAdapter;
import com.velsatro.driver.ui.main.api.IEDMTaskService;
import com.velsatro.driver.ui.main.entity.EDMTaskResult;
import com.velsatro.driver.ui.main.entity.GetEDMTaskInfoParam;
import com.velsatro.driver.ui.main.event.TaskEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务
 */
public class TaskFragment extends BaseFragment {


    /**
     * Assigned in onViewCreated and configured by init. It is null before the view exists.
     */
    RecyclerView mRecyclerView;
    private TaskAdapter mAdapter;
    private IEDMTaskService mService;
    /**
     * The same instance is handed to TaskAdapter, so clearing or adding here changes what the
     * adapter shows after a notify.
     */
    private List<EDMTaskResult> mResults;
    /**
     * Cleared only when the task list is delivered. A failed request leaves it true, so the next
     * onResume tries again.
     */
    private boolean isFirst = true;

    /**
     * Requires both mRecyclerView and mAdapter to be set. onCreate builds the adapter before
     * onViewCreated calls this method.
     */
    void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service, the list and the adapter are created once per fragment instance, so they
        // outlive a recreated view.
        mService = RetrofitClient.createService(IEDMTaskService.class, "https://dss.example/");
        mResults = new ArrayList<>();
        mAdapter = new TaskAdapter(mResults);
        mAdapter.setmListener(new TaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TaskAdapter.TaskViewHolder holder) {
                // The holder's adapter position indexes straight into mResults, which relies on
                // the adapter showing exactly that list.
                EDMTaskResult result = mResults.get(holder.getAdapterPosition());
                if (result != null) {
                    Intent intent = null;
                    // Type "-1" opens a web page with the item's htmlUrl, and type "8" opens the
                    // task-list screen. Both receive the task name as the title.
                    if ("-1".equals(result.getType())) {
                        intent = new Intent(mActivity, TaskWebActivity.class);
                        intent.putExtra("htmlUrl", result.getHtmlUrl());
                    } else if ("8".equals(result.getType())) {
                        intent = new Intent(mActivity, EDMTaskListActivity.class);
                    }
                    // other task types have no target screen
                    if (intent != null) {
                        intent.putExtra("title", result.getTaskName());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_task, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        init();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only until the first successful response. Later resumes keep the list already
        // shown.
        if (isFirst) requestData();
    }

    private void requestData() {
        GetEDMTaskInfoParam param = new GetEDMTaskInfoParam();
        // The city id is turned into a string by concatenation. The userId field carries the user
        // number, not the user id.
        param.setCityId("" + UserHelper.getCityId());
        param.setUserId(UserHelper.getUserNo());
        // The raw response passes through ResultFunc, whose output is the List<EDMTaskResult>
        // given to onNext. doOnTerminate hides the loading indicator on both completion and error.
        mService.getEdmTaskResult(param)
                .flatMap(new ResultFunc<List<EDMTaskResult>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading("正在加载");
                })
                .doOnTerminate(() -> {
                    hideLoading();
                })
                .subscribe(new McSubscriber<List<EDMTaskResult>>() {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError and the toast are wrapped so that an exception thrown
                        // inside error handling is only printed.
                        try {
                            super.onError(e);
                            showToastSafe(e.getMessage());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(List<EDMTaskResult> edmTaskList) {
                        // Existing rows are replaced rather than appended.
                        mResults.clear();
                        isFirst = false;
                        if (edmTaskList != null && edmTaskList.size() > 0) {
                            mResults.addAll(edmTaskList);
                            mAdapter.notifyDataSetChanged();
                        }
                        // The count request is chained here, so it starts only after a task list
                        // has been delivered.
                        requestTaskNumber();
                    }
                });
    }

    /**
     * Sends the same city and user parameters to the unfinished-count endpoint. The result is not
     * shown here; it is broadcast as a TaskEvent.
     */
    private void requestTaskNumber() {
        GetEDMTaskInfoParam param = new GetEDMTaskInfoParam();
        param.setCityId("" + UserHelper.getCityId());
        param.setUserId(UserHelper.getUserNo());
        mService.getUnFinishedCount(param)
                .flatMap(new ResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading("正在加载");
                })
                .doOnTerminate(() -> {
                    hideLoading();
                })
                .subscribe(new McSubscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        try {
                            super.onError(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        TaskEvent event = new TaskEvent();
                        try {
                            // Example: "3" sets show to true with times "3", while "0" or a
                            // negative number sets show to false. A null or non-numeric string
                            // throws NumberFormatException, which is caught and also sets show to
                            // false. An event is posted in every case.
                            int num = Integer.parseInt(s);
                            if (num > 0) {
                                event.setShow(true);
                                event.setTimes(s);
                            } else {
                                event.setShow(false);
                            }
                        } catch (Exception e) {
                            event.setShow(false);
                        }

                        EventBusUtils.getEventBus().post(event);

                    }
                });
    }

}
