/*
 * Draws the middle level of the merchant suggestion list, a plain row holding only the node's
 * container name. It registers no child-click ids, so a tap on it neither expands nor collapses
 * anything. View type 2 pairs it with TruckMerchantTypeListAdapter.
 */
package com.velsatro.driver.newui.truck.adapter.viewholder;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.truck.entity.TruckMerchantResp;

import org.jetbrains.annotations.NotNull;

public class TurckMerchantLevel2Viewholder extends BaseNodeProvider {


    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        itemTypeView(baseViewHolder, baseNode);
    }

    /**
     * 商家容器类型
     */
    private void itemTypeView(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // The cast holds because the adapter returns type 2 only for TruckMerchantTypeEntity.
        TruckMerchantResp.TruckMerchantTypeEntity data = (TruckMerchantResp.TruckMerchantTypeEntity) baseNode;
        baseViewHolder.setText(R.id.tvFillcarSuggestType, data.getContainerName());
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_item_fillcar_suggest_type;
    }
}
