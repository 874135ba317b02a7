/*
 * Binds each supplier to a check row showing its name and its total, received and unreceived
 * product counts. The verify button is enabled only for status 0, and the selected row gets a
 * highlighted background. The phone, detail and verify buttons are registered for child clicks,
 * but no listener is set here.
 */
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
        addChildClickViewIds(R.id.btnItemSupplierPhone,
                R.id.btnItemSupplierDetail,
                R.id.btnItemSupplierVerify);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierCheckEntity item) {
        LinearLayout llSupplierLayout = helper.getView(R.id.llItemSupplierLayout);
        helper.setText(R.id.tvItemSupplierName, item.getSupplierName());
        helper.setText(R.id.tvItemSupplierGoodsTotal, item.getTotalProductNum());
        helper.setText(R.id.tvItemSupplierGoodsVerify, item.getReceiveProductNum());
        helper.setText(R.id.tvItemSupplierGoodsUnverify, item.getUnReceiveProductNum());

        ClickButton btnVerify = helper.getView(R.id.btnItemSupplierVerify);
        // Any nonzero status disables verify; both branches set the state, so a recycled row does
        // not keep the previous one.
        if (item.getStatus() == 0) {
            btnVerify.setEnabled(true);
        } else {
            btnVerify.setEnabled(false);
        }
        // Selection is read from the entity, so changing it needs a rebind to update the
        // background.
        if (item.isSelected()){
            llSupplierLayout.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_supplementary_five));
        }else {
            llSupplierLayout.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_white));
        }
    }
}
