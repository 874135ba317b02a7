/*
 * Shows the completed waybills of one delivery task inside DeliverWaybillListActivity. The task
 * arrives in the fragment arguments. initData reads the list from the local database first and
 * asks the view model to fetch it only when nothing is cached, while pull-to-refresh deletes the
 * task's cached items and fetches again. Lists arriving on waybillListLiveData are filtered to
 * status "3", shown in a RecyclerView and counted into the host's tab 1 label. Values on
 * printWaybillLiveData open DeliverTaskPrintActivity, and an OK result from it redraws the list.
 */
package com.velsatro.driver.plugin.deliver.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.databinding.DeliverFragmentWaybillDoneBinding;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillListActivity;
import com.velsatro.driver.plugin.deliver.adapter.DeliverWaybillListAdapter;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemDao;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverTaskPrintActivity;
import com.velsatro.driver.plugin.deliver.viewmodel.DeliverWaybillListViewModel;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DeliverWaybillDoneListFragment extends BaseFragment<DeliverFragmentWaybillDoneBinding, DeliverWaybillListViewModel> {

    private DeliverWaybillListActivity mActivity;
    private DeliveryTaskInfo mTaskInfo;
    private DeliverWaybillListAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.deliver_fragment_waybill_done;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DeliverWaybillListActivity, or this cast throws ClassCastException;
        // setData uses it later to relabel tab 1.
        mActivity = (DeliverWaybillListActivity) context;
    }

    @Override
    public void initViews() {
        // The task comes from the "extra_task_info" argument; the refresh listener and loadData
        // read its task bill number, and initData skips loading when it is null.
        mTaskInfo = (DeliveryTaskInfo) getArguments().getSerializable("extra_task_info");

        binding.llWaybillDoneContent.srlLayoutCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Local items for the task are deleted before fetching, so the reload cannot be
                // served from the cache that initData checks first.
                WaybillItemDao.deleteAllItemsByTaskbillNo(mTaskInfo.getTaskBillNo());
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        if (mTaskInfo != null) {
            //优先获取本地
            boolean flag = viewModel.loadDataFromDb(mTaskInfo.getTaskBillNo(), mTaskInfo.getDistributeType());
            if (!flag) {//无缓存再请求服务器
                loadData();
            }
        }
    }

    public void loadData() {
        // Shared by initData, when the cache is empty, and by pull-to-refresh.
        viewModel.getWaybillList(mTaskInfo.getTaskBillNo(), false);
    }

    @Override
    public void initViewObservable() {
        viewModel.refreshLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true stops the refresh spinner; false leaves it running, and a null value
                // would throw when unboxed.
                if (aBoolean) {
                    binding.llWaybillDoneContent.srlLayoutCommon.setRefreshing(false);
                }
            }
        });

        viewModel.waybillListLiveData.observe(this, new Observer<List<DeliveryWaybillInfo>>() {
            @Override
            public void onChanged(List<DeliveryWaybillInfo> list) {
                setData(list);
            }
        });

        viewModel.printWaybillLiveData.observe(this, new Observer<PrintReceiveBillInfo>() {
            @Override
            public void onChanged(PrintReceiveBillInfo info) {
                // The print screen takes a list, so the single bill is wrapped in one; the request
                // code passed is the same one that onActivityResult checks.
                List<PrintReceiveBillInfo> billInfoList = new ArrayList<>();
                billInfoList.add(info);
                DeliverTaskPrintActivity.goFromDeliverTaskList(getActivity(), billInfoList, null, DeliverTaskPrintActivity.ACTIVITY_REQUEST_CODE_PRINT_WAYBILL);
            }
        });
    }


    /**
     * Keeps only waybills whose status is "3", copies the task's distribution type onto each, and
     * shows them; a null list changes nothing. For example, five waybills of which two have status
     * "3" give two rows and the tab label "已完成(2)".
     */
    private void setData(List<DeliveryWaybillInfo> infoList) {
        if (infoList != null) {
            List<DeliveryWaybillInfo> dataList = new ArrayList<>();
            for (DeliveryWaybillInfo info : infoList) {
                if (info.getWaybillStatus().equals("3")) {
                    info.setDistributeType(mTaskInfo.getDistributeType());
                    dataList.add(info);
                }
            }
            // The layout manager, divider and adapter are set up only on the first call; later
            // calls swap the data in, so the divider is not added a second time.
            if (mAdapter == null) {
                mAdapter = new DeliverWaybillListAdapter(dataList, viewModel, this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                binding.llWaybillDoneContent.rvLayoutCommon.setLayoutManager(linearLayoutManager);
                binding.llWaybillDoneContent.rvLayoutCommon.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, SizeUtils.dp2px(15.0F), R.color.border_color));
                binding.llWaybillDoneContent.rvLayoutCommon.setAdapter(mAdapter);
            } else {
                mAdapter.replaceData(dataList);
            }

            // An empty result drops the count and shows the bare "已完成" label on tab 1.
            if (dataList.size() > 0) {
                mActivity.setTabText(1, "已完成" + "(" + dataList.size() + ")");
            } else {
                mActivity.setTabText(1, "已完成");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the print screen rebinds every row, so any changed print state
        // shows.
        if (resultCode == Activity.RESULT_OK && requestCode == DeliverTaskPrintActivity.ACTIVITY_REQUEST_CODE_PRINT_WAYBILL) {
            //更新打票状态
            mAdapter.notifyDataSetChanged();
        }
    }
}
