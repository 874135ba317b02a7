/*
 * Binds a shipping-area heading node by showing its area name. It registers no clickable children,
 * so taps on this row never reach a child-click handler here.
 */
package com.velsatro.driver.newui.check.adapter.viewholder;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;

/**
 * 出货区viewholder
 */
public class ShipAreaViewHolder extends BaseNodeProvider {

    public ShipAreaViewHolder() {

    }

    @Override
    public int getItemViewType() {
        // Type 0 must stay distinct from the types of the goods and line providers.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_item_goods_location_category;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        ShipAreaBean areaBean = (ShipAreaBean) item;
        helper.setText(R.id.tvGoodsLocationCategory, areaBean.getShippingAreaName());
    }
}
