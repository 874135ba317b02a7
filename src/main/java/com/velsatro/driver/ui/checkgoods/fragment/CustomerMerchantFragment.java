/*
 * Shows company confirm entries from the shared CheckCustomerGoodsViewModel as an expandable list,
 * expanded fully on each update. onAttach obtains the view model through the host activity and
 * subscribes to mTaskListResult. onCreateView then builds the adapter over mCompanyConfirmList,
 * wires pull-to-refresh to mStartRefresh, and stops the spinner when mRefreshFinished fires.
 * updateCheckStatusToTwo lets outside code call the adapter's method of that name and redraw.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.databinding.FragmentCustomerMerchantBinding;
import com.velsatro.driver.ui.checkgoods.adapter.MerchantExpandableAdapter;
import com.velsatro.driver.ui.checkgoods.entity.RoadAreaDeptTaskListResult;
import com.velsatro.driver.ui.checkgoods.vm.CheckCustomerGoodsViewModel;

import java.util.ArrayList;
import java.util.List;

public class CustomerMerchantFragment extends BaseFragment {

    private FragmentCustomerMerchantBinding mDataBinding;
    private CheckCustomerGoodsViewModel mVM;
    /**
     * The same list instance is handed to the adapter in initView and cleared and refilled by the
     * task-list observer.
     */
    private List<RoadAreaDeptTaskListResult.CompanyConfirmListBean> mCompanyConfirmList = new ArrayList<>();
    private MerchantExpandableAdapter mAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_merchant, container, false);

        // mVM is already set here, because the fragment lifecycle runs onAttach before
        // onCreateView.
        initView();
        initData();
        return mDataBinding.getRoot();
    }

    private void initData() {
        //结束刷新
        mVM.mRefreshFinished.observe(this, aBoolean -> {
            if (mDataBinding.swipeRefreshLayout.isRefreshing()) {
                mDataBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initView() {
        mAdapter = new MerchantExpandableAdapter(getContext(), R.layout.item_merchant_list_item_parent, R.layout.item_merchant_list_item_child);
        mAdapter.setCompanyConfirmList(mCompanyConfirmList);
        // Depends on mVM having been obtained in onAttach.
        mAdapter.setCheckingCenterItemVo(mVM.getCheckingCenterItemVo());
        mDataBinding.expandableListView.setAdapter(mAdapter);
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mVM.mStartRefresh.setValue(true);
        });
        // A null indicator removes the default expand/collapse arrow on group rows.
        mDataBinding.expandableListView.setGroupIndicator(null);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        mVM = obtainViewModel((FragmentActivity) context, CheckCustomerGoodsViewModel.class);
        // The observer is registered with the fragment as owner. LiveData delivers only once the
        // fragment is started, which is after onCreateView, so mAdapter and mDataBinding exist
        // when it runs. A null result or a null list returns early and keeps the previous rows.
        mVM.mTaskListResult.observe(this, roadAreaDeptTaskListResult -> {
            if (roadAreaDeptTaskListResult == null || roadAreaDeptTaskListResult.companyConfirmList == null) {
                return;
            }

            mCompanyConfirmList.clear();
            mCompanyConfirmList.addAll(roadAreaDeptTaskListResult.companyConfirmList);
            // Called after the list is refilled, so the result's status is merged against the new
            // entries.
            mAdapter.mergeCheckStatusWithLocalData(roadAreaDeptTaskListResult.status);
            // The adapter is set again so the list view rebuilds from the refilled data. The loop
            // then expands every group index from 0 to getGroupCounts() - 1.
            mDataBinding.expandableListView.setAdapter(mAdapter);
            for (int i = 0; i < mAdapter.getGroupCounts(); i++) {
                mDataBinding.expandableListView.expandGroup(i);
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
