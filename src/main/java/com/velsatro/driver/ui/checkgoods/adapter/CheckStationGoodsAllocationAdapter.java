/*
 * Lists sorting progress entries, one row per bean. Each bean is bound to its row layout, and the
 * row also shows a "checked/total" counter whose checked part is tinted with the warning color.
 * Tapping a row sends the row's layout position and the bean captured at bind time to the optional
 * item click listener. The data list belongs to the caller and is kept by reference.
 */
package com.velsatro.driver.ui.checkgoods.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.interf.OnItemClickListener;
import com.velsatro.driver.databinding.ItemAllCheckSortingBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationGoodsAllocationResult.ProgressBean;

import java.util.List;

/**
 * description: 已审商品分拣
 */
public class CheckStationGoodsAllocationAdapter
        extends RecyclerView.Adapter<CheckStationGoodsAllocationAdapter.ViewHolder> {

    private List<ProgressBean> mData;

    /**
     * Optional: when this is null, taps do nothing. It can be set at any time because it is read
     * at click time.
     */
    private OnItemClickListener<ProgressBean> onItemClickListener;

    public void setOnItemClickListener(
            OnItemClickListener<ProgressBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CheckStationGoodsAllocationAdapter(
            List<ProgressBean> data) {
        this.mData = data;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemAllCheckSortingBinding binding =
                ItemAllCheckSortingBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProgressBean data = getItem(position);
        holder.binding.setItem(data);
        // A new click listener is set on every bind. It replaces the one left by the row's
        // previous bean, so a recycled view reports its current bean.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the click happens, not when the row was bound.
                onItemClickListener.onItemClick(holder.getLayoutPosition(), data);
            }
        });
        Context context = holder.binding.getRoot().getContext();
        // checkedCount is turned into a String so its length can mark where the highlight ends.
        // For example, checkedCount 3 and total 12 give the text "3/12".
        holder.binding.tvInfo.setText(getHighlightText(data.checkedCount + "",
                data.getTotal(), context));


    }

    /**
     * Builds "checked/total" and colors characters 0 up to checked.length(). For example, "12/40"
     * colors only "12", while "/" and the total keep the default text color.
     */
    private SpannableStringBuilder getHighlightText(String checked, int total, Context context) {
        SpannableStringBuilder builder =
                new SpannableStringBuilder();
        builder.append(checked);
        builder.append("/");
        builder.append(total + "");
        ForegroundColorSpan span = new ForegroundColorSpan(
                context.getResources().getColor(R.color.warning_color));
        // With exclusive-exclusive flags, text inserted later at either edge of the span would not
        // take the color. Nothing is inserted after this, so the span covers exactly the checked
        // digits.
        builder.setSpan(span, 0, checked.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override public int getItemCount() {
        return mData.size();
    }

    public ProgressBean getItem(int position) {
        return mData.get(position);
    }

    /**
     * Holds only the row binding. The counter text and click listener are reset on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemAllCheckSortingBinding binding;

        public ViewHolder(ItemAllCheckSortingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
