/*
 * Binds each departure record to one row of the order_item_departures layout. It writes the
 * delivery header, route, arrival time, warehouse name and customer count into the row's text
 * views.
 */
package com.velsatro.driver.plugin.order.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.entity.DepartureListInfo;
import com.velsatro.driver.ui.adpater.BaseListAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolder;

import java.util.List;

public class DepartureAdapter extends BaseListAdapter<DepartureListInfo> {

    /**
     * These fields are refilled from the holder on every convert call, so they only hold the views
     * of the row bound last.
     */
    private TextView tvItemHeader, tvRouteAddress, tvArriveTime, tvWarehouseName, tvMerchantSum;

    public DepartureAdapter(Context context, List<DepartureListInfo> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_item_departures;
    }


    @Override
    protected void convert(ViewHolder viewHolder, DepartureListInfo item, int position) {
        tvItemHeader = viewHolder.getView(R.id.tvItemHeader);
        tvRouteAddress = viewHolder.getView(R.id.tvRouteSeqAddress);
        tvArriveTime = viewHolder.getView(R.id.tvArriveTime);
        tvWarehouseName = viewHolder.getView(R.id.tvWarehouseName);
        tvMerchantSum = viewHolder.getView(R.id.tvMerchantSum);

        // The header reads delivery time, a space, service name, a dash, then batch name, while
        // the route text joins sequence and name with no separator.
        tvItemHeader.setText(item.getDeliveryTime() + " " + item.getDistServiceName() + "-" + item.getBatchName());
        tvRouteAddress.setText(item.getRouteSeq() + item.getRouteName());
        tvArriveTime.setText(item.getFormatTime());
        tvWarehouseName.setText(item.getWarehouseName());
        // Appending an empty string makes setText receive a String whatever type the count has.
        tvMerchantSum.setText(item.getCustomerCount() + "");
    }

}
