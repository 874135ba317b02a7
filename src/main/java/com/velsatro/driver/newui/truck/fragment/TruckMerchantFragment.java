/*
 * Shows the merchant-first loading list in a pull-to-refresh RecyclerView. A load starts once from
 * initData and again on every pull. Each load sends mType, taken from the fragment arguments in
 * initViews, plus four values from the hosting TruckLoadingActivity's mCheckLine to
 * TruckLoadingViewModel. Results come back on merchantListLiveData and go to the adapter through
 * setData, and onRefreshLiveData ends the refresh indicator. initViews has to run before initData,
 * because loadData reads the mType that initViews fills in.
 */
package com.velsatro.driver.newui.truck.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.databinding.CheckFragmentTruckPackageBinding;
import com.velsatro.driver.newui.truck.activity.TruckLoadingActivity;
import com.velsatro.driver.newui.truck.adapter.TruckMerchantTypeListAdapter;
import com.velsatro.driver.newui.truck.entity.TruckMerchantResp;
import com.velsatro.driver.newui.truck.viewmodel.TruckLoadingViewModel;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;

import java.util.List;

/**
 * 装车商家列表
 */
public class TruckMerchantFragment extends BaseFragment<CheckFragmentTruckPackageBinding, TruckLoadingViewModel> {

    /**
     * Arguments key read in initViews. The string stored under it becomes mType.
     */
    public static final String EXTRA_TRUCK_MERCHANT_TYPE = "extra_truck_merchant_type";

    /**
     * String values defined for the mType argument. mType is passed through unchanged as the first
     * parameter of getTruckListByMerchant.
     */
    public static final String TRUCK_MERCHANT_TYPE_PACKAGE = "1";
    public static final String TRUCK_MERCHANT_TYPE_STANDARD = "2";

    /**
     * Set in onAttach and read by every loadData call for mCheckLine.
     */
    private TruckLoadingActivity mActivity;

    // adapter
    private TruckMerchantTypeListAdapter mAdapter;

    private String mType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast throws ClassCastException if the host is not a TruckLoadingActivity.
        mActivity = (TruckLoadingActivity) activity;
    }

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return R.layout.check_fragment_truck_package;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViews() {
        // getArguments() returns null if no Bundle was set, and this line then throws
        // NullPointerException. If the key is missing, mType is null and is still sent to the view
        // model.
        mType = getArguments().getString(EXTRA_TRUCK_MERCHANT_TYPE);

        // 设置刷新
        binding.llTruckLayout.srlLayoutCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull re-sends the same mType and mCheckLine values as the first load.
                loadData();
            }
        });

        // 列表
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.llTruckLayout.rvLayoutCommon.setLayoutManager(manager);

        // adapter
        mAdapter = new TruckMerchantTypeListAdapter();
        binding.llTruckLayout.rvLayoutCommon.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        // mType comes first, and the four mCheckLine values follow in the same order as in the
        // goods fragment's request.
        viewModel.getTruckListByMerchant(mType
                , mActivity.mCheckLine.getfBatchDelivery()
                , mActivity.mCheckLine.getDeliveryTime()
                , mActivity.mCheckLine.getCarGroupId()
                , mActivity.mCheckLine.chooseParam());
    }

    @Override
    public void initViewObservable() {

        // 刷新
        viewModel.onRefreshLiveData.observe(this, isRefresh -> {
            // False values are ignored, so the indicator keeps running until a true value comes
            // in.
            if (isRefresh) {
                binding.llTruckLayout.srlLayoutCommon.finishRefresh();
            }
        });

        // 设置数据
        viewModel.merchantListLiveData.observe(this, data -> setData(data));
    }

    /**
     * 设置数据
     */
    private void setData(List<TruckMerchantResp.TruckMerchantMerchantEntity> data) {

        // A null or empty result clears the rows and shows the empty view. Here the redraw happens
        // before the empty view is set, the reverse of the goods fragment's order.
        if (data == null || data.size() == 0) {

            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();

            // 空视图
            mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(getActivity()));

            return;
        }

        // Clearing is skipped when there are no rows; setList then installs the new merchants and
        // redraws.
        if (mAdapter.getData().size() > 0) {
            mAdapter.getData().clear();
        }

        mAdapter.setList(data);
    }
}
