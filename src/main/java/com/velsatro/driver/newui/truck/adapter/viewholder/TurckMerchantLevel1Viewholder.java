/*
 * Draws the top merchant row of the merchant suggestion list and expands or collapses its children
 * when the row or its arrow is tapped. It shares its layout with the goods list's top row, so the
 * tip view there is always removed. The name is the sequence and company name joined by #, the
 * count is goodsCount plus a piece unit, and the arrow follows the expanded state. View type 1
 * pairs it with TruckMerchantTypeListAdapter.
 */
package com.velsatro.driver.newui.truck.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.truck.entity.TruckMerchantResp;

import org.jetbrains.annotations.NotNull;

public class TurckMerchantLevel1Viewholder extends BaseNodeProvider {

    public TurckMerchantLevel1Viewholder() {
        super();
        addChildClickViewIds(R.id.clFillcarSuggestMerchant, R.id.ivFillcarSuggestMerchant);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        itemMerchantView(baseViewHolder, baseNode);
    }

    /**
     * 商家
     */
    private void itemMerchantView(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        TruckMerchantResp.TruckMerchantMerchantEntity data = (TruckMerchantResp.TruckMerchantMerchantEntity) baseNode;
        baseViewHolder.setText(R.id.tvFillcarSuggestMerchantName, data.getCompanySeq() + "#" + data.getCompanyName());

        // A goodsCount of 5 shows as 5件.
        baseViewHolder.setText(R.id.tvFillcarSuggestMerchantCount, data.getGoodsCount() + "件");

        baseViewHolder.setGone(R.id.tvFillcarSuggestMerchantTip, true);

        ImageView ivFillcarSuggestMerchant = baseViewHolder.getView(R.id.ivFillcarSuggestMerchant);
        if (data.isExpanded()) {
            ivFillcarSuggestMerchant.setImageResource(R.drawable.deliver_icon_arraw_down);
        } else {
            ivFillcarSuggestMerchant.setImageResource(R.drawable.deliver_icon_arraw_right);
        }
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int position) {
        // position is this node's adapter position, which expandOrCollapse uses to add or drop its
        // children.
        getAdapter().expandOrCollapse(position);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_item_fillcar_suggest_merchant;
    }
}
