/*
 * Shows road-area goods as an expandable list grouped by ship line, with one instance per tab
 * where checkStatus 0 means unchecked and 1 means checked. State is shared through a
 * CheckRoadAreaViewModel owned by the host activity. The tab copies the matching checked or
 * unchecked list into mData, which the adapter holds by reference, then notifies the adapter and
 * expands every group. A child click asks the ViewModel to move that goods item to the other
 * status; a true isUpdateSuccess makes the ViewModel reload its cache, and the new lists flow back
 * through the same observers. Pull-to-refresh reloads the whole road-area list from the host held
 * in extra.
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.animation.AnimatorUtil;
import com.velsatro.driver.databinding.FragmentCheckRoadAreaListBinding;
import com.velsatro.driver.ui.checkgoods.adapter.CheckRoadAreaListAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.vm.CheckRoadAreaViewModel;

import java.util.ArrayList;
import java.util.List;

public class CheckRoadAreaListFragment extends BaseFragment {
    /**
     * These bundle keys are shared with the sibling check fragments, which read and write their
     * own arguments with the same constants.
     */
    public static final String ARG_STATUS = "arg_status";
    public static final String ARG_REQ_PARAM = "arg_req_param";
    private FragmentCheckRoadAreaListBinding mBinding;
    /**
     * The list is handed to the adapter at construction, so it must be changed in place (clear,
     * then addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    private List<CheckRoadAreaListResult.ShipLineListBean> mData = new ArrayList<>();
    private CheckRoadAreaListAdapter mAdapter;
    private CheckingCenterItemVo extra;
    /**
     * Holds the last clicked goods item, which is the object passed to updateStatus.
     */
    private CheckRoadAreaListResult.ShipLineListBean.GoodsListBean mClickedItem;
    private int checkStatus;
    private String uKey;
    private CheckRoadAreaViewModel mVm;
    /**
     * Starts false, so child clicks are refused until the ViewModel emits true.
     */
    private boolean isClickable;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This is the activity-scoped ViewModel, the same instance the other check fragments in
        // this activity get.
        mVm = obtainViewModel((FragmentActivity) context, CheckRoadAreaViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            checkStatus = savedInstanceState.getInt(ARG_STATUS);
            extra = savedInstanceState.getParcelable(ARG_REQ_PARAM);
            uKey = savedInstanceState.getString("extra_union_key");
        } else if (getArguments() != null) {
            checkStatus = getArguments().getInt(ARG_STATUS);
            extra = getArguments().getParcelable(ARG_REQ_PARAM);
            uKey = getArguments().getString("extra_union_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The views are built before the observers are added so that mAdapter and mBinding exist
        // when data arrives.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_road_area_list, container, false);
        initListView();
        observeData();
        return mBinding.getRoot();
    }

    public static CheckRoadAreaListFragment newInstance(int status, CheckingCenterItemVo requestParams, String unionKey) {
        CheckRoadAreaListFragment fragment = new CheckRoadAreaListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        args.putParcelable(ARG_REQ_PARAM, requestParams);
        args.putString("extra_union_key", unionKey);
        fragment.setArguments(args);
        return fragment;
    }

    private void observeData() {
        mVm.checked.observe(getViewLifecycleOwner(), value -> {
            // Only the checked tab (1) reacts to this list; the unchecked tab ignores it.
            if (checkStatus == 1) {
                if (CheckNullUtil.checkNonNull(value)) {
                    mData.clear();
                    mData.addAll(value);
                    mAdapter.notifyDataSetChanged();
                    // Groups are expanded after the adapter is notified, so getGroupCount already
                    // counts the new groups.
                    expand();
                } else {
                    // When CheckNullUtil.checkNonNull rejects the value, the list is emptied
                    // instead of keeping stale rows.
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mVm.unchecked.observe(getViewLifecycleOwner(), value -> {
            // This mirrors the block above for the unchecked tab (0).
            if (checkStatus == 0) {
                if (CheckNullUtil.checkNonNull(value)) {
                    mData.clear();
                    mData.addAll(value);
                    mAdapter.notifyDataSetChanged();
                    expand();
                } else {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mVm.isUpdateSuccess.observe(getViewLifecycleOwner(), isSuccess -> {
            if (CheckNullUtil.checkNonNull(isSuccess)) {
                if (isSuccess) {
                    // The reload comes from the ViewModel's cache, and its results reach this tab
                    // only through the checked and unchecked observers.
                    mVm.reloadCache();
                }
            }
        });

        mVm.isClickable.observe(getViewLifecycleOwner(), value -> {
            if (value != null) {
                isClickable = value;
            }
        });
        mVm.loading.observe(getViewLifecycleOwner(), value -> {
            if (value != null) {
                if (value) {
                    showMainLoading("加载中...");
                } else {
                    // The swipe spinner is cleared whenever loading ends, which is how a
                    // pull-to-refresh finishes.
                    if (mBinding.swipeRefreshLayout.isRefreshing()) {
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                    }
                    hideLoading();
                }
            }
        });
    }

    /**
     * 展开列表
     */
    private void expand() {
        // Expands groups 0 to groupCount-1; with three ship lines that means expandGroup(0),
        // expandGroup(1) and expandGroup(2).
        int groupCount = mAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            mBinding.lv.expandGroup(i);
        }
    }

    private void initListView() {
        // The adapter is created once per fragment instance. After the view is recreated, the same
        // adapter, still backed by mData, is attached to the new list view.
        if (mAdapter == null) {
            mAdapter = new CheckRoadAreaListAdapter(mData, checkStatus);
            mAdapter.setActivity(getActivity());
            mAdapter.setParams(extra);
        }
        mBinding.lv.setAdapter(mAdapter);
        //折叠、展开的时候，调整箭头方向
        mBinding.lv.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            ImageView imageView = v.findViewById(R.id.arrow);
            // The click arrives before the list changes state. So an expanded group about to
            // collapse turns its arrow to 90, and a collapsed group about to open turns it to 270.
            if (parent.isGroupExpanded(groupPosition)) {
                AnimatorUtil.collapseGroup(imageView, 90);
            } else {
                AnimatorUtil.collapseGroup(imageView, 270);
            }
            // Returning false lets the list perform its own expand or collapse once the arrow
            // animation has started.
            return false;
        });
        mBinding.lv.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Returning true consumes the click in both branches, so the list runs no default
            // child handling.
            if (!isClickable) {
                showMainToastSafe("已经完成核货!");
                return true;
            }
            // The positions index straight into mData, which matches the adapter's rows because
            // both use the same list.
            mClickedItem = mData.get(groupPosition).getGoodsList().get(childPosition);
            // Sends the opposite status: 1 from the unchecked tab, 0 from the checked tab.
            mVm.updateStatus(mClickedItem, checkStatus == 0 ? 1 : 0, uKey);
            return true;
        });
        // extra must be present here, because its host is read before the call.
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> mVm.loadRoadAreaList(extra.getHost(), extra));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same three values and keys that onCreate reads.
        outState.putInt(ARG_STATUS, checkStatus);
        outState.putParcelable(ARG_REQ_PARAM, extra);
        outState.putString("extra_union_key", uKey);
    }
}
