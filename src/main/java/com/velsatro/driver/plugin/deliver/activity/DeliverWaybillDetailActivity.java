/*
 * Shows one delivery waybill's details and lets the driver navigate, call contacts, adjust goods
 * and return a whole waybill. The waybill arrives as a serializable intent extra. If the local
 * database holds a saved copy, that copy replaces it, and it becomes the shared state mWaybillInfo
 * that every handler reads. The ViewModel supplies database reads, coupon checks, adjustments and
 * return-reason data. After goods are adjusted, the activity reloads the waybill from the
 * database, refreshes the item list and posts a RefreshWaybillEvent on EventBus so other screens
 * can update.
 */
package com.velsatro.driver.plugin.deliver.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.IntentUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.DeliverActivityWaybillDetailBinding;
import com.velsatro.driver.plugin.deliver.adapter.DeliverOiListAdapter;
import com.velsatro.driver.plugin.deliver.dao.bean.ReturnReasonBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.plugin.deliver.event.RefreshWaybillEvent;
import com.velsatro.driver.plugin.deliver.viewmodel.DeliverWaybillDetailViewModel;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.delivery.activity.AdjustGoodsActivity;
import com.velsatro.driver.ui.delivery.activity.CustomerHistoryOrderListActivity;
import com.velsatro.driver.ui.delivery.activity.DeliverNoteActivity;
import com.velsatro.driver.ui.delivery.activity.MapNavigationActivity;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventCode;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.view.MenuActionItem;
import com.velsatro.driver.ui.view.TitleMenuPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page-level analytics id and url; waybillListDetailAnalysis repeats the same pair so click events
 * land on this page.
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_WAYBILL_DETAIL, url = "tms_waybill_details_page_1.0")
public class DeliverWaybillDetailActivity extends BaseActivity<DeliverActivityWaybillDetailBinding, DeliverWaybillDetailViewModel> implements OnItemClickListener, View.OnClickListener {
    /**
     * Intent key for the DeliveryWaybillInfo passed in; initView reads it back with
     * getSerializableExtra.
     */
    public static final String EXTRA_WAYBILL_INFO = "extra_waybill_info";

    /**
     * Starts this screen for one waybill; the waybill object travels in the intent under
     * EXTRA_WAYBILL_INFO.
     */
    public static void goFromWaybillList(Context context, DeliveryWaybillInfo waybillInfo) {
        Intent intent = new Intent(context, DeliverWaybillDetailActivity.class);
        intent.putExtra(EXTRA_WAYBILL_INFO, waybillInfo);

        context.startActivity(intent);
    }

    /**
     * Matched against the request code in onActivityResult to reload adjusted goods.
     */
    private static final int REQUEST_CODE_ADJUST_GOOD = 200;          //页面跳转

    /**
     * Menu codes stored in each MenuActionItem and matched by the switch in onItemTitleMenuClick.
     */
    private static final int TITLE_MENU_ID_NAVIGATION = 0;          //菜单栏选项 导航
    private static final int TITLE_MENU_ID_COUPONS = 1;             //菜单栏选项 优惠劵
    private static final int TITLE_MENU_ID_ADJUST = 2;              //菜单栏选项 商品调整
    private static final int TITLE_MENU_ID_REMARK = 3;              //菜单栏选项 备注
    private static final int TITLE_MENU_ID_REPLENISHMENT = 4;       //菜单栏选项 补货
    private static final int TITLE_MENU_ID_REPLENISHMENT_TOMORROW = 5; //菜单栏选项 补货(隔日)

    /**
     * Current waybill shared by all handlers; it is replaced whenever a fresher copy is loaded
     * from the database.
     */
    private DeliveryWaybillInfo mWaybillInfo;
    /**
     * Popup created in initTitleMenu; its item set depends on the waybill, so it is built after
     * mWaybillInfo is settled.
     */
    private TitleMenuPopup mTitleMenu;
    /**
     * List adapter for the waybill's items; the event and result handlers call replaceData on it
     * after reloads.
     */
    private DeliverOiListAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_waybill_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is balanced by unregister in onDestroy so onEventOiAdjust stops receiving
        // events once the screen is gone.
        EventBusUtils.register(this);

        mWaybillInfo = (DeliveryWaybillInfo) getIntent().getSerializableExtra(EXTRA_WAYBILL_INFO);
        // With no waybill extra the method stops early, so no title, menu, list or click listeners
        // are set up.
        if (mWaybillInfo == null) {
            ToastUtils.showShortToast("数据异常,请刷新运单列表再试");
            return;
        }
        //查找数据库是否有提货信息
        DeliveryWaybillInfo waybillInfoOld = viewModel.loadWaybillInfoFromDb(mWaybillInfo);
        // A saved database copy wins over the intent copy, so earlier local edits to this waybill
        // are shown instead of the list's data.
        if (waybillInfoOld != null) {
            mWaybillInfo = waybillInfoOld;
        }

        // init title
        String title = mWaybillInfo.getReceiveCustomerName();
        binding.flWaybillDetailTitleLayout.initTitle(title);
        // The listener only shows mTitleMenu on click; the popup itself is created a few lines
        // later by initTitleMenu, before any click can occur.
        binding.flWaybillDetailTitleLayout.setRightImg(R.drawable.ui_common_choice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitleMenu.show(v);
            }
        });

        // Must run after the database reload above, because the replenishment entry depends on the
        // final order source and status.
        initTitleMenu();

        // init recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvWaybillDetailOilist.setLayoutManager(linearLayoutManager);

        // Binds the item list to the waybill's current item list.
        initOiList();

        //init view
        if (!StringUtil.isEmpty(mWaybillInfo.getWaybillNo())) {
            binding.tvWaybillDetailWaybillNo.setText(mWaybillInfo.getWaybillNo());
        }
        // The pickup block is made visible only when a pickup site name exists; pickup contact and
        // address are filled in independently.
        if (! StringUtil.isEmpty(mWaybillInfo.getPickupSiteName())) {
            binding.pickUpContainer.setVisibility(View.VISIBLE);
            binding.tvPickUpName.setText(mWaybillInfo.getPickupSiteName());
        }
        if (! StringUtil.isEmpty(mWaybillInfo.getPickupLinkMan())) {
            binding.tvPickupContactName.setText(mWaybillInfo.getPickupLinkMan());
        }
        if (! StringUtil.isEmpty(mWaybillInfo.getPickupSiteAddress())) {
            binding.tvPickupAddress.setText(mWaybillInfo.getPickupSiteAddress());
        }
        if (! StringUtil.isEmpty(mWaybillInfo.getReceiverNameDetail())) {
            binding.tvMerchantName.setText(mWaybillInfo.getReceiverNameDetail());
        }
        if (! StringUtil.isEmpty(mWaybillInfo.getReceiverDetailAddressDetail())) {
            binding.tvMerchantAddress.setText(mWaybillInfo.getReceiverDetailAddressDetail());
        }
        if (! StringUtil.isEmpty(mWaybillInfo.getRemark())) {
            binding.tvRemark.setText(mWaybillInfo.getRemark());
        }

        // All six views share this activity's onClick, which dispatches on view id.
        binding.ivPickupPhone.setOnClickListener(this);
        binding.ivMerchantPhone.setOnClickListener(this);
        binding.flWaybillDetailShowMore.setOnClickListener(this);
        binding.tvWaybillDetailReturnAll.setOnClickListener(this);
        binding.tvMerchantAddress.setOnClickListener(this);
        binding.tvPickupAddress.setOnClickListener(this);

        // For status "3" the return-all button is hidden; showChoiceReturnReasonDialog also
        // ignores status "3" and "385".
        if (!TextUtils.isEmpty(mWaybillInfo.getWaybillStatus()) && mWaybillInfo.getWaybillStatus().equals("3")){
            binding.tvWaybillDetailReturnAll.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewObservable() {
        // Each customer id the ViewModel emits after a coupon check opens the customer's order
        // history with that id.
        viewModel.couponsLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String customId) {
                Intent intent = new Intent(DeliverWaybillDetailActivity.this, CustomerHistoryOrderListActivity.class);
                intent.putExtra("customerId", customId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The adapter receives both the item list and the whole waybill; item clicks come back to
     * onItemClick.
     */
    private void initOiList() {
        if (mWaybillInfo != null) {
            mAdapter = new DeliverOiListAdapter(mWaybillInfo.getOiList(), mWaybillInfo);
            mAdapter.setOnItemClickListener(this);

            binding.rvWaybillDetailOilist.setAdapter(mAdapter);
        }
    }

    private void initTitleMenu() {
        // Popup sized to wrap its content; four fixed entries are always added, followed by
        // exactly one replenishment entry.
        mTitleMenu = new TitleMenuPopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTitleMenu.addAction(new MenuActionItem(TITLE_MENU_ID_NAVIGATION, "导 航"));
        mTitleMenu.addAction(new MenuActionItem(TITLE_MENU_ID_COUPONS, "优惠券赔偿"));
        mTitleMenu.addAction(new MenuActionItem(TITLE_MENU_ID_ADJUST, "商品调整"));
        mTitleMenu.addAction(new MenuActionItem(TITLE_MENU_ID_REMARK, "备 注"));

        //支持webview补货的订单，判断显示 补货信息，补货（隔日）信息
        if (("99".equals(mWaybillInfo.getOrderSource()) || "0".equals(mWaybillInfo.getOrderSource()))
            && (("1".equals(mWaybillInfo.getWaybillStatus()) || "2".equals(mWaybillInfo.getWaybillStatus())))) {
            // Example: order source "0" with status "2" gets same-day replenishment; order source
            // "0" with status "3", or order source "5" with any status, gets the next-day entry
            // instead.
            mTitleMenu.addAction(new MenuActionItem(TITLE_MENU_ID_REPLENISHMENT, "补 货"));
        } else {
            mTitleMenu.addAction(new MenuActionItem(TITLE_MENU_ID_REPLENISHMENT_TOMORROW, "隔日补货"));
        }
        mTitleMenu.setItemOnClickListener(new TitleMenuPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(MenuActionItem item, int position) {
                onItemTitleMenuClick(item);
            }
        });
    }

    private void onItemTitleMenuClick(MenuActionItem item) {
        // Dispatches on the menu item's code; any code not listed does nothing.
        switch (item.mCode) {
            case TITLE_MENU_ID_NAVIGATION:
                // Navigation needs both receiver coordinates; if either is empty, a toast is shown
                // and nothing opens.
                if (StringUtil.isEmpty(mWaybillInfo.getReceiveLatitude()) || StringUtil.isEmpty(mWaybillInfo.getReceiveLongitude())) {
                    showToast("经纬度为空");
                    break;
                }
                // Example: customer id 1024 and name "Shop A" give the map title "1024 # Shop A".
                String navigationTitle = mWaybillInfo.getReceiveCustomerId() + " # " + mWaybillInfo.getReceiveCustomerName();
                toNavigation(mWaybillInfo.getReceiveLatitude(), mWaybillInfo.getReceiveLongitude(),
                        mWaybillInfo.getReceiverDetailAddress(), navigationTitle);
                break;

            //优惠券赔偿
            case TITLE_MENU_ID_COUPONS:
                // The result comes back through couponsLiveData, observed in initViewObservable.
                viewModel.checkCustomerCoupons(mWaybillInfo.getReceiveCustomerId());
                break;

            case TITLE_MENU_ID_ADJUST:
                viewModel.adjustOiList(mWaybillInfo);
                break;

            case TITLE_MENU_ID_REMARK:
                // Opens the note screen keyed by this waybill number.
                DeliverNoteActivity.fromWaybillDetail(this, mWaybillInfo.getWaybillNo());
                break;

            case TITLE_MENU_ID_REPLENISHMENT:
                // Builds the replenishment web page address from the signed-in user's number, id,
                // city id, the client id and this waybill number.
                toWebViewPage("https://driver-h5.example/h5#/replenishment/SelectReplenishmentCategory" +
                        "?userNo=" + UserHelper.getUserNo() +
                        "&userId=" + UserHelper.getUserId(null) +
                        "&cityId=" + UserHelper.getCityId() +
                        "&clientId=" + GlobalHelper.getClientId() +
                        "&waybillNo=" + mWaybillInfo.getWaybillNo());
                break;
            case TITLE_MENU_ID_REPLENISHMENT_TOMORROW:
                // The next-day page takes only the receiving customer id and the waybill number.
                toWebViewPage("https://driver-h5.example//h5#/alternate/index" +
                        "?receiveCustomerId=" + mWaybillInfo.getReceiveCustomerId() +
                        "&waybillNo=" + mWaybillInfo.getWaybillNo());
                break;
        }
    }

    /**
     * Passes the page address in a Bundle under "extra_url" to the ARouter web view route.
     */
    private void toWebViewPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: app order source 3 with a return weight of "0.5" compares above zero, so a
        // dialog blocks the edit; a weight of "0" or null falls through to the status check.
        OiInfo oiInfo = (OiInfo) adapter.getItem(position);
        if(mWaybillInfo.getAppOrderSource() == 3 && oiInfo != null && oiInfo.getMasReturnWeight() != null && new BigDecimal(oiInfo.getMasReturnWeight()).compareTo(BigDecimal.ZERO) > 0){
            //商品已被商户售后调整，司机不能再修改
            DialogUtils.showSingleBtnDialog(mContext, "此商品已被商户售后调整，司机不能再修改", null);
        }else {
            // Waybills with status "3" or "385" cannot be edited; clicks on their items do
            // nothing.
            if(! "3".equals(mWaybillInfo.getWaybillStatus()) && !"385".equals(mWaybillInfo.getWaybillStatus())) {
                AdjustGoodsActivity.goFrom(this, mWaybillInfo, position);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread because it updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOiAdjust(EventMessage event) {
        if (event.getCode() == EventCode.EVENT_DELIVER_WAYBILL_OI_ADJUST) {
            // Same reload rule as initView: use the database copy if one exists, otherwise keep
            // the current waybill.
            DeliveryWaybillInfo waybillInfoOld = viewModel.loadWaybillInfoFromDb(mWaybillInfo);
            if (waybillInfoOld != null) {
                mWaybillInfo = waybillInfoOld;
            }
            mAdapter.replaceData(mWaybillInfo.getOiList());
            // Tells other EventBus subscribers that waybill data changed after the local reload.
            EventBusUtils.getEventBus().post(new RefreshWaybillEvent());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the list is not reloaded.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_ADJUST_GOOD:
                //给提货状态发送消息
                DeliveryWaybillInfo waybillInfoOld = viewModel.loadWaybillInfoFromDb(mWaybillInfo);
                if (waybillInfoOld != null) {
                    mWaybillInfo = waybillInfoOld;
                }
                mAdapter.replaceData(mWaybillInfo.getOiList());
                EventBusUtils.getEventBus().post(new RefreshWaybillEvent());

                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Single click handler for the views registered in initView, selected by resource id.
        switch (v.getId()) {
            case R.id.fl_waybill_detail_show_more:
                clickInvisibleOiList();
                break;

            case R.id.iv_pickup_phone:
                // Dials the pickup contact when a phone number is present; otherwise shows an
                // empty-number toast.
                if(mWaybillInfo != null && !StringUtil.isEmpty(mWaybillInfo.getPickupLinkPhone())) {
                    clickCallPhone(mWaybillInfo.getPickupLinkPhone());
                } else {
                    showToast("电话号码为空");
                }
                break;
            case R.id.iv_merchant_phone:
                if(mWaybillInfo != null && !StringUtil.isEmpty(mWaybillInfo.getReceiverPhoneDetail())) {
                    clickCallPhone(mWaybillInfo.getReceiverPhoneDetail());
                    // Only the merchant call is recorded in analytics, with the waybill's
                    // identifying fields as parameters.
                    waybillListDetailAnalysis(McAnalysisIds.MODULE_ID_DELIVER_WAYBILL_DETAIL_CALL,
                            DeliverWaybillDetailActivity.createPageAnalysisParams(mWaybillInfo));
                } else {
                    showToast("电话号码为空");
                }
                break;
            case R.id.tv_waybill_detail_return_all:
                showChoiceReturnReasonDialog();
                break;
            case R.id.tv_pickup_address:
                //用自提点的经纬度
                if (mWaybillInfo != null && !StringUtil.isEmpty(mWaybillInfo.getPickupLatitude()) && !StringUtil.isEmpty(mWaybillInfo.getPickupLongitude())) {
                    // Pickup navigation uses the pickup site's own coordinates and address, titled
                    // with the customer id and the pickup contact.
                    String pickupAddTitle = mWaybillInfo.getReceiveCustomerId() + " # " + mWaybillInfo.getPickupLinkMan();
                    toNavigation(mWaybillInfo.getPickupLatitude(), mWaybillInfo.getPickupLongitude(),
                            mWaybillInfo.getPickupSiteAddress(), pickupAddTitle);
                }else {
                    showToast("自提点经纬度为空");
                }
                break;
            case R.id.tv_merchant_address:
                //用商户的经纬度
                if (mWaybillInfo != null && !StringUtil.isEmpty(mWaybillInfo.getReceiveLatitudeDetail()) && !StringUtil.isEmpty(mWaybillInfo.getReceiveLongitudeDetail())){
                    // Merchant navigation uses the detail coordinates and detail address, not the
                    // receive coordinates used by the menu entry.
                    String title = mWaybillInfo.getReceiveCustomerId() + " # " + mWaybillInfo.getReceiveCustomerName();
                    toNavigation(mWaybillInfo.getReceiveLatitudeDetail(), mWaybillInfo.getReceiveLongitudeDetail(),
                            mWaybillInfo.getReceiverDetailAddressDetail(), title);
                }else {
                    showToast("自提点经纬度为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the dial intent with IntentUtils and starts it directly, with no exception handling.
     */
    private void clickCallPhone(String phone) {
        startActivity(IntentUtils.getDialIntent(phone));
    }

    private void clickInvisibleOiList() {
        // Toggles the item list and swaps the arrow icon: right when the list is hidden, down when
        // it is shown.
        if (binding.rvWaybillDetailOilist.getVisibility() == View.VISIBLE) {
            binding.ivWaybillDetailMore.setImageResource(R.drawable.deliver_icon_arraw_right);
            binding.rvWaybillDetailOilist.setVisibility(View.GONE);
        } else {
            binding.ivWaybillDetailMore.setImageResource(R.drawable.deliver_icon_arraw_down);
            binding.rvWaybillDetailOilist.setVisibility(View.VISIBLE);
        }
    }

    private boolean ShipmentStatusFlag() {
        //发运检测
        //false: 没有发运
        //true: 已经发运
        for (int i = 0; i < mWaybillInfo.getOiList().size(); i++) {
            // Items with a null shipment status are skipped; only the exact string "false" counts
            // as not shipped.
            if (mWaybillInfo.getOiList().get(i).getShipmentStatus() != null) {
                if (mWaybillInfo.getOiList().get(i).getShipmentStatus().equals("false")) {
                    ToastUtils.showShortToast("没有发运,不能调整, 请稍后再试!");
                    return false;
                }
            }
        }
        // Reached when no item is marked "false", which includes an empty item list.
        return true;
    }

    private void callCustomer(String phone) {
        // Opens the dialer with a tel: URI; any exception is printed and reported in a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("您的设备不支持通话功能!");
        }
    }

    private void showChoiceReturnReasonDialog() {
        // Returns are not offered for status "3" or "385".
        if ("3".equals(mWaybillInfo.getWaybillStatus()) || "385".equals(mWaybillInfo.getWaybillStatus())) {
            return;
        }
        // With batch return on and app order source 3, the driver cannot return goods here; the
        // dialog tells them to have the customer start a full return, and its button calls the
        // customer.
        if (mWaybillInfo != null && mWaybillInfo.getIsOpenBatchReturn() == 1 && mWaybillInfo.getAppOrderSource() == 3) {
            DialogUtils.showSingleBtnDialog(mContext, "若无法完成配送，请电话联系用户在商城APP发起整单全退，待商户操作完成将实收量调整为0后，再拉货入库", new Runnable() {
                @Override
                public void run() {
                    // 用户电话 拨打
                    if (!StringUtil.isEmpty(mWaybillInfo.getReceiverPhoneDetail())) {
                        callCustomer(mWaybillInfo.getReceiverPhoneDetail());
                    } else {
                        showToast("电话号码为空");
                    }
                }
            });
            return;
        }

        // ShipmentStatusFlag shows its own toast when it fails, so this just stops.
        if (!ShipmentStatusFlag()) return;

        // Reasons are looked up by task bill number; a null or empty result shows no dialog at
        // all.
        List<ReturnReasonBean> returnReasonBeanList = viewModel.getReturnReasonList(mWaybillInfo.getTaskbillNo());
        ArrayList<String> tempList = new ArrayList<>();
        if (returnReasonBeanList != null && returnReasonBeanList.size() > 0) {
            for (ReturnReasonBean bean : returnReasonBeanList) {
                tempList.add(bean.getName());
            }

            DialogUtils.showBottomWheelDialog(this, "请选择退货原因", tempList, new BottomWheelDialog.OnClickWheelConfirmListener() {
                @Override
                public void onWheelSelected(int position, String item) {
                    // The wheel position lines up with returnReasonBeanList because tempList was
                    // filled from it in the same order.
                    ReturnReasonBean returnReasonBean = returnReasonBeanList.get(position);
                    viewModel.saveReturnAllAdjust(returnReasonBean, mWaybillInfo);
                }
            });
        }
    }

    private void toNavigation(String latitude, String longitude, String address, String title) {
        // Coordinates arrive as strings and must parse as decimals; Double.parseDouble throws on
        // any other text.
        MCLocation mcLatLng = new MCLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), address, title);
        MapNavigationActivity.goFrom(mContext, mcLatLng);
    }


    //页面埋点
    public static void waybillListDetailAnalysis(int eventId, Map<String, Object> params) {
        // Sends a click event under this page's id and url with the given event id and parameters.
        McAnalysisEventUtils.mcEventClick(McAnalysisIds.PAGE_ID_WAYBILL_DETAIL, "tms_waybill_details_page_1.0",
                eventId, params);
    }
    public static Map<String, Object> createPageAnalysisParams(DeliveryWaybillInfo waybillInfo) {
        // Collects six waybill fields under the analytics keys; a null field value is stored as
        // null.
        Map<String, Object> params = new HashMap<>();
        params.put("taskbill_no", waybillInfo.getTaskbillNo());
        params.put("waybill_no", waybillInfo.getWaybillNo());
        params.put("delivery_time", waybillInfo.getDeliveryTime());
        params.put("delivery_batch", waybillInfo.getBatchId());
        params.put("customer_id", waybillInfo.getReceiveCustomerId());
        params.put("waybill_status", waybillInfo.getWaybillStatus());

        return params;
    }
}
