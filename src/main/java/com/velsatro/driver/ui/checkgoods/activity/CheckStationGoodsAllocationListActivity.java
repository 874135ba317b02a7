/*
 * Shows a driver the goods-checking progress of one delivery route, grouped by category, and opens
 * the matching check screen when a row is tapped. The route record arrives in the launching intent
 * or the saved state and is kept in mExtra. That record builds every request parameter and is
 * forwarded to each child screen. Data is reloaded through the view model on every resume and
 * pull-to-refresh, and LiveData observers push the results into the binding, the list and the
 * button state. The bottom button is pressed twice over its life: first to start checking, which
 * requires sign-in, then to confirm completion.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.QRCodeUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.ActivityCheckStationGoodsAllocationListBinding;
import com.velsatro.driver.newui.check.entity.CheckLocationQrcodeResp;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.ui.check.fdc.activity.CheckFDCActivity;
import com.velsatro.driver.ui.check.site.activity.CheckSiteActivity;
import com.velsatro.driver.ui.checkgoods.adapter.CheckStationGoodsAllocationAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationAllocationParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationCompleteParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationGoodsAllocationResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationAllocationViewModel;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the screen with the analytics SDK under the check-station-list page id.
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_STATION_LIST, url = "https://tms-gateway.example/checkStationList")
public class CheckStationGoodsAllocationListActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled in place so the
     * adapter keeps seeing the same instance.
     */
    private List<CheckStationGoodsAllocationResult.ProgressBean> mData = new ArrayList<>();
    private CheckStationGoodsAllocationAdapter mAdapter;
    private ActivityCheckStationGoodsAllocationListBinding mBinding;
    private CheckStationAllocationViewModel mVm;
    /**
     * Route record shared by every request, click and child screen; it is written back when
     * checking starts so saved state and forwarded copies carry the started status.
     */
    private CheckingCenterItemVo mExtra;
    /**
     * Intent extra keys shared with the child check screens that read them.
     */
    public static final String UNION_KEY = "extra_union_key";
    public static final String SHIP_LINE_ID = "extra_ship_line_id";
    /**
     * Carries the row's not-arrived count (noArrival), despite the key text.
     */
    public static final String UNREACHED_COUNT = "extra_lack_count";
    public static final String TOTAL = "extra_total_count";
    public static final String OPEN_CONFIG = "extra_openNewVerifyConfig";
    public final static String AREA_NAME = "extra_area_name";
    /**
     * Set only when the server reports status 1 for an already-started check; it decides whether
     * back leaves directly.
     */
    private boolean checkGoodsFinished;
    public static final String REQ_PARAM = "extra_req_param";
    //是否已经开始核货
    private boolean isCheckGoodsStart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity restores the record stored by onSaveInstanceState rather than
        // reading the intent again.
        if (savedInstanceState != null) {
            mExtra = savedInstanceState.get(REQ_PARAM) == null ? null : (CheckingCenterItemVo) savedInstanceState.get(REQ_PARAM);
        } else {
            mExtra = getIntent().getParcelableExtra(REQ_PARAM);
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_station_goods_allocation_list);
        mBinding.setRouteData(mExtra);
        mVm = obtainViewModel(this, CheckStationAllocationViewModel.class);
        mVm.setView(this);
        initTitle();
        initRv();
        initSwipeRefresh();
        observeData();
        // The layout calls these handlers; the lack screen receives the same route record.
        mBinding.setHandler(new ClickHandler() {
            @Override
            public void onLackClicked(View view) {
                startActivity(new Intent(CheckStationGoodsAllocationListActivity.this, LackInfoActivity.class).putExtra(REQ_PARAM, mExtra));
            }

            @Override
            public void onConfirmClicked(View view) {
                checkGoodsBtn();
            }
        });
    }

    /**
     * Before checking starts, a press sends the start request only when signinFlag is 1, otherwise
     * a sign-in toast is shown; after the start, a press asks to confirm completion.
     */
    private void checkGoodsBtn() {
        if (!isCheckGoodsStart) {
            if (mExtra != null && mExtra.getSigninFlag() == 1) {
                requestCheckGoodsStart();
            } else {
                showToastSafe("您还未签到，请先到仓签到，在开始核货");
            }
        } else {
            showConfirm();
        }
    }


    private void initSwipeRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> loadData());
    }

    private void initRv() {
        mAdapter = new CheckStationGoodsAllocationAdapter(mData);
        // Rows without a unionKey ignore taps, and an explicit signinFlag of 0 blocks navigation
        // with a toast.
        mAdapter.setOnItemClickListener((position, bean) -> {
            if (TextUtils.isEmpty(bean.getUnionKey())) return;
            if (mExtra != null && mExtra.getSigninFlag() == 0) {
                showToastSafe("您还未签到，请先到仓签到");
                return;
            }
            Intent intent = new Intent();
            // The row type string picks the check screen, for example "2" opens the standard
            // screen; "9" opens the FDC screen when openNewVerifyConfig is 1 and the site screen
            // otherwise.
            switch (bean.getType()) {
                case "0":
                    intent.setClass(this, CheckStationVegetablesActivity.class);
                    break;
                case "1":
                    intent.setClass(this, CheckStationMeatActivity.class);
                    break;
                case "2":
                    intent.setClass(this, CheckStationStandardActivity.class);
                    break;
                case "3":
                    intent.setClass(this, CheckStationSitePickActivity.class);
                    break;
                case "5":
                    intent.setClass(this, CheckNoStoreActivity.class);
                    intent.putExtra(SHIP_LINE_ID, bean.getShipLineId());
                    break;
                case "4":
                    intent.setClass(this, CheckCrossActivity.class);
                    break;
                case "6":
                    intent.setClass(this, CheckNotShippedActivity.class);
                    break;
                case "7":
                    intent.setClass(this, CheckRoadAreaListActivity.class);
                    break;
                case "8":
                    intent.setClass(this, CheckRoadAreaPickListActivity.class);
                    break;
                case "9":
                    if (mExtra.getOpenNewVerifyConfig() == 1) {
                        intent.setClass(this, CheckFDCActivity.class);
                    } else {
                        intent.setClass(this, CheckSiteActivity.class);
                    }
                    break;
            }
            // Every destination gets the same extras, so SHIP_LINE_ID is present for all types,
            // not only type "5".
            intent.putExtra(REQ_PARAM, mExtra);
            intent.putExtra(UNION_KEY, bean.getUnionKey());
            intent.putExtra(TOTAL, bean.getTotal());
            intent.putExtra(UNREACHED_COUNT, bean.getNoArrival());
            intent.putExtra("extra_title", bean.getName());
            intent.putExtra(SHIP_LINE_ID, bean.getShipLineId());
            startActivity(intent);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rv.setLayoutManager(layoutManager);
        mBinding.rv.setItemAnimator(new DefaultItemAnimator());
        mBinding.rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBinding.rv.setAdapter(mAdapter);
    }

    private void initTitle() {
        mBinding.toolbar.tvTitle.setText("核货");
        mBinding.toolbar.ivLeft.setOnClickListener((v) -> finish());
        mBinding.toolbar.ivRight.setVisibility(View.VISIBLE);
        mBinding.toolbar.ivRight.setImageResource(R.drawable.icon_qrcode_n);
        // Requests the route QR code by task bill number; the result arrives through
        // qrcodeLiveData.
        mBinding.toolbar.ivRight.setOnClickListener(view -> mVm.getCheckStationQrcode(mExtra.getTaskbillNo()));
        if (mExtra != null) {
            int notUsePaperNum = mExtra.getNotUsePaperNum();
            int usePaperNum = mExtra.getUsePaperNum();
            String paperUsePreTxt;
            // Picks one of three texts: usePaperNum 0 gives the all-use text, otherwise
            // notUsePaperNum 0 gives the all-not text, otherwise both counts are formatted in,
            // e.g. 3 and 5 give the template filled with "3" and "5".
            if (usePaperNum == 0) {//0 纸箱本装车
                paperUsePreTxt = getString(R.string.paper_use_all_use);
            } else {
                if (notUsePaperNum == 0) {//全部纸箱装车
                    paperUsePreTxt = getString(R.string.paper_use_all_not);
                } else {
                    paperUsePreTxt = String.format(getString(R.string.paper_use_some), String.valueOf(notUsePaperNum), String.valueOf(usePaperNum));
                }
            }
            mBinding.tvCheckGoodsPaperUse.setText(paperUsePreTxt);
        }
    }

    /**
     * Only flips the flags to true and never resets them; with the default status only the button
     * label changes and both flags keep their values.
     */
    private void initBtnStatus(int checkGoodStatus, int status) {
        if (checkGoodStatus == CheckingCenterItemVo.CHECK_GOODS_STATUS_DEFAULT) {//没有开始核对
            mBinding.tvCheckDone.setText("开始核货");
        } else {
            if (status == 0) {
                isCheckGoodsStart = true;
            } else if (status == 1) {
                checkGoodsFinished = true;
            }
        }
    }

    private void observeData() {
        //核货信息回调成功
        mVm.getAllocationInfo().observe(this, taskBillsResult -> {

            // Ends the pull-to-refresh spinner that initSwipeRefresh started.
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
            mBinding.setData(taskBillsResult);
            // The list is replaced only when the progress list passes the null check, so otherwise
            // the previous rows stay visible.
            if (CheckNullUtil.checkNonNull(taskBillsResult.getProgress())) {
                mData.clear();
                mData.addAll(taskBillsResult.getProgress());
                mAdapter.notifyDataSetChanged();
            }
            //设置按钮状态
            initBtnStatus(mExtra.getCheckGoodStatus(), taskBillsResult.getStatus());
            // Copies the started state into the route record so child screens and a restored
            // activity see it.
            if (isCheckGoodsStart) {
                mExtra.setCheckGoodStatus(CheckingCenterItemVo.CHECK_GOODS_STATUS_START);
            }
            standardPackageSum(taskBillsResult);
        });
        // Enabled shows the finish-check label; disabled shows the already-finished label.
        mVm.getIsClickable().observe(this, aBoolean -> {
            String btnText = aBoolean ? "核货完成" : "已核货完成";
            mBinding.tvCheckDone.setEnabled(aBoolean);
            mBinding.tvCheckDone.setText(btnText);
        });
        // A successful completion submit reloads the page so counts and status reflect the server.
        mVm.getIsSubmitSuccess().observe(this, aBoolean -> {
            loadData();
        });
        //开始核货成功
        mVm.startCheckGoodsLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean start) {
                // A false value leaves the state unchanged, so the button keeps its start label.
                if (start) {
                    isCheckGoodsStart = true;
                    mExtra.setCheckGoodStatus(CheckingCenterItemVo.CHECK_GOODS_STATUS_START);
                    mBinding.tvCheckDone.setText("核货完成");
                }
            }
        });
        //获取站点二维码信息之后弹窗显示二维码
        mVm.qrcodeLiveData.observe(CheckStationGoodsAllocationListActivity.this, new Observer<CheckLocationQrcodeResp>() {
            @Override
            public void onChanged(CheckLocationQrcodeResp checkLocationQrcodeResp) {
                // A null response or empty content shows a failure toast instead of the dialog.
                if (checkLocationQrcodeResp != null && !TextUtils.isEmpty(checkLocationQrcodeResp.getContent())) {
                    showQrcodeDialog(checkLocationQrcodeResp.getContent());
                } else {
                    ToastUtils.showShortToast("获取线路信息二维码失败！");
                }
            }
        });
    }

    //展示站点相关信息的二维码
    private void showQrcodeDialog(String content) {
        // The bitmap side is 200 dp converted to pixels for the current screen density.
        Bitmap bitmap = QRCodeUtils.createQRCode(content, ScreenUtil.dip2px(this, 200));
        DialogUtils.showBottomQrcodeDialog(CheckStationGoodsAllocationListActivity.this, "线路信息二维码", bitmap);
    }

    private void standardPackageSum(CheckStationGoodsAllocationResult taskBillsResult) {
        // The summary group is hidden only when both the SKU and the package counts are zero or
        // negative.
        if (taskBillsResult.getSkuNum() <= 0 && taskBillsResult.getPackageNum() <= 0) {
            mBinding.groupSum.setVisibility(View.GONE);
            return;
        } else {
            mBinding.groupSum.setVisibility(View.VISIBLE);
        }
        mBinding.tvStandardSum.setText(String.format(getString(R.string.station_standard_sum), String.valueOf(taskBillsResult.getSkuNum())));
        mBinding.tvPackageSum.setText(String.format(getString(R.string.station_package_sum), String.valueOf(taskBillsResult.getPackageNum())));

        // Status 1 shows the checked counts equal to the totals, e.g. packageNum 12 shows 12
        // whatever checkPackageNum holds; other statuses show the server's checked counts.
        long checkPackageNum = taskBillsResult.getStatus() == 1 ? taskBillsResult.getPackageNum() : taskBillsResult.getCheckPackageNum();//是否已核货
        long checkSkuNum = taskBillsResult.getStatus() == 1 ? taskBillsResult.getSkuNum() : taskBillsResult.getCheckSkuNum();
        mBinding.tvPackageCheckSum.setText(String.format(getString(R.string.station_check__sum), String.valueOf(checkPackageNum)));
        mBinding.tvStandardCheckSum.setText(String.format(getString(R.string.station_check__sum), String.valueOf(checkSkuNum)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes progress after returning from a child check screen.
        loadData();
    }

    private void loadData() {
        // openNewVerifyConfig 1 selects the V2 endpoint, matching the FDC routing for type "9".
        if (mExtra.getOpenNewVerifyConfig() == 1) {
            mVm.loadDataV2(getParam(), mExtra.getHost());
        } else {
            mVm.loadData(getParam(), mExtra.getHost());
        }

    }

    /**
     * Builds the query from the route record; only the first site id is sent, so getSiteId must
     * hold at least one element.
     */
    private CheckStationAllocationParam getParam() {
        CheckStationAllocationParam param = new CheckStationAllocationParam();
        param.batchId = String.valueOf(mExtra.getFBatchDelivery());
        param.deliveryDate = mExtra.getDeliveryTime();
        param.routeId = String.valueOf(mExtra.getCarGroupId());
        param.siteId = String.valueOf(mExtra.getSiteId().get(0));
        return param;
    }

    @Override
    public void onBackPressed() {
        // Until the server has reported completion, back shows a dialog instead of leaving.
        if (!checkGoodsFinished) {
            showContinueCheckConfirmDialog();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the route record, including any started status, for the restore branch in
        // onCreate.
        outState.putParcelable(REQ_PARAM, mExtra);
    }

    /**
     * Bound into the layout so its views can call back into this activity.
     */
    public interface ClickHandler {
        void onLackClicked(View view);

        void onConfirmClicked(View view);
    }


    /**
     * 继续核货弹窗
     */
    private void showContinueCheckConfirmDialog() {
        // The return button finishes the screen; the continue button has no action, so the dialog
        // simply closes and the driver stays.
        DialogUtils.showNormalCustomerDialog(CheckStationGoodsAllocationListActivity.this, "还有未核货完成的商品，请继续核货！", "",
                "返回", new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },
                "继续核货", null);
    }

    /**
     * Sends the start-check request; success arrives through startCheckGoodsLiveData.
     */
    private void requestCheckGoodsStart() {
        Map<String, String> param = new HashMap<>();
        param.put("deliveryTime", mExtra.getDeliveryTime());
        param.put("carGroupId", String.valueOf(mExtra.getCarGroupId()));
        // The sign-in type and origin number are sent as empty strings.
        param.put("signinType", "");
        param.put("originNo", "");
        LocationBean lastLocation = MainApp.getInstance().getLastLocation();
        // Without a known location, "0" is sent for both latitude and longitude.
        if (lastLocation == null) {
            param.put("lat", "0");
            param.put("lng", "0");
        } else {
            param.put("lat", String.valueOf(lastLocation.getLatitude()));
            param.put("lng", String.valueOf(lastLocation.getLongitude()));
        }
        param.put("fBatchDelivery", String.valueOf(mExtra.getFBatchDelivery()));
        mVm.getStartCheckGoods(param, mExtra.getHost());
    }


    /**
     * Submits only after the driver confirms; a success is handled by the isSubmitSuccess
     * observer, which reloads.
     */
    private void showConfirm() {
        DialogUtils.showNormalDialog(this, "确认核货已完成", new Runnable() {
            @Override
            public void run() {
                mVm.commit(getCompleteParam(), mExtra.getHost());
            }
        });
    }

    /**
     * Same route fields as getParam, except that the first site id is assigned without String
     * conversion.
     */
    CheckStationCompleteParam getCompleteParam() {

        CheckStationCompleteParam param = new CheckStationCompleteParam();
        param.batchId = String.valueOf(mExtra.getFBatchDelivery());
        param.deliveryDate = mExtra.getDeliveryTime();
        param.routeId = String.valueOf(mExtra.getCarGroupId());
        param.siteId = mExtra.getSiteId().get(0);
        return param;
    }

    /**
     * No cleanup of its own; observers are bound to this activity's lifecycle.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
