/*
 * Draws the top-level goods row of the goods suggestion list and expands or collapses its children
 * when the row or its arrow is tapped. convert shows the goods name, a tip for type 2, a quantity
 * text built from the weight and units, and an arrow that follows the node's expanded state. View
 * type 1 must match what TruckGoodsTypeListAdapter returns for goods nodes.
 */
package com.velsatro.driver.newui.truck.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.truck.entity.TruckGoodsResp;

import org.jetbrains.annotations.NotNull;

public class TurckGoodsLevel1Viewholder extends BaseNodeProvider {

    public TurckGoodsLevel1Viewholder() {
        super();
        // Both the whole row and the arrow icon act as expand triggers.
        addChildClickViewIds(R.id.clFillcarSuggestMerchant, R.id.ivFillcarSuggestMerchant);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        itemGoodsView(baseViewHolder, baseNode);
    }

    /**
     * 商品
     */
    private void itemGoodsView(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        TruckGoodsResp.TruckGoodsGoodsEntity data = (TruckGoodsResp.TruckGoodsGoodsEntity) baseNode;
        // The tip is shown only for type 2; in every other case setGone with true takes it out of
        // the layout.
        if (2 == data.getType()) {
            baseViewHolder.setGone(R.id.tvFillcarSuggestMerchantTip, false);
        } else {
            baseViewHolder.setGone(R.id.tvFillcarSuggestMerchantTip, true);
        }

        baseViewHolder.setText(R.id.tvFillcarSuggestMerchantName, data.getName());

        TextView tvCount = baseViewHolder.getView(R.id.tvFillcarSuggestMerchantCount);

        //转换重量，根据包装单位和计价单位转换显示单位
        double weight = Double.parseDouble(data.getPackWeight());

        StringBuilder text = new StringBuilder();
        // packWeight must be numeric text, or parseDouble throws while binding. With weight 2.5,
        // units kg and box, and sortedNum 3, the text is 2.5kg/3box. With equal units or an empty
        // unit it is 2.5kg. With weight 0 it is 3box. The packWeight string itself is appended,
        // not the parsed number.
        if (0 < weight) {
            if (!TextUtils.isEmpty(data.getValuationUnit()) && !TextUtils.isEmpty(data.getPhysicalUnit()) && !data.getValuationUnit().equals(data.getPhysicalUnit())) {
                text.append(data.getPackWeight()).append(data.getValuationUnit())
                        .append("/")
                        .append(data.getSortedNum()).append(data.getPhysicalUnit());
            } else {
                text.append(data.getPackWeight()).append(data.getValuationUnit());
            }
        } else {
            text.append(data.getSortedNum()).append(data.getPhysicalUnit());
        }
        tvCount.setText(text.toString());

        ImageView ivFillcarSuggestMerchant = baseViewHolder.getView(R.id.ivFillcarSuggestMerchant);
        if (data.isExpanded()) {
            ivFillcarSuggestMerchant.setImageResource(R.drawable.deliver_icon_arraw_down);
        } else {
            ivFillcarSuggestMerchant.setImageResource(R.drawable.deliver_icon_arraw_right);
        }
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int position) {
        // position is the node's adapter position, which expandOrCollapse uses to insert or remove
        // the node's children below this row.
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
