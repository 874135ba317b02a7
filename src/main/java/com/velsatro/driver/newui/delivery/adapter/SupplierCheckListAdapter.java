package com.velsatro.driver.newui.delivery.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.delivery.entity.SupplierCheckEntity;
import com.velsatro.driver.ui.view.ClickButton;

public class SupplierCheckListAdapter extends BaseQuickAdapter<SupplierCheckEntity, BaseViewHolder> {
    public SupplierCheckListAdapter() {
        super(R.layout.deliver_item_supplier_check);
        addChildClickViewIds(R.ViewId.btnItemSupplierPhone,
                R.ViewId.btnItemSupplierDetail,
                R.ViewId.btnItemSupplierVerify);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierCheckEntity item) {
        LinearLayout llSupplierLayout = helper.getView(R.ViewId.llItemSupplierLayout);
        helper.setText(R.ViewId.tvItemSupplierName, item.getSupplierName());
        helper.setText(R.ViewId.tvItemSupplierGoodsTotal, item.getTotalProductNum());
        helper.setText(R.ViewId.tvItemSupplierGoodsVerify, item.getReceiveProductNum());
        helper.setText(R.ViewId.tvItemSupplierGoodsUnverify, item.getUnReceiveProductNum());

        ClickButton btnVerify = helper.getView(R.ViewId.btnItemSupplierVerify);
        if (item.getStatus() == 0) {
            btnVerify.setEnabled(true);
        } else {
            btnVerify.setEnabled(false);
        }
        if (item.isSelected()){
            llSupplierLayout.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_supplementary_five));
        }else {
            llSupplierLayout.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_white));
        }
    }
}
