/*
 * Shows the loading detail of one bill grouped by goods, as an expandable list of parent groups
 * and child rows, requested from the view model with the host activity's bill number. The request
 * is sent from initData and again on each pull-to-refresh. Results come back through
 * byGoodsLiveData, whose observer stops the refresh indicator and hands any non-empty result to
 * setListAdapter. The adapter is only created when the first non-empty result arrives.
 */
package com.velsatro.driver.plugin.order.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.activity.FillCarDetailActivity;
import com.velsatro.driver.plugin.order.adapter.FillCarDetailByGoodsAdapter;
import com.velsatro.driver.plugin.order.databinding.OrderFragmentFillcarDetailBinding;
import com.velsatro.driver.plugin.order.entity.FillCarDetailByGoodsResult;
import com.velsatro.driver.plugin.order.viewmodel.FillCarOrderDetailViewmodel;
import com.velsatro.driver.ui.base.BaseFragment;

import java.util.List;

/**
 * 按商品集单
 */
public class FillCarByGoodsFragment extends BaseFragment<OrderFragmentFillcarDetailBinding,FillCarOrderDetailViewmodel>
        implements OnRefreshListener {

    private FillCarDetailActivity mActivity;

    private FillCarDetailByGoodsAdapter mAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a FillCarDetailActivity, otherwise this cast throws when the fragment
        // attaches.
        mActivity = (FillCarDetailActivity) activity;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.order_fragment_fillcar_detail;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViews() {
        binding.swipeContainer.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        viewModel.getListByGoods(mActivity.getBillNo());
    }

    @Override
    public void initViewObservable() {
        viewModel.byGoodsLiveData.observe(this, new Observer<FillCarDetailByGoodsResult>() {
            @Override
            public void onChanged(FillCarDetailByGoodsResult fillCarDetailByGoodsResult) {
                stopRefresh();
                // A null or empty result only shows a short toast; any list already shown keeps
                // its groups.
                if (fillCarDetailByGoodsResult == null || fillCarDetailByGoodsResult.getParentList().size() <= 0) {
                    ToastUtils.showShortToastSafe("暂无数据");
                }else {
                    setListAdapter(fillCarDetailByGoodsResult.getParentList());
                }
            }
        });
    }

    private void setListAdapter(List<FillCarDetailByGoodsResult.ParentList> parentList) {

        // Until the first non-empty result the expandable list has no adapter; after that the same
        // adapter is reused and only its data is replaced.
        if (mAdapter == null){
            mAdapter =new FillCarDetailByGoodsAdapter(getActivity(),
                    R.layout.order_item_fillcar_detail_bygoods_parent,
                    R.layout.order_item_fillcar_detail_bygoods_child,
                    parentList);

            binding.expandablelist.setAdapter(mAdapter);
        }else {
            mAdapter.updateDataResourse(parentList);
        }
        // Every group is opened after each load, so all child rows are visible at once.
        int groupCount = mAdapter.getGroupCount();
        for (int i=0; i < groupCount; i++) {
            binding.expandablelist.expandGroup(i);
        }
    }

    private void stopRefresh() {
        binding.swipeContainer.finishRefresh();
    }

    @Override
    protected void requestErrorAction() {
        super.requestErrorAction();
        stopRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.getListByGoods(mActivity.getBillNo());
    }
}
