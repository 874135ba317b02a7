/*
 * Binds each merchant stop of a delivery task into a list row and turns taps on that row into
 * phone calls, page navigation and analytics events. convert fills one row from a
 * MerchantMapEntity and the adapter-wide driver location. Each row shows a distance, matched
 * labels, a status line colored by customer and pickup status, and pickup or replenishment
 * counters. Taps reach onItemChildClick because the constructor registers four child views and
 * sets the adapter itself as listener. Each click handler reads the row's entity, logs an event
 * built by createItemAnalysisParams and opens a screen, while the task number, batch id and
 * distribute type given at construction are shared by every row.
 */
package com.velsatro.driver.newui.delivery.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.TextColorSizeHelper;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.newui.delivery.activity.MerchantDetailsActivity;
import com.velsatro.driver.newui.delivery.entity.MerchantMapEntity;
import com.velsatro.driver.newui.delivery.weiget.MerchantMapListDialogFragment;
import com.velsatro.driver.plugin.deliver.activity.DeliverTaskListActivity;
import com.velsatro.driver.plugin.deliver.adapter.WaybillLabelAdapter;
import com.velsatro.driver.plugin.deliver.dao.WaybillLabelDao;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillLabelBean;
import com.velsatro.driver.ui.component.phonecall.PhoneCallHelper;
import com.velsatro.driver.ui.pickup.activity.PickUpActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own child-click listener, so the four registered views need no outside handler.
 */
public class MerchantMapListAdapter extends BaseQuickAdapter<MerchantMapEntity, BaseViewHolder> implements OnItemChildClickListener {
    /**
     * Task number and batch id are only sent as analytics parameters; the pickup page receives the
     * item's own task number instead.
     */
    private String mTaskbillNo;
    private String mBatchId;
    /**
     * Passed unchanged to the merchant details screen.
     */
    private String mNewDistributeType;

    public MerchantMapListAdapter(String taskbillNo,
                                  String batchId,
                                  String newDistributeType) {
        super(R.layout.deliver_item_merchant_info);
        mTaskbillNo = taskbillNo;
        mBatchId = batchId;
        mNewDistributeType = newDistributeType;
        // BaseQuickAdapter dispatches child clicks only for ids added through
        // addChildClickViewIds, so the four ids below are the only views that reach
        // onItemChildClick.
        setOnItemChildClickListener(this);
        addChildClickViewIds(
                R.id.ivItemMerchantMapMerchantPhone,
                R.id.llItemMerchantMapMerchantTakeCount,
                R.id.llItemMerchantMapMerchantReplenishmentCount,
                R.id.tvItemMerchantMapMerchantDetail);
    }

    /**
     * Driver position used for the distance text; while it is null every row shows an empty
     * distance.
     */
    private BDLocation mLocation;

    /**
     * Only stores the location; rows already on screen keep their old distance until they are
     * bound again, so the adapter must be refreshed after calling this.
     */
    public void setLocation(BDLocation location) {
        this.mLocation = location;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantMapEntity item) {
        TextView tvNewUser = helper.getView(R.id.tvItemMerchantMapNewUserTip);
        // The new-user tip is shown only for a positive count; zero or a negative count hides it,
        // and the else branch resets a recycled row.
        int newUserCount = item.getAddtionTaskCount();
        if (newUserCount > 0) {
            tvNewUser.setText(String.format(getContext().getResources().getString(R.string.deliver_goods_new_user_tip),
                    String.valueOf(newUserCount)));
            tvNewUser.setVisibility(View.VISIBLE);
        } else {
            tvNewUser.setVisibility(View.GONE);
        }
        TextView tvMerchantSeq = helper.getView(R.id.tvItemMerchantMapMerchantSeq);
        TextView tvMerchantName = helper.getView(R.id.tvItemMerchantMapMerchantName);
        TextView tvMerchantStatus = helper.getView(R.id.tvItemMerchantMapMerchantStatus);
        tvMerchantSeq.setText(String.valueOf(item.getMinDistSeq()));
        String customerText = String.format(getContext().getResources().getString(R.string.pick_up_custome_details), String.valueOf(item.getReceiveCustomerId()), item.getReceiveCustomerName());
        // A value of 1 or 2 prefixes the customer text with a small white-on-red tag span, and any
        // other value shows the plain customer text. The string passed to getTextSpan is the tag,
        // a space and the customer text, in the same order as the two span entries.
        if (item.getPrivateSea() == 1) {
            List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
            spanInfoList.add(new TextColorSizeHelper.SpanInfo("私海",
                    SizeUtils.dp2px(13),
                    Color.parseColor("#ffffff"),
                    Color.parseColor("#f56c6c"), SizeUtils.dp2px(2), true));
            spanInfoList.add(new TextColorSizeHelper.SpanInfo(customerText,
                    SizeUtils.dp2px(20),
                    Color.parseColor("#262626"), true));
            tvMerchantName.setText(TextColorSizeHelper.getTextSpan(getContext(),
                    "私海 " + customerText,
                    spanInfoList, SizeUtils.dp2px(20)));
        } else if (item.getPrivateSea() == 2) {
            List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
            spanInfoList.add(new TextColorSizeHelper.SpanInfo("公海",
                    SizeUtils.dp2px(13),
                    Color.parseColor("#ffffff"),
                    Color.parseColor("#f56c6c"), SizeUtils.dp2px(2), true));
            spanInfoList.add(new TextColorSizeHelper.SpanInfo(customerText,
                    SizeUtils.dp2px(20),
                    Color.parseColor("#262626"), true));
            tvMerchantName.setText(TextColorSizeHelper.getTextSpan(getContext(),
                    "公海 " + customerText,
                    spanInfoList, SizeUtils.dp2px(20)));
        } else {
            tvMerchantName.setText(customerText);
        }
        // Stays empty when there is no location or the coordinates cannot be parsed, which still
        // leaves " | address" in the row.
        String distance = "";
        if (mLocation != null) {
            double toLatitude = 0;
            double toLongitude = 0;
            try {
                toLatitude = Double.parseDouble(item.getReceiveLatitude());
                toLongitude = Double.parseDouble(item.getReceiveLongitude());
                DecimalFormat df = new DecimalFormat("#.##");
                LatLng from = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                LatLng to = new LatLng(toLatitude, toLongitude);
                // DistanceUtil returns metres, so dividing by 1000 gives kilometres. For example,
                // 1234.5 m becomes 1.2345, which "#.##" formats as "1.23km".
                double distanceTemp = DistanceUtil.getDistance(from, to) / (double) 1000;
                distance = df.format(distanceTemp) + "km";
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        helper.setText(R.id.tvItemMerchantMapMerchantDistance, distance + " | " + item.getReceiverAddress());
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tflItemMerchantMapTags);
        // Labels are read from the database on every bind and matched against the row's tag
        // through isHit.
        List<WaybillLabelBean> allShoworderLabel = WaybillLabelDao.queryAllByShoworder();
        if (allShoworderLabel != null && allShoworderLabel.size() > 0) {
            List<WaybillLabelBean> showLabels = new ArrayList<>();
            for (int iii = 0; iii < allShoworderLabel.size(); iii++) {
                WaybillLabelBean showorderLabel = allShoworderLabel.get(iii);
                // At most five matching labels are kept, in the order the query returned them;
                // later hits are skipped, but the loop still scans the whole list.
                if (showorderLabel.isHit(item.getTag())) {
                    if (showLabels.size() < 5) {
                        showLabels.add(showorderLabel);
                    }
                }
            }

            tagFlowLayout.setAdapter(new WaybillLabelAdapter(showLabels));
        }
        // Rows with waybills take their sequence background and text colors from the customer
        // status. Each branch appends the order-sequence suffix only when the waybill count is
        // positive, so a negative count shows the status text alone.
        if (item.getWaybillNum() != 0) {
            int customerStatus = item.getCustomerStatus();
            String distSeqStr = "(下单序号" + item.getDistSeqStr() + ")";
            // Statuses 1 and 2 are always drawn highlighted, whatever the pickup state.
            if (1 == customerStatus) {
                tvMerchantSeq.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
                tvMerchantName.setTextColor(getContext().getResources().getColor(R.color.text_color));
                tvMerchantStatus.setTextColor(getContext().getResources().getColor(R.color.text_color));
                String customerStatusStr = item.getCustomerStatusStr();
                if (item.getWaybillNum() > 0) {
                    customerStatusStr = customerStatusStr + distSeqStr;
                }
                tvMerchantStatus.setText(customerStatusStr);
            } else if (2 == customerStatus) {
                tvMerchantSeq.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
                tvMerchantName.setTextColor(getContext().getResources().getColor(R.color.text_color));
                tvMerchantStatus.setTextColor(getContext().getResources().getColor(R.color.text_color));
                String customerStatusStr = item.getCustomerStatusStr();
                if (item.getWaybillNum() > 0) {
                    customerStatusStr = customerStatusStr + distSeqStr;
                }
                tvMerchantStatus.setText(customerStatusStr);
            } else if (385 == customerStatus) {
                if (item.getPickUpStatus() == 0 && item.getPickUpNum() > 0) {
                    tvMerchantSeq.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
                    tvMerchantName.setTextColor(getContext().getResources().getColor(R.color.text_color));
                    tvMerchantStatus.setTextColor(getContext().getResources().getColor(R.color.text_color));
                } else {
                    tvMerchantSeq.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_forbidden));
                    tvMerchantName.setTextColor(getContext().getResources().getColor(R.color.text_color_sub));
                    tvMerchantStatus.setTextColor(getContext().getResources().getColor(R.color.text_color_sub));
                }
                String customerStatusStr = item.getCustomerStatusStr();
                if (item.getWaybillNum() > 0) {
                    customerStatusStr = customerStatusStr + distSeqStr;
                }
                tvMerchantStatus.setText(customerStatusStr);
            } else if (3 == customerStatus) {
                if (item.getPickUpStatus() == 0 && item.getPickUpNum() > 0) {
                    tvMerchantSeq.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
                    tvMerchantName.setTextColor(getContext().getResources().getColor(R.color.text_color));
                    tvMerchantStatus.setTextColor(getContext().getResources().getColor(R.color.text_color));
                } else {
                    tvMerchantSeq.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_forbidden));
                    tvMerchantName.setTextColor(getContext().getResources().getColor(R.color.text_color_sub));
                    tvMerchantStatus.setTextColor(getContext().getResources().getColor(R.color.text_color_sub));
                }
                String customerStatusStr = item.getCustomerStatusStr();
                if (item.getWaybillNum() > 0) {
                    customerStatusStr = customerStatusStr + distSeqStr;
                }
                tvMerchantStatus.setText(customerStatusStr);
            }
        }
        // Default texts for rows that deliver; the pickup-only block below overwrites both, so it
        // must run after these lines.
        helper.setText(R.id.tvItemMerchantMapMerchantSendTime, StringUtil.getNoNull(item.getExpectDeliveredTime()));
        helper.setText(R.id.tvItemMerchantMapMerchantDetail, "配送详情");

        int pickUpNum = item.getPickUpNum();
        final TextView tvTakeCount = helper.getView(R.id.tvItemMerchantMapMerchantTakeCount);
        // Counter containers are hidden when the count is zero or negative, which also keeps them
        // from being tapped.
        if (pickUpNum > 0) {
            helper.setGone(R.id.llItemMerchantMapMerchantTakeCount, false);
            tvTakeCount.setText("" + pickUpNum);
        } else {
            helper.setGone(R.id.llItemMerchantMapMerchantTakeCount, true);
        }
        int replenishNum = item.getReplenishNum();
        final TextView tvReplenishmentCount = helper.getView(R.id.tvItemMerchantMapMerchantReplenishmentCount);
        if (replenishNum > 0) {
            helper.setGone(R.id.llItemMerchantMapMerchantReplenishmentCount, false);
            tvReplenishmentCount.setText("" + replenishNum);
        } else {
            helper.setGone(R.id.llItemMerchantMapMerchantReplenishmentCount, true);
        }
        // Badge color follows the status whether or not the counter is visible: status 0 uses the
        // active circle and status 1 the greyed one.
        if (item.getReplenishStatus() == 0) {
            tvReplenishmentCount.setBackgroundResource(R.drawable.ui_common_bg_circle_supplementary_four_10dp);
        } else if (1 == item.getReplenishStatus()) {
            tvReplenishmentCount.setBackgroundResource(R.drawable.ui_common_bg_circle_forbidden_10dp);
        }
        int pickUpStatus = item.getPickUpStatus();
        if (pickUpStatus == 0) {
            tvTakeCount.setBackgroundResource(R.drawable.ui_common_bg_circle_supplementary_four_10dp);
        } else if (1 == pickUpStatus) {
            tvTakeCount.setBackgroundResource(R.drawable.ui_common_bg_circle_forbidden_10dp);
        }
        // Handles a pickup-only row, meaning no waybills but a nonzero pickup count. Its colors
        // depend on pickup status alone, and the pickup-sequence suffix is added only when the
        // sequence string is non-empty. The send time and detail button text set above are
        // replaced here.
        if (item.getWaybillNum() == 0 && item.getPickUpNum() != 0) {
            if (pickUpStatus == 0) {
                tvMerchantSeq.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
                tvMerchantName.setTextColor(getContext().getResources().getColor(R.color.text_color));
                tvMerchantStatus.setTextColor(getContext().getResources().getColor(R.color.text_color));
            } else if (1 == pickUpStatus) {
                tvMerchantSeq.setBackground(getContext().getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_forbidden));
                tvMerchantName.setTextColor(getContext().getResources().getColor(R.color.text_color_sub));
                tvMerchantStatus.setTextColor(getContext().getResources().getColor(R.color.text_color_sub));
            }
            String customerStatusStr = item.getCustomerStatusStr();
            if (!TextUtils.isEmpty(item.getDistSeqStr())) {
                String distSeqStr = "(取件序号" + item.getDistSeqStr() + ")";
                customerStatusStr = customerStatusStr + distSeqStr;
            }
            tvMerchantStatus.setText(customerStatusStr);
            helper.setText(R.id.tvItemMerchantMapMerchantSendTime, "无配送任务");
            helper.setText(R.id.tvItemMerchantMapMerchantDetail, "取件详情");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the four ids registered in the constructor can arrive here; any other id falls
        // through the switch and is ignored.
        switch (view.getId()) {
            case R.id.ivItemMerchantMapMerchantPhone:
                clickMerchantPhone(position);
                break;
            case R.id.llItemMerchantMapMerchantTakeCount:
                clickMerchantTakeOrder(position);
                break;
            case R.id.llItemMerchantMapMerchantReplenishmentCount:
                clickMerchantReplenishmentOrder(position);
                break;
            case R.id.tvItemMerchantMapMerchantDetail:
                clickDetail(position);
                break;
        }
    }

    /**
     * Opens the call dialog for the receiver's phone with the customer id, then logs the call
     * event.
     */
    private void clickMerchantPhone(int position) {
        MerchantMapEntity item = getItem(position);
        PhoneCallHelper.showCallDialog(getContext(),
                item.getReceiverPhone(),
                item.getReceiveCustomerId(),
                PhoneCallHelper.CALL_PHONE_CUSTOMER);
        MerchantMapListDialogFragment.merchantListAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_LIST_ITEM_CALL, createItemAnalysisParams(item));
    }

    /**
     * Logs the take event with the pickup status added, then opens pickup either as a routed page
     * or as a native activity.
     */
    private void clickMerchantTakeOrder(int position) {
        MerchantMapEntity item = getItem(position);
        Map<String, Object> params = createItemAnalysisParams(item);
        params.put("picking_status", String.valueOf(item.getPickUpStatus()));
        MerchantMapListDialogFragment.merchantListAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_LIST_ITEM_TAKE, params);
        
        //地图模式，点击跳到拣货列表
        if(item.getPickupSwitch() == 1) {
            HashMap<String, Object> rnParams = new HashMap<>();
            rnParams.put("customerId", String.valueOf(item.getReceiveCustomerId()));
            rnParams.put("taskbillNo", item.getTaskbillNo());
            MCRouterUtils.navigation(MCRouterUtils.createRnUrl("DRIVER", "ViewPickUpList", rnParams));
            return;
        }
        

        Intent intent = new Intent(getContext(), PickUpActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Logs the replenish event with the replenish status added, then opens the task list screen
     * without extras.
     */
    private void clickMerchantReplenishmentOrder(int position) {
        MerchantMapEntity item = getItem(position);
        Map<String, Object> params = createItemAnalysisParams(item);
        params.put("replenish_status", String.valueOf(item.getReplenishStatus()));
        MerchantMapListDialogFragment.merchantListAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_LIST_ITEM_REPLENISH, params);

        Intent intent = new Intent(getContext(), DeliverTaskListActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * For pickup-only rows the detail button leads to the pickup flow, matching the text convert
     * gave it; those taps therefore log the take event rather than the detail event.
     */
    private void clickDetail(int position) {
        MerchantMapEntity item = getItem(position);
        if (item.getPickUpNum() != 0 && item.getWaybillNum() == 0) {
            clickMerchantTakeOrder(position);
        } else {
            clickMerchantDetail(item);
        }
    }

    private void clickMerchantDetail(MerchantMapEntity item) {
        // Counts rows whose customer status is 2 or lower by starting from the list size and
        // subtracting every row above 2.
        int deliveringNum = getData().size();
        for (MerchantMapEntity goodsBean : getData()) {
            if (goodsBean.getCustomerStatus() > 2) {
                deliveringNum--;
            }
        }
        // True when this row is the only one still at status 2 or lower. For example, statuses 1,
        // 3 and 385 with the tapped row at 1 give 3 - 2 = 1, so the flag is set.
        boolean cannotDelivery = (deliveringNum == 1 && item.getCustomerStatus() <= 2);
        //共用点击配送详情跳转
        MerchantDetailsActivity.startActivity(getContext(), mNewDistributeType, item, cannotDelivery);
        MerchantMapListDialogFragment.merchantListAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_LIST_ITEM_DETAIL, createItemAnalysisParams(item));
    }

    /**
     * Builds the analytics map shared by every click event. It returns a new mutable HashMap on
     * each call so callers can add their own keys, and numeric fields are sent as strings.
     */
    public Map<String, Object> createItemAnalysisParams(MerchantMapEntity item) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskbill_no", mTaskbillNo);
        params.put("delivery_time", item.getExpectDeliveredTime());
        params.put("delivery_batch", mBatchId);
        params.put("customer_id", String.valueOf(item.getReceiveCustomerId()));
        params.put("waybill_status", String.valueOf(item.getCustomerStatus()));
        return params;
    }
}
