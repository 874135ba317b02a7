/*
 * Shows the goods-first loading list in a pull-to-refresh RecyclerView. A load starts once from
 * initData and again on every pull. Each load asks TruckLoadingViewModel for goods, using four
 * values read from the hosting TruckLoadingActivity's mCheckLine. Results arrive through
 * goodsListLiveData and setData pushes them into the adapter, while onRefreshLiveData tells the
 * fragment when to stop the refresh indicator.
 */
package com.velsatro.driver.newui.truck.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.databinding.CheckFragmentTruckPackageBinding;
import com.velsatro.driver.newui.truck.activity.TruckLoadingActivity;
import com.velsatro.driver.newui.truck.adapter.TruckGoodsTypeListAdapter;
import com.velsatro.driver.newui.truck.entity.TruckGoodsResp;
import com.velsatro.driver.newui.truck.viewmodel.TruckLoadingViewModel;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;

import java.util.List;

/**
 * 包装商品列表
 */
public class TruckGoodsFragment extends BaseFragment<CheckFragmentTruckPackageBinding, TruckLoadingViewModel> {

    /**
     * Set in onAttach and read by every loadData call, so loadData relies on onAttach having run
     * first.
     */
    private TruckLoadingActivity mActivity;

    // adapter
    private TruckGoodsTypeListAdapter mAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast throws ClassCastException if this fragment is attached to any other activity.
        mActivity = (TruckLoadingActivity) activity;
    }

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return R.layout.check_fragment_truck_package;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViews() {


        // 设置刷新
        binding.llTruckLayout.srlLayoutCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull repeats the same request as the first load. The indicator only stops when
                // onRefreshLiveData later emits true.
                loadData();
            }
        });

        // 列表
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.llTruckLayout.rvLayoutCommon.setLayoutManager(manager);

        // adapter
        mAdapter = new TruckGoodsTypeListAdapter();
        binding.llTruckLayout.rvLayoutCommon.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

        // This first load runs without a pull, so the refresh indicator is not involved.
        loadData();
    }

    private void loadData() {
        viewModel.getTruckListByGoods(mActivity.mCheckLine.getfBatchDelivery()
                , mActivity.mCheckLine.getDeliveryTime()
                , mActivity.mCheckLine.getCarGroupId()
                , mActivity.mCheckLine.chooseParam());
    }

    @Override
    public void initViewObservable() {

        // 刷新
        viewModel.onRefreshLiveData.observe(this, isRefresh -> {
            // A false value is ignored, so an active pull keeps its indicator until a true value
            // arrives.
            if (isRefresh) {
                binding.llTruckLayout.srlLayoutCommon.finishRefresh();
            }
        });

        // 设置数据
        viewModel.goodsListLiveData.observe(this, data -> setData(data));
    }

    /**
     * 设置数据
     */
    private void setData(List<TruckGoodsResp.TruckGoodsGoodsEntity> data) {

        // A null list and an empty list are handled the same way: old rows are removed and the
        // empty view is shown in their place.
        if (data == null || data.size() == 0) {

            // 空视图
            mAdapter.getData().clear();
            // A new empty view is built and set on every empty result, not reused.
            mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(getActivity()));
            mAdapter.notifyDataSetChanged();

            return;
        }

        // Old rows are cleared before setList installs the new list, which also redraws the list.
        if (mAdapter.getData().size() > 0) {
            mAdapter.getData().clear();
        }

        mAdapter.setList(data);
    }
}
