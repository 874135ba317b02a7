/*
 * Shows the goods suggestions as an expandable three-level node list and maps each node class to
 * one of three full-span providers. getItemType chooses the level from the node's class. The
 * number it returns must equal that provider's getItemViewType: goods 1, merchant 2, merchant
 * goods 3.
 */
package com.velsatro.driver.newui.truck.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.newui.truck.adapter.viewholder.TurckGoodsLevel1Viewholder;
import com.velsatro.driver.newui.truck.adapter.viewholder.TurckGoodsLevel2Viewholder;
import com.velsatro.driver.newui.truck.adapter.viewholder.TurckGoodsLevel3Viewholder;
import com.velsatro.driver.newui.truck.entity.TruckGoodsResp;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TruckGoodsTypeListAdapter extends BaseNodeAdapter {
    public TruckGoodsTypeListAdapter() {
        super();
        addFullSpanNodeProvider(new TurckGoodsLevel1Viewholder());
        addFullSpanNodeProvider(new TurckGoodsLevel2Viewholder());
        addFullSpanNodeProvider(new TurckGoodsLevel3Viewholder());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof TruckGoodsResp.TruckGoodsGoodsEntity) {
            return 1;
        } else if (node instanceof TruckGoodsResp.TruckGoodsMerchantEntity) {
            return 2;
        } else if (node instanceof TruckGoodsResp.TruckGoodsMerchantGoodsEntity) {
            return 3;
        }
        // Any other node class gets -1, which matches none of the registered providers.
        return -1;
    }
}
