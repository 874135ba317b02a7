/*
 * Lists the supplier verification entries for a task bill, loaded through the view model on start
 * and on pull-to-refresh. Each row has buttons to confirm receipt, call the supplier, or open a
 * goods detail page. For receipt, the row's position is saved only when the confirm dialog is
 * accepted, and supplierReceiveLiveData then marks that row received. The title-bar scan opens a
 * scanner, and onActivityResult sends the result to the view model. The view model answers with
 * supplier ids through supplierQrLiveData; matching rows are highlighted and the list scrolls to
 * the first of them.
 */
package com.velsatro.driver.newui.delivery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.zalrelin.driver.scankit.McScanHelper;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.databinding.DeliverActivitySupplierCheckBinding;
import com.velsatro.driver.newui.delivery.adapter.SupplierCheckListAdapter;
import com.velsatro.driver.newui.delivery.entity.SupplierCheckEntity;
import com.velsatro.driver.newui.delivery.entity.SupplierCheckResp;
import com.velsatro.driver.newui.delivery.viewmodel.SupplierCheckViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.component.phonecall.PhoneCallHelper;
import com.velsatro.driver.ui.delivery.entity.DeliverBranchListEntity;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 供货商验货列表
 */
@Route(path = RouterActivityPath.PSRW.PAGER_SUPPLIERLIST)
public class SupplierCheckListActivity extends BaseActivity<DeliverActivitySupplierCheckBinding, SupplierCheckViewModel> implements OnItemChildClickListener {

    /**
     * The two goFrom overloads write the literal strings "taskbillNo" and "waybillNos", which
     * equal the first two keys.
     */
    public final static String EXTRA_BRANCH_DISTRIBUTION_TASKBILLNO = "taskbillNo";
    public final static String EXTRA_BRANCH_DISTRIBUTION_WAYBILLNOS = "waybillNos";
    public final static String EXTRA_BRANCH_DISTRIBUTION_INFO = "extra_branch_distribution_info";

    private String taskbillNo;
    private String waybillNos;
    /**
     * Task bill number returned by the server with the list; it is used only for receipt requests,
     * while taskbillNo from the intent is used for loading, detail and QR lookups.
     */
    private String supplierTaskbillNo;
    private DeliverBranchListEntity branchEntity;
    private SupplierCheckListAdapter mAdapter;
    /**
     * Index of the first row matched by the last scan, or -1 when there is none.
     */
    private int smoothPosition = -1;
    /**
     * Row confirmed for receipt; it is read when supplierReceiveLiveData fires.
     */
    private int receivePosition;

    /**
     * This overload stores no waybillNos, so getStringExtra returns null for it and loadData sends
     * a null waybillNos.
     */
    public static void goFrom(Context context, String taskbillNo, DeliverBranchListEntity entity) {
        Intent intent = new Intent(context, SupplierCheckListActivity.class);
        intent.putExtra("taskbillNo", taskbillNo);
        intent.putExtra(EXTRA_BRANCH_DISTRIBUTION_INFO, entity);
        context.startActivity(intent);
    }

    public static void goFrom(Context context, String taskbillNo, String waybillNos) {
        Intent intent = new Intent(context, SupplierCheckListActivity.class);
        intent.putExtra("taskbillNo", taskbillNo);
        intent.putExtra("waybillNos", waybillNos);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_supplier_check;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        taskbillNo = getIntent().getStringExtra(EXTRA_BRANCH_DISTRIBUTION_TASKBILLNO);
        waybillNos = getIntent().getStringExtra(EXTRA_BRANCH_DISTRIBUTION_WAYBILLNOS);
        branchEntity = (DeliverBranchListEntity) getIntent().getSerializableExtra(EXTRA_BRANCH_DISTRIBUTION_INFO);

        binding.titleSupplierCheck.setRightImg((v)->{
            // Reset before each scan so that a scan with no match does not scroll to an earlier
            // row.
            smoothPosition=-1;
            McScanHelper.openDefaultScanActivity(this);
        });

        // Pull-to-refresh reloads the list, and the spinner is stopped when refreshLiveData emits
        // true.
        binding.srlSupplierCheck.setOnRefreshListener(refreshLayout -> loadData());
        // RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvSupplierCheck.setLayoutManager(layoutManager);
        if (mAdapter == null) {
            mAdapter = new SupplierCheckListAdapter();
            mAdapter.setOnItemChildClickListener(this);
        }
        binding.rvSupplierCheck.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        viewModel.getSupplierData(taskbillNo, waybillNos);
    }

    @Override
    protected void initViewObservable() {
        viewModel.refreshLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true stops the refresh spinner; false leaves it as it is.
                if (aBoolean) {
                    binding.srlSupplierCheck.setRefreshing(false);
                }
            }
        });

        viewModel.supplierRespLiveData.observe(this, supplierCheckResps -> setDataView(supplierCheckResps));

        viewModel.supplierReceiveLiveData.observe(this, aVoid -> {
            // Marks the saved row as received (status 1) and redraws only that row.
            mAdapter.getItem(receivePosition).setStatus(1);
            mAdapter.notifyItemChanged(receivePosition);
        });

        viewModel.supplierQrLiveData.observe(this, supplierQrEntity -> {
            if (supplierQrEntity == null) return;
            // An empty id list changes neither the highlights nor the scroll position.
            if (supplierQrEntity.getSupplierIdArray().size() > 0) {
                if (mAdapter != null) querySelectSupplier(supplierQrEntity.getSupplierIdArray());
                // Runs after querySelectSupplier, which has just stored the first matched index in
                // smoothPosition.
                smoothPosition(smoothPosition);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setDataView(SupplierCheckResp resp) {
        if (resp != null) {
            supplierTaskbillNo = resp.getTaskbillNo();
            // An empty or null list replaces the old rows with an empty list before the empty view
            // is set. A null response leaves the current rows in place.
            if (resp.getVerifyInfoList() != null && resp.getVerifyInfoList().size() > 0) {
                mAdapter.setList(resp.getVerifyInfoList());
            } else {
                mAdapter.setList(new ArrayList<>());
                mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(SupplierCheckListActivity.this));
            }
        } else {
            mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(SupplierCheckListActivity.this));
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        SupplierCheckEntity entity = mAdapter.getItem(position);
        // Any button click on a highlighted row clears its highlight first.
        resetBackgrond(entity, position);
        switch (view.getId()) {
            case R.id.btnItemSupplierVerify:          //收货
                clickCheckReceive(entity, position);
                break;
            case R.id.btnItemSupplierPhone:         //拨打电话
                clickCallPhone(entity);
                break;
            case R.id.btnItemSupplierDetail:        //商品详情
                clickGoodsDetail(entity);
                break;
        }
    }

    /**
     * 验收收货
     */
    private void clickCheckReceive(SupplierCheckEntity entity, int position) {
        showReceiveTipDialog(entity, position);
    }

    /**
     * 显示确认收货的提示dialog
     */
    private void showReceiveTipDialog(SupplierCheckEntity entity, int position) {
        // Dialog title, for example "共12件商品" when the row holds 12 products.
        String message = "共" + entity.getTotalProductNum() + "件商品";
        DialogUtilsOptimize.showAlertDialog(new DialogBuilder(this)
                .title(message)
                .rightButtonText("确定收货")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        // The position is stored only when receipt is confirmed, so cancelling the
                        // dialog leaves the previous value.
                        receivePosition = position;
                        viewModel.getSupplierCheckReceive(supplierTaskbillNo, entity.getWaybillNos());
                    }
                }));
    }

    /**
     * 拨打电话
     */
    private void clickCallPhone(SupplierCheckEntity entity) {
        PhoneCallHelper.showCallDialog(this, entity.getSupplierPhone(), entity.getSupplierId(), 3);
    }

    /**
     * 供货商商品详情
     */
    private void clickGoodsDetail(SupplierCheckEntity entity) {
        // Opens the detail page with the intent's task bill number and this row's waybill numbers.
        HashMap<String, Object> param = new HashMap<>();
        param.put("taskbillNo", taskbillNo);
        param.put("waybillNos", entity.getWaybillNos());
        String url = MCRouterUtils.createRnUrl("DRIVER", "ViewSupplierCheckGoods", param);
        MCRouterUtils.navigation(url);
    }

    /************************** 扫描方法处理 *****************************/
    private void querySelectSupplier(List<Long> supplierIdArray) {
        // Clears every row's highlight, then highlights rows whose supplier id is in the scanned
        // list and records their positions in row order. Example: ids [7, 9] with supplier 9 at
        // row 0 and supplier 7 at row 3 give [0, 3], so smoothPosition becomes 0. A repeated id
        // adds the same position twice.
        List<Integer> pointIds = new ArrayList<>();
        for (SupplierCheckEntity entity : mAdapter.getData()) {
            entity.setSelected(false);
            for (Long supplierId : supplierIdArray) {
                // The Long is unboxed so the ids are compared by value, not by object identity.
                if (entity.getSupplierId() == supplierId.longValue()) {
                    entity.setSelected(true);
                    pointIds.add(mAdapter.getItemPosition(entity));
                }
            }
        }

        // A full refresh, since any row's highlight may have changed.
        mAdapter.notifyDataSetChanged();

        if (pointIds.size() > 0) {
            smoothPosition = pointIds.get(0);
        }
        LogUtils.e("Test", pointIds.toString());
    }

    private void smoothPosition(int position) {
        // -1 means no match was found, so no scroll happens.
        if (position != -1) {
            // scrollToPositionWithOffset with 0 puts the matched row at the top of the list
            // instead of just bringing it into view.
            binding.rvSupplierCheck.scrollToPosition(position);
            ((LinearLayoutManager) binding.rvSupplierCheck.getLayoutManager()).
                    scrollToPositionWithOffset(position, 0);
        }
    }

    private void resetBackgrond(SupplierCheckEntity entity, int position) {
        // Only a highlighted row is changed and redrawn, so clicks on other rows do no extra
        // redraw.
        if (mAdapter != null && entity.isSelected()) {
            entity.setSelected(false);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case McScanHelper.REQUEST_CODE_SCAN:
                // A non-empty result is sent with the intent's task bill number; the matched
                // supplier ids come back through supplierQrLiveData.
                String scanResult = McScanHelper.onActivityResult(data);
                if (!TextUtils.isEmpty(scanResult)){
                    viewModel.getSupplierQrCode(taskbillNo,scanResult);
                }
                break;
            default:
                break;
        }
    }
}
