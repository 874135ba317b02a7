/*
 * Shows a read-only list of GoodsListBean rows. Each row's data binding receives its item, and the
 * rows have no click or long-press handling.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.databinding.ItemCheckMeatNotArrivedBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListNotArrivedResult;

import java.util.List;

public class CheckMeatNotArrivedAdapter extends RecyclerView.Adapter<CheckMeatNotArrivedAdapter.ViewHolder> {

    /**
     * Held by reference and must not be null, since getItemCount and getItem read it directly.
     * Changes to it appear only after the owner calls a notify method on this adapter.
     */
    private List<CheckStationMeatListNotArrivedResult.GoodsListBean> data;

    public CheckMeatNotArrivedAdapter(List<CheckStationMeatListNotArrivedResult.GoodsListBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemCheckMeatNotArrivedBinding binding =
                ItemCheckMeatNotArrivedBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final CheckStationMeatListNotArrivedResult.GoodsListBean item = getItem(i);
        // Every field shown in the row comes from the layout's binding expressions for item; this
        // adapter sets no views by hand.
        viewHolder.binding.setItem(item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public CheckStationMeatListNotArrivedResult.GoodsListBean getItem(int position) {
        return data.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemCheckMeatNotArrivedBinding binding;

        public ViewHolder(ItemCheckMeatNotArrivedBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

}
