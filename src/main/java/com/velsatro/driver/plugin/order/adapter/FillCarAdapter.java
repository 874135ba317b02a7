/*
 * Binds each fill-car task to a row of order_item_fillcar_list. It formats the delivery date,
 * service and batch, route, bill number, origin, arrival time and pick-up count through string
 * resources.
 */
package com.velsatro.driver.plugin.order.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.entity.FillCarListResult;
import com.velsatro.driver.ui.adpater.BaseListAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class FillCarAdapter extends BaseListAdapter<FillCarListResult.TaskListBean> {

    TextView time;
    TextView address;
    TextView taskBillNo;
    TextView houseName;
    TextView arrive_time;
    TextView taskCount;
    /**
     * The pattern is day-only, so the delivery time shows without a time of day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public FillCarAdapter(Context context, List<FillCarListResult.TaskListBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_item_fillcar_list;
    }


    //申明view对象
    @Override
    protected void convert(ViewHolder viewHolder, FillCarListResult.TaskListBean item, int position) {
        // A null item returns early, so a recycled row keeps whatever text its views held before.
        if (item == null) {
            return;
        }
        time = viewHolder.getView(R.id.tv_time);
        address = viewHolder.getView(R.id.tv_address);
        taskBillNo = viewHolder.getView(R.id.tv_taskBillNo);
        houseName = viewHolder.getView(R.id.tv_houseName);
        arrive_time = viewHolder.getView(R.id.tv_date);
        taskCount = viewHolder.getView(R.id.tv_taskCount);

        //设置数据
        time.setText(String.format(mContext.getString(R.string.order_task_batch), sdf.format(item.getDeliveryTime() * 1000L), item.getServiceName(), item.getBatchName()));
        // The delivery time above is multiplied by 1000 because SimpleDateFormat takes
        // milliseconds.
        address.setText(item.getRouteName());
        taskBillNo.setText(String.format(mContext.getString(R.string.order_num), item.getTaskBillNo()));
        houseName.setText(String.format(mContext.getString(R.string.order_in_store), item.getOriginAddress()));
        // The arrival time in seconds is split into hours and minutes, with hours unpadded and
        // minutes padded below 10. For example, 30600 gives 30600/3600 = 8 and 1800/60 = 30, so
        // "8:30", while 3900 gives "1:05".
        StringBuilder timetamp = new StringBuilder().append(Integer.valueOf(item.getArriveTime()) / 3600)
                .append(":")
                .append(Integer.valueOf(item.getArriveTime()) % 3600 / 60 > 9 ? (Integer.valueOf(item.getArriveTime()) % 3600 / 60) : "0" + Integer.valueOf(item.getArriveTime()) % 3600 / 60);
        // The joined H:MM string is inserted into the order_arrive_store_time template.
        arrive_time.setText(String.format(mContext.getString(R.string.order_arrive_store_time), timetamp.toString()));
        taskCount.setText(String.format(mContext.getString(R.string.order_take_num), item.getPickUpNum()));

    }

}
