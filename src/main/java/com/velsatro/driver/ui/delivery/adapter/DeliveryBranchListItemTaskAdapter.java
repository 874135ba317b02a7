/*
 * Shows the nodes of a delivery task as a chain of steps. Each row shows the node name, its job
 * type and a background chosen by job status, plus an arrow toward the next node that is hidden on
 * the last row. The node list is held by reference from the constructor with no setter, and a null
 * list shows no rows.
 */
package com.velsatro.driver.ui.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.databinding.ListItemBranchNodeEntityBinding;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;

import java.util.List;

public class DeliveryBranchListItemTaskAdapter extends RecyclerView.Adapter<DeliveryBranchListItemTaskAdapter.BranchListItemViewHolder> {

    private Context mContext;
    private List<DeliveryTaskInfo.NodeEntity> mBranchNodeList;

    public DeliveryBranchListItemTaskAdapter(Context context, List<DeliveryTaskInfo.NodeEntity> nodeEntityList) {
        mContext = context;
        mBranchNodeList = nodeEntityList;
    }

    @NonNull
    @Override
    public BranchListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the context passed to the constructor rather than from the
        // parent's context.
        ListItemBranchNodeEntityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.list_item_branch_node_entity, parent, false);

        return new BranchListItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BranchListItemViewHolder holder, int position) {

        DeliveryTaskInfo.NodeEntity branchNodeEntity = mBranchNodeList.get(position);
        // Concatenating with an empty string turns the name into text, so a null name shows as the
        // text "null".
        holder.mBinding.tvWarehouse.setText("" + branchNodeEntity.getNodeName());
        holder.mBinding.tvAction.setText(branchNodeEntity.getNodeJobType());
        // Every status falls into one branch. Values below 30, for example 5 or 25, get the
        // supplementary background, and 30 or above, for example 30, gets the forbidden
        // background.
        if (branchNodeEntity.getNodeJobStatus() < 10) {
            holder.mBinding.tvWarehouse.
                    setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_supplementary_one);
        } else if (branchNodeEntity.getNodeJobStatus() >= 10 && branchNodeEntity.getNodeJobStatus() < 30) {
            holder.mBinding.tvWarehouse.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_supplementary_one);
        } else if (branchNodeEntity.getNodeJobStatus() >= 30) {
            holder.mBinding.tvWarehouse.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_forbidden);
        }


        /***********隐藏最后一个箭头 start**************/
        if (position == getItemCount() - 1) {
            // INVISIBLE keeps the arrow's space, so the last row lines up with the others. With 4
            // nodes, only position 3 hides its arrow, and the else branch restores the arrow on
            // recycled rows.
            holder.mBinding.ivArrow.setVisibility(View.INVISIBLE);
        } else {
            holder.mBinding.ivArrow.setVisibility(View.VISIBLE);
        }
        /***********隐藏最后一个箭头 end**************/
    }

    @Override
    public int getItemCount() {
        // A null node list counts as zero rows.
        return mBranchNodeList == null ? 0 : mBranchNodeList.size();
    }

    public class BranchListItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private so that onBindViewHolder can reach the bound views.
         */
        ListItemBranchNodeEntityBinding mBinding;

        public BranchListItemViewHolder(ListItemBranchNodeEntityBinding itemBinding) {
            super(itemBinding.getRoot());
            mBinding = itemBinding;
        }
    }
}
