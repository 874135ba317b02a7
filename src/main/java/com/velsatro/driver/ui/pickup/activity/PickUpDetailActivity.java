/*
 * Shows one door-pickup task. The list entry passed in by goFrom supplies the pickup and task-bill
 * numbers, and init asks PickUpPresenter for the detail; answers come back through updateUI, whose
 * type code picks the handler. The detail fills the header fields and rebuilds the goods and
 * material rows. The title-bar menu and the done button then start the terminate, reschedule,
 * work-order and complete flows, whose outcomes leave the screen as EventBus events. The
 * EXTRA_PICKUP_STATUS flag, kept in isDone, disables the menu and done buttons and is handed to
 * every row view.
 */
package com.velsatro.driver.ui.pickup.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.pickup.adapter.SpinnerAdapter;
import com.velsatro.driver.ui.pickup.entity.PickUpListInfo;
import com.velsatro.driver.ui.pickup.entity.PickUpPaymentVo;
import com.velsatro.driver.ui.pickup.entity.PickUpTomrowResult;
import com.velsatro.driver.ui.pickup.entity.PickupDetailVo;
import com.velsatro.driver.ui.pickup.event.AsscoiateWaybillStatusEvent;
import com.velsatro.driver.ui.pickup.event.PickupTomorowEvent;
import com.velsatro.driver.ui.pickup.event.PickupWaybillStatusEvent;
import com.velsatro.driver.ui.pickup.item.PickUpGoodItem;
import com.velsatro.driver.ui.pickup.item.PickUpMaterialItem;
import com.velsatro.driver.ui.pickup.presenter.PickUpPresenter;
import com.velsatro.driver.ui.view.ClickTextView;
import com.velsatro.driver.ui.view.MenuActionItem;
import com.velsatro.driver.ui.view.TitleMenuPopup;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上门取件详情
 */

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DOOR_TAKE_DETAIL,url = "https://tms-gateway.example/pickUpDetailsList")
public class PickUpDetailActivity extends BaseActivity implements TitleMenuPopup.OnItemOnClickListener, View.OnClickListener {
    /**
     * Intent key for the PickUpListInfo that init reads; init dereferences it without a null
     * check, so every launch must supply it.
     */
    public static final String EXTRA_PICKUP_DATA = "extra_pickup_data";
    private static final int TITLE_MENU_ID_TAKE_STOP = 1001; // 终止取件
    private static final int TITLE_MENU_ID_TAKE_CHANGE = 1002; // 改日取件
    private static final int TITLE_MENU_ID_ORDER_INFO = 1003; // 工单信息
    /**
     * Intent key for the done flag; init defaults it to true when absent, which leaves the actions
     * disabled.
     */
    public static final String EXTRA_PICKUP_STATUS = "extra_pickup_status";
    /**
     * Intent key for the caller's list position, echoed back in AsscoiateWaybillStatusEvent.
     */
    public static final String EXTRA_PICKUP_INDEX = "extra_pickup_index";

    private ImageView ivBack;
    private RelativeLayout rlLeft;
    private TextView tvTitle;
    private ImageView ivCommit;
    private RelativeLayout rlCommitBtn;
    private TitleMenuPopup titlePopup;
    private TextView tvMerchantFirst;
    private TextView tvMerchantSecond;
    private TextView tvMerchantThird;
    private TextView tvMerchantForth;
    private TextView tvMerchantFifth;
    private TextView tvMerchantFifthCopy;
    private TextView tvBoxNum;
    private LinearLayout llGoods;
    private LinearLayout llMatter;
    private ClickTextView tvDone;
    /**
     * Holds the adapter most recently built by a dialog; each dialog overwrites it.
     */
    private SpinnerAdapter adapter;
    /**
     * Delivery time of the batch last selected in the reschedule dialog; kept between openings and
     * sent with reasonCode on confirm.
     */
    private String timeStr;
    /**
     * Reason code last selected in the reschedule dialog's second spinner.
     */
    private String reasonCode;
    /**
     * Set by updateUI case 3; while it is null the terminate menu item does nothing.
     */
    private PickupDetailVo pickupDetailVo;
    /**
     * Terminate reason as code, underscore, value, e.g. code "R1" and value "破损" give "R1_破损";
     * sent by the terminate dialog's confirm button.
     */
    private String reasonAndCode;
    /**
     * Copied from the detail in updateViewData; null before that, so phone taps are ignored until
     * the detail arrives.
     */
    private String tel;
    private PickUpPresenter presenter;
    private PickUpListInfo pickUpListInfo;
    /**
     * Fixed for the life of the screen once init reads it.
     */
    private boolean isDone;
    /**
     * Null until the detail arrives, so an early copy puts a null text on the clipboard.
     */
    private String address;
    /**
     * Stays -1 when no index extra was passed, which suppresses the AsscoiateWaybillStatusEvent
     * posts.
     */
    private int pickupIndex = -1;

    /**
     * b becomes isDone and index becomes pickupIndex; item travels as a serializable extra.
     */
    public static void goFrom(Context act, PickUpListInfo item, boolean b, int index) {
        Intent intent = new Intent(act, PickUpDetailActivity.class);
        intent.putExtra(EXTRA_PICKUP_DATA, item);
        intent.putExtra(EXTRA_PICKUP_STATUS, b);
        intent.putExtra(EXTRA_PICKUP_INDEX, index);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_detail);
        // Views must be bound first because init writes to tvTitle, rlCommitBtn and tvDone.
        initViews();
        init();
    }


    private void initViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        rlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        ivCommit = (ImageView) findViewById(R.id.iv_commit);
        rlCommitBtn = (RelativeLayout) findViewById(R.id.rl_commit_btn);
        tvMerchantFirst = (TextView) findViewById(R.id.tv_merchant_first);
        tvMerchantSecond = (TextView) findViewById(R.id.tv_merchant_second);
        tvMerchantThird = (TextView) findViewById(R.id.tv_merchant_third);
        tvMerchantForth = (TextView) findViewById(R.id.tv_merchant_forth);
        tvMerchantFifth = (TextView) findViewById(R.id.tv_merchant_fifth);
        tvMerchantFifthCopy = (TextView) findViewById(R.id.tv_merchant_fifth_copy);
        tvBoxNum = (TextView) findViewById(R.id.tv_box_num);
        llGoods = (LinearLayout) findViewById(R.id.ll_goods);
        llMatter = (LinearLayout) findViewById(R.id.ll_matter);
        tvDone = (ClickTextView) findViewById(R.id.tv_done);

        // These five views share onClick, which switches on view id.
        rlLeft.setOnClickListener(this);
        rlCommitBtn.setOnClickListener(this);
        tvDone.setOnClickListener(this);
        tvMerchantForth.setOnClickListener(this);
        tvMerchantFifthCopy.setOnClickListener(this);
    }

    void init() {
        tvTitle.setText("上门取件");

        // Read before any presenter call, since every request uses its pickup and task-bill
        // numbers.
        pickUpListInfo = (PickUpListInfo) getIntent().getSerializableExtra(EXTRA_PICKUP_DATA);
        isDone = getIntent().getBooleanExtra(EXTRA_PICKUP_STATUS, true); // 状态标识
        pickupIndex = getIntent().getIntExtra(EXTRA_PICKUP_INDEX, -1);
        rlCommitBtn.setVisibility(View.VISIBLE);
        ivCommit.setBackgroundResource(R.drawable.choice);
        initPopupWindow();
        // Paired with the unregister in onDestroy; while registered, onEvent receives EventMessage
        // posts.
        EventBusUtils.register(this);
        showLoading("正在连接...");
        // A done task still shows its detail, but with both buttons disabled no menu flow or
        // completion can start.
        if (isDone) {
            rlCommitBtn.setEnabled(false);
            tvDone.setEnabled(false);
        } else {
            rlCommitBtn.setEnabled(true);
            tvDone.setEnabled(true);
        }
        presenter = new PickUpPresenter(this, this);
        // updateUI case 3 is the case that takes a PickupDetailVo and fills the screen.
        presenter.getDataDetail(pickUpListInfo.getPickUpNo(), pickUpListInfo.getTaskbillNo());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_commit_btn:
                // Menu choices come back through onItemClick.
                titlePopup.show(view);
                break;
            case R.id.tv_merchant_forth: // 电话
                if (!TextUtils.isEmpty(tel)) {
                    showDialog(tel);
                }
                break;
            case R.id.tv_merchant_fifth_copy: // 复制
                ClipboardManager clipService = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
                clipService.setPrimaryClip(ClipData.newPlainText(null, address));
                showToastSafe("已复制地址到剪切板");
                break;
            case R.id.tv_done: // 完成
                // updateUI case 4 takes the PickUpPaymentVo and opens the payment confirmation.
                presenter.pickUpComplete(pickUpListInfo.getPickUpNo(), pickUpListInfo.getTaskbillNo());
                break;
        }
    }

    private void showDialog(final String tel) {
        // Dials only if the dialog's confirm action runs the Runnable.
        DialogUtils.showNormalDialog(PickUpDetailActivity.this, "是否拨打此电话:\n" + tel, new Runnable() {
            @Override
            public void run() {
                call(tel);
            }
        });
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * POSTING delivers on the posting thread, so the refetch starts on whatever thread sent the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage event) {
        // Only code 5 is handled; the refetched detail passes through updateUI case 3 again and
        // rebuilds all rows.
        if (5 == event.getCode()) { // 重新获取详情
            presenter.getDataDetail(pickUpListInfo.getPickUpNo(), pickUpListInfo.getTaskbillNo());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(PickUpDetailActivity.this);
    }


    private void initPopupWindow() {
        // Item order here is display order; each id is matched in onItemClick.
        titlePopup = new TitleMenuPopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 给标题栏弹窗添加菜单项
        titlePopup.addAction(new MenuActionItem(TITLE_MENU_ID_TAKE_STOP, "终止取件"));
        titlePopup.addAction(new MenuActionItem(TITLE_MENU_ID_TAKE_CHANGE, "改日取件"));
        titlePopup.addAction(new MenuActionItem(TITLE_MENU_ID_ORDER_INFO, "工单信息"));

        // 设置条目选中监听事件
        titlePopup.setItemOnClickListener(this);
    }

    /**
     * 更新商品数量
     */
    private void updateGoodsNum(List<PickupDetailVo.CommodityList> mCommodityList) {
        // The list must be non-null; removing old rows first keeps a refetch from doubling them.
        int size = mCommodityList.size();
        llGoods.removeAllViews();
        for (int i = 0; i < size; i++) {
            // Each row gets isDone for its display mode; the second argument of onUpdateViews is 0
            // for every row.
            PickUpGoodItem pickUpGoodItem = new PickUpGoodItem(this, isDone);
            pickUpGoodItem.onUpdateViews(mCommodityList.get(i), 0);
            llGoods.addView(pickUpGoodItem.getRootView());
            if (i == size - 1) {
                View viewDivider = pickUpGoodItem.getRootView().findViewById(R.id.view_divider);
            }
        }
    }

    /**
     * 更新物料数量
     */
    private void updateMaterialNum(List<PickupDetailVo.MaterialList> mMaterialList) {
        // Same rebuild as the goods list: a non-null list is required and old rows are cleared
        // first.
        int size = mMaterialList.size();
        llMatter.removeAllViews();
        for (int i = 0; i < size; i++) {
            PickUpMaterialItem pickUpMaterialItem = new PickUpMaterialItem(this, isDone);
            pickUpMaterialItem.onUpdateViews(mMaterialList.get(i), 0);
            llMatter.addView(pickUpMaterialItem.getRootView());

            if (i == size - 1) {
                View viewDivider = pickUpMaterialItem.getRootView().findViewById(R.id.view_divider);
            }
        }
    }

    /**
     * 订单详情回来刷页面的数据
     */
    private void updateViewData(PickupDetailVo mPickupDetailVo) {
        // The customer name replaces the fixed title set in init.
        tvTitle.setText(mPickupDetailVo.getCustomerName());
        tvMerchantFirst.setText(String.format("取件号:%s", mPickupDetailVo.getPickUpNo()));
        tvMerchantSecond.setText(String.format("取件单号:%s", mPickupDetailVo.getDisPickUpNo()));
        tvMerchantThird.setText(String.format("姓名:%s", mPickupDetailVo.getReceiverName()));
        tvMerchantForth.setText(String.format("电话:%s", mPickupDetailVo.getTelephone()));
        tvMerchantFifth.setText(String.format("目的地:%s", mPickupDetailVo.getAddress()));
        tel = mPickupDetailVo.getTelephone();
        address = mPickupDetailVo.getAddress();
        updateGoodsNum(mPickupDetailVo.getCommodityList());
        updateMaterialNum(mPickupDetailVo.getMaterialList());
    }

    void showPayment(int paymentType, String money, String malingAffect) {
        // The result can arrive after finish, so no dialog is shown on a closing screen.
        if (isFinishing()) {
            return;
        }

        String title = "";
        String temp = "";
        StringBuilder stringBuilder = new StringBuilder(title);
        // 1000 gives the fixed title, any other type names the payment method from the list entry;
        // body text exists only for 1001. Example: type 1001 with realMoney "12.00" gets the
        // refund title, a pickup_showPayment body with "12.00" and the rounding amount, and
        // confirm sends "12.00".
        if (paymentType == 1000) {
            stringBuilder.append("账期/预付");
        } else {
            stringBuilder.append(String.format("商户选择退款到 %s", pickUpListInfo.getPaymentName()));
        }
        // Converted by StringUtil.string2BigDecimal with scale 2 and ROUND_FLOOR before
        // formatting.
        BigDecimal malingAff = StringUtil.string2BigDecimal(malingAffect, 2, BigDecimal.ROUND_FLOOR);

        if (paymentType == 1001) {
            temp = String.format(getString(R.string.pickup_showPayment), money, malingAff);
        }
        DialogUtils.showNormalDialog(this, stringBuilder.toString(), temp, new Runnable() {
            @Override
            public void run() {
                // Rechecked because the user may answer after the screen started finishing.
                if (!isFinishing()) {
                    presenter.confirmPickUpComplete(pickUpListInfo.getPickUpNo(), pickUpListInfo.getTaskbillNo(), money);
                }
            }
        });
    }


    @Override
    public void updateUI(Object object, int type) {
        // The base class sees every update first; each case then casts object by type, so a
        // mismatched pair throws ClassCastException.
        super.updateUI(object, type);
        switch (type) {
            case 1: //改日取件时的批次详情
                PickUpTomrowResult result = (PickUpTomrowResult) object;
                // Opens only when both lists are non-null and non-empty, so each spinner has at
                // least one item.
                if (result.getBatchList() != null && result.getReasonList() != null &&
                        result.getBatchList().size() > 0 && result.getReasonList().size() > 0) {
                    initDialog(result.getBatchList(), result.getReasonList());
                } else {
                    showToastSafe("服务端数据为空");
                }
                break;

            case 2: // 确定更改到明天
                // Unboxing means a null object here throws NullPointerException.
                boolean isSuc = (boolean) object;
                if (isSuc) {
                    showMainToastSafe("提交成功");
                    // Posted before finish; on failure the screen stays open for another try.
                    EventBusUtils.getEventBus()
                            .post(new PickupTomorowEvent());
                    finish();
                } else {
                    showMainToastSafe("提交失败,请检查");
                }
                break;

            case 3:
                pickupDetailVo = (PickupDetailVo) object;
                updateViewData(pickupDetailVo);
                break;
            case 4: // 上门取件完成
                PickUpPaymentVo pickUpPaymentVo = (PickUpPaymentVo) object;
                // Type 1001 shows realMoney and every other type shows money; the rounding amount
                // goes along in both cases.
                if (pickUpPaymentVo.getPaymentType() == 1001) {
                    showPayment(pickUpPaymentVo.getPaymentType(), pickUpPaymentVo.getRealMoney(), pickUpPaymentVo.getMalingAmount());
                } else {
                    showPayment(pickUpPaymentVo.getPaymentType(), pickUpPaymentVo.getMoney(), pickUpPaymentVo.getMalingAmount());
                }

                break;
            case 5: // 终止取件
                showToastSafe("终止成功");
                // Sticky, so a subscriber registered later still gets the status; unlike case 6,
                // the screen stays open.
                EventBusUtils.getEventBus().postSticky(new PickupWaybillStatusEvent(true));
                if (pickupIndex != -1) {
                    // Sends the list index with code 520.
                    EventBusUtils.getEventBus().post(new AsscoiateWaybillStatusEvent(pickupIndex, 520));
                }
                break;
            case 6: // 上门取件完成
                showToastSafe("收货成功");
                EventBusUtils.getEventBus().postSticky(new PickupWaybillStatusEvent(true));
                // Same notifications as case 5 but with code 200, then the screen closes.
                if (pickupIndex != -1) {
                    EventBusUtils.getEventBus().post(new AsscoiateWaybillStatusEvent(pickupIndex, 200));
                }
                finish();
                break;
        }
    }

    private void initReasonDialog(final List<PickupDetailVo.Reason> reasonList) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.layout_pick_up_termination, null);
        Spinner spinner = (Spinner) convertView.findViewById(R.id.spinner);
        //适配器
        adapter = new SpinnerAdapter(3);
        adapter.initAdapter(this, android.R.layout.simple_spinner_item, reasonList);
        //设置适配器
        spinner.setAdapter(adapter);
        //添加事件Spinner事件监听
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // position indexes reasonList directly, so the adapter must keep the list's order.
                PickupDetailVo.Reason reason = reasonList.get(position);
                reasonAndCode = reason.getCode() + "_" + reason.getValue();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("请选择拒收原因:")
                .setView(convertView)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the value last reported by the spinner; updateUI case 5 handles a
                        // successful termination.
                        presenter.pickEnd(pickUpListInfo.getPickUpNo(), pickUpListInfo.getTaskbillNo(), reasonAndCode);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        alertDialog.show();
        // Buttons are recolored after show because getButton returns them only once the dialog is
        // shown.
        int colorDefine = ContextCompat.getColor(this, R.color.important_color);
        alertDialog.getButton(DialogInterface.BUTTON1).setTextColor(colorDefine);
        alertDialog.getButton(DialogInterface.BUTTON2).setTextColor(colorDefine);
    }

    private void initDialog(final List<PickUpTomrowResult.BatchListBean> batchList, final List<PickUpTomrowResult.ReasonListBean> reasonList) {

        // One layout holds both spinners: batches first, reasons second.
        View convertView = LayoutInflater.from(this).inflate(R.layout.item_spinner, null);
        final Spinner spinner = (Spinner) convertView.findViewById(R.id.spinner);
        final Spinner spinner2 = (Spinner) convertView.findViewById(R.id.spinner2);
        //适配器
        adapter = new SpinnerAdapter(1);
        adapter.initAdapter(this, android.R.layout.simple_spinner_item, batchList);
        //设置适配器
        spinner.setAdapter(adapter);

        // The field ends up holding the reason adapter.
        adapter = new SpinnerAdapter(2);
        adapter.initAdapter(this, android.R.layout.simple_spinner_item, reasonList);
        //设置适配器
        spinner2.setAdapter(adapter);

        //添加事件Spinner事件监听

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                PickUpTomrowResult.BatchListBean batchListBean = batchList.get(position);
                timeStr = batchListBean.getDeliveryTimeStr();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                PickUpTomrowResult.ReasonListBean items = reasonList.get(position);
                reasonCode = items.getReasonCode();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("请选择改日批次:")
                .setView(convertView)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the pickup number without the task-bill number; updateUI case 2
                        // reports success or failure.
                        presenter.getConfirmChangeToAnotherDayPick(timeStr, pickUpListInfo.getPickUpNo(), reasonCode);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        alertDialog.show();
        int colorDefine = ContextCompat.getColor(this, R.color.important_color);
        alertDialog.getButton(DialogInterface.BUTTON1).setTextColor(colorDefine);
        alertDialog.getButton(DialogInterface.BUTTON2).setTextColor(colorDefine);
    }

    @Override
    public void onItemClick(MenuActionItem item, int position) {
        // mCode is the id given to MenuActionItem in initPopupWindow.
        switch (item.mCode) {
            case TITLE_MENU_ID_TAKE_STOP: // 终止取件
                // Needs the reason list from the loaded detail.
                if (pickupDetailVo != null && pickupDetailVo.getReasonList() != null) {
                    initReasonDialog(pickupDetailVo.getReasonList());
                }
                break;
            case TITLE_MENU_ID_TAKE_CHANGE: // 改日取件
                if (pickUpListInfo == null) return;
                // updateUI case 1 receives the batches and reasons and opens the reschedule
                // dialog.
                presenter.getNewOrder(pickUpListInfo.getPickUpNo(), pickUpListInfo.getTaskbillNo());
                break;
            case TITLE_MENU_ID_ORDER_INFO: // 工单信息
                if (pickUpListInfo == null) return;
                Intent intent = new Intent(this, WorkOrderListActivity.class);
                // The whole list entry travels under this key, not just a pickup number.
                intent.putExtra("extra_pick_up_no", pickUpListInfo);
                startActivity(intent);
                break;
        }
    }

}
