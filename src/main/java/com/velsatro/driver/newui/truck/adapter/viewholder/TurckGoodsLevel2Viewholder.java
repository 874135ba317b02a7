/*
 * Draws a merchant row under a goods row in the goods suggestion list. The name is the company
 * sequence and name joined by #, so sequence 12 shows as 12#name. The count follows the same
 * weight and unit rules as the goods row and is hidden when sortedNum is 0. View type 2 pairs it
 * with TruckGoodsTypeListAdapter.
 */
package com.velsatro.driver.newui.truck.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.truck.entity.TruckGoodsResp;

import org.jetbrains.annotations.NotNull;

public class TurckGoodsLevel2Viewholder extends BaseNodeProvider {


    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        itemMerchantView(baseViewHolder, baseNode);
    }

    /**
     * 商家
     */
    private void itemMerchantView(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        TruckGoodsResp.TruckGoodsMerchantEntity data = (TruckGoodsResp.TruckGoodsMerchantEntity) baseNode;
        baseViewHolder.setText(R.id.tvFillcarSuggestGoodsName, data.getCompanySeq() + "#" + data.getCompanyName());

        TextView tvCount = baseViewHolder.getView(R.id.tvFillcarSuggestGoodsCount);

        //转换重量，根据包装单位和计价单位转换显示单位
        double weight = Double.parseDouble(data.getPackWeight());
        StringBuilder text = new StringBuilder();
        // A positive weight gives the weight plus the valuation unit, with a slash, the count and
        // the physical unit added when both units are present and differ. Zero or a negative
        // weight gives the count and physical unit only.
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

        // sortedNum must be integer text here. A count of 0 makes the count INVISIBLE, keeping its
        // space, and leaves its text unset, so the text built above is used only for non-zero
        // counts.
        if (0 == Integer.parseInt(data.getSortedNum())) {
            tvCount.setVisibility(View.INVISIBLE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(text.toString());
        }

    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_item_fillcar_suggest_goods;
    }
}
