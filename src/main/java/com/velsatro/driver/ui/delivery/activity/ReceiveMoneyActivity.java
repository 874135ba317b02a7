/*
 * Collects payment for one delivered waybill. It shows the amounts from a PrePaymentInfo, picks or
 * offers a pay-way code, and hands that code to AliPayMoneyPresenter, which reads it back through
 * the IAliPayMoneyView getters and answers through updateUI. The intent carries either a legacy
 * DeliveryWaybillInfo or a WayBillEntity with its CustomerInfo, and every lookup branches on
 * whether waybillInfo is null. The confirm button dispatches on selectedPayWay, and status answers
 * go through requestPay, which can re-issue the payment. A successful result rewrites the stored
 * waybill JSON, posts refresh events and finishes, while for the 2004 way an AliPayCallBackEvent
 * starts a five-tick handler countdown that ends in another status query.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.delivery.entity.CustomerInfo;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemDao;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.PrePaymentInfo;
import com.velsatro.driver.plugin.deliver.event.RefreshWaybillEvent;
import com.velsatro.driver.ui.delivery.entity.AliPayOnLineResult;
import com.velsatro.driver.ui.delivery.entity.PayStatusResult;
import com.velsatro.driver.ui.delivery.event.AliPayCallBackEvent;
import com.velsatro.driver.ui.delivery.presenter.AliPayMoneyPresenter;
import com.velsatro.driver.ui.delivery.presenter.IAliPayMoneyView;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.legacy.view.CustomRadioGroup;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_WAYBILL_RECEIVE_MONEY, url = "https://tms-gateway.example/receipt")
public class ReceiveMoneyActivity extends BaseActivity implements IAliPayMoneyView {

    /**
     * Intent keys read back in init. The first goFrom fills the prepayment and legacy waybill
     * keys; the second fills the prepayment, new waybill and customer keys.
     */
    public static final String EXTRA_PREPAYMENT_INFO = "prePaymentInfo";
    public static final String EXTRA_WAYBILL_INFO = "extra_waybill_info";
    public static final String EXTRA_WAYBILL_INFO_NEW = "extra_waybill_info_new";
    public static final String EXTRA_WAYBILL_CUSTOMER = "extra_customer";

    private final String TAG = "ReceiveActivity.class";
    private WayBillEntity wayBillEntity;
    private CustomerInfo customerInfo;
    private String selectedPayWay = "";
    /**
     * Message code for the countdown. MyHandler and removeHandle both test what == 1, so this
     * value must stay 1.
     */
    private final int ALIPAY_SUCCESS = 1;
    private final int ALIPAY_NONE = 0;
    /**
     * Set to true only when the cash button is chosen, and reset on every selection change.
     */
    private boolean malingAmountFlag = false;   //交易抹零标志
    /**
     * True after an AliPayCallBackEvent. It makes a nopay answer for 2004 show a dialog instead of
     * re-issuing payment, and it lets the dismiss listener cancel the countdown. Any dialog
     * confirm clears it.
     */
    private boolean aliCallback = false;   //调起阿里客户端

    /**
     * Starts the screen with the legacy DeliveryWaybillInfo. init then leaves wayBillEntity and
     * customerInfo null, so every branch uses waybillInfo.
     */
    static public void goFrom(Context context, PrePaymentInfo prePaymentInfo, DeliveryWaybillInfo deliveryWaybillInfo) {
        Intent intent = new Intent(context, ReceiveMoneyActivity.class);
        intent.putExtra(EXTRA_PREPAYMENT_INFO, prePaymentInfo);
        intent.putExtra(EXTRA_WAYBILL_INFO, deliveryWaybillInfo);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with the newer WayBillEntity and its CustomerInfo. waybillInfo stays null,
     * and that is what sends every branch to these two objects.
     */
    static public void goFrom(Context context, PrePaymentInfo prePaymentInfo, WayBillEntity wayBillEntity, CustomerInfo customerInfo) {
        Intent intent = new Intent(context, ReceiveMoneyActivity.class);
        intent.putExtra(EXTRA_PREPAYMENT_INFO, prePaymentInfo);
        intent.putExtra(EXTRA_WAYBILL_INFO_NEW, wayBillEntity);
        intent.putExtra(EXTRA_WAYBILL_CUSTOMER, customerInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_money);
        // Registered before init so the AliPayCallBackEvent subscriber is live; onDestroy
        // unregisters it.
        EventBusUtils.register(this);
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any pending countdown tick, so the loading message and the delayed status query
        // stop while the screen is not in front.
        removeHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeHandle();
        EventBusUtils.unregister(this);
    }

    private void removeHandle() {
        if (handler != null && handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    /**
     * Reads the intent extras and only proceeds when the prepayment has a non-empty agent
     * receivable string; otherwise dataError closes the screen. A null prepayment therefore shows
     * two toasts, this one and the one in dataError.
     */
    void init() {
        prePaymentInfo = (PrePaymentInfo) getIntent().getSerializableExtra(EXTRA_PREPAYMENT_INFO);
        waybillInfo = (DeliveryWaybillInfo) getIntent().getSerializableExtra(EXTRA_WAYBILL_INFO);
        wayBillEntity = (WayBillEntity) getIntent().getSerializableExtra(EXTRA_WAYBILL_INFO_NEW);
        customerInfo = (CustomerInfo) getIntent().getSerializableExtra(EXTRA_WAYBILL_CUSTOMER);
        if (prePaymentInfo == null) {
            ToastUtils.showShortToast("数据异常");
        }
        findViewById(R.id.btn_cancel).setOnClickListener(mNegativeListener);
        if (prePaymentInfo != null && !TextUtils.isEmpty(prePaymentInfo.getAgentArMoney())) {
            actualReceivableAmount = StringUtil.string2BigDecimal(prePaymentInfo.getAgentArMoney());
            // initView runs twice. The first call binds the radio buttons that initPayWay hides or
            // checks, and the second recomputes receivableAmount once initPayWay has chosen the
            // default pay way.
            initView();
            initPayWay();
            initView();
            findViewById(R.id.btn_confirm).setOnClickListener(mPositiveListener);
            // Created last, so a presenter exists only when the data check passed; the confirm
            // listener is attached just above in the same branch.
            presenter = new AliPayMoneyPresenter(ReceiveMoneyActivity.this, this);
        } else {
            dataError();
        }
    }

    private void dataError() {
        ToastUtils.showShortToast("数据有误，请刷新页面后重试");
        // Result code 101 is the same one the payment success path sets before finishing.
        setResult(101);
        finish();
    }

    /**
     * Binds the views and fills the amount texts from prePaymentInfo. It is rerun on every radio
     * change, so all the texts and receivableAmount follow the current selectedPayWay.
     */
    private void initView() {
        tvReduceMount = findViewById(R.id.tv_reduce_mount);
        tvMalingAmount = findViewById(R.id.tv_maling_amount);
        tvReturnAmountDesc = findViewById(R.id.tv_return_amount_desc);
        tvReceivableAmount = findViewById(R.id.tv_receivable_amount);
        tvFreightFee = findViewById(R.id.tv_freight_fee);
        tvReturnAmount = findViewById(R.id.tv_return_amount);
        tvNoPayTip = findViewById(R.id.tv_no_pay_tip);
        rbCash = findViewById(R.id.rb_cash);
        rbPos = findViewById(R.id.rb_pos);
        rbAli = findViewById(R.id.rb_ali);
        rbNone = findViewById(R.id.rb_none);
        payRadioGroup = findViewById(R.id.pay_radio_group);
        llPaySelector = findViewById(R.id.ll_pay_selector);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        tvShopName = findViewById(R.id.tv_shop_name);
        tvPrePayAmount = findViewById(R.id.tv_pre_pay_amount);
        tvActualReceivableAmount = findViewById(R.id.tv_actual_receivable);

        // Kept in a field; the text below shows it beside the direct reduction amount.
        malingAmount = StringUtil.string2BigDecimal(prePaymentInfo.getMalingAmount(), 2, 3);   //拿到抹零金额

        String reduceMalingMount = "直减金额 "+String.format(getString(R.string.money), StringUtil.string2BigDecimal(prePaymentInfo.getReduceAmount(), 2, 3));
        String mountMalingMount = "已抹零 " + String.format(getString(R.string.money), malingAmount)+" ";
        tvMalingAmount.setText("(" + mountMalingMount + " "+reduceMalingMount + ")");

        //Receivable Amount
        if (prePaymentInfo.getGoodsMoney() != null) {
            // Goods money is shown when present, otherwise the general receivable; the freight row
            // below falls back to zero the same way.
            tvReceivableAmount.setText(String.format(getString(R.string.money), StringUtil.string2BigDecimal(prePaymentInfo.getGoodsMoney(), 2, 3)));
        } else {
            tvReceivableAmount.setText(String.format(getString(R.string.money), StringUtil.string2BigDecimal(prePaymentInfo.getArMoney(), 2, 3)));
        }

        //Freight Amount
        if (prePaymentInfo.getFreightFee() != null) {
            tvFreightFee.setText(String.format(getString(R.string.money), StringUtil.string2BigDecimal(prePaymentInfo.getFreightFee(), 2, 3)));
        } else {
            tvFreightFee.setText(String.format(getString(R.string.money), StringUtil.string2BigDecimal("0", 2, 3)));
        }

        // Pre Pay Amount
        tvPrePayAmount.setText(String.format(getString(R.string.money), StringUtil.string2BigDecimal(prePaymentInfo.getPaidMoney(), 2, 3)));

        // Actual Receivable Amount
        if (actualReceivableAmount.compareTo(BigDecimal.ZERO) > 0) {
            if (selectedPayWay == "1001") {
                receivableAmount = StringUtil.string2BigDecimal(prePaymentInfo.getMoney(), 2, 3);
            } else {
                receivableAmount = StringUtil.string2BigDecimal(prePaymentInfo.getAgentArMoney(), 2, 3);
            }
            tvActualReceivableAmount.setText(String.format(getString(R.string.money), receivableAmount));
        } else {
            findViewById(R.id.tv_return_amount_desc).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_return_amount).setVisibility(View.VISIBLE);
            TextView tvReturnAmount = findViewById(R.id.tv_return_amount);
            tvActualReceivableAmount.setText(String.format(getString(R.string.money), "0.00"));
            receivableAmount = StringUtil.string2BigDecimal(prePaymentInfo.getAgentArMoney(), 2, 3);
            tvReturnAmount.setText(String.format(getString(R.string.money), StringUtil.string2BigDecimal(prePaymentInfo.getAgentArMoney(), 2, 3)));
        }

        //Shop Name
        if (waybillInfo == null) {
            // The legacy object wins when present; otherwise the name comes from the customer
            // passed with the newer entity.
            tvShopName.setText(customerInfo.getReceiveCustomerName());
        } else {
            tvShopName.setText(waybillInfo.getReceiveCustomerName());
        }
    }

    /**
     * Chooses the default pay way and which radio buttons appear. It uses the order payment type,
     * the no-cash flag and the to-C flag of whichever waybill object is present.
     */
    private void initPayWay() {
        int paymentType = waybillInfo == null ? wayBillEntity.getOrderPaymentType() : waybillInfo.getOrderPaymentType();
        // Nothing due and a type other than 3 gives code 1500. The no-pay tip is shown and the
        // selector stays hidden, so confirm goes straight to offLinePay; for example, 0.00 due on
        // a type 1 order ends here.
        if (actualReceivableAmount.compareTo(BigDecimal.ZERO) <= 0 && paymentType != 3) {     //商户无需支付
            selectedPayWay = "1500";
            findViewById(R.id.tv_no_pay_tip).setVisibility(View.VISIBLE);
            return;
        }
        // With nothing due on a type 3 order the code is set to 1000; the switch below sets the
        // same code again for type 3.
        if (actualReceivableAmount.compareTo(BigDecimal.ZERO) <= 0 && paymentType == 3) {
            selectedPayWay = "1000";
        }
        findViewById(R.id.ll_pay_selector).setVisibility(View.VISIBLE);

        CustomRadioGroup radioGroup = findViewById(R.id.pay_radio_group);
        // Types 3 and 4 hide the type row and preselect none (1000). Type 1 hides none, then
        // either preselects cash when the no-cash flag is 1 or hides cash. Type 2 and any other
        // value apply that cash rule only when the to-C flag is 0, and otherwise behave like 3 and
        // 4.
        switch (paymentType) {
            case 3:
            case 4:
                findViewById(R.id.ll_payment_type).setVisibility(View.GONE);
                selectedPayWay = "1000";
                radioGroup.setCheckedButton(R.id.rb_none);
                break;
            case 1:     //到付
                rbNone.setVisibility(View.GONE);

                if (waybillInfo == null ? wayBillEntity.getIsNoCashPay() == 1 : waybillInfo.getIsNoCashPay() == 1) {
                    selectedPayWay = "1001";
                    radioGroup.setCheckedButton(R.id.rb_cash);
                } else {
                    rbCash.setVisibility(View.GONE);
                }
                break;
            case 2:     //记帐
            default:
                if (waybillInfo == null ? wayBillEntity.getIsToC() == 0 : waybillInfo.getIsToC() == 0) {
                    if (waybillInfo == null ? wayBillEntity.getIsNoCashPay() == 1 : waybillInfo.getIsNoCashPay() == 1) {
                        selectedPayWay = "1001";
                        radioGroup.setCheckedButton(R.id.rb_cash);
                    } else {
                        rbCash.setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.ll_payment_type).setVisibility(View.GONE);
                    selectedPayWay = "1000";
                    radioGroup.setCheckedButton(R.id.rb_none);
                }
                break;
        }

        // 隐藏刷卡选项
        rbPos.setVisibility(View.GONE);

        // Maps the checked button to its pay-way code, then reruns initView so the due amount
        // switches between getMoney for cash and getAgentArMoney for the rest. An unknown id keeps
        // the previous code.
        radioGroup.setOnCheckedChangeListener(new CustomRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup group, int checkedId) {
                malingAmountFlag = false; //复原
                switch (checkedId) {
                    case R.id.rb_cash:
                        malingAmountFlag = true;
                        selectedPayWay = "1001";
                        break;
                    case R.id.rb_ali:
                        selectedPayWay = "2004";
                        break;
                    case R.id.rb_pos:
                        selectedPayWay = "2003";
                        break;
                    case R.id.rb_none:
                        selectedPayWay = "1000";
                        break;
                    default:
                        break;
                }
                initView();
            }
        });
    }

    /**
     * Countdown driver. It holds the activity weakly and does nothing once the activity is gone.
     */
    private static class MyHandler extends Handler {
        WeakReference<ReceiveMoneyActivity> activity;

        public MyHandler(ReceiveMoneyActivity act) {
            activity = new WeakReference(act);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

            // Each tick shows the remaining seconds, then decrements. Starting from recLen 5 the
            // texts read 5, 4, 3, 2, 1; the fifth tick, about four seconds after the first, drops
            // it to 0 and asks the presenter for the pay status instead of scheduling another
            // tick.
            if (msg.what == 1 && activity.get() != null) {
                activity.get().showLoading("查询支付结果,请等待" + activity.get().recLen + "秒自动关闭");
                activity.get().recLen--;
                if (activity.get().recLen > 0) {
                    Message msgMessage = obtainMessage(1);
                    sendMessageDelayed(msgMessage, 1000);
                } else {
                    //如果查询一直是wait状态则主动查询接口看订单是否有效
                    activity.get().presenter.queryPayStatus();
                }
            }
        }
    }

    private View.OnClickListener mPositiveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty code only shows a toast, and a code outside the five cases below does
            // nothing.
            if (TextUtils.isEmpty(selectedPayWay)) {
                ToastUtils.showLongToast("请选择支付方式！");
                return;
            }
            switch (selectedPayWay) {
                case "1001":    // 现金支付
                    PayWay1001(selectedPayWay);
                    break;
                case "2003":    // Pos
                    PayWay2003(selectedPayWay);
                    break;
                case "1500":    // 无需支付
                    PayWay1500(selectedPayWay);
                    break;
                case "2004":    // 支付宝主扫
                    PayWay2004(selectedPayWay);
                    break;
                case "1000":    // 记欠
                    PayWay1000(selectedPayWay);
                    break;
            }
        }
    };

    /**
     * 2004 ---支付宝主动扫码支付
     */
    private void PayWay2004(String selectedPayWay) {
        // Starts with a status query rather than a payment. A nopay answer with aliCallback still
        // false leads requestPay to call onLinePay, whose result reaches updateUI as type 3 and
        // opens the pay page.
        presenter.queryPayStatus();
    }

    /**
     * 2003 ----刷卡
     *
     * @param selectedPayWay
     */
    private void PayWay2003(String selectedPayWay) {
        presenter.offLinePay();
    }

    /**
     * 1001 ---现金支付
     *
     * @param selectedPayWay
     */
    private void PayWay1001(String selectedPayWay) {
        // Cash first asks the driver to collect receivableAmount. The confirm text 确定 makes the
        // dialog query the pay status, and a nopay answer then goes to offLinePay.
        showCashDialog("收款提醒", "确定", "请收取商户" + String.valueOf(receivableAmount) + "元现金");

    }

    /**
     * 1500 ---商户无需支付货款
     *
     * @param selectedPayWay
     */
    private void PayWay1500(String selectedPayWay) {
        presenter.offLinePay();
    }

    /**
     * 1000---商户使用月结
     *
     * @param selectedPayWay
     */
    private void PayWay1000(String selectedPayWay) {
        presenter.offLinePay();
    }

    /**
     * 返回
     */
    private final View.OnClickListener mNegativeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ReceiveMoneyActivity.this.finish();
        }
    };

    /**
     * Opens PayPlatformActivity with the customer and waybill number of whichever waybill object
     * is present, plus the batch, amount and notify topic from the online pay result.
     */
    private void startWebPay(AliPayOnLineResult entity) {
        if (entity == null) {
            showMainToastSafe("参数为空,无法完成支付");
            return;
        }

        Intent intent = new Intent(this, PayPlatformActivity.class);

        if (waybillInfo == null) {
            intent.putExtra("customerId", customerInfo.getReceiveCustomerId());
            intent.putExtra("trans_no", wayBillEntity.getWaybillNo());
        } else {
            intent.putExtra("customerId", waybillInfo.getReceiveCustomerId());
            intent.putExtra("trans_no", waybillInfo.getWaybillNo());
        }
        intent.putExtra("batchId", entity.getBatch_no());
        intent.putExtra("trans_amount", entity.getTrans_amount());
        intent.putExtra("notify_topic", entity.getNotify_topic());
        startActivity(intent);
    }

    /**
     * Marks the stored waybill as paid. It loads the row by task bill and waybill number, parses
     * the new or legacy JSON, sets waybill status 3, pay status 20, the pay way and the amount,
     * writes the row back and posts the refresh events. Any exception is only logged, and the DAO
     * is released either way.
     */
    void updateWaybill() {
        try {
            // This local shadows the field, so the field keeps the copy read from the intent.
            DeliveryWaybillInfo waybillInfo = null;
            WaybillItemBean waybillItem = null;
            if (this.waybillInfo == null) {
                waybillItem = WaybillItemDao.queryByWaybillNo(wayBillEntity.getTaskbillNo(), this.wayBillEntity.getWaybillNo());
                WayBillEntity entity = JsonUtil.parseObject(waybillItem.getItemJsonNew(), WayBillEntity.class);
                entity.setWaybillStatus("3");
                if (selectedPayWay == "1001") {
                    // Cash stores getMoney, other ways store getAgentArMoney, and nothing due
                    // stores 0.00, matching the amount initView shows.
                    entity.setAmountPay(actualReceivableAmount.compareTo(BigDecimal.ZERO) > 0 ? prePaymentInfo.getMoney() : "0.00");
                } else {
                    entity.setAmountPay(actualReceivableAmount.compareTo(BigDecimal.ZERO) > 0 ? prePaymentInfo.getAgentArMoney() : "0.00");
                }
                entity.setPayStatus("20");
                entity.setPayWay(selectedPayWay);

                waybillItem.setItemJsonNew(JsonUtil.toJson(entity));
            } else {
                waybillItem = WaybillItemDao.queryByWaybillNo(this.waybillInfo.getTaskbillNo(), this.waybillInfo.getWaybillNo());
                waybillInfo = JsonUtil.parseObject(waybillItem.getItemJson(), DeliveryWaybillInfo.class);
                waybillInfo.setWaybillStatus("3");
                if (selectedPayWay == "1001") {
                    waybillInfo.setAmountPay(actualReceivableAmount.compareTo(BigDecimal.ZERO) > 0 ? prePaymentInfo.getMoney() : "0.00");
                } else {
                    waybillInfo.setAmountPay(actualReceivableAmount.compareTo(BigDecimal.ZERO) > 0 ? prePaymentInfo.getAgentArMoney() : "0.00");
                }
                waybillInfo.setPayStatus("20");
                waybillInfo.setPayWay(selectedPayWay);

                waybillItem.setItemJson(JsonUtil.toJson(waybillInfo));
            }
            WaybillItemDao.updateItem(waybillItem);
            postRefreshWaybillEvent();
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
        } finally {
            MCDbHelper.releaseDao();
        }
    }

    /**
     * Created with the activity. Its pending what == 1 messages are removed on pause, on destroy
     * and on dialog dismiss after a callback.
     */
    private Handler handler = new MyHandler(ReceiveMoneyActivity.this);

    /**
     * 调起阿里客户端回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AliPayCallBackEvent event) {
        aliCallback = true;
        recLen = 5;
        if (handler != null) {
            handler.sendEmptyMessage(ALIPAY_SUCCESS);
        }
    }

    void postRefreshWaybillEvent() {
        // Two posts go out: the refresh event and an EventMessage with code 5.
        EventBusUtils.getEventBus().post(new RefreshWaybillEvent());
        EventBusUtils.post(new EventMessage<>(5));
    }

    /**
     * 该弹框是刷卡、现金收款的提醒弹框
     *
     * @param title   弹框标题
     * @param tag     确认button的text，也是回调的标记
     * @param message 弹框内容
     */
    private void showCashDialog(String title, String tag, String message) {
        // tag is both the confirm text and the switch. 重新支付 re-issues the payment, 确定 queries the
        // status, and any other text such as 确认 only clears aliCallback, which every confirm does.
        String positiveText = tag;
        DialogUtils.showNormalRightDialog(this, title, message, positiveText, new Runnable() {
            @Override
            public void run() {
                if (positiveText.equals("重新支付")) {
                    requestForPayType();
                } else if (positiveText.equals("确定")) {
                    presenter.queryPayStatus();
                }
                aliCallback = false;
            }
        });
    }

    /**
     * Seconds left in the countdown; each AliPayCallBackEvent resets it to 5 and MyHandler counts
     * it down.
     */
    private int recLen = 5;

    /**
     * Handles the status string from a pay status query. success saves the waybill, sets result
     * 101 and finishes. wait shows the server message in a retry dialog unless the screen is
     * closing. nopay either shows the 确认 dialog, when 2004 is selected after a client callback, or
     * re-issues the payment. Any other status is ignored.
     */
    private void requestPay(String payStatus, String message) {

        switch (payStatus) {
            case "success":
                showToastSafe("付款成功");
                updateWaybill();
                setResult(101);
                finish();
                break;
            case "wait":
                if (!isFinishing()) {
                    showCashDialog("付款提醒", "重新支付", message);
                }
                break;
            case "nopay":
                if (selectedPayWay.equals("2004") && aliCallback) {
                    showCashDialog("付款提醒", "确认", "支付未成功,请重新支付");
                } else {
                    requestForPayType();
                }
                break;
        }
    }

    /**
     * Only cash and 2004 issue a payment here; 1000, 1500 and 2003 reach offLinePay straight from
     * the confirm button.
     */
    private void requestForPayType() {
        if (selectedPayWay.equals("1001")) {    //现金支付
            presenter.offLinePay();
        } else if (selectedPayWay.equals("2004")) {
            presenter.onLinePay();
        }
    }

    private AliPayMoneyPresenter presenter;
    PrePaymentInfo prePaymentInfo;
    DeliveryWaybillInfo waybillInfo;

    TextView tvShopName;
    TextView tvPrePayAmount;
    TextView tvReceivableAmount;
    TextView tvFreightFee;
    TextView tvMalingAmount;
    TextView tvActualReceivableAmount;
    TextView tvReturnAmount;
    TextView tvReturnAmountDesc;
    TextView tvNoPayTip;
    TextView tvReduceMount;

    CustomRadioGroup payRadioGroup;
    LinearLayout llPaySelector;
    RadioButton rbAli;
    RadioButton rbCash;
    RadioButton rbPos;
    RadioButton rbNone;
    Button btnCancel;
    Button btnConfirm;

    private BigDecimal malingAmount;
    /**
     * Parsed from the agent receivable string in init. Its sign chooses the due or return layout
     * and the amount that updateWaybill stores.
     */
    private BigDecimal actualReceivableAmount;
    private BigDecimal receivableAmount;                // 选择支付方式相应的应收款

    @Override
    public void updateUI(Object object, int type) {
        super.updateUI(object, type);
        switch (type) {
            case 1:         //查询支付状态
                BaseResult baseResult1 = (BaseResult) object;
                PayStatusResult payStatusResult = (PayStatusResult) baseResult1.getData();
                // A null server message is replaced so the wait dialog always has text.
                requestPay(payStatusResult.getStatus(), baseResult1.getMessage() == null ? "message is null" : baseResult1.getMessage());
                break;
            case 2:
                BaseResult baseResult2 = (BaseResult) object;
                if (baseResult2.getRet() == 1) {
                    showToastSafe(baseResult2.getMessage());
                    updateWaybill();
                    finish();
                } else {
                    showToastSafe(baseResult2.getMessage());
                }
                break;
            case 3:         //发起支付
                AliPayOnLineResult aliPayOnLineResult = (AliPayOnLineResult) object;
                startWebPay(aliPayOnLineResult);
                break;
            default:

                break;
        }
    }

    /**
     * 传递参数
     */

    @Override
    public String getPayWay() {
        // The presenter reads the current pay-way code here, so changing the radio selection
        // changes what the next presenter call sends.
        return selectedPayWay;
    }

    @Override
    public String getTaskBillNo() {
        // Both waybill getters pick the legacy object when present, the same choice made in every
        // other branch.
        return waybillInfo == null ? wayBillEntity.getTaskbillNo() : waybillInfo.getTaskbillNo();
    }

    @Override
    public String getWayBillNo() {
        return waybillInfo == null ? wayBillEntity.getWaybillNo() : waybillInfo.getWaybillNo();
    }

    @Override
    public DialogInterface.OnDismissListener getOnDismissListener() {
        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The countdown is cancelled on dismiss only after a client callback has started
                // it.
                if (aliCallback) {
                    removeHandle();
                }
            }
        };
        return onDismissListener;
    }
}
