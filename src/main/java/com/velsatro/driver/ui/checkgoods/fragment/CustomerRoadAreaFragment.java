/*
 * Shows route confirm data from the shared CheckCustomerGoodsViewModel as an expandable list,
 * using two lists: standard and pack. Each task-list update copies routeConfirmList.standardList
 * and packList into the fragment's lists. It then passes them and shipLocCode to the adapter,
 * merges the result's status, resets the adapter and expands every group. The refresh spinner is
 * shown as soon as the view is created and cleared when mRefreshFinished fires.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.databinding.FragmentCustomerRoadArgaBinding;
import com.velsatro.driver.ui.checkgoods.adapter.RoadAreaExpandableAdapter;
import com.velsatro.driver.ui.checkgoods.entity.RoadAreaDeptTaskListResult;
import com.velsatro.driver.ui.checkgoods.vm.CheckCustomerGoodsViewModel;

import java.util.ArrayList;
import java.util.List;

public class CustomerRoadAreaFragment extends BaseFragment {

    private FragmentCustomerRoadArgaBinding mDataBinding;
    private CheckCustomerGoodsViewModel mVM;
    /**
     * Filled from routeConfirmList.standardList and handed to the adapter both at setup and again
     * after every update.
     */
    private List<RoadAreaDeptTaskListResult.StandardListBean> mStandardList = new ArrayList<>();
    /**
     * Filled from routeConfirmList.packList, following the same pattern as mStandardList.
     */
    private List<RoadAreaDeptTaskListResult.PackListBean> mPackList = new ArrayList<>();
    private RoadAreaExpandableAdapter mAdapter;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_road_arga, container, false);

        initView();
        initData();
        return mDataBinding.getRoot();
    }

    private void initData() {
        //结束刷新
        mVM.mRefreshFinished.observe(getViewLifecycleOwner(), aBoolean -> {
            if (mDataBinding.swipeRefreshLayout.isRefreshing()) {
                mDataBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initView() {
        mAdapter = new RoadAreaExpandableAdapter(getContext(), R.layout.item_expandable_road_area_task_parent, R.layout.item_expandable_road_area_task_child);
        mAdapter.setStandardList(mStandardList);
        mAdapter.setPackList(mPackList);
        mAdapter.setCheckingCenterItemVo(mVM.getCheckingCenterItemVo());
        // The adapter also gets a reference to the list view itself, not only the list data.
        mAdapter.setExpandableListView(mDataBinding.expandableListView);
        mDataBinding.expandableListView.setAdapter(mAdapter);
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mVM.mStartRefresh.setValue(true);
        });
        // The spinner starts on immediately, covering the first load until mRefreshFinished
        // arrives.
        mDataBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        mVM = obtainViewModel((FragmentActivity) context, CheckCustomerGoodsViewModel.class);
        mVM.mTaskListResult.observe(this, new Observer<RoadAreaDeptTaskListResult>() {
            @Override
            public void onChanged(RoadAreaDeptTaskListResult roadAreaDeptTaskListResult) {
                // A null result returns before clearing anything, so the previous rows stay
                // visible.
                if (roadAreaDeptTaskListResult == null) {
                    return;
                }

                // Both lists are cleared before refilling, so a missing sublist shows as empty.
                // Example: a standardList of 3 and a null packList give 3 standard rows and 0 pack
                // rows.
                mStandardList.clear();
                mPackList.clear();
                if (roadAreaDeptTaskListResult.routeConfirmList != null && roadAreaDeptTaskListResult.routeConfirmList.standardList != null) {
                    mStandardList.addAll(roadAreaDeptTaskListResult.routeConfirmList.standardList);
                }

                if (roadAreaDeptTaskListResult.routeConfirmList != null && roadAreaDeptTaskListResult.routeConfirmList.packList != null) {
                    mPackList.addAll(roadAreaDeptTaskListResult.routeConfirmList.packList);
                }
                // The lists are passed again on each update, after refilling.
                mAdapter.setStandardList(mStandardList);
                mAdapter.setPackList(mPackList);
                // Without routeConfirmList, setShipLocCode is not called for this update.
                if (roadAreaDeptTaskListResult.routeConfirmList != null) {
                    mAdapter.setShipLocCode(roadAreaDeptTaskListResult.routeConfirmList.shipLocCode);
                }
                mAdapter.mergeCheckStatusWithLocalData(roadAreaDeptTaskListResult.status);
                // The adapter is set again so the list view rebuilds. The group indicator is
                // cleared, and every group from 0 to getGroupCounts() - 1 is expanded.
                mDataBinding.expandableListView.setAdapter(mAdapter);
                mDataBinding.expandableListView.setGroupIndicator(null);
                for (int i = 0; i < mAdapter.getGroupCounts(); i++) {
                    mDataBinding.expandableListView.expandGroup(i);
                }
            }
        });
    }

    /**
     * Public entry for outside callers. mAdapter exists only after onCreateView has run.
     */
    public void updateCheckStatusToTwo() {
        mAdapter.updateCheckStatusToTwo();
        mAdapter.notifyDataSetChanged();
    }

}
