/*
 * Renders one row per day with its week name, date and a status label, and styles the row by its
 * adapter position. The status code picks the label text and colour. Position 3 gets the main text
 * colour, and rows after position 3 hide the status label.
 */
package com.velsatro.driver.ui.signup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.signup.entity.SignUpDailyInfo;

import java.util.List;

public class SignUpListAdapter extends BaseQuickAdapter<SignUpDailyInfo, BaseViewHolder> {
    public SignUpListAdapter(List<SignUpDailyInfo> data) {
        super(R.layout.signup_item_daily, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignUpDailyInfo item) {
        // The layout position drives the highlight and visibility rules below, so the same day
        // renders differently depending on where it sits in the list.
        int position = helper.getLayoutPosition();
        TextView week = (TextView) helper.getView(R.id.tv_item_sign_up_week);
        TextView date = (TextView) helper.getView(R.id.tv_item_sign_up_date);
        TextView status = (TextView) helper.getView(R.id.tv_item_sign_up_status);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_item_sign_up_arraw);

        week.setText(item.getWeek());
        date.setText(item.getDate());

        //根据状态值来设置状态
        int signUpStatus = item.getStatus();
        // Every branch hides the arrow image. A status outside the five constants leaves the label
        // text and colour as they were before.
        if (signUpStatus == SignUpDailyInfo.SIGN_UP_STATUS_UNCOMMIT) {
            imageView.setVisibility(View.GONE);
            status.setText("未提交");
            // Not-submitted and rest use the secondary text colour, work and leave-pending use the
            // main colour, and the missed status uses the warning colour.
            status.setTextColor(getContext().getResources().getColor(R.color.text_color_sub));
        } else if (signUpStatus == SignUpDailyInfo.SIGN_UP_STATUS_REST) {
            imageView.setVisibility(View.GONE);
            status.setText("休");
            status.setTextColor(getContext().getResources().getColor(R.color.text_color_sub));
        } else if (signUpStatus == SignUpDailyInfo.SIGN_UP_STATUS_WORK) {
            imageView.setVisibility(View.GONE);
            status.setText("班");
            status.setTextColor(getContext().getResources().getColor(R.color.text_color));
        } else if (signUpStatus == SignUpDailyInfo.SIGN_UP_STATUS_UPLOADING) {
            imageView.setVisibility(View.GONE);
            status.setText("请假审批中");
            status.setTextColor(getContext().getResources().getColor(R.color.text_color));
        } else if (signUpStatus == SignUpDailyInfo.SIGN_UP_STATUS_FORGET) {
            imageView.setVisibility(View.GONE);
            status.setText("爽约");
            status.setTextColor(getContext().getResources().getColor(R.color.warning_color));
        }

        //位置 3 的日期用主文本颜色突出显示
        if (position == 3) {
            week.setTextColor(getContext().getResources().getColor(R.color.text_color));
            date.setTextColor(getContext().getResources().getColor(R.color.text_color));
        } else {
            week.setTextColor(getContext().getResources().getColor(R.color.text_color_sub));
            date.setTextColor(getContext().getResources().getColor(R.color.text_color_sub));
            // Rows other than position 3 hide the arrow again, regardless of the status branch
            // above.
            imageView.setVisibility(View.GONE);
        }

        //位置 3 之后的日期不显示状态
        if (position > 3) {
            // For example, with seven days, rows 0 to 3 show their status and rows 4 to 6 show
            // only week and date. The else branch restores visibility because row views are reused
            // across positions.
            status.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
        }
    }
}
