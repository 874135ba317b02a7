/*
 * Lists the goods of one transfer task in a RecyclerView, one row per TransferTaskDetailResult
 * with item name, amount and expected weight. setResults replaces the list and redraws every row.
 * A null list shows no rows.
 */
package com.velsatro.driver.ui.delivery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.delivery.entity.TransferTaskDetailResult;

import java.util.List;

public class TransferDetailAdapter extends RecyclerView.Adapter<TransferDetailAdapter.TransferDetailViewHolder> {

    /**
     * Null until setResults is called; getItemCount treats null as empty.
     */
    private List<TransferTaskDetailResult> mResults;

    public void setResults(List<TransferTaskDetailResult> results) {
        mResults = results;
        notifyDataSetChanged();
    }

    @Override
    public TransferDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fron_transfer_out_detail, parent, false);

        return new TransferDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransferDetailViewHolder holder, int position) {
        TransferTaskDetailResult result = mResults.get(position);
        // A null entry binds nothing, so a recycled row keeps what it showed before.
        if (result != null) {
            holder.tvGoodName.setText(result.getBiName());
            // Wrapped in String.valueOf so the amount reaches setText as text.
            holder.tvGoodCount.setText(String.valueOf(result.getBiAmount()));
            // The expected weight goes into the view with id tv_order_num.
            holder.tvOrderNum.setText(result.getExpectWeight());
        }
    }

    @Override
    public int getItemCount() {
        return mResults == null ? 0 : mResults.size();
    }

    /**
     * Holds the three row views, looked up once per inflated row.
     */
    public static class TransferDetailViewHolder extends RecyclerView.ViewHolder{
        private TextView tvGoodName;
        private TextView tvGoodCount;
        private TextView tvOrderNum;

        public TransferDetailViewHolder(View itemView) {
            super(itemView);
            tvGoodCount = itemView.findViewById(R.id.tv_count);
            tvGoodName = itemView.findViewById(R.id.tv_good_name);
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
        }
    }
}
