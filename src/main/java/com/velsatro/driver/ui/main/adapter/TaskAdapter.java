/*
 * Lists task summaries in item_task rows, each showing a task name with its total and unfinished
 * counts. Taps on a row are reported to an optional listener along with that row's holder. The
 * list is given once to the constructor and kept by reference, and there is no setter. Changes
 * made to that list appear only after the adapter is notified.
 */
package com.velsatro.driver.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.main.entity.EDMTaskResult;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {

    private OnItemClickListener mListener;

    private List<EDMTaskResult> mResults;

    public TaskAdapter(List<EDMTaskResult> mResults) {
        this.mResults = mResults;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        // The listener is read at tap time. It receives the holder, not an index, so it can work
        // out the row's current position itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(holder);
                }
            }
        });
        // No bounds or null-list check; binding relies on getItemCount having returned the size of
        // this same list.
        EDMTaskResult result = mResults.get(position);
        if (result != null) {
            // Rows whose type is the string "8" show a fixed label instead of their own task name.
            if ("8".equals(result.getType())) {
                holder.tv_task_name.setText("EDM任务单");
            } else {
                holder.tv_task_name.setText(result.getTaskName());
            }
            holder.tv_task_count_all.setText(result.getTotalNumber());
            holder.tv_task_count_no.setText(result.getUnfinished());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mResults == null ? 0 : mResults.size();
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_task_count_all;
        private TextView tv_task_count_no;
        private TextView tv_task_name;

        public TaskViewHolder(View itemView) {
            super(itemView);
            tv_task_count_all = itemView.findViewById(R.id.tv_all_task_count); //全部任务个数
            tv_task_count_no = itemView.findViewById(R.id.tv_no_finish); //未完成任务个数
            tv_task_name = itemView.findViewById(R.id.tv_task_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TaskViewHolder holder);
    }
}
