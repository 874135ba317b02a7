/*
 * Shows one tab of own-take goods in a RecyclerView and lets the driver flip an item's check
 * state; checkStatus picks the tab, with 0 for unchecked and 1 for checked. All data comes from a
 * CheckRoadAreaViewModel scoped to the host activity, so sibling fragments share its lists,
 * loading flag and update results. onCreateView builds the list first and then subscribes to the
 * ViewModel. A click calls updateOwnPickStatus, a successful update triggers reloadCachedPickOwn,
 * and the new list comes back through checkedSitePick or uncheckedSitePick. checkStatus, extra and
 * uKey arrive in the arguments and are copied into the saved state so they survive recreation.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.databinding.FragmentCheckSitePickListBinding;
import com.velsatro.driver.ui.checkgoods.activity.RecombinPackageDetailActivity;
import com.velsatro.driver.ui.checkgoods.adapter.CheckRoadAreaPickListAdapterOwn;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.viewholder.CheckRoadPickSiteChildOwnViewHolder;
import com.velsatro.driver.ui.checkgoods.vm.CheckRoadAreaViewModel;

import java.util.ArrayList;

public class CheckOwnTakeFragment extends BaseFragment {
    private FragmentCheckSitePickListBinding mBinding;
    private CheckRoadAreaPickListAdapterOwn mAdapter;
    private CheckingCenterItemVo extra;
    private String uKey;
    /**
     * 0 shows the unchecked list and 1 the checked list; the value also decides which status a
     * click sends.
     */
    private int checkStatus;
    private CheckRoadAreaViewModel mVm;
    /**
     * Starts false, so every click is refused with a toast until the ViewModel's isClickable emits
     * true.
     */
    private boolean isClickable;

    /**
     * The ViewModel is taken from the activity rather than from this fragment, so this tab sees
     * data loaded and updated by other screens of the same activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mVm = obtainViewModel((FragmentActivity) context, CheckRoadAreaViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over arguments. newInstance and onSaveInstanceState write the
        // same three keys, so a key changed in one place must be changed in all three.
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
        // initListView runs before observeData so that mAdapter exists by the time any observer
        // delivers a list.
        mBinding = FragmentCheckSitePickListBinding.inflate(inflater, container, false);
        initListView();
        observeData();
        return mBinding.getRoot();
    }

    public static CheckOwnTakeFragment newInstance(int status, CheckingCenterItemVo requestParams, String unionKey) {
        CheckOwnTakeFragment fragment = new CheckOwnTakeFragment();
        Bundle args = new Bundle();
        args.putInt(CheckRoadAreaListFragment.ARG_STATUS, status);
        args.putParcelable(CheckRoadAreaListFragment.ARG_REQ_PARAM, requestParams);
        args.putString("extra_union_key", unionKey);
        fragment.setArguments(args);
        return fragment;
    }

    private void initListView() {
        mBinding.swipeContainer.setOnRefreshListener(() -> {
            // Refresh only sets the shared refresh flag. The reload itself and stopping the
            // spinner go through the ViewModel and the loading observer below.
            mVm.refresh.setValue(true);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mBinding.lv.setLayoutManager(layoutManager);
        // The adapter is kept across view recreation, so the old instance, with the checkStatus
        // and extra it captured, is attached to the new RecyclerView.
        if (mAdapter == null) {
            mAdapter = new CheckRoadAreaPickListAdapterOwn(new CheckRoadPickSiteChildOwnViewHolder.GrandChildItemClick() {
                @Override
                public void itemClick(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean bean) {
                    if (!isClickable) {
                        showMainToastSafe("已经完成核货!");
                        return;
                    }
                    // The target status is the other tab's: from the unchecked tab (0) it sends 1,
                    // and from the checked tab (1) it sends 0.
                    mVm.updateOwnPickStatus(bean, checkStatus == 0 ? 1 : 0, uKey);
                }

                @Override
                public void recombinPackage(ArrayList<CheckRoadAreaListResult.SubGoodsBean> subGoodsBeans) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, RecombinPackageDetailActivity.class);
                    // The list travels under the "subGoodsList" key, so the receiving activity
                    // must read it under that same key.
                    intent.putExtra("subGoodsList", subGoodsBeans);
                    mActivity.startActivity(intent);
                }
            }, checkStatus, extra);
        }
        mBinding.lv.setAdapter(mAdapter);
    }

    private void observeData() {
        mVm.loading.observe(getViewLifecycleOwner(), value -> {
            if (value != null) {
                if (value) {
                    showMainLoading("加载中...");
                } else {
                    // The swipe spinner is stopped whenever loading turns false, whichever call
                    // started the load, so a pull-to-refresh never keeps spinning after the load
                    // ends.
                    if (mBinding.swipeContainer.isRefreshing()) {
                        mBinding.swipeContainer.setRefreshing(false);
                    }
                    hideLoading();
                }
            }
        });
        mVm.checkedSitePick.observe(getViewLifecycleOwner(), goodsListBeans -> {
            // Both lists are observed, but only the one matching this tab's checkStatus is shown;
            // the other emission is ignored.
            if (checkStatus == 1) {
                mAdapter.setList(goodsListBeans);
            }
        });
        mVm.uncheckedSitePick.observe(getViewLifecycleOwner(), goodsListBeans -> {
            if (checkStatus == 0) {
                mAdapter.setList(goodsListBeans);
            }
        });
        mVm.isUpdateSuccess.observe(getViewLifecycleOwner(), isSuccess -> {
            if (CheckNullUtil.checkNonNull(isSuccess)) {
                if (isSuccess) {
                    // A successful status change reloads the cached own-take data, and the results
                    // reach this tab only through the list observers above.
                    mVm.reloadCachedPickOwn();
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
        // Stores the same three values that onCreate reads back, under the same keys.
        super.onSaveInstanceState(outState);
        outState.putInt(CheckRoadAreaListFragment.ARG_STATUS, checkStatus);
        outState.putParcelable(CheckRoadAreaListFragment.ARG_REQ_PARAM, extra);
        outState.putString("extra_union_key", uKey);
    }
}
