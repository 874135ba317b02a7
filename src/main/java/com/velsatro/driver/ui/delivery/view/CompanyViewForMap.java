/*
 * Renders one waybill as a card in the map-mode waybill list and handles taps on it. The
 * constructor inflates the item layout into the view itself. It then fills the child views from
 * the DeliveryWaybillInfo: sequence, night-delivery icon, matched labels, payment type, status,
 * amounts and transfer text. All taps go through one onClick. The card opens the waybill detail
 * screen, and the photo text fetches shop images and opens them in an album. The two navigation
 * buttons start map navigation to either the receiver's coordinates or the parking spot, logging
 * analytics events as they go.
 */
package com.velsatro.driver.ui.delivery.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillDetailActivity;
import com.velsatro.driver.plugin.deliver.adapter.WaybillLabelAdapter;
import com.velsatro.driver.plugin.deliver.dao.WaybillLabelDao;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillLabelBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.ShopImageData;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.ui.delivery.activity.MapNavigationActivity;
import com.velsatro.driver.ui.delivery.activity.WaybillListForMapActivity;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.Picture;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyViewForMap extends LinearLayout implements View.OnClickListener {

    public static final String IS_FROM_MAP = "isFromMap";
    public static final String POSITION = "position";
    private DeliveryWaybillInfo waybillInfo;
    private DeliveryTaskInfo deliveryTaskInfo;
    private TextView tvDistSeq;
    private TextView tvReceiveDesc;
    private TagFlowLayout labelsLayout;
    private TextView tvPaymentType;
    private TextView tvWaybillStatus;
    private TextView tvTransferType;
    private TextView tvReceiveAddress;
    private TextView tvAdvancePayment;
    private View vSortLine;
    private ImageView ivNightSend;
    private WaybillListForMapActivity activity;
    private ConstraintLayout clItemLayout;
    private TextView btnNavigation;
    private TextView tvMerchantPhoto;
    private TextView btnNavigationRecommend;
    private int position;

    /**
     * The hosting activity is kept so that onClick can open the detail screen from it.
     */
    public CompanyViewForMap(WaybillListForMapActivity cxt, DeliveryWaybillInfo info, DeliveryTaskInfo deliveryTaskInfo, int position) {
        super(cxt);
        waybillInfo = info;
        this.deliveryTaskInfo = deliveryTaskInfo;
        this.activity = cxt;
        this.position = position;
        // Inflating with this view as root attaches the layout to it, so initView must run
        // afterwards or findViewById would find nothing.
        LayoutInflater.from(cxt).inflate(R.layout.deliver_item_waybill_map, this);
        initView();
    }

    private void initView() {
        vSortLine = findViewById(R.id.view_item_waybill_sort_line);
        tvDistSeq = findViewById(R.id.tv_item_waybill_distseq);
        ivNightSend = findViewById(R.id.iv_item_waybill_night_distribute_type);
        tvReceiveDesc = findViewById(R.id.tv_item_waybill_receiver_desc);
        tvPaymentType = findViewById(R.id.tv_item_waybill_payment_type);
        tvWaybillStatus = findViewById(R.id.tv_item_waybill_task_status);
        tvTransferType = findViewById(R.id.tv_item_waybill_transfer_type);
        tvMerchantPhoto = findViewById(R.id.tv_item_waybill_merchant_photo);
        tvReceiveAddress = findViewById(R.id.tv_item_waybill_receiver_address);
        tvAdvancePayment = findViewById(R.id.tv_item_waybill_advance_payment);
        btnNavigation = findViewById(R.id.btn_item_waybill_confirm);
        btnNavigationRecommend = findViewById(R.id.btn_item_waybill_recommend);
        clItemLayout = findViewById(R.id.cl_item_waybill_layout);
        labelsLayout = findViewById(R.id.tfl_item_waybill_label);

        clItemLayout.setOnClickListener(this);
        tvMerchantPhoto.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the card's layout the same with or without a sequence
        // number.
        if (TextUtils.isEmpty(waybillInfo.getDistSeq())) {
            vSortLine.setVisibility(INVISIBLE);
            tvDistSeq.setVisibility(INVISIBLE);
        } else {
            vSortLine.setVisibility(VISIBLE);
            tvDistSeq.setVisibility(VISIBLE);
            tvDistSeq.setText(waybillInfo.getDistSeq());
        }

        // Each known night-delivery code picks its own icon, and an empty string has one too; null
        // or any other value leaves the image defined in the layout.
        if ("A1".equals(waybillInfo.getNightDistributeType())) {
            ivNightSend.setImageResource(R.drawable.deliver_icon_night_need_key);
        } else if ("A2".equals(waybillInfo.getNightDistributeType())) {
            ivNightSend.setImageResource(R.drawable.deliver_icon_night_need_door);
        } else if ("B".equals(waybillInfo.getNightDistributeType())) {
            ivNightSend.setImageResource(R.drawable.deliver_icon_night_need_tent);
        } else if ("C".equals(waybillInfo.getNightDistributeType())) {
            ivNightSend.setImageResource(R.drawable.deliver_icon_night_need_day);
        } else if ("".equals(waybillInfo.getNightDistributeType())) {
            ivNightSend.setImageResource(R.drawable.deliver_icon_night_not_set);
        }
        tvReceiveDesc.setText(waybillInfo.getReceiveCustomerId() + " # " + waybillInfo.getReceiveCustomerName());

        //设置标签内容
        List<WaybillLabelBean> labels = WaybillLabelDao.queryAll();
        if (labels != null && labels.size() > 0) {
            List<WaybillLabelBean> datas = new ArrayList<>();
            for (WaybillLabelBean temp : labels) {
                if (temp.isHit(waybillInfo.getTag())) datas.add(temp);
            }
            if (datas.size() > 0) {
                labelsLayout.setAdapter(new WaybillLabelAdapter(datas));
            }
        }

        // Payment types 1 to 4 map to string resources; any other value keeps the layout's text.
        if (waybillInfo.getOrderPaymentType() == 1) {
            tvPaymentType.setText(getContext().getResources().getString(R.string.deliver_tip_pay_type_cash));
        } else if (waybillInfo.getOrderPaymentType() == 2) {
            tvPaymentType.setText(getContext().getResources().getString(R.string.deliver_tip_pay_type_online));
        } else if (waybillInfo.getOrderPaymentType() == 3) {
            tvPaymentType.setText(getContext().getResources().getString(R.string.deliver_tip_pay_type_days));
        } else if (waybillInfo.getOrderPaymentType() == 4) {
            tvPaymentType.setText(getContext().getResources().getString(R.string.deliver_tip_pay_type_advance));
        }
        // The transfer text starts from the transport status and is only displayed for waybill
        // statuses 1, 2 and 3.
        StringBuilder builder = new StringBuilder();
        if ("1".equals(waybillInfo.getTransportStatus())) {//转运已到达
            builder.append(getContext().getResources().getString(R.string.deliver_tip_transfer_type_already));
        } else if ("2".equals(waybillInfo.getTransportStatus())) {//转运在途
            builder.append(getContext().getResources().getString(R.string.deliver_tip_transfer_type_accept));
        }
        tvReceiveAddress.setText(waybillInfo.getReceiverDetailAddress());
        btnNavigation.setText("导航");

        btnNavigation.setOnClickListener(this);
        btnNavigationRecommend.setOnClickListener(this);
        // Parking-spot navigation needs a positive latitude; a disabled button receives no clicks,
        // so toNavigation mode 3 is only reached when parking coordinates are set.
        if (waybillInfo.getParkingSpotLatitude() > 0) {
            btnNavigationRecommend.setEnabled(true);
        } else {
            btnNavigationRecommend.setEnabled(false);
        }
        // Statuses 1 and 2 render identically: the paid amount and the delivering icon.
        if ("1".equals(waybillInfo.getWaybillStatus())) {
            tvAdvancePayment.setText(String.format(getContext().getString(R.string.deliver_tip_waybill_amount_payed), waybillInfo.getAmountPayed()));
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.deliver_icon_waybill_status_delivering);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; without this the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvWaybillStatus.setCompoundDrawables(drawable, null, null, null);
            tvWaybillStatus.setText(getContext().getResources().getString(R.string.deliver_tip_waybill_delvering));
            tvTransferType.setText(builder.toString());
        } else if ("2".equals(waybillInfo.getWaybillStatus())) {
            tvAdvancePayment.setText(String.format(getContext().getString(R.string.deliver_tip_waybill_amount_payed), waybillInfo.getAmountPayed()));
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.deliver_icon_waybill_status_delivering);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvWaybillStatus.setCompoundDrawables(drawable, null, null, null);
            tvWaybillStatus.setText(getContext().getResources().getString(R.string.deliver_tip_waybill_delvering));
            tvTransferType.setText(builder.toString());
        } else if ("3".equals(waybillInfo.getWaybillStatus())) { //已收款
            // Collected status shows the payable and paid amounts side by side with the done icon.
            String payable = String.format(getContext().getResources().getString(R.string.deliver_tip_waybill_amount_payable_completed), waybillInfo.getAmountPay());
            String payed = String.format(getContext().getResources().getString(R.string.deliver_tip_waybill_amount_payed), waybillInfo.getAmountPayed());
            tvAdvancePayment.setText(payable + " " + payed);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.deliver_icon_waybill_status_done);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvWaybillStatus.setCompoundDrawables(drawable, null, null, null);
            tvWaybillStatus.setText(getContext().getResources().getString(R.string.deliver_tip_waybill_receive_money));
            // For example, pay way name P with transport status 1 gives "(P)" followed by the
            // arrived text; with no transport status it is just "(P)".
            builder.insert(0, String.format("(%s)", waybillInfo.getPayWayName()));
            tvTransferType.setText(builder.toString());
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the card, the photo text and both navigation buttons; the photo and
        // confirm taps also log a list analytics event.
        switch (v.getId()) {
            case R.id.cl_item_waybill_layout:
                DeliverWaybillDetailActivity.goFromWaybillList(activity, waybillInfo);
                break;
            case R.id.tv_item_waybill_merchant_photo:
                requestMerchantPhoto();
                WaybillListForMapActivity.waybillListMapAnalysis(McAnalysisIds.MODULE_ID_DELIVER_WAYBILL_LIST_MAP_ITEM_PHOTO
                        , WaybillListForMapActivity.createPageAnalysisParams(waybillInfo));
                break;
            case R.id.btn_item_waybill_recommend:
                // Mode 3 navigates to the parking spot, mode 4 to the receiver's own coordinates.
                toNavigation(waybillInfo, 3);
                break;
            case R.id.btn_item_waybill_confirm:
                toNavigation(waybillInfo, 4);
                WaybillListForMapActivity.waybillListMapAnalysis(McAnalysisIds.MODULE_ID_DELIVER_WAYBILL_LIST_MAP_ITEM_NAVIGATION
                        , WaybillListForMapActivity.createPageAnalysisParams(waybillInfo));
                break;
            default:
                break;
        }
    }

    /**
     * 请求商户门头照
     */
    private void requestMerchantPhoto() {
        DeliverApiService withdrawApi = RetrofitClient.createService(DeliverApiService.class, "https://gateway.example/");
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("customerId", waybillInfo.getReceiveCustomerId());
        // The request runs on the io scheduler and its results are handled on the main thread,
        // which the toasts and the activity start need.
        withdrawApi.getShopImageByCustomerId(map)
                .flatMap(new ResultFunc<ShopImageData>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object data) {
                        // Any emitted item that is not ShopImageData is treated like a missing
                        // picture and ends in the "not uploaded" toast.
                        ShopImageData shopImageData = data instanceof ShopImageData ? (ShopImageData) data : null;
                        if (shopImageData != null && !TextUtils.isEmpty(shopImageData.getPicUrl())) {
                            // picUrl holds comma-separated URLs: "u1,u2" gives two pictures and
                            // the album opens at the first. A value such as "," splits to an empty
                            // array, so neither the album nor the toast appears.
                            String[] picUrls = shopImageData.getPicUrl().split(",");
                            if (picUrls.length > 0) {
                                List<Picture> pictureList = new ArrayList<>();
                                for (int i = 0; i < picUrls.length; i++) {
                                    Picture picture = new Picture();
                                    picture.setNetUrl(picUrls[i]);
                                    picture.setPicUrl(picUrls[i]);
                                    pictureList.add(picture);
                                }
                                PhotoAlbumActivity.goFrom(getContext(), pictureList, 0);
                            }
                        } else {
                            ToastUtils.showShortToast("未上传门头照，无法查看");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request or mapping error only shows a retry toast.
                        e.printStackTrace();
                        ToastUtils.showShortToast("获取门头照失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 商家卡片,点击跳转至导航界面
     */
    private void toNavigation(DeliveryWaybillInfo waybillInfo, int mapMode) {
        // Uses the same "id # name" text as the card header, passed as the location's label.
        String label = waybillInfo.getReceiveCustomerId() + " # " + waybillInfo.getReceiveCustomerName();
        // Mode 4 parses the receiver's latitude and longitude strings with Double.parseDouble, so
        // they must hold numbers; mode 3 uses the numeric parking-spot fields. Any other mode does
        // nothing.
        if (4 == mapMode) {
            //详细地址
            MCLocation location = new MCLocation(Double.parseDouble(waybillInfo.getReceiveLatitude())
                    , Double.parseDouble(waybillInfo.getReceiveLongitude())
                    , waybillInfo.getReceiverDetailAddress(), label);
            MapNavigationActivity.goFrom(getContext(), location, mapMode);

            // Each navigation logs its own event, separate from the list event that onClick also
            // sends for mode 4.
            navigationAnalysis(McAnalysisIds.PAGE_ID_WAYBILL_LIST_MAP, "tms_map_navigation_page_1.0", McAnalysisIds.MODULE_ID_MAP_WAYBILL_MAP
                    , "地图模式_商家卡片_点击商户导航");
        } else if (3 == mapMode) {
            MCLocation location = new MCLocation(waybillInfo.getParkingSpotLatitude()
                    , waybillInfo.getParkingSpotLongitude()
                    , waybillInfo.getReceiverDetailAddress()
                    , label);
            MapNavigationActivity.goFrom(getContext(), location, mapMode);
            navigationAnalysis(McAnalysisIds.PAGE_ID_WAYBILL_LIST_MAP, "tms_map_navigation_page_1.0", McAnalysisIds.MODULE_ID_MAP_WAYBILL_MAP
                    , "地图模式_商家卡片_点击停靠范围导航");
        }
    }


    /**
     * Combines the driver from UserHelper with this card's waybill and customer fields and the
     * given operation detail, then sends them as one click event.
     */
    private void navigationAnalysis(int pageId, String pageIdValue, int eventId, String opertateDetail) {
        Map<String, Object> analysisParams = new HashMap<>();
        analysisParams.put("driver_id", UserHelper.getUserId());
        analysisParams.put("driver_name", UserHelper.getUserName());
        analysisParams.put("operate_detail", opertateDetail);
        analysisParams.put("delivery_time", waybillInfo.getDeliveryTime());
        analysisParams.put("taskbill_no", waybillInfo.getTaskbillNo());
        analysisParams.put("waybill_no", waybillInfo.getWaybillNo());
        analysisParams.put("customer_id", waybillInfo.getReceiveCustomerId());
        analysisParams.put("customer_name", waybillInfo.getReceiveCustomerName());

        McAnalysisEventUtils.mcEventClick(pageId, pageIdValue, eventId, analysisParams);
    }

}
