/*
 * Shows the vegetable goods that have not arrived, for the host CheckStationVegetablesActivity.
 * onCreateView asks the view model to load them using the activity's not-arrived parameter and
 * host. It then observes notArrived to refill mData, set the totalNotArrived count label and fully
 * refresh the adapter.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.databinding.FragmentCheckStationVegetablesNotArrivedBinding;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationVegetablesActivity;
import com.velsatro.driver.ui.checkgoods.adapter.CheckStationVegetablesNotArrivedAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationVegetableViewModel;

import java.util.ArrayList;
import java.util.List;

public class CheckVegetablesNotArrivedFragment extends BaseFragment {

    private CheckStationVegetablesActivity activity;
    private FragmentCheckStationVegetablesNotArrivedBinding mBinding;
    private CheckStationVegetablesNotArrivedAdapter mAdapter;
    private CheckStationVegetableViewModel mVm;
    /**
     * List handed to the adapter; its contents are replaced in place so the same instance stays
     * bound.
     */
    private List<CheckStationVegetableListNotArrivedResult.GoodsListBean> mData = new ArrayList<>();

    public static CheckVegetablesNotArrivedFragment getInstance() {
        return new CheckVegetablesNotArrivedFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException for any other host; the binding and the data request both read
        // from this activity.
        activity = (CheckStationVegetablesActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCheckStationVegetablesNotArrivedBinding.inflate(inflater, container, false);
        mVm = obtainViewModel(activity, CheckStationVegetableViewModel.class);
        mBinding.setHost(activity.getHost());
        mBinding.setParam(activity.getParam());
        mBinding.setNparam(activity.getNParam());
        mBinding.setVm(mVm);
        initRv();
        //根据传递来的未到货参数,请求数据
        mVm.loadUnreachedData(activity.getNParam(), activity.getHost());
        // The observer is registered after the request starts. LiveData still hands its current
        // value to a newly active observer, so a result set before this point is not lost.
        observeData();
        return mBinding.getRoot();
    }

    private void observeData() {
        mVm.notArrived.observe(this, goodsListBeans -> {
           if (CheckNullUtil.checkNonNull(goodsListBeans)){
               // For example, 7 goods give the label 未到货(7), while a list that fails the null
               // check gives 未到货(0) and an empty list.
               String total = "未到货(" + goodsListBeans.size() + ")";
               mVm.totalNotArrived.setValue(total);
               mData.clear();
               mData.addAll(goodsListBeans);
               mAdapter.notifyDataSetChanged();
           } else {
               mVm.totalNotArrived.setValue("未到货(" + 0 + ")");
               mData.clear();
               mAdapter.notifyDataSetChanged();
           }

        });

        mVm.isRefreshing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any emitted value only stops the spinner; it never starts it.
                if (mBinding.swipe.isRefreshing()) {
                    mBinding.swipe.setRefreshing(false);
                }
            }
        });
    }

    private void initRv() {
        initSwipeLayout();
        // Keeps the existing adapter when the view is recreated, so it remains bound to the same
        // mData.
        if (mAdapter == null){
            mAdapter = new CheckStationVegetablesNotArrivedAdapter(mData);
        }
        RecyclerView.LayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mBinding.rv.setLayoutManager(manager);
        mBinding.rv.setItemAnimator(new DefaultItemAnimator());
        mBinding.rv.setAdapter(mAdapter);
    }

    private void initSwipeLayout() {
    }
}
