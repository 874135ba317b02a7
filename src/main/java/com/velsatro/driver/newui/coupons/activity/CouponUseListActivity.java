/*
 * List screen for coupon-use entries with pull-to-refresh. Pulling calls loadData, and any value
 * posted to onRefreshLiveData stops the refresh indicator. setData shows an empty view for a null
 * or empty list and otherwise replaces the adapter's contents.
 */
package com.velsatro.driver.newui.coupons.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.databinding.DeliverActivityCouponsUseListBinding;
import com.velsatro.driver.newui.coupons.CouponsViewModel;
import com.velsatro.driver.newui.coupons.adapter.CouponUseListAdapter;
import com.velsatro.driver.newui.coupons.entity.CouponUseInfo;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;

import java.util.List;

public class CouponUseListActivity extends BaseActivity<DeliverActivityCouponsUseListBinding, CouponsViewModel> {

    private CouponUseListAdapter mAdapter;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.srlCouponsUse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // LinearLayoutManager is vertical by default, so entries stack in a single column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvCouponsUse.setLayoutManager(layoutManager);
        mAdapter = new CouponUseListAdapter();
        binding.rvCouponsUse.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewObservable() {
        // The Boolean value is ignored; true and false alike end the refresh animation.
        viewModel.onRefreshLiveData.observe(this,aBoolean -> {
            binding.srlCouponsUse.setRefreshing(false);
        });
    }

    private void loadData(){
    }


    /**
     * An empty or null list returns before replaceData, so the adapter's existing data is not
     * replaced. A non-empty list replaces the contents rather than being appended.
     */
    private void setData(List<CouponUseInfo> taskList) {
        if (taskList == null || taskList.size() == 0){
            mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(this));
            return;
        }
        mAdapter.replaceData(taskList);
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.deliver_activity_coupons_use_list;
    }
}
