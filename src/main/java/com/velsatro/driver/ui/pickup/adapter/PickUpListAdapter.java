/*
 * Binds pickup list entries to item_pick_up rows and opens the pickup detail screen when a row is
 * tapped. The isDone flag is fixed at construction. It decides whether a status badge is shown on
 * each row and is forwarded to PickUpDetailActivity.goFrom along with the tapped item.
 */
package com.velsatro.driver.ui.pickup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.pickup.activity.PickUpDetailActivity;
import com.velsatro.driver.ui.pickup.entity.PickUpListInfo;

import java.util.List;

public class PickUpListAdapter extends BaseQuickAdapter<PickUpListInfo, BaseViewHolder> implements
        OnItemClickListener {

    /**
     * Also passed to the detail screen, so one adapter instance serves only one of the two list
     * kinds.
     */
    private boolean isDone;

    public PickUpListAdapter(List<PickUpListInfo> listInfos, boolean done) {
        super(R.layout.item_pick_up, listInfos);
        isDone = done;
        // The adapter registers itself, so every row tap reaches onItemClick.
        setOnItemClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, PickUpListInfo item) {
        TextView tv_taskBillId = helper.getView(R.id.tv_task_bill_id);
        TextView tv_pickUpId = helper.getView(R.id.tv_pick_up_id);
        TextView tv_cash = helper.getView(R.id.tv_cash);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_to_address = helper.getView(R.id.tv_to_address);
        TextView tv_sum_materials = helper.getView(R.id.tv_sum_materials);
        TextView tv_sum_goods = helper.getView(R.id.tv_sum_goods);//commodityCount
        ImageView iv_pic = helper.getView(R.id.iv_pic_done);
        TextView tv_batch = helper.getView(R.id.tv_batch);//交付日期 服务类型  批次
        TextView tv_businessNo = helper.getView(R.id.tv_business_no);

        // The badge shows only in the done list. A status below 200 hides it, exactly 520 shows
        // img_stop, and any other status shows task_done. For example, 150 is hidden, 520 shows
        // stop and 300 shows done. Visibility is set to VISIBLE first so a recycled row that was
        // hidden shows again.
        if (isDone) {
            iv_pic.setVisibility(View.VISIBLE);
            if (item.getStatus() < 200) {
                iv_pic.setVisibility(View.GONE);
            } else if (item.getStatus() == 520) {
                iv_pic.setBackgroundResource(R.drawable.img_stop);
            } else {
                iv_pic.setBackgroundResource(R.drawable.task_done);
            }
        } else {
            iv_pic.setVisibility(View.GONE);
        }

        tv_taskBillId.setText(String.format("任务单号: %s", item.getTaskbillNo()));
        tv_pickUpId.setText(String.format("取件号  : %s", item.getPickUpNo()));
        tv_cash.setText(item.getPaymentName());
        String name = item.getCustomerName();//客户名称
        // Names longer than 10 characters are cut to their first 10. A 12-character name shows its
        // first 10 characters after "# ", and shorter names show in full.
        if (name.length() > 10) {
            tv_name.setText(String.format("# %s", name.substring(0, 10)));
        } else {
            tv_name.setText(String.format("# %s", name));
        }
        tv_to_address.setText(item.getAddress());
        tv_businessNo.setText(item.getCustomerId());

        // Formatting with %s turns the counts into text whatever their numeric type.
        tv_sum_materials.setText(String.format("%s", item.getMaterialCount()));
        tv_sum_goods.setText(String.format("%s", item.getCommodityCount()));
        // The delivery time is formatted with the yyyyMMdd pattern, then joined with the service
        // and batch names by single spaces.
        tv_batch.setText(String.format("%s %s %s", StringUtil.timeStamp2Date(item.getDeliveryTime(), "yyyyMMdd"), item.getServiceName(), item.getBatchName()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Looks up the item by the clicked position in the adapter's current data.
        PickUpListInfo info = getItem(position);
        PickUpDetailActivity.goFrom(getContext(), info, isDone, -1);
    }
}
