/*
 * Fills each row of the deliver_item_coupon_use layout from a CouponUseInfo and opens the coupon
 * usage detail screen when a row is tapped. The adapter is its own item click listener, so convert
 * renders rows and onItemClick handles taps without any wiring by the owner.
 */
package com.velsatro.driver.newui.coupons.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.newui.coupons.activity.CouponUseDetailActivity;
import com.velsatro.driver.newui.coupons.entity.CouponUseInfo;

public class CouponUseListAdapter extends BaseQuickAdapter<CouponUseInfo, BaseViewHolder> implements OnItemClickListener {

    public CouponUseListAdapter() {
        super(R.layout.deliver_item_coupon_use);
        // Registering itself here routes every row tap to onItemClick below.
        this.setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponUseInfo item) {
        helper.setText(R.id.tvCouponMoney, item.getCouponMoney());
        // The stored milliseconds are shown as year, month and day only, so the time of day is not
        // displayed.
        helper.setText(R.id.tvCouponDate, TimeUtils.millis2String(item.getDate(), "yyyy-MM-dd"));
        helper.setText(R.id.tvCouponWaybill, item.getWaybillNo());
        helper.setText(R.id.tvCouponReason, item.getReason());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CouponUseDetailActivity.goFrom(getContext(), "", "");
    }
}
