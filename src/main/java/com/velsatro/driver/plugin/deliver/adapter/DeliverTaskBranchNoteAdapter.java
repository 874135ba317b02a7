/*
 * Draws the delivery point's nodes as a horizontal chain of equal cells, each showing the node
 * name and its job type. A node is enabled while its job status is below 30 and disabled from 30
 * upward. Every cell except the last shows an arrow to the next node.
 */
package com.velsatro.driver.plugin.deliver.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;

import java.util.List;

/**
 * 点位节点 横向节点流程
 */

public class DeliverTaskBranchNoteAdapter extends BaseQuickAdapter<DeliveryTaskInfo.NodeEntity, BaseViewHolder> {

    public DeliverTaskBranchNoteAdapter(@LayoutRes int layoutResId, @Nullable List<DeliveryTaskInfo.NodeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryTaskInfo.NodeEntity item) {
        // The width is a quarter of the screen, so four nodes fill one screen width; on a 1080 px
        // screen each cell is 270 px wide and 53 dp high.
        TextView textView = helper.getView(R.id.tv_item_task_branch_note_warehouse);
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        params.height = SizeUtils.dp2px(53);
        params.width = ScreenUtil.getScreenWidthPixels(getContext())/4;
        textView.setLayoutParams(params);

        textView.setText(item.getNodeName());

        helper.setText(R.id.tv_item_task_branch_note_action, item.getNodeJobType());

        // The first two branches both enable the cell, so in effect a status below 30 means
        // enabled and 30 or above means disabled.
        if (item.getNodeJobStatus() < 10) {
            textView.setEnabled(true);
        } else if (item.getNodeJobStatus() >= 10 && item.getNodeJobStatus() < 30) {
            textView.setEnabled(true);
        } else if (item.getNodeJobStatus() >= 30) {
            textView.setEnabled(false);
        }

        // Only the final position hides the arrow. Other rows set it visible again because their
        // views may be recycled from the last row.
        if (helper.getLayoutPosition() == getItemCount() -1){
            helper.setVisible(R.id.iv_item_task_branch_note_arraw,false);
        }else {
            helper.setVisible(R.id.iv_item_task_branch_note_arraw,true);
        }
    }
}
