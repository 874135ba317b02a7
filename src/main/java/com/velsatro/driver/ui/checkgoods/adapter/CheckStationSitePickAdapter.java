/*
 * Shows site-pick goods, binding each bean to its row layout. A tap passes the holder's adapter
 * position and the bound bean to the optional item click listener. A long press posts that bean to
 * the shared event bus for whichever subscriber handles it and consumes the gesture. The
 * constructor keeps the bean list by reference.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.common.utils.interf.OnItemClickListener;
import com.velsatro.driver.databinding.ItemCheckSitePickBinding;
import com.velsatro.driver.ui.checkgoods.entity.SitePickListResult.GoodsListBean;
import com.velsatro.driver.ui.event.EventBusUtils;

import java.util.List;

public class CheckStationSitePickAdapter
        extends RecyclerView.Adapter<CheckStationSitePickAdapter.ViewHolder> {

    private List<GoodsListBean> data;

    private OnItemClickListener<GoodsListBean> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<GoodsListBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CheckStationSitePickAdapter(List<GoodsListBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemCheckSitePickBinding binding =
                ItemCheckSitePickBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsListBean data = getItem(position);
        holder.binding.setItem(data);
        // A new listener pair is attached on every bind, so a recycled row always acts on the bean
        // it now shows.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time and may differ from the position used
                    // when binding if the list changed since.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), data);
                }
            }
        });
        holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                // The bean object itself is the posted event, so nothing about the row or position
                // goes with it.
                EventBusUtils.getEventBus().post(data);
                // Returning true consumes the long press, so the view does not also run a normal
                // click for the same touch.
                return  true;
            }
        });
    }

    @Override public int getItemCount() {
        // The list passed to the constructor must be non-null, because its size is read here
        // without a check.
        return data.size();
    }

    public GoodsListBean getItem(int position) {
        return data.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemCheckSitePickBinding binding;

        public ViewHolder(ItemCheckSitePickBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
