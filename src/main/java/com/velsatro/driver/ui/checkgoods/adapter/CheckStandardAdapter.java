/*
 * Lists station standard goods in a RecyclerView with data binding, one row per item. A tap goes
 * to the TouchHandler set through setOnTouchHandler. A long press posts the item on the bus
 * returned by EventBusUtils. The list is held as passed in, so callers that change it through
 * getData must notify the adapter themselves.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.databinding.ItemCheckStandardBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListResult;
import com.velsatro.driver.ui.event.EventBusUtils;

import java.util.List;

public class CheckStandardAdapter extends RecyclerView.Adapter<CheckStandardAdapter.ViewHolder> {

    public void setOnTouchHandler(TouchHandler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Optional; taps are ignored until it is set.
     */
    private TouchHandler mHandler;


    public interface TouchHandler {
        void onItemClickListener(CheckStationStandardListResult.GoodsListBean mItem);
    }


    /**
     * Must be non-null, since getItemCount reads its size.
     */
    private List<CheckStationStandardListResult.GoodsListBean> mData;

    public CheckStandardAdapter(List<CheckStationStandardListResult.GoodsListBean> mData) {
        this.mData = mData;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCheckStandardBinding mBinding = ItemCheckStandardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(mBinding);
    }


    public List<CheckStationStandardListResult.GoodsListBean> getData() {
        return mData;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured at bind time, so both listeners act on that item until the row is
        // bound again.
        final CheckStationStandardListResult.GoodsListBean mItem = getItem(holder.getAdapterPosition());
        holder.binding.setItem(mItem);
        holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                EventBusUtils.getEventBus().post(mItem);
                return true;
            }
        });
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    mHandler.onItemClickListener(mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Throws for positions outside the list.
     */
    public CheckStationStandardListResult.GoodsListBean getItem(int position) {
        return mData.get(position);
    }

    /**
     * Keeps the binding so that onBindViewHolder can set the item variable without view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemCheckStandardBinding binding;

        public ViewHolder(ItemCheckStandardBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
