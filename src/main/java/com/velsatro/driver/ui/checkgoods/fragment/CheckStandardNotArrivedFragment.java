/*
 * Shows the standard-goods items that have not arrived, for the host CheckStationStandardActivity.
 * Each emission of the view model's notArrivedGoods replaces the rows of mData, writes a count
 * label into totalUnreached and fully refreshes the adapter. Each isRefreshing emission stops the
 * swipe spinner.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.databinding.FragmentCheckStationStandardNotArrivedBinding;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationStandardActivity;
import com.velsatro.driver.ui.checkgoods.adapter.CheckStandardNotArrivedAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationStandardViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 核货 -标品 未到货列表页面
 */
public class CheckStandardNotArrivedFragment extends BaseFragment {
    private CheckStationStandardActivity mActivity;
    private FragmentCheckStationStandardNotArrivedBinding mBinding;
    private CheckStationStandardViewModel mVm;
    private CheckStandardNotArrivedAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is updated in place so the adapter keeps seeing the
     * same instance.
     */
    private List<CheckStationStandardListNotArrivedResult.GoodsListBean> mData = new ArrayList<>();

    /**
     * Takes no parameters; the bundle stays empty, and the bindings read their parameters from the
     * host activity instead.
     */
    public static CheckStandardNotArrivedFragment getInstance() {
        Bundle b = new Bundle();
        CheckStandardNotArrivedFragment fragment = new CheckStandardNotArrivedFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any other activity type;
        // onCreateView depends on this reference.
        mActivity = (CheckStationStandardActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCheckStationStandardNotArrivedBinding.inflate(inflater, container, false);
        mVm = obtainViewModel(mActivity, CheckStationStandardViewModel.class);
        mBinding.setParam(mActivity.getParam());
        mBinding.setNotArrivedParam(mActivity.getNotArrivedParam());
        mBinding.setHost(mActivity.getHost());
        mBinding.setVm(mVm);
        initRv();
        // Runs after initRv because the observer calls notifyDataSetChanged on mAdapter.
        observeData();
        return mBinding.getRoot();
    }

    private void initRv() {
        initSwipeLayout();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        mBinding.rv.setLayoutManager(manager);
        mBinding.rv.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CheckStandardNotArrivedAdapter(mData);
        mBinding.rv.setAdapter(mAdapter);
    }


    private void observeData() {
        mVm.notArrivedGoods.observe(this, goodsListBeans -> {
            if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                // For example, 4 items give the label 未到货(4), while a list that fails the null
                // check gives 未到货(0).
                String total = "未到货(" + goodsListBeans.size() + ")";
                mVm.totalUnreached.setValue(total);
                if (CheckNullUtil.checkNonNull(mData)) {
                    mData.clear();
                }
                mData.addAll(goodsListBeans);
            } else {
                mVm.totalUnreached.setValue("未到货(" + 0 + ")");
                mData.clear();
            }
            // Refreshes the whole list without a diff, covering both the filled case and the
            // cleared case.
            mAdapter.notifyDataSetChanged();
        });

        mVm.isRefreshing.observe(this, aBoolean -> {
            // Fires on any value and only turns the spinner off, never on.
            if (mBinding.swipeContainer.isRefreshing()) {
                mBinding.swipeContainer.setRefreshing(false);
            }
        });
    }

    private void initSwipeLayout() {
    }

}
