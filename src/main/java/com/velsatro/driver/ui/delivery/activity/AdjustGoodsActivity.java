/*
 * Lets a driver correct one order item on a delivery waybill: the actual weighed quantity, the
 * return quantity and reason, the replenishment amounts and price, the reduction reason, a remark,
 * and the return counts of outer packaging. The screen is opened with either a DeliveryWaybillInfo
 * or a WayBillEntity plus an item index, and it resolves the OiInfo to edit from whichever one is
 * present. Text watchers keep the derived received total and the enabled state of the reason
 * triggers in step with the input. A return-reason tree is fetched from the network and used both
 * for picking and for showing reason names. On confirm, input is validated against configured
 * ratio limits, written back into the OiInfo, saved into the local waybill record and an
 * adjustment record, and an event is posted before the screen closes.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.constants.Constants;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.MathUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.ViewClickUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.dao.AdjustGoodsNumDao;
import com.velsatro.driver.plugin.deliver.dao.ReturnReasonDao;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemDao;
import com.velsatro.driver.plugin.deliver.dao.bean.AdjustGoodsNumBean;
import com.velsatro.driver.plugin.deliver.dao.bean.ReturnReasonBean;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.OIPackingInfo;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.ui.delivery.adapter.MaterialsAdapter;
import com.velsatro.driver.ui.dialog.BottomSecondReasonDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.legacy.view.ExpandListView;
import com.velsatro.driver.ui.legacy.view.MultiChoiceDialog;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tags this screen for the analytics SDK with a page id and a page address.
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_WAYBILL_DETAIL_ADJUST, url = "https://tms-gateway.example/taskGoodsAdjust")
public class AdjustGoodsActivity extends BaseActivity implements ActionMode.Callback {
    /**
     * Intent key for the DeliveryWaybillInfo; init treats a null value under this key as meaning
     * the WayBillEntity path is in use.
     */
    public static final String EXTRA_ADJUST_WAYBILL_INFO = "extra_adjust_waybill_info";
    /**
     * Intent key for the WayBillEntity; one of the two waybill extras must be present, or init
     * fails when it dereferences the missing one.
     */
    public static final String EXTRA_ADJUST_WAYBILL_INFO_NEW = "extra_adjust_waybill_info_new";
    /**
     * Intent key for the position of the item inside the waybill's item list; when it is absent,
     * the index defaults to 0.
     */
    public static final String EXTRA_ADJUST_WAYBILL_INDEX = "extra_adjust_waybill_index";

    /**
     * Value returned by string2BigDecimal when parsing throws; after the error toast, callers
     * compare this large negative number in place of the input.
     */
    private static final BigDecimal DIRTY_BIGDECIMAL = new BigDecimal(-9999);
    TextView tvOrderedWeight;
    TextView tvOiUnit1;
    TextView tvOiUnit2;
    TextView tvPriceUnit;
    EditText etActualWeight;
    EditText etRefuseAmount;
    TextView tvActualReceive;
    TextView tvRefuseAll;
    TextView tvRefuseReason;
    EditText etRemark;
    ExpandListView lvOuterPackage;
    EditText etActualSupply;
    TextView tvOiUnit3;
    EditText etTotalSupply;
    TextView tvOiUnit4;
    EditText etSupplyPrice;
    TextView tvReasonTrigger;
    TextView tvActualReason;
    TextView tvActualReasonTrigger;
    TextView tvShipedWeight;
    Button btConfirmAdjust;
    OiInfo oiInfo;
    /**
     * Zero-based indexes into Constants.ACTUAL_REASON; stored text holds them one-based and
     * comma-separated, and null means no reduction reason is chosen.
     */
    private int[] actualReasons;
    /**
     * Adjustment weight the item had when the screen opened, rounded up for standard items; used
     * by the "refuse all" button when the weight field is empty.
     */
    private String actualWeight;
    private List<OIPackingInfo> innerPackageList,
            outerPackageList;
    /**
     * Subscription of the return-reason request, disposed in onDestroy so a late response does not
     * update a closed screen.
     */
    private Disposable mReasonDisposable;

    MaterialsAdapter materialsAdapter;
    DeliveryWaybillInfo waybillInfo;
    WayBillEntity wayBillEntity;

    /**
     * Return reasons from the local database for this task bill; only the multi-choice refuse
     * dialog reads it, mapping a picked index to a code.
     */
    List<ReturnReasonBean> reasonList;

    /**
     * Set when the opening actual weight is zero or less; the weight and return inputs are then
     * disabled, and validation accepts a zero weight.
     */
    private boolean isStockout = false;

    private Resources resources;

    /**
     * Becomes true only after a confirmed save, so onDestroy keeps the edited outer-package return
     * counts instead of reverting them.
     */
    private boolean isConfirmed = false;

    /**
     * Index of the edited item in the waybill's item list, taken from the intent in initViews.
     */
    int oiIndex;

    /**
     * Two-level reason tree from the server: each entry carries child entries in getChildVo, and
     * only child codes are stored on the item.
     */
    private List<ChoiceReasonEntity> mReturnReasons;

    /**
     * Child reason last picked in the bottom dialog; the item's return reason code is set at the
     * same time.
     */
    private ChoiceReasonEntity mReturnReason;

    /**
     * Re-evaluates whether a reduction reason is required each time the actual weight changes,
     * then refreshes the reason display and the received total.
     */
    TextWatcher ActualWeightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field passes on, so clearing the weight disables the reduction trigger;
            // malformed text only shows a field error and leaves the other views as they were.
            if (!TextUtils.isEmpty(s.toString())) {
                if (!isLegalNumeric(s.toString())) {
                    etActualWeight.setError(getString(R.string.data_format_error));
                    return;
                }
            }
            String shipmentWeight;
            // For standard items the shipped weight is rounded up before the comparison, so
            // shipped 9.2 becomes 10 and an actual weight of 10 does not require a reason.
            if ("1".equals(oiInfo.getIsStandard())) {
                shipmentWeight = String.valueOf(String.valueOf(string2IntegerForCeil(oiInfo.getShipmentWeight())));
            } else {
                shipmentWeight = oiInfo.getShipmentWeight();
            }
            // The trigger must be updated before showActualReason, because disabling it clears
            // actualReasons and the display then falls back to the prompt.
            setActualReasonTrigger(shipmentWeight, s.toString());
            showActualReason();
            setActualReceived();
        }
    };

    /**
     * Reacts to the return quantity: it switches the return-reason picker on or off, refreshes the
     * received total, and copies the quantity to outer packages that cannot be refused separately.
     */
    TextWatcher refuseAmountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 1.退货数量大于0时，限制必须选择退货原因
            if (string2BigDecimal(s.toString()).compareTo(BigDecimal.ZERO) <= 0) {
                // Zero, negative, empty or unparseable input (the last turns into the sentinel)
                // clears the chosen return reason and disables the picker.
                resetRefuseInfo();
            } else {
                // The enabled check keeps the picker from being restyled on every keystroke while
                // the quantity stays positive.
                if (!tvReasonTrigger.isEnabled()) {
                    tvReasonTrigger.setEnabled(true);
                    tvReasonTrigger.setTextColor(getResources().getColor(R.color.text_color));
                    tvReasonTrigger.setBackgroundResource(R.drawable.ui_common_bg_radius4_stroke_important);
                }
            }
            // 2.设置实收数量
            setActualReceived();
            // 3.可拒绝收货为“否”的外包装全退走
            if (outerPackageList != null && outerPackageList.size() > 0) {
                // Outer packages with canRefuseReceive 0 go back together with the goods, so their
                // return count follows the return quantity rounded up; for example, 2.3 gives 3.
                for (OIPackingInfo packingInfo : outerPackageList) {
                    // Packages with any other flag value keep the count the user set in the
                    // package list.
                    if (packingInfo.getCanRefuseReceive() == 0) {
                        // 外包装退货量与退货数量一致
                        try {
                            // Text that Double cannot parse makes string2IntegerForCeil throw; the
                            // exception is logged and that package keeps its previous count.
                            packingInfo.setReturnNum(string2IntegerForCeil(s.toString()));
                        } catch (NumberFormatException e) {
                            LogUtils.e(e);
                        }
                    }
                }
                // Redraws the package list so the copied counts appear.
                materialsAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Only validates the format of the received replenishment and refreshes the received total;
     * malformed input shows an error and leaves the total unchanged.
     */
    TextWatcher supplyAmountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {
                if (!isLegalNumeric(s.toString())) {
                    etActualSupply.setError(getString(R.string.data_format_error));
                    return;
                }
            }
            // 1.改变实收数量
            setActualReceived();
        }
    };

    /**
     * Validates the total replenishment field and recolours the price unit when the total is
     * positive.
     */
    TextWatcher totalSupplyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty total counts as an error here, unlike the other watchers, so clearing this
            // field always shows the format error.
            if (TextUtils.isEmpty(s.toString()) || !isLegalNumeric(s.toString())) {
                etTotalSupply.setError(getString(R.string.data_format_error));
                return;
            }
            // 1.根据总补货量设置单价颜色
            if (TextUtils.isEmpty(s.toString())) {
                tvPriceUnit.setTextColor(getResources().getColor(R.color.text_color_sub));
                tvOiUnit4.setTextColor(getResources().getColor(R.color.text_color_sub));
            } else {
                BigDecimal supply = string2BigDecimal(s.toString()); // 总补货数量
                if (supply.compareTo(BigDecimal.ZERO) > 0) {
                    tvPriceUnit.setTextColor(getResources().getColor(R.color.text_color_secondary));
                }
            }
        }
    };

    /**
     * Starts the screen for a DeliveryWaybillInfo; the adjustment is then saved through the
     * waybill record's item JSON.
     */
    public static void goFrom(Context from, DeliveryWaybillInfo info, int index) {
        Intent intent = new Intent(from, AdjustGoodsActivity.class);
        intent.putExtra(EXTRA_ADJUST_WAYBILL_INFO, info);
        intent.putExtra(EXTRA_ADJUST_WAYBILL_INDEX, index);

        from.startActivity(intent);
    }

    /**
     * Starts the screen for a WayBillEntity; the adjustment is then saved through the waybill
     * record's new-format item JSON.
     */
    public static void goFrom(Context from, WayBillEntity info, int index) {
        Intent intent = new Intent(from, AdjustGoodsActivity.class);
        intent.putExtra(EXTRA_ADJUST_WAYBILL_INFO_NEW, info);
        intent.putExtra(EXTRA_ADJUST_WAYBILL_INDEX, index);

        from.startActivity(intent);
    }

    /**
     * Sets the layout before init, because init looks up its views in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_goods);

        init();
    }

    /**
     * Builds the whole screen state in a fixed order: views and intent data, the edited item,
     * initial field values, enablement rules, package list, listeners, and finally the reason
     * request.
     */
    void init() {
        initViews();

        // The task bill number comes from whichever waybill object was passed in; the same null
        // check picks the object throughout the class.
        if (waybillInfo == null) {
            reasonList = ReturnReasonDao.queryItemsByTaskbillNo(wayBillEntity.getTaskbillNo());
        } else {
            reasonList = ReturnReasonDao.queryItemsByTaskbillNo(waybillInfo.getTaskbillNo());
        }

        // Cached before initRefuseInfo and setActualReasonTrigger, which read colours through this
        // field.
        resources = getResources();

        TextView tvTitle = ((TextView) findViewById(R.id.tvTitle));
        tvTitle.setText(getString(R.string.adjus_goods_title));
        // oiIndex must be a valid position in the item list; otherwise get throws and the screen
        // cannot open.
        if (waybillInfo == null) {
            oiInfo = wayBillEntity.getOiDetail().get(oiIndex);
        } else {
            oiInfo = waybillInfo.getOiList().get(oiIndex);
        }

        // Shows the ordered quantity with its unit, followed by a separator.
        tvOrderedWeight.setText(
                String.format("%s;",
                        String.format(getString(R.string.oi_ordered_weight), oiInfo.getExpectWeight(),
                                oiInfo.getCiUnit())));
        tvShipedWeight.setText(String.format(getString(R.string.oi_shiped_weight), oiInfo.getShipmentWeight(),
                oiInfo.getCiUnit()));
        // Prefills the actual weight with the last saved adjustment weight, so reopening the
        // screen shows earlier edits.
        actualWeight = oiInfo.getAdjustmentWeight();
        // 0.标品数量向上取整，且只允许输入整数
        if ("1".equals(oiInfo.getIsStandard())) {
            // Standard items only take whole numbers: each stored value is rounded up, so 3.2
            // becomes 4, and the fields switch to digits-only input.
            actualWeight = String.valueOf(String.valueOf(string2IntegerForCeil(actualWeight)));
            etActualWeight.setInputType(InputType.TYPE_CLASS_NUMBER);
            etRefuseAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
            etActualSupply.setInputType(InputType.TYPE_CLASS_NUMBER);
            etTotalSupply.setInputType(InputType.TYPE_CLASS_NUMBER);

            // Return and replenishment amounts are rounded up in the same way, and an empty value
            // becomes 0 through string2IntegerForCeil.
            etRefuseAmount.setText(String.valueOf(string2IntegerForCeil(oiInfo.getReturnWeight())));
            etActualSupply.setText(String.valueOf(string2IntegerForCeil(oiInfo.getReplenishmentWeight())));
            if (!TextUtils.isEmpty(oiInfo.getTotalSupply())) {
                etTotalSupply.setText(String.valueOf(string2IntegerForCeil(oiInfo.getTotalSupply())));
            }
        } else {
            // Non-standard items keep their decimals, and an empty return weight shows as 0.00.
            etRefuseAmount.setText(
                    TextUtils.isEmpty(oiInfo.getReturnWeight()) ? "0.00" : oiInfo.getReturnWeight());
            etActualSupply.setText(StringUtil.string2BigDecimal(oiInfo.getReplenishmentWeight()).toString());
            if (!TextUtils.isEmpty(oiInfo.getTotalSupply())) {
                etTotalSupply.setText(oiInfo.getTotalSupply());
            }
        }

        etActualWeight.setText(actualWeight);
        if (!TextUtils.isEmpty(oiInfo.getSupplyPrice())) {
            etSupplyPrice.setText(oiInfo.getSupplyPrice());
        }

        etRemark.setText(oiInfo.getRemark());

        tvOiUnit1.setText(oiInfo.getCiUnit());
        tvOiUnit2.setText(oiInfo.getCiUnit());
        tvOiUnit3.setText(oiInfo.getCiUnit());
        tvOiUnit4.setText(oiInfo.getCiUnit());
        // 实价为0时禁用补货
        if (null != oiInfo && StringUtil.parseDouble(oiInfo.getRealPrice()) == 0) {
            // An item whose real price parses as zero cannot be replenished, so all three
            // replenishment fields are disabled.
            etActualSupply.setEnabled(false);
            etTotalSupply.setEnabled(false);
            etSupplyPrice.setEnabled(false);
        } else {
            etActualSupply.setEnabled(true);
            etTotalSupply.setEnabled(true);
            etSupplyPrice.setEnabled(true);
        }

        // The "refuse all" button puts the whole actual weight into the return field, which then
        // runs refuseAmountWatcher.
        tvRefuseAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 退货按钮点击
                // 如果实际称重填写，将实际称重数量填到退货数量中
                if (etActualWeight.getText().toString().isEmpty()) {
                    // With an empty weight field, it falls back to the weight the item had when
                    // the screen opened.
                    etRefuseAmount.setText(actualWeight);
                } else {
                    etRefuseAmount.setText(etActualWeight.getText().toString());
                }
            }
        });
        // Opens the two-level reason picker, which works only after getGoodsReturnReasons has
        // filled mReturnReasons.
        tvReasonTrigger.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A missing or empty reason tree shows a toast asking the user to leave and reopen
                // the screen, because no picker can be built.
                if (mReturnReasons == null || mReturnReasons.size() == 0) {
                    ToastUtils.showShortToast("退货原因获取失败，请退出页面再进。");
                    return;
                }
                // Shows the two-level picker with the fetched reason tree and a prompt to choose a
                // return reason.
                DialogUtils.showReasonSecondDialog(AdjustGoodsActivity.this, "请选择退货原因", mReturnReasons, new BottomSecondReasonDialog.OnItemReasonClickListener() {

                    @Override
                    public void onItemReason(int position, ChoiceReasonEntity reasonEntity, int item, ChoiceReasonEntity item2) {
                        // The chosen child's code is stored on the item at once, so the check in
                        // checkActualAndRefuse sees it even before confirm.
                        oiInfo.setReturnReason(item2.getCode());
                        mReturnReason = item2;
                        showReturnReason();
                    }
                });
            }
        });

        // Opens the single-choice reduction-reason dialog; the trigger is clickable only while
        // setActualReasonTrigger keeps it enabled.
        tvActualReasonTrigger.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showActualReasonDialog();
            }
        });

        // The initial views are filled before initListener runs, so the setText calls above do not
        // fire the watchers and wipe stored reasons or package counts.
        initRefuseInfo();
        initAcutalInfo();
        initPackage();
        setActualReceived();
        // An opening weight of zero or less marks the item as out of stock and locks the weight
        // and return inputs.
        if (StringUtil.string2BigDecimal(actualWeight).compareTo(BigDecimal.ZERO) <= 0) {
            isStockout = true;
            etActualWeight.setEnabled(false);
            etRefuseAmount.setEnabled(false);
            tvReasonTrigger.setEnabled(false);
            tvRefuseAll.setEnabled(false);
        }

        // 4.注册监听
        initListener();

        // Started last, so the loading indicator covers a screen that is already filled.
        getGoodsReturnReasons();

    }

    /**
     * Reads the intent extras and binds every view; it must run before any field or view is used.
     */
    private void initViews() {
        // Only one of the two waybill extras is expected; the other stays null and decides which
        // branch every later method takes.
        waybillInfo = (DeliveryWaybillInfo) getIntent().getSerializableExtra(EXTRA_ADJUST_WAYBILL_INFO);
        wayBillEntity = (WayBillEntity) getIntent().getSerializableExtra(EXTRA_ADJUST_WAYBILL_INFO_NEW);
        oiIndex = getIntent().getIntExtra(EXTRA_ADJUST_WAYBILL_INDEX, 0);
        // The back area closes the screen without saving; onDestroy then reverts the outer-package
        // counts.
        findViewById(R.id.rl_left).setOnClickListener(v -> finish());
        tvOrderedWeight = (TextView) findViewById(R.id.tv_ordered_weight);
        tvShipedWeight = (TextView) findViewById(R.id.tv_shiped_weight);
        etActualWeight = (EditText) findViewById(R.id.et_actual_weight);
        tvOiUnit1 = (TextView) findViewById(R.id.tv_oi_unit1);
        tvActualReasonTrigger = (TextView) findViewById(R.id.tv_actual_reason_trigger);
        tvActualReason = (TextView) findViewById(R.id.tv_actual_reason);
        etRefuseAmount = (EditText) findViewById(R.id.et_refuse_amount);
        tvOiUnit2 = (TextView) findViewById(R.id.tv_oi_unit2);
        tvReasonTrigger = (TextView) findViewById(R.id.tv_refuse_reason_trigger);
        tvRefuseAll = (TextView) findViewById(R.id.tv_refuse_all);
        tvRefuseReason = (TextView) findViewById(R.id.tv_refuse_reason);
        etRemark = (EditText) findViewById(R.id.et_adjust_remark);
        lvOuterPackage = (ExpandListView) findViewById(R.id.lv_outer_package);
        etActualSupply = (EditText) findViewById(R.id.et_actual_supply);
        tvOiUnit3 = (TextView) findViewById(R.id.tv_oi_unit3);
        etTotalSupply = (EditText) findViewById(R.id.et_total_supply);
        tvOiUnit4 = (TextView) findViewById(R.id.tv_oi_unit4);
        etSupplyPrice = (EditText) findViewById(R.id.et_supply_price);
        tvPriceUnit = (TextView) findViewById(R.id.tv_price_unit);
        tvActualReceive = (TextView) findViewById(R.id.tv_actual_receive);
        btConfirmAdjust = (Button) findViewById(R.id.bt_confirm_adjust);
    }

    /**
     * @Title: initPackage
     * @Description: 初始化包装物
     */
    private void initPackage() {
        // Inner packing is not shown; for standard items, its first entry gets a computed return
        // count in confirmAdjust.
        innerPackageList = oiInfo.getInnerPackingList();

        outerPackageList = oiInfo.getOuterPackingList();
        // Each outer package calls copyReturnNum here, and onDestroy calls revertReturnNum on the
        // same list when the user leaves without confirming.
        if (outerPackageList != null && outerPackageList.size() > 0) {
            for (OIPackingInfo packingInfo : outerPackageList) {
                packingInfo.copyReturnNum();
            }
            materialsAdapter = new MaterialsAdapter(this, outerPackageList);
            lvOuterPackage.setAdapter(materialsAdapter);
        } else {
            // With no outer packaging, the whole packaging section is hidden.
            findViewById(R.id.ll_outer_package).setVisibility(View.GONE);
        }
    }

    /**
     * @Title: initRefuseInfo
     * @Description: 初始化退货相关信息
     */
    private void initRefuseInfo() {
        // 初始化时退货量大于0需要强制选择退货原因
        if (string2BigDecimal(oiInfo.getReturnWeight()).compareTo(BigDecimal.ZERO) > 0) {
            // A stored positive return weight enables the reason picker right away, as the watcher
            // would after an edit.
            tvReasonTrigger.setEnabled(true);
            tvReasonTrigger.setTextColor(resources.getColor(R.color.text_color));
            tvReasonTrigger.setBackgroundResource(R.drawable.ui_common_bg_radius4_stroke_important);
        }
        showReturnReason();
    }

    /**
     * @Title: initAcutalInfo
     * @Description: 实际称重初始化
     */
    private void initAcutalInfo() {
        // Uses the raw shipped and adjusted weights, so the trigger reflects the saved state
        // before any edit.
        setActualReasonTrigger(oiInfo.getShipmentWeight(), oiInfo.getAdjustmentWeight());
        // Stored reasons are one-based and comma-separated; for example, "2" becomes index 1 in
        // actualReasons.
        if (!TextUtils.isEmpty(oiInfo.getReasonOfDecrease())) {
            LogUtils.e("Test", "reasons = " + oiInfo.getReasonOfDecrease());
            // Each token is parsed on its own; a token that is not a number is logged and leaves 0
            // in its slot.
            String[] reasonStr = oiInfo.getReasonOfDecrease().split(",");
            int reasonsLength = reasonStr.length;
            actualReasons = new int[reasonsLength];
            for (int i = 0; i < reasonsLength; i++) {
                try {
                    // Subtracting 1 turns the stored number into an array index; confirmAdjust
                    // adds the 1 back when saving.
                    actualReasons[i] = Integer.valueOf(reasonStr[i]) - 1;
                } catch (NumberFormatException e) {
                    LogUtils.e(e);
                }
            }
        }
        // Shows the loaded reason, or the prompt if none was stored.
        showActualReason();
    }

    /**
     * @Title: resetRefuseInfo
     * @Description: 清空退货原因并禁用退货原因选择
     */
    private void resetRefuseInfo() {
        // The return reason is cleared on the item itself, not just in the view, so a later
        // confirm saves it as empty.
        oiInfo.setReturnReason("");
        // The picker is disabled, so a reason cannot be chosen while nothing is being returned.
        tvReasonTrigger.setEnabled(false);
        tvReasonTrigger.setTextColor(getResources().getColor(R.color.important_color));
        tvReasonTrigger.setBackgroundResource(R.drawable.ui_common_bg_radius4_stroke_important);
        showReturnReason();
    }

    /**
     * @param oiShipment 发运量
     * @param oiActual   实际称重量
     * @Title: setActualReasonTrigger
     * @Description: 发运量大于实际称重量需要调整原因
     */
    private void setActualReasonTrigger(String oiShipment, String oiActual) {
        // A reason is required only when the shipped weight is above the actual weight: shipped 10
        // and actual 8 enables the trigger, while actual 10 or 12, or an empty or null actual,
        // disables it.
        if (oiActual == null || string2BigDecimal(oiShipment).compareTo(string2BigDecimal(oiActual)) <= 0
                || oiActual.equals("")) {
            // Reasons are cleared only on the transition from enabled to disabled, so an already
            // disabled trigger is not restyled again.
            if (tvActualReasonTrigger.isEnabled()) {
                tvActualReasonTrigger.setEnabled(false);
                tvActualReasonTrigger.setTextColor(getResources().getColor(R.color.text_color_sub));
                tvActualReasonTrigger.setBackgroundResource(R.drawable.ui_common_bg_radius4_stroke_hint);
                // Going back to no reduction drops any chosen reduction reason, and confirm then
                // saves an empty reason string.
                actualReasons = null;
            }
        } else {
            // In the reduction case the trigger is enabled each time, but the chosen reasons are
            // kept.
            tvActualReasonTrigger.setEnabled(true);
            tvActualReasonTrigger.setTextColor(resources.getColor(R.color.important_color));
            tvActualReasonTrigger.setBackgroundResource(R.drawable.ui_common_bg_radius4_stroke_important);
        }
    }

    /**
     * @return void
     * @Title: initListener
     * @Description: 初始化监听器
     */
    private void initListener() {
        // Attached after the fields are prefilled, so only user edits (and the "refuse all"
        // button) run the watchers.
        etRefuseAmount.addTextChangedListener(refuseAmountWatcher);
        etActualWeight.addTextChangedListener(ActualWeightWatcher);
        etActualSupply.addTextChangedListener(supplyAmountWatcher);
        etTotalSupply.addTextChangedListener(totalSupplyWatcher);
        // Confirm runs the checks first, and saves only when they all pass.
        btConfirmAdjust.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tryConfirmAdjust();
            }
        });
    }

    /**
     * @return void
     * @Title: tryConfirmAdjust
     * @Description: 点击确认调整
     */
    private void tryConfirmAdjust() {
        // When the waybill does not allow replenishment and the item's shipped weight is zero, the
        // adjustment is blocked with a toast.
        if (waybillInfo == null) {
            // The null check on the entity means a missing entity skips this block instead of
            // throwing.
            if (wayBillEntity != null && wayBillEntity.getCanReplenish() == 0) {
                if (StringUtil.parseDouble(oiInfo.getShipmentWeight()) == 0) {
                    ToastUtils.showShortToast("发运量为0的商品将生成补货单,请勿在此操作补货.");
                    return;
                }
            }
        } else {
            // Same rule for the older waybill type.
            if (waybillInfo != null && waybillInfo.getCanReplenish() == 0) {
                if (StringUtil.parseDouble(oiInfo.getShipmentWeight()) == 0) {
                    ToastUtils.showShortToast("发运量为0的商品将生成补货单,请勿在此操作补货.");
                    return;
                }
            }
        }
        // 所有输入框、选择框检查
        if (checkAllInfo()) {
            // 更新OI信息
            confirmAdjust();
        }
    }

    /**
     * @return void
     * @Title: confirmAdjust
     * @Description: 更新OI信息
     */
    private void confirmAdjust() {
        // 1.实收数量 = 调整重量 + 补货数量 - 退货数量
        oiInfo.setActualReceived(
                MathUtil
                        .add(2, new BigDecimal[]{string2BigDecimal(etActualWeight.getText().toString()),
                                string2BigDecimal(etActualSupply.getText().toString()),
                                string2BigDecimal(etRefuseAmount.getText().toString()).negate()})
                        .toString()); // 实收量
        // Each field is stored exactly as typed, while the received total above is a computed sum:
        // weight 10, replenishment 2 and return 3 give 9.
        oiInfo.setReturnWeight(etRefuseAmount.getText().toString());
        oiInfo.setAdjustmentWeight(etActualWeight.getText().toString());
        oiInfo.setReplenishmentWeight(etActualSupply.getText().toString());

        oiInfo.setTotalSupply(etTotalSupply.getText().toString());
        oiInfo.setSupplyPrice(etSupplyPrice.getText().toString());

        oiInfo.setRemark(etRemark.getText().toString());

        // Indexes are written back as one-based, comma-separated numbers; for example, [0, 2]
        // becomes "1,3".
        if (actualReasons != null && actualReasons.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (int reason : actualReasons) {
                builder.append(reason + 1);
                builder.append(",");
            }
            // Removes the trailing comma left by the loop; the length check above ensures there is
            // one.
            builder.deleteCharAt(builder.length() - 1);

            oiInfo.setReasonOfDecrease(builder.toString());
        } else {
            oiInfo.setReasonOfDecrease("");
        }
        // 2.设置 内包装物退货量 = OI分拣量 + 补货量 - 退货量 - 调整重量
        if (innerPackageList != null && innerPackageList.size() > 0 && "1".equals(oiInfo.getIsStandard())) {
            // For standard items the first inner package's return count is distribution +
            // replenishment − return − actual weight; for example, 12 + 2 − 3 − 10 = 1.
            int innerReturnNum = string2IntegerForCeil(oiInfo.getDistributionWeight())
                    + string2IntegerForCeil(etActualSupply.getText().toString())
                    - string2IntegerForCeil(etRefuseAmount.getText().toString()) - Integer
                    .valueOf(etActualWeight.getText().toString()).intValue();
            // Only the first inner package entry receives the count.
            innerPackageList.get(0).setReturnNum(innerReturnNum);
        }

        // 3.从数据库查询运单记录，写入修改后的运单数据
        WaybillItemBean this_WaybillItemBean;
        // Loads the stored waybill record and replaces its JSON with the serialized waybill object
        // that oiInfo was taken from.
        if (waybillInfo == null) {
            this_WaybillItemBean = WaybillItemDao.queryByWaybillNo(wayBillEntity.getTaskbillNo(), wayBillEntity.getWaybillNo());
            this_WaybillItemBean.setItemJsonNew(JsonUtil.toJson(wayBillEntity));

        } else {
            this_WaybillItemBean = WaybillItemDao.queryByWaybillNo(waybillInfo.getTaskbillNo(), waybillInfo.getWaybillNo());
            this_WaybillItemBean.setItemJson(JsonUtil.toJson(waybillInfo));
        }

        // The waybill record is written before the adjustment record; the screen is marked
        // confirmed only after both writes.
        WaybillItemDao.updateItem(this_WaybillItemBean);
        // Also keeps a per-item adjustment row, keyed by task bill, waybill and item id.
        addAdjustGoodToSql();
        // Set before finish, so onDestroy keeps the edited package counts.
        isConfirmed = true;
        // Posts an event with code 2 to other listeners, then closes the screen.
        EventBusUtils.post(new EventMessage<>(2));
        finish();
    }

    /*
      增加调整信息到数据库
     */
    private void addAdjustGoodToSql() {
        // Outer packages are stored as JSON text inside the adjustment row.
        Gson gson = new Gson();
        AdjustGoodsNumBean adjustGoodsNumBean = new AdjustGoodsNumBean();
        // The task bill and waybill numbers come from whichever waybill object was passed in.
        if (waybillInfo == null) {
            adjustGoodsNumBean.setTaskbillNo(wayBillEntity.getTaskbillNo());
            adjustGoodsNumBean.setWaybillNo(wayBillEntity.getWaybillNo());
        } else {
            adjustGoodsNumBean.setTaskbillNo(waybillInfo.getTaskbillNo());
            adjustGoodsNumBean.setWaybillNo(waybillInfo.getWaybillNo());
        }
        // Values come from oiInfo, which confirmAdjust has just updated, except the remark, which
        // is read from the field again.
        adjustGoodsNumBean.setOmcitemid(oiInfo.getOmcItemId());
        adjustGoodsNumBean.setReturnweight(oiInfo.getReturnWeight());
        adjustGoodsNumBean.setReplenishmentweight(oiInfo.getReplenishmentWeight());
        adjustGoodsNumBean.setReplenishmentotal(oiInfo.getTotalSupply());
        adjustGoodsNumBean.setReplenishmentprice(oiInfo.getSupplyPrice());
        adjustGoodsNumBean.setRemark(etRemark.getText().toString());
        // A new row gets packaging JSON only when there are outer packages.
        if (outerPackageList != null && outerPackageList.size() > 0) {
            adjustGoodsNumBean.setOuterpackage(gson.toJson(outerPackageList));
        }
        adjustGoodsNumBean.setActualweight(oiInfo.getAdjustmentWeight());
        adjustGoodsNumBean.setReturnreason(oiInfo.getReturnReason());
        adjustGoodsNumBean.setActualreason(oiInfo.getReasonOfDecrease());

        // Looks for an existing row for this item, so it is updated instead of duplicated.
        AdjustGoodsNumBean this_AdjustGoodsNumBean;
        if (waybillInfo == null) {
            this_AdjustGoodsNumBean = AdjustGoodsNumDao.queryGoodOInfo(wayBillEntity.getTaskbillNo(), wayBillEntity.getWaybillNo(), oiInfo.getOmcItemId());
        } else {
            this_AdjustGoodsNumBean = AdjustGoodsNumDao.queryGoodOInfo(waybillInfo.getTaskbillNo(), waybillInfo.getWaybillNo(), oiInfo.getOmcItemId());
        }

        // No row yet: the new bean is inserted as it is.
        if (null == this_AdjustGoodsNumBean) {
            AdjustGoodsNumDao.addItem(adjustGoodsNumBean);
        } else {
            // Existing row: the same fields are copied onto it and it is updated in place.
            this_AdjustGoodsNumBean.setReturnweight(oiInfo.getReturnWeight());
            this_AdjustGoodsNumBean.setReplenishmentweight(oiInfo.getReplenishmentWeight());
            this_AdjustGoodsNumBean.setReplenishmentotal(oiInfo.getTotalSupply());
            this_AdjustGoodsNumBean.setReplenishmentprice(oiInfo.getSupplyPrice());
            // Unlike the insert path, this path always writes the packaging JSON, including when
            // the list is null or empty.
            this_AdjustGoodsNumBean.setOuterpackage(gson.toJson(outerPackageList));
            this_AdjustGoodsNumBean.setReturnreason(oiInfo.getReturnReason());
            this_AdjustGoodsNumBean.setActualreason(oiInfo.getReasonOfDecrease());
            this_AdjustGoodsNumBean.setActualweight(oiInfo.getAdjustmentWeight());
            this_AdjustGoodsNumBean.setRemark(etRemark.getText().toString());

            AdjustGoodsNumDao.updateItem(this_AdjustGoodsNumBean);
        }
    }

    /**
     * @return boolean
     * @Title: checkAllInfo
     * @Description: 检查所输入的数据
     */
    private boolean checkAllInfo() {

        // 1.检查实际称重
        if (!checkActualAndRefuse()) {
            return false;
        }

        // 2.检查补货信息
        return checkSupply();
    }

    /**
     * Turns a ratio setting into a whole percentage for messages; for example, "1.5" gives 150,
     * and unparseable text gives 0.
     */
    private int percentageOfNum(String numStr) {
        double num = 0.0;
        try {
            num = Double.parseDouble(numStr);
        } catch (Exception e) {
            // 解析失败按0处理
        }
        // The cast truncates toward zero instead of rounding.
        return (int) (num * 100);
    }

    /**
     * @return boolean
     * @Title: checkActualAndRefuse
     * @Description: 检查实际称重和退货重量
     */
    private boolean checkActualAndRefuse() {
        // 不能为空
        if (TextUtils.isEmpty(etActualWeight.getText())) {
            // The weight is required even for out-of-stock items; they then pass with 0.
            etActualWeight.setError("请输入实际称量");
            return false;
        }
        if (!isLegalNumeric(etActualWeight.getText().toString())) {
            etActualWeight.setError(getString(R.string.data_format_error));
            return false;
        }

        // Zero or a negative weight is rejected unless the item opened as out of stock.
        if (StringUtil.string2BigDecimal(etActualWeight.getText().toString()).compareTo(BigDecimal.ZERO) <= 0) {
            // isStockout relaxes only this rule; the later range checks still run.
            if (!isStockout) {
                etActualWeight.setError("实际称量数值应大于0");
                return false;
            }
        }

        // 调整量在一定范围内
        String standardActuralRangeMax; // 实际称量相对发运量的最大倍数
        String standardActuralRangeMin; // 实际称量相对发运量的最小倍数
        // The allowed ratio range depends on whether the item is standard and on whether
        // getQuickWithRemnant equals 10; each of the four cases reads its own pair of settings
        // from UserHelper.
        if ("1".equals(oiInfo.getIsStandard())) {
            // 标品
            if (oiInfo.getQuickWithRemnant() == 10) {
                // Settings used for standard items when the flag is 10.
                standardActuralRangeMax = UserHelper.getGreenMaxOfStandardActuralWeight();
                standardActuralRangeMin = UserHelper.getGreenMinOfStandardActuralWeight();
            } else {
                standardActuralRangeMax = UserHelper.getMaxOfStandardActualWeight();
                standardActuralRangeMin = UserHelper.getMinOfStandardActualWeight();
            }
        } else {
            // 非标品
            if (oiInfo.getQuickWithRemnant() == 10) {
                standardActuralRangeMax = UserHelper.getGreenMaxOfActuralWeight();
                standardActuralRangeMin = UserHelper.getGreenMinOfActuralWeight();
            } else {
                standardActuralRangeMax = UserHelper.getMaxOfActualWeight();
                standardActuralRangeMin = UserHelper.getMinOfActualWeight();
            }
        }

        // 退货量不能大于发运量
        if (string2BigDecimal(oiInfo.getShipmentWeight()).compareTo(string2BigDecimal(etRefuseAmount.getText().toString())) < 0) {
            // The return amount cannot be larger than the shipped amount; equal values pass.
            showToastSafe(getString(R.string.numerical_reach_max));
            return false;
        }

        // Lower bound: with shipped 10 and a minimum ratio of 0.9, any weight below 9 is rejected
        // and the toast shows 90%.
        if (string2BigDecimal(etActualWeight.getText().toString())
                .compareTo(
                        string2BigDecimal(oiInfo.getShipmentWeight())
                                .multiply(string2BigDecimal(standardActuralRangeMin))) < 0) {
            showToastSafe("实际称量不能低于" + percentageOfNum(standardActuralRangeMin) + "%");
            return false;
        }

        // Upper bound: with shipped 10 and a maximum ratio of 1.2, any weight above 12 is
        // rejected.
        if (string2BigDecimal(etActualWeight.getText().toString())
                .compareTo(
                        string2BigDecimal(oiInfo.getShipmentWeight())
                                .multiply(string2BigDecimal(standardActuralRangeMax))) > 0) {
            showToastSafe("实际称量不能超过" + percentageOfNum(standardActuralRangeMax) + "%");
            return false;
        }

        // 设置退货重量为非空
        if (TextUtils.isEmpty(etRefuseAmount.getText())) {
            // An empty return amount becomes 0, so the later checks always see a value; setting it
            // also runs refuseAmountWatcher.
            etRefuseAmount.setText("0");
        }
        if (!TextUtils.isEmpty(etRefuseAmount.getText())) {
            if (!isLegalNumeric(etRefuseAmount.getText().toString())) {
                etRefuseAmount.setError(getString(R.string.data_format_error));
                return false;
            }
        }
        if (TextUtils.isEmpty(etRefuseAmount.getText())) {
            showToastSafe("退货数量不能为空!");
            return false;
        }

        // The weight must be at least the return amount; weight 5 with return 6 fails.
        if (string2BigDecimal(etActualWeight.getText().toString())
                .compareTo(string2BigDecimal(etRefuseAmount.getText().toString())) < 0) {
            showToastSafe("实际称量小于退货量");
            return false;
        }

        // 退货量不为0时必须选择退货原因
        if (string2BigDecimal(etRefuseAmount.getText().toString()).compareTo(BigDecimal.ZERO) > 0) {
            // A positive return amount needs a return reason code on the item.
            if (TextUtils.isEmpty(oiInfo.getReturnReason())) {
                showToastSafe("尚未选择退货原因");
                return false;
            }
        }

        // 只有出现减少现象时才强制要求选择调整原因
        String shipmentWeight;
        // Rounds the shipped weight up for standard items, the same way as in ActualWeightWatcher,
        // so both decide in the same way whether a reason is required.
        if ("1".equals(oiInfo.getIsStandard())) {
            shipmentWeight = String.valueOf(String.valueOf(string2IntegerForCeil(oiInfo.getShipmentWeight())));
        } else {
            shipmentWeight = oiInfo.getShipmentWeight();
        }
        // A reduction reason is required only when the actual weight is below the shipped weight.
        if (string2BigDecimal(shipmentWeight).compareTo(string2BigDecimal(etActualWeight.getText().toString())) > 0) {
            if (actualReasons == null || actualReasons.length == 0) {
                showToastSafe("尚未选择实际称量原因");
                return false;
            }
        }

        // 未发运时不能调整
        if (oiInfo.getShipmentStatus() != null && oiInfo.getShipmentStatus().equals("false")) {
            // An item whose shipment status is the text "false" cannot be adjusted.
            showToastSafe("没有发运,不能调整,请稍后再试!");
            return false;
        }

        return true;
    }

    /**
     * @return boolean
     * @Title: checkSupply
     * @Description: 检查补货相关信息
     */
    private boolean checkSupply() {
        // 总补货量相对下单量的最大倍数
        String supplyMaxMultiple;
        // The replenishment limit setting depends on whether the item is standard.
        if ("1".equals(oiInfo.getIsStandard())) {
            supplyMaxMultiple = UserHelper.getMaxOfStandardAllReplenishment();
        } else {
            supplyMaxMultiple = UserHelper.getMaxOfAllReplenishment();
        }
        // All three replenishment fields must hold well-formed numbers, so a disabled field for a
        // zero-priced item still has to contain one.
        if (TextUtils.isEmpty(etActualSupply.getText().toString())
                || !isLegalNumeric(etActualSupply.getText().toString())) {
            etActualSupply.setError(getString(R.string.data_format_error));
            return false;
        }
        if (TextUtils.isEmpty(etTotalSupply.getText().toString())
                || !isLegalNumeric(etTotalSupply.getText().toString())) {
            etTotalSupply.setError(getString(R.string.data_format_error));
            return false;
        }
        if (TextUtils.isEmpty(etSupplyPrice.getText().toString())
                || !isLegalNumeric(etSupplyPrice.getText().toString())) {
            etSupplyPrice.setError(getString(R.string.data_format_error));
            return false;
        }

        // 实收补货量不能大于 总补货量
        if (string2BigDecimal(etActualSupply.getText().toString())
                .compareTo(string2BigDecimal(etTotalSupply.getText().toString())) > 0) {
            // The received replenishment cannot be more than the total replenishment.
            showToastSafe("实收补货量大于总补货量");
            return false;
        }

        // 总补货量不能超过下单量的上限比例
        if (string2BigDecimal(etTotalSupply.getText().toString())
                .compareTo(
                        string2BigDecimal(oiInfo.getExpectWeight())
                                .multiply(string2BigDecimal(supplyMaxMultiple))) > 0) {
            // The total replenishment is limited by the ordered quantity: with 20 ordered and a
            // limit of 1.5, any total above 30 is rejected.
            showToastSafe("总补货量不能超过下单量的" + percentageOfNum(supplyMaxMultiple) + "%");
            return false;
        }

        // 实收补货量不能大于 总补货量
        if (string2BigDecimal(etActualSupply.getText().toString())
                .compareTo(string2BigDecimal(etTotalSupply.getText().toString())) > 0) {
            showToastSafe("实收补货量小于等于总补货量");
            return false;
        }

        // 总补货量大于0时补货价格强制输入
        if (TextUtils.isEmpty(etSupplyPrice.getText().toString())
                && (string2BigDecimal(etTotalSupply.getText().toString()).compareTo(BigDecimal.ZERO) > 0)) {
            // A positive total replenishment needs a price.
            showToastSafe("请输入补货单价");
            return false;
        }

        // 赠品（实价为0）补货单价不能超过500
        if (string2BigDecimal(oiInfo.getRealPrice()).compareTo(string2BigDecimal("0.0")) == 0) {
            // When the real price is zero, the replenishment price cannot be above 500.
            if (!TextUtils.isEmpty(etSupplyPrice.getText()) && (string2BigDecimal(etSupplyPrice.getText().toString()).compareTo(string2BigDecimal("500.0")) > 0)) {
                showToastSafe("赠品补货单价不能超过500");
                return false;
            }
        }

        // When the real price is positive, the replenishment price cannot be more than twice the
        // real price: with a real price of 10, any price above 20 is rejected.
        if (string2BigDecimal(oiInfo.getRealPrice()).compareTo(string2BigDecimal("0.0")) == 1) {
            // Here compareTo is tested against exactly 1, so only strictly greater values fail.
            if (string2BigDecimal(etSupplyPrice.getText().toString())
                    .compareTo(
                            string2BigDecimal(oiInfo.getRealPrice())
                                    .multiply(string2BigDecimal("2.0"))) == 1) {
                showToastSafe("补货单价不能高于售卖单价的2倍!");
                return false;
            }
        }

        return true;
    }

    /**
     * @return void
     * @Title: setActualReceived
     * @Description: 设置实收量
     */
    void setActualReceived() {
        // 实收量 = 调整量 + 实收补货量 - 退货量
        tvActualReceive
                .setText(
                        String.format(getString(R.string.actual_receive),
                                MathUtil
                                        .add(2,
                                                new BigDecimal[]{
                                                        string2BigDecimal(etActualWeight.getText().toString()),
                                                        string2BigDecimal(etActualSupply.getText().toString()),
                                                        string2BigDecimal(etRefuseAmount.getText().toString()).negate()}),
                                oiInfo.getCiUnit()));
    }

    /**
     * @return void
     * @Title: showRefuseReasonDialog
     * @Description: 选择拒绝原因
     */
    private void showRefuseReasonDialog(String[] reasons) {
        // Single-choice dialog over the locally stored reasons; the picked index selects the code
        // in reasonList.
        MultiChoiceDialog.Builder builder = new MultiChoiceDialog.Builder(this);
        builder.setTitle("退货原因").setPositiveButtonText("确定").setNegativeButtonText("取消").setItemsTitle(reasons)
                .setMaxSelectedCount(1).setPositiveButtonListener(new MultiChoiceDialog.OnClickListener() {

            @Override
            public void onClick(AlertDialog dialog, int[] which) {
                // Confirming with no selection clears the return reason.
                if (which != null && which.length > 0) {
                    // The selected index must be within reasonList, because it is used to look the
                    // code up there.
                    oiInfo.setReturnReason(reasonList.get(which[0]).getCode());
                } else {
                    oiInfo.setReturnReason("");
                }
                showReturnReason();
                dialog.dismiss();
            }
        });
        MultiChoiceDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * @return void
     * @Title: showActualReasonDialog
     * @Description: 实际减少原因
     */
    private void showActualReasonDialog() {
        // Reduction reasons come from the fixed Constants.ACTUAL_REASON list, and only one can be
        // picked.
        MultiChoiceDialog.Builder builder = new MultiChoiceDialog.Builder(this);
        builder.setTitle("调整原因").setPositiveButtonText("确定").setNegativeButtonText("取消")
                .setItemsTitle(Constants.ACTUAL_REASON).setMaxSelectedCount(1)
                .setPositiveButtonListener(new MultiChoiceDialog.OnClickListener() {

                    @Override
                    public void onClick(AlertDialog dialog, int[] which) {
                        // The dialog's selected indexes replace the stored reasons; these are the
                        // same zero-based indexes that confirmAdjust saves as one-based.
                        actualReasons = which;
                        showActualReason();
                        dialog.dismiss();
                    }
                });
        MultiChoiceDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * @return void
     * @Title: showReturnReason
     * @Description: 显示所选中的退货原因
     */
    private void showReturnReason() {
        // With a code set, the label and the resolved reason name are shown; otherwise the prompt
        // and the highlighted outline are restored.
        if (!TextUtils.isEmpty(oiInfo.getReturnReason())) {
            tvReasonTrigger.setBackgroundColor(getResources().getColor(R.color.text_color));
            tvReasonTrigger.setText("退货原因");
            // The name stays blank until the reason tree has loaded, which is why the network
            // callback calls this method again.
            tvRefuseReason.setText(getReasonName(oiInfo.getReturnReason()));
        } else {
            tvRefuseReason.setText("");
            tvReasonTrigger.setText("请选择退货原因");
            tvReasonTrigger.setBackgroundResource(R.drawable.ui_common_bg_radius4_stroke_important);
        }
    }

    /**
     * Finds a code's display name by scanning the children of every top-level reason; unknown or
     * empty codes give an empty string.
     */
    private String getReasonName(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // Top-level entries are not matched, only their child entries.
        if (mReturnReasons != null && mReturnReasons.size() > 0) {
            for (ChoiceReasonEntity entity : mReturnReasons) {
                // Assumes each top-level entry has a non-null child list.
                List<ChoiceReasonEntity> childVos = entity.getChildVo();
                for (ChoiceReasonEntity reason : childVos) {
                    if (code.equals(reason.getCode())) {
                        return reason.getAfsName();
                    }
                }
            }
        }
        return "";
    }

    /**
     * @return void
     * @Title: showActualReason
     * @Description: 显示实际调整选中原因
     */
    private void showActualReason() {
        // The first index must be within the fixed reason list; an index beyond it falls back to
        // the prompt.
        if (actualReasons != null && actualReasons.length > 0 && actualReasons[0] < Constants.ACTUAL_REASON.length) {
            tvActualReasonTrigger.setBackgroundColor(getResources().getColor(R.color.text_color));
            tvActualReasonTrigger.setText("调整原因");
            tvActualReason.setText(Constants.ACTUAL_REASON[actualReasons[0]]);
        } else {
            tvActualReason.setText("");
            tvActualReasonTrigger.setText("请选择调整原因");
            tvActualReasonTrigger.setBackgroundResource(R.drawable.ui_common_bg_radius4_stroke_important);
        }
    }

    /**
     * @param arg
     * @return boolean
     * @Title: isLegalNumeric
     * @Description: 判断输入数字是否合法
     */
    boolean isLegalNumeric(String arg) {
        // After the numeric check, the text is split on the literal dot: "123.45" passes with 3
        // integer and 2 decimal digits, "1234567" fails, and "1.2345" fails with 4 decimals.
        if (StringUtil.isNumeric(arg)) {
            // The escape is the regex form of a plain dot, so the split does not treat it as a
            // wildcard.
            String[] numStr = arg.split("\\u002E");
            // With no dot, only the length of the integer part is checked.
            if (numStr.length != 2) {
                return numStr[0].length() <= 6;
            }
            return numStr[0].length() <= 6 && numStr[1].length() <= 3;
        }
        return false;
    }

    /**
     * Wraps the shared parser: on NumberFormatException it shows a format error toast and returns
     * the sentinel, so validation continues instead of crashing.
     */
    BigDecimal string2BigDecimal(String num) {
        try {
            return StringUtil.string2BigDecimal(num);
        } catch (NumberFormatException e) {
            String msg = getString(R.string.data_format_error);
            showToastSafe(msg + getString(R.string.check_input));
            // The sentinel compares below zero and below any real quantity, so the checks that
            // follow treat the input as very small.
            return DIRTY_BIGDECIMAL;
        }
    }

    /**
     * @throws NumberFormatException
     * @Title: string2IntegerForCeil
     * @Description: String to Integer, rounded up
     */
    private int string2IntegerForCeil(String num) throws NumberFormatException {
        // Empty or null text counts as 0, so missing stored values show up as 0 for standard
        // items.
        if (TextUtils.isEmpty(num)) {
            return 0;
        }
        // Rounds up, so 2.1 gives 3 and −2.5 gives −2; text that Double cannot parse throws
        // NumberFormatException to the caller.
        return (int) Math.ceil(Double.parseDouble(num));
    }

    /**
     * The action-mode callbacks do nothing; returning false from onCreateActionMode stops an
     * action mode from starting.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * A touch-down that arrives within the fast-click window is consumed, so quick repeated taps
     * do not confirm or open dialogs twice.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the down event is checked; move and up events still go to the views.
            if (ViewClickUtil.isFastClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Cleans up when the screen closes: package counts are reverted unless a confirm saved them,
     * and the reason request is cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without a confirm, every outer package's return count is restored with revertReturnNum,
        // undoing changes made by refuseAmountWatcher and the list adapter.
        if (!isConfirmed) {
            if (outerPackageList != null && outerPackageList.size() > 0) {
                for (OIPackingInfo packingInfo : outerPackageList) {
                    packingInfo.revertReturnNum();
                }
            }
        }
        // Disposing stops a response that is still pending from touching views after the screen is
        // gone.
        if (mReasonDisposable != null) {
            mReasonDisposable.dispose();
        }
    }


    /**
     * Fetches the second-level return reasons (afsLevel "2") and stores them for the picker and
     * for name lookups.
     */
    private void getGoodsReturnReasons() {
        DeliverApiService service = RetrofitClient.createService(
                DeliverApiService.class,
                "https://tms-gateway.example/");
        // The request map holds just the afsLevel key.
        Map<String, Object> map = new HashMap<>(2);
        map.put("afsLevel", "2");
        // Global error handling and the result unwrapping run before the scheduler transformer,
        // and the observer below receives the list of reason entities.
        service.getGoodsReturnReasons(map)
                .compose(RxBaseUtils.handleGlobalError())
                .flatMap(new ResultFunc<List<ChoiceReasonEntity>>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<List<ChoiceReasonEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator appears on subscribe and is hidden on both
                        // completion and error.
                        showMainLoading("数据获取中...");
                        mReasonDisposable = d;
                    }

                    @Override
                    public void onNext(List<ChoiceReasonEntity> choiceReasonEntities) {
                        // A null or empty result leaves mReturnReasons unset, so the picker keeps
                        // showing its load-failure toast.
                        if (choiceReasonEntities != null && choiceReasonEntities.size() > 0) {
                            mReturnReasons = choiceReasonEntities;
                            showReturnReason();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, only the stack trace is printed and loading is hidden; no
                        // reasons are stored.
                        e.printStackTrace();
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
