/*
 * Binds each sign-in task into one row of the task list, and opens that task's detail screen when
 * a row is tapped. For each row, convert picks a delivery-type icon, formats the delivery date
 * from epoch seconds and the warehouse arrival time from seconds of the day, and builds labelled
 * fields. Each labelled field goes through changeTextColorSpan, which colours the label and the
 * value separately. The row's sign-in button shows one look when the driver has already signed in
 * at the warehouse and another when not.
 */
package com.velsatro.driver.ui.signing.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.constants.Constants;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.signing.activity.SignInDetailActivity;
import com.velsatro.driver.ui.signing.entity.SigningTaskListResult;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own row-click listener; the constructor wires this up, so no caller has to set it.
 */
public class SignInListAdapter
        extends BaseQuickAdapter<SigningTaskListResult.TaskListBean, BaseViewHolder> implements OnItemClickListener {

    /**
     * Created once in the constructor and reused for every row; convert is its only user.
     */
    private SimpleDateFormat sdf;

    public SignInListAdapter(List<SigningTaskListResult.TaskListBean> taskList) {
        super(R.layout.signing_item_task, taskList);
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Registering the warehouse button as a child-click view lets taps on it be reported apart
        // from the row tap; this class sets no child-click listener itself.
        setOnItemClickListener(this);
        addChildClickViewIds(R.id.tv_to_warehouse);
    }

    @Override
    protected void convert(BaseViewHolder holder, SigningTaskListResult.TaskListBean item) {
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvTitle = holder.getView(R.id.tv_address);
        TextView taskNo = holder.getView(R.id.tv_taskBillNo);
        TextView tvWarehouseAddress = holder.getView(R.id.tv_houseName);
        TextView tvArrivalDate = holder.getView(R.id.tv_date);
        TextView tvTaskCount = holder.getView(R.id.tv_taskCount);
        TextView warehouseBtn = holder.getView(R.id.tv_to_warehouse);
        ImageView directImg = holder.getView(R.id.iv_task_type);
        // The else branch clears the icon so a recycled row does not keep the previous task's icon
        // for an unknown type.
        if (Constants.DELIVERY_TYPE_DIRECT == item.getDistributeType()) {
            directImg.setImageResource(R.drawable.deliver_icon_direct);
        } else if (Constants.DELIVERY_TYPE_BRANCH == item.getDistributeType()) {
            directImg.setImageResource(R.drawable.deliver_icon_branch);
        } else if (Constants.DELIVERY_TYPE_END == item.getDistributeType()) {
            directImg.setImageResource(R.drawable.deliver_icon_tail);
        } else {
            directImg.setImageDrawable(null);
        }
        // deliveryTime holds epoch seconds, and SimpleDateFormat treats a Number as milliseconds,
        // so it is scaled by 1000 (for example, 86400 becomes 86400000 ms).
        String deliveryTime = sdf.format(item.getDeliveryTime() * 1000L);
        tvTime.setText(String.format(getContext().getString(R.string.task_batch),
                deliveryTime, item.getServiceName(), item.getBatchName()));
        if (!StringUtil.isEmpty(item.getRouteName())) {
            tvTitle.setText(item.getRouteName());
        } else {
            // Clearing the text explicitly keeps a recycled row from showing a stale route name.
            tvTitle.setText("");
        }

        // Each label here is four characters followed by a full-width colon, which matches the
        // fixed offsets in changeTextColorSpan.
        taskNo.setText(changeTextColorSpan(String.format("任务单号：%s", item.getTaskbillNo())));

        tvWarehouseAddress.setText(changeTextColorSpan(String.format("所属仓库：%s",
                item.getOriginAddress())));

        // arriveTime is seconds of the day, shown as hours:minutes
        String arrivalDate = item.getArriveTime();
        if (!TextUtils.isEmpty(arrivalDate)) {
            // Hours are not padded, but minutes are padded to two digits; for example, 30600 gives
            // 8 and 1800/60=30, so "8:30", and 3720 gives "1:02". A value that is not numeric
            // makes Integer.valueOf throw NumberFormatException.
            String arrivalDateSpan = Integer.valueOf(arrivalDate) / 3600
                    + ":" + (Integer.valueOf(arrivalDate) % 3600 / 60 > 9 ?
                    Integer.valueOf(arrivalDate) % 3600 / 60 : "0" + Integer.valueOf(arrivalDate) % 3600 / 60);
            tvArrivalDate.setText(changeTextColorSpan( String.format("到仓时间：%s",
                    String.format(getContext().getString(R.string.arrive_store_time), arrivalDateSpan))));
        } else {
            tvArrivalDate.setText("");
        }

        tvTaskCount.setText(changeTextColorSpan(String.format(Locale.CHINA, "取件数量：%d", item.getPickUpNum())));
        // A signed-in task gets the forbidden background and "已签到" (signed in); otherwise it gets
        // the important background and "到仓签到" (sign in at warehouse).
        if (item.isSignin4arrival()) {
            warehouseBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ui_common_bg_radius4_solid_forbidden));
            warehouseBtn.setText("已签到");
        } else {
            warehouseBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ui_common_bg_radius4_solid_important));
            warehouseBtn.setText("到仓签到");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the task bill number and route name of the tapped row to the detail screen.
        SignInDetailActivity.goFrom(getContext(), getItem(position).getTaskbillNo(), getItem(position).getRouteName());
    }

    /**
     * Colours characters 0 to 3 (the label) with text_color_sub, and index 5 to the end (the
     * value) with text_color_secondary. Index 4, the colon, gets no span. The input must be at
     * least five characters long, or setSpan throws.
     */
    private SpannableString changeTextColorSpan(String tvText) {
        SpannableString spanText = new SpannableString(tvText);

        int colorRed = ContextCompat.getColor(getContext(), R.color.text_color_sub);
        int colorGreen = ContextCompat.getColor(getContext(), R.color.text_color_secondary);

        ForegroundColorSpan spanRed = new ForegroundColorSpan(colorRed);
        ForegroundColorSpan spanGreen = new ForegroundColorSpan(colorGreen);

        spanText.setSpan(spanRed, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanText.setSpan(spanGreen, 5, tvText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanText;
    }
}
