/*
 * Shows one side of the goods check at a pickup point: mFlag 1 shows checked items and 0 shows
 * unchecked ones. The view has two lists, standard items and packs, fed by LiveData from the view
 * model. Each observer ignores streams for the other side. It diffs the incoming list against a
 * snapshot of the current one on a background scheduler, then on the main thread refills the
 * shared backing list and either redraws every row or dispatches the diff. A tap flips an item's
 * checkStatus toward the other side and sends it to the view model, unless the check is already
 * finished. The sort button cycles pack order among name, company and weight within each
 * first-level class.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.animation.AnimatorUtil;
import com.velsatro.driver.databinding.FragmentCheckStationNoStoreBinding;
import com.velsatro.driver.ui.checkgoods.activity.CheckNoStoreActivity;
import com.velsatro.driver.ui.checkgoods.adapter.CheckMeatPackAdapter;
import com.velsatro.driver.ui.checkgoods.adapter.CheckMeatStandardAdapter;
import com.velsatro.driver.ui.checkgoods.diffutil.MeatPackDiffCallback;
import com.velsatro.driver.ui.checkgoods.diffutil.MeatStandDiffCallback;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.checkgoods.utils.CheckGoodsHelper;
import com.velsatro.driver.ui.checkgoods.vm.CheckNoStoreViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.velsatro.driver.common.utils.CheckNullUtil.checkNonNull;

/**
 * 不入仓取货点 核货Fragment
 */
public class CheckNoStoreFragment extends BaseFragment implements CheckMeatPackAdapter.OnPackItemClickListener, CheckMeatStandardAdapter.OnStandardItemClickListener {
    /**
     * Bundle keys for the side flag (1 selects the checked streams, 0 the unchecked ones) and for
     * the ukey later passed to updateCheckStatus.
     */
    private static final String ARG_FLAG = "param1";
    private static final String ARG_UKEY = "param2";

    /**
     * Requested with the hosting CheckNoStoreActivity as the owner argument, the same owner the
     * not-arrived fragment passes.
     */
    private CheckNoStoreViewModel mVm;
    CheckMeatPackAdapter mPackAdapter;
    CheckMeatStandardAdapter mStandardAdapter;
    /**
     * Handed to the adapters when they are built, then only changed in place with clear, addAll
     * and sort, so the adapters keep reading the same list objects.
     */
    List<CheckStationMeatListResult.PackListBean> mPackList = new ArrayList<>();
    List<CheckStationMeatListResult.StandardListBean> mStandList = new ArrayList<>();
    private FragmentCheckStationNoStoreBinding mBinding;
    private CheckNoStoreActivity mContext;
    /**
     * Chooses which LiveData streams this instance reacts to and which way a tap moves an item's
     * checkStatus.
     */
    private int mFlag;
    private String mUkey;
    /**
     * Mirrors vm.isChecked; while true, taps only show a toast and nothing is sent to the view
     * model.
     */
    private boolean mIsChecked = false;

    //排序方式 0商品 1商户 2重量
    private int type = 0;

    /**
     * Puts flag and ukey into the arguments Bundle, where onCreate reads them back when the
     * fragment is created or recreated.
     */
    public static CheckNoStoreFragment newInstance(int flag, String ukey) {
        CheckNoStoreFragment fragment = new CheckNoStoreFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FLAG, flag);
        args.putString(ARG_UKEY, ukey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUkey = getArguments().getString(ARG_UKEY);
            mFlag = getArguments().getInt(ARG_FLAG);
        }
        // mContext is already set here because the framework calls onAttach before onCreate;
        // onCreateView requests the view model again with the same owner.
        mVm = obtainViewModel(mContext, CheckNoStoreViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be hosted by CheckNoStoreActivity; any other host
        // makes it throw ClassCastException.
        mContext = (CheckNoStoreActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = FragmentCheckStationNoStoreBinding.inflate(inflater, container, false);
        mVm = obtainViewModel(mContext, CheckNoStoreViewModel.class);
        mBinding.setParam(mContext.getParam());
        mBinding.setHost(mContext.getExtra().getHost());
        mBinding.setVm(mVm);
        // The layout receives the side flag, so bindings can tell the checked view from the
        // unchecked one.
        mBinding.setType(mFlag);
        mBinding.setHandler(new CheckMeatFragment.TouchHandler() {
            @Override
            public void onToggle(View view) {
                // Collapsing the standard list turns the arrow to 90 degrees and expanding turns
                // it to 270, so the arrow shows the current state.
                if (mBinding.rvStandard.isShown()) {
                    AnimatorUtil.rotate(mBinding.ivStandardArrow, 90f);
                    mBinding.rvStandard.setVisibility(View.GONE);
                } else {
                    AnimatorUtil.rotate(mBinding.ivStandardArrow, 270f);
                    mBinding.rvStandard.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSorted(View view) {
                //重新设置type
                if (type < 2) {
                    type++;
                } else {
                    type = 0;
                }
                switch (type) {
                    case 0:
                        mBinding.tvSort.setText("按商品排序");
                        break;
                    case 1:
                        mBinding.tvSort.setText("按商户排序");
                        break;
                    case 2:
                        mBinding.tvSort.setText("按重量排序");
                        break;
                }
                // Sorts the backing list in place and redraws every row, because any row may have
                // moved and no diff is computed.
                sortBy(type, mPackList);
                mPackAdapter.notifyDataSetChanged();
            }
        });
        //初始化配置
        initStandard();
        initPack();

        //绑定viewModel
        observeData();

        return mBinding.getRoot();
    }

    /**
     * 初始化配比区
     */
    private void initStandard() {
        // The adapter and its list outlive the view, so a recreated view reuses the existing rows;
        // a new adapter is built only the first time.
        if (mStandardAdapter == null) {
            mStandardAdapter = new CheckMeatStandardAdapter(mStandList);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);

        mBinding.rvStandard.setLayoutManager(layoutManager);
        mBinding.rvStandard.setNestedScrollingEnabled(false);
        mBinding.rvStandard.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvStandard.setAdapter(mStandardAdapter);
    }

    /**
     * 初始化包裹区
     */
    private void initPack() {
        // setActivity runs only when the adapter is first built, while the click listeners below
        // are set again on every view creation.
        if (mPackAdapter == null) {
            mPackAdapter = new CheckMeatPackAdapter(mPackList);
            mPackAdapter.setActivity(getActivity());
        }
        mPackAdapter.setOnPackItemClickListener(this);
        mStandardAdapter.setOnStandardItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);

        mBinding.rvPackage.setLayoutManager(layoutManager);
        mBinding.rvPackage.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvPackage.setNestedScrollingEnabled(false);
        mBinding.rvPackage.setAdapter(mPackAdapter);
    }

    /**
     * All four observers are bound to the view lifecycle. Each checks mFlag, so one instance acts
     * only on its own side's pack and standard streams.
     */
    private void observeData() {
        //处理isChecked
        mVm.isChecked.observe(getViewLifecycleOwner(), aBoolean -> {
            // A value rejected by checkNonNull leaves mIsChecked at its previous value.
            if (checkNonNull(aBoolean)) {
                mIsChecked = aBoolean;
            }
        });
        //处理已核数据 checked
        mVm.checkedPack.observe(getViewLifecycleOwner(), list -> {
            // Pack stream for the checked side; the unchecked observer below repeats this flow for
            // flag 0.
            if (mFlag == 1) {
                mBinding.groupP.setVisibility(checkNonNull(list) ? View.VISIBLE : View.GONE);
                if (checkNonNull(list)) {
                    // The incoming list is sorted in place first, so the diff compares it in the
                    // same order the adapter will show.
                    sortBy(type, list);
                    // The snapshot gives the background diff a stable old list, while mPackList
                    // can still change on the main thread.
                    List<CheckStationMeatListResult.PackListBean> oldList = new ArrayList<>(mPackList);
                    // Schedulers.single runs one task at a time in order, so successive emissions
                    // are diffed in sequence; results are handled on the main thread.
                    Observable.create((ObservableOnSubscribe<DiffUtil.DiffResult>) emitter -> {
                        try {
                            emitter.onNext(DiffUtil.calculateDiff(new MeatPackDiffCallback(oldList, list)));
                            emitter.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                    })
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> showLoading(""))
                            .subscribe(new Observer<DiffUtil.DiffResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // The subscription is recorded in mSubscription, which
                                    // BaseFragment provides.
                                    mSubscription.add(d);
                                }

                                @Override
                                public void onNext(DiffUtil.DiffResult diffResult) {
                                    // If mPackList no longer equals the snapshot, the diff no
                                    // longer matches what the adapter shows, so every row is
                                    // redrawn. For example, emissions A and B both snapshot the
                                    // list before A's result is applied; when B's result arrives
                                    // the list holds A's items, so changed is true.
                                    boolean changed = !oldList.equals(mPackList);
                                    mPackList.clear();
                                    mPackList.addAll(list);
                                    if (changed) {
                                        // Sorts again with the current type, which the sort button
                                        // may have changed since the emission was sorted.
                                        sortBy(type, mPackList);
                                        mPackAdapter.notifyDataSetChanged();
                                    } else {
                                        // The list was unchanged since the snapshot, so the
                                        // computed diff applies exactly and gives animated item
                                        // updates.
                                        diffResult.dispatchUpdatesTo(mPackAdapter);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    showToastSafe(e.getMessage());
                                }

                                @Override
                                public void onComplete() {
                                    hideLoading();
                                }
                            });
                } else {
                    // A list rejected by checkNonNull clears the rows at once, with no diff and no
                    // loading indicator.
                    mPackList.clear();
                    mPackAdapter.notifyDataSetChanged();
                }
            }
        });
        //处理未核数据 unChecked
        mVm.uncheckedPack.observe(getViewLifecycleOwner(), list -> {
            // Same flow as the checked pack observer, for the unchecked side.
            if (mFlag == 0) {
                mBinding.groupP.setVisibility(checkNonNull(list) ? View.VISIBLE : View.GONE);
                if (checkNonNull(list)) {
                    sortBy(type, list);
                    List<CheckStationMeatListResult.PackListBean> oldList = new ArrayList<>(mPackList);
                    Observable.create((ObservableOnSubscribe<DiffUtil.DiffResult>) emitter -> {
                        try {
                            emitter.onNext(DiffUtil.calculateDiff(new MeatPackDiffCallback(oldList, list)));
                            emitter.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                    })
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> showLoading(""))
                            .subscribe(new Observer<DiffUtil.DiffResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mSubscription.add(d);
                                }

                                @Override
                                public void onNext(DiffUtil.DiffResult diffResult) {
                                    boolean changed = !oldList.equals(mPackList);
                                    mPackList.clear();
                                    mPackList.addAll(list);
                                    if (changed) {
                                        sortBy(type, mPackList);
                                        mPackAdapter.notifyDataSetChanged();
                                    } else {
                                        diffResult.dispatchUpdatesTo(mPackAdapter);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    showToastSafe(e.getMessage());
                                }

                                @Override
                                public void onComplete() {
                                    hideLoading();
                                }
                            });
                } else {
                    mPackList.clear();
                    mPackAdapter.notifyDataSetChanged();
                }
            }
        });
        //处理已核配比数据 checked
        mVm.checkedStand.observe(getViewLifecycleOwner(), list -> {
            // Standard items are never sorted. The list's visibility is also set from the data,
            // which overrides any collapse made with the toggle.
            if (mFlag == 1) {
                mBinding.groupS.setVisibility(checkNonNull(list) ? View.VISIBLE : View.GONE);
                mBinding.rvStandard.setVisibility(!checkNonNull(list) ? View.GONE : View.VISIBLE);
                if (checkNonNull(list)) {
                    // Same snapshot-and-diff flow as for packs, using MeatStandDiffCallback on the
                    // standard list.
                    List<CheckStationMeatListResult.StandardListBean> oldList = new ArrayList<>(mStandList);
                    Observable.create((ObservableOnSubscribe<DiffUtil.DiffResult>) emitter -> {
                        try {
                            emitter.onNext(DiffUtil.calculateDiff(new MeatStandDiffCallback(oldList, list)));
                            emitter.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                    })
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> showLoading(""))
                            .subscribe(new Observer<DiffUtil.DiffResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mSubscription.add(d);
                                }

                                @Override
                                public void onNext(DiffUtil.DiffResult diffResult) {
                                    // As for packs: if another result was applied after the
                                    // snapshot, every row is redrawn; otherwise the diff is
                                    // dispatched.
                                    boolean changed = !oldList.equals(mStandList);
                                    mStandList.clear();
                                    mStandList.addAll(list);
                                    if (changed) {
                                        mStandardAdapter.notifyDataSetChanged();
                                    } else {
                                        diffResult.dispatchUpdatesTo(mStandardAdapter);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    showToastSafe(e.getMessage());
                                }

                                @Override
                                public void onComplete() {
                                    hideLoading();
                                }
                            });
                } else {
                    mStandList.clear();
                    mStandardAdapter.notifyDataSetChanged();
                }
            }
        });
        //处理未核配比数据 unChecked
        mVm.uncheckedStand.observe(getViewLifecycleOwner(), list -> {
            // Unlike the other three observers, this one runs the diff even when checkNonNull
            // rejects the list; the check is made only in onNext.
            if (mFlag == 0) {
                mBinding.groupS.setVisibility(checkNonNull(list) ? View.VISIBLE : View.GONE);
                mBinding.rvStandard.setVisibility(!checkNonNull(list) ? View.GONE : View.VISIBLE);
                List<CheckStationMeatListResult.StandardListBean> oldList = new ArrayList<>(mStandList);
                Observable.create((ObservableOnSubscribe<DiffUtil.DiffResult>) emitter -> {
                    try {
                        emitter.onNext(DiffUtil.calculateDiff(new MeatStandDiffCallback(oldList, list)));
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                })
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> showLoading(""))
                        .subscribe(new Observer<DiffUtil.DiffResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mSubscription.add(d);
                            }

                            @Override
                            public void onNext(DiffUtil.DiffResult diffResult) {
                                boolean changed = !oldList.equals(mStandList);
                                mStandList.clear();
                                // A rejected list leaves mStandList empty after the clear.
                                if (checkNonNull(list)) {
                                    mStandList.addAll(list);
                                }
                                if (changed) {
                                    mStandardAdapter.notifyDataSetChanged();
                                } else {
                                    diffResult.dispatchUpdatesTo(mStandardAdapter);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                showToastSafe(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                            }
                        });
            }
        });
    }

    //排序方法
    private void sortBy(int type, List<CheckStationMeatListResult.PackListBean> list) {
        // A list rejected by checkNonNull is left unsorted.
        if (!checkNonNull(list)) { //集合为空
            return;
        }
        Collections.sort(list, new Comparator<CheckStationMeatListResult.PackListBean>() {
            @Override
            public int compare(CheckStationMeatListResult.PackListBean o1, CheckStationMeatListResult.PackListBean o2) {
                //按一级分类排序
                Integer classId1 = CheckGoodsHelper.parseClassId(o1.getClass1Id());
                Integer classId2 = CheckGoodsHelper.parseClassId(o2.getClass1Id());
                // Positive and negative results are mapped to 1 and -1, which keeps the same order
                // as cmp0.
                int cmp0 = classId1.compareTo(classId2);
                if (cmp0 > 0) {
                    return 1;
                } else if (cmp0 < 0) {
                    return -1;
                } else {
                    //按type排序
                    if (type == 0) {
                        //使用 Collator 类基于每种语言的排序规则比较字符串
                        return Collator.getInstance(Locale.CHINA).compare(o1.getName(), o2.getName());
                    } else if (type == 1) {
                        // Numeric comparison puts companyId "3" before "12", whereas comparing the
                        // strings would put "12" first.
                        return Long.compare(Long.parseLong(o1.getCompanyId()), Long.parseLong(o2.getCompanyId()));
                    } else {
                        // Compared as floats, weight "2.5" comes before "10".
                        return Float.compare(Float.parseFloat(o1.getPackWeight()), Float.parseFloat(o2.getPackWeight()));
                    }
                }
            }
        });
    }

    /**
     * Moves a pack to the other side: the checked view sets checkStatus to 0 and the unchecked
     * view sets it to 1. The bean is changed in place before being sent with mUkey.
     */
    @Override
    public void onPackItemClick(CheckStationMeatListResult.PackListBean packBean) {
        if (mIsChecked) {
            showMainToastSafe("已经核货完成!");
        } else {
            if (mFlag == 1) {
                packBean.checkStatus = 0;
            } else {
                packBean.checkStatus = 1;
            }
            mVm.updateCheckStatus(packBean, mUkey);
        }
    }

    /**
     * Same rule for a standard item, sent through the view model's updateCheckStatus overload for
     * standard beans.
     */
    @Override
    public void onStandardItemClick(CheckStationMeatListResult.StandardListBean standardBean) {
        if (mIsChecked) {
            showMainToastSafe("已经核货完成!");
        } else {
            if (mFlag == 1) {
                standardBean.checkStatus = 0;
            } else {
                standardBean.checkStatus = 1;
            }
            mVm.updateCheckStatus(standardBean, mUkey);
        }
    }
}
