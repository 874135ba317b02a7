/*
 * Shows the goods lines of one delivery waybill. For each line, convert computes the net received
 * weight and shows adjustment, return, replenishment and compensation tags only when their values
 * are positive. It also decides whether the package and expiry entries are offered. The adapter is
 * its own child-click listener: taps on those two entries open the package detail screen or the
 * discount screen. Both screens receive the tapped line through Intent extras, and the discount
 * screen also receives the waybill held from construction.
 */
package com.velsatro.driver.plugin.deliver.adapter;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.ui.delivery.activity.DeliveryWaybillDiscountActivity;
import com.velsatro.driver.ui.delivery.activity.PackageDetailActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 纯派送的商品列表
 */

public class DeliverOiListAdapter extends BaseQuickAdapter<OiInfo, BaseViewHolder> implements OnItemChildClickListener {

    /**
     * Shared by every row: convert reads its status and clickLapse forwards it, so the constructor
     * must be given a non-null waybill.
     */
    private  DeliveryWaybillInfo mWaybillInfo;

    public DeliverOiListAdapter(List<OiInfo> data, DeliveryWaybillInfo waybillInfo) {
        super(R.layout.deliver_item_waybill_oi, data);
        mWaybillInfo = waybillInfo;
        setOnItemChildClickListener(this);
        // Only the views with these ids raise onItemChildClick; a new clickable child must be
        // added both here and in the switch below.
        addChildClickViewIds(R.id.tv_waybill_oi_lapse, R.id.tv_waybill_oi_check_package);
    }

    @Override
    protected void convert(BaseViewHolder helper, OiInfo item) {
        helper.setText(R.id.tv_waybill_oi_name, item.getCiName() + item.getCiFormat());

        // Each weight string is turned into a BigDecimal before any comparison, so that the
        // arithmetic and the zero checks below work on numbers rather than text.
        BigDecimal tempaAjustWeightDecimal = StringUtil.string2BigDecimal(item.getAdjustmentWeight());
        BigDecimal tempaReturnWeightDecimal =StringUtil.string2BigDecimal(item.getReturnWeight());
        BigDecimal tempReplenishmentWeightDecimal =StringUtil.string2BigDecimal(item.getReplenishmentWeight());

        BigDecimal tempDecimal = StringUtil.string2BigDecimal(item.getDecriseAmout());
        // Net weight is adjustment minus return plus replenishment; for example 10 − 2 + 1 gives
        // 9.
        BigDecimal realWeightDecimal = tempaAjustWeightDecimal
                .subtract(tempaReturnWeightDecimal)
                .add(tempReplenishmentWeightDecimal);

        // A missing over-return weight counts as zero. Any positive value replaces the net figure
        // with the distribution weight.
        BigDecimal masReturnOiStatus = (item.getMasReturnWeight()==null?new BigDecimal("0"):new BigDecimal(item.getMasReturnWeight()));
        if( masReturnOiStatus.compareTo(BigDecimal.ZERO)>0){//多退
            realWeightDecimal=new BigDecimal(item.getDistributionWeight());
        }
        helper.setText(R.id.tv_waybill_oi_receive
                , String.format(getContext().getString(R.string.deliver_tip_oi_actual_receive), realWeightDecimal, item.getCiUnit()));

        //是否有调整记录
        if (tempaAjustWeightDecimal.compareTo(BigDecimal.ZERO) <= 0
                && tempaReturnWeightDecimal.compareTo(BigDecimal.ZERO) <= 0
                && tempReplenishmentWeightDecimal.compareTo(BigDecimal.ZERO) <= 0
                && tempDecimal.compareTo(BigDecimal.ZERO) <= 0) {
            helper.setGone(R.id.fl_waybill_oi_adjust_layout, true);
        } else {
            helper.setGone(R.id.fl_waybill_oi_adjust_layout, false);
        }

        // Each tag is shown and filled only when its own value is positive, and it is explicitly
        // hidden otherwise. Setting both states matters because the base adapter reuses row views
        // across items.
        if (tempaAjustWeightDecimal.compareTo(BigDecimal.ZERO) > 0) {
            helper.setGone(R.id.tv_waybill_oi_change_receive, false);
            helper.setText(R.id.tv_waybill_oi_change_receive,
                    setTipText("实际:", item.getAdjustmentWeight() + item.getCiUnit()));
        } else {
            helper.setGone(R.id.tv_waybill_oi_change_receive, true);
        }

        if (tempaReturnWeightDecimal.compareTo(BigDecimal.ZERO) > 0) {
            helper.setGone(R.id.tv_waybill_oi_change_return, false);
            helper.setText(R.id.tv_waybill_oi_change_return,
                    setTipText("退:", item.getReturnWeight() + item.getCiUnit()));
        } else {
            helper.setGone(R.id.tv_waybill_oi_change_return, true);
        }

        if (tempReplenishmentWeightDecimal.compareTo(BigDecimal.ZERO) > 0) {
            helper.setGone(R.id.tv_waybill_oi_change_replenishment, false);
            helper.setText(R.id.tv_waybill_oi_change_replenishment,
                    setTipText("补:", item.getReplenishmentWeight() + item.getCiUnit()));
        } else {
            helper.setGone(R.id.tv_waybill_oi_change_replenishment, true);
        }

        if (tempDecimal.compareTo(BigDecimal.ZERO) > 0) {
            helper.setGone(R.id.tv_waybill_oi_change_compensate, false);
            helper.setText(R.id.tv_waybill_oi_change_compensate,
                    setTipText("赔:", item.getDecriseAmout() + item.getCiUnit()));
        } else {
            helper.setGone(R.id.tv_waybill_oi_change_compensate, true);
        }

        // The package entry needs at least one inner or outer packing entry. Even then, it stays
        // invisible if a packing list is present and its first entry has canRefuseReceive equal to
        // 0. setVisible(false) keeps the view's space in the layout.
        if ((item.getInnerPackingList() != null && item.getInnerPackingList().size() > 0)
                || (item.getOuterPackingList() != null && item.getOuterPackingList().size() > 0)) {

            if (CheckNullUtil.checkNonNull(item.getPackingList())) {
                if (item.getPackingList().get(0).getCanRefuseReceive() == 0) {
                    helper.setVisible(R.id.tv_waybill_oi_check_package, false);
                } else {
                    helper.setVisible(R.id.tv_waybill_oi_check_package, true);
                }
            } else {
                helper.setVisible(R.id.tv_waybill_oi_check_package, true);
            }
        } else {
            helper.setVisible(R.id.tv_waybill_oi_check_package, false);
        }

        //运单状态为3或385时隐藏过期入口
        if("3".equals(mWaybillInfo.getWaybillStatus())||"385".equals(mWaybillInfo.getWaybillStatus())){
            helper.setVisible(R.id.tv_waybill_oi_lapse, false);
        }else{
            helper.setVisible(R.id.tv_waybill_oi_lapse, true);
        }

        helper.setText(R.id.tv_waybill_oi_container, item.getContainers());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the base adapter and indexes the data list directly in the
        // helpers below.
        switch (view.getId()) {
            case R.id.tv_waybill_oi_lapse:
                clickLapse(position);
                break;
            case R.id.tv_waybill_oi_check_package:
                clickPackage(position);
                break;
        }
    }

    /**
     * 显示包装单
     */
    private void clickPackage(int position) {
        // Both packing lists are cast to Serializable to pass as extras, so the list objects must
        // be serializable at run time. The extra keys must match the ones the detail screen reads.
        Intent packageIntent = new Intent(getContext(), PackageDetailActivity.class);
        packageIntent.putExtra("innerPackage", (Serializable) getItem(position).getInnerPackingList());
        packageIntent.putExtra("outerPackage", (Serializable) getItem(position).getOuterPackingList());

        getContext().startActivity(packageIntent);
    }

    /**
     * 点击商品过期
     */
    private void clickLapse(int position) {
        // Forwards the tapped goods line together with the waybill, so the discount screen can act
        // on that single line in its waybill context.
        Intent waybillDiscountIntent = new Intent(getContext(), DeliveryWaybillDiscountActivity.class);
        waybillDiscountIntent.putExtra("oiInfo", getItem(position));
        waybillDiscountIntent.putExtra("waybillInfo", mWaybillInfo);
        getContext().startActivity(waybillDiscountIntent);
    }

    /**
     * Builds a span made of the plain label followed by the content; the bold and warning-colour
     * styling is set after the content is appended.
     */
    private SpannableStringBuilder setTipText(String tip, String content) {
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(tip);
        builder.append(content)
                .setBold()
                .setForegroundColor(getContext().getResources().getColor(R.color.warning_color));
        return builder.create();
    }
}
