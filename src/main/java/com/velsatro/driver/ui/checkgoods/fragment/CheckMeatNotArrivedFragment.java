/*
 * Shows the goods that have not arrived for the meat-station check. Each onResume asks the view
 * model to reload with the activity's NParam and host. The notArrived observer then copies the
 * result into the adapter's backing list and publishes a count title into unreachedCount.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.databinding.FragmentCheckStationMeatNotArrivedBinding;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationMeatActivity;
import com.velsatro.driver.ui.checkgoods.adapter.CheckMeatNotArrivedAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:
 * 肉品核货
 */


public class CheckMeatNotArrivedFragment extends BaseFragment {

    private FragmentCheckStationMeatNotArrivedBinding mBinding;

    private CheckMeatNotArrivedAdapter mAdapter;
    private List<CheckStationMeatListNotArrivedResult.GoodsListBean> mData = new ArrayList<>();

    private CheckStationMeatActivity activity;

    private CheckStationMeatViewModel mVm;

    public CheckMeatNotArrivedFragment() {

    }

    /**
     * Takes no arguments; everything the fragment needs comes from the host activity.
     */
    public static CheckMeatNotArrivedFragment newInstance() {
        return new CheckMeatNotArrivedFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires CheckStationMeatActivity as host; any other host throws ClassCastException.
        this.activity = ((CheckStationMeatActivity) context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCheckStationMeatNotArrivedBinding.inflate(inflater, container, false);
        mBinding.setHost(activity.getHost());
        mBinding.setParam(activity.getNParam());

        // Looked up here in onCreateView rather than onCreate, so each new view obtains the view
        // model again.
        mVm = obtainViewModel(activity, CheckStationMeatViewModel.class);
        mBinding.setVm(mVm);

        initRv();
        observeData();
        return mBinding.getRoot();
    }

    private void observeData() {
        mVm.notArrived.observe(getViewLifecycleOwner(), new Observer<List<CheckStationMeatListNotArrivedResult.GoodsListBean>>() {
            @Override
            public void onChanged(List<CheckStationMeatListNotArrivedResult.GoodsListBean> result) {
                // Example: a three-item result sets unreachedCount to 未到货(3). A result failing the
                // check gives 未到货(0) and an empty list.
                String title = "未到货";
                if (CheckNullUtil.checkNonNull(result)) {
                    mVm.unreachedCount.setValue(title + "(" + result.size() + ")");

                    mData.clear();
                    mData.addAll(result);
                } else {
                    mVm.unreachedCount.setValue("未到货(0)");
                    mData.clear();
                }
                // Both branches end in a full redraw; no diff is computed.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen fetches again. It relies on mVm, which
        // onCreateView sets before the fragment resumes.
        mVm.loadNotArrivedData(activity.getNParam(), activity.getHost());
    }

    private void initRv() {
        initSwipeLayout();

        // Created once per fragment instance and attached to each new RecyclerView, always backed
        // by the same mData.
        if (mAdapter == null) {
            mAdapter = new CheckMeatNotArrivedAdapter(mData);
        }

        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mBinding.rv.setLayoutManager(manager);
        mBinding.rv.setItemAnimator(new DefaultItemAnimator());
        mBinding.rv.setAdapter(mAdapter);
    }

    private void initSwipeLayout() {
    }
}
