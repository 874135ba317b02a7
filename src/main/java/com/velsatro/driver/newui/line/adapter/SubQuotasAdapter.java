/*
 * Lists a route's sub-quotas, with two text views per entry: a "name:total" line and the subtotal
 * in parentheses when there is one. The list is fixed at construction and is read by getItemCount
 * and by each bind.
 */
package com.velsatro.driver.newui.line.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.newui.line.entity.SubQuotas;

import java.util.List;

public class SubQuotasAdapter extends RecyclerView.Adapter<SubQuotasAdapter.QuotasViewHolder> {

    private List<SubQuotas> subQuotasList;

    public SubQuotasAdapter(List<SubQuotas> subQuotasList) {
        this.subQuotasList = subQuotasList;
    }


    @NonNull
    @Override
    public QuotasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_layout_item_quotas, parent, false);

        return new QuotasViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final QuotasViewHolder holder, int position) {
        final SubQuotas quotas = subQuotasList.get(position);
        // For name "A", total "5" and subtotal "2", the cell reads "A:5" and "(2)"; an empty or
        // null subtotal leaves the second view blank.
        holder.tvContent.setText(quotas.getName() + ":" + quotas.getTotal());
        String subStr = quotas.getSubTotal();
        if (!TextUtils.isEmpty(subStr)) {
            holder.tvSubContent.setText("(" + subStr + ")");
        } else {
            // Cleared explicitly because holders are reused and would otherwise keep an earlier
            // subtotal.
            holder.tvSubContent.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // Throws if the adapter was built with a null list, since size() is called directly.
        return subQuotasList.size();
    }

    class QuotasViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;
        private TextView tvSubContent;

        public QuotasViewHolder(View v) {
            super(v);
            tvContent = v.findViewById(R.id.tvContent);
            tvSubContent = v.findViewById(R.id.tvSubContent);
        }

    }

}
