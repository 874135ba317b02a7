/*
 * Shows one of two standard-goods lists for the host CheckStationStandardActivity: the unchecked
 * list when flag is 0 and the checked list when flag is 1. Both lists come from
 * CheckStationStandardViewModel, and each observer ignores the list that belongs to the other
 * flag. An observer diffs the incoming list against a snapshot of mData on the computation
 * scheduler, then on the main thread refills mData and dispatches the diff to the adapter. Tapping
 * a row flips its checkStatus and sends it to the view model, unless the view model has reported
 * checking as finished. onAttach must run before onCreateView, because the binding and view model
 * both use the activity it stores.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.databinding.FragmentCheckStationStandardBinding;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationStandardActivity;
import com.velsatro.driver.ui.checkgoods.adapter.CheckStandardAdapter;
import com.velsatro.driver.ui.checkgoods.diffutil.StandDiffCallback;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationStandardViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 核货 -标品 未核货&已核货列表页面
 */
public class CheckStandardFragment extends BaseFragment implements CheckStandardAdapter.TouchHandler {
    /**
     * 0 selects the unchecked list and 1 the checked list; any other value makes both list
     * observers return early and makes item clicks do nothing.
     */
    private int flag;
    private CheckStationStandardActivity activity;
    private FragmentCheckStationStandardBinding mBinding;
    CheckStandardAdapter mAdapter;
    private CheckStationStandardViewModel mVm;
    /**
     * Key passed with every updateCheckStatus call, read from saved state or the arguments under
     * extra_union_key.
     */
    private String mUKey;
    /**
     * Mirrors the view model's isChecked value; while it is true, item clicks are refused with a
     * toast.
     */
    private boolean mIsChecked=false;
    /**
     * Handle to the diff that is currently running, kept so that a newer list emission can cancel
     * it before its stale result reaches the adapter.
     */
    private Disposable mDiff;
    /**
     * The list given to the adapter's constructor; the observers change its contents in place
     * rather than replacing the reference.
     */
    List<CheckStationStandardListResult.GoodsListBean> mData = new ArrayList<>();

    /**
     * Packs flag, request parameter and union key into the arguments bundle, which the framework
     * keeps when it recreates the fragment.
     */
    public static CheckStandardFragment getInstance(int flag, CheckingCenterItemVo param, String ukey) {
        Bundle b = new Bundle();
        b.putInt("flag", flag);
        b.putParcelable("extra_req_param", param);
        b.putString("extra_union_key", ukey);
        CheckStandardFragment fragment = new CheckStandardFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (CheckStationStandardActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCheckStationStandardBinding.inflate(inflater, container, false);
        // Saved state, when present, takes priority over the arguments; if neither exists, flag
        // stays 0 and mUKey stays null, so the fragment behaves as the unchecked list.
        if (savedInstanceState != null) {
            flag = savedInstanceState.getInt("flag");
            mUKey = savedInstanceState.getString("extra_union_key");
        } else if (getArguments() != null){
            flag = getArguments().getInt("flag");
            mUKey = getArguments().getString("extra_union_key");
        }
        mVm = obtainViewModel(activity, CheckStationStandardViewModel.class);
        initSwipeLayout();
        initRv();
        // Must follow initRv, because the observers dispatch their updates into mAdapter.
        observeData();

        mBinding.setParam(activity.getParam());
        mBinding.setHost(activity.getHost());
        mBinding.setNotArrivedParam(activity.getNotArrivedParam());
        mBinding.setVm(mVm);
        return mBinding.getRoot();
    }

    private void initSwipeLayout() {
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mBinding.rvStandard.setLayoutManager(manager);
        // Reuses the adapter when the view is recreated, so it stays bound to the same mData
        // instance.
        if (mAdapter == null) {
            mAdapter = new CheckStandardAdapter(mData);
            mAdapter.setOnTouchHandler(this);
        }
        mBinding.rvStandard.setAdapter(mAdapter);
    }

    private void observeData() {
        mVm.uncheckedGoods.observe(getViewLifecycleOwner(), goodsListBeans -> {
            // Only the unchecked tab (flag 0) handles this list.
            if (flag != 0) {
                return;
            }
            // Cancels a diff that is still in flight; otherwise an older result, computed from a
            // stale snapshot, could be dispatched after this one.
            if (mDiff != null) {
                mDiff.dispose();
            }
            // Snapshot taken on the main thread, so the background diff never reads mData while it
            // is being refilled.
            List<CheckStationStandardListResult.GoodsListBean> oldData = new ArrayList<>(mData);
            Observable.create((ObservableOnSubscribe<DiffUtil.DiffResult>) emitter -> {
                try {
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                            new StandDiffCallback(oldData, goodsListBeans));
                    emitter.onNext(diffResult);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }

            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(""))
                    .subscribe(new Observer<DiffUtil.DiffResult>() {

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            showToastSafe(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDiff = d;
                            // Also registered in the mSubscription container inherited from
                            // BaseFragment, besides being kept in mDiff.
                            mSubscription.add(d);
                        }

                        @Override
                        public void onNext(DiffUtil.DiffResult result) {
                            // mData must hold the new list before dispatchUpdatesTo runs, so the
                            // adapter binds the new positions against it. For example, an old list
                            // of 3 rows and a new list of 2 rows yield one removal notification,
                            // with mData already at size 2.
                            mData.clear();
                            if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                                mData.addAll(goodsListBeans);
                            }
                            result.dispatchUpdatesTo(mAdapter);
                        }
                    });

        });

        mVm.checkedGoods.observe(getViewLifecycleOwner(), goodsListBeans -> {
            // Only the checked tab (flag 1) handles this list.
            if (flag != 1) {
                return;
            }
            if (mDiff != null) {
                mDiff.dispose();
                hideLoading();
            }
            // A list that fails the null check skips the diff and clears the rows with a full
            // refresh.
            if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                List<CheckStationStandardListResult.GoodsListBean> oldData = new ArrayList<>(mData);
                Observable.create((ObservableOnSubscribe<DiffUtil.DiffResult>) emitter -> {
                    try {
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                                new StandDiffCallback(oldData, goodsListBeans));
                        emitter.onNext(diffResult);
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }

                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> showLoading(""))
                        .subscribe(new Observer<DiffUtil.DiffResult>() {

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                showToastSafe(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                mDiff = d;
                                mSubscription.add(d);

                            }

                            @Override
                            public void onNext(DiffUtil.DiffResult result) {
                                mData.clear();
                                if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                                    mData.addAll(goodsListBeans);
                                }
                                result.dispatchUpdatesTo(mAdapter);
                            }
                        });
            } else {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
        });

        mVm.isChecked.observe(this, aBoolean -> {
            if (aBoolean!=null){
                mIsChecked=aBoolean;
            }
        });

        // Any value, true or false, stops the swipe spinner.
        mVm.isRefreshing.observe(this, aBoolean -> hideRefreshing());
    }

    private void hideRefreshing() {
        if (mBinding.swipe.isRefreshing()) {
            mBinding.swipe.setRefreshing(false);
        }
    }

    @Override
    public void onItemClickListener(CheckStationStandardListResult.GoodsListBean bean) {
        // Once the view model reports checking as finished, no status can be toggled from either
        // tab.
        if (mIsChecked){
            showMainToastSafe("已经完成核货!");
            return;
        }
        // On the unchecked tab a tap sets checkStatus to 1, and on the checked tab it sets it back
        // to 0. The bean shown in the list is modified before it is sent to the view model.
        if (flag == 0) {
            bean.checkStatus = 1;
            mVm.updateCheckStatus(bean, mUKey);
        } else if (flag == 1) {
            bean.checkStatus = 0;
            mVm.updateCheckStatus(bean, mUKey);
        }
    }

}
