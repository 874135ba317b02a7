/*
 * Shows the collection rows of one transfer waybill. goFrom passes the waybill number, delivery
 * time and warehouse id as extras, and initView reads them back. initData asks the view model for
 * the area list of that waybill number. Each list emitted by transferAreaLiveData is copied into a
 * BaseNode list and shown through one TransferGoodsAdapter.
 */
package com.velsatro.driver.plugin.deliver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.R;
import com.velsatro.driver.databinding.DeliverActivityTransferRowGoodsBinding;
import com.velsatro.driver.plugin.deliver.adapter.TransferGoodsAdapter;
import com.velsatro.driver.plugin.deliver.entity.DeliverAreaEntity;
import com.velsatro.driver.plugin.deliver.viewmodel.TransferViewModel;
import com.velsatro.driver.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * description:集货排详情
 */
public class TransferRowGoodsActivity extends BaseActivity<DeliverActivityTransferRowGoodsBinding, TransferViewModel> {

    public static final String EXTRA_TRANSFER_WAYBILL_NO = "extra_transfer_waybill_no";

    private String waybillNo;
    private TransferGoodsAdapter mAdapter;

    private int deliverTime;
    private int warehouseId;

    public static void goFrom(Context context, String waybillNo,int deliverTime,int warehouseId) {
        Intent intent = new Intent(context, TransferRowGoodsActivity.class);
        intent.putExtra(EXTRA_TRANSFER_WAYBILL_NO, waybillNo);
        // These two keys are literals repeated in initView; changing one side alone makes initView
        // read -1.
        intent.putExtra("extra_task_transfer_info_deliver_time",deliverTime);
        intent.putExtra("extra_task_transfer_info_warehouse_id",warehouseId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_transfer_row_goods;
    }

    @Override
    protected void initView(Bundle bundle) {
        waybillNo = getIntent().getStringExtra(EXTRA_TRANSFER_WAYBILL_NO);
        // -1 marks a missing delivery time or warehouse id; only the waybill number is sent with
        // the request.
        deliverTime=getIntent().getIntExtra("extra_task_transfer_info_deliver_time",-1);
        warehouseId=getIntent().getIntExtra("extra_task_transfer_info_warehouse_id",-1);
        binding.flTransferRowGoodsTitleLayout.initTitle("集货排信息");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvTransferRowGoods.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        viewModel.getTransferAreaList(waybillNo);
    }

    @Override
    protected void initViewObservable() {
        viewModel.transferAreaLiveData.observe(this, deliverAreaEntities -> {
            List<BaseNode> list = new ArrayList<>();
            // The area entities are copied into a List<BaseNode> for the node-based adapter.
            // addAll only compiles because they are BaseNode subtypes.
            list.addAll(deliverAreaEntities);
            setData(list);
        });
    }

    private void setData(List<BaseNode> list) {
        // The adapter is created and attached on the first list only. Later lists replace its
        // contents through setList, so the view keeps one adapter.
        if(mAdapter==null){
            mAdapter = new TransferGoodsAdapter();
            mAdapter.setList(list);
            binding.rvTransferRowGoods.setAdapter(mAdapter);
        }else{
            mAdapter.setList(list);
        }
    }
}
