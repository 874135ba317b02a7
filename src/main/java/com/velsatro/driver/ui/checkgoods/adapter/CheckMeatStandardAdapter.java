/*
 * Shows StandardListBean rows through data binding. A long press posts the row's item on the event
 * bus, and a tap passes it to an optional OnStandardItemClickListener. The list given to the
 * constructor is kept by reference and exposed by getData.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.databinding.ItemCheckMeatStandardBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.event.EventBusUtils;

import java.util.List;

public class CheckMeatStandardAdapter extends RecyclerView.Adapter<CheckMeatStandardAdapter.ViewHolder> {

    /**
     * Held by reference and must not be null, since getItemCount and getItem read it directly.
     */
    private List<CheckStationMeatListResult.StandardListBean> data;
    private OnStandardItemClickListener listener;

    public void setOnStandardItemClickListener(OnStandardItemClickListener listener) {
        this.listener = listener;
    }

    public CheckMeatStandardAdapter(List<CheckStationMeatListResult.StandardListBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemCheckMeatStandardBinding binding = ItemCheckMeatStandardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Looks the item up by the holder's adapter position instead of the i argument, and the
        // same item object is captured by both listeners below.
        final CheckStationMeatListResult.StandardListBean item = getItem(viewHolder.getAdapterPosition());
        viewHolder.binding.setItem(item);
        // Returning true consumes the long press, so the tap listener set next does not also fire.
        viewHolder.binding.getRoot().setOnLongClickListener(v -> {
            EventBusUtils.getEventBus().post(item);
            return true;
        });
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so one set after binding still receives
                // taps.
                if (listener != null)
                    listener.onStandardItemClick(item);
            }
        });
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after the owner calls a
     * notify method.
     */
    public List<CheckStationMeatListResult.StandardListBean> getData() {
        return data;
    }

    private CheckStationMeatListResult.StandardListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemCheckMeatStandardBinding binding;

        public ViewHolder(ItemCheckMeatStandardBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public interface OnStandardItemClickListener {
        void onStandardItemClick(CheckStationMeatListResult.StandardListBean standard);
    }
}
