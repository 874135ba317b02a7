/*
 * Shows one tab of the check-site list, holding either checked (status 1) or unchecked (status 0)
 * goods. It uses a view model created with the host CheckSiteActivity. The status, request
 * parameter and union key arrive through newInstance arguments and are restored from saved state
 * after recreation. The list is filled from whichever view-model list matches the status. A goods
 * click asks the view model to flip that goods' pick status, and a successful update triggers a
 * reload of the cached lists.
 */
package com.velsatro.driver.ui.check.site.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.FragmentCheckSiteBinding;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.check.site.activity.CheckSiteActivity;
import com.velsatro.driver.ui.check.site.viewmodel.CheckSiteViewModel;
import com.velsatro.driver.ui.checkgoods.activity.RecombinPackageDetailActivity;
import com.velsatro.driver.ui.checkgoods.adapter.CheckRoadAreaPickListAdapterOwn;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListOwnResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.viewholder.CheckRoadPickSiteChildOwnViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CheckSiteFragment extends BaseFragment<FragmentCheckSiteBinding, CheckSiteViewModel> {


    private List<CheckRoadAreaPickListOwnResult.ContainerListBean> containerList = new ArrayList<CheckRoadAreaPickListOwnResult.ContainerListBean>();
    /**
     * Stays false until the view model emits a non-null clickable value, so goods clicks before
     * then only show a toast.
     */
    private boolean isClickable;
    private CheckRoadAreaPickListAdapterOwn mAdapter;
    /**
     * Set in onCreate by casting the host; any other host activity throws ClassCastException.
     */
    private CheckSiteActivity mActivity;
    /**
     * 0 selects the unchecked list and 1 the checked list; it also decides which status a goods
     * click requests.
     */
    private int checkStatus;
    private CheckingCenterItemVo extra;
    private String uKey;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_check_site;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (CheckSiteActivity)getActivity();
        // Saved state takes precedence over arguments, and the keys must match onSaveInstanceState
        // and newInstance. With neither bundle present, status stays 0 and extra and uKey stay
        // null.
        if (savedInstanceState != null) {
            checkStatus = savedInstanceState.getInt("arg_status");
            extra = savedInstanceState.getParcelable("arg_req_param");
            uKey = savedInstanceState.getString("extra_union_key");
        } else if (getArguments() != null) {
            checkStatus = getArguments().getInt("arg_status");
            extra = getArguments().getParcelable("arg_req_param");
            uKey = getArguments().getString("extra_union_key");
        }
    }


    @Override
    public void initViews() {
        initListView();
    }

    private void initListView() {
        // Pull-to-refresh delegates loading to the activity; the spinner is stopped later by the
        // loading observer.
        binding.swipeContainer.setOnRefreshListener(() -> mActivity.loadData(mActivity.CHECK_TYPE));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        binding.lv.setLayoutManager(layoutManager);
    }


    @Override
    public void initData() {
        // The adapter is built only once, so checkStatus and extra are captured at the first call;
        // a later initData only reattaches it to the list.
        if (mAdapter == null)
            mAdapter = new CheckRoadAreaPickListAdapterOwn(new CheckRoadPickSiteChildOwnViewHolder.GrandChildItemClick() {
                @Override
                public void itemClick(CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goodsBeans) {
                    if (!isClickable) {
                        ToastUtils.showShortToast("已经完成核货!");
                        return;
                    }
                    // Requests the opposite of this tab's status: from the unchecked tab (0) it
                    // sends 1 and from the checked tab it sends 0, along with the union key.
                    viewModel.updateOwnPickStatus(goodsBeans, checkStatus == 0 ? 1 : 0,uKey);
                }

                @Override
                public void recombinPackage(ArrayList<CheckRoadAreaListResult.SubGoodsBean> subGoodsList) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, RecombinPackageDetailActivity.class);
                    // The sub-goods list is passed under the "subGoodsList" extra key, which the
                    // detail activity must read by the same name.
                    intent.putExtra("subGoodsList", subGoodsList);
                    mActivity.startActivity(intent);
                }
            },checkStatus,extra);
        binding.lv.setAdapter(mAdapter);
    }

    @Override
    public void initViewObservable() {
        // Any non-null loading event ends both the swipe spinner and the loading dialog, whatever
        // its value.
        viewModel.loading.observe(this, reLoad -> {
            if (reLoad != null) {
                if (binding.swipeContainer.isRefreshing()){
                    binding.swipeContainer.setRefreshing(false);
                }
                dismissLoading();
            }
        });

        // Both tabs observe both lists, and each applies only the list matching its own status.
        viewModel.checkedSitePick.observe(this,list->{
            if (checkStatus == 1){
                mAdapter.setList(list);
            }
        });

        viewModel.uncheckedSitePick.observe(this,list->{
            if (checkStatus == 0){
                mAdapter.setList(list);
            }
        });

        viewModel.isUpdateSuccess.observe(this,isSuccess->{
            if (CheckNullUtil.checkNonNull(isSuccess) && isSuccess){
                // After a successful status change, the cached pick lists are reloaded so that
                // both tabs pick up the moved goods.
                viewModel.reloadCachedPickOwn();
            }
        });
        viewModel.isClickable.observe(this,clickable->{
            // A null value is ignored, so the last known clickable state is kept.
            if (clickable != null) {
                isClickable = clickable;
            }
        });
    }

    @Override
    public CheckSiteViewModel initViewModel() {
        // Depends on mActivity, which is only assigned in onCreate.
        return createViewModel(mActivity, CheckSiteViewModel.class);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("arg_status", checkStatus);
        savedInstanceState.putParcelable("arg_req_param", extra);
        savedInstanceState.putString("extra_union_key", uKey);
    }

    /**
     * Factory that stores status, request parameter and union key under the keys that onCreate
     * reads back.
     */
    public static CheckSiteFragment newInstance(int status, CheckingCenterItemVo extra, String uKey) {
        CheckSiteFragment fragment = new CheckSiteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_status", status);
        bundle.putParcelable("arg_req_param", extra);
        bundle.putString("extra_union_key", uKey);
        fragment.setArguments(bundle);
        return fragment;
    }

}
