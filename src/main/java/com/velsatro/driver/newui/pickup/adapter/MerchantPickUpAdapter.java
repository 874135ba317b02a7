/*
 * Tree adapter that lists a merchant's pickup orders with their goods nested below. getItemType
 * maps PickUpBean to 0 and PickUpGoodsBean to 1, and these must equal the types reported by the
 * two providers registered in the constructor. Order rows take the full span and receive the item
 * click handler.
 */
package com.velsatro.driver.newui.pickup.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.newui.pickup.adapter.viewholder.PickUpGoodsViewHolder;
import com.velsatro.driver.newui.pickup.adapter.viewholder.PickUpViewHolder;
import com.velsatro.driver.newui.pickup.entity.bean.PickUpBean;
import com.velsatro.driver.newui.pickup.entity.bean.PickUpGoodsBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 商家取件单列表：取件单 -> 取件商品
 */
public class MerchantPickUpAdapter extends BaseNodeAdapter {

    public MerchantPickUpAdapter(PickUpViewHolder.PickUpItemClick pickUpItemClick) {
        super();
        addFullSpanNodeProvider(new PickUpViewHolder(pickUpItemClick));
        addNodeProvider(new PickUpGoodsViewHolder());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof PickUpBean) {
            return 0;
        } else if (node instanceof PickUpGoodsBean) {
            return 1;
        }
        // Other node classes get -1, for which no provider is registered here.
        return -1;
    }
}
