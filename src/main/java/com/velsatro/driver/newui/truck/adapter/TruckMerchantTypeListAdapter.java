/*
 * Shows the merchant suggestions as an expandable three-level node list and maps each node class
 * to one of three full-span providers. getItemType chooses the level from the node's class. The
 * number it returns must equal that provider's getItemViewType: merchant 1, container type 2,
 * goods 3.
 */
package com.velsatro.driver.newui.truck.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.newui.truck.adapter.viewholder.TurckMerchantLevel1Viewholder;
import com.velsatro.driver.newui.truck.adapter.viewholder.TurckMerchantLevel2Viewholder;
import com.velsatro.driver.newui.truck.adapter.viewholder.TurckMerchantLevel3Viewholder;
import com.velsatro.driver.newui.truck.entity.TruckMerchantResp;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TruckMerchantTypeListAdapter extends BaseNodeAdapter {
    public TruckMerchantTypeListAdapter() {
        super();
        addFullSpanNodeProvider(new TurckMerchantLevel1Viewholder());
        addFullSpanNodeProvider(new TurckMerchantLevel2Viewholder());
        addFullSpanNodeProvider(new TurckMerchantLevel3Viewholder());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof TruckMerchantResp.TruckMerchantMerchantEntity) {
            return 1;
        } else if (node instanceof TruckMerchantResp.TruckMerchantTypeEntity) {
            return 2;
        } else if (node instanceof TruckMerchantResp.TruckMerchantGoodsEntity) {
            return 3;
        }
        // Any other node class gets -1, which matches none of the registered providers.
        return -1;
    }
}
