/*
 * Shows the shipping areas and ship lines of one check task received by Intent, and drives the
 * start and finish of goods checking for that task. initView reads the CheckingCenterItemVo and
 * the start source. initData asks the view model for cached rows by task bill number and then for
 * a network load, and the observers in initViewObservable pass each response to setData. setData
 * fills the adapter and rebuilds the footer, a lack-count row plus a check button shaped by
 * lackNum, startFrom and the server status. The button also records curCheckStatus, which
 * onItemClick checks before it opens a line; start and finish results come back as view-model
 * events that redraw the footer with status 1 or 2.
 */
package com.velsatro.driver.newui.check.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.QRCodeUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.CheckActivityGoodsLocationListBinding;
import com.velsatro.driver.newui.check.adapter.GoodsLocationListAdapter;
import com.velsatro.driver.newui.check.adapter.viewholder.ShipLineViewHolder;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;
import com.velsatro.driver.newui.check.entity.GoodsLocationResp;
import com.velsatro.driver.newui.check.model.GoodsLocationViewModel;
import com.velsatro.driver.newui.truck.activity.TruckLoadingActivity;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;
import com.velsatro.driver.ui.view.ClickButton;

import java.util.Map;

/**
 * desc：核货-货位列表
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_GOODS_LOCATION, url = "tms_location_list_2.0")
public class GoodsLocationListActivity
        extends BaseActivity<CheckActivityGoodsLocationListBinding, GoodsLocationViewModel>
        implements ShipLineViewHolder.OnShipLineItemClickListener
{

    /**
     * Intent key for the parcelable check line. GoodsSearchActivity reads its own extra with this
     * key too, so changing the value affects both screens.
     */
    public static final String EXTRA_CHECK_LINE_RESULT = "check_line_result";
    /**
     * Intent key for the start-source int. When it is absent initView reads -1; the value 4 hides
     * the check button and skips the sign-in and started checks in onItemClick.
     */
    public static final String EXTRA_START_FROM = "extra_start_from";

    private GoodsLocationListAdapter mAdapter;

    /**
     * Check line from the Intent; initData, the click handlers and the analytics calls all call
     * methods on it directly, so goFrom must be given a non-null line.
     */
    private CheckingCenterItemVo mCheckLine;
    /**
     * Status last drawn on the footer button. addCheckBtnView sets it only for status 1 or 2, so
     * it stays 0 until a footer with one of those is built, and onItemClick refuses to open a line
     * while it is 0.
     */
    private int curCheckStatus;
    /**
     * Lack count from the last non-empty response, kept so the start and done observers can redraw
     * the footer without fetching again.
     */
    private int lackNum;
    private int startFrom; // 来源

    /**
     * Launches without a start source, so the screen reads startFrom as -1 and shows the check
     * button.
     */
    public static void goFrom(Context context, CheckingCenterItemVo checkLine) {
        Intent intent = new Intent(context, GoodsLocationListActivity.class);
        intent.putExtra(EXTRA_CHECK_LINE_RESULT, checkLine);
        context.startActivity(intent);
    }

    /**
     * Launches with a start source; passing 4 gives the view-only behaviour described on
     * EXTRA_START_FROM.
     */
    public static void goFrom(Context context, CheckingCenterItemVo checkLine, int startFrom) {
        Intent intent = new Intent(context, GoodsLocationListActivity.class);
        intent.putExtra(EXTRA_CHECK_LINE_RESULT, checkLine);
        intent.putExtra(EXTRA_START_FROM, startFrom);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_activity_goods_location_list;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCheckLine = getIntent().getParcelableExtra(EXTRA_CHECK_LINE_RESULT);
        startFrom = getIntent().getIntExtra(EXTRA_START_FROM, -1);
        // The QR code request is asynchronous; its result arrives through qrcodeLiveData and is
        // shown by showQrcodeDialog.
        binding.titlebarGoodsLocation.setRightImg(v -> {
            viewModel.getLocationQrcode(mCheckLine.getTaskbillNo());
        });
        // Opens the truck-loading screen for the same check line.
        binding.titlebarGoodsLocation.setRightSecondImg(R.drawable.icon_truck_loading, v -> {
            TruckLoadingActivity.goFrom(GoodsLocationListActivity.this, mCheckLine);
        });
        // Pull-to-refresh only repeats the network load; the spinner is stopped by the
        // onRefreshLiveData observer, not here.
        binding.srlGoodsLocation.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // 子线界面
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvGoodsLocation.setLayoutManager(layoutManager);
        mAdapter = new GoodsLocationListAdapter(this);
        binding.rvGoodsLocation.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Cached rows for this task bill are requested before the network load in loadData.
        viewModel.getGoodsLocationListFromDB(mCheckLine.getTaskbillNo()); // 查询缓存数据
        loadData();
    }

    /**
     * Sends the check line's fields to the view model, numbers converted with String.valueOf; the
     * task bill number is passed as both the first and the last argument.
     */
    private void loadData() {
        // 货位列表
        viewModel.getGoodsLocationList(
                mCheckLine.getTaskbillNo(),
                String.valueOf(mCheckLine.getfBatchDelivery()),
                mCheckLine.getDeliveryTime(),
                String.valueOf(mCheckLine.getCarGroupId()),
                String.valueOf(mCheckLine.chooseParam()),
                mCheckLine.getTaskbillNo()
        );
    }

    @Override
    protected void initViewObservable() {
        // Ends the refresh spinner whatever Boolean is emitted, so both success and failure stop
        // it.
        viewModel.onRefreshLiveData.observe(this, aBoolean -> {
            binding.srlGoodsLocation.finishRefresh();
        });
        // A null response is ignored, so the list keeps whatever it showed before.
        viewModel.goodsLocationLiveData.observe(this, goodsLocationResp -> {
            // 刷新成功
            if(null != goodsLocationResp) {
                setData(goodsLocationResp);
            }
        });
        // After a successful start the footer is rebuilt with status 1, which turns the button
        // into the finish action and sets curCheckStatus to 1 so lines can be opened.
        viewModel.checkStartLiveData.observe(this, aBoolean -> {
            if(aBoolean) {
                // 修改核货状态
                addAllFooter(lackNum, 1);
                mAdapter.notifyDataSetChanged();
            }
        });
        // After a successful finish the footer is rebuilt with status 2, which disables the
        // button.
        viewModel.checkDoneLiveData.observe(this, aBoolean -> {
            if(aBoolean) {
                // 修改核货状态
                addAllFooter(lackNum, 2);
                mAdapter.notifyDataSetChanged();
            }
        });
        // A null response or empty content shows the failure toast instead of a dialog.
        viewModel.qrcodeLiveData.observe(this, checkLocationQrcodeResp -> {
            if(null != checkLocationQrcodeResp && !TextUtils.isEmpty(checkLocationQrcodeResp.getContent())) {
                // 弹出二维码
                showQrcodeDialog(checkLocationQrcodeResp.getContent());
            } else {
                ToastUtils.showShortToast("获取线路信息二维码失败！");
            }
        });
    }

    private void setData(GoodsLocationResp goodsLocationResp) {
        // An empty or null list clears the rows and shows the empty view, but leaves lackNum and
        // the footer untouched.
        if(null == goodsLocationResp.getConfirmList() || goodsLocationResp.getConfirmList().size() == 0) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(this));

        } else {
            // lackNum is stored before the footer is built, so the observers at 141 and 148 later
            // redraw the same count.
            lackNum = goodsLocationResp.getLackNum();
            mAdapter.setList(goodsLocationResp.getConfirmList());
            addAllFooter(lackNum, goodsLocationResp.getStatus());
        }
    }

    /**
     * Existing footers are removed first so repeated calls from refreshes and start/done events do
     * not stack copies. The lack row is always added first and the button second; with startFrom 4
     * only the lack row is shown.
     */
    private void addAllFooter(int lackNum, int status) {
        if(mAdapter.getFooterLayoutCount() > 0) {
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(addLackDetailView(lackNum));
            if(4 != startFrom) { // 来源为4时不加核货按钮
                mAdapter.addFooterView(addCheckBtnView(status));
            }
        } else {
            mAdapter.addFooterView(addLackDetailView(lackNum));
            if(4 != startFrom) { // 来源为4时不加核货按钮
                mAdapter.addFooterView(addCheckBtnView(status));
            }
        }

    }

    private View addLackDetailView(int lackNum) {
        // A fresh row is inflated on every call; the inflated view has no parent because it is
        // attached later as an adapter footer.
        View view = LayoutInflater.from(this).inflate(com.velsatro.driver.R.layout.check_view_goods_location_lack_detail, null, false);
        // Tapping the lack row opens the lack-detail list for this check line and then logs the
        // click.
        view.findViewById(com.velsatro.driver.R.id.clGoodsLocationLack).setOnClickListener(v -> {
            LackDetailListActivity.goFrom(GoodsLocationListActivity.this, mCheckLine);
            // 埋点
            mcAnalysisLackDetail();

        });
        TextView tvLackCount = view.findViewById(com.velsatro.driver.R.id.tvGoodsLocationLackCount);
        // lackNum is placed into the string resource's format slot, for example 3 becomes "3" in
        // the displayed text.
        String checkStatusStr = String.format(getString(R.string.check_goods_location_lack_count), String.valueOf(lackNum));
        tvLackCount.setText(checkStatusStr);
        return view;
    }

    /**
     * Builds the check button for the given server status; the click listener captures status when
     * the button is built, so each footer rebuild replaces the behaviour. Status 0 runs the start
     * flow, and any other value opens the finish confirmation. Status 1 shows the finish text and
     * status 2 shows the done text and disables the button. Any other non-zero value keeps the
     * layout's own text and still opens the finish dialog.
     */
    private View addCheckBtnView(int status) {
        View view = LayoutInflater.from(this).inflate(com.velsatro.driver.R.layout.check_view_recyclerview_bottom_btn, null, false);
        ClickButton btnCheck = view.findViewById(com.velsatro.driver.R.id.btnGoodsLocationCheck);
        btnCheck.setOnClickListener(v -> {
            if (status == 0) {
                // 开始核货前，判断是否签到
                if (mCheckLine != null && mCheckLine.getSigninFlag() == 0) {
                    ToastUtils.showShortToast("您还未签到，请先到仓签到，再开始核货");
                    return;
                }
                // The flag is stored when the user picks "不再提示" in the quality dialog; once set,
                // starting skips the dialog.
                if(UserHelper.getCheckQualityClose()){
                    checkGoodsStart();
                }else {
                    // 核货质检提示弹窗
                    showCheckQualityDialog();
                }
            } else {
                showCheckDownDialog();
            }
        });
        if(status != 0) { // 核货已开始
            if(status == 1) { // 核货中
                curCheckStatus = 1;
                btnCheck.setText(getString(R.string.check_goods_location_check_done));
            } else if(status == 2) { // 核货结束
                curCheckStatus = 2;
                btnCheck.setText(getString(R.string.check_goods_location_check_done_already));
                btnCheck.setStatus(false);
            }
        } else { // 未开始：显示开始核货按钮
            btnCheck.setText(getString(R.string.check_goods_location_check_start));
        }

        return view;
    }

    @Override
    public void onItemClick(View adapterView, BaseNode node, int position) {
        // Only taps on the line row view are handled; other clicks from the view holder do
        // nothing.
        if(adapterView.getId() == com.velsatro.driver.R.id.clGoodsLocationLine) {
            if(4 != startFrom) { // 来源为4时不做此限制
                // 开始核货前，判断是否签到
                if (mCheckLine != null && mCheckLine.getSigninFlag() == 0) {
                    ToastUtils.showShortToast("您还未签到，请先到仓签到，再开始核货");
                    return;
                }
                // 0 means no start has been confirmed on this screen and the server did not report
                // a started status.
                if(curCheckStatus == 0) {
                    ToastUtils.showShortToast("请先点击开始核货！");
                    return;
                }
            }
            // The tapped item is cast to ShipLineBean and its parent node to ShipAreaBean, so line
            // rows must always be children of area rows in the adapter tree.
            ShipLineBean shipLineBean = (ShipLineBean) mAdapter.getItem(position);
            int parentPosition = mAdapter.findParentNode(position);
            ShipAreaBean shipAreaBean = (ShipAreaBean) mAdapter.getItem(parentPosition);
            String actionContent = shipLineBean.getActionContent(); // 跳转地址
            // With no action address the built-in direct-send check screen opens with the same
            // startFrom; otherwise the address is handed to the router.
            if(TextUtils.isEmpty(actionContent)) {
                DirectSendCheckActivity.goFrom(mContext, mCheckLine, shipAreaBean, shipLineBean, startFrom);
            } else {
                MCRouterUtils.navigation(actionContent);
            }
            // 埋点
            mcAnalysisListItem();
        }

    }

    /**
     * 弹窗：确认核货完成
     */
    private void showCheckDownDialog() {
        // Only the confirm action sends the finish request; its success arrives on
        // checkDoneLiveData.
        DialogUtils.showNormalDialog(GoodsLocationListActivity.this,
                "请确认所有商品均已核货完成后，再点击核货完成",
                new Runnable() {
                    @Override
                    public void run() {
                        viewModel.checkGoodsDone(String.valueOf(mCheckLine.getfBatchDelivery()), mCheckLine.getDeliveryTime(),
                                String.valueOf(mCheckLine.getCarGroupId()), String.valueOf(mCheckLine.chooseParam()));
                    }
                });
    }

    /**
     * 开始核货
     */
    private void checkGoodsStart() {
        // Sends batch, delivery time and car group id; success arrives on checkStartLiveData,
        // which redraws the footer.
        viewModel.checkGoodsStart(
                String.valueOf(mCheckLine.getfBatchDelivery()), mCheckLine.getDeliveryTime(),
                String.valueOf(mCheckLine.getCarGroupId())
        );
    }

    /**
     * 核货质检提示弹窗
     */
    private void showCheckQualityDialog() {
        // Both buttons start checking; the left one also stores the flag read at 218 so later
        // starts go straight to checkGoodsStart.
        DialogUtilsOptimize.showAlertDialog(new DialogBuilder(this)
                .title("核货质检提示")
                .message("需质检商品质检不合格时绿通报残后按数量奖励，出库后产生的品质投诉需司机负责")
                .rightButtonText("确定")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        checkGoodsStart();
                    }
                })
                .leftButtonText("不再提示")
                .leftButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        UserHelper.setCheckQualityClose(true);
                        checkGoodsStart();
                    }
                })
        );
    }

    private void showQrcodeDialog(String content) {
        // The QR bitmap is generated at 200dp converted to pixels for this screen's density.
        DialogUtils.showBottomQrcodeDialog(this, "线路信息二维码",
                QRCodeUtils.createQRCode(content, ScreenUtil.dip2px(this, 200f)));
    }

    // 埋点
    private void mcAnalysisListItem() {
        // 埋点
        Map<String, Object> paramsMap = getMcPagePrams();
        // The item-click event carries curCheckStatus, so it logs the status at the moment of the
        // tap.
        McAnalysisParams.ParamsBuilder builder = new McAnalysisParams.ParamsBuilder();
        builder.setTaskbillNo(mCheckLine.getTaskbillNo())
                .setDeliveryTime(mCheckLine.getDeliveryTime())
                .setDeliveryBatch(String.valueOf(mCheckLine.getfBatchDelivery()))
                .setCheckLocationStatus(String.valueOf(curCheckStatus));
        McAnalysisEventUtils.mcEventClick(
                McAnalysisEventUtils.createMustParams(paramsMap, McAnalysisIds.MODULE_ID_CHECK_GOODS_LOCATION_ITEM),
                builder.creatParams());

    }

    private void mcAnalysisLackDetail() {
        // 埋点
        Map<String, Object> paramsMap = getMcPagePrams();
        // Same parameters as the item-click event but without the check status.
        McAnalysisParams.ParamsBuilder builder = new McAnalysisParams.ParamsBuilder();
        builder.setTaskbillNo(mCheckLine.getTaskbillNo())
                .setDeliveryTime(mCheckLine.getDeliveryTime())
                .setDeliveryBatch(String.valueOf(mCheckLine.getfBatchDelivery()));
        McAnalysisEventUtils.mcEventClick(
                McAnalysisEventUtils.createMustParams(paramsMap, McAnalysisIds.MODULE_ID_CHECK_GOODS_LOCATION_LACK_DETAIL),
                builder.creatParams());
    }

}
