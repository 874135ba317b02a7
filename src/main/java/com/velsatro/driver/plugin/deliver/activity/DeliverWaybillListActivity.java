/*
 * Shows a delivery task's waybills in two tabs, in delivery and completed, and each tab is a
 * fragment that receives the task passed in by goFromTask. initView reads the task from the
 * intent, registers on the event bus, sets the title with a map shortcut and sends a page trace.
 * initData builds the fragments before the base call, so the list that initFragments returns is
 * filled by then. Refresh events and the refresh button of the payment dialog reload both tabs.
 * onResume and onStop together measure how long the page stays visible and report it.
 */
package com.velsatro.driver.plugin.deliver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.event.AlipayPendingEvent;
import com.velsatro.driver.plugin.deliver.event.RefreshWaybillEvent;
import com.velsatro.driver.plugin.deliver.fragment.DeliverWaybillDeliveringListFragment;
import com.velsatro.driver.plugin.deliver.fragment.DeliverWaybillDoneListFragment;
import com.velsatro.driver.plugin.deliver.viewmodel.DeliverWaybillListViewModel;
import com.velsatro.driver.ui.checkgoods.utils.WorkServiceUtils;
import com.velsatro.driver.ui.delivery.activity.WaybillListForMapActivity;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.event.EventBusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运单列表
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_WAYBILL_LIST, url = "tms_merchant_list_page_1.0")
public class DeliverWaybillListActivity extends DeliverBaseTabActivity<DeliverWaybillListViewModel> {

    /**
     * Key that goFromTask uses to store the task; the same key carries the task into both
     * fragments' arguments.
     */
    public static final String EXTRA_TASK_INFO = "extra_task_info";

    /**
     * 从任务页跳入
     */
    public static void goFromTask(Context context, DeliveryTaskInfo taskInfo) {
        Intent intent = new Intent(context, DeliverWaybillListActivity.class);
        intent.putExtra(EXTRA_TASK_INFO, taskInfo);
        context.startActivity(intent);
    }

    private DeliveryTaskInfo mTaskInfo;
    private List<Fragment> fragments;
    private DeliverWaybillDeliveringListFragment mDeliveringFragment;
    private DeliverWaybillDoneListFragment mDoneFragment;

    @Override
    public List<Fragment> initFragments() {
        // Returns the field that createFragments fills during initData, so it is null before that.
        return fragments;
    }

    @Override
    public List<String> initTabTitles() {
        // Titles must stay in the same order as the fragments list: the delivering fragment first,
        // the done fragment second.
        List<String> list = new ArrayList<>();
        list.add("配送中");
        list.add("已完成");
        return list;
    }

    @Override
    public DeliverWaybillListViewModel createViewModel() {
        return createViewModel(this, DeliverWaybillListViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; without it the RefreshWaybillEvent and
        // AlipayPendingEvent handlers below never run.
        EventBusUtils.register(this);

        // The map click handler and createPageAnalysisParams call getters on mTaskInfo directly,
        // so the screen depends on this extra being set, as goFromTask does.
        mTaskInfo = (DeliveryTaskInfo) getIntent().getSerializableExtra(EXTRA_TASK_INFO);

        binding.flDeliverTitleLayout.initTitle(getString(R.string.deliver_title_waybill_list));
        binding.flDeliverTitleLayout.setRightText(getString(R.string.deliver_tip_waybill_list_map), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeliverWaybillListActivity.waybillListAnalysis(McAnalysisIds.MODULE_ID_DELIVER_WAYBILL_LIST_MAP_MODEL, createPageAnalysisParams());
                Intent intent = new Intent(DeliverWaybillListActivity.this, WaybillListForMapActivity.class);
                // The map screen gets the task bill number, the distribution type and the whole
                // task object under three separate keys.
                intent.putExtra("taskbillNo", mTaskInfo.getTaskBillNo());
                intent.putExtra("distributeType", mTaskInfo.getDistributeType());
                intent.putExtra("deliveryTaskInfo", mTaskInfo);
                startActivity(intent);
            }
        });

        McAnalysisEventUtils.mcEventTrace(McAnalysisIds.PAGE_ID_WAYBILL_LIST, "tms_merchant_list_page_1.0",
                0, createPageAnalysisParams());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData() {
        // Fragments are created before the base initData so that the tab list exists by the time
        // the base call runs.
        createFragments();
        super.initData();
    }


    private void createFragments() {
        // Each null check makes createFragments repeatable: a second call adds nothing, so the tab
        // list cannot hold duplicates.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // One Bundle holding the task is shared as arguments by both fragments.
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_TASK_INFO, mTaskInfo);
        if (mDeliveringFragment == null) {
            mDeliveringFragment = new DeliverWaybillDeliveringListFragment();
            mDeliveringFragment.setArguments(bundle);
            fragments.add(mDeliveringFragment);
        }
        if (mDoneFragment == null) {
            mDoneFragment = new DeliverWaybillDoneListFragment();
            mDoneFragment.setArguments(bundle);
            fragments.add(mDoneFragment);
        }
    }

    public void refreshData() {
        // Reloads both tabs, and a fragment that has not been created yet is simply skipped.
        if (mDeliveringFragment != null) {
            mDeliveringFragment.loadData();
        }
        if (mDoneFragment != null) {
            mDoneFragment.loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshWaybillEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AlipayPendingEvent event){
        LogUtils.d("Test","ali支付回调");
        String message = "支付宝支付状态未知,正在查询\n您可选择刷新运单或等待查询结果";
        // The dialog has no title. "刷新" runs refreshData, and "等待" has no action, so it only
        // closes the dialog.
        DialogUtils.showNormalCustomerDialog(this,message,null, "刷新", new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, "等待", null);
    }

    private long mCurTime;

    @Override
    public void onResume() {
        super.onResume();

        // Start time for the stay-time report sent from onStop.
        mCurTime = System.currentTimeMillis();

        // 启动检测工作
        WorkServiceUtils.startWorkService(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        long curTime = System.currentTimeMillis();
        Map<String, Object> params = createPageAnalysisParams();
        // Integer division truncates to whole seconds, so a stay of 65400 ms is reported as "65".
        params.put("residence_time", String.valueOf((curTime - mCurTime) / 1000));

        waybillListAnalysis(McAnalysisIds.MODULE_ID_DELIVER_WAYBILL_LIST_STAY_TIME, params);
    }

    /**
     * 运单列表点击埋点上报
     */
    public static void waybillListAnalysis(int clickId, Map<String, Object> params) {
        // Every click report uses this page's id and url, and only the module id and the params
        // differ.
        McAnalysisEventUtils.mcEventClick(McAnalysisIds.PAGE_ID_WAYBILL_LIST, "tms_merchant_list_page_1.0", clickId, params);
    }

    public Map<String, Object> createPageAnalysisParams() {
        // A new map is built on each call, so onStop can add residence_time without affecting
        // other reports; delivery_time is sent as a string.
        Map<String, Object> params = new HashMap<>();
        params.put("taskbill_no", mTaskInfo.getTaskBillNo());
        params.put("delivery_time", String.valueOf(mTaskInfo.getDeliveryTime()));
        params.put("delivery_batch", mTaskInfo.getBatchId());
        return params;
    }

}
