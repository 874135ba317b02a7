/*
 * Tree adapter that lists shipping areas with their shipping lines below them. Each node's class
 * picks its item type, and that type selects one of the two view holders registered in the
 * constructor. Area rows span the full width. The line click listener is handed to the line
 * holder.
 */
package com.velsatro.driver.newui.check.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.newui.check.adapter.viewholder.ShipAreaViewHolder;
import com.velsatro.driver.newui.check.adapter.viewholder.ShipLineViewHolder;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 核货-货位列表：出货区 -> 出货线
 */
public class GoodsLocationListAdapter extends BaseNodeAdapter {

    public GoodsLocationListAdapter(ShipLineViewHolder.OnShipLineItemClickListener listener) {
        super();
        addFullSpanNodeProvider(new ShipAreaViewHolder());
        addNodeProvider(new ShipLineViewHolder(listener));
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof ShipAreaBean) {
            return ShipAreaBean.ITEM_GOODS_SHIP_AREA;
        } else if (node instanceof ShipLineBean) {
            return ShipLineBean.ITEM_GOODS_SHIP_LINE;
        }
        // Any other node class gets -1, for which no provider is registered here.
        return -1;
    }
}
