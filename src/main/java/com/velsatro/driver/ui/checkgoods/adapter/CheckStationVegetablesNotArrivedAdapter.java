/*
 * Displays pick-not-arrived goods in a RecyclerView. Each row's generated binding receives its
 * bean as the item variable, and the layout decides what is shown. The constructor keeps the
 * caller's list by reference, so changes made to it later show up only after the owner notifies
 * the adapter.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.databinding.ItemCheckVegetablesNotArrivedBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListNotArrivedResult.GoodsListBean;

import java.util.List;

/**
 * description: 拣货未到位的数据
 */

public class CheckStationVegetablesNotArrivedAdapter extends RecyclerView.Adapter<CheckStationVegetablesNotArrivedAdapter.ViewHolder> {

    private List<GoodsListBean> mData;

    public CheckStationVegetablesNotArrivedAdapter(List<GoodsListBean> list) {
        this.mData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemCheckVegetablesNotArrivedBinding binding =
                ItemCheckVegetablesNotArrivedBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the holder's adapter position, which can differ from the argument while updates
        // are pending, and the lookup needs a valid index.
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
     * The row binding is kept so that a bind only sets the item.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ItemCheckVegetablesNotArrivedBinding binding;
        public ViewHolder(ItemCheckVegetablesNotArrivedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
