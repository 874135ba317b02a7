/*
 * Shows the loading detail of one bill as an expandable list of parent groups and their child
 * rows, requested from the view model by the bill number the host activity supplies. onAttach must
 * run before initData, because both the first request and each pull-to-refresh read the bill
 * number from the stored activity. Results arrive through byBillNoLiveData. The observer stops the
 * refresh indicator, then either shows a short toast or pushes the groups into the adapter and
 * opens every group.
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
import com.velsatro.driver.plugin.order.adapter.FillCarDetailByBillNoAdapter;
import com.velsatro.driver.plugin.order.databinding.OrderFragmentFillcarDetailBinding;
import com.velsatro.driver.plugin.order.entity.FillCarDetailByBillNoResult;
import com.velsatro.driver.plugin.order.viewmodel.FillCarOrderDetailViewmodel;
import com.velsatro.driver.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 按单号顺序
 */
public class FillCarByBillNoFragment extends BaseFragment<OrderFragmentFillcarDetailBinding,FillCarOrderDetailViewmodel>
        implements OnRefreshListener {

    private FillCarDetailActivity mActivity;
    private List<FillCarDetailByBillNoResult.ParentList> mDetailList;
    private FillCarDetailByBillNoAdapter mAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This cast throws a ClassCastException if the fragment is hosted by any other activity.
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
        // The list and adapter are built once and kept, so calling initData again reuses them and
        // only sends a new request.
        if (mDetailList == null){
            mDetailList = new ArrayList<>();
        }
        if (mAdapter == null){
            mAdapter = new FillCarDetailByBillNoAdapter(getActivity(),
                    R.layout.order_item_fillcar_detail_bybillno_parent,
                    R.layout.order_item_fillcar_detail_bybillno_child,
                    mDetailList);
            binding.expandablelist.setAdapter(mAdapter);
        }

        viewModel.getListByBillNo(mActivity.getBillNo());
    }

    @Override
    public void initViewObservable() {
        viewModel.byBillNoLiveData.observe(this, new Observer<FillCarDetailByBillNoResult>() {
            @Override
            public void onChanged(FillCarDetailByBillNoResult fillCarDetailByBillNoResult) {
                stopRefresh();

                // On a null or empty result the adapter is left as it was, so rows from an earlier
                // load stay on screen.
                if (fillCarDetailByBillNoResult == null || fillCarDetailByBillNoResult.getParentLists().size() <= 0) {
                    ToastUtils.showShortToastSafe("暂无数据");
                } else {
                    mAdapter.updateDataResourse(fillCarDetailByBillNoResult.getParentLists());
                    // Every group is expanded after each update, so child rows show without a tap;
                    // with three groups, indexes 0, 1 and 2 are expanded.
                    int groupCount = mAdapter.getGroupCount();
                    for (int i = 0; i < groupCount; i++) {
                        binding.expandablelist.expandGroup(i);
                    }
                }
            }
        });
    }

    private void stopRefresh() {
        binding.swipeContainer.finishRefresh();
    }

    @Override
    protected void requestErrorAction() {
        super.requestErrorAction();
        // Also stops the indicator when a request fails, so the refresh does not stay open when no
        // result is posted.
        stopRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.getListByBillNo(mActivity.getBillNo());
    }
}
