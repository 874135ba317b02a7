package com.velsatro.driver.plugin.mine.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.plugin.mine.databinding.MineItemRechargeListBinding;
import com.velsatro.driver.plugin.mine.entity.RechargeReportEntity;

import java.util.List;

public class RechargeListAdapter extends RecyclerView.Adapter<RechargeListAdapter.ViewHolder> {

    private List<RechargeReportEntity> data;

    public RechargeListAdapter(List<RechargeReportEntity> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MineItemRechargeListBinding binding = MineItemRechargeListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RechargeReportEntity item = getItem(position);
        holder.binding.tvTitle.setText("#" + item.getCustomerId() + "#" + item.getCustomerName());
        holder.binding.tvMoney.setText(item.getRechargeAmount());
        holder.binding.tvDateTime.setText(item.getRechargeTime());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public RechargeReportEntity getItem(int pos) {
        return data.get(pos);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MineItemRechargeListBinding binding;

        public ViewHolder(MineItemRechargeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
