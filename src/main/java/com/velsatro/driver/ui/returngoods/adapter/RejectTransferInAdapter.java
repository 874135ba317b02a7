/*
 * Shows incoming reject-transfer tasks as cards, using the same row layout as the outgoing
 * adapter. Each card shows time, route, service provider, status, task bill number and batch, plus
 * an icon chosen from the distribute type. setRejectTranferOutReuslt replaces the data; clicks go
 * to the listener set through setOnItemClickListener.
 */
package com.velsatro.driver.ui.returngoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.constants.Constants;
import com.velsatro.driver.ui.returngoods.entity.TransferInRejectResult;

import java.util.List;

public class RejectTransferInAdapter extends RecyclerView.Adapter<RejectTransferInAdapter
        .RejectGoodsViewHolder> {
    /**
     * Both fields start null; the listener is needed only once a row is clicked.
     */
    private List<TransferInRejectResult> mReuslts;
    private OnItemClickListener mListener;

    /**
     * Despite the name, this takes incoming results; it replaces the list and redraws.
     */
    public void setRejectTranferOutReuslt(List<TransferInRejectResult> reuslts) {
        mReuslts = reuslts;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public RejectGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_rejected_transfer_out, parent, false);
        return new RejectGoodsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RejectGoodsViewHolder holder, int position) {
        // A null entry leaves the row's text and icon as they were, but the click handler below is
        // still attached.
        TransferInRejectResult reuslt = mReuslts.get(position);
        if (reuslt != null) {

            holder.develiveryTime.setText(reuslt.getDeliveryTime());
            holder.routeName.setText(reuslt.getRouteName());
            holder.serviceName.setText(reuslt.getServiceName());
            holder.statusName.setText(reuslt.getStatusName());
            holder.taskbillNo.setText(reuslt.getTaskbillNo());
            holder.batchName.setText(reuslt.getBatchName());
            // Direct and any unknown distribute type both show ic_type_delivery; end and branch
            // get their own icons.
            if (Constants.DELIVERY_TYPE_DIRECT == reuslt.getDistributeType()) {
                holder.ivFlag.setImageResource(R.drawable.ic_type_delivery);
            } else if (Constants.DELIVERY_TYPE_END == reuslt.getDistributeType()) {
                holder.ivFlag.setImageResource(R.drawable.end);
            } else if (Constants.DELIVERY_TYPE_BRANCH == reuslt.getDistributeType()) {
                holder.ivFlag.setImageResource(R.drawable.branch);
            } else {
                holder.ivFlag.setImageResource(R.drawable.ic_type_delivery);
            }
        }

        // A new listener is set on every bind, so the holder passed on is the one currently
        // showing this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws if a row is clicked before setOnItemClickListener has been called.
                if (mListener == null) {
                    throw new IllegalStateException("mListener not null!");
                }
                // The holder is passed rather than a position; callers can get the current
                // position from it.
                mListener.onItemClicke(holder);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mReuslts == null ? 0 : mReuslts.size();
    }

    /**
     * The field mapping matches RejectTransferOutAdapter, since both inflate
     * item_rejected_transfer_out.
     */
    public static class RejectGoodsViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivFlag;
        private TextView taskbillNo;
        private TextView develiveryTime;
        private TextView statusName;
        private TextView routeName;
        private TextView serviceName;//服务商名称
        private TextView batchName;

        public RejectGoodsViewHolder(View itemView) {
            super(itemView);

            develiveryTime = (TextView) itemView.findViewById(R.id.tv_time);
            routeName = (TextView) itemView.findViewById(R.id.tv_route);
            statusName = (TextView) itemView.findViewById(R.id.tv_driver_state);
            taskbillNo = (TextView) itemView.findViewById(R.id.tv_taskBillNo);
            serviceName = (TextView) itemView.findViewById(R.id.tv_service_name);
            batchName = (TextView) itemView.findViewById(R.id.tv_batch_name);
            ivFlag = (ImageView) itemView.findViewById(R.id.iv_flag);
        }
    }

    /**
     * Called with the clicked row's holder.
     */
    public interface OnItemClickListener {
        void onItemClicke(RejectGoodsViewHolder viewHolder);
    }
}
