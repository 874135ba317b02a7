/*
 * Lists the work orders of one pickup. The PickUpListInfo comes from the saved state or the
 * intent, and its pickup number is bound to the layout and passed to the ViewModel's
 * loadOrderList. The ViewModel's order-list LiveData then feeds a RecyclerView. The adapter is
 * built on the first non-null list, and later lists replace its data.
 */
package com.velsatro.driver.ui.pickup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.databinding.ActivityWorkOrderListBinding;
import com.velsatro.driver.ui.pickup.adapter.WorkOrderListAdapter;
import com.velsatro.driver.ui.pickup.entity.PickUpListInfo;
import com.velsatro.driver.ui.pickup.entity.WorkOrderVo;
import com.velsatro.driver.ui.pickup.vm.WorkOrderListViewModel;

import java.util.List;

public class WorkOrderListActivity extends BaseActivity {

    /**
     * Holds the whole PickUpListInfo, both as the intent extra and in the saved-state bundle.
     */
    public static final String EXTRA_PICK_UP_NO = "extra_pick_up_no";

    /**
     * Null until the first non-null list arrives; it is created only once per activity instance.
     */
    private WorkOrderListAdapter mAdapter;
    private PickUpListInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mInfo = (PickUpListInfo) savedInstanceState.get(EXTRA_PICK_UP_NO);
        } else {
            Intent intent = getIntent();
            mInfo = (PickUpListInfo) intent.getSerializableExtra(EXTRA_PICK_UP_NO);
        }
        ActivityWorkOrderListBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_work_order_list);
        WorkOrderListViewModel vm = obtainViewModel(this, WorkOrderListViewModel.class);
        vm.getOrderList().observe(this, new Observer<List<WorkOrderVo>>() {
            @Override
            public void onChanged(List<WorkOrderVo> list) {
                if (list != null) {
                    // The first emission creates the adapter and layout manager. Later emissions
                    // go through replace, so the RecyclerView is not set up again.
                    if (mAdapter == null) {
                        mAdapter = new WorkOrderListAdapter(list);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(WorkOrderListActivity.this, LinearLayoutManager.VERTICAL, false);
                        mBinding.rv.setLayoutManager(layoutManager);
                        mBinding.rv.setAdapter(mAdapter);
                    } else {
                        mAdapter.replace(list);
                    }
                }
            }
        });
        mBinding.setVm(vm);
        if (mBinding.toolbar != null) {
            mBinding.toolbar.ivLeft.setOnClickListener(v -> finish());
            mBinding.toolbar.tvTitle.setText("工单");
            mBinding.toolbar.ivRight.setVisibility(View.GONE);
        }
        // Both calls dereference mInfo, so the launching intent must carry the extra under
        // EXTRA_PICK_UP_NO.
        mBinding.setPickUpNo(mInfo.getPickUpNo());
        // Runs on every onCreate, including after recreation, so the list is fetched again instead
        // of restored.
        vm.loadOrderList(mInfo.getPickUpNo());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved unconditionally so the next onCreate can rebuild the pickup number without the
        // intent.
        outState.putSerializable(EXTRA_PICK_UP_NO, mInfo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs after onCreate has already started loading; it only re-reads mInfo and triggers
            // no reload.
            mInfo = (PickUpListInfo) savedInstanceState.get(EXTRA_PICK_UP_NO);
        }
    }
}
