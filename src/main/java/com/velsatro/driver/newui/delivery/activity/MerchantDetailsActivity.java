/*
 * Shows the waybills a driver holds for one receiving customer and lets the driver start, confirm,
 * collect payment for and print them. The view model loads the list on every resume and on
 * pull-to-refresh. Its LiveData results reach observers here, which refill the shared wayBillList,
 * store customerInfo, switch the bottom buttons and open follow-on screens. A location client
 * started in initData passes the driver's position to the adapter, and a flag on its listener
 * turns the next accepted fix into a batch start-delivery call. A sticky header above the list
 * mirrors the entry just before the topmost item and slides with the list while scrolling.
 */
package com.velsatro.driver.newui.delivery.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.telbevik.base.dialog.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.DeliveryActivityMerchantDetailsBinding;
import com.velsatro.driver.newui.Navigator;
import com.velsatro.driver.newui.delivery.adapter.MerchantDetailsAdapter;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;
import com.velsatro.driver.newui.delivery.entity.CustomerInfo;
import com.velsatro.driver.newui.delivery.entity.MerchantConfirmDeliverResp;
import com.velsatro.driver.newui.delivery.entity.MerchantMapEntity;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.newui.delivery.view.WaybillHeadView;
import com.velsatro.driver.newui.delivery.viewmodel.MerchantDetailsViewModel;
import com.velsatro.driver.plugin.deliver.entity.PrePaymentInfo;
import com.velsatro.driver.plugin.deliver.entity.PrintReceiveBillInfo;
import com.velsatro.driver.plugin.deliver.event.RefreshWaybillEvent;
import com.velsatro.driver.plugin.deliver.print.activity.DeliverTaskPrintActivity;
import com.velsatro.driver.plugin.webview.activity.WebMcBridgeActivity;
import com.velsatro.driver.react.ui.BaseReactActivity;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.delivery.activity.CustomerHistoryOrderListActivity;
import com.velsatro.driver.ui.delivery.activity.ReceiveMoneyActivity;
import com.velsatro.driver.ui.dialog.BottomChoiceDialog;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.view.MenuActionItem;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;
import com.velsatro.driver.ui.view.TitleMenuPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 同商家任务详情列表
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_MERCHANT_DETAIL, url = "tms_waybill_details_page_2.0")
public class MerchantDetailsActivity extends BaseActivity<DeliveryActivityMerchantDetailsBinding, MerchantDetailsViewModel>
        implements View.OnClickListener {

    /**
     * Request code passed to startActivityForResult when the system overlay-permission settings
     * screen is opened from requestAlertWindowPerm.
     */
    public static final int CODE_WINDOW = 201;

    private static final String INTENT_EXTRA_TASK_INFO = "task_info";
    /**
     * Key under which startActivity stores the MerchantMapEntity and under which initData reads it
     * back as a Serializable extra.
     */
    private static final String INTENT_EXTRA_MERCHANTMAP_INFO = "merchantmap_info";
    private static final String INTENT_EXTRA_IS_LAST_CUSTOMER = "isLastCustomer";

    /**
     * Created in initLocationClient, which runs from initData. The listener stops it after every
     * callback, and requestLocation starts it again. onDestroy unregisters the listener and stops
     * it.
     */
    private LocationClient mLocationClient = null;
    /**
     * One listener instance serves the activity, so the start-delivery flag set in
     * clickStartDelivered is the one seen when the next location callback arrives.
     */
    private DeliverBDLocationListener mBDLocationListener = new DeliverBDLocationListener();

    private MerchantDetailsAdapter waybillAdapter;

    /**
     * Carries the customer id, task item number and waybill numbers used for loading, for the
     * start-delivery call and for the coupon web page. A null value makes initData finish the
     * screen and makes loadData do nothing.
     */
    private MerchantMapEntity mMerchantMapInfo;

    /**
     * The same list object is handed to the adapter constructor. It is only cleared, refilled or
     * edited in place and is never replaced, so the adapter and the sticky header read the same
     * entries.
     */
    private List<WayBillEntity> wayBillList;

    private CustomerInfo customerInfo;//当前客户的信息

    /**
     * Time in milliseconds of the last start-delivery tap, used to reject taps that come within
     * 2000 ms of the previous one. It starts at 0, so the first tap always passes.
     */
    private long clickTime;

    private TitleMenuPopup titleMenuPopup;

    /**
     * Last accepted location fix. It stays null until a GPS, network or offline fix arrives, and
     * the analytics and adapter distance updates skip it while it is null.
     */
    private BDLocation mBdLocation;

    private boolean isLastCustomer;

    /**
     * Header height (45 dp in px) and screen width, used as probe coordinates in the scroll
     * listener that positions the sticky header.
     */
    private int ceilingViewHeight;
    private int ceilingViewWidth;

    /**
     * Codes matched against MenuActionItem.mCode in the title popup's click handler.
     */
    private static final int TITLE_MENU_ID_COUPON = 1001;//发券
    private static final int TITLE_MENU_ID_DISCOUNT = 1002;//减免

    @Override
    protected int getLayoutId() {
        return R.layout.delivery_activity_merchant_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);

        // Registers the two @Subscribe handlers with EventBus. onDestroy unregisters them.
        EventBusUtils.register(this);

        binding.titleBar.setRightImg(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built in initMenuPopup, called just below, so a tap before that
                // finds it null and does nothing.
                if (titleMenuPopup != null) {
                    titleMenuPopup.show(v);

                }
            }
        });
        initMenuPopup();
        initRecycleView();

        binding.ivGuide.setOnClickListener(this);
        binding.btnReceiverMoney.setOnClickListener(this);
        binding.btnDelivery.setOnClickListener(this);
        binding.btnDeliver.setOnClickListener(this);
    }

    private void initMenuPopup() {
        getWindow().setBackgroundDrawable(null);
        titleMenuPopup = new TitleMenuPopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleMenuPopup.addAction(new MenuActionItem(TITLE_MENU_ID_COUPON, "积分发券"));
        titleMenuPopup.setItemOnClickListener(new TitleMenuPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(MenuActionItem item, int position) {
                // Each case runs its block and then breaks. A code that matches neither case is
                // ignored.
                switch (item.mCode) {
                    case TITLE_MENU_ID_DISCOUNT: {//调价
                        GoodsDiscountListActivity.goFrom(MerchantDetailsActivity.this, customerInfo);
                    }
                    break;
                    case TITLE_MENU_ID_COUPON: {//发券
                        // Opens the web bridge screen on the points-exchange page, with the
                        // current receive customer id added as a query parameter under the
                        // extra_url key.
                        Intent intent = new Intent(mContext, WebMcBridgeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_url", "https://driver-h5.example/h5#/integral/integral_exchange?receiveCustomerId=" +
                                mMerchantMapInfo.getReceiveCustomerId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                }
            }
        });
    }

    private void initRecycleView() {
        // The list is created here, before any observer can fill it, so the adapter built later in
        // setWaybillAdapter wraps this same instance.
        wayBillList = new ArrayList<>();
        ceilingViewHeight = SizeUtils.dp2px(45);
        ceilingViewWidth = ScreenUtil.getScreenWidthPixels(this);

        // Vertical list with a 3 dp divider between items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecycleDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL,
                SizeUtils.dp2px(3), 0));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Probes the horizontal middle of the list 5 px below its top to find the item at
                // the top. That item's tag is read as its index, and the header shows the entry
                // before it. For example, a top item tagged 3 puts wayBillList[2] in the header.
                // Index 0 hides the header, and an untagged item leaves it as it was.
                View firstView = recyclerView.findChildViewUnder(ceilingViewWidth / 2, 5);
                if (firstView != null && firstView.getTag() != null) {
                    int index = (int) firstView.getTag();
                    if (index > 0) {
                        binding.ceilingView.setVisibility(View.VISIBLE);
                        setCeilingView(index - 1);
                    } else {
                        binding.ceilingView.setVisibility(View.GONE);
                    }
                }
                // Probes just below the header's height to find the item being pushed up against
                // the header. With a 135 px header and that item's top at 100 px, the translation
                // is -35, so the header slides up as the next group arrives. A top at 0 or less
                // resets the offset.
                View secondView = recyclerView.findChildViewUnder(ceilingViewWidth / 2, ceilingViewHeight + 1);
                if (secondView != null && secondView.getTag() != null) {
                    int space = secondView.getTop() - ceilingViewHeight;
                    if (secondView.getTop() > 0) {
                        //置顶view随下方条目在Y轴偏移
                        binding.ceilingView.setTranslationY(space);
                    } else {
                        //下方条目顶部不大于0时，置顶view不偏移
                        binding.ceilingView.setTranslationY(0);
                    }
                }
            }
        });

        binding.freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads through the view model. The spinner is stopped when
                // refreshLiveData emits.
                loadData();
            }
        });

        binding.freshLayout.setBackgroundResource(R.color.primary_color);
    }

    private void setWaybillAdapter() {
        // The adapter is built once, on the first list emission, with the shared list and the
        // customer known at that moment. Later emissions only redraw through notifyDataSetChanged.
        if (null == waybillAdapter) {
            waybillAdapter = new MerchantDetailsAdapter(mContext, wayBillList, customerInfo);
            binding.recyclerView.setAdapter(waybillAdapter);
            waybillAdapter.setActivity(MerchantDetailsActivity.this);
            waybillAdapter.setFoldClick(new WaybillHeadView.FoldClick() {
                @Override
                public void foldClick(WayBillEntity waybill, int selectPosition) {
                    // Swaps the toggled waybill into its slot in the shared list, so the adapter
                    // redraws it in its new folded or unfolded state.
                    wayBillList.remove(selectPosition);
                    wayBillList.add(selectPosition, waybill);
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void setCeilingView(int position) {
        // position indexes wayBillList directly, so it must lie within the list. The header is
        // rebound with the entry's data and a fold handler that scrolls the list back to it.
        final WayBillEntity entity = wayBillList.get(position);
        binding.ceilingView.setModel(this, entity, customerInfo);
        binding.ceilingView.setData(position);
        binding.ceilingView.setFoldClick(new WaybillHeadView.FoldClick() {
            @Override
            public void foldClick(WayBillEntity waybill, int position) {
                setFoldClick(waybill, position);
            }
        });
    }

    /**
     * Does the same in-place swap as the adapter's fold handler. It then pins adapter position
     * position + 1 to the top of the list with zero offset, so the item toggled from the header
     * stays in view.
     */
    private void setFoldClick(WayBillEntity waybill, int position) {
        wayBillList.remove(position);
        wayBillList.add(position, waybill);
        notifyDataSetChanged();
        if (position != -1) {
            binding.recyclerView.scrollToPosition(position + 1);
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            // 第一个参数是要置顶的项在RecyclerView中的位置
            // 第二个参数是距离RecyclerView顶部的距离
            layoutManager.scrollToPositionWithOffset(position + 1, 0);
        }
    }

    @Override
    protected void initData() {
        // Both extras are required. If either is missing, a toast is shown and finish is called,
        // but the method carries on and the location client is still created.
        newDistributeType = getIntent().getStringExtra("newDistributeType");
        mMerchantMapInfo = (MerchantMapEntity) getIntent().getSerializableExtra(INTENT_EXTRA_MERCHANTMAP_INFO);
        if (TextUtils.isEmpty(newDistributeType) || mMerchantMapInfo == null) {
            ToastUtils.showShortToast("数据异常");
            finish();
        }

        initLocationClient();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, for example after the payment or
        // print screens. loadData skips the call when the extras are missing.
        loadData();
    }

    private String newDistributeType;

    private void loadData() {
        if (!TextUtils.isEmpty(newDistributeType) && mMerchantMapInfo != null) {
            // newDistributeType is passed as an int, so it has to be a numeric string.
            viewModel.getWaybillDetailList(mMerchantMapInfo, Integer.parseInt(newDistributeType));
        }
    }

    @Override
    protected void initViewObservable() {
        viewModel.refreshLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any emission stops the refresh spinner, whatever its value.
                binding.freshLayout.setRefreshing(false);
            }
        });

        viewModel.customerLiveData.observe(this, new Observer<CustomerInfo>() {
            @Override
            public void onChanged(CustomerInfo customerInfo) {
                MerchantDetailsActivity.this.customerInfo = customerInfo;
                // The first customer result asks for a location if no fix has arrived yet, so the
                // adapter and later analytics get a driver position.
                if (null == mBdLocation) requestLocation();

                setCustomerStatus();

                // The adapter may not exist yet if the customer arrives before the waybill list.
                // In that case the customer stored above is passed to the adapter when
                // setWaybillAdapter creates it.
                if (waybillAdapter != null) waybillAdapter.setCustomerInfo(MerchantDetailsActivity.this.customerInfo);
            }
        });

        viewModel.waybillListLiveData.observe(this, new Observer<List<WayBillEntity>>() {
            @Override
            public void onChanged(List<WayBillEntity> wayBillEntities) {
                // The guide overlay shows on each list load until it is dismissed in onClick,
                // which clears the stored flag.
                if (GlobalHelper.isMerchantDetailsGuideShow()) {
                    binding.ivGuide.setVisibility(View.VISIBLE);
                }
                // Clearing and refilling in place keeps the instance the adapter wraps.
                // setWaybillAdapter must run before notifyDataSetChanged because that method uses
                // the adapter.
                MerchantDetailsActivity.this.wayBillList.clear();
                MerchantDetailsActivity.this.wayBillList.addAll(wayBillEntities);
                setWaybillAdapter();
                notifyDataSetChanged();
            }
        });

        viewModel.printWaybillLiveData.observe(this, new Observer<PrintReceiveBillInfo>() {
            @Override
            public void onChanged(PrintReceiveBillInfo receiveBillInfo) {
                // The print screen takes a list, so the single receipt is wrapped in a one-item
                // list and sent with request code 10001.
                List<PrintReceiveBillInfo> printReceiveBillInfoList = new ArrayList<>();
                printReceiveBillInfoList.add(receiveBillInfo);
                DeliverTaskPrintActivity.goFromDeliverTaskList(MerchantDetailsActivity.this,
                        printReceiveBillInfoList, null, 10001);
            }
        });

        viewModel.deliveredLiveData.observe(this, new Observer<AddtionTaskResp>() {
            @Override
            public void onChanged(AddtionTaskResp addtionTaskResp) {
                // The extra task web page opens only when the response, its addition task and both
                // of its parameter objects are present. The list reloads in every case.
                if (addtionTaskResp != null && addtionTaskResp.getAdditionTask() != null
                        && addtionTaskResp.getAdditionTask().getAdditionTaskDetailParam() != null
                        && addtionTaskResp.getAdditionTask().getAdditionTaskListParam() != null) {
                    Navigator.toNewUserTaskWeb(MerchantDetailsActivity.this, addtionTaskResp.getAdditionTask());
                }
                loadData();
            }
        });

        viewModel.receiveMoneyLiveData.observe(this, new Observer<PrePaymentInfo>() {
            @Override
            public void onChanged(PrePaymentInfo prePaymentInfo) {
                // The payment screen needs the waybill the view model recorded in
                // handlerWayLiveData. If that value is null, nothing opens.
                WayBillEntity wayBillEntity = viewModel.handlerWayLiveData.getValue();
                if (wayBillEntity != null) {
                    ReceiveMoneyActivity.goFrom(MerchantDetailsActivity.this, prePaymentInfo, wayBillEntity, customerInfo);
                }
            }
        });

        viewModel.couponsLiveData.observe(this, new Observer<WayBillEntity>() {
            @Override
            public void onChanged(WayBillEntity wayBillEntity) {
                Intent intent = new Intent(MerchantDetailsActivity.this, CustomerHistoryOrderListActivity.class);
                // The customer id is sent as a string, together with the waybill that triggered
                // the coupon result.
                intent.putExtra("customerId", String.valueOf(mMerchantMapInfo.getReceiveCustomerId()));
                intent.putExtra("waybillInfo", wayBillEntity);
                MerchantDetailsActivity.this.startActivity(intent);
            }
        });

        viewModel.addtionTaskLiveData.observe(this, new Observer<AddtionTaskResp.AddtionTaskEntity>() {
            @Override
            public void onChanged(AddtionTaskResp.AddtionTaskEntity addtionTaskEntity) {
                setAddtionTaskView(addtionTaskEntity);
            }
        });


        // One observer is shared by the receive-all and return-all results. Each of them just
        // reloads the list.
        final Observer<Object> refreshAfterOperateWayBillObeserver = new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                loadData();
            }
        };
        viewModel.oiReceiveAllLiveData.observe(this, refreshAfterOperateWayBillObeserver);
        viewModel.waybillAllReturnLiveData.observe(this, refreshAfterOperateWayBillObeserver);

        viewModel.confirmDeliverLiveData.observe(this, new Observer<MerchantConfirmDeliverResp>() {
            @Override
            public void onChanged(MerchantConfirmDeliverResp data) {
                if (data != null) {
                    // A checkResult of 0 shows the confirmation dialog. A value of 1 reloads and
                    // records the delivery analytics event. Any other value, or a null response,
                    // does nothing.
                    int type = data.getCheckResult();
                    if (type == 0) {
                        showUncheckTipDialog(data);
                    } else if (type == 1) {
                        loadData();
                        mcAnalysisTuotou();
                    }
                }
            }
        });
    }

    private void showUncheckTipDialog(MerchantConfirmDeliverResp response) {
        String message = response.getAlterMessage();
        // alterType 1 shows the message with only a cancel button. Any other type offers confirm,
        // which sends confirmDelivery again with true.
        if (1 == response.getAlterType()) {
            // 单按钮
            DialogUtilsOptimize.showAlertDialogSingleRightBtn(new DialogBuilder(this).title(message)
                    .rightButtonText("取消")
            );
        } else {
            DialogUtilsOptimize.showAlertDialog(new DialogBuilder(this)
                    .title(message)
                    .leftButtonText("取消")
                    .leftButtonAction(new Runnable() {
                        @Override
                        public void run() {

                        }
                    })
                    .rightButtonText("确定")
                    .rightButtonAction(new Runnable() {
                        @Override
                        public void run() {
                            // Sends the same list again with the second argument true, while the
                            // first attempt from btnDeliver passes false.
                            viewModel.confirmDelivery(wayBillList, true);
                        }
                    })
            );
        }
    }

    private void notifyDataSetChanged() {
        // Requires the adapter to exist. The latest fix, if there is one, is pushed in before the
        // full redraw so that distance-based views use it.
        if (null != mBdLocation) waybillAdapter.setBdLocation(mBdLocation);
        waybillAdapter.notifyDataSetChanged();
    }

    private void setCustomerStatus() {
        if (null != customerInfo) {
            // The customer status string decides which of the three bottom buttons are visible. A
            // status that matches none of the four values, or is empty, leaves the buttons as they
            // were.
            String status = customerInfo.getCustomerStatus();
            if (!TextUtils.isEmpty(status)) {
                if (status.equals("1")) {
                    binding.btnDelivery.setVisibility(View.VISIBLE);
                    binding.btnReceiverMoney.setVisibility(View.GONE);
                    binding.btnDeliver.setVisibility(View.GONE);
                } else if (status.equals("2")) {
                    binding.btnDelivery.setVisibility(View.GONE);
                    // For status "2", isEnableDelivery 1 shows the confirm-deliver button instead
                    // of the receive-money button.
                    if(customerInfo.getIsEnableDelivery()==1) {
                        binding.btnReceiverMoney.setVisibility(View.GONE);
                        binding.btnDeliver.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnReceiverMoney.setVisibility(View.VISIBLE);
                        binding.btnDeliver.setVisibility(View.GONE);
                    }
                } else if (status.equals("385")) {
                    binding.btnDeliver.setVisibility(View.GONE);
                    binding.btnDelivery.setVisibility(View.GONE);
                    // For status "385", the receive-money button is hidden only when
                    // isDriverCollection is the string "0".
                    if ("0".equals(customerInfo.getIsDriverCollection())) {
                        binding.btnReceiverMoney.setVisibility(View.GONE);
                    } else {
                        binding.btnReceiverMoney.setVisibility(View.VISIBLE);
                    }
                } else if (status.equals("3")) {
                    binding.btnDeliver.setVisibility(View.GONE);
                    binding.btnDelivery.setVisibility(View.GONE);
                    binding.btnReceiverMoney.setVisibility(View.GONE);
                }
            }
        }
        // When the user status is not "3" and privateSea is non-zero, a second title icon is
        // added. Tapping it goes through the overlay-permission check before the action choice
        // dialog.
        if (!"3".equals(UserHelper.getStatus())) {
            if (customerInfo.getPrivateSea() != 0) {
                binding.titleBar.setRightSecondImg(R.drawable.deliver_icon_sale, view -> {
                    requestAlertWindowPerm();
                });
            }
        }
    }


    /**
     * 设置新手任务入口
     */
    private void setAddtionTaskView(AddtionTaskResp.AddtionTaskEntity entity) {
        // A count above zero shows the task entry with that count and links it to the task web
        // page. A null entity or a zero count hides the entry.
        if (null != entity && entity.getAdditionTaskCount() > 0) {
            binding.tvNewuserTaskCount.setText(String.valueOf(entity.getAdditionTaskCount()));
            binding.clNewuserTaskLayout.setVisibility(View.VISIBLE);
            binding.clNewuserTaskLayout.setOnClickListener(view -> {
                Navigator.toNewUserTaskWeb(this, entity);
            });
        } else {
            binding.clNewuserTaskLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Ids other than these four are ignored.
        switch (v.getId()) {
            case R.id.btnDelivery: {
                clickStartDelivered();
            }
            break;
            case R.id.btnDeliver: {
                viewModel.confirmDelivery(wayBillList, false);
            }
            break;
            case R.id.btnReceiverMoney: {
                receiveMoneyDialog();
            }
            break;
            case R.id.ivGuide: {
                // Stores the dismissal so that the next list load does not show the guide again.
                GlobalHelper.setMerchantDetailsGuideShow(false);
                binding.ivGuide.setVisibility(View.GONE);
            }
            break;
        }
    }

    private void clickStartDelivered() {
        // clickTime is updated even when a tap is rejected. For example, taps at 10000, 11500 and
        // 13000 ms each see 1500 ms, so only a pause of more than 2000 ms lets the next tap
        // through.
        long lingeingTime = System.currentTimeMillis() - clickTime;
        clickTime = System.currentTimeMillis();
        if (lingeingTime > 2000) {//2s内不能连续点击按钮
            // Arms the listener's flag and asks for a fix. The batch start-delivery call then runs
            // inside the listener once a usable location arrives.
            mBDLocationListener.setOpenStartDelivered(true);
            requestLocation();
        } else {
            ToastUtils.showShortToast("您的点击过于频繁，请2S后再试！");
        }
    }


    /**
     * 初始化百度地图
     */
    private void initLocationClient() {
        mLocationClient = new LocationClient(mContext);
        //声明LocationClient类
        mLocationClient.registerLocationListener(mBDLocationListener);
        //注册监听函数

        LocationClientOption option = new LocationClientOption();
        // Turns on GPS and selects high-accuracy mode with the bd09ll coordinate type and no
        // cache. The 2000 ms scan span has little effect because the listener stops the client
        // after each callback.
        if (!option.isOpenGps()) {
            option.setOpenGps(true);//设置使用gps
        }
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");
        option.disableCache(true);
        option.setScanSpan(2000);
        mLocationClient.setLocOption(option);
        //将配置好的LocationClientOption对象传递给LocationClient对象使用
        mLocationClient.start();
        //调用LocationClient的start()方法发起定位请求
    }

    class DeliverBDLocationListener implements BDLocationListener {

        /**
         * One-shot flag. While it is true, the next accepted fix triggers the batch start-delivery
         * call, and the flag is then cleared.
         */
        private boolean openStartDelivered = false;

        public void setOpenStartDelivered(boolean openStartDelivered) {
            this.openStartDelivered = openStartDelivered;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                int locType = location.getLocType();
                // Only GPS, network and offline fixes are accepted. Any other location type, or a
                // null location, shows a retry toast and leaves mBdLocation unchanged.
                if (locType == BDLocation.TypeGpsLocation ||
                        locType == BDLocation.TypeNetWorkLocation ||
                        locType == BDLocation.TypeOffLineLocation) {
                    mBdLocation = location;
                    if (waybillAdapter != null) waybillAdapter.setBdLocation(mBdLocation);

                    if (openStartDelivered) {
                        // Starts delivery for all of this customer's waybills, using the task
                        // numbers, the fix just received and the distribution type. The flag is
                        // cleared afterwards so that later fixes do not repeat the call.
                        viewModel.batchStartDelivered(customerInfo.getTaskbillNo(),
                                mMerchantMapInfo.getTaskItemNo(), String.valueOf(mMerchantMapInfo.getReceiveCustomerId()), location,
                                customerInfo, Integer.parseInt(newDistributeType), mMerchantMapInfo.getWaybillNos());
                        setOpenStartDelivered(false);
                    }
                } else {
                    ToastUtils.showShortToast("请求定位失败，请点击重试！");
                }
            } else {
                ToastUtils.showShortToast("请求定位失败，请点击重试！");
            }
            // Stopping after every callback, successful or not, means each requestLocation
            // produces a single fix. requestLocation then finds the client stopped and can start
            // it again.
            mLocationClient.stop();
        }
    }

    private void requestLocation() {
        // While the client is still running, a request is already pending, so no second request is
        // made and the pending fix serves both callers.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
            mLocationClient.requestLocation();
        }
    }

    private void customerDialog() {
        final List<String> dataList = new ArrayList<>();
        dataList.add("商品直减记录");
        dataList.add("优惠券发放记录");
        DialogUtils.showBottomChoiceDialog(mContext, "请选择要查看的记录", dataList, new BottomChoiceDialog.OnClickBottomChoiceListener() {
            @Override
            public void onWheelSelected(int position, String item) {
            }
        });
    }

    private void receiveMoneyDialog() {
        // Only waybills whose status is not "3" are offered. tempList is filled in the same order
        // as the labels, so the wheel position picks the matching waybill.
        ArrayList<String> wayBillNumbers = new ArrayList<>();
        List<WayBillEntity> tempList = new ArrayList<>();
        for (final WayBillEntity waybill : wayBillList) {
            if (!waybill.getWaybillStatus().equals("3")) {
                String wayBillNo = waybill.getWaybillNo();
                // Numbers longer than four characters are shown by their last four, so
                // "WB20231234" becomes "1234". Shorter numbers are shown in full.
                if (wayBillNo != null && wayBillNo.length() > 4) {
                    wayBillNumbers.add("尾号" + wayBillNo.substring(wayBillNo.length() - 4, wayBillNo.length()) + "的运单");
                } else {
                    wayBillNumbers.add("尾号" + wayBillNo + "的运单");
                }
                tempList.add(waybill);
            }
        }

        DialogUtils.showBottomWheelDialog(mContext, "请选择需要收款的运单", wayBillNumbers, new BottomWheelDialog.OnClickWheelConfirmListener() {
            @Override
            public void onWheelSelected(int position, String item) {
                viewModel.receiveMoney(tempList.get(position));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and detaches and stops the location client, so no callbacks
        // reach the finished activity.
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mBDLocationListener);
            mLocationClient.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshWaybillEvent event) {
    }

    /**
     * Entry point that writes the extras initData reads back. newDistributeType is stored under
     * its literal key and must be numeric for loadData.
     */
    public static void startActivity(Context context, String newDistributeType, MerchantMapEntity mapEntity,
                                     boolean isLastCustomer) {
        Intent intent = new Intent(context, MerchantDetailsActivity.class);
        intent.putExtra("newDistributeType", newDistributeType);
        intent.putExtra(INTENT_EXTRA_MERCHANTMAP_INFO, mapEntity);
        intent.putExtra(INTENT_EXTRA_IS_LAST_CUSTOMER, isLastCustomer);
        context.startActivity(intent);
    }

    /**
     * Records a click event under this page's analytics id and url, with the given event id and
     * parameters.
     */
    public static void merchantMapDetailAnalysis(int eventId, Map<String, Object> params) {
        McAnalysisEventUtils.mcEventClick(McAnalysisIds.PAGE_ID_DELIVER_MERCHANT_DETAIL, "tms_waybill_details_page_2.0", eventId, params);
    }

    /**
     * Set once the permission dialog has been shown. From then on, taps go straight to the action
     * choice dialog, even if the overlay permission is still off.
     */
    private boolean openAlertPerm = false;

    private void requestAlertWindowPerm() {
        // Before Android O the overlay check is skipped and the action choice dialog opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!android.provider.Settings.canDrawOverlays(this) && !openAlertPerm) {
                Toast.makeText(this, "请打开此应用悬浮窗权限", Toast.LENGTH_SHORT).show();
                openAlertPerm = true;
                DialogUtilsOptimize.showAlertDialog(new DialogBuilder(mContext)
                        .title("权限申请")
                        .message("请允许司机app使用悬浮窗权限")
                        .leftButtonText("取消")
                        .rightButtonText("申请权限")
                        .rightButtonAction(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, CODE_WINDOW);
                            }
                        })
                        .leftButtonAction(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(MerchantDetailsActivity.this, "请打开悬浮窗权限");
                            }
                        })
                );
            } else {
                // 已有权限或已提示过申请，展示操作选择
                show2RnDialog();
            }
        } else {
            show2RnDialog();
        }

    }

    /**
     * Maps the chosen row to a React Native page in the "B-CRM" module, passing the customer's
     * receive id. The price-adjust page takes the key company_id, while the other two take
     * companyId.
     */
    private void show2RnDialog() {
        List<String> dataList = new ArrayList<>();
        dataList.add("拜访");
        dataList.add("发券");
        dataList.add("调价");
        DialogUtils.showBottomChoiceDialog(this, "请选择您的操作", dataList, new BottomChoiceDialog.OnClickBottomChoiceListener() {
            @Override
            public void onWheelSelected(int position, String item) {
                // 拜访 发券 调价 跳转rn页面
                HashMap<String, String> params = new HashMap<String, String>();
                String pageName = "";
                if (0 == position) {
                    pageName = "ViewVisitHome";
                    params.put("companyId", customerInfo.getReceiveCustomerId());
                } else if (1 == position) {// 发放优惠券
                    pageName = "ViewCouponSend";
                    params.put("companyId", customerInfo.getReceiveCustomerId());
                } else if (2 == position) {// 调价
                    pageName = "ViewCapitalPoolAndHistory";
                    params.put("company_id", customerInfo.getReceiveCustomerId());
                }
                BaseReactActivity.openRnPage(MerchantDetailsActivity.this, "B-CRM", pageName, params);
            }
        });
    }

    /**
     * 妥投埋点
     */
    public void mcAnalysisTuotou() {
        // Runs only when both the customer and a location fix exist. The distance stays 0 when the
        // receive coordinates are missing or not numeric. Otherwise the meter distance from the
        // driver to the customer is truncated, so 153.7 is recorded as 153.
        if (null != customerInfo && null != mBdLocation) {
            Map<String, Object> pageParams = getMcPagePrams();
            pageParams.put("moduleId", McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_DETAIL_MERCHANT_TUOTOU);
            long distance = 0;
            if (null != mBdLocation) {
                double latitude = 0, longitude = 0;
                try {
                    latitude = Double.parseDouble(customerInfo.getReceiveLatitude());
                    longitude = Double.parseDouble(customerInfo.getReceiveLongitude());
                    distance = (long) DistanceUtil.getDistance(new LatLng(mBdLocation.getLatitude(), mBdLocation.getLongitude()),
                            new LatLng(latitude, longitude));
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
            McAnalysisParams.ParamsBuilder params = new McAnalysisParams.ParamsBuilder();
            // Builds the delivery event parameters from the task, the customer, the driver's
            // coordinates and the computed distance, and sends them together with this page's
            // parameters.
            params.setTaskbillNo(customerInfo.getTaskbillNo())
                    .setCustomerId(customerInfo.getReceiveCustomerId())
                    .setDriverLatitude(String.valueOf(mBdLocation.getLatitude()))
                    .setDriverLongitude(String.valueOf(mBdLocation.getLongitude()))
                    .setDistance(distance);
            McAnalysisEventUtils.mcEventClick(pageParams, params.creatParams());
        }
    }

}
