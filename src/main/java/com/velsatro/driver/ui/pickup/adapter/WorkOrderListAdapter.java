/*
 * Binds each WorkOrderVo to a data-bound item_order_list row and opens WorkOrderDetailActivity
 * with the tapped order as an extra. The list reference can be swapped through replace, which
 * redraws every row.
 */
package com.velsatro.driver.ui.pickup.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.databinding.ItemOrderListBinding;
import com.velsatro.driver.ui.pickup.activity.WorkOrderDetailActivity;
import com.velsatro.driver.ui.pickup.entity.WorkOrderVo;

import java.util.List;

public class WorkOrderListAdapter extends RecyclerView.Adapter<WorkOrderListAdapter.ViewHolder> {


    /**
     * Taken from the parent in onCreateViewHolder; click listeners use it to start the detail
     * screen. RecyclerView creates a holder before binding it, so it is set before first use.
     */
    private Context context;
    private List<WorkOrderVo> mData;

    public WorkOrderListAdapter(List<WorkOrderVo> mData) {
        this.mData = mData;
    }

    /**
     * Keeps a reference to the given list, not a copy. notifyDataSetChanged rebinds all rows
     * because no item-level changes are computed.
     */
    public void replace(List<WorkOrderVo> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemOrderListBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_list, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WorkOrderVo item = getItem(holder.getAdapterPosition());
        // Skips binding when the list holds a null entry at this position.
        if (item == null) {
            return;
        }
        holder.binding.setItem(item);
        // The listener captures this bind's item, and each rebind installs a new listener for the
        // item now shown.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkOrderDetailActivity.class);
                // The detail screen reads this back with getParcelableExtra under the same key, so
                // WorkOrderVo must travel as a Parcelable.
                intent.putExtra(WorkOrderDetailActivity.EXTRA_ORDER_DETAIL, item);
                context.startActivity(intent);
            }
        });
    }

    public WorkOrderVo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the row binding so onBindViewHolder can set the item without looking up views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        private ItemOrderListBinding binding;

        public ItemOrderListBinding getBinding() {
            return binding;
        }

        public ViewHolder(@NonNull ItemOrderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
