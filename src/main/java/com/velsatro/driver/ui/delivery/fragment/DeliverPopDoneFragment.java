/*
 * Shows the completed list in a pull-to-refresh RecyclerView and keeps the host's tab label in
 * step with it. Pulling down asks the host DeliverPopListActivity to reload through getData(); new
 * lists arrive on popDoneListLiveData of the activity-scoped DeliverPopTaskViewModel, which fills
 * the adapter, stops the spinner and rewrites tab 1 with the item count. A refreshError of true
 * only stops the spinner, leaving the previous list on screen. The observers touch the binding, so
 * onViewCreated sets up views before registering them.
 */
package com.velsatro.driver.ui.delivery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.databinding.FragmentDeliverPopIngBinding;
import com.velsatro.driver.ui.delivery.activity.DeliverPopListActivity;
import com.velsatro.driver.ui.delivery.adapter.DeliverPopIngAdapter;
import com.velsatro.driver.ui.delivery.entity.DeliverPopListEntity;
import com.velsatro.driver.ui.delivery.viewmodel.DeliverPopTaskViewModel;
import com.velsatro.driver.ui.view.DividerItemDecoration;

import java.util.List;

/**
 * 直播配送 - 已完成tab
 */
public class DeliverPopDoneFragment extends BaseFragment {

    /**
     * Uses the same layout as the in-progress tab; its nested vprlRvLayout holds the refresh
     * layout and the RecyclerView.
     */
    private FragmentDeliverPopIngBinding binding;
    private DeliverPopIngAdapter mAdapter;
    private DeliverPopListActivity mActivity;
    private DeliverPopTaskViewModel viewModel;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires hosting by DeliverPopListActivity; any other host throws
        // ClassCastException here.
        mActivity = (DeliverPopListActivity) context;
        // Scoping to the activity rather than the fragment means anything asking the same provider
        // for DeliverPopTaskViewModel gets this instance and its LiveData.
        viewModel = ViewModelProviders.of(getActivity()).get(DeliverPopTaskViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deliver_pop_ing, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initOberverData();
    }

    private void initViews(View view) {
        binding.vprlRvLayout.rlLayoutCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mActivity.getData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.vprlRvLayout.rvLayoutCommon.setLayoutManager(layoutManager);
        DividerItemDecoration decor = new DividerItemDecoration(getContext(), 1, SizeUtils.dp2px(15), R.color.border_color);
        binding.vprlRvLayout.rvLayoutCommon.addItemDecoration(decor);
        // The adapter lives on the fragment instance, so a rebuilt view reattaches the same
        // adapter and its data instead of starting empty; no done-click listener is set on this
        // tab.
        if (mAdapter == null) {
            mAdapter = new DeliverPopIngAdapter();
        }
        binding.vprlRvLayout.rvLayoutCommon.setAdapter(mAdapter);
    }

    private void initOberverData() {
        viewModel.popDoneListLiveData.observe(this, new Observer<List<DeliverPopListEntity>>() {
            @Override
            public void onChanged(List<DeliverPopListEntity> deliverPopListEntities) {
                stopRefresh();
                mAdapter.setData(deliverPopListEntities);
                // Example: a list of 3 items sets tab 1 to "已完成(3)"; a null or empty list restores
                // the bare label so a stale count is not left behind.
                if (null != deliverPopListEntities && deliverPopListEntities.size() > 0) {
                    mActivity.setTabText(1, String.format("已完成(%s)", deliverPopListEntities.size()));
                } else {
                    mActivity.setTabText(1, "已完成");
                }
            }
        });
        viewModel.refreshError.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showError) {
                // Only true stops the spinner here; false is ignored, and on success the list
                // observer stops it instead.
                if (showError) {
                    stopRefresh();
                }
            }
        });
    }

    /**
     * 结束刷新
     */
    private void stopRefresh() {
        binding.vprlRvLayout.rlLayoutCommon.setRefreshing(false);
    }


}
