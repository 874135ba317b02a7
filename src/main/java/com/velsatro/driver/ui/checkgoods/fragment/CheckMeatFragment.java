/*
 * Shows one tab of the meat-station goods check, either the checked or the unchecked items, chosen
 * by the flag given to newInstance. Each tab has a standard list and a pack list. Data comes as
 * LiveData from a view model obtained through the host CheckStationMeatActivity. Of the four list
 * observers, only the two whose state matches the flag act: they diff the new list against a
 * snapshot of the current one on the computation scheduler and apply the result on the main
 * thread. Tapping an item flips its checkStatus and passes it, with the ukey, to the view model,
 * unless the view model has reported the check as finished. A sort button cycles the pack list
 * through name, company id and weight order.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.animation.AnimatorUtil;
import com.velsatro.driver.databinding.FragmentCheckStationMeatBinding;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationMeatActivity;
import com.velsatro.driver.ui.checkgoods.adapter.CheckMeatPackAdapter;
import com.velsatro.driver.ui.checkgoods.adapter.CheckMeatStandardAdapter;
import com.velsatro.driver.ui.checkgoods.diffutil.MeatPackDiffCallback;
import com.velsatro.driver.ui.checkgoods.diffutil.MeatStandDiffCallback;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 功能描述:
 * 肉品站核货
 */


public class CheckMeatFragment extends BaseFragment implements CheckMeatPackAdapter.OnPackItemClickListener, CheckMeatStandardAdapter.OnStandardItemClickListener {
    /**
     * Bundle keys shared by the newInstance arguments and onSaveInstanceState, so onCreate reads
     * either source with the same keys.
     */
    private static final String ARG_FLAG = "param1";
    private static final String ARG_UKEY = "param2";

    /**
     * 1 selects the checked tab and 0 the unchecked one. Any other value feeds neither pair of
     * observers, and a tap then sets checkStatus to 1.
     */
    private int mFlag;
    /**
     * Passed unchanged to updateCheckStatus with every tapped item.
     */
    private String mUkey;

    FragmentCheckStationMeatBinding mBinding;

    private CheckStationMeatViewModel mVm;

    /**
     * Backing lists of the two adapters. They are never reassigned; the code refills them in place
     * with clear and addAll and then notifies the adapter built from them.
     */
    private List<CheckStationMeatListResult.PackListBean> mPackList = new ArrayList<>();
    private List<CheckStationMeatListResult.StandardListBean> mStandList = new ArrayList<>();

    private CheckStationMeatActivity mActivity;

    private CheckMeatStandardAdapter mStandardAdapter;
    private CheckMeatPackAdapter mPackAdapter;

    /**
     * Mirrors the view model's isChecked. While it is true, taps only show a toast and change
     * nothing.
     */
    private boolean mIsChecked = false;
    /**
     * Current pack sort mode: 0 by name, 1 by company id, 2 by weight. It is not written in
     * onSaveInstanceState, so a newly created fragment instance starts at 0.
     */
    private int type = 0;

    public CheckMeatFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means only CheckStationMeatActivity can host this fragment; any other host
        // throws ClassCastException here.
        this.mActivity = (CheckStationMeatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments. With neither, mUkey stays null and mFlag stays 0, which
        // selects the unchecked tab.
        if (savedInstanceState != null) {
            mUkey = savedInstanceState.getString(ARG_UKEY);
            mFlag = savedInstanceState.getInt(ARG_FLAG);
        } else if (getArguments() != null) {
            mUkey = getArguments().getString(ARG_UKEY);
            mFlag = getArguments().getInt(ARG_FLAG);
        }

        // Depends on mActivity, which onAttach sets before onCreate runs.
        mVm = CheckStationMeatActivity.obtainViewModel(mActivity, CheckStationMeatViewModel.class);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCheckStationMeatBinding.inflate(inflater, container, false);
        // Request parameters, host and total are read from the activity once per inflated view;
        // this fragment does not push later changes into the binding.
        mBinding.setReqParam(mActivity.getParam());
        mBinding.setHost(mActivity.getExtra().getHost());
        mBinding.setTotal(mActivity.getTotalCount());
        mBinding.setVm(mVm);

        initSwipeLayout();

        mBinding.setHandler(new TouchHandler() {
            @Override
            public void onToggle(@NonNull View view) {
                // isShown is also false when an ancestor is hidden, and in that case the tap
                // expands the list.
                if (mBinding.rvStandard.isShown()) {
                    // The arrow is turned to 90 when the list collapses and to 270 when it
                    // expands, so its angle tracks the list state set on the next line.
                    AnimatorUtil.rotate(mBinding.ivStandardArrow, 90);
                    mBinding.rvStandard.setVisibility(View.GONE);
                } else {
                    AnimatorUtil.rotate(mBinding.ivStandardArrow, 270);
                    mBinding.rvStandard.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSorted(@NonNull View view) {
                // Cycles 0 → 1 → 2 → 0. The label set afterwards names the mode the next tap will
                // pick: after moving to 1 (company id), it offers weight.
                if (CheckMeatFragment.this.type < 2) {
                    CheckMeatFragment.this.type++;
                } else {
                    CheckMeatFragment.this.type = 0;
                }
                switch (CheckMeatFragment.this.type) {
                    case 0:
                        CheckMeatFragment.this.mBinding.tvSort.setText("切换为按商户排序");
                        break;
                    case 1:
                        CheckMeatFragment.this.mBinding.tvSort.setText("切换为按重量排序");
                        break;
                    case 2:
                        CheckMeatFragment.this.mBinding.tvSort.setText("切换为按商品排序");
                        break;
                }
                // Re-sorts the displayed list in place and redraws every row; no diff is computed
                // on this path.
                sortBy(CheckMeatFragment.this.type, CheckMeatFragment.this.mPackList);
                CheckMeatFragment.this.mPackAdapter.notifyDataSetChanged();
            }
        });


        // The observers dereference mPackAdapter and mStandardAdapter, so both adapters are built
        // before observeData registers them.
        initStandard();
        initPack();
        observeData();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mVm != null) {
            // The view model is kept in mVm and reused if a new view is created. Only its ongoing
            // work is cancelled here.
            mVm.unsubscribe();
        }
    }

    /**
     * Stores flag and ukey as arguments so they come back after recreation. The empty constructor
     * alone leaves mFlag at 0 and mUkey null.
     */
    public static CheckMeatFragment newInstance(int flag, String ukey) {
        CheckMeatFragment fragment = new CheckMeatFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FLAG, flag);
        args.putString(ARG_UKEY, ukey);
        fragment.setArguments(args);
        return fragment;
    }

    private void initSwipeLayout() {
    }

    private void initPack() {
        // Built once per fragment instance and attached to each new RecyclerView, so the same
        // mPackList backs it across view recreation.
        if (mPackAdapter == null) {
            mPackAdapter = new CheckMeatPackAdapter(mPackList);
            mPackAdapter.setOnPackItemClickListener(this);
        }
        LinearLayoutManager packManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        mBinding.rvPackage.setLayoutManager(packManager);
        mBinding.rvPackage.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvPackage.setNestedScrollingEnabled(false);
        mBinding.rvPackage.setFocusableInTouchMode(false);
        mBinding.rvPackage.setAdapter(mPackAdapter);
    }

    private void initStandard() {
        // Same one-time creation as in initPack, backed by mStandList.
        if (mStandardAdapter == null) {
            mStandardAdapter = new CheckMeatStandardAdapter(mStandList);
            mStandardAdapter.setOnStandardItemClickListener(this);
        }
        LinearLayoutManager standardManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        mBinding.rvStandard.setLayoutManager(standardManager);
        mBinding.rvStandard.setNestedScrollingEnabled(false);
        mBinding.rvStandard.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvStandard.setFocusableInTouchMode(false);
        mBinding.rvStandard.setAdapter(mStandardAdapter);
    }

    private void observeData() {
        mVm.isChecked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Values rejected by checkNonNull leave mIsChecked as it was, so a missing value
                // does not unlock the lists.
                if (CheckNullUtil.checkNonNull(aBoolean)) {
                    mIsChecked = aBoolean;
                }
            }
        });


        mVm.checkedPack.observe(getViewLifecycleOwner(), new Observer<List<CheckStationMeatListResult.PackListBean>>() {
            @SuppressLint("CheckResult")
            @Override
            public void onChanged(final List<CheckStationMeatListResult.PackListBean> result) {
                // Only the checked tab (flag 1) uses this list; the unchecked tab ignores every
                // emission.
                if (CheckMeatFragment.this.mFlag == 1) {
                    CheckMeatFragment.this.mBinding.groupP.setVisibility(CheckNullUtil.checkNonNull(result) ? View.VISIBLE : View.GONE);

                    if (CheckNullUtil.checkNonNull(result)) {
                        // Sorts the incoming list object itself, not a copy, in the current mode
                        // before diffing, so the new rows keep the order the user chose.
                        CheckMeatFragment.this.sortBy(CheckMeatFragment.this.type, result);
                        // Diff computed off the main thread, applied on the main thread
                        final List<CheckStationMeatListResult.PackListBean> oldList = new ArrayList<>(CheckMeatFragment.this.mPackList);
                        // The diff compares oldList, a copy taken before the work starts, with
                        // result. This lets mPackList keep changing on the main thread while the
                        // computation runs.
                        Observable.create(new ObservableOnSubscribe<DiffUtil.DiffResult>() {
                            public void subscribe(ObservableEmitter<DiffUtil.DiffResult> emitter) throws Exception {
                                try {
                                    emitter.onNext(DiffUtil.calculateDiff(new MeatPackDiffCallback(oldList, result)));
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    emitter.onError(e);
                                }
                            }
                        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                // doOnSubscribe runs on the subscribing thread, here the main
                                // thread inside onChanged, before the background work begins.
                                // hideLoading follows on either completion or error.
                                CheckMeatFragment.this.showLoading("");
                            }
                        }).subscribe(new io.reactivex.Observer<DiffUtil.DiffResult>() {
                            public void onError(Throwable e) {
                                CheckMeatFragment.this.hideLoading();
                                // A failed diff leaves mPackList and the adapter untouched; only a
                                // toast with the exception message appears.
                                CheckMeatFragment.this.showToastSafe(e.getMessage());
                            }

                            public void onComplete() {
                                CheckMeatFragment.this.hideLoading();
                            }

                            public void onSubscribe(Disposable d) {
                                mSubscription.add(d);
                            }

                            public void onNext(DiffUtil.DiffResult diffResult) {
                                // The diff is only valid against the snapshot. Example: snapshot
                                // [A,B], and a sort tap reorders mPackList to [B,A] meanwhile;
                                // unchanged is false, so the adapter is fully refreshed instead of
                                // receiving moves that no longer match its contents.
                                boolean unchanged = oldList.equals(CheckMeatFragment.this.mPackList);
                                // The contents are replaced before dispatch, because the adapter
                                // reads mPackList when it rebinds the notified rows.
                                CheckMeatFragment.this.mPackList.clear();
                                CheckMeatFragment.this.mPackList.addAll(result);
                                if (unchanged) {
                                    diffResult.dispatchUpdatesTo(CheckMeatFragment.this.mPackAdapter);
                                } else {
                                    CheckMeatFragment.this.mPackAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        // Returns so the clearing below runs only for a result that fails the
                        // check.
                        return;
                    }
                    // Reached when result fails the check: the list is emptied and redrawn at
                    // once, with no diff and no loading indicator.
                    CheckMeatFragment.this.mPackList.clear();
                    CheckMeatFragment.this.mPackAdapter.notifyDataSetChanged();
                }
            }
        });

        mVm.uncheckedPack.observe(getViewLifecycleOwner(), new Observer<List<CheckStationMeatListResult.PackListBean>>() {
            @SuppressLint("CheckResult")
            @Override
            public void onChanged(final List<CheckStationMeatListResult.PackListBean> result) {
                // Mirror of the checked-pack observer for flag 0. Both share groupP, mPackList and
                // the sort mode, but within one fragment only one of them acts.
                if (CheckMeatFragment.this.mFlag == 0) {
                    CheckMeatFragment.this.mBinding.groupP.setVisibility(CheckNullUtil.checkNonNull(result) ? View.VISIBLE : View.GONE);
                    if (CheckNullUtil.checkNonNull(result)) {
                        CheckMeatFragment.this.sortBy(CheckMeatFragment.this.type, result);
                        final List<CheckStationMeatListResult.PackListBean> oldList = new ArrayList<>(CheckMeatFragment.this.mPackList);
                        Observable.create(new ObservableOnSubscribe<DiffUtil.DiffResult>() {
                            public void subscribe(ObservableEmitter<DiffUtil.DiffResult> emitter) throws Exception {
                                try {
                                    emitter.onNext(DiffUtil.calculateDiff(new MeatPackDiffCallback(oldList, result)));
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    emitter.onError(e);
                                }
                            }
                        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                CheckMeatFragment.this.showLoading("");
                            }
                        }).subscribe(new io.reactivex.Observer<DiffUtil.DiffResult>() {
                            public void onError(Throwable e) {
                                CheckMeatFragment.this.hideLoading();
                                CheckMeatFragment.this.showToastSafe(e.getMessage());
                            }

                            public void onComplete() {
                                CheckMeatFragment.this.hideLoading();
                            }

                            public void onSubscribe(Disposable d) {
                                mSubscription.add(d);
                            }

                            public void onNext(DiffUtil.DiffResult diffResult) {
                                boolean unchanged = oldList.equals(CheckMeatFragment.this.mPackList);
                                CheckMeatFragment.this.mPackList.clear();
                                CheckMeatFragment.this.mPackList.addAll(result);
                                if (unchanged) {
                                    diffResult.dispatchUpdatesTo(CheckMeatFragment.this.mPackAdapter);
                                } else {
                                    CheckMeatFragment.this.mPackAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        return;
                    }
                    CheckMeatFragment.this.mPackList.clear();
                    CheckMeatFragment.this.mPackAdapter.notifyDataSetChanged();
                }
            }
        });

        mVm.checkedStand.observe(getViewLifecycleOwner(), new Observer<List<CheckStationMeatListResult.StandardListBean>>() {
            @SuppressLint("CheckResult")
            @Override
            public void onChanged(final List<CheckStationMeatListResult.StandardListBean> result) {
                // Checked standard list, flag 1. Unlike packs it is not sorted, and it sets
                // rvStandard visible or gone outright, which overrides any collapse made with
                // onToggle.
                if (CheckMeatFragment.this.mFlag == 1) {
                    int visibility = View.VISIBLE;
                    CheckMeatFragment.this.mBinding.groupS.setVisibility(CheckNullUtil.checkNonNull(result) ? View.VISIBLE : View.GONE);
                    if (!CheckNullUtil.checkNonNull(result)) {
                        visibility = View.GONE;
                    }
                    CheckMeatFragment.this.mBinding.rvStandard.setVisibility(visibility);
                    if (CheckNullUtil.checkNonNull(result)) {
                        // Same snapshot, diff and apply sequence as the pack lists, using
                        // MeatStandDiffCallback and mStandList.
                        final List<CheckStationMeatListResult.StandardListBean> oldList = new ArrayList<>(CheckMeatFragment.this.mStandList);
                        Observable.create(new ObservableOnSubscribe<DiffUtil.DiffResult>() {
                            public void subscribe(ObservableEmitter<DiffUtil.DiffResult> emitter) throws Exception {
                                try {
                                    emitter.onNext(DiffUtil.calculateDiff(new MeatStandDiffCallback(oldList, result)));
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    emitter.onError(e);
                                }
                            }
                        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                CheckMeatFragment.this.showLoading("");
                            }
                        }).subscribe(new io.reactivex.Observer<DiffUtil.DiffResult>() {
                            public void onError(Throwable e) {
                                CheckMeatFragment.this.hideLoading();
                                CheckMeatFragment.this.showToastSafe(e.getMessage());
                            }

                            public void onComplete() {
                                CheckMeatFragment.this.hideLoading();
                            }

                            public void onSubscribe(Disposable d) {
                                mSubscription.add(d);
                            }

                            public void onNext(DiffUtil.DiffResult diffResult) {
                                // Dispatches the diff only if mStandList still equals the
                                // snapshot; otherwise it falls back to a full refresh, as for
                                // packs.
                                boolean unchanged = oldList.equals(CheckMeatFragment.this.mStandList);
                                CheckMeatFragment.this.mStandList.clear();
                                CheckMeatFragment.this.mStandList.addAll(result);
                                if (unchanged) {
                                    diffResult.dispatchUpdatesTo(CheckMeatFragment.this.mStandardAdapter);
                                } else {
                                    CheckMeatFragment.this.mStandardAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        return;
                    }
                    CheckMeatFragment.this.mStandList.clear();
                    CheckMeatFragment.this.mStandardAdapter.notifyDataSetChanged();
                }
            }
        });

        mVm.uncheckedStand.observe(getViewLifecycleOwner(), new Observer<List<CheckStationMeatListResult.StandardListBean>>() {
            @SuppressLint("CheckResult")
            @Override
            public void onChanged(final List<CheckStationMeatListResult.StandardListBean> result) {
                // Unchecked standard list, flag 0. Unlike the other three observers it has no
                // early return, so the diff and loading indicator run even for a result that fails
                // the check; the guard sits in onNext instead.
                if (CheckMeatFragment.this.mFlag == 0) {
                    int visibility = View.VISIBLE;
                    CheckMeatFragment.this.mBinding.groupS.setVisibility(CheckNullUtil.checkNonNull(result) ? View.VISIBLE : View.GONE);
                    if (!CheckNullUtil.checkNonNull(result)) {
                        visibility = View.GONE;
                    }
                    CheckMeatFragment.this.mBinding.rvStandard.setVisibility(visibility);
                    final List<CheckStationMeatListResult.StandardListBean> oldList = new ArrayList<>(CheckMeatFragment.this.mStandList);
                    Observable.create(new ObservableOnSubscribe<DiffUtil.DiffResult>() {
                        public void subscribe(ObservableEmitter<DiffUtil.DiffResult> emitter) throws Exception {
                            try {
                                emitter.onNext(DiffUtil.calculateDiff(new MeatStandDiffCallback(oldList, result)));
                                emitter.onComplete();
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.onError(e);
                            }
                        }
                    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) {
                            CheckMeatFragment.this.showLoading("");
                        }
                    }).subscribe(new io.reactivex.Observer<DiffUtil.DiffResult>() {
                        public void onError(Throwable e) {
                            CheckMeatFragment.this.hideLoading();
                            CheckMeatFragment.this.showToastSafe(e.getMessage());
                        }

                        public void onComplete() {
                            CheckMeatFragment.this.hideLoading();
                        }

                        public void onSubscribe(Disposable d) {
                            mSubscription.add(d);
                        }

                        public void onNext(DiffUtil.DiffResult diffResult) {
                            boolean unchanged = oldList.equals(CheckMeatFragment.this.mStandList);
                            CheckMeatFragment.this.mStandList.clear();
                            // For a failing result nothing is added, leaving the list cleared.
                            if (CheckNullUtil.checkNonNull(result)) {
                                CheckMeatFragment.this.mStandList.addAll(result);
                            }
                            if (unchanged) {
                                diffResult.dispatchUpdatesTo(CheckMeatFragment.this.mStandardAdapter);
                            } else {
                                CheckMeatFragment.this.mStandardAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the argument keys, so the saved-state branch in onCreate restores the same
        // tab and ukey.
        outState.putString(ARG_UKEY, mUkey);
        outState.putInt(ARG_FLAG, mFlag);
    }

    @Override
    public void onPackItemClick(CheckStationMeatListResult.PackListBean item) {
        // Once the view model reports the check finished, items cannot be toggled.
        if (mIsChecked) {
            showMainToastSafe("已经核货完成!");
            return;
        }
        // Sets the status opposite to the tab: a tap in the checked tab (flag 1) sets 0, any other
        // flag sets 1. The item object is changed in place before the view model call.
        if (mFlag == 1) {
            item.checkStatus = 0;
        } else {
            item.checkStatus = 1;
        }
        mVm.updateCheckStatus(item, mUkey);
    }

    @Override
    public void onStandardItemClick(CheckStationMeatListResult.StandardListBean item) {
        if (mIsChecked) {
            showMainToastSafe("已经核货完成!");
            return;
        }
        if (mFlag == 1) {
            item.checkStatus = 0;
        } else {
            item.checkStatus = 1;
        }
        mVm.updateCheckStatus(item, mUkey);
    }

    /**
     * Sorts list in place. Mode 0 compares names with a Chinese-locale Collator, mode 1 compares
     * company ids parsed as long, and any other mode compares pack weights parsed as float. A
     * non-numeric or null id or weight makes the parse throw out of Collections.sort. Example:
     * weights "10", "2.5", "7" sort to 2.5, 7, 10 in mode 2, not in string order.
     */
    private void sortBy(final int type, List<CheckStationMeatListResult.PackListBean> list) {
        // A list that fails the check is left unchanged.
        if (CheckNullUtil.checkNonNull(list)) {
            Collections.sort(list, new Comparator<CheckStationMeatListResult.PackListBean>() {
                public int compare(CheckStationMeatListResult.PackListBean o1, CheckStationMeatListResult.PackListBean o2) {
                    if (type == 0) {
                        return Collator.getInstance(Locale.CHINA).compare(o1.getName(), o2.getName());
                    }
                    if (type == 1) {
                        return Long.compare(Long.parseLong(o1.getCompanyId()), Long.parseLong(o2.getCompanyId()));
                    }
                    return Float.compare(Float.parseFloat(o1.getPackWeight()), Float.parseFloat(o2.getPackWeight()));
                }
            });
        }
    }

    /**
     * Handler set on the binding. onSorted advances the pack sort mode and onToggle collapses or
     * expands the standard list.
     */
    public interface TouchHandler {
        void onSorted(@NonNull View view);

        void onToggle(@NonNull View view);
    }
}
