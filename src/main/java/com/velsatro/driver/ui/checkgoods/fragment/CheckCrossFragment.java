/*
 * Shows one tab of the cross-station goods check. mFlag decides whether the tab shows the
 * unchecked lists (0) or the checked lists (1) of packs and standard items from
 * CheckCrossViewModel. In observeData, each new LiveData list is diffed against a copy of the
 * current adapter data on a computation thread. On the main thread the result is then copied into
 * mPackList or mStandList and dispatched to the adapter. Tapping an item flips its checkStatus and
 * hands it back to the view model through updateCheckStatus, unless isChecked has reported the
 * check as finished. A sort toggle reorders the pack list in three modes.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.animation.AnimatorUtil;
import com.velsatro.driver.databinding.FragmentCheckStationCrossBinding;
import com.velsatro.driver.ui.checkgoods.activity.CheckCrossActivity;
import com.velsatro.driver.ui.checkgoods.adapter.CheckMeatPackAdapter;
import com.velsatro.driver.ui.checkgoods.adapter.CheckMeatStandardAdapter;
import com.velsatro.driver.ui.checkgoods.diffutil.MeatPackDiffCallback;
import com.velsatro.driver.ui.checkgoods.diffutil.MeatStandDiffCallback;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.checkgoods.utils.CheckGoodsHelper;
import com.velsatro.driver.ui.checkgoods.vm.CheckCrossViewModel;

import io.reactivex.Observable;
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

public class CheckCrossFragment extends BaseFragment implements CheckMeatPackAdapter.OnPackItemClickListener, CheckMeatStandardAdapter.OnStandardItemClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_FLAG = "param1";
    private static final String ARG_UKEY = "param2";
    /**
     * 0 selects the unchecked lists and 1 the checked ones; it decides which LiveData observers
     * act and which checkStatus a click writes.
     */
    private int  mFlag;
    private String mUkey;
    private CheckCrossViewModel mVm;
    private FragmentCheckStationCrossBinding mBinding;
    /**
     * Shared by reference with mPackAdapter; only its contents are replaced and the field is never
     * reassigned, so the adapter always reads this same list.
     */
    List<CheckStationMeatListResult.PackListBean> mPackList = new ArrayList<>();
    List<CheckStationMeatListResult.StandardListBean> mStandList = new ArrayList<>();
    CheckMeatPackAdapter mPackAdapter;
    CheckMeatStandardAdapter mStandardAdapter;
    /**
     * Set in onAttach; onCreate and onCreateView dereference it, so both depend on onAttach having
     * run first.
     */
    private CheckCrossActivity mContext = null;
    /**
     * Mirror of the view model's isChecked; when true, item clicks only show a toast and change
     * nothing.
     */
    private boolean mIsChecked = false;
    /**
     * Handle of the latest pack diff, shared by the checked and unchecked pack observers so that
     * starting a new diff cancels the previous one; mStandDiff plays the same role for standard
     * lists.
     */
    private Disposable mPackDiff;
    private Disposable mStandDiff;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fragment attach precedes create, so mContext is already set when it is passed to
        // obtainViewModel here; CheckCrossNotArrivedFragment passes itself instead.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUkey = getArguments().getString(ARG_UKEY);
            mFlag = getArguments().getInt(ARG_FLAG);
        }
        mVm = obtainViewModel(mContext,CheckCrossViewModel.class);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param index Parameter 1.
     * @param ukey Parameter 2.
     * @return A new instance of fragment CheckCrossFragment.
     */
    public static CheckCrossFragment newInstance(int index, String ukey) {
        CheckCrossFragment fragment = new CheckCrossFragment();
        Bundle args = new Bundle();
        // index becomes mFlag, so callers pass 0 for the unchecked tab and 1 for the checked tab.
        args.putInt(ARG_FLAG, index);
        args.putString(ARG_UKEY, ukey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCheckStationCrossBinding.inflate(inflater,container,false);
        // Param and host come from the hosting CheckCrossActivity, so the fragment only works
        // inside that activity.
        mBinding.setParam(mContext.getParam());
        mBinding.setHost(mContext.getExtra().getHost());
        mBinding.setVm(mVm);
        mBinding.setType(mFlag);
        mBinding.setLoading(mVm.loading);
        // Reuses the TouchHandler interface declared in CheckMeatFragment for the toggle and sort
        // buttons.
        mBinding.setHandler(new CheckMeatFragment.TouchHandler() {
            @Override
            public void onToggle(View view) {
                // Collapsing rotates the arrow to 90 and expanding rotates it to 270, so the arrow
                // tracks the visibility of rvStandard.
                if (mBinding.rvStandard.isShown()) {
                    AnimatorUtil.rotate(mBinding.ivStandardArrow, 90);
                    mBinding.rvStandard.setVisibility(View.GONE);
                } else {
                    AnimatorUtil.rotate(mBinding.ivStandardArrow,270);
                    mBinding.rvStandard.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSorted(View view) {
                // Cycles the mode 0 → 1 → 2 → 0; for example, a tap while type is 2 wraps it to 0
                // and the label switches back to sort-by-goods.
                if (type<2) {
                    type+=1;
                }else{
                    type = 0;
                }
                switch (type){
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
                // Sorting only changes the order, so a full notifyDataSetChanged is used here
                // rather than a diff.
                sortBy(type,mPackList);
                mPackAdapter.notifyDataSetChanged();
            }
        });
        // initStandard must run before initPack, because initPack registers the click listener on
        // mStandardAdapter, which initStandard creates. observeData runs last because its
        // observers dispatch to both adapters.
        initStandard();
        initPack();
        observeData();
        return mBinding.getRoot();
    }
    /**
     * Kept in a field so that every later list delivered by the pack observers is sorted in the
     * mode the user last picked.
     */
    private int type = 0; //0:名称,1:商户,2重量

    /**
     * Sorts list in place. The type parameter shadows the field, and every caller passes the
     * field's current value.
     */
    private void sortBy(int type,List<CheckStationMeatListResult.PackListBean> list) {
        // Leaves the list untouched when CheckNullUtil.checkNonNull rejects it.
        if (!CheckNullUtil.checkNonNull(list)) return;
        Collections.sort(list, new Comparator<CheckStationMeatListResult.PackListBean>() {
            /*
             * int compare(T o1, t2) 是"比较o1和o2的大小"。
             * 返回"负数"，意味着"o1比o2小"；
             * 返回"零"，意味着"o1等于o2"；
             * 返回"正数"，意味着"o1大于o2"。
             */
            @Override
            public int compare(CheckStationMeatListResult.PackListBean o1, CheckStationMeatListResult.PackListBean o2) {
                // The primary key is the parsed class1Id. For example, parsed ids 2 and 5 give ret
                // < 0, so the pack with id 2 comes first whatever its name, company or weight; the
                // mode-specific key only breaks ties.
                int ret = Integer.compare(CheckGoodsHelper.parseClassId(o1.getClass1Id()), CheckGoodsHelper.parseClassId(o2.getClass1Id()));
                if (ret > 0)
                    return 1;
                else if (ret < 0)
                    return -1;
                else {
                    if (type==0) {
                        // A Collator for Locale.CHINA orders the names by that locale's collation
                        // rules, not by raw char codes.
                        return Collator.getInstance(Locale.CHINA).compare(o1.getName(), o2.getName());
                    }else if (type==1){
                        // companyId and packWeight are parsed from strings on every comparison; a
                        // value that does not parse throws NumberFormatException out of
                        // Collections.sort.
                        return Long.compare(Long.parseLong(o1.getCompanyId()),Long.parseLong(o2.getCompanyId()));
                    }else{
                        return Float.compare(Float.parseFloat(o1.getPackWeight()),Float.parseFloat(o2.getPackWeight()));
                    }
                }
            }
        });
    }

    private void initPack() {
        // The adapter is created only once and survives view recreation along with mPackList, so a
        // rebuilt RecyclerView is given the same adapter and data.
        if (mPackAdapter==null){
            mPackAdapter = new CheckMeatPackAdapter(mPackList);
        }
        mPackAdapter.setOnPackItemClickListener(this);
        mStandardAdapter.setOnStandardItemClickListener(this);
        LinearLayoutManager packmanager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        mBinding.rvPackage.setLayoutManager(packmanager);
        mBinding.rvPackage.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvPackage.setNestedScrollingEnabled(false);
        mBinding.rvPackage.setAdapter(mPackAdapter);
    }

    private void initStandard() {
        if (mStandardAdapter==null){
            mStandardAdapter = new CheckMeatStandardAdapter(mStandList);
        }
        LinearLayoutManager stdmanager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        mBinding.rvStandard.setLayoutManager(stdmanager);
        mBinding.rvStandard.setNestedScrollingEnabled(false);
        mBinding.rvStandard.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvStandard.setAdapter(mStandardAdapter);
    }

    private void observeData() {
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed and
        // are registered again on the next onCreateView.
        mVm.isChecked.observe(getViewLifecycleOwner(),isChecked->{
            if (CheckNullUtil.checkNonNull(isChecked)){
                mIsChecked = isChecked;
            }
        });
        mVm.checkedPack.observe(getViewLifecycleOwner(),list->{
            // Only the checked tab reacts to checkedPack; the unchecked tab ignores it.
            if(mFlag==1) {
                mBinding.groupP.setVisibility(CheckNullUtil.checkNonNull(list) ? View.VISIBLE : View.GONE);
                if (CheckNullUtil.checkNonNull(list)) {
                    // The incoming list is sorted in place first, so the diff and the stored data
                    // both use the current sort mode.
                    sortBy(type,list);
                    // A snapshot of the old contents gives the background diff a stable old list
                    // while mPackList itself is only rewritten later in onNext.
                    List<CheckStationMeatListResult.PackListBean> oldList = new ArrayList<>(mPackList);
                    // Emits exactly one DiffResult followed by completion, or an error if the diff
                    // callback throws.
                    Observable.<DiffUtil.DiffResult>create(emitter -> {
                        try {
                            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MeatPackDiffCallback(oldList, list));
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
                                public void onSubscribe(Disposable d) {
                                    // Disposing the earlier subscription ensures that a slower,
                                    // older diff cannot later overwrite the adapter with a stale
                                    // list.
                                    if (mPackDiff != null) {
                                        mPackDiff.dispose();
                                    }
                                    mPackDiff = d;
                                    mSubscription.add(d);
                                }
                                
                                @Override
                                public void onNext(DiffUtil.DiffResult diffResult) {
                                    // The data is swapped only here on the main thread,
                                    // immediately before dispatchUpdatesTo, so the adapter's
                                    // contents match the change notifications it receives.
                                    mPackList.clear();
                                    mPackList.addAll(list);
                                    diffResult.dispatchUpdatesTo(mPackAdapter);
                                }
                                
                                @Override
                                public void onError(Throwable e) {
                                    // Dismisses the loading indicator shown in doOnSubscribe and
                                    // reports the exception message.
                                    hideLoading();
                                    showToastSafe(e.getMessage());
                                }
                                
                                @Override
                                public void onComplete() {
                                    hideLoading();
                                }
                            });
                } else {
                    // When the list is rejected, the group is hidden and the adapter is emptied
                    // with a full refresh.
                    mPackList.clear();
                    mPackAdapter.notifyDataSetChanged();
                }
            }
        });
        // Same flow as checkedPack, but for the unchecked tab (mFlag 0); it shares mPackDiff, so
        // the two pack observers cancel each other's pending diffs.
        mVm.uncheckedPack.observe(getViewLifecycleOwner(),list->{
            if(mFlag==0) {
                mBinding.groupP.setVisibility(CheckNullUtil.checkNonNull(list) ? View.VISIBLE : View.GONE);
                if (CheckNullUtil.checkNonNull(list)) {
                    sortBy(type,list);
                    List<CheckStationMeatListResult.PackListBean> oldList = new ArrayList<>(mPackList);
                    Observable.<DiffUtil.DiffResult>create(emitter -> {
                        try {
                            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MeatPackDiffCallback(oldList, list));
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
                                public void onSubscribe(Disposable d) {
                                    if (mPackDiff != null) {
                                        mPackDiff.dispose();
                                    }
                                    mPackDiff = d;
                                    mSubscription.add(d);
                                
                                }
                                
                                @Override
                                public void onNext(DiffUtil.DiffResult diffResult) {
                                    mPackList.clear();
                                    mPackList.addAll(list);
                                    diffResult.dispatchUpdatesTo(mPackAdapter);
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

        // Standard lists are not sorted. Showing or hiding rvStandard here resets whatever
        // collapsed state onToggle left.
        mVm.checkedStand.observe(getViewLifecycleOwner(),list->{
            if (mFlag==1) {
                mBinding.groupS.setVisibility(CheckNullUtil.checkNonNull(list) ? View.VISIBLE : View.GONE);
                mBinding.rvStandard.setVisibility(CheckNullUtil.checkNonNull(list) ? View.VISIBLE : View.GONE);
                if (CheckNullUtil.checkNonNull(list)) {
                    List<CheckStationMeatListResult.StandardListBean> oldList = new ArrayList<>(mStandList);
                    Observable.<DiffUtil.DiffResult>create(emitter -> {
                        try {
                            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MeatStandDiffCallback(oldList, list));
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
                                public void onSubscribe(Disposable d) {
                                    if (mStandDiff != null) {
                                        mStandDiff.dispose();
                                    }
                                    mStandDiff = d;
                                    mSubscription.add(d);
                                
                                }
                                
                                @Override
                                public void onNext(DiffUtil.DiffResult diffResult) {
                                    mStandList.clear();
                                    mStandList.addAll(list);
                                    diffResult.dispatchUpdatesTo(mStandardAdapter);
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
        // Unlike the other three observers, this one has no early branch: a diff runs for every
        // emission, and onNext copies items only when checkNonNull accepts list.
        mVm.uncheckedStand.observe(getViewLifecycleOwner(),list->{
            if (mFlag==0) {
                mBinding.groupS.setVisibility(CheckNullUtil.checkNonNull(list) ? View.VISIBLE : View.GONE);
                mBinding.rvStandard.setVisibility(CheckNullUtil.checkNonNull(list) ? View.VISIBLE : View.GONE);
                List<CheckStationMeatListResult.StandardListBean> oldList = new ArrayList<>(mStandList);
                Observable.<DiffUtil.DiffResult>create(emitter -> {
                    try {
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MeatStandDiffCallback(oldList, list));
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
                            public void onSubscribe(Disposable d) {
                                if (mStandDiff != null) {
                                    mStandDiff.dispose();
                                }
                                mStandDiff = d;
                                mSubscription.add(d);
                            
                            }
                            
                            @Override
                            public void onNext(DiffUtil.DiffResult diffResult) {
                                mStandList.clear();
                                if(CheckNullUtil.checkNonNull(list)) {
                                    mStandList.addAll(list);
                                }
                                diffResult.dispatchUpdatesTo(mStandardAdapter);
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
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be CheckCrossActivity; any other host makes this cast throw
        // ClassCastException.
        mContext = (CheckCrossActivity) context;
    }

    @Override
    public void onPackItemClick(CheckStationMeatListResult.PackListBean bean) {
        if (mIsChecked){
            showMainToastSafe("已经核货完成!");
            return;
        }
        if (mFlag==1) {
            bean.checkStatus = 0;
        }else {
            bean.checkStatus = 1;
        }
        mVm.updateCheckStatus(bean,mUkey);
    }

    @Override
    public void onStandardItemClick(CheckStationMeatListResult.StandardListBean bean) {
        if (mIsChecked){
            showMainToastSafe("已经核货完成!");
            return;
        }
        if (mFlag==1) {
            bean.checkStatus = 0;
        }else {
            bean.checkStatus = 1;
        }
        mVm.updateCheckStatus(bean,mUkey);
    }

}
