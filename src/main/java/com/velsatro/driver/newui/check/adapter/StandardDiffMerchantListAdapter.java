/*
 * Binds each StandardMerchantTipEntity to a row showing the customer name and goods count. The
 * unit comes from a goods bean shared by every row.
 */
package com.velsatro.driver.newui.check.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.entity.StandardTipResp;

import java.util.List;

public class StandardDiffMerchantListAdapter extends BaseQuickAdapter<StandardTipResp.StandardMerchantTipEntity, BaseViewHolder> {

    private CheckGoodsBean mGoodsBean;

    public StandardDiffMerchantListAdapter(List<StandardTipResp.StandardMerchantTipEntity> data) {
        super(R.layout.check_item_standard_diff_merchant, data);
    }

    /**
     * Must be called before any row binds, because convert reads the valuation unit from this bean
     * and a null bean would throw.
     */
    public void setParams(CheckGoodsBean goodsBean){
        mGoodsBean = goodsBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, StandardTipResp.StandardMerchantTipEntity item) {
        helper.setText(R.id.tvStandardMerchantName,item.getCustomerName());
        // The count comes from the row item but the unit comes from the shared bean, so every row
        // shows the same unit.
        helper.setText(R.id.tvStandardMerchantCount,item.getGoodsCount()+mGoodsBean.getValuationUnit());

    }
}
