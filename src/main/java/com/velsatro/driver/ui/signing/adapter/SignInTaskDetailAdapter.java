/*
 * Renders a sign-in task detail list that mixes two row kinds: progress step rows and merchant
 * rows. Each item's view type picks its layout and its bind method. Step rows use the step's fixed
 * position (0 to 3) to decide connector lines and highlight state. Merchant rows are numbered from
 * their layout position.
 */
package com.velsatro.driver.ui.signing.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.signing.entity.SigningTaskDetailMerchantEntity;
import com.velsatro.driver.ui.signing.entity.SigningTaskDetailStepEntity;

import java.util.List;

public class SignInTaskDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must match what the list's MultiItemEntity items report as their item type, or
     * no layout is registered for the row.
     */
    public static final int DETAIL_TYPE_STEP = 1;
    public static final int DETAIL_TYPE_MERCHANT = 2;

    public SignInTaskDetailAdapter(List<MultiItemEntity> signingList) {
        super(signingList);
        addItemType(DETAIL_TYPE_STEP, R.layout.signing_item_task_detail_step);
        addItemType(DETAIL_TYPE_MERCHANT, R.layout.signing_item_task_detail_merchant);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int type = helper.getItemViewType();
        // Any other view type falls through, leaving the row unbound.
        switch (type) {
            case DETAIL_TYPE_STEP:
                showStepView(helper, item);
                break;
            case DETAIL_TYPE_MERCHANT:
                showMerchantView(helper, item);
                break;
        }
    }

    private void showStepView(BaseViewHolder holder,MultiItemEntity item){
        // The cast assumes every item of type DETAIL_TYPE_STEP is a SigningTaskDetailStepEntity;
        // otherwise a ClassCastException is thrown.
        SigningTaskDetailStepEntity stepEntity = (SigningTaskDetailStepEntity) item;
        ImageView iv_signing_step = holder.getView(R.id.iv_signing_step);
        TextView tv_signing_step_name = holder.getView(R.id.tv_signing_step_name);
        int position = stepEntity.getStepPosition();
        // Steps other than position 2 are highlighted only when they carry a non-empty time.
        if (2 != position){
            if (!TextUtils.isEmpty(stepEntity.getTime())){
                iv_signing_step.setImageResource(R.drawable.icon_step_selected);
                tv_signing_step_name.setTextColor(getContext().getResources().getColor(R.color.text_color));
            } else {
                iv_signing_step.setImageResource(R.drawable.icon_step_normal);
                tv_signing_step_name.setTextColor(getContext().getResources().getColor(R.color.text_color_sub));
            }
        } else {
            // Step 2 ignores its own time: when the adapter holds four or fewer items it is drawn
            // as not reached, and with five or more it is drawn as reached.
            if (getItemCount() <= 4){
                iv_signing_step.setImageResource(R.drawable.icon_step_normal);
                tv_signing_step_name.setTextColor(getContext().getResources().getColor(R.color.text_color_sub));
            } else {
                iv_signing_step.setImageResource(R.drawable.icon_step_selected);
                tv_signing_step_name.setTextColor(getContext().getResources().getColor(R.color.text_color));
            }
        }
        tv_signing_step_name.setText(stepEntity.getStepName());
        holder.setText(R.id.tv_signing_step_time,stepEntity.getTime());

        // The first step hides the connector above it and the step at position 3 hides the one
        // below, so the lines join only between steps.
        if (position == 0){
            holder.setVisible(R.id.view_signing_step_top_line,false);
        } else {
            holder.setVisible(R.id.view_signing_step_top_line,true);
        }

        if (3 == position){
            holder.setVisible(R.id.view_signing_step_bottom_line,false);
        } else {
            holder.setVisible(R.id.view_signing_step_bottom_line,true);
        }
    }

    private void showMerchantView(BaseViewHolder holder,MultiItemEntity item){
        SigningTaskDetailMerchantEntity merchantEntity= (SigningTaskDetailMerchantEntity) item;
        // Subtracts two from the layout position, so a merchant at layout position 3 is labelled
        // "1".
        holder.setText(R.id.tv_signing_merchant_positon,String.valueOf(holder.getLayoutPosition() - 2));
        holder.setText(R.id.tv_signing_merchant_name,merchantEntity.getCustomerName());
        holder.setText(R.id.tv_signing_merchant_time,merchantEntity.getDeliveredTime());
    }
}
