/*
 * Shows site-sorting goods in a RecyclerView, with one instance per tab where flag 0 means waiting
 * and 1 means sorted. An activity-scoped CheckStationSitePickViewModel supplies the lists. Each
 * new list is diffed against the previous one on a background RxJava thread and applied to the
 * adapter on the main thread, so only the changed rows update. Tapping a row flips its checkStatus
 * and hands the item to vm.update. A true isUpdateSuccess calls vm.reload, and each checkNum value
 * is sent to updateCheckedCount together with this fragment's unionKey. Taps are blocked while
 * isChecked is true.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.interf.OnItemClickListener;
import com.velsatro.driver.databinding.FragmentCheckStationSitePickBinding;
import com.velsatro.driver.ui.checkgoods.adapter.CheckStationSitePickAdapter;
import com.velsatro.driver.ui.checkgoods.diffutil.SitePickDiffCallback;
import com.velsatro.driver.ui.checkgoods.entity.SitePickListResult;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationSitePickViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点分拣列表界面
 */
public class CheckSitePickFragment extends BaseFragment implements OnItemClickListener<SitePickListResult.GoodsListBean> {
    /**
     * Bundle key for flag, used by newInstance, onSaveInstanceState and the restore in
     * onCreateView.
     */
    public static final String EXTRA_FLAG = "extra_flag";
    private FragmentCheckStationSitePickBinding binding;
    /**
     * The list the adapter reads; it is changed only on the main thread, right before a diff
     * result is dispatched.
     */
    private List<SitePickListResult.GoodsListBean> data = new ArrayList<>();
    /**
     * Holds the newest list handed to the differ. It is replaced as soon as an emission arrives,
     * so the next diff starts from it even while an earlier diff is still running.
     */
    private List<SitePickListResult.GoodsListBean> diffBase = new ArrayList<>();
    private CheckStationSitePickAdapter adapter;
    private int flag; //网点分拣0、待分拣 -> 1、已经分拣
    private String unionKey;
    private CheckStationSitePickViewModel vm;
    /**
     * Starts true, so taps are refused until the ViewModel emits false.
     */
    private boolean isChecked = true;

    public static CheckSitePickFragment newInstance(int flag, String unionKey) {
        CheckSitePickFragment fragment = new CheckSitePickFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_FLAG, flag);
        args.putString("extra_union_key", unionKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentCheckStationSitePickBinding.inflate(inflater, container, false);
        // Arguments are read here rather than in onCreate, and saved state takes priority over
        // arguments.
        if (savedInstanceState != null) {
            flag = savedInstanceState.getInt(EXTRA_FLAG);
            unionKey = savedInstanceState.getString("extra_union_key");
        } else if (getArguments() != null) {
            flag = getArguments().getInt(EXTRA_FLAG);
            unionKey = getArguments().getString("extra_union_key");
        }
        // Obtained after the flag is known and before the observers are added; because it is
        // scoped to the activity, both tabs share it.
        vm = obtainViewModel((FragmentActivity) mActivity, CheckStationSitePickViewModel.class);
        initRv();
        observeData();
        return binding.getRoot();
    }

    private void initRv() {
        // A new adapter is made for each view, but it wraps the same data list, so it keeps the
        // rows shown before.
        adapter = new CheckStationSitePickAdapter(data);
        adapter.setOnItemClickListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.rv.setItemAnimator(new DefaultItemAnimator());
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_union_key", unionKey);
        outState.putInt(EXTRA_FLAG, flag);
    }

    private void observeData() {
        vm.checkedGoods.observe(getViewLifecycleOwner(), goodsListBeans -> {
            // Only the sorted tab (flag 1) handles this list.
            if (flag == 1) {
                List<SitePickListResult.GoodsListBean> oldList = diffBase;
                // A fresh ArrayList, so adding or removing items in the emitted list later does
                // not change the lists being diffed.
                List<SitePickListResult.GoodsListBean> newList = new ArrayList<>();
                if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                    newList.addAll(goodsListBeans);
                }
                diffBase = newList;
                Observable
                        .create((ObservableOnSubscribe<DiffUtil.DiffResult>) emitter -> {
                            // Runs on Schedulers.single(), one shared worker thread, so diffs are
                            // computed one at a time in the order they were posted.
                            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SitePickDiffCallback(oldList, newList));
                            emitter.onNext(result);
                        })
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // data is swapped to the new list before dispatchUpdatesTo, so the
                            // adapter's item count already matches newList when it receives the
                            // insert, remove and move events.
                            data.clear();
                            data.addAll(newList);
                            result.dispatchUpdatesTo(adapter);
                        });
            }
        });
        //unCheckedGoods
        vm.uncheckedGoods.observe(getViewLifecycleOwner(), goodsListBeans -> {
            // The same pipeline, for the waiting tab (flag 0).
            if (flag == 0) {
                List<SitePickListResult.GoodsListBean> oldList = diffBase;
                List<SitePickListResult.GoodsListBean> newList = new ArrayList<>();
                if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                    newList.addAll(goodsListBeans);
                }
                diffBase = newList;
                Observable
                        .create((ObservableOnSubscribe<DiffUtil.DiffResult>) emitter -> {
                            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SitePickDiffCallback(oldList, newList));
                            emitter.onNext(result);
                        })
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            data.clear();
                            data.addAll(newList);
                            result.dispatchUpdatesTo(adapter);
                        });
            }
        });
        //被更新成功
        vm.isUpdateSuccess.observe(getViewLifecycleOwner(), value -> {
            if (CheckNullUtil.checkNonNull(value)) {
                if (value) {
                    // Reloads after a successful write; the fresh lists come back through the two
                    // observers above.
                    vm.reload();
                }
            }
        });
        vm.checkNum.observe(getViewLifecycleOwner(), checkedCount -> {
            if (CheckNullUtil.checkNonNull(checkedCount)) {
                // Pairs the ViewModel's count with this tab's unionKey before handing it to
                // updateCheckedCount.
                CheckGoodsCountBean bean = new CheckGoodsCountBean();
                bean.checkedCount = checkedCount;
                bean.unionKey = unionKey;
                vm.updateCheckedCount(bean);
            }
        });
        vm.isChecked.observe(getViewLifecycleOwner(), value -> {
            if (value != null) {
                // Null emissions keep the previous value.
                isChecked = value;
            }
        });
    }

    @Override
    public void onItemClick(int pos, SitePickListResult.GoodsListBean item) {
        // While isChecked is true, every tap only shows a toast.
        if (isChecked) {
            showMainToastSafe("已经完成核货!");
            return;
        }
        //1、已经分拣 -> 0、待分拣
        //0、待分拣 -> 1、已经分拣
        if (flag == 1) {
            // Sets the opposite status: a sorted item (flag 1) goes back to 0, and a waiting item
            // goes to 1. The change is made on the item object itself before vm.update receives
            // it.
            item.checkStatus = 0;
        } else {
            item.checkStatus = 1;
        }
        vm.update(item);
    }
}
