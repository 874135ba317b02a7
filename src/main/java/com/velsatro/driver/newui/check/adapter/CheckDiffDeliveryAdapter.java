/*
 * Binds difference records for a delivery-selection list. Each row shows the product name with a
 * quantity, the supplier only for type 1, reason and status lines, a timeout tag, a delivered or
 * not-delivered badge, and a radio icon drawn from isSelected. Taps on the radio are reported as
 * child clicks, so the hosting screen toggles selection and the adapter only draws the current
 * flag.
 */
package com.velsatro.driver.newui.check.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.checkgoods.entity.DiffXianResult;

import java.util.List;

public class CheckDiffDeliveryAdapter extends BaseQuickAdapter<DiffXianResult, BaseViewHolder> {

    public CheckDiffDeliveryAdapter(List<DiffXianResult> data) {
        super(R.layout.check_item_diff_delivery, data);
        // Registers the radio icon so the adapter's item-child-click listener receives its taps. A
        // view not listed here reports no child clicks.
        addChildClickViewIds(R.id.ivCheckDiffSelected);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiffXianResult item) {
        TextView tvSsuName = helper.getView(R.id.tvCheckDiffName);
        TextView tvSupplierName = helper.getView(R.id.tvCheckDiffMerchant);
        TextView tvHandResult = helper.getView(R.id.tvCheckDiffResult);
        String handTip = "";
        // For type 1, the name carries the weight, for example name X, weight 5 and unit kg give
        // "X (5kg)", and the supplier line is shown. Type 3 uses totalNum and hides the supplier.
        // Any other type leaves handTip empty and the name untouched.
        if (1 == item.type) {
            tvSsuName.setText(item.ssuName + " (" + item.weight + item.unit + ")");
            tvSupplierName.setVisibility(View.VISIBLE);
            tvSupplierName.setText(setSpannableTextSeq(item.companySeq, ("#" + item.companyName)));
            // For example, location A1, package P9, new weight 4 and unit kg build "A1
            // 已投放差异包裹(P9)4kg". The location and the unit go through nullReplace; the other parts
            // are concatenated directly.
            handTip = StringUtil.nullReplace(item.replenishShipLocCode) + " 已投放差异包裹(" + item.getNewPackageCode() + ")" + item.newWeight + StringUtil.nullReplace(item.unit);
        } else if (3 == item.type) {
            tvSsuName.setText(item.ssuName + " (" + item.totalNum + item.unit + ")");
            tvSupplierName.setVisibility(View.GONE);
            handTip = StringUtil.nullReplace(item.replenishShipLocCode) + " 差异量(" + item.diffNum + ") 补货量" + item.replenishNum + StringUtil.nullReplace(item.unit);
        }

        helper.setText(R.id.tvCheckDiffReason, setSpannableTextTip("差异原因：", item.getDiffReason()));
        helper.setText(R.id.tvCheckDiffStatus, setSpannableTextTip("处理状态：", item.getStatus()));
        tvHandResult.setText(setSpannableTextTip("处理结果：", handTip));

        // setGone with false shows the timeout tag. The else branch hides it so a recycled row
        // does not keep the tag.
        if (item.isTimeout()) {
            helper.setText(R.id.tvCheckDiffStatusTip, "超时");
            helper.setGone(R.id.tvCheckDiffStatusTip, false);
        } else {
            helper.setGone(R.id.tvCheckDiffStatusTip, true);
        }
        TextView handTipTv = helper.getView(R.id.tvCheckDiffHandTip);
        // diffType "1" hides the badge. Any other value, null included, shows it, and a positive
        // noStockStartTime picks the delivered style over the not-delivered style.
        if ("1".equals(item.diffType)) {
            handTipTv.setVisibility(View.GONE);
        } else {
            handTipTv.setVisibility(View.VISIBLE);
            if (item.noStockStartTime > 0) {//发起无货时不为0
                handTipTv.setText("已交货");
                handTipTv.setBackgroundResource(R.drawable.ui_common_bg_radius2_stroke_supplementary_three);
                handTipTv.setTextColor(getContext().getResources().getColor(R.color.supplementary_color_three));
            } else {
                handTipTv.setText("未交货");
                handTipTv.setBackgroundResource(R.drawable.ui_common_bg_radius2_solid_supplementary_four);
                handTipTv.setTextColor(getContext().getResources().getColor(R.color.container_bg_color));
            }
        }
        ImageView ivSelected = helper.getView(R.id.ivCheckDiffSelected);
        if (item.isSelected) {
            ivSelected.setImageResource(R.drawable.check_icon_radio_seleted);
        } else {
            ivSelected.setImageResource(R.drawable.check_icon_radio_normal);
        }
        // For this list the radio is shown and the result row is hidden on every bind, whatever
        // was set above.
        ivSelected.setVisibility(View.VISIBLE);
        tvHandResult.setVisibility(View.GONE);
    }

    /**
     * Seq prefix colored with supplementary color two, followed by the name, for example "12" then
     * "#Farm".
     */
    private SpannableStringBuilder setSpannableTextSeq(String top, String bottom) {
        SpannableStringUtils.Builder spannable = SpannableStringUtils.getBuilder(top);
        spannable.setForegroundColor(getContext().getResources().getColor(R.color.supplementary_color_two));
        spannable.append(bottom);
        return spannable.create();
    }

    /**
     * A label such as the reason or status title in the secondary text color, followed by its
     * value.
     */
    private SpannableStringBuilder setSpannableTextTip(String top, String bottom) {
        SpannableStringUtils.Builder spannable = SpannableStringUtils.getBuilder(top);
        spannable.setForegroundColor(getContext().getResources().getColor(R.color.text_color_secondary));
        spannable.append(bottom);
        return spannable.create();
    }
}
