/*
 * Renders each ExternalOiInfo as one row showing its name and its distribution count joined to its
 * unit.
 */
package com.velsatro.driver.plugin.deliver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.entity.ExternalOiInfo;

import java.util.List;

public class ExternalWaybillOiListAdapter extends BaseQuickAdapter<ExternalOiInfo, BaseViewHolder> {
    public ExternalWaybillOiListAdapter(List<ExternalOiInfo> data) {
        super(R.layout.deliver_item_external_oi_list_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExternalOiInfo item) {
        helper.setText(R.id.tv_external_waybill_oi_good_name, item.getCiName());
        // String concatenation puts no space between count and unit, e.g. 3 and "box" show as
        // "3box", and a null unit shows as the text null.
        helper.setText(R.id.tv_external_waybill_oi_good_unit, item.getDistributionNum() + item.getUnit());
    }
}
