/*
 * Shows the discount activities for one receiving customer in a pull-to-refresh list. The caller
 * passes a CustomerInfo through goFrom, and initView reads it back from the intent and sets up the
 * refresh layout and the RecyclerView. initData then runs the first load. The first load and every
 * pull-down both go through loadData to the view model, whose two LiveData streams stop the
 * refresh spinner and fill the adapter.
 */
package com.velsatro.driver.newui.delivery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.databinding.DeliverActivityGoodsDiscountListBinding;
import com.velsatro.driver.newui.delivery.adapter.GoodsDiscountListAdapter;
import com.velsatro.driver.newui.delivery.entity.CustomerInfo;
import com.velsatro.driver.newui.delivery.entity.GoodsDiscountEntity;
import com.velsatro.driver.newui.delivery.viewmodel.GoodsDiscountViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 优惠活动列表
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_DISCOUNT_DISCOUNTLIST, url = "https://tms-gateway.example/deliver/discount/discountlist")
public class GoodsDiscountListActivity extends BaseActivity<DeliverActivityGoodsDiscountListBinding, GoodsDiscountViewModel> {


    private CustomerInfo mCustomerInfo;

    private GoodsDiscountListAdapter mAdapter;

    /**
     * Starts this screen with the customer info stored under the same extra key that initView
     * reads, so the two key strings must stay identical.
     */
    public static void goFrom(Context context, CustomerInfo customerInfo) {
        Intent intent = new Intent(context, GoodsDiscountListActivity.class);
        intent.putExtra("extra_waybill_customer_info", customerInfo);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_goods_discount_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Launch this screen through goFrom so that this extra is present, because loadData
        // dereferences mCustomerInfo without a null check.
        mCustomerInfo = (CustomerInfo) getIntent().getSerializableExtra("extra_waybill_customer_info");
        // A pull-down reruns the same request as the first load, and the spinner stops only when
        // onRefreshLiveData emits true.
        binding.srlGoodsDiscountList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvGoodsDiscountList.setLayoutManager(layoutManager);
        // Draws a divider 1dp thick, converted to pixels, in the border colour between rows.
        binding.rvGoodsDiscountList.addItemDecoration(new RecycleDividerItemDecoration(mContext, 1, SizeUtils.dp2px(1.0F), getResources().getColor(R.color.border_color)));

        mAdapter = new GoodsDiscountListAdapter();
        binding.rvGoodsDiscountList.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        viewModel.getDiscountList(mCustomerInfo.getReceiveCustomerId());
    }

    @Override
    protected void initViewObservable() {
        // Only a true value ends the refresh, so a false emission leaves the spinner running.
        viewModel.onRefreshLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.srlGoodsDiscountList.finishRefresh();
            }
        });
        viewModel.discountListLiveData.observe(this, discountEntitys -> {
            setData(discountEntitys);
        });
    }

    /**
     * Each result replaces the whole list rather than appending to it. A null or empty list clears
     * the adapter and attaches the shared empty placeholder, so a refresh that returns nothing
     * also wipes rows shown earlier.
     */
    private void setData(List<GoodsDiscountEntity> list) {
        if (list != null && list.size() != 0) {
            mAdapter.replaceData(list);
        } else {
            mAdapter.replaceData(new ArrayList<>());
            mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(this));
        }
    }
}
