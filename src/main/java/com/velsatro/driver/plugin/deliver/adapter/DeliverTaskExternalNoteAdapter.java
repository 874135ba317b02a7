/*
 * Shows the task's operation nodes as two-column cells, each with a job type and, when non-zero, a
 * count. Every cell gets the same background, chosen from the task status. A tap goes to the
 * node's own route when one is set. Otherwise, the first and second positions open the receive
 * list and send list screens, using the task's bill number, city, the node's job status and the
 * consigner type.
 */
package com.velsatro.driver.plugin.deliver.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.plugin.deliver.activity.ExternalReceiveListActivity;
import com.velsatro.driver.plugin.deliver.activity.ExternalSendListActivity;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.ui.router.MCRouterUtils;

/**
 * 三单仓维
 */

public class DeliverTaskExternalNoteAdapter extends BaseQuickAdapter<DeliveryTaskInfo.NodeEntity, BaseViewHolder> implements OnItemClickListener {

    /**
     * Read by every convert and click to get the task status and the values passed to the next
     * screen.
     */
    private DeliveryTaskInfo mDeliveryTaskInfo;

    public DeliverTaskExternalNoteAdapter(DeliveryTaskInfo deliveryTaskInfo) {
        // The node list comes straight from the task, so the task must be non-null when the
        // adapter is built.
        super(R.layout.deliver_item_task_external_node, deliveryTaskInfo.getOptNodeList());
        setOnItemClickListener(this);
        mDeliveryTaskInfo = deliveryTaskInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryTaskInfo.NodeEntity item) {
        TextView textView = helper.getView(R.id.tv_item_task_external_note);
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        params.height = SizeUtils.dp2px(53);
        // The 85 dp is subtracted before halving, so that two cells fit per row. For example, with
        // a 1080 px screen at density 3, 85 dp is 255 px, and (1080 − 255) / 2 gives about 412 px
        // per cell.
        params.width = (ScreenUtil.getScreenWidthPixels(getContext()) - SizeUtils.dp2px(85)) / 2;
        textView.setLayoutParams(params);

        // A zero count shows only the job type; any other count is appended in parentheses, as in
        // "Type(3)".
        if (item.getNodeJobTypeCount() == 0) {
            textView.setText(item.getNodeJobType());
        }else {
            textView.setText(item.getNodeJobType() + "(" + item.getNodeJobTypeCount() + ")");
        }

        // Task status "1" gives every cell the forbidden background; any other value gives the
        // supplementary one.
        if ("1".equals(mDeliveryTaskInfo.getTaskStatus())) {
                textView.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_forbidden);
        } else {
            textView.setBackgroundResource(R.drawable.ui_common_bg_radius4_solid_supplementary_one);
        }

        //最后一个节点不显示箭头
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.iv_item_task_external_note_arraw, false);
        } else {
            helper.setVisible(R.id.iv_item_task_external_note_arraw, true);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        DeliveryTaskInfo.NodeEntity node = getItem(position);
        // A non-empty route takes priority over the position-based screens.
        if (!TextUtils.isEmpty(node.getGoPage())) {
            MCRouterUtils.navigation(node.getGoPage());
        } else {
            // Screens are chosen by position, not by node content. Only positions 0 and 1 open a
            // screen, and taps on any later node without a route do nothing.
            if (position==0) {
                // 收拣货
                ExternalReceiveListActivity.goFrom(getContext(), mDeliveryTaskInfo.getTaskBillNo(),
                        mDeliveryTaskInfo.getCityId(),
                        node.getNodeJobStatus(),
                        mDeliveryTaskInfo.getConsignerType());

            }else if(1==position){
                //去交货
                ExternalSendListActivity.goFrom(getContext(), mDeliveryTaskInfo.getTaskBillNo(),
                        mDeliveryTaskInfo.getCityId(),
                        node.getNodeJobStatus(),
                        mDeliveryTaskInfo.getConsignerType());
            }

        }
    }
}
