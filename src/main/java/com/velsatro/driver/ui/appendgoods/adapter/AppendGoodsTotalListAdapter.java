/*
 * Shows a read-only summary row for each replenished goods item: name, needed amount, amount
 * actually supplied and total price. Each value carries a fixed label prefix and, for the amounts,
 * the unit.
 */
package com.velsatro.driver.ui.appendgoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.appendgoods.bean.RepleishmentItemBean;

import java.util.List;

public class AppendGoodsTotalListAdapter extends RecyclerView.Adapter<AppendGoodsTotalListAdapter.ViewHolder> {
    private Context mContext;
    private List<RepleishmentItemBean> mRepleishmentItems;

    public AppendGoodsTotalListAdapter(Context context, List<RepleishmentItemBean> repleishmentItems) {
        mContext = context;
        mRepleishmentItems = repleishmentItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_append_total_task_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Amounts are followed directly by the unit with no space, so needAmount 3 and skuUnit kg
        // show "需补3kg".
        RepleishmentItemBean bean = mRepleishmentItems.get(position);
        holder.tvBiName.setText(bean.biName);
        holder.tvNeedAmount.setText("需补" + bean.needAmount + bean.skuUnit);
        holder.tvRealAmount.setText("实补" + bean.replenishmentWeight + bean.skuUnit);
        // totalPrice is shown exactly as stored after the yuan sign; no formatting or rounding
        // happens here.
        holder.tvTotalPrice.setText("总价￥" + bean.totalPrice);
    }

    @Override
    public int getItemCount() {
        return mRepleishmentItems != null ? mRepleishmentItems.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBiName;
        TextView tvNeedAmount;
        TextView tvRealAmount;
        TextView tvTotalPrice;

        /**
         * Looks up the four text views once per holder, so binding does not search the view tree
         * again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBiName = itemView.findViewById(R.id.tv_bi_name);
            tvNeedAmount = itemView.findViewById(R.id.tv_need_amount);
            tvRealAmount = itemView.findViewById(R.id.tv_real_amount);
            tvTotalPrice = itemView.findViewById(R.id.tv_total_price);
        }
    }


}
