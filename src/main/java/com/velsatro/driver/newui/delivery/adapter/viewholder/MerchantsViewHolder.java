/*
 * Binds one merchant's header card in a delivery list. initData copies a CustomerInfo and its
 * waybill list into text, tags, image and visibility states, measures the straight-line distance
 * from the driver's Baidu location, and wires the click handlers. The phone handler goes through
 * showChoiceCallDialog and then callPhone. Photo and call clicks also send analytics built by
 * createAnalysisParams. The activity set through setActivity is read only when the scan row is
 * clicked, so it must be set before that click.
 */
package com.velsatro.driver.newui.delivery.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.TextColorSizeHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.newui.delivery.activity.MerchantDetailsActivity;
import com.velsatro.driver.newui.delivery.activity.MerchantRFScanDeliveredActivity;
import com.velsatro.driver.newui.delivery.adapter.LabelsAdapter;
import com.velsatro.driver.newui.delivery.entity.CustomerInfo;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.ui.component.phonecall.PhoneCallHelper;
import com.velsatro.driver.ui.dialog.BottomChoiceDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.Picture;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantsViewHolder extends RecyclerView.ViewHolder {

    private TextView tvWaybillCount;
    private TextView tvMerchantsName;
    private TextView tvAddress;
    private TagFlowLayout tagFlowLayout;
    private TextView tvCustomerDoor;
    private TextView tvCustomerPhone;
    private TextView tvCustomerEdit;
    private TextView tvRemark;
    private ImageView ivMerchants;
    private LinearLayout llScan;
    private CustomerInfo customerInfo;
    /**
     * Host screen used only as the launch context for the scan-delivery screen; stays null until
     * setActivity is called.
     */
    private MerchantDetailsActivity activity;


    /**
     * Waybills from the last initData call; the edit link reads the number of the first entry.
     */
    private List<WayBillEntity> waybills;

    public MerchantDetailsActivity getActivity() {
        return activity;
    }

    public void setActivity(MerchantDetailsActivity activity) {
        this.activity = activity;
    }

    public MerchantsViewHolder(View itemView) {
        super(itemView);

        this.tvWaybillCount = (TextView) itemView.findViewById(R.id.tvWaybillCount);
        this.tvMerchantsName = (TextView) itemView.findViewById(R.id.tvMerchantsName);
        this.tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
        this.tagFlowLayout = (TagFlowLayout) itemView.findViewById(R.id.tflCustomerLabels);
        this.tvCustomerDoor = (TextView) itemView.findViewById(R.id.tvCustomerDoor);
        this.tvCustomerPhone = (TextView) itemView.findViewById(R.id.tvCustomerPhone);
        this.tvCustomerEdit = (TextView) itemView.findViewById(R.id.tvCustomerEdit);
        this.tvRemark = (TextView) itemView.findViewById(R.id.tvRemark);
        this.ivMerchants = (ImageView) itemView.findViewById(R.id.ivMerchants);
        this.llScan = (LinearLayout) itemView.findViewById(R.id.llScan);

    }

    /**
     * Binds only when customerInfo is non-null; with null, the views and listeners keep whatever
     * an earlier bind left. In the non-null case waybills must also be non-null, because its size
     * is read first.
     */
    public void initData(final Context context, final CustomerInfo customerInfo, final List<WayBillEntity> waybills, final BDLocation location) {

        this.customerInfo = customerInfo;
        this.waybills = waybills;

        if (customerInfo != null) {

            int waybillCount = waybills.size();

            // Puts the count, as text, into the waybill_count string resource, e.g. three waybills
            // put "3" into its placeholder.
            tvWaybillCount.setText(String.format(context.getResources().getString(R.string.waybill_count), String.valueOf(waybillCount)));
            tvWaybillCount.setVisibility(View.VISIBLE);

            // Stays empty when there is no location or the coordinates cannot be parsed, so the
            // address line then starts with " | ".
            String unit = "";
            if (location != null) {
                // A null or non-numeric receive latitude or longitude throws inside this block and
                // is only logged.
                try {
                    double receiveLat = Double.parseDouble(customerInfo.getReceiveLatitude());
                    double receiveLng = Double.parseDouble(customerInfo.getReceiveLongitude());
                    LatLng n_p = new LatLng(location.getLatitude(), location.getLongitude());
                    LatLng o_p = new LatLng(receiveLat, receiveLng);
                    // Baidu's distance is in meters; dividing by 1000 and formatting with at most
                    // two decimals turns 1234.5 m into "1.23km" and 1500 m into "1.5km".
                    double distance = DistanceUtil.getDistance(n_p, o_p);
                    DecimalFormat df = new DecimalFormat("#.##");
                    String dis = df.format(distance / 1000.0);
                    unit = dis + "km";
                } catch (Exception e) {
                    LogUtils.i("receiveLat:" + customerInfo.getReceiveLatitude() + ";receiveLng:" + customerInfo.getReceiveLongitude());
                }
            }

            tvAddress.setText(unit + " | " + StringUtil.getNoNull(customerInfo.getReceiverAddress()));

            String customerName = StringUtil.getNoNull(customerInfo.getReceiveCustomerName());
            String customCode = StringUtil.getNoNull(customerInfo.getReceiveCustomerId());

            // Values 1 and 2 each put a 13dp badge, white on red, in front of the name and code,
            // which are drawn at 20dp; any other value shows the name and code as plain text.
            if (customerInfo.getPrivateSea() == 1) {//private ocean
                List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
                spanInfoList.add(new TextColorSizeHelper.SpanInfo("私海", SizeUtils.dp2px(13), Color.parseColor("#ffffff"), Color.parseColor("#f56c6c"), SizeUtils.dp2px(2), true));
                spanInfoList.add(new TextColorSizeHelper.SpanInfo(customerName, SizeUtils.dp2px(20), Color.parseColor("#262626"), true));
                spanInfoList.add(new TextColorSizeHelper.SpanInfo(customCode, SizeUtils.dp2px(20), Color.parseColor("#262626"), true));
                tvMerchantsName.setText(TextColorSizeHelper.getTextSpan(context, "私海 " + customerName + " " + customCode, spanInfoList, SizeUtils.dp2px(20)));
            } else if (customerInfo.getPrivateSea() == 2) {
                List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
                spanInfoList.add(new TextColorSizeHelper.SpanInfo("公海", SizeUtils.dp2px(13), Color.parseColor("#ffffff"), Color.parseColor("#f56c6c"), SizeUtils.dp2px(2), true));
                spanInfoList.add(new TextColorSizeHelper.SpanInfo(customerName, SizeUtils.dp2px(20), Color.parseColor("#262626"), true));
                spanInfoList.add(new TextColorSizeHelper.SpanInfo(customCode, SizeUtils.dp2px(20), Color.parseColor("#262626"), true));
                tvMerchantsName.setText(TextColorSizeHelper.getTextSpan(context, "公海 " + customerName + " " + customCode, spanInfoList, SizeUtils.dp2px(20)));
            } else {
                tvMerchantsName.setText(customerName + " " + customCode);
            }

            // A null label list and an empty one both hide the tag row.
            if (customerInfo.getLabels() != null && customerInfo.getLabels().size() > 0) {
                tagFlowLayout.setVisibility(View.VISIBLE);
                LabelsAdapter mAdapter = new LabelsAdapter(customerInfo.getLabels());
                tagFlowLayout.setAdapter(mAdapter);
            } else {
                tagFlowLayout.setVisibility(View.GONE);
            }

            // Tips are shown as one line joined by getSpanString; a null or empty list hides the
            // row.
            if (customerInfo.getTips() != null && customerInfo.getTips().size() > 0) {
                tvCustomerDoor.setVisibility(View.VISIBLE);
                tvCustomerDoor.setText(getSpanString(customerInfo.getTips(), context));
            } else {
                tvCustomerDoor.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(customerInfo.getRemark())) {
                tvRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText("备注：" + customerInfo.getRemark());
            }

            // Asks the image server to resize the photo to fit a square 50dp on each side,
            // converted to pixels, e.g. 150×150 on a 3x density screen; the placeholder shows
            // until the load finishes.
            int lenPx = ScreenUtil.dip2px(context, 50);
            String path = customerInfo.getCustomerFacade();
            path += "?x-oss-process=image/resize,m_lfit,h_" + lenPx + ",w_" + lenPx;
            ImageLoader.with(context)
                    .loadUrl(path)
                    .placeHolder(R.drawable.ui_common_icon_default_image)
                    .into(ivMerchants);


            // The scan row is shown only when the flag is exactly 1.
            if (customerInfo.getIsShowDeliveryScan() == 1) {//是否输入码货
                llScan.setVisibility(View.VISIBLE);
            } else {
                llScan.setVisibility(View.GONE);
            }


            // The listeners capture this call's customerInfo, context and waybills, so each rebind
            // replaces them with the new values.
            tvCustomerPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChoiceCallDialog(customerInfo, context);
                }
            });

            tvCustomerEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the first waybill's number as the route parameter, so the list must
                    // hold at least one entry when this is tapped.
                    String url = "mcrn://driver/ViewDriverExperience?waybillNo=" + waybills.get(0).getWaybillNo();
                    MCRouterUtils.navigation(url);
                }
            });

            ivMerchants.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The album opens only when a facade URL exists, but the photo click is
                    // recorded in analytics either way.
                    if (!TextUtils.isEmpty(customerInfo.getCustomerFacade())) {
                        List<Picture> netImages = new ArrayList<>();
                        Picture pi = new Picture();
                        pi.setNetUrl(customerInfo.getCustomerFacade());
                        pi.setPicUrl(customerInfo.getCustomerFacade());
                        netImages.add(pi);
                        PhotoAlbumActivity.goFrom(context, netImages, 0);
                    }

                    MerchantDetailsActivity.merchantMapDetailAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_DETAIL_MERCHANT_PHOTO, createAnalysisParams(customerInfo));
                }
            });

            llScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the activity field at click time and passes the task bill number and
                    // all the waybill numbers from customerInfo.
                    MerchantRFScanDeliveredActivity.startActivity(activity, customerInfo.getTaskbillNo(), customerInfo.getWaybillNos());
                }
            });
        }

    }

    /**
     * Lets the driver choose between calling the customer and calling the seller.
     */
    private void showChoiceCallDialog(final CustomerInfo customerInfo, Context context) {

        // The option order fixes the positions handled below: the merchant entry is always index
        // 0, and index 1 exists only when a seller name is present.
        final List<String> data = new ArrayList<>();

        data.add("联系商户");

        if (!TextUtils.isEmpty(customerInfo.getSellerName())) {
            data.add("联系销售(" + customerInfo.getSellerName() + ")");
        }

        DialogUtils.showBottomChoiceDialog(context, null, data, new BottomChoiceDialog.OnClickBottomChoiceListener() {
            @Override
            public void onWheelSelected(int position, String s) {

                if (0 == (position)) {
                    long userId = 0;

                    // userId stays 0 when the customer ID is null or is not a valid long; the call
                    // still goes ahead.
                    try {
                        userId = Long.parseLong(customerInfo.getReceiveCustomerId());
                    } catch (Exception e) {
                    }
                    callPhone(context, StringUtil.getNoNull(customerInfo.getReceiverPhone()), userId, PhoneCallHelper.CALL_PHONE_CUSTOMER);

                    MerchantDetailsActivity.merchantMapDetailAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_DETAIL_MERCHANT_CALL, createAnalysisParams(customerInfo));

                } else if (1 == (position)) {
                    long userId = 0;
                    try {
                        // Same fallback to 0 for a seller ID that is missing or not numeric.
                        userId = Long.parseLong(customerInfo.getSellerId());
                    } catch (Exception e) {
                    }
                    callPhone(context, StringUtil.getNoNull(customerInfo.getSellerPhone()), userId, PhoneCallHelper.CALL_PHONE_SELLER);

                    MerchantDetailsActivity.merchantMapDetailAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_DETAIL_SALES_CALL, createAnalysisParams(customerInfo));
                }
            }
        });

    }


    /**
     * When phone is null or empty, shows a short toast and returns without dialing; otherwise
     * hands the number, user code and call type to PhoneCallHelper's call dialog.
     */
    private void callPhone(Context context, String phone, long userCode, int callType) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("电话号码为空");
            return;
        }

        PhoneCallHelper.showCallDialog(context, phone, userCode, callType);
    }

    /**
     * Joins the tips with a colored "  |  " separator.
     */
    private SpannableStringBuilder getSpanString(List<String> tips, Context context) {
        // A separator goes only between tips, so ["A","B","C"] gives "A  |  B  |  C" and a single
        // tip gives just that tip.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("");

        for (int i = 0; i < tips.size(); i++) {
            String item = tips.get(i);
            builder.append(item);

            if (i < (tips.size() - 1)) {
                builder.append("  |  ");
                builder.setForegroundColor(context.getResources().getColor(R.color.divider_vertical));
            }
        }

        return builder.create();
    }


    /**
     * Builds the analytics payload shared by the photo and call clicks. Getter values are stored
     * as returned, so a null getter gives a null entry, which HashMap accepts.
     */
    public Map<String, Object> createAnalysisParams(CustomerInfo customerInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskbill_no", customerInfo.getTaskbillNo());
        params.put("customer_id", customerInfo.getReceiveCustomerId());
        params.put("waybill_status", customerInfo.getCustomerStatus());
        params.put("salesman_id", customerInfo.getSellerId());
        return params;
    }

}
