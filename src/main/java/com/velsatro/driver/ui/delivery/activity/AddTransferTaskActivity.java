/*
 * Shows the transfer-task candidates as an expandable list of groups, each holding selectable
 * waybill children, and hands the chosen waybills to the transfer-out screen. The list is reloaded
 * on every resume and on pull-to-refresh, and each load replaces the shared mResults and
 * mReasonBeans lists that the adapter, the child-click handler and transport() all read. The
 * child-click handler only lets children of one group be selected at a time, so transport() passes
 * one group's waybills onward. initView must run before initData, because initData attaches the
 * adapter that initView creates.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.BaseParam;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.transhipment.activity.TransTaskOutActivity;
import com.velsatro.driver.ui.delivery.ITransferService;
import com.velsatro.driver.ui.delivery.adapter.AddTransferExpandableListAdapter;
import com.velsatro.driver.ui.delivery.entity.AddTransferListResult;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_TRANSFER_ADDTASK, url = "https://gateway.example/deliver/transfer/addtask")
public class AddTransferTaskActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {
    private TextView mTitle;
    private RelativeLayout mLeft;
    private MSwipeRefreshLayout mRefreshLayout;
    private ITransferService mService;
    /**
     * Groups from the latest response; it is cleared and refilled in place on each load, so
     * selection flags from an earlier load are dropped.
     */
    private List<AddTransferListResult.TaskbillWaybillTransportBean> mResults;
    private ExpandableListView mListView;
    private AddTransferExpandableListAdapter mAdapter;
    private Button mBtnChoice;
    private Button mBtnCancel;
    /**
     * Transfer reasons from the latest response, passed unchanged to the next screen.
     */
    private ArrayList<AddTransferListResult.TransportReasonListBean> mReasonBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_transfer_task);
        // initView builds mAdapter and finds mListView before initData uses them.
        initView();
        initData();
        // Posted to the view queue so finishRefresh runs after the first layout pass.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first start too, after onCreate, so this is the only initial load; it relies
        // on mService being created in initData.
        requestData();
    }

    private void initData() {
        // Title text reads "Add transfer task".
        mTitle.setText("添加转运任务");
        mService = RetrofitClient.createService(ITransferService.class,
                "https://gateway.example/");
        mResults = new ArrayList<>();
        mReasonBeans = new ArrayList<>();
        mListView.setAdapter(mAdapter);
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so groups cannot be collapsed by tapping
                // their header.
                return true;
            }
        });
    }

    private void initView() {
        mTitle = findViewById(R.id.tvTitle);
        mLeft = findViewById(R.id.rl_left);
        mBtnChoice = findViewById(R.id.btn_choice);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mListView = findViewById(R.id.expandablelist);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter = new AddTransferExpandableListAdapter(this);
        mLeft.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Set when any group other than the tapped one already holds a selected child.
                boolean allSelectedFlag = false;
                AddTransferListResult.TaskbillWaybillTransportBean bean = mResults.get(groupPosition);
                for (int i = 0; i < mResults.size(); i++) {
                    if (i != groupPosition) {
                        List<AddTransferListResult.TaskbillWaybillTransportBean.WaybillTransportsBean> beans = mResults.get(i).getWaybillTransports();
                        for (AddTransferListResult.TaskbillWaybillTransportBean.WaybillTransportsBean waybillTransport : beans) {
                            if (waybillTransport.isSelected()) {
                                allSelectedFlag = true;
                                // Leaves only the inner loop; the flag stays true, so the
                                // remaining groups do not change the outcome.
                                break;
                            }
                        }
                    }
                }
                AddTransferListResult.TaskbillWaybillTransportBean.WaybillTransportsBean transportBean = bean.getWaybillTransports().get(childPosition);
                if (transportBean != null) {
                    // Example: a child in group 0 is selected and the user taps a child in group
                    // 1; the flag is true, the tap is refused and group 1 stays unselected. Taps
                    // inside group 0 still toggle.
                    if (allSelectedFlag) {
                        // Toast asks the user to pick stores under a single route.
                        showToastSafe("请选择一个线路下的门店");
                        return false;
                    }
                    transportBean.setSelected(!transportBean.isSelected());
                    mAdapter.notifyDataSetChanged();
                }
                // Counts only the tapped group's selected children, which is the whole selection
                // because other groups cannot hold any at this point.
                int sum = 0;
                for (AddTransferListResult.TaskbillWaybillTransportBean.WaybillTransportsBean waybillTransport : bean.getWaybillTransports()) {
                    if (waybillTransport.isSelected()) {
                        sum++;
                    }
                }
                mBtnChoice.setText("已选择" + sum + "个门店");
                return false;
            }
        });

    }

    private void requestData() {
        BaseParam param = new BaseParam();
        // Sends an empty BaseParam, does the network work on the io scheduler and delivers results
        // on the main thread so the callbacks can touch views.
        mService.addTransferTaskResult(param).flatMap(new ResultFunc<AddTransferListResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<AddTransferListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the inherited mSubscription container so its
                        // lifetime is managed there.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(AddTransferListResult entity) {
                        mRefreshLayout.finishRefresh();
                        // Clearing first means a response with a null list leaves the screen empty
                        // instead of showing stale groups.
                        mResults.clear();
                        mReasonBeans.clear();
                        if (entity != null) {
                            if (entity.getTaskbillWaybillTransport() != null) {
                                mResults.addAll(entity.getTaskbillWaybillTransport());
                                mAdapter.setResults(mResults);
                            }
                            if (entity.getTransportReasonList() != null) {
                                mReasonBeans.addAll(entity.getTransportReasonList());
                            }
                        }
                        // Every group is expanded after each load, since the group-click handler
                        // stops the user from expanding or collapsing them.
                        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                            mListView.expandGroup(i);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The refresh spinner is stopped on failure too, otherwise it would keep
                        // spinning.
                        mRefreshLayout.finishRefresh();
                        showToastSafe(e.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                // The cancel-labelled button starts the transfer with the current selection.
                transport();
                break;
            default:
                break;
        }
    }

    private void transport() {
        ArrayList<String> wayBillNos = new ArrayList<>();
        AddTransferListResult.TaskbillWaybillTransportBean bean = new AddTransferListResult.TaskbillWaybillTransportBean();
        // Collects selected waybill numbers from all groups; bean ends up as the last group that
        // held a selection. With nothing selected, the list is empty and bean is a fresh default
        // instance.
        for (AddTransferListResult.TaskbillWaybillTransportBean waybillTransportBean : mResults) {
            for (AddTransferListResult.TaskbillWaybillTransportBean.WaybillTransportsBean transportsBean : waybillTransportBean.getWaybillTransports()) {
                if (transportsBean.isSelected()) {
                    wayBillNos.add(transportsBean.getWaybillNo());
                    bean = waybillTransportBean;
                }
            }
        }
        TransTaskOutActivity.goFrom(this, bean, wayBillNos, mReasonBeans);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses the same load path as onResume.
        requestData();
    }
}
