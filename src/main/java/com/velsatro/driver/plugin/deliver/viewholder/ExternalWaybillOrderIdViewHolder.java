/*
 * Renders the order header row of the third-party delivery tree, showing the order id, and opens
 * the order's item list when that text is tapped. It returns item type 0, which separates it from
 * waybill rows of type 1.
 */
package com.velsatro.driver.plugin.deliver.viewholder;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.activity.ExternalOrderOiListActivity;
import com.velsatro.driver.plugin.deliver.entity.ExternalOrderEntity;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 送货给第三方 订单号片段
 */
public class ExternalWaybillOrderIdViewHolder extends BaseNodeProvider {

    private String mTaskbillNo;
    private int mType;

    public ExternalWaybillOrderIdViewHolder(String taskbillNo, int type) {
        mTaskbillNo = taskbillNo;
        mType = type;
        // Only the order number text is registered, so it is the only view here that reaches
        // onChildClick.
        addChildClickViewIds(R.id.tv_item_external_waybill_no);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.deliver_item_external_waybill_no;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        ExternalOrderEntity externalOrderEntity = (ExternalOrderEntity) data;
        helper.setText(R.id.tv_item_external_waybill_no, "订单:" + externalOrderEntity.getOmcOrderId());
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, View view, BaseNode data, int position) {

        ExternalOrderEntity externalOrderEntity = (ExternalOrderEntity) data;
        // Takes the city id from the first child waybill, so the node list must be non-empty or
        // get(0) throws. The list screen receives the task bill, the order id, a literal 0 and
        // that city id.
        ExternalWaybillEntity externalWaybillEntity = externalOrderEntity.getNodeList().get(0);
        ExternalOrderOiListActivity.go(
                getContext(),
                mTaskbillNo,
                externalOrderEntity.getOmcOrderId(),
                0,
                externalWaybillEntity.getCityId());
    }

}
