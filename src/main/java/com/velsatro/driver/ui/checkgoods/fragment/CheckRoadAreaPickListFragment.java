/*
 * Shows pick goods grouped by ship line in an expandable list, with one instance per tab where
 * checkStatus 0 means unchecked and 1 means checked. It shares an activity-scoped
 * CheckRoadAreaViewModel with the other check fragments. The tab copies the matching checkedPick
 * or uncheckedPick list into mData, which the adapter holds by reference, then notifies the
 * adapter and expands all groups. A child click calls updatePickStatus with the opposite status; a
 * true isUpdateSuccess triggers reloadCachedPick, and the new lists arrive through the same
 * observers. Pull-to-refresh calls loadRoadAreaPickList with extra, and the loading observer shows
 * the dialog and stops the spinner.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.animation.AnimatorUtil;
import com.velsatro.driver.databinding.FragmentCheckRoadAreaPickListBinding;
import com.velsatro.driver.ui.checkgoods.adapter.CheckRoadAreaPickListAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.vm.CheckRoadAreaViewModel;

import java.util.ArrayList;
import java.util.List;

public class CheckRoadAreaPickListFragment extends BaseFragment {
    private FragmentCheckRoadAreaPickListBinding mBinding;
    private CheckRoadAreaPickListAdapter mAdapter;
    private CheckingCenterItemVo extra;
    private String uKey;
    /**
     * 0 selects the unchecked pick list and 1 the checked one; the value also sets which status a
     * click sends.
     */
    private int checkStatus;
    private CheckRoadAreaViewModel mVm;
    /**
     * Holds the item most recently clicked, which is passed to updatePickStatus.
     */
    private CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean mClickedItem;
    /**
     * This list is shared with the adapter from construction, so updates must keep this same list
     * object.
     */
    private List<CheckRoadAreaPickListResult.ShipLineListBean> mData = new ArrayList<>();
    /**
     * False until the ViewModel's isClickable emits, so early clicks only show a toast.
     */
    private boolean isClickable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The ViewModel is taken from the activity so this tab sees the same loaded lists and
        // update results as its siblings.
        mVm = obtainViewModel((FragmentActivity) context, CheckRoadAreaViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keys defined on CheckRoadAreaListFragment; saved state takes priority over the
        // original arguments.
        if (savedInstanceState != null) {
            checkStatus = savedInstanceState.getInt(CheckRoadAreaListFragment.ARG_STATUS);
            extra = savedInstanceState.getParcelable(CheckRoadAreaListFragment.ARG_REQ_PARAM);
            uKey = savedInstanceState.getString("extra_union_key");
        } else if (getArguments() != null) {
            checkStatus = getArguments().getInt(CheckRoadAreaListFragment.ARG_STATUS);
            extra = getArguments().getParcelable(CheckRoadAreaListFragment.ARG_REQ_PARAM);
            uKey = getArguments().getString("extra_union_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initListView runs before observeData so the adapter exists when the first list is
        // delivered.
        mBinding = FragmentCheckRoadAreaPickListBinding.inflate(inflater, container, false);
        initListView();
        observeData();
        return mBinding.getRoot();
    }

    public static CheckRoadAreaPickListFragment newInstance(int status, CheckingCenterItemVo requestParams, String unionKey) {
        CheckRoadAreaPickListFragment fragment = new CheckRoadAreaPickListFragment();
        Bundle args = new Bundle();
        args.putInt(CheckRoadAreaListFragment.ARG_STATUS, status);
        args.putParcelable(CheckRoadAreaListFragment.ARG_REQ_PARAM, requestParams);
        args.putString("extra_union_key", unionKey);
        fragment.setArguments(args);
        return fragment;
    }

    private void initListView() {
        mBinding.swipeContainer.setOnRefreshListener(() -> {
            // Reloads with the same request parameters this tab was created with; the spinner
            // stops when the loading observer sees false.
            mVm.loadRoadAreaPickList(extra);
        });
        // The adapter survives view recreation, but setActivity and setParams below run for every
        // new view, so the adapter always points at the current activity.
        if (mAdapter == null) {
            mAdapter = new CheckRoadAreaPickListAdapter(mData, checkStatus);
        }
        mAdapter.setActivity(getActivity());
        mAdapter.setParams(extra);
        mBinding.lv.setAdapter(mAdapter);
        //折叠、展开的时候，调整箭头方向
        mBinding.lv.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            ImageView imageView = v.findViewById(R.id.arrow);
            // Turns the arrow to 90 before an expanded group collapses and to 270 before a
            // collapsed one opens.
            if (parent.isGroupExpanded(groupPosition)) {
                AnimatorUtil.collapseGroup(imageView, 90);
            } else {
                AnimatorUtil.collapseGroup(imageView, 270);
            }
            // Returning false keeps the list's own expand and collapse behaviour.
            return false;
        });
        mBinding.lv.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            if (!isClickable) {
                showMainToastSafe("已经完成核货!");
                return true;
            }
            // The group and child positions index mData directly, which works because the adapter
            // reads that same list.
            mClickedItem = mData.get(groupPosition).getGoodsList().get(childPosition);
            // The target status is the other tab's: 0 becomes 1, and 1 becomes 0.
            mVm.updatePickStatus(mClickedItem, checkStatus == 0 ? 1 : 0, uKey);
            // The click is consumed, so no default child action follows.
            return true;
        });

    }

    private void observeData() {
        mVm.loading.observe(getViewLifecycleOwner(), value -> {
            if (value != null) {
                if (value) {
                    showMainLoading("加载中...");
                } else {
                    // Stops the pull-to-refresh spinner whichever call started the load.
                    if (mBinding.swipeContainer.isRefreshing()) {
                        mBinding.swipeContainer.setRefreshing(false);
                    }
                    hideLoading();
                }
            }
        });
        mVm.checkedPick.observe(getViewLifecycleOwner(), goodsListBeans -> {
            // Only the checked tab applies this list.
            if (checkStatus == 1) {
                if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                    mData.clear();
                    mData.addAll(goodsListBeans);
                    mAdapter.notifyDataSetChanged();
                    // Expansion runs after the notify so the new group count is used.
                    expand();
                } else {
                    // A value that CheckNullUtil.checkNonNull rejects clears the tab instead of
                    // leaving old rows.
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mVm.uncheckedPick.observe(getViewLifecycleOwner(), goodsListBeans -> {
            // This is the unchecked-tab counterpart of the observer above.
            if (checkStatus == 0) {
                if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                    mData.clear();
                    mData.addAll(goodsListBeans);
                    mAdapter.notifyDataSetChanged();
                    expand();
                } else {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mVm.isUpdateSuccess.observe(getViewLifecycleOwner(), value -> {
            if (CheckNullUtil.checkNonNull(value)) {
                if (value) {
                    // Reloads the cached pick data; the results come back through checkedPick and
                    // uncheckedPick.
                    mVm.reloadCachedPick();
                }
            }
        });
        mVm.isClickable.observe(getViewLifecycleOwner(), value -> {
            if (value != null) {
                isClickable = value;
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same keys that onCreate reads.
        outState.putInt(CheckRoadAreaListFragment.ARG_STATUS, checkStatus);
        outState.putParcelable(CheckRoadAreaListFragment.ARG_REQ_PARAM, extra);
        outState.putString("extra_union_key", uKey);
    }

    /**
     * 展开列表
     */
    private void expand() {
        // Opens groups 0 through groupCount-1, so every ship line starts expanded after each data
        // change.
        int groupCount = mAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            mBinding.lv.expandGroup(i);
        }
    }
}
