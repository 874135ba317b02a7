/*
 * Shows a day's batch entries as tappable chips and lets the driver switch each one between
 * working and resting. It does this by editing enrollStatus in place on the adapter's data list.
 * Binding styles each chip from isActive, and a tap changes statuses and then redraws every row so
 * the styling follows.
 */
package com.velsatro.driver.ui.signup.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.signup.entity.SignUpDailyInfo;

import java.util.List;

public class BottomBatchListAdapter extends BaseQuickAdapter<SignUpDailyInfo.EnrollStatusInfosBean, BaseViewHolder> implements OnItemChildClickListener {

    public BottomBatchListAdapter(List<SignUpDailyInfo.EnrollStatusInfosBean> list) {
        super(R.layout.signup_item_batch_bottom, list);
        // Registering itself as the child-click listener, together with the tvBatchBottom id,
        // sends taps on the chip text to onItemChildClick below.
        setOnItemChildClickListener(this);
        addChildClickViewIds(R.id.tvBatchBottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignUpDailyInfo.EnrollStatusInfosBean item) {
        TextView t = helper.getView(R.id.tvBatchBottom);
        if (item.isActive()) {
            t.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_stroke_important));
            t.setTextColor(getContext().getResources().getColor(R.color.important_color));
        } else {
            t.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_stroke_hint));
            t.setTextColor(getContext().getResources().getColor(R.color.text_color_secondary));
        }
        t.setText(item.getBatchName());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SignUpDailyInfo.EnrollStatusInfosBean item = getItem(position);
        // Toggles between the work and rest codes of SignUpDailyInfo and leaves any other status
        // unchanged; enrollStatus must not be null here.
        if (item.getEnrollStatus().equals("10140003")) {
            item.setEnrollStatus("10140002");
        } else if (item.getEnrollStatus().equals("10140002")) {
            item.setEnrollStatus("10140003");
        }
        // Stops the entry with batchId -1 and the other entries from being in the work state
        // together. For example, with -1 rest, 5 work and 7 work, tapping -1 sets it to work and
        // sets 5 and 7 to rest.
        if (-1 == item.getBatchId() && item.getEnrollStatus().equals("10140003")) {
            for (SignUpDailyInfo.EnrollStatusInfosBean bean : getData()) {
                if (-1 != bean.getBatchId()) {
                    bean.setEnrollStatus("10140002");
                }
            }
        }
        // Tapping any other entry, whichever way it toggled, sets the -1 entry back to rest if it
        // was working.
        if (-1 != item.getBatchId()) {
            for (SignUpDailyInfo.EnrollStatusInfosBean bean : getData()) {
                if (-1 == bean.getBatchId() && bean.getEnrollStatus().equals("10140003")) {
                    bean.setEnrollStatus("10140002");
                }
            }
        }

        notifyDataSetChanged();
    }
}
