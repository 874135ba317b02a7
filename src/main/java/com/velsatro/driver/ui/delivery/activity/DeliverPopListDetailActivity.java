/*
 * Shows the waybills of one pop-list entry, titled with the customer's name. goFromDelivery passes
 * the entry as a Serializable extra. onCreate binds the data-binding layout, gets the view model
 * and calls initViews, which wires back navigation and the title. initData then sets up a divided
 * vertical list and fills the adapter from the entry's waybill list. All rows come from the passed
 * entry; this screen makes no request and registers no observers.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.databinding.ActivityDeliverPopTaskDetailBinding;
import com.velsatro.driver.ui.delivery.adapter.DeliverPopDetailAdapter;
import com.velsatro.driver.ui.delivery.entity.DeliverPopListEntity;
import com.velsatro.driver.ui.delivery.viewmodel.DeliverPopTaskDetailViewModel;
import com.velsatro.driver.ui.view.DividerItemDecoration;

public class DeliverPopListDetailActivity extends BaseActivity {

    private DeliverPopListEntity mPopListEntity;
    private DeliverPopTaskDetailViewModel viewModel;
    private DeliverPopDetailAdapter mAdapter;
    private ActivityDeliverPopTaskDetailBinding binding;

    private static final String EXTRA_DELIVER_TASK_DETAIL = "extra_deliver_task_detail";

    public static void goFromDelivery(Context context, DeliverPopListEntity popListEntity) {
        Intent intent = new Intent(context, DeliverPopListDetailActivity.class);
        intent.putExtra(EXTRA_DELIVER_TASK_DETAIL, popListEntity);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout, sets it as content and returns the binding used for
        // every view below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deliver_pop_task_detail);
        viewModel = ViewModelProviders.of(this).get(DeliverPopTaskDetailViewModel.class);
        initViews();
        initData();
        initDataObserver();
    }

    private void initViews() {
        ((Toolbar) findViewById(R.id.tl_deliver_pop_detail)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPopListEntity = (DeliverPopListEntity) getIntent().getSerializableExtra(EXTRA_DELIVER_TASK_DETAIL);
        // The entry must be present here; its customer name becomes the title.
        binding.tvTitle.setText(mPopListEntity.getCustomerName());
    }

    private void initData() {
        // The pull-to-refresh indicator starts off, the same state that stopRefresh sets.
        binding.vprlRvPopLayout.rlLayoutCommon.setRefreshing(false);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.vprlRvPopLayout.rvLayoutCommon.setLayoutManager(manager);

        // Adds a 1dp divider, converted to pixels, in the border colour between rows.
        binding.vprlRvPopLayout.rvLayoutCommon.addItemDecoration(new DividerItemDecoration(
                this, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(1), R.color.border_color));
        // The adapter is created once and reused if initData runs again.
        if (mAdapter == null) {
            mAdapter = new DeliverPopDetailAdapter();
        }
        binding.vprlRvPopLayout.rvLayoutCommon.setAdapter(mAdapter);
        // A null entry or a null waybill list leaves the adapter empty.
        if (mPopListEntity != null && mPopListEntity.getWaybillList() != null) {
            mAdapter.setData(mPopListEntity.getWaybillList());
        }
    }

    private void initDataObserver() {

    }

    private void stopRefresh() {
        // Clears the refreshing indicator on the shared list layout.
        binding.vprlRvPopLayout.rlLayoutCommon.setRefreshing(false);
    }
}
