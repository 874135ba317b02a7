/*
 * Displays not-arrived goods in a RecyclerView. Each row inflates its generated data-binding
 * layout and passes its bean to the binding's item variable, so the layout decides which fields
 * appear. The constructor keeps the caller's list by reference, so changes made to that list later
 * appear only after the owner notifies the adapter.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.databinding.ItemCheckStandardNotArrivedBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListNotArrivedResult.GoodsListBean;

import java.util.List;

public class CheckStandardNotArrivedAdapter
        extends RecyclerView.Adapter<CheckStandardNotArrivedAdapter.ViewHolder> {

    private List<GoodsListBean> mData;

    public CheckStandardNotArrivedAdapter(List<GoodsListBean> list) {
        this.mData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemCheckStandardNotArrivedBinding binding =
                ItemCheckStandardNotArrivedBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Uses the holder's adapter position instead of the position argument. The two can differ
        // while updates are pending, and the list lookup needs a valid index.
        GoodsListBean data = getItem(holder.getAdapterPosition());
        holder.binding.setItem(data);
    }

    @Override public int getItemCount() {
        // The list passed to the constructor must be non-null, because its size is read here
        // without a check.
        return mData.size();
    }

    private GoodsListBean getItem(int position) {
        return mData.get(position);
    }

    /**
     * Keeps the row binding so that binding a row only sets its item, with no view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ItemCheckStandardNotArrivedBinding binding;
        public ViewHolder(ItemCheckStandardNotArrivedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
