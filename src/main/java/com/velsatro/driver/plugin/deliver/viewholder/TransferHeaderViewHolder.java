/*
 * Renders a pickup header row showing a delivery area's ship line code. It is item type 0, and
 * types 1 and 2 go to the standard and package goods rows.
 */
package com.velsatro.driver.plugin.deliver.viewholder;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.entity.DeliverAreaEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 取货 运单信息 片段
 */
public class TransferHeaderViewHolder extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.deliver_item_good_shelves_no;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        DeliverAreaEntity deliverAreaEntity = (DeliverAreaEntity) data;
        // Only the ship line code is shown; other DeliverAreaEntity fields stay unused here.
        helper.setText(R.id.tv_item_good_shelves_no, deliverAreaEntity.getShipLineCode());
    }

    /**
     * The override is empty, so tapping the header does nothing.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, View view, BaseNode data, int position) {

    }
}
