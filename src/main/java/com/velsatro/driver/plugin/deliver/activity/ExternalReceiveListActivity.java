/*
 * Shows the pickup list for one task bill. The screen is started through goFrom with four string
 * extras, reads them once in initView, and passes them to the view model each time loadData runs.
 * loadData runs on every resume, on pull-to-refresh, and after a successful sign or sign-in.
 * Results come back through the LiveData observers registered in initViewObservable, and each
 * observer turns its payload into a BaseNode list for setData. For branch tasks the nodes are kept
 * for the route-planning button, and a one-second countdown shows the remaining task time.
 */
package com.velsatro.driver.plugin.deliver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.ConvertUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.DeliverActivityExternalListBinding;
import com.velsatro.driver.plugin.deliver.adapter.ExternalOrderWaybillListAdapter;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.entity.ExternalOrderEntity;
import com.velsatro.driver.plugin.deliver.utils.MixWaybillCompartor;
import com.velsatro.driver.plugin.deliver.viewmodel.ExternalWaybillListViewModel;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.delivery.activity.MapRoutePlanActivity;
import com.velsatro.driver.ui.delivery.entity.BranchTaskDetailData;
import com.velsatro.driver.ui.delivery.entity.DeliverBranchListEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.velsatro.driver.ui.router.RouterActivityPath;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = RouterActivityPath.PSRW.PAGER_EXTERNAL_RECEIVE)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_WAYBILL_RECEIBERLIST, url = "https://gateway.example/deliver/waybill/receiberlist")
public class ExternalReceiveListActivity extends BaseActivity<DeliverActivityExternalListBinding, ExternalWaybillListViewModel> implements OnRefreshListener {


    /**
     * Built by the first setData call, since it needs the view model and the extras. It stays null
     * until a list arrives, which is why onDestroy checks it.
     */
    private ExternalOrderWaybillListAdapter mAdapter;
    private String taskBillNo;
    private String consignerType;
    private String mBillCityId;
    private String mNodeJobStatus;

    /**
     * Last non-empty node list from either the branch or the mixed response. The route-planning
     * button reads it and does nothing while it is null or empty.
     */
    private List<DeliverBranchListEntity> branchNodeList;
    public static final String EXTRA_EXTERNAL_TASKBILLNO = "taskbillNo";
    public static final String EXTRA_EXTERNAL_BILLCITYID = "billCityId";
    public static final String EXTRA_EXTERNAL_NODEJOBSTATUS = "type";
    public static final String EXTRA_TASK_CONSIGNERTYPE = "consignerType";

    /**
     * Converts both integers to strings before storing them, so initView reads every extra with
     * getStringExtra. For example billCityId 310 is stored as "310", and type is parsed back with
     * Integer.parseInt in setData.
     */
    public static void goFrom(Context context, String taskBillNo, int billCityId, int type,String consignerType){
        Intent intent = new Intent(context, ExternalReceiveListActivity.class);
        intent.putExtra(EXTRA_EXTERNAL_TASKBILLNO, taskBillNo);
        intent.putExtra(EXTRA_EXTERNAL_BILLCITYID, String.valueOf(billCityId));
        intent.putExtra(EXTRA_EXTERNAL_NODEJOBSTATUS, String.valueOf(type));
        intent.putExtra(EXTRA_TASK_CONSIGNERTYPE,consignerType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_external_list;
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the first, so the list is fresh again after coming
        // back from another screen such as the route planner.
        super.onResume();
        loadData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        taskBillNo = getIntent().getStringExtra(EXTRA_EXTERNAL_TASKBILLNO);
        consignerType = getIntent().getStringExtra(EXTRA_TASK_CONSIGNERTYPE);
        mBillCityId = getIntent().getStringExtra(EXTRA_EXTERNAL_BILLCITYID);
        mNodeJobStatus = getIntent().getStringExtra(EXTRA_EXTERNAL_NODEJOBSTATUS);
        binding.flExternalListTitleLayout.initTitle("提货");
        // The route-planning action is added only for branch tasks, and its click handler reads
        // branchNodeList at click time rather than at setup.
        if (DeliveryTaskInfo.isBranchTask(consignerType)) {
            binding.flExternalListTitleLayout.setRightText("路径规划", v -> {
                if (branchNodeList != null && branchNodeList.size() > 0) {
                    List<MCLocation> mcLocations = new ArrayList<>();
                    for (DeliverBranchListEntity deliverBranchListEntity : branchNodeList) {
                        // Latitude and longitude arrive as strings parsed with Double.parseDouble,
                        // so an empty or non-numeric value makes this click throw
                        // NumberFormatException.
                        MCLocation mcLocation = new MCLocation(Double.parseDouble(deliverBranchListEntity.getNodeLatitude()), Double.parseDouble(deliverBranchListEntity.getNodeLongitude()), deliverBranchListEntity.getNodeAddress(), deliverBranchListEntity.getNodeName());
                        mcLocations.add(mcLocation);
                    }
                    MapRoutePlanActivity.goFrom(this, mcLocations);
                }
            });
        }
        // The emptiness check runs first, so isDistribution is only consulted with a non-empty
        // type; the tip stays hidden for every other task type.
        if(!TextUtils.isEmpty(consignerType)&&DeliveryTaskInfo.isDistribution(consignerType)){
            binding.tvExternalTip.setVisibility(View.VISIBLE);
        }
        binding.srlExternalList.setOnRefreshListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        binding.rvExternalList.setLayoutManager(llm);
    }

    @Override
    protected void initData() {

    }

    private void loadData() {
        // Sends all four extras on each call; any of the observers below may render the answer,
        // depending on which LiveData the view model posts to.
        viewModel.getBranchDistributionList(taskBillNo, mBillCityId, mNodeJobStatus,consignerType);
        viewModel.setConsignerType(mNodeJobStatus);
    }

    @Override
    protected void initViewObservable() {
        viewModel.onRefreshLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true stops the refresh spinner; false leaves it as it is.
                if (aBoolean) {
                    binding.srlExternalList.setRefreshing(false);
                }
            }
        });
        //获取列表
        viewModel.waybillListLiveData.observe(this, new Observer<List<ExternalOrderEntity>>() {
            @Override
            public void onChanged(List<ExternalOrderEntity> externalOrderEntityList) {
                List<BaseNode> baseNodeList = new ArrayList<>();
                // Copied into a new BaseNode list because the adapter holds mixed node types and
                // setList receives a fresh list each time.
                baseNodeList.addAll(externalOrderEntityList);
                setData(baseNodeList);
            }
        });
        //签收成功通知刷新列表
        viewModel.waybillSignLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    loadData();
                }
            }
        });
        viewModel.branchListLiveData.observe(this, new Observer<BranchTaskDetailData>() {
            @Override
            public void onChanged(BranchTaskDetailData branchTaskDetailData) {
                // An empty node list is ignored entirely, so the countdown, the stored nodes and
                // the shown list all keep their previous state.
                if (branchTaskDetailData != null && branchTaskDetailData.getNodeDetailList().size() > 0) {
                    setCountDown(branchTaskDetailData.getTaskbillCountDown());
                    branchNodeList = branchTaskDetailData.getNodeDetailList();
                    List<BaseNode> baseNodeList = new ArrayList<>();
                    baseNodeList.addAll(branchTaskDetailData.getNodeDetailList());
                    setData(baseNodeList);
                }
            }
        });
        // A successful sign-in shows a short toast and then reloads, so the list reflects the new
        // state.
        viewModel.signinLiveData.observe(this, aBoolean -> {
            if(aBoolean){
                ToastUtils.showShortToast("签到成功");
                loadData();
            }
        });
        viewModel.mixListLiveData.observe(this, branchMixWaybillResp -> {
            if (branchMixWaybillResp != null) {
                // The countdown starts here only for branch tasks, while the branchListLiveData
                // observer starts it for any non-empty node list.
                if (DeliveryTaskInfo.isBranchTask(consignerType)) {
                    setCountDown(branchMixWaybillResp.getTaskbillCountDown());
                }
                List<BaseNode> baseNodeList = new ArrayList<>();
                // branchNodeList changes only when nodes are present, so a response with orders
                // only keeps the previous nodes for route planning.
                if (branchMixWaybillResp.getNodeList() != null && branchMixWaybillResp.getNodeList().size() > 0) {
                    branchNodeList = branchMixWaybillResp.getNodeList();
                    baseNodeList.addAll(branchMixWaybillResp.getNodeList());
                }
                if (branchMixWaybillResp.getOrderList() != null && branchMixWaybillResp.getOrderList().size() > 0) {
                    baseNodeList.addAll(branchMixWaybillResp.getOrderList());
                }
                // Nodes and orders are merged and sorted together, so their order on screen comes
                // from MixWaybillCompartor rather than from the response.
                Collections.sort(baseNodeList, new MixWaybillCompartor());
                setData(baseNodeList);
            }
        });
    }

    private void setData(List<BaseNode> list) {
        if (mAdapter == null) {
            // Integer.parseInt needs the type extra to be an integer string, which goFrom
            // guarantees; a missing extra would throw here on the first list.
            mAdapter = new ExternalOrderWaybillListAdapter(viewModel, taskBillNo, Integer.parseInt(mNodeJobStatus), consignerType);
            mAdapter.setList(list);
            binding.rvExternalList.setAdapter(mAdapter);
        } else {
            // Later responses replace the whole content of the same adapter instead of creating a
            // new one.
            mAdapter.setList(list);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // Releases the adapter through destory, but only when at least one list was ever
            // shown.
            mAdapter.destory();
        }
    }

    /**
     * Handle of the running countdown. onSubscribe sets it so the next setCountDown call can
     * cancel the old timer.
     */
    private Disposable disposable;

    private void setCountDown(long timeOut) {
        // Cancels the previous timer so that two countdowns never write to the same TextView when
        // several responses arrive.
        if (disposable != null) {
            disposable.dispose();
        }
        binding.llExternalCountDown.setVisibility(View.VISIBLE);
        // Ticks 0, 1, 2… starting at once, and take keeps timeOut + 1 ticks. map turns tick t into
        // (timeOut − t) seconds in milliseconds, so timeOut 3 formats 3000, 2000, 1000 and 0 ms.
        // bindUntilEvent ends the stream on destroy, and observeOn puts the text updates on the
        // main thread. A timeOut of -1 shows nothing, and a smaller value makes take throw
        // IllegalArgumentException.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .take(timeOut + 1)
                .map(time -> ConvertUtils.formatTimeHour((timeOut - time) * 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored before the first tick arrives, so even a countdown that has not
                        // emitted yet can be disposed.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {

                        // Inserts the formatted remaining time into the sign_in_time_remaining
                        // format string.
                        String timeRemaining = String.format(mContext.getString(R.string.sign_in_time_remaining), s);
                        binding.tvExternalCountDown.setText(timeRemaining);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the data; the spinner stops only when onRefreshLiveData emits
        // true.
        loadData();
    }
}
