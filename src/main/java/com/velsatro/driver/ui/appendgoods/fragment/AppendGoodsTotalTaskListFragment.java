/*
 * Shows a replenishment task's goods rolled up into one row per SKU, with a grand total price.
 * initViews reads the task number and source type from the arguments and builds the adapter over a
 * list the fragment owns. initData then asks the shared AppendGoodsTaskListModel for the orders
 * through one of two endpoints chosen by that type. When the model publishes a result, the
 * observer merges every order line by SKU, refills the adapter's list, attaches the RecyclerView
 * and writes the formatted total; a missing or empty result only hides the total.
 */
package com.velsatro.driver.ui.appendgoods.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.FragmentAppendTotalTaskListBinding;
import com.velsatro.driver.ui.appendgoods.adapter.AppendGoodsTotalListAdapter;
import com.velsatro.driver.ui.appendgoods.bean.AppendGoodsTaskData;
import com.velsatro.driver.ui.appendgoods.bean.RepleishmentItemBean;
import com.velsatro.driver.ui.appendgoods.model.AppendGoodsTaskListModel;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_WAYBILL_REPLENISHMENT_GOODS_GATHER, url = "https://tms-gateway.example/replenishmentGoodsGather")
public class AppendGoodsTotalTaskListFragment extends BaseFragment<FragmentAppendTotalTaskListBinding, AppendGoodsTaskListModel> {

    /**
     * Holds a replenish task number, or, when fromType is 1, the value the model sends under the
     * taskbillNo key.
     */
    private String mReplenishTaskNo;
    /**
     * The observer clears and refills this instance rather than replacing it, so it stays the same
     * object handed to the adapter in initViews.
     */
    private List<RepleishmentItemBean> mRepleishmentItems = new ArrayList<>();
    private AppendGoodsTotalListAdapter mAdapter;
    /**
     * 1 selects the home endpoint in initData; any other value, including the default 0 when the
     * argument is absent, selects the task endpoint.
     */
    private int fromType;


    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViews() {
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments Bundle.
        Bundle arguments = getArguments();
        mReplenishTaskNo = arguments.getString("replenishTaskNo");
        fromType = arguments.getInt("extra_task_no_type", 0);

        mAdapter = new AppendGoodsTotalListAdapter(getActivity(), mRepleishmentItems);
    }

    @Override
    public void initData() {


        // Both calls publish to mAppendGoodsResult, so the observer below handles either source
        // the same way.
        if (1 == fromType) {
            viewModel.getReplenishOrderListHome(mReplenishTaskNo);
        } else {
            viewModel.getReplenishOrderList(mReplenishTaskNo);
        }

    }

    @Override
    public void initViewObservable() {
        viewModel.mAppendGoodsResult.observe(this, appendGoodsTaskDataBaseResult -> {
            // A null result, null data or no orders hides the total and leaves the earlier rows as
            // they were, because the list is cleared only after this check.
            if (null == appendGoodsTaskDataBaseResult || null == appendGoodsTaskDataBaseResult.getData() ||
                    null == appendGoodsTaskDataBaseResult.getData().replenishOrders || appendGoodsTaskDataBaseResult.getData().replenishOrders.isEmpty()){
                binding.tvTotalPrice.setVisibility(View.GONE);
                return;
            }

            double totalPrice = 0;
            // Cleared before merging so that a repeated emission replaces the rows instead of
            // appending to them.
            mRepleishmentItems.clear();
            Map<String, RepleishmentItemBean> totalRepleishList = getTotalRepleishList(appendGoodsTaskDataBaseResult.getData().replenishOrders);
            // If no order had usable lines, the list stays cleared and the method returns before
            // the adapter is attached; the total's visibility is left unchanged.
            if (null == totalRepleishList || totalRepleishList.isEmpty()){
                return;
            }

            // Row order follows HashMap iteration, not the server's order. The grand total adds up
            // each row's already-rounded subtotal.
            for ( Map.Entry<String, RepleishmentItemBean> entry : totalRepleishList.entrySet()){
                mRepleishmentItems.add(entry.getValue());
                totalPrice = totalPrice + entry.getValue().totalPrice;
            }


            LinearLayoutManager mLayoutManager =
                    new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            binding.recyclerView.setLayoutManager(mLayoutManager);
            binding.recyclerView.addItemDecoration(new RecycleDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                    SizeUtils.dp2px(10), getResources().getColor(R.color.page_bg_color)));
            binding.recyclerView.setAdapter(mAdapter);

            // Example: rows of 10.5 and 3.25 sum to 13.75, which is rounded to two places half up.
            // Because doubleValue() is printed, trailing zeros drop, so 13.70 would show as 13.7.
            BigDecimal decimal = new BigDecimal(totalPrice);
            decimal = decimal.setScale(2 , BigDecimal.ROUND_HALF_UP);
            SpannableString sp = new SpannableString("实补总价 ￥" + decimal.doubleValue());
            // Index 5 is the currency sign that follows the four-character label and a space, so
            // the 1.3x size and the orange color cover only the sign and the amount.
            sp.setSpan(new RelativeSizeSpan(1.3f), 5, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FA6400")), 5, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvTotalPrice.setText(sp);
            binding.tvTotalPrice.setVisibility(View.VISIBLE);

        });


    }

    /**
     * Merges all lines of all orders into one RepleishmentItemBean per skuId string. For each
     * non-null line it adds the expected weight to needAmount, adds the replenishment weight, and
     * adds price times weight rounded to two places half up. biName and skuUnit are overwritten,
     * so the last line seen for a SKU supplies them. Null orders, orders without lines and null
     * lines are skipped. Example: two lines of one SKU, each with price 2.5 and weight 1.333, give
     * 3.3325 each, rounded to 3.33, so the row total is 6.66.
     */
    private Map<String, RepleishmentItemBean> getTotalRepleishList(List<AppendGoodsTaskData.ReplenishOrdersBean> replenishOrders){
        Map<String, RepleishmentItemBean> results = new HashMap<>();

        for (AppendGoodsTaskData.ReplenishOrdersBean ordersBean : replenishOrders){

            if (null == ordersBean || null == ordersBean.replenishOrderItems || ordersBean.replenishOrderItems.isEmpty()){
                continue;
            }
            for (AppendGoodsTaskData.ReplenishOrderItemsBean itemBean : ordersBean.replenishOrderItems){

                if (null == itemBean){
                    continue;
                }

                // Appending an empty string makes skuId the map key, so lines that share a skuId
                // accumulate into one bean.
                RepleishmentItemBean item = results.get(itemBean.skuId + "");
                if (null == item){
                    item = new RepleishmentItemBean();
                }

                item.biName = itemBean.biName;
                item.needAmount += StringUtil.parseDouble(itemBean.expectWeight);
                item.replenishmentWeight += StringUtil.parseDouble(itemBean.replenishmentWeight);

                BigDecimal replenishmentPrice = BigDecimal.valueOf(StringUtil.parseDouble(itemBean.replenishmentPrice));
                BigDecimal replenishmentWeight = BigDecimal.valueOf(StringUtil.parseDouble(itemBean.replenishmentWeight));
                BigDecimal totalPrice = replenishmentPrice.multiply(replenishmentWeight);

                // Because each line is rounded before it is added, a row total is the sum of
                // rounded line amounts, not the rounded sum.
                totalPrice = totalPrice.setScale(2 ,BigDecimal.ROUND_HALF_UP);

                item.totalPrice += totalPrice.doubleValue();

                item.skuUnit = itemBean.skuPriceUnit;

                // For a new bean this put is what registers it; for an existing bean it stores the
                // same object again.
                results.put(itemBean.skuId + "", item);

            }
        }

        return results;

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_append_total_task_list;
    }
}
