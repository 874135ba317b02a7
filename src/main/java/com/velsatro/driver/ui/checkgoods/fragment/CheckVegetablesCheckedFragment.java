/*
 * Shows the vegetable companies whose goods are already checked, for the host
 * CheckStationVegetablesActivity. Each emission of the view model's checked list cancels any
 * pending diff and computes a DiffUtil result against a snapshot of mData on the computation
 * scheduler. On the main thread it then refills mData and dispatches the changes; an emission that
 * fails the null check clears the list instead. Tapping a goods row asks the view model to set its
 * status back to unchecked, unless isChecked has marked checking as finished.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.databinding.FragmentCheckStationVegetablesBinding;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationVegetablesActivity;
import com.velsatro.driver.ui.checkgoods.adapter.CheckStationVegetableAdapter;
import com.velsatro.driver.ui.checkgoods.diffutil.VegetableDiffCallback;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationVegetableViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CheckVegetablesCheckedFragment extends BaseFragment
        implements CheckStationVegetableAdapter.OnItemClickListener {

    private CheckStationVegetablesActivity mActivity;
    private FragmentCheckStationVegetablesBinding mBinding;
    private CheckStationVegetableViewModel mVm;
    /**
     * Mirrors the view model's isChecked value; while it is true, taps only show a toast.
     */
    private boolean mIsChecked = false;
    /**
     * List handed to the adapter; the observers swap its contents in place.
     */
    List<CheckStationVegetableListResult.CompanyListBean> mData = new ArrayList<>();
    CheckStationVegetableAdapter mAdapter;
    /**
     * Pending diff subscription. It is non-null only from onSubscribe until onComplete or onError,
     * or until a newer emission disposes it.
     */
    private Disposable mDiffDisposable;

    public static CheckVegetablesCheckedFragment getInstance() {
        return new CheckVegetablesCheckedFragment();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        mActivity = (CheckStationVegetablesActivity) context;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_station_vegetables, container, false);
        mVm = obtainViewModel(mActivity, CheckStationVegetableViewModel.class);
        mBinding.setVm(mVm);
        mBinding.setHost(mActivity.getHost());
        mBinding.setParam(mActivity.getParam());
        mBinding.setNparam(mActivity.getNParam());
        initView();
        observeData();
        return mBinding.getRoot();
    }

    private void initView() {
        initSwipeLayout();
        // Reuses the adapter across view recreation, so it stays attached to the same mData.
        if (mAdapter == null){
            mAdapter = new CheckStationVegetableAdapter(mData, 1);
        }
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        mBinding.rv.setLayoutManager(manager);
        mBinding.rv.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setAdapter(mAdapter);
    }

    private void observeData() {
        mVm.checked.observe(this, companyListBeans -> {
            // A newer list cancels the diff still running. The loading indicator that this diff
            // showed is hidden here, because its onComplete will no longer run.
            if (mDiffDisposable != null && !mDiffDisposable.isDisposed()) {
                mDiffDisposable.dispose();
                mDiffDisposable = null;
                hideLoading();
            }
            if (CheckNullUtil.checkNonNull(companyListBeans)) {
                // Snapshot taken on the main thread, so the background diff never sees mData while
                // it is being cleared and refilled.
                final List<CheckStationVegetableListResult.CompanyListBean> oldData = new ArrayList<>(mData);
                Observable.create((ObservableOnSubscribe<DiffUtil.DiffResult>) emitter -> {
                    try {
                        LogUtils.e("VegetableDiffCallback","flag: "+ 1);
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new VegetableDiffCallback(oldData, companyListBeans));
                        emitter.onNext(diffResult);
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> showLoading(""))
                        .subscribe(new io.reactivex.Observer<DiffUtil.DiffResult>() {
                            @Override
                            public void onError(Throwable e) {
                                // Clearing the handle on termination stops the next emission from
                                // disposing a finished subscription and hiding loading for it.
                                mDiffDisposable = null;
                                hideLoading();
                                showToastSafe(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                mDiffDisposable = null;
                                hideLoading();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                mDiffDisposable = d;
                                mSubscription.add(d);
                            }

                            @Override
                            public void onNext(DiffUtil.DiffResult result) {
                                // mData must hold the new list before dispatchUpdatesTo runs, so
                                // that bindings triggered by the dispatched changes read the new
                                // rows.
                                mData.clear();
                                if (CheckNullUtil.checkNonNull(companyListBeans)) {
                                    mData.addAll(companyListBeans);
                                }
                                result.dispatchUpdatesTo(mAdapter);
                            }
                        });

            } else {
                // A list that fails the null check skips diffing and empties the list with a full
                // refresh.
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
        });

        mVm.isChecked.observe(this, aBoolean -> {
            // Only a value that passes CheckNullUtil updates the flag; otherwise the previous
            // state stays.
            if (CheckNullUtil.checkNonNull(aBoolean)) {
                mIsChecked = aBoolean;
            }
        });

        mVm.isRefreshing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mBinding.swipe.isRefreshing()) {
                    mBinding.swipe.setRefreshing(false);
                }
            }
        });
    }

    private void initSwipeLayout() {
    }

    @Override
    public void onItemClickListener(CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean bean) {
        if (mIsChecked) {
            showMainToastSafe("已经完成核货,不可更改状态!");
            return;
        }
        CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean copy = bean.clone();
        copy.checkStatus = 0;
        mVm.updateStatus(copy, mActivity.getUKey());
    }
}
