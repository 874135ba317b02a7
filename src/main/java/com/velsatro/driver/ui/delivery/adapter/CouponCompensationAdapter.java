/*
 * Lists coupon compensation records, one row per entry. Each row shows the delivery day, waybill
 * number, compensation time, driver name and coupon amount. The list is held by reference whether
 * it arrives through the constructor or setItems, and getItems returns that same list.
 */
package com.velsatro.driver.ui.delivery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.ui.delivery.entity.CouponCompensationListInfo;

import java.util.List;

public class CouponCompensationAdapter extends RecyclerView.Adapter<CouponCompensationAdapter.ViewHolder> {

    /**
     * May be null; getItemCount treats null as an empty list.
     */
    private List<CouponCompensationListInfo> items;

    public List<CouponCompensationListInfo> getItems() {
        return items;
    }

    /**
     * Replaces the reference and rebinds every row.
     */
    public void setItems(List<CouponCompensationListInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public CouponCompensationAdapter(List<CouponCompensationListInfo> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row correct layout params while
        // leaving it to RecyclerView to attach the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_compensation_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponCompensationListInfo listInfo = items.get(position);
        // The delivery time uses the day-level format from TimeUtils, while the compensation time
        // below uses the full date-time format.
        holder.tvDeliveryTime.setText(TimeUtils.getDayTimeAfterFormat(listInfo.getDeliveryTime()));
        holder.tvWayBillNo.setText(listInfo.getWaybillNo());
        holder.tvOperatorTime.setText(TimeUtils.getAllTimeFormat(listInfo.getCompensateTime()));
        holder.tvOperatorName.setText(listInfo.getDriverName());
        // String concatenation appends the currency character, so an amount of 5 shows as "5元".
        holder.tvCompensateMoney.setText(listInfo.getCouponMoney() + "元");
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }


    /**
     * Resolves the five text views once, when the row is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDeliveryTime;
        private final TextView tvOperatorTime;
        private final TextView tvCompensateMoney;
        private final TextView tvOperatorName;
        private final TextView tvWayBillNo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDeliveryTime = itemView.findViewById(R.id.tv_delivery_time);
            tvWayBillNo = itemView.findViewById(R.id.tv_way_bill_no);
            tvOperatorTime = itemView.findViewById(R.id.tv_operator_time);
            tvOperatorName = itemView.findViewById(R.id.tv_operator_name);
            tvCompensateMoney = itemView.findViewById(R.id.tv_compensate_money);
        }
    }
}
