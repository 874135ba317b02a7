/*
 * Shows a list of handle results as checkable rows in a RecyclerView, and marks the row whose
 * result code matches the stored selected code. The caller supplies the list, the starting code
 * and whether editing is allowed. Taps on a row or its checkbox go to the click listener only
 * while the adapter is editable. updateSelectedCode swaps the code, and rows show the new code
 * once they are bound again.
 */
package com.velsatro.driver.ui.rescue.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.common.utils.interf.OnItemClickListener;
import com.velsatro.driver.databinding.ItemHandleResultBinding;
import com.velsatro.driver.ui.rescue.entity.BssEventDetailVo;

import java.util.List;

public class HandleResultAdapter extends RecyclerView.Adapter<HandleResultAdapter.ViewHolder> {
    /**
     * The backing list is held by reference, and getItemCount and getItem read it directly, so
     * changes the caller makes to it show up once the adapter is notified.
     */
    private List<BssEventDetailVo.HandlesBean> data;
    private OnItemClickListener<BssEventDetailVo.HandlesBean> onItemClickListener;
    /**
     * Code of the chosen result. When it is empty or null, no row is checked.
     */
    private String selectedResultCode;
    private boolean isEditable;

    public void setOnItemClickListener(OnItemClickListener<BssEventDetailVo.HandlesBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HandleResultAdapter(List<BssEventDetailVo.HandlesBean> data, String selectedResultCode, boolean isEditable) {
        this.data = data;
        this.selectedResultCode = selectedResultCode;
        this.isEditable = isEditable;
    }

    @NonNull
    @Override
    public HandleResultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHandleResultBinding binding = ItemHandleResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HandleResultAdapter.ViewHolder holder, int position) {
        final BssEventDetailVo.HandlesBean item = getItem(position);

        // With no code, each row is unchecked on the checkbox itself. Otherwise the checked flag
        // goes through the binding: with code "A", the row whose item code is "A" is checked, and
        // rows with "B" or a null code are not.
        if (TextUtils.isEmpty(selectedResultCode)) {
            holder.binding.cb.setChecked(false);
        } else {
            holder.binding.setIsChecked(selectedResultCode.equals(item.getHandleResultCode()));
        }
        holder.binding.cb.setEnabled(isEditable);
        holder.binding.setItem(item);
        // One handler serves both the row and the checkbox, so either tap reports the holder's
        // current position and the item. When the adapter is not editable, the tap does nothing.
        final View.OnClickListener onclick = view -> {
            if (isEditable) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), item);
                }
            }
        };
        holder.binding.getRoot().setOnClickListener(onclick);
        holder.binding.cb.setOnClickListener(onclick);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This only replaces the field. Rows already on screen keep their old check state until they
     * are bound again.
     */
    public void updateSelectedCode(String handleResultCode) {
        this.selectedResultCode = handleResultCode;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemHandleResultBinding binding;

        public ViewHolder(ItemHandleResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public BssEventDetailVo.HandlesBean getItem(int position) {
        return data.get(position);
    }
}
