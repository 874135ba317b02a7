/*
 * Shows a list of CheckingCenterItemVo rows through data binding, with each row's binding given
 * its item. A tap on a row passes the row's position at tap time and the bound item to an optional
 * listener. The list given to the constructor is kept and refilled in place by replace, so it must
 * be mutable and not null.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.common.utils.interf.OnItemClickListener;
import com.velsatro.driver.databinding.ItemCheckCenterBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;

import java.util.List;

public class CheckCenterTaskListAdapter extends RecyclerView.Adapter<CheckCenterTaskListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and getItem read it directly, so it must stay
     * non-null.
     */
    private List<CheckingCenterItemVo> data;
    private OnItemClickListener<CheckingCenterItemVo> onItemClickListener;

    public CheckCenterTaskListAdapter(List<CheckingCenterItemVo> data) {
        this.data = data;
    }

    /**
     * Clears and refills the held list instead of swapping the reference, so anyone sharing that
     * list sees the new rows too; notifyDataSetChanged then redraws every row.
     */
    public void replace(List<CheckingCenterItemVo> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<CheckingCenterItemVo> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CheckCenterTaskListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemCheckCenterBinding binding = ItemCheckCenterBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckCenterTaskListAdapter.ViewHolder holder, int position) {
        ItemCheckCenterBinding binding = holder.binding;

        final CheckingCenterItemVo item = getItem(position);
        binding.setItem(item);
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps; getLayoutPosition is also read then, while item stays the object bound here.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(holder.getLayoutPosition(), item);
            }
        });
    }

    public CheckingCenterItemVo getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemCheckCenterBinding binding;

        public ViewHolder(ItemCheckCenterBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
