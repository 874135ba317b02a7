/*
 * Shows the goods-checking screen for one shipping line and lets the user move on to scanning,
 * search, difference lists and truck loading from its header. The launch intent carries a check
 * item, an area bean and a line bean, which initData stores for loadData, the scan menu, the
 * header clicks and the analytics helpers. The view model first loads goods classes from the local
 * database and then requests them, and its LiveData observers fill a six-column grid and the
 * unsorted and difference counters. A pull-to-refresh reloads the data. An EventBus refresh event
 * reloads the list from the database, but only while the status the view model last sent is known
 * and not "1".
 */
package com.velsatro.driver.newui.check.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.DirectActivitySendCheckBinding;
import com.velsatro.driver.newui.check.adapter.DirectSendCheckAdapter;
import com.velsatro.driver.newui.check.dao.bean.CheckSecondTypeBean;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;
import com.velsatro.driver.newui.check.fragment.CheckGoodsListDialogFragment;
import com.velsatro.driver.newui.check.fragment.CheckGoodsListUnsortedDialogFragment;
import com.velsatro.driver.newui.check.model.DirectSendCheckViewModel;
import com.velsatro.driver.newui.truck.activity.TruckLoadingActivity;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventCode;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;
import com.velsatro.driver.ui.view.MenuActionItem;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;
import com.velsatro.driver.ui.view.TitleMenuPopup;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen tied to a page id for analytics. It implements View.OnClickListener so that one onClick
 * switch handles most header buttons.
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_DIRECT_SEND_CHECK, url = "tms_check_list_2.0")
public class DirectSendCheckActivity extends BaseActivity<DirectActivitySendCheckBinding, DirectSendCheckViewModel> implements View.OnClickListener {
    /**
     * Action codes for the scan menu, compared with item.mCode in onItemClick.
     */
    private static final int TITLE_MENU_ID_QRCODE = 1001;
    private static final int TITLE_MENU_ID_BLUETOOTH = 1002;
    /**
     * Also read by the grid span lookup to get each item's span size.
     */
    private DirectSendCheckAdapter checkAdapter;
    private QMUIPopup mNormalPopup;
    /**
     * Read from the intent in initData. loadData, the scan menu, the difference page and both
     * analytics helpers dereference it, so it must be present.
     */
    private CheckingCenterItemVo mCheckLine;
    private ShipLineBean mLineBean;
    private ShipAreaBean mAreaBean;
    private CheckGoodsListDialogFragment mGoodsListFragment;
    private CheckGoodsListUnsortedDialogFragment mGoodsListUnsortedFragment;
    private TitleMenuPopup titleMenuPopup;
    /**
     * Time of the last phone-scan launch, used to ignore repeated taps. The refresh event resets
     * it to 0 so the next tap is never ignored.
     */
    private long mLastClickScanTime = 0;
    /**
     * Status value pushed by the view model. It is null until the first emission, and the refresh
     * event then does nothing.
     */
    private String mStatus;
    /**
     * Extra keys shared with the goods-list dialogs and the other check screens that read these
     * beans back.
     */
    public static final String EXTRA_CHECK_SENCOND_TYPE_BEAN = "extra_check_sencond_type_bean";
    public static final String EXTRA_CHECK_LINE = "extra_check_line";
    public static final String EXTRA_CHECK_AREA = "extra_check_area";
    /**
     * Set by the view model. It chooses between the routed difference page and
     * CheckDifferenceListActivity.
     */
    private boolean openNewDiffPage;
    /**
     * Comes from "extra_start_from" and is -1 when the extra is missing. The value 4 hides the
     * scan button, and the value is forwarded to the dialogs and screens opened from here.
     */
    private int startFrom ;

    /**
     * The item must be Parcelable because initData reads it with getParcelableExtra. The area and
     * line beans are read back with getSerializableExtra.
     */
    public static void goFrom(Context context, CheckingCenterItemVo item, ShipAreaBean areaBean, ShipLineBean lineBean, int startFrom) {
        Intent intent = new Intent(context, DirectSendCheckActivity.class);
        intent.putExtra("check_line_result", item);
        intent.putExtra(DirectSendCheckActivity.EXTRA_CHECK_AREA, areaBean);
        intent.putExtra(DirectSendCheckActivity.EXTRA_CHECK_LINE, lineBean);
        intent.putExtra("extra_start_from", startFrom);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.direct_activity_send_check;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        startFrom = getIntent().getIntExtra("extra_start_from", -1);
        // Registered here and unregistered in onDestroy, so refresh events only reach a live
        // screen.
        EventBusUtils.register(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
        binding.header.linearSorting.setOnClickListener(this);
        binding.header.linearLeft.setOnClickListener(this);
        binding.header.linearSearch.setOnClickListener(this);
        // The menu is built in initMenuPopup at the end of initView, so the null check only
        // matters if the button is tapped before that point.
        binding.header.linearScan.setOnClickListener(v -> {
            if (titleMenuPopup != null){
                titleMenuPopup.show(v);
            }
        });

        if (4 == startFrom){
            binding.header.linearScan.setVisibility(View.GONE);
        }
        binding.header.relativeDiff.setOnClickListener(this);
        // This uses the status kept by UserHelper, not mStatus from the view model. The value "3"
        // hides the difference entry.
        if ("3".equals(UserHelper.getStatus())) {
            binding.header.relativeDiff.setVisibility(View.GONE);
        } else {
            binding.header.relativeDiff.setVisibility(View.VISIBLE);
        }
        binding.header.linearCar.setOnClickListener(this);
        initRecycleView();
        // The warning popup is built and shown at once, anchored to the scan button, every time
        // initView runs.
        showBatchPopWindow();
        initMenuPopup();
    }

    private void initMenuPopup() {

        getWindow().setBackgroundDrawable(null);
        titleMenuPopup = new TitleMenuPopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleMenuPopup.addAction(new MenuActionItem(TITLE_MENU_ID_QRCODE, "手机扫码"));
        titleMenuPopup.addAction(new MenuActionItem(TITLE_MENU_ID_BLUETOOTH, "设备扫码"));
        // Both menu actions send the same extras. mLineBean and mAreaBean must already be set by
        // initData, or building the intent throws.
        titleMenuPopup.setItemOnClickListener(new TitleMenuPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(MenuActionItem item, int position) {

                Intent intent = new Intent();
                intent.putExtra("checkLineResult", mCheckLine);
                intent.putExtra("shipLineUniqueKey", mLineBean.getShipLineUniqueKey());
                intent.putExtra("shipLineId", mLineBean.getShipLineId());
                intent.putExtra("shipLineCode", mLineBean.getShipLineCode());
                intent.putExtra("shipmentAreaId", mAreaBean.getShippingAreaId());
                switch (item.mCode) {
                    case TITLE_MENU_ID_QRCODE:
                        // ignore repeated taps within 3 seconds
                        if (System.currentTimeMillis() - mLastClickScanTime > 3000) {
                            intent.setClass(mContext, CheckQRCodeScanActivity.class);
                            startActivity(intent);
                            mcAnalysisScanOrUnsort(McAnalysisIds.MODULE_ID_CHECK_DIRECT_SEND_CHECK_SCAN);
                            // The time is saved only when a launch happens, so ignored taps don't
                            // extend the window. For example, a launch at 10000 ms means a tap at
                            // 12000 is dropped (2000 is not more than 3000) and a tap at 13001
                            // launches.
                            mLastClickScanTime = System.currentTimeMillis();
                        }
                        break;
                    // Device scanning has no tap throttle and logs no analytics event.
                    case TITLE_MENU_ID_BLUETOOTH:
                        intent.setClass(mContext, DongjiQRCodeScanActivity.class);
                        startActivity(intent);

                        break;
                }
            }
        });
    }


    /**
     * Builds a text popup with the warning color and shows it below or above the scan button with
     * an arrow and shadow. Its dismiss callback does nothing.
     */
    private void showBatchPopWindow() {
        TextView contentView = new TextView(mContext);
        contentView.setLineSpacing(QMUIDisplayHelper.dp2px(mContext, 4), 1.0f);
        int padding = QMUIDisplayHelper.dp2px(mContext, 20);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setText("QMUIBasePopup 可以设置其位置以及显示和隐藏的动画");
        contentView.setTextColor(getResources().getColor(R.color.white));
        final QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        builder.textColor(getResources().getColor(R.color.warning_color));
        QMUISkinHelper.setSkinValue(contentView, builder);
        builder.release();

        // The popup is as wide as the screen minus 20 dp. For example, a 1080 px screen at density
        // 3 gives 1080 - 60 = 1020 px.
        int width = ScreenUtil.getScreenWidthPixels(mContext) - ScreenUtil.dip2px(mContext, 20);
        mNormalPopup = QMUIPopups.popup(mContext, width)
                .preferredDirection(1)
                .view(contentView)
                .bgColor(getResources().getColor(R.color.warning_color))
                .skinManager(QMUISkinManager.defaultInstance(mContext))
                .edgeProtection(QMUIDisplayHelper.dp2px(mContext, 20))
                .offsetX(QMUIDisplayHelper.dp2px(mContext, 20))
                .offsetYIfBottom(QMUIDisplayHelper.dp2px(mContext, 5))
                .shadow(true)
                .arrow(true)
                .animStyle(3)
                .onDismiss(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
        mNormalPopup.show(binding.header.linearScan);
    }

    private void initRecycleView() {
        checkAdapter = new DirectSendCheckAdapter(this);
        // Each item's getSpanSize says how many of the six columns it fills. A span of 2 gives
        // three items per row, and a span of 6 takes a whole row.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new RecycleDividerItemDecoration(mContext, RecyclerView.VERTICAL, SizeUtils.dp2px(12), 0));
        checkAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // The position passed in must index an existing adapter item.
                return checkAdapter.getItem(position).getSpanSize();
            }
        });
        binding.recyclerView.setAdapter(checkAdapter);
        // A pull repeats only the network request. The spinner stops when onRefreshLiveData emits.
        binding.freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        mCheckLine = getIntent().getParcelableExtra("check_line_result");
        mLineBean = (ShipLineBean) getIntent().getSerializableExtra(EXTRA_CHECK_LINE);
        mAreaBean = (ShipAreaBean) getIntent().getSerializableExtra(EXTRA_CHECK_AREA);
        // The line bean must not be null here. A null line code is shown through getNoNull.
        binding.header.tvShelfCode.setText(StringUtil.getNoNull(mLineBean.getShipLineCode()));
        // The list is read from the database first, so stored classes can show before the request
        // started by loadData returns.
        viewModel.getCheckClassListFromDB(mLineBean.getShipLineUniqueKey());
        loadData();
    }

    @Override
    protected void initViewObservable() {
        // The refresh indicator stops on every emission, whatever the value.
        viewModel.onRefreshLiveData.observe(this, b -> binding.freshLayout.setRefreshing(false));
        viewModel.checkGoodsClassLiveData.observe(this, list -> {
            // For a null or empty list, the old items are cleared and the empty view is set
            // instead of calling setList.
            if (list == null || list.size() == 0) {
                checkAdapter.getData().clear();
                checkAdapter.notifyDataSetChanged();
                checkAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(this));
                return;
            }
            checkAdapter.setList(list);
        });
        // A null or "0" count shows the label and badge in the disabled style. Any other text uses
        // the warning color and shows that text as given.
        viewModel.sortCountLiveData.observe(this, s -> {
            if (s == null || "0".equals(s)) {
                binding.header.tvSorting.setTextColor(getResources().getColor(R.color.text_color_secondary));
                binding.header.tvSortingNum.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_circle_forbidden));
            } else {
                binding.header.tvSorting.setTextColor(getResources().getColor(R.color.warning_color));
                binding.header.tvSortingNum.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_circle_supplementary_four));
            }
            binding.header.tvSortingNum.setText(StringUtil.getNoNull(s));
        });
        viewModel.diffCountLiveData.observe(this, s -> {
            if (s == null || "0".equals(s)) {
                binding.header.tvDiff.setTextColor(getResources().getColor(R.color.text_color_secondary));
                binding.header.tvDiffNum.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_circle_forbidden));
            } else {
                binding.header.tvDiff.setTextColor(getResources().getColor(R.color.warning_color));
                binding.header.tvDiffNum.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_circle_supplementary_four));
            }
            binding.header.tvDiffNum.setText(StringUtil.getNoNull(s));
        });
        // The lambda parameter shadows the field, so this.mStatus is needed to store it.
        viewModel.checkGoodsStatusLiveData.observe(this, mStatus -> {
            this.mStatus = mStatus;
        });
        viewModel.openNewDiffPageLiveData.observe(this, b -> {
            this.openNewDiffPage = b;
        });
    }

    /**
     * Sends the check item's batch, delivery time, car group and chooseParam value, together with
     * the line id and unique key, to the view model's request.
     */
    private void loadData() {
        viewModel.getCheckClassList(mCheckLine.getfBatchDelivery(), mCheckLine.getDeliveryTime(),
                mCheckLine.getCarGroupId(), mCheckLine.chooseParam(), mLineBean.getShipLineId(), mLineBean.getShipLineUniqueKey());
    }

    public void showGoodsListDialog(CheckSecondTypeBean typeBean) {
        // A new dialog is made only when none exists or the last one is no longer added, which
        // stops quick taps from stacking copies. The analytics event still fires on every call.
        if (mGoodsListFragment == null || !mGoodsListFragment.isAdded()) {
            mGoodsListFragment = new CheckGoodsListDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable(EXTRA_CHECK_SENCOND_TYPE_BEAN, typeBean);
            arguments.putParcelable("check_line_result", mCheckLine);
            arguments.putSerializable(DirectSendCheckActivity.EXTRA_CHECK_LINE, mLineBean);
            arguments.putSerializable(DirectSendCheckActivity.EXTRA_CHECK_AREA, mAreaBean);
            // startFrom is boxed and stored as a Serializable Integer, so readers must fetch it in
            // a matching way.
            arguments.putSerializable("extra_start_from", startFrom);
            mGoodsListFragment.setArguments(arguments);
            mGoodsListFragment.show(getSupportFragmentManager(), "dialog_check_goods_list");
        }
        mcAnalysisGoodsType();
    }

    /**
     * Opens the full goods list as an activity and passes the same context values as the dialog
     * path.
     */
    public void showAllGoodsActitivy(CheckSecondTypeBean typeBean){
        AllGoodsListActivity.goFrom(this,mCheckLine,mLineBean,mAreaBean,typeBean,startFrom);
    }
    /**
     * Unlike the goods-list dialog, this dialog gets only the check item and the line bean, not
     * the area bean or startFrom.
     */
    private void showGoodsListUnsortedDialog() {
        if (mGoodsListUnsortedFragment == null || !mGoodsListUnsortedFragment.isAdded()) {
            mGoodsListUnsortedFragment = new CheckGoodsListUnsortedDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("check_line_result", mCheckLine);
            arguments.putSerializable(DirectSendCheckActivity.EXTRA_CHECK_LINE, mLineBean);
            mGoodsListUnsortedFragment.setArguments(arguments);
            mGoodsListUnsortedFragment.show(getSupportFragmentManager(), "dialog_check_goods_list_unsorted");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearSorting:
                showGoodsListUnsortedDialog();
                mcAnalysisScanOrUnsort(McAnalysisIds.MODULE_ID_CHECK_DIRECT_SEND_CHECK_UNSORT);
                break;
            case R.id.linearLeft:
                finish();
                break;
            case R.id.linearSearch:
                GoodsSearchActivity.goFrom(this, mCheckLine, mAreaBean, mLineBean,startFrom);
                break;
            case R.id.relativeDiff:
                // When the flag is set, all the context values go into a string map and a route
                // URL built by MCRouterUtils.createRnUrl. Otherwise the same values go to the
                // native difference list screen.
                if (openNewDiffPage) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("batchId", String.valueOf(mCheckLine.getfBatchDelivery()));
                    params.put("deliveryDate", mCheckLine.getDeliveryTime());
                    params.put("routeId", String.valueOf(mCheckLine.getCarGroupId()));
                    params.put("shipLineId", mLineBean.getShipLineId());
                    params.put("shippingAreaId", mAreaBean.getShippingAreaId());
                    params.put("sortingCenterId", String.valueOf(mCheckLine.chooseParam()));
                    params.put("taskbillNo", mCheckLine.getTaskbillNo());
                    MCRouterUtils.navigation(MCRouterUtils.createRnUrl("DRIVER", "ViewGreenChannelSubmitList", params));
                } else {
                    CheckDifferenceListActivity.goFrom(this, String.valueOf(mCheckLine.chooseParam()), mCheckLine.getDeliveryTime(),
                            mLineBean.getShipLineId(), String.valueOf(mCheckLine.getfBatchDelivery()),
                            String.valueOf(mCheckLine.getCarGroupId()), mAreaBean.getShippingAreaId(), mCheckLine.getTaskbillNo());
                }
                break;
            case R.id.linearCar:
                TruckLoadingActivity.goFrom(this, mCheckLine);
                break;
        }
    }

    /**
     * Runs on the main thread because it reads fields and calls the view model that also drives
     * the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event != null && event.getCode() == EventCode.EVENT_REFRESH_CHECK_TYPE_LIST) {
            // reload from the local database unless the status is unknown or "1"
            if (mStatus != null && !"1".equals(mStatus)) {
                LogUtils.d("Test", "onEventMainThread.CHECK_TYPE_LIST");
                // Clears the scan throttle so that the first phone-scan tap after a refresh always
                // launches.
                mLastClickScanTime = 0;
                LogUtils.i("onEventMainThread刷新核货");
                // Only the local database is read again. No network request is made here.
                viewModel.getCheckClassListFromDB(mLineBean.getShipLineUniqueKey());
            }
        }
        LogUtils.d("Test", "onEventMainThread");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * The position argument is the module id used in the click event. The extra params are the
     * task bill number, delivery time and batch.
     */
    public void mcAnalysisScanOrUnsort(int position) {
        Map<String, Object> params = getMcPagePrams();
        McAnalysisParams.ParamsBuilder builder = new McAnalysisParams.ParamsBuilder();
        builder.setTaskbillNo(mCheckLine.getTaskbillNo()).setDeliveryTime(mCheckLine.getDeliveryTime())
                .setDeliveryBatch(String.valueOf(mCheckLine.getfBatchDelivery()));
        Map<String, Object> etParams = builder.creatParams();

        McAnalysisEventUtils.mcEventClick(McAnalysisEventUtils.createMustParams(params, position), etParams);
    }

    /**
     * Same as the scan click event, plus mStatus, which may still be null if the view model has
     * not yet sent it.
     */
    private void mcAnalysisGoodsType() {
        Map<String, Object> params = getMcPagePrams();
        McAnalysisParams.ParamsBuilder builder = new McAnalysisParams.ParamsBuilder();
        builder.setTaskbillNo(mCheckLine.getTaskbillNo()).setDeliveryTime(mCheckLine.getDeliveryTime())
                .setDeliveryBatch(String.valueOf(mCheckLine.getfBatchDelivery()))
                .setCheckLocationStatus(mStatus);
        Map<String, Object> etParams = builder.creatParams();
        McAnalysisEventUtils.mcEventClick(McAnalysisEventUtils.createMustParams(params, McAnalysisIds.MODULE_ID_CHECK_DIRECT_SEND_CHECK_GOODS_TYPE_ITEM), etParams);
    }

}
