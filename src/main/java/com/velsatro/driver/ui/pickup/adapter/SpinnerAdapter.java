/*
 * Fills a spinner row's text1 view from one of three item types, chosen by the flag given to the
 * constructor. Flag 1 shows a batch delivery-time string, 2 a reason description and 3 a reason
 * value. The cast in fillData must match the type of item in the list. Any other flag leaves the
 * text unset.
 */
package com.velsatro.driver.ui.pickup.adapter;

import android.widget.TextView;

import com.velsatro.driver.ui.legacy.adapter.CommonAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolder;
import com.velsatro.driver.ui.pickup.entity.PickUpTomrowResult;
import com.velsatro.driver.ui.pickup.entity.PickupDetailVo;

public class SpinnerAdapter extends CommonAdapter {
    private int flag = -1;//1时间批次 2 申请理由 3  退


    /**
     * The type decides which cast fillData applies to every item, so it must match the list given
     * to the adapter.
     */
    public SpinnerAdapter(int type) {
        flag = type;
    }

    @Override
    protected void fillData(ViewHolder holder, int position) {
        TextView tv = (TextView) holder.getView(android.R.id.text1);
        tv.setPadding(30, 30, 70, 30);//顺序左上右下
        if (flag == 1) {
            PickUpTomrowResult.BatchListBean data = (PickUpTomrowResult.BatchListBean) getItem(position);
            tv.setText(data.getDeliveryTimeStr());
        } else if (flag == 2) {
            PickUpTomrowResult.ReasonListBean res = (PickUpTomrowResult.ReasonListBean) getItem(position);
            tv.setText(res.getReasonDesc());
        } else if (flag == 3) {
            PickupDetailVo.Reason reason = (PickupDetailVo.Reason) getItem(position);
            tv.setText(reason.getValue());
        }
    }
}
