/*
 * Shows the unchecked company entries for the host CheckStationVegetablesActivity, fed by the
 * unchecked LiveData of CheckStationVegetableViewModel. Each new list is diffed against a snapshot
 * of the current rows on a computation thread. The result is applied to the adapter on the main
 * thread, with a loading indicator shown while the diff runs. Tapping a goods item sends a copy
 * marked with checkStatus 1, plus the activity's key, to the view model's updateStatus. onAttach
 * must run before onCreateView, because the view model and binding values come from the cast
 * activity.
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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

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

public class CheckVegetablesUncheckedFragment extends BaseFragment implements
        CheckStationVegetableAdapter.OnItemClickListener {

    /**
     * Backing list the adapter is built with. It is only replaced inside onNext, right before
     * dispatchUpdatesTo, so the adapter's contents and the diff result it receives always describe
     * the same data.
     */
    private List<CheckStationVegetableListResult.CompanyListBean> mData = new ArrayList<>();
    private CheckStationVegetableAdapter mAdapter;
    private FragmentCheckStationVegetablesBinding mBinding;
    private CheckStationVegetableViewModel mVm;
    private CheckStationVegetablesActivity mActivity;
    /**
     * Handle to the diff currently running. A newer list disposes it, so a stale diff result is
     * never applied after fresher data has arrived.
     */
    private Disposable mDiffDisposable;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        mActivity = (CheckStationVegetablesActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_station_vegetables, container, false);
        mVm = obtainViewModel(mActivity,CheckStationVegetableViewModel.class);
        // The binding variables are set before initView, so layout expressions have vm, host,
        // param and nparam when the view is first bound.
        mBinding.setVm(mVm);
        mBinding.setHost(mActivity.getHost());
        mBinding.setParam(mActivity.getParam());
        mBinding.setNparam(mActivity.getNParam());
        // initView runs before observeData, so mAdapter exists by the time onNext calls
        // dispatchUpdatesTo.
        initView();
        observeData();
        return mBinding.getRoot();
    }

    public static CheckVegetablesUncheckedFragment getInstance(){
        return new CheckVegetablesUncheckedFragment();
    }


    private void initSwipeLayout() {

    }

    private void initView() {
        initSwipeLayout();
        // The fragment instance can outlive its view, so this guard reuses one adapter, still tied
        // to mData, across view recreation; only the new RecyclerView needs it attached again.
        if (mAdapter == null) {
            mAdapter = new CheckStationVegetableAdapter(mData, 0);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mBinding.rv.setLayoutManager(layoutManager);
        mBinding.rv.setItemAnimator(new DefaultItemAnimator());
        mBinding.rv.setAdapter(mAdapter);
    }

    private void observeData() {

        /**
         * 未核货即需扫码的数据
         */
        mVm.unchecked.observe(getViewLifecycleOwner(), new Observer<List<CheckStationVegetableListResult.CompanyListBean>>() {
            @Override
            public void onChanged(@Nullable List<CheckStationVegetableListResult.CompanyListBean> companyListBeans) {

                // If two lists arrive in quick succession, the first diff is cancelled here and
                // its onNext is never delivered.
                if (mDiffDisposable != null) {
                    mDiffDisposable.dispose();
                }
                // Snapshot copy, so the background diff reads a stable old list even if mData is
                // changed on the main thread meanwhile.
                final List<CheckStationVegetableListResult.CompanyListBean> oldData = new ArrayList<>(mData);
                Observable.create((ObservableOnSubscribe<DiffUtil.DiffResult>) emitter -> {
                    try {
                        LogUtils.e("VegetableDiffCallback", "flag: " + 0);
                        // Any exception thrown while diffing is routed to onError, so the adapter
                        // and mData are left untouched.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new VegetableDiffCallback(oldData, companyListBeans));
                        emitter.onNext(diffResult);
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // LiveData calls onChanged on the main thread, so the loading
                            // indicator is shown from the main thread when subscription starts.
                            showLoading("");
                        })
                        .subscribe(new io.reactivex.Observer<DiffUtil.DiffResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mDiffDisposable = d;
                                // The disposable is also registered in the base class's
                                // mSubscription, besides being kept for cancelling the next diff.
                                mSubscription.add(d);
                            }

                            @Override
                            public void onNext(DiffUtil.DiffResult diffResult) {
                                // mData is swapped on the main thread just before the adapter is
                                // notified. A null list leaves mData empty.
                                mData.clear();
                                if (CheckNullUtil.checkNonNull(companyListBeans)) {
                                    mData.addAll(companyListBeans);
                                }
                                // Example: old rows [A, B] and new rows [B, C] produce a removal
                                // of A and an insertion of C, instead of a full rebind.
                                diffResult.dispatchUpdatesTo(mAdapter);
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                // On failure the current rows stay as they were and only the
                                // exception message is shown.
                                showToastSafe(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                            }
                        });
            }
        });

        /**
         * 刷新结束后停止下拉刷新动画
         */
        mVm.isRefreshing.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (mBinding.swipe.isRefreshing()) {
                    mBinding.swipe.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onItemClickListener(CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean goodsListBean) {

        // The change is made on a clone, so the item held in mData keeps its current status until
        // the view model publishes a new unchecked list.
        CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean copy = goodsListBean.clone();
        // 直接改为已核
        copy.checkStatus = 1;
        mVm.updateStatus(copy,mActivity.getUKey());
    }
}
