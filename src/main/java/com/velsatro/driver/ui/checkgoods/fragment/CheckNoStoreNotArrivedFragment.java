/*
 * Shows the goods that have not yet arrived at the pickup point. It asks the view model for fresh
 * data on every resume and shows a "未到货(n)" count label through vm.unreachedCount. The observer
 * copies each result into a backing list that the adapter reads, then redraws the list.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.databinding.FragmentCheckStationNoStoreNotArrivedBinding;
import com.velsatro.driver.ui.checkgoods.activity.CheckNoStoreActivity;
import com.velsatro.driver.ui.checkgoods.adapter.CheckMeatNotArrivedAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.vm.CheckNoStoreViewModel;

import java.util.ArrayList;
import java.util.List;

import static com.velsatro.driver.common.utils.CheckNullUtil.checkNonNull;

/**
 * 不入仓取货点——未到货fragment
 */
public class CheckNoStoreNotArrivedFragment extends BaseFragment {
    private CheckNoStoreViewModel mVm;
    /**
     * Owned by the adapter and changed only in place, so the adapter always reads this same list
     * object.
     */
    private List<CheckStationMeatListNotArrivedResult.GoodsListBean> mData = new ArrayList<>();
    private FragmentCheckStationNoStoreNotArrivedBinding mBinding;
    private CheckMeatNotArrivedAdapter mAdapter;
    private CheckNoStoreActivity mContext;

    public static CheckNoStoreNotArrivedFragment newInstance() {
        return new CheckNoStoreNotArrivedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = FragmentCheckStationNoStoreNotArrivedBinding.inflate(inflater, container, false);
        // mActivity comes from BaseFragment. This fragment has no onAttach, so the host is cast
        // here and must be CheckNoStoreActivity.
        mContext = (CheckNoStoreActivity) mActivity;
        mVm = obtainViewModel(mContext, CheckNoStoreViewModel.class);
        mBinding.setHost(mContext.getExtra().getHost());
        mBinding.setParam(mContext.getParam());
        mBinding.setVm(mVm);
        // -1 tells the shared layout bindings that this is the not-arrived view, apart from the
        // flags 0 and 1 used by CheckNoStoreFragment.
        mBinding.setType(-1);
        initRv();
        observeData();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refetches data whenever the screen comes back; the result
        // arrives through the notArrived observer.
        mVm.loadNotArrivedData(mContext.getParam(), mContext.getExtra().getHost());
    }

    private void observeData() {
        mVm.notArrived.observe(getViewLifecycleOwner(), list -> {
            if (checkNonNull(list)) {
                // Three items give "未到货(3)"; a list rejected by checkNonNull gives "未到货(0)" and
                // empties the rows.
                mVm.unreachedCount.setValue("未到货(" + list.size() + ")");

                mData.clear();
                mData.addAll(list);
            } else {
                mVm.unreachedCount.setValue("未到货(0)");

                mData.clear();
            }
            // Every row is redrawn each time, since no diff is computed here.
            mAdapter.notifyDataSetChanged();
        });
    }

    private void initRv() {
        // The adapter outlives the view, so a recreated view keeps the rows already loaded until
        // the next result arrives.
        if (mAdapter == null) {
            mAdapter = new CheckMeatNotArrivedAdapter(mData);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.rv.setLayoutManager(layoutManager);
        mBinding.rv.setItemAnimator(new DefaultItemAnimator());
        mBinding.rv.setAdapter(mAdapter);
    }
}
