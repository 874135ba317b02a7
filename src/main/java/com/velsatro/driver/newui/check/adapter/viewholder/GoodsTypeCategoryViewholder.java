/*
 * Binds a goods-category header row, showing the category name and a template filled with its
 * goods count and unchecked count. When fromAllGoods is true, the container is hidden and shrunk
 * to zero size so the header takes no space.
 */
package com.velsatro.driver.newui.check.adapter.viewholder;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.check.entity.CheckGoodsTypeEntity;

/**
 * 校验商品品类
 */
public class GoodsTypeCategoryViewholder extends BaseNodeProvider {
    private boolean fromAllGoods;

    public GoodsTypeCategoryViewholder(boolean fromAllGoods) {
        this.fromAllGoods = fromAllGoods;
    }

    /**
     * The no-argument form leaves fromAllGoods false, so headers stay visible.
     */
    public GoodsTypeCategoryViewholder() {

    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        LinearLayout container = baseViewHolder.getView(R.id.container);
        // Marking the view gone is paired with 0×0 layout params so the row fully collapses.
        if (fromAllGoods) {
            baseViewHolder.setGone(R.id.container, true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
            container.setLayoutParams(layoutParams);
        }

        CheckGoodsTypeEntity goodsTypeEntity = (CheckGoodsTypeEntity) baseNode;
        baseViewHolder.setText(R.id.tvGoodsTypeNameTip, goodsTypeEntity.getGoodsTypeName());
        // Both counts are turned into strings first. The template receives the total count, then
        // the unchecked count, in that order.
        baseViewHolder.setText(R.id.tvGoodsTypeCountTip, String.format(getContext().getResources().getString(R.string.check_total_already_count), String.valueOf(goodsTypeEntity.getGoodsCount()), String.valueOf(goodsTypeEntity.getUnCheckCount())));
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_item_goods_type;
    }
}
