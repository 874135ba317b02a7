/*
 * Binds one waybill row, made of a head view and a collapsible detail view. setModel, or the
 * separate setters, must supply the activity, waybill and customer before initData reads them.
 * Each child view gets its model before its data, and the head view also receives the adapter
 * position. setFoldClick passes the fold callback straight to the head view.
 */
package com.velsatro.driver.newui.delivery.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.newui.delivery.activity.MerchantDetailsActivity;
import com.velsatro.driver.newui.delivery.entity.CustomerInfo;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.newui.delivery.view.WaybillHeadView;
import com.velsatro.driver.newui.delivery.view.WaybillItemView;

public class WaybillViewHolder extends RecyclerView.ViewHolder {

    private WaybillHeadView waybillHeadView;
    private WaybillItemView waybillView;
    private CustomerInfo customerInfo;
    private WayBillEntity wayBillEntity;
    private MerchantDetailsActivity activity;

    public void setWayBillEntity(WayBillEntity wayBillEntity) {
        this.wayBillEntity = wayBillEntity;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setModel(MerchantDetailsActivity activity, WayBillEntity wayBillEntity, CustomerInfo customerInfo) {
        this.activity = activity;
        this.wayBillEntity = wayBillEntity;
        this.customerInfo = customerInfo;
    }

    public WaybillViewHolder(View itemView) {
        super(itemView);
        waybillHeadView = itemView.findViewById(R.id.waybillHeadView);
        waybillView = itemView.findViewById(R.id.waybillView);
    }

    /**
     * activity must be non-null because its viewModel is read for logging. The detail view is
     * visible when isFold() returns true and gone when it returns false.
     */
    public void initData(Context context, int position) {

        if (wayBillEntity.isFold()) {
            waybillView.setVisibility(View.VISIBLE);
        } else {
            waybillView.setVisibility(View.GONE);
        }

        waybillView.setModel(activity, wayBillEntity.getTaskbillNo(), wayBillEntity.getWaybillNo());

        waybillHeadView.setModel(activity, wayBillEntity, customerInfo);

        waybillView.setData(wayBillEntity);

        if (activity.viewModel == null) {
            LogUtils.i("viewholder-->viewmodel--->null");
        } else {
            LogUtils.i("viewholder-->viewmodel--->不等于null");
        }

        // The position is handed to the head view after its model is set, so the view already
        // holds the waybill and customer when it gets it.
        waybillHeadView.setData(position);

    }

    public void setFoldClick(WaybillHeadView.FoldClick fold) {

        waybillHeadView.setFoldClick(fold);
    }
}
