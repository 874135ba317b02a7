/*
 * Shows a pull-to-refresh list of shortage entries for one checking-center item. The item arrives
 * in the "extra_req_param" extra, or from saved state after recreation. getParam turns it into the
 * request that CheckStationLackViewModel runs against the item's host. The view model's lackInfo
 * feeds the adapter and isFinished stops the refresh spinner, so a request started at creation or
 * by a swipe ends up updating the list.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.databinding.ActivityLackInfoBinding;
import com.velsatro.driver.ui.checkgoods.adapter.LackAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationLackListParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationLackListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationLackViewModel;

import java.util.ArrayList;
import java.util.List;

public class LackInfoActivity extends BaseActivity {

    private ActivityLackInfoBinding mBinding;
    private CheckingCenterItemVo mExtra;
    private CheckStationLackViewModel mVm;
    private LackAdapter mAdapter;
    private List<CheckStationLackListResult.CompanyListBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority, so the same item survives recreation; onSaveInstanceState
        // writes it under the same key.
        if (savedInstanceState != null) {
            mExtra = savedInstanceState.getParcelable("extra_req_param");
        } else {
            mExtra = getIntent().getParcelableExtra("extra_req_param");
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lack_info);
        initTitle();
        if (mAdapter == null) {
            mAdapter = new LackAdapter(this, mData);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mBinding.rvLackStore.setLayoutManager(layoutManager);
        mBinding.rvLackStore.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvLackStore.setAdapter(mAdapter);
        // The lambda reads mVm only when a swipe happens, which is after mVm is assigned just
        // below.
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> mVm.getLackList(getParam(), mExtra.getHost()));

        mVm = obtainViewModel(LackInfoActivity.this, CheckStationLackViewModel.class);
        mVm.setView(this);
        mVm.getLackList(getParam(), mExtra.getHost());
        mVm.lackInfo.observe(this,lackListResults -> {
            // Results that CheckNullUtil rejects are ignored, which leaves the current rows in
            // place.
            if (CheckNullUtil.checkNonNull(lackListResults)){
                mAdapter.setData(lackListResults);
            }
        });

        // Any emission stops the spinner, whatever the Boolean value is.
        mVm.isFinished.observe(this, aBoolean -> {
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initTitle() {
        mBinding.toolbar.ivLeft.setOnClickListener(v -> {
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
            finish();
        });
        mBinding.toolbar.tvTitle.setText("缺货");
    }

    @Override
    public void onBackPressed() {
        if (mBinding.swipeRefreshLayout.isRefreshing()){
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("extra_req_param", mExtra);
    }

    private CheckStationLackListParam getParam() {
        CheckStationLackListParam param = new CheckStationLackListParam();
        // The numeric ids are sent as strings through String.valueOf.
        param.batchId = String.valueOf(mExtra.getFBatchDelivery());
        param.deliveryDate = mExtra.getDeliveryTime();
        param.routeId = String.valueOf(mExtra.getCarGroupId());
        // The site id list must be non-empty; only its first entry is sent.
        param.siteId = String.valueOf(mExtra.getSiteId().get(0));
        return param;
    }

}
