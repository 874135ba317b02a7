/*
 * Shows EDM task results in a RecyclerView, one item_edm_task row each, and passes taps on each
 * row's share button to a registered listener. The caller supplies the list through
 * setEdmTaskListResults, which triggers a full rebind; until then the adapter reports zero rows.
 * The listener is read when a tap happens, not when a row is bound, so it can be set before or
 * after the data.
 */
package com.velsatro.driver.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.main.entity.EDMTaskListResult;

import java.util.List;

public class EDMTaskListAdapter extends RecyclerView.Adapter<EDMTaskListAdapter.EDMTaskViewHolder> {

    /**
     * Receives share-button taps; while null, taps are ignored.
     */
    private OnBtnClickListener mListener;

    /**
     * Held by reference, not copied; null counts as an empty list.
     */
    private List<EDMTaskListResult> mEdmTaskListResults;

    public void setOnBtnClickListener(OnBtnClickListener mListener) {
        this.mListener = mListener;
    }

    public void setEdmTaskListResults(List<EDMTaskListResult> mEdmTaskListResults) {
        this.mEdmTaskListResults = mEdmTaskListResults;
        // Rebinds every visible row, so contents changed in place elsewhere stay stale on screen
        // until this setter or another notify call runs.
        notifyDataSetChanged();
    }

    @Override
    public EDMTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edm_task, parent, false);
        return new EDMTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EDMTaskViewHolder holder, final int position) {
        EDMTaskListResult result = mEdmTaskListResults.get(position);
        // A null entry skips the text update, so a recycled row keeps the text from its previous
        // bind.
        if (result != null) {
            holder.tv_taskName.setText(result.getName());
            holder.tv_shanghuName.setText(result.getCompanyData());
            holder.tv_shareTime.setText(result.getShareNumber());
            // Start and end are joined with a hyphen; for example, start "08:00" and end "18:00"
            // show as "08:00-18:00".
            holder.tv_time.setText(result.getStartTime() + "-" + result.getEndTime());
        }

        holder.btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Hands back the index this row was bound with, so the listener can look up
                    // the entry in the same list it supplied.
                    mListener.onBtnClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null-safe, so the RecyclerView can query the count before any data arrives.
        return mEdmTaskListResults == null ? 0 : mEdmTaskListResults.size();
    }

    public interface OnBtnClickListener {
        void onBtnClick(View view, int position);
    }

    static class EDMTaskViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_taskName;
        private TextView tv_shanghuName;
        private TextView tv_time;
        private TextView tv_shareTime;
        private TextView tv_taskLevel;
        private Button btn_share;

        public EDMTaskViewHolder(View itemView) {
            super(itemView);
            tv_taskName = itemView.findViewById(R.id.tv_taskName);
            tv_shanghuName = itemView.findViewById(R.id.tv_mendian);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_shareTime = itemView.findViewById(R.id.tv_share_time);
            btn_share = itemView.findViewById(R.id.btn_share);
        }
    }
}
