/*
 * Shows one item (OiInfo) of a waybill: its name, shipped and delivered weight, labels, product
 * image, a rotating strip of notices, and up to three action buttons. initView inflates the layout
 * once and routes the three buttons to onClick. setModel supplies the owning page and the task and
 * waybill numbers. setData(entity, position) binds the entry at that index and decides which
 * buttons and extras are visible. onClick then sends receive-all to the page's viewModel, opens
 * the weight-adjust screen unless after-sales already changed the weight, or opens the package
 * detail screen.
 */
package com.velsatro.driver.newui.delivery.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.newui.delivery.activity.DeliverGoodsAdjustActivity;
import com.velsatro.driver.newui.delivery.activity.GoodsDiscountActivity;
import com.velsatro.driver.newui.delivery.activity.MerchantDetailsActivity;
import com.velsatro.driver.newui.delivery.adapter.LabelsAdapter;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.ui.adpater.BaseListAdapter;
import com.velsatro.driver.plugin.order.viewholder.ViewHolder;
import com.velsatro.driver.ui.delivery.activity.PackageDetailActivity;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.velsatro.driver.ui.widget.MarqueeTextView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WaybillOiView extends RelativeLayout implements View.OnClickListener {

    private ImageView ivGoods;
    private Context mContext;
    private View rootView;
    private OiInfo oiInfo;
    private TextView tvGoodsName;
    private TextView tvTransportCount;
    private TextView tvReceiveCount;
    private TextView tvAdjust;
    private TextView tvAllReceive;
    private TextView tvPackScan;
    private TagFlowLayout tagFlowLayout;
    /**
     * Index of this item in wayBillEntity.getOiDetail(); the adjust screen receives it to find the
     * same item.
     */
    private int position;
    private WayBillEntity wayBillEntity;
    private ConstraintLayout llContainer;
    /**
     * Set only through setModel; the receive-all click dereferences its viewModel.
     */
    private MerchantDetailsActivity activity;
    private String waybillNo;
    private String taskbillNo;
    private AdapterViewFlipper avfViewFlipper;//通告滚动区域
    private FrameLayout flFlipperTip;//滚动区域容器

    public WaybillOiView(Context context) {
        super(context);
        initView(context);
    }

    public WaybillOiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WaybillOiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WaybillOiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflating with this as root attaches the layout directly under this RelativeLayout, so
        // every lookup below searches that tree.
        rootView = LayoutInflater.from(context).inflate(R.layout.delivery_item_waybill_oi, this);
        ivGoods = rootView.findViewById(R.id.ivGoods);
        llContainer = rootView.findViewById(R.id.llContainer);
        tvGoodsName = rootView.findViewById(R.id.tvGoodsName);
        tvTransportCount = rootView.findViewById(R.id.tvTransportCount);
        tvReceiveCount = rootView.findViewById(R.id.tvReceiveCount);
        tvAdjust = rootView.findViewById(R.id.tvAdjust);
        tvAllReceive = rootView.findViewById(R.id.tvAllReceive);
        tvPackScan = rootView.findViewById(R.id.tvPackScan);
        tagFlowLayout = rootView.findViewById(R.id.llLabels);
        flFlipperTip = rootView.findViewById(R.id.flBroadcast);
        avfViewFlipper = rootView.findViewById(R.id.avfBroadcast);
        tvPackScan.setOnClickListener(this);
        tvAllReceive.setOnClickListener(this);
        tvAdjust.setOnClickListener(this);
    }
    /**
     * position must be a valid index into a non-null getOiDetail() list, or get throws. Each
     * visibility is set in both branches so a rebound view does not keep state from an earlier
     * item, except where noted below.
     */
    @SuppressLint("SetTextI18n")
    public void setData(WayBillEntity wbyBillEntity, int position) {
        this.position = position;
        this.wayBillEntity = wbyBillEntity;
        this.oiInfo = wbyBillEntity.getOiDetail().get(position);
        // Waybill status "3" or "385", or a user status of "3", hides both adjust and receive-all
        // whatever the item flags say. Otherwise each button shows only when its flag equals 1.
        if ("3".equals(wbyBillEntity.getWaybillStatus()) || "385".equals(wbyBillEntity.getWaybillStatus())||"3".equals(UserHelper.getStatus())) {
            tvAdjust.setVisibility(GONE);
            tvAllReceive.setVisibility(GONE);
        } else {
            if (1 == this.oiInfo.getIsAdjust()){
                tvAdjust.setVisibility(VISIBLE);
            }else {
                tvAdjust.setVisibility(GONE);
            }

            if (1 == this.oiInfo.getIsShowReceiveAll()){
                tvAllReceive.setVisibility(VISIBLE);
            }else {
                tvAllReceive.setVisibility(GONE);
            }
        }

        // Labels show only for a non-empty list, with a new adapter on each bind.
        if (oiInfo.getLabels() != null && oiInfo.getLabels().size() > 0) {       //设置标签
            tagFlowLayout.setVisibility(VISIBLE);
            LabelsAdapter adapter = new LabelsAdapter(oiInfo.getLabels());
            tagFlowLayout.setAdapter(adapter);
        } else {
            tagFlowLayout.setVisibility(GONE);
        }

        //包裹明细
        if (this.oiInfo.getPackingList() != null && this.oiInfo.getPackingList().size() > 0){
            // With a non-empty list the button shows only if CheckNullUtil also passes; if it
            // fails, the visibility stays as it was before this call.
            if (CheckNullUtil.checkNonNull(this.oiInfo.getPackingList())){
                tvPackScan.setVisibility(VISIBLE);
            }
        }else {
            tvPackScan.setVisibility(GONE);
        }

        //名称
        tvGoodsName.setText(StringUtil.getNoNull(this.oiInfo.getCiName()));
        //运单重量
        BigDecimal shipmentWeight = StringUtil.string2BigDecimal(this.oiInfo.getShipmentWeight());
        // The resource string is formatted with weight and unit joined as one argument, e.g.
        // "12.5" + "kg" gives "12.5kg".
        String transportTips= mContext.getResources().getString(R.string.waybill_transport);
        tvTransportCount.setText(String.format(transportTips,(StringUtil.getNoNull(this.oiInfo.getShipmentWeight())+StringUtil.getNoNull(this.oiInfo.getCiUnit()))));
        //实送重量
        BigDecimal distributionWeight = StringUtil.string2BigDecimal(this.oiInfo.getDistributionWeight());

        //售后调整重量
        BigDecimal masReturnWeight ;
        // A missing after-sales weight counts as zero. Otherwise the text is parsed by the
        // BigDecimal constructor, which throws NumberFormatException for non-numeric text.
        if (this.oiInfo.getMasReturnWeight() == null){
            masReturnWeight = new BigDecimal("0");
        }else {
            masReturnWeight = new BigDecimal(this.oiInfo.getMasReturnWeight());
        }
        // compareTo ignores scale, so "10" and "10.00" count as equal and keep the secondary
        // color, while delivered 9.5 against shipped 10 turns the text to the warning color.
        if (distributionWeight.compareTo(shipmentWeight) != 0) {
            //实送重量与运单重量不一致，字体变红
            tvReceiveCount.setTextColor(mContext.getResources().getColor(R.color.warning_color));
        } else {
            tvReceiveCount.setTextColor(mContext.getResources().getColor(R.color.text_color_secondary));
        }
        tvReceiveCount.setText(distributionWeight + StringUtil.getNoNull(this.oiInfo.getCiUnit()));
        //订单来源为3时
        if (wbyBillEntity.getAppOrderSource() == 3){
            //售后调整有重量
            if (masReturnWeight.compareTo(BigDecimal.ZERO) > 0){
                // For order source 3, these checks run after the earlier rules, so they can only
                // hide the adjust button, never show it.
                tvAdjust.setVisibility(View.GONE);
            }
            //售后调整全部商品
            if (wbyBillEntity.getIsReturnAllOi() == 1){
                tvAdjust.setVisibility(View.GONE);
            }
        }

        // 60dp becomes device pixels, and the image URL gets an Alibaba Cloud OSS resize request
        // fitting the picture inside a size×size box. On a screen where 60dp is 180px, the URL
        // ends "?x-oss-process=image/resize,m_lfit,h_180,w_180".
        int size = ScreenUtil.dip2px(mContext, 60);
        String imageUrl = this.oiInfo.getSkuPicUrl()+"?x-oss-process=image/resize,m_lfit,h_"+size+",w_"+size;
        ImageLoader.with(mContext)
                .loadUrl(imageUrl)
                .placeHolder(R.drawable.ui_common_icon_default_image)
                .into(ivGoods);

        // The notice strip shows and starts flipping only when the item has messages.
        if (this.oiInfo.getToastMessages() != null && this.oiInfo.getToastMessages().size() > 0) {
            flFlipperTip.setVisibility(VISIBLE);
            setNoticeAdapter(avfViewFlipper, this.oiInfo.getToastMessages());
        }else {
            flFlipperTip.setVisibility(GONE);
        }

        //实送重量为0且运单重量不为0时，置灰
        if (distributionWeight.compareTo(new BigDecimal(0.0)) ==0  && shipmentWeight.compareTo(new BigDecimal(0.0)) !=0) {
            // The row is dimmed to half opacity when delivered weight is zero but shipped weight
            // is not. For example, shipped 5 and delivered 0 gives 0.5, while both 0 keeps full
            // opacity.
            llContainer.setAlpha(0.5f);
        } else {
            llContainer.setAlpha(1);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Receive-all sends the task number, waybill number and this item to the page's
            // viewModel, so setModel must have been called.
            case R.id.tvAllReceive:
                //实收全部，只需要调用实送全部接口
                activity.viewModel.oiReceiveAll(taskbillNo,waybillNo,oiInfo);
                break;
            case R.id.tvAdjust:
                //调整重量
                clickAdjust();
                break;
            case R.id.tvPackScan:
                //查看包裹明细
                clickPackage();
                break;
        }
    }

    /**
     * 查看包裹明细
     */
    private void clickPackage() {
        // The check is on the packing list, but the extras carry the inner and outer lists. The
        // casts need those list objects to be Serializable at runtime.
        if (oiInfo != null && oiInfo.getPackingList() != null &&oiInfo.getPackingList().size()>0){
            Intent intent = new Intent(mContext, PackageDetailActivity.class);
            intent.putExtra("innerPackage", (Serializable) oiInfo.getInnerPackingList());
            intent.putExtra("outerPackage", (Serializable) oiInfo.getOuterPackingList());
            mContext.startActivity(intent);
        }
    }

    /**
     * 减免金额流程
     */
    private void clickReduce() {
        // Opens the discount screen with the whole waybill and this item.
        GoodsDiscountActivity.goFrom(mContext,wayBillEntity,oiInfo);
    }

    /**
     * 调整商品重量
     */
    private void clickAdjust() {
        // The after-sales rule is checked again at click time. A positive after-sales weight on an
        // order-source-3 waybill shows a one-button dialog saying the merchant's after-sales has
        // already adjusted this item and the driver cannot change it.
        if (wayBillEntity.getAppOrderSource() == 3 && oiInfo != null && oiInfo.getMasReturnWeight() != null) {
            if (new BigDecimal(oiInfo.getMasReturnWeight()).compareTo(BigDecimal.ZERO) > 0) {
                DialogUtils.showSingleBtnDialog(mContext, "此商品已被商户售后调整，司机不能再修改", null);
                return;
            }
        }

        // getWaybillStatus() must be non-null here. Status "3" silently blocks opening the adjust
        // screen.
        if (!wayBillEntity.getWaybillStatus().equals("3")){
            DeliverGoodsAdjustActivity.goFrom(mContext, wayBillEntity, position);
        }


    }


    /**
     * 设置通告消息
     */
    private void setNoticeAdapter(AdapterViewFlipper avfViewFlipper, List<String> tipMsg) {
        // Each message becomes one MarqueeTextView item at 12sp in the secondary text color.
        BaseListAdapter<String> mAdapter = new BaseListAdapter<String>(getContext(), tipMsg) {
            @Override
            protected int getLayoutId() {
                return R.layout.item_announcement;
            }

            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                MarqueeTextView txtItem = (MarqueeTextView) holder.getView(R.id.tvAnnouncement);
                txtItem.setTextSize(12);
                txtItem.setTextColor(WaybillOiView.this.getContext().getResources().getColor(R.color.text_color_secondary));
                txtItem.setText(s);
            }
        };

        // Each notice slides in from the bottom, stays 3 seconds, then slides out upward.
        // startFlipping begins the cycle at once.
        avfViewFlipper.setAdapter(mAdapter);
        // 动画
        avfViewFlipper.setInAnimation(getContext(), R.animator.slide_in_from_bottom);
        avfViewFlipper.setOutAnimation(getContext(), R.animator.slide_out_to_top);
        avfViewFlipper.setFlipInterval(3 * 1000);// 每条停留时间，单位：毫秒
        avfViewFlipper.startFlipping();
    }
    /**
     * 设置所属页面及任务单号、运单号
     */
    public void setModel(MerchantDetailsActivity activity,String taskbillNo, String waybillNo) {
        // These values are only stored here; onClick reads them when receive-all is tapped.
        this.activity = activity;
        this.waybillNo = waybillNo;
        this.taskbillNo = taskbillNo;
    }
}
