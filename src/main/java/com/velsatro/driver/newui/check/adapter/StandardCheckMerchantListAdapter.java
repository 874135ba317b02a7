/*
 * Binds each Standard2MerchantEntity to a row of the standard-diff merchant layout, showing the
 * company name and how many were sorted for it.
 */
package com.velsatro.driver.newui.check.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.entity.Standard2MerchantEntity;

import java.util.List;

public class StandardCheckMerchantListAdapter extends BaseQuickAdapter<Standard2MerchantEntity, BaseViewHolder> {

    private CheckGoodsBean mGoodsBean;

    public StandardCheckMerchantListAdapter(List<Standard2MerchantEntity> data) {
        super(R.layout.check_item_standard_diff_merchant, data);
    }

    public void setParams(CheckGoodsBean goodsBean){
        mGoodsBean = goodsBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, Standard2MerchantEntity item) {
        helper.setText(R.id.tvStandardMerchantName,item.getCompanyName());
        // Sorted count and physical unit are joined with no separator, so 3 with unit "box" shows
        // "3box".
        helper.setText(R.id.tvStandardMerchantCount,item.getSortedNum() + item.getPhysicalUnit());

    }
}
