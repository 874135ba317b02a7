/*
 * Shows the amounts due on a replenishment order, lets the driver choose how it is paid, and
 * settles it through AliPayMoneyPresenterForSpleshment, which reports back through updateUI. For
 * the cash way the driver confirms in a dialog and the payment status is then queried. For the
 * online way the status is queried, payment is started in PayPlatformActivity, and an Alipay
 * callback event starts a countdown in MyHandler that ends in another status query. On success the
 * cached waybill row in the local ORMLite database is rewritten and a refresh event is posted
 * before the screen closes. The fields selectedPayWay and aliCallback steer these steps, and the
 * getters at the end return the way and order numbers through IAliPayMoneyView.
 */
package com.velsatro.driver.ui.appendgoods.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.ActivityReceiveMoney2Binding;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.deliver.dao.MCDbHelper;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.PrePaymentInfo;
import com.velsatro.driver.plugin.deliver.event.RefreshWaybillEvent;
import com.velsatro.driver.ui.appendgoods.bean.CalculateMoneyData;
import com.velsatro.driver.ui.appendgoods.presenter.AliPayMoneyPresenterForSpleshment;
import com.velsatro.driver.ui.delivery.activity.PayPlatformActivity;
import com.velsatro.driver.ui.delivery.entity.AliPayOnLineResult;
import com.velsatro.driver.ui.delivery.entity.PayStatusResult;
import com.velsatro.driver.ui.delivery.event.AliPayCallBackEvent;
import com.velsatro.driver.ui.delivery.presenter.IAliPayMoneyView;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.internal.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新的收款界面
 */
public class ReceiveMoneyActivity2 extends BaseActivity implements IAliPayMoneyView {


    /**
     * Intent extra keys, written by go and read in initData; the order and task number keys are
     * declared further down.
     */
    public static final String KEY_CALULATE_MONEY_DATA = "KEY_CALULATE_MONEY_DATA";

    public static final String KEY_ORDER_PAYMENT_TYPE = "KEY_ORDER_PAYMENT_TYPE";

    public static final String KEY_RECEIVE_CUSTOMER_NAME = "KEY_RECEIVE_CUSTOMER_NAME";

    public static final String KEY_RECEIVE_CUSTOMER_ID = "KEY_RECEIVE_CUSTOMER_ID";

    public static final String EXTRA_REPLENISH_IS_NOCASHPAY = "extra_replenish_is_nocashpay";

    private ActivityReceiveMoney2Binding mBinding;
    private AliPayMoneyPresenterForSpleshment presenter;
    private PrePaymentInfo prePaymentInfo;
    private String replenishOrderNo;
    private String replenishTaskNo;
    private BigDecimal receivableAmount;
    private CalculateMoneyData calculateMoneyData;
    private String batchId;
    private int paymentType;
    private String receiveCustomerName;
    /**
     * Empty means nothing is chosen yet, and onConfirmClicked then refuses to continue; otherwise
     * it holds one of the payment way codes assigned below.
     */
    private String selectedPayWay="";
    private String customerId;
    private boolean aliCallback=false;//支付宝是否已回调，如果已经回调，又未支付成功则需要点击重新支付
    private BigDecimal actualReceivableAmount;
    private BigDecimal malingAmount;
    /**
     * Read from the intent with a default of -1; only the value 1 keeps the cash button visible.
     */
    private int isNoCashPay;

    /**
     * Starts this screen with request code 100; the success path of requestPay finishes with
     * result code 101.
     */
    public static void go(Activity activity, CalculateMoneyData calculateMoneyData,String  replenishOrderNo, String replenishTaskNo, int paymentType, String receiveCustomerName, String customerId, int isNoCashPay) {
        Intent intent = new Intent(activity, ReceiveMoneyActivity2.class);
        intent.putExtra(REPLENISH_ORDER_NO, replenishOrderNo);
        intent.putExtra(REPLENISH_TASK_NO, replenishTaskNo);
        intent.putExtra(KEY_CALULATE_MONEY_DATA, calculateMoneyData);
        intent.putExtra(KEY_ORDER_PAYMENT_TYPE, paymentType);
        intent.putExtra(KEY_RECEIVE_CUSTOMER_NAME, receiveCustomerName);
        intent.putExtra(KEY_RECEIVE_CUSTOMER_ID, customerId);
        intent.putExtra(EXTRA_REPLENISH_IS_NOCASHPAY,isNoCashPay);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.primary_color),0);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // AliPayCallBackEvent only while the activity exists.
        EventBusUtils.register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_receive_money2);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    public static final String PREPAYMENT_INFO = "prePaymentInfo";
    public static final String PAYMENT_TYPE = "paymentType";
    public static final String REPLENISH_ORDER_NO = "replenishOrderNo";
    public static final String REPLENISH_TASK_NO = "replenishTaskNo";

    private void initData() {
        presenter = new AliPayMoneyPresenterForSpleshment(this,this);
        // go does not put this key, so the value is null when the screen is opened through go.
        prePaymentInfo = (PrePaymentInfo) getIntent().getSerializableExtra(PREPAYMENT_INFO);
        replenishOrderNo = getIntent().getStringExtra(REPLENISH_ORDER_NO);
        replenishTaskNo = getIntent().getStringExtra(REPLENISH_TASK_NO);
        calculateMoneyData = getIntent().getParcelableExtra(KEY_CALULATE_MONEY_DATA);
        // Defaults to -1 when absent, which sends initView into its final else branch.
        paymentType = getIntent().getIntExtra(KEY_ORDER_PAYMENT_TYPE, -1);
        receiveCustomerName = getIntent().getStringExtra(KEY_RECEIVE_CUSTOMER_NAME);
        customerId = getIntent().getStringExtra(KEY_RECEIVE_CUSTOMER_ID);
        isNoCashPay = getIntent().getIntExtra(EXTRA_REPLENISH_IS_NOCASHPAY,-1);
    }

    private void initView() {

        mBinding.tvReceivableAmount.setText(calculateMoneyData.goodsMoney);
        mBinding.tvFreightFee.setText(calculateMoneyData.freightFee);
        mBinding.tvPrePayAmount.setText(calculateMoneyData.paidMoney);
        mBinding.tvActualReceivable.setText(calculateMoneyData.agentArMoney);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F7A600"));
        String reduceAmount = "已直减￥"+calculateMoneyData.reduceAmount ;
        SpannableString reduceAmountSpanStr = new SpannableString(reduceAmount);
        // The span starts at the currency sign and runs to the end, so only the amount is colored;
        // for reduceAmount "2.50" the text "已直减￥2.50" is colored from index 3 to 8.
        reduceAmountSpanStr.setSpan(foregroundColorSpan,reduceAmount.indexOf("￥"+calculateMoneyData.reduceAmount),reduceAmount.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvReduceMount.setText(reduceAmountSpanStr);

        String malingAmountStr = "已抹零￥"+calculateMoneyData.malingAmount ;
        SpannableString malingAmountSpanStr = new SpannableString(malingAmountStr);
        malingAmountSpanStr.setSpan(foregroundColorSpan,malingAmountStr.indexOf("￥"+calculateMoneyData.malingAmount),malingAmountStr.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvMalingAmount.setText(malingAmountSpanStr);
        // goodsMoney and agentArMoney must be decimal strings here; any other text makes the
        // BigDecimal constructor throw and the screen fails during onCreate.
        receivableAmount = new BigDecimal(calculateMoneyData.goodsMoney);
        actualReceivableAmount = new BigDecimal(calculateMoneyData.agentArMoney);
        // Payment types 3 and 4 get the same setup: only the no-pay button stays visible and it is
        // preselected.
        if (paymentType == 3) {
            mBinding.tvNoPay.setVisibility(View.VISIBLE);
            mBinding.tvCash.setVisibility(View.GONE);
            mBinding.tvOnline.setVisibility(View.GONE);
            selectedPayWay = "1000";
        } else if (paymentType == 4) {
            mBinding.tvNoPay.setVisibility(View.VISIBLE);
            mBinding.tvCash.setVisibility(View.GONE);
            mBinding.tvOnline.setVisibility(View.GONE);
            selectedPayWay = "1000";
        } else if (paymentType == 1) {
            mBinding.tvNoPay.setVisibility(View.GONE);
            if(isNoCashPay==1){
                selectedPayWay = "1001";
            }else{
                mBinding.tvCash.setVisibility(View.GONE);
            }
        }else {
            if(isNoCashPay==1){
                selectedPayWay = "1001";
            }else{
                mBinding.tvCash.setVisibility(View.GONE);
            }
        }
        // With an empty way, none of the branches in setSelectedPayWayUi match, so every button
        // keeps its layout background.
        setSelectedPayWayUi(selectedPayWay);

        mBinding.tvCash.setOnClickListener((view) -> {
            selectedPayWay = "1001";
            setSelectedPayWayUi(selectedPayWay);
        });
        mBinding.tvOnline.setOnClickListener((view) -> {
            selectedPayWay = "2004";
            setSelectedPayWayUi(selectedPayWay);
        });

        mBinding.tvNoPay.setOnClickListener((view) -> {
            selectedPayWay = "1000";
            setSelectedPayWayUi(selectedPayWay);
        });

        mBinding.btnOk.setOnClickListener((view) -> {
            onConfirmClicked();
        });
    }

    /**
     * Marks the chosen button as checked and the other two as unchecked; an unknown code leaves
     * all backgrounds unchanged.
     */
    private void setSelectedPayWayUi(String payWay) {
        if(payWay.equals("2004")){
            mBinding.tvOnline.setBackgroundResource(R.drawable.payway_checked);
            mBinding.tvCash.setBackgroundResource(R.drawable.payway_unchecked);
            mBinding.tvNoPay.setBackgroundResource(R.drawable.payway_unchecked);
        }else if(payWay.equals("1001")){
            mBinding.tvCash.setBackgroundResource(R.drawable.payway_checked);
            mBinding.tvOnline.setBackgroundResource(R.drawable.payway_unchecked);
            mBinding.tvNoPay.setBackgroundResource(R.drawable.payway_unchecked);
        }else if(payWay.equals("1000")){
            mBinding.tvNoPay.setBackgroundResource(R.drawable.payway_checked);
            mBinding.tvOnline.setBackgroundResource(R.drawable.payway_unchecked);
            mBinding.tvCash.setBackgroundResource(R.drawable.payway_unchecked);
        }
    }

    /**
     * The online way starts with a status query rather than a new payment, so a payment that has
     * already gone through is not started twice; requestPay starts one only when the status is
     * nopay.
     */
    private void onConfirmClicked() {
        if (TextUtils.isEmpty(selectedPayWay)) {
            ToastUtils.showLongToast("请选择支付方式！");
            return;
        }
        switch (selectedPayWay) {
            case "2003":
                presenter.offLinePay();
                break;
            case "2004"://支付宝在线支付
                presenter.queryPayStatus();
                break;
            case "1500":
                presenter.offLinePay();
                break;
            case "1000"://不支付
                presenter.offLinePay();
                break;
            case "1001":
                // The amount shown is goodsMoney, not the actual receivable after deductions.
                showCashDialog("收款提醒", "确定", "请收取商户" + receivableAmount + "元现金");
                break;
        }
    }

    /**
     * Both the cash reminder and the status-result prompts use this dialog, and the button label
     * chooses the action: "重新支付" starts payment again and "确定" queries the status. Any other
     * label, such as the one passed from the nopay branch of requestPay, only clears aliCallback.
     */
    private void showCashDialog(String title, String btnStr, String msg) {
        DialogUtils.showNormalRightDialog(this, title, msg, btnStr, new Runnable() {
            @Override
            public void run() {
                if(btnStr.equals("重新支付")){
                    requestForPayType();
                }else if(btnStr.equals("确定")){
                    presenter.queryPayStatus();
                }
                // Cleared after every dialog, so the next nopay result starts payment again
                // instead of showing the reminder.
                aliCallback = false;
            }
        });
    }

    /**
     * Only the cash and online ways start a payment here; any other way does nothing.
     */
    private void requestForPayType(){
        if (selectedPayWay.equals("1001")) {
            presenter.offLinePay();
        } else if (selectedPayWay.equals("2004")) {
            presenter.onLinePay();
        }
    }

    /**
     * Results from the presenter: 1 is a status query, 2 is the offline pay reply, and 3 carries
     * the online order needed to open the payment page.
     */
    @Override
    public void updateUI(Object data, int where) {
        super.updateUI(data, where);
        switch (where) {
            case 1://查询支付状态
                BaseResult baseResult = (BaseResult) data;
                PayStatusResult entity = (PayStatusResult) baseResult.getData();
                // getData must be a PayStatusResult with a non-null status, because requestPay
                // switches on that string.
                requestPay(entity.getStatus(), (baseResult.getMessage() == null) ? "message is null" : baseResult.getMessage());
                break;
            case 2:
                BaseResult baseResult1 = (BaseResult) data;
                int ret = baseResult1.getRet();
                // Only ret 1 updates the waybill and closes the screen; this path finishes without
                // setting a result code.
                if(ret==1){
                    showToastSafe(baseResult1.getMessage());
                    updateWaybill();
                    finish();
                }else{
                    showToastSafe(baseResult1.getMessage());
                }

                break;
            case 3:
                startWebPay((AliPayOnLineResult) data);
                break;

        }
    }

    /**
     * Passes the batch, transaction, amount and notify topic of the online order to
     * PayPlatformActivity; the outcome is expected to come back as an AliPayCallBackEvent.
     */
    private void startWebPay(AliPayOnLineResult data) {

        if (data == null) {
            showMainToastSafe("参数为空,无法完成支付");
            return;
        }
        Intent intent = new Intent(this, PayPlatformActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("batchId", data.getBatch_no());
        intent.putExtra("trans_no", data.getTrans_no());
        intent.putExtra("trans_amount", data.getTrans_amount());
        intent.putExtra("notify_topic", data.getNotify_topic());
        startActivity(intent);
    }

    //查询支付状态后的处理：wait 显示后台传回的 message，nopay 提示或重新发起支付，success 更新运单并关闭
    private void requestPay(String status, String message) {
        switch (status) {
            case "wait":
                if (!isFinishing()) {
                    showCashDialog("付款提醒", "重新支付", message);
                }
                break;
            case "success":
                showToastSafe("付款成功");
                updateWaybill();
                setResult(101);
                finish();
                break;
            case "nopay":
                // The reminder is shown only after an online payment has already called back
                // without success; on the first query, and for cash, payment is started directly.
                if(selectedPayWay.equals("2004") && aliCallback)
                {
                    showCashDialog("付款提醒", "确认", "支付未成功,请重新支付");
                }else {
                    requestForPayType();
                }
                break;

        }
    }

    /**
     * Runs on the calling thread and only after a successful payment. It finds the first cached
     * row for this task and order, decodes its JSON and writes it back with the new status, amount
     * and payment way.
     */
    void updateWaybill() {
        Gson gson = new Gson();
        Dao<WaybillItemBean, Integer> waybillItemBeanDao = MCDbHelper.getDaoStatic(WaybillItemBean.class);
        QueryBuilder<WaybillItemBean, Integer> queryBuilder = waybillItemBeanDao.queryBuilder();
        try {
            // The task and order numbers are the replenishTaskNo and replenishOrderNo read from
            // the intent.
            queryBuilder.where().eq("taskbillNo", getTaskBillNo()).and().eq("waybillNo", getWayBillNo());
            WaybillItemBean waybillItemBean = queryBuilder.queryForFirst();
            if (waybillItemBean != null) {
                DeliveryWaybillInfo waybill = gson.fromJson(waybillItemBean.getItemJson(), DeliveryWaybillInfo.class);
                waybill.setWaybillStatus("3");
                // The cash way stores money and any other way stores agentArMoney; either one
                // becomes "0.00" when actualReceivableAmount is zero or negative, for example
                // agentArMoney "0.00" stores "0.00" whatever the way.
                waybill.setAmountPay(selectedPayWay =="1001"?(actualReceivableAmount.compareTo(BigDecimal.ZERO)>0?calculateMoneyData.money:"0.00"):(actualReceivableAmount.compareTo(BigDecimal.ZERO)>0?calculateMoneyData.agentArMoney:"0.00"));
                waybill.setPayStatus("20");
                waybill.setPayWay(selectedPayWay);
                waybillItemBean.setItemJson(gson.toJson(waybill));
                waybillItemBeanDao.update(waybillItemBean);
            }
            // Posted even when no cached row matched, so listeners refresh anyway.
            postRefreshWaybillEvent();
        } catch (Exception ex) {
            LogUtils.e(TAG, ex.getMessage(), ex);
        } finally {
            // Runs after both success and a logged exception, so the DAO is always released.
            MCDbHelper.releaseDao();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AliPayCallBackEvent event) {
        // Marks that Alipay has returned and restarts the countdown at 5, so the status is queried
        // after MyHandler has ticked it down.
        aliCallback = true;
        recLen=5;
        if(handler!=null)
        handler.sendEmptyMessage(1);
    }

    /**
     * 支付宝回调后倒计时 recLen 秒，再查询支付状态
     */
    private int recLen = 5;
    /**
     * Created with the field initializers, so it is never null when the event arrives.
     */
    private Handler handler = new MyHandler(this);

    /**
     * Holds the activity only through a WeakReference; if it has been collected, pending ticks do
     * nothing.
     */
    private static class MyHandler extends Handler {
        WeakReference<ReceiveMoneyActivity2> activity;

        public MyHandler(ReceiveMoneyActivity2 activity){
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (activity.get() != null) {
                        activity.get().showLoading("查询支付结果,请等待"+activity.get().recLen+"秒自动关闭");
                        activity.get().recLen--;
                        // Starting from 5, the ticks show 5, 4, 3, 2 and 1 at one-second
                        // intervals; the fifth tick brings recLen to 0 and queries the status
                        // instead of scheduling another tick.
                        if (activity.get().recLen > 0) {
                            sendMessageDelayed(obtainMessage(1), 1000);
                        }else {
                            activity.get().presenter.queryPayStatus();
                        }
                    }
                    break;
            }
        }
    }

    void postRefreshWaybillEvent() {
        EventBusUtils.getEventBus().post(new RefreshWaybillEvent());
    }

    /**
     * Returns the current selection, which is empty if the driver has not picked a way.
     */
    @Override
    public String getPayWay() {
        return selectedPayWay;
    }

    @Override
    public String getTaskBillNo() {
        return replenishTaskNo;
    }

    @Override
    public String getWayBillNo() {
        return replenishOrderNo;
    }
}
