/*
 * Renders a packaged goods row, item type 2, under a delivery area header. The row shows the SKU
 * name, the sorted weight together with its valuation unit in the count view, and the package
 * code.
 */
package com.velsatro.driver.plugin.deliver.viewholder;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.entity.DeliverAreaEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 取货 包装商品信息 片段
 */
public class TransferPackageViewHolder extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.deliver_item_good_package;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        // The cast expects only WaybillGoodEntity nodes to reach type 2; any other node class
        // throws ClassCastException.
        DeliverAreaEntity.WaybillGoodEntity waybillNode = (DeliverAreaEntity.WaybillGoodEntity) data;
        helper.setText(R.id.tv_item_good_package_name, waybillNode.getSkuName());
        helper.setText(R.id.tv_item_good_package_count, waybillNode.getSortedWeight() + waybillNode.getValuationUnit());
        helper.setText(R.id.tv_item_good_package_no, waybillNode.getPackCode());
    }
}
