/*
 * Shows the waybills of one pop delivery entry through data binding. Each row displays a waybill
 * number and its package count, each after a fixed label prefix.
 */
package com.velsatro.driver.ui.delivery.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.databinding.ItemDeliverPopDetailBinding;
import com.velsatro.driver.ui.delivery.entity.DeliverPopListEntity;

import java.util.ArrayList;
import java.util.List;

public class DeliverPopDetailAdapter extends RecyclerView.Adapter<DeliverPopDetailAdapter.ViewHolder> {

    /**
     * Owned by the adapter and created once; setData copies into it, so later changes to the
     * caller's list do not reach the rows.
     */
    private List<DeliverPopListEntity.DeliverWayBillEntity> datas = new ArrayList<>();

    public void setData(List<DeliverPopListEntity.DeliverWayBillEntity> list) {
        if (datas != null) {
            datas.clear();
            // The incoming list must be non-null, because addAll reads it directly.
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }


    @Override
    public DeliverPopDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil returns the generated binding class for the row
        // layout.
        ItemDeliverPopDetailBinding binding = DataBindingUtil.inflate (LayoutInflater.from(parent.getContext()),
                R.layout.item_deliver_pop_detail, parent, false);
        return new DeliverPopDetailAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DeliverPopDetailAdapter.ViewHolder holder, int position) {
        DeliverPopListEntity.DeliverWayBillEntity deliverWayBillEntity = datas.get(position);
        // Each value is appended to its label by string concatenation; a package count of 3 shows
        // the label followed by "3".
        holder.binding.tvPopDetailBillNo.setText("运单号 " + deliverWayBillEntity.getWaybillNo());
        holder.binding.tvPopDetailPackageNo.setText("包裹数 " + deliverWayBillEntity.getPackageNum());

    }



    @Override
    public int getItemCount() {
        return datas.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Public so that onBindViewHolder can set the bound views directly.
         */
        public ItemDeliverPopDetailBinding binding;

        public ViewHolder(ItemDeliverPopDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
