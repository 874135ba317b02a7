/*
 * The header row for one waybill on the merchant details screen. It inflates its layout and shows
 * the dispatch sequence, the waybill number, a cancel badge and a fold arrow, and routes taps to
 * folding, printing and a bottom menu of waybill actions. The handlers read the activity, waybill
 * and customer, so setModel must supply them before setData or any tap. The menu offers coupon
 * compensation. Full rejection goes through a warning for items that cannot be rejected, a
 * call-the-customer path for batch-return orders, or a shipment check, and then asks the
 * activity's view model for adjustment reasons. The fold state lives in the waybill entity, so it
 * survives rebinding.
 */
package com.velsatro.driver.newui.delivery.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.newui.delivery.activity.MerchantDetailsActivity;
import com.velsatro.driver.newui.delivery.entity.CustomerInfo;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverBluetoothPrintActivity;
import com.velsatro.driver.ui.component.phonecall.PhoneCallHelper;
import com.velsatro.driver.ui.dialog.BottomChoiceDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 运单的头部
 */
public class WaybillHeadView extends RelativeLayout {

    private Context mContext;
    private View rootView;
    private ImageView ivFold;
    private ImageView ivUnFold;
    private TextView tvWaybillNo;//运单编号
    private TextView tvWaybillNumber;//运单号
    private TextView tvCancel;
    private LinearLayout linearMore;
    private LinearLayout linearPrinter;
    private RelativeLayout relateWaybill;

    private WayBillEntity wayBillEntity;
    private CustomerInfo customerInfo;

    private MerchantDetailsActivity activity;

    private int position;

    public WaybillHeadView(Context context) {
        super(context);
        initView(context);
    }

    public WaybillHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WaybillHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.delivery_item_waybill_details_header, this);
        ivFold = (ImageView) rootView.findViewById(R.id.ivFold);
        ivUnFold = (ImageView) rootView.findViewById(R.id.ivUnFold);
        tvWaybillNo = (TextView) rootView.findViewById(R.id.tvWaybillNo);
        tvWaybillNumber = (TextView) rootView.findViewById(R.id.tvWaybillNumber);
        tvCancel = (TextView) rootView.findViewById(R.id.tvCancel);
        linearMore = (LinearLayout) rootView.findViewById(R.id.linearMore);
        linearPrinter = (LinearLayout) rootView.findViewById(R.id.linearPrinter);
        relateWaybill = (RelativeLayout) rootView.findViewById(R.id.relateWaybill);

        // The printer entry appears only when a print brand is configured and the user status is
        // not "3". The more-actions entry is hidden for status "3" alone.
        if (!TextUtils.isEmpty(UserHelper.getPrintBrand()) && !"3".equals(UserHelper.getStatus())) {
            linearPrinter.setVisibility(View.VISIBLE);
        } else {
            linearPrinter.setVisibility(View.GONE);
        }
        if (!"3".equals(UserHelper.getStatus())) {
            linearMore.setVisibility(View.VISIBLE);
        } else {
            linearMore.setVisibility(View.GONE);
        }

        linearMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                waybillDialog();
            }
        });

        linearPrinter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads wayBillEntity without a null check, so setModel or setWayBillEntity must
                // run before the printer can be tapped.
                DeliverBluetoothPrintActivity.goFromDeliverTaskList(getContext(), "2", wayBillEntity.getWaybillNo());
            }
        });

    }

    /**
     * Visible ivFold means folded. Flipping both arrows and writing the opposite flag into the
     * entity keeps the view and the data in step, so setData restores the same state when the row
     * is rebound.
     */
    private void clickCellFold() {
        if (ivFold.getVisibility() == View.VISIBLE) {
            ivFold.setVisibility(GONE);
            ivUnFold.setVisibility(View.VISIBLE);
            wayBillEntity.setFold(false);
        } else {
            ivFold.setVisibility(View.VISIBLE);
            ivUnFold.setVisibility(GONE);
            wayBillEntity.setFold(true);
        }
    }

    /**
     * position is stored before the null check, so fold callbacks report the latest position even
     * when no entity is set yet.
     */
    public void setData(int position) {
        this.position = position;
        if (wayBillEntity == null) {
            return;
        }
        tvWaybillNo.setText(StringUtil.getNoNull(wayBillEntity.getDistSeq()));
        tvWaybillNumber.setText(String.format(mContext.getResources().getString(R.string.waybill_number), StringUtil.getNoNull(wayBillEntity.getWaybillNo())));

        // Values other than 0, 1 or 2 leave the badge exactly as a previous binding set it.
        int isCancelOi = wayBillEntity.getIsCancelOi();
        if (isCancelOi == 0) {
            tvCancel.setVisibility(GONE);
        } else if (isCancelOi == 1) {
            tvCancel.setVisibility(VISIBLE);
            tvCancel.setText("部分取消");
        } else if (isCancelOi == 2) {
            tvCancel.setVisibility(VISIBLE);
            tvCancel.setText("全部取消");
        }

        if (wayBillEntity.isFold()) {
            ivFold.setVisibility(View.VISIBLE);
            ivUnFold.setVisibility(View.GONE);
        } else {
            ivFold.setVisibility(View.GONE);
            ivUnFold.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 运单更多操作弹窗
     */

    private void waybillDialog() {
        if (wayBillEntity == null || customerInfo == null) {
            return;
        }

        if (activity.viewModel == null) {
            return;
        }


        List<String> dataList = new ArrayList<>();

        dataList.add("优惠券补偿");

        // Full rejection is offered only when the waybill status is neither "3" nor "385". Coupon
        // compensation is always at index 0, so any other index means rejection.
        if (!"3".equals(wayBillEntity.getWaybillStatus()) && !"385".equals(wayBillEntity.getWaybillStatus())) {
            dataList.add("全部拒收");
        }

        DialogUtils.showBottomChoiceDialog(mContext, "请选择运单操作", dataList, new BottomChoiceDialog.OnClickBottomChoiceListener() {
            @Override
            public void onWheelSelected(int index, String item) {
                if (index == 0) {
                    activity.viewModel.checkCustomerCoupons(customerInfo.getReceiveCustomerId(), wayBillEntity);
                } else {
                    // The reason list is requested directly only when the waybill has no
                    // third-party items and isContainerReject is false; otherwise the warning
                    // dialog comes first and its confirm button continues to the same step.
                    if (1 != wayBillEntity.getIsContainsThird() && !isContainerReject(wayBillEntity)) {
                        showChoiceReturnReasonDialog();
                    } else {
                        showThreePartDialog();
                    }
                }
            }
        });
    }

    private void showThreePartDialog() {
        DialogUtilsOptimize.showAlertDialog(new DialogBuilder(getContext())
                .title("该运单下包含不能拒收的商品！如有疑问，请商户联系客服。")
                .rightButtonText("确认拒收")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {

                        showChoiceReturnReasonDialog();
                    }
                }));
    }

    private void showChoiceReturnReasonDialog() {

        // Orders open for batch return whose app order source is 3 never request adjustment
        // reasons; the dialog only offers to call the receiver, and the customer id is parsed to a
        // long for the call.
        if (wayBillEntity != null && wayBillEntity.getIsOpenBatchReturn() == 1 &&
                wayBillEntity.getAppOrderSource()== 3) {

            DialogUtils.showSingleBtnDialog(mContext, "若无法完成配送，请电话联系用户在示例APP发起整单全退，待商户操作完成将实收量调整为0后，再拉货入库", new Runnable() {
                @Override
                public void run() {
                    //拨打用户电话
                    if (!StringUtil.isEmpty(customerInfo.getReceiverPhone())) {
                        callCustomer(mContext, customerInfo.getReceiverPhone(), Long.parseLong(customerInfo.getReceiveCustomerId()), PhoneCallHelper.CALL_PHONE_CUSTOMER);
                    } else {
                        ToastUtils.showShortToast("电话号码为空");
                    }
                }
            });
        } else {
            // Stops with a toast, and without calling the view model, when any order line is
            // marked as not shipped.
            boolean flag = ShipmentStatusFlag();
            if (!flag) {
                return;
            }
            activity.viewModel.getAdjustReasons(mContext, wayBillEntity, position);
        }

    }

    /**
     * 检测拒收类型是否可以拒收，发运为true为可以
     */
    private boolean ShipmentStatusFlag() {
        boolean flag = true;
        // A null detail list skips the loop and returns true. For statuses ["true", null,
        // "false"], the null entry is skipped and "false" triggers the toast and a false result.
        for (int i = 0; wayBillEntity.getOiDetail() != null && i < wayBillEntity.getOiDetail().size(); i++) {
            if (wayBillEntity.getOiDetail().get(i).getShipmentStatus() != null && wayBillEntity.getOiDetail().get(i).getShipmentStatus().equals(
                    "false")) {
                ToastUtils.showShortToast("没有发运,不能调整, 请稍后再试!");
                flag = false;
                break;
            }
        }

        return flag;
    }

    private void callCustomer(Context context, String phone, long toUserId, int role) {
        try {
            // Any exception raised while showing the call dialog is reported to the user as the
            // device being unable to place calls.
            PhoneCallHelper.showCallDialog(context, phone, toUserId, role);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast("您的设备不支持通话功能!");
        }
    }


    /**
     * Returns early under the same conditions as waybillDialog. Otherwise it asks the view model
     * for print data by waybill number and records an analysis event for the print action.
     */
    private void startPrint(WayBillEntity wayBillEntity) {
        if (wayBillEntity == null || customerInfo == null) {
            return;
        }

        if (activity.viewModel == null) {
            return;
        }

        activity.viewModel.getPrintWaybillInfo(wayBillEntity.getWaybillNo());

        MerchantDetailsActivity.merchantMapDetailAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_DETAIL_MERCHANT_PRINT, createAnalysisParams(customerInfo, wayBillEntity.getWaybillNo()));

    }

    /**
     * Supplies the activity, whose viewModel the menu and print paths call, along with the data
     * that the tap handlers require.
     */
    public void setModel(MerchantDetailsActivity activity, WayBillEntity wayBillEntity, CustomerInfo customerInfo) {
        this.activity = activity;
        this.wayBillEntity = wayBillEntity;
        this.customerInfo = customerInfo;
    }

    public void setWayBillEntity(WayBillEntity wayBillEntity) {
        this.wayBillEntity = wayBillEntity;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * Each call replaces the previous listener. clickCellFold runs first, so the entity's fold
     * flag is already updated when the caller's callback receives it.
     */
    public void setFoldClick(FoldClick clickListener) {
        relateWaybill.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCellFold();
                clickListener.foldClick(wayBillEntity, position);

            }
        });
    }

    public interface FoldClick {
        void foldClick(WayBillEntity wayBillEntity, int position);
    }

    /**
     * Returns true when at least one order line has isReject equal to 0, which sends full
     * rejection through the warning dialog; a null or empty list returns false.
     */
    private boolean isContainerReject(WayBillEntity wayBillEntity) {
        boolean flag = false;
        if (wayBillEntity.getOiDetail() != null && wayBillEntity.getOiDetail().size() > 0) {
            for (OiInfo detail : wayBillEntity.getOiDetail()) {
                if (detail.getIsReject() == 0) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    //============================================数据分析==========================================
    public Map<String, Object> createAnalysisParams(CustomerInfo customerInfo, String waybill) {
        // waybill_status is filled from the customer's status, not from the waybill, and a new map
        // is built on every call.
        final Map<String, Object> analysisData = new HashMap<>();
        analysisData.put("taskbill_no", customerInfo.getTaskbillNo());
        analysisData.put("waybill_no", waybill);
        analysisData.put("customer_id", customerInfo.getReceiveCustomerId());
        analysisData.put("waybill_status", customerInfo.getCustomerStatus());
        analysisData.put("salesman_id", customerInfo.getSellerId());

        return analysisData;
    }
}
