/*
 * Shows one list of rescue events, chosen by a status value from saved state or from the
 * arguments. It mirrors one of three event lists held by a view model shared at activity scope.
 * Each observer refreshes the shared adapter data only when its list matches this fragment's
 * status. Status 0 follows mUntreatedEvent, 1 follows mTreatedEvent and 2 follows mUpdatedEvent.
 */
package com.velsatro.driver.ui.rescue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.databinding.FragmentRescueBinding;
import com.velsatro.driver.ui.rescue.adapter.RescueAdapter;
import com.velsatro.driver.ui.rescue.entity.RescueListResult;
import com.velsatro.driver.ui.rescue.vm.RescueViewModel;

import java.util.ArrayList;
import java.util.List;

public class RescueFragment extends BaseFragment {

    public static final String FLAG_STATUS = "process_status";

    /**
     * Selects the mirrored list: 0, 1 or 2. Any other value leaves the list empty because no
     * observer matches.
     */
    private int mStatus;
    private FragmentRescueBinding mBinding;
    private RescueViewModel mVm;

    private List<RescueListResult.RescueEvent> mData = new ArrayList<>();
    private RescueAdapter mAdapter;

    public static RescueFragment newInstance(final int processStatus) {
        RescueFragment fragment = new RescueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_STATUS, processStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved state takes priority over the arguments. With neither, the status stays 0.
        mBinding = FragmentRescueBinding.inflate(inflater, container, false);
        if (savedInstanceState != null) {
            mStatus = savedInstanceState.getInt(FLAG_STATUS);
        } else {
            if (getArguments() != null) {
                mStatus = getArguments().getInt(FLAG_STATUS);
            }
        }
        mVm = obtainViewModel((FragmentActivity) mActivity, RescueViewModel.class);
        initRv();
        observeData();
        return mBinding.getRoot();
    }

    private void initRv() {
        // The adapter is built once around mData and the status, so it keeps working with the same
        // list when the view is recreated.
        if (mAdapter == null) {
            mAdapter = new RescueAdapter(mData, mStatus);
        }

        mBinding.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rv.setItemAnimator(new DefaultItemAnimator());
        mBinding.rv.setAdapter(mAdapter);
    }

    private void observeData() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed. A
        // null or empty list clears the rows.
        mVm.mUntreatedEvent.observe(getViewLifecycleOwner(), eventList -> {
            if (mStatus == 0) {
                if (CheckNullUtil.checkNonNull(eventList)) {
                    mData.clear();
                    mData.addAll(eventList);
                } else {
                    mData.clear();
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mVm.mTreatedEvent.observe(getViewLifecycleOwner(), eventList -> {
            if (mStatus == 1) {
                if (CheckNullUtil.checkNonNull(eventList)) {
                    mData.clear();
                    mData.addAll(eventList);
                } else {
                    mData.clear();
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mVm.mUpdatedEvent.observe(getViewLifecycleOwner(), eventList -> {
            if (mStatus == 2) {
                if (CheckNullUtil.checkNonNull(eventList)) {
                    mData.clear();
                    mData.addAll(eventList);
                } else {
                    mData.clear();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(FLAG_STATUS, mStatus);
    }
}
