/*
 * Shows one work order's details by binding a WorkOrderVo to the layout through a LiveData. The
 * order comes from the saved state when the activity is recreated, or otherwise from the launching
 * intent's parcelable extra. onSaveInstanceState writes it back under the same key, so it survives
 * recreation.
 */
package com.velsatro.driver.ui.pickup.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.databinding.ActivityOrderDetailBinding;
import com.velsatro.driver.ui.pickup.entity.WorkOrderVo;

public class WorkOrderDetailActivity extends BaseActivity {

    /**
     * Shared by WorkOrderListAdapter, which puts the order under it, and by the saved-state
     * bundle.
     */
    public static final String EXTRA_ORDER_DETAIL = "extra_order_detail";


    /**
     * Observed in onCreate; each setValue rebinds the layout, which is how onRestoreInstanceState
     * refreshes the view.
     */
    private MutableLiveData<WorkOrderVo> mutableLiveData = new MutableLiveData<>();
    private WorkOrderVo mOrderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mOrderInfo = (WorkOrderVo) savedInstanceState.get(EXTRA_ORDER_DETAIL);
        } else {
            mOrderInfo = getIntent().getParcelableExtra(EXTRA_ORDER_DETAIL);
        }

        ActivityOrderDetailBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        mutableLiveData.observe(this, workOrderVo -> {
            // A null value is ignored, so the binding keeps whatever order it last showed.
            if (workOrderVo != null) {
                mBinding.setOrder(workOrderVo);
            }
        });
        if (mOrderInfo != null) {
            mutableLiveData.setValue(mOrderInfo);
        }

        mBinding.toolbar.ivLeft.setOnClickListener(v -> finish());
        mBinding.toolbar.tvTitle.setText("工单详情");
        mBinding.toolbar.ivRight.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when there is no order, so a later recreation finds none either.
        if (mOrderInfo != null) {
            outState.putParcelable(EXTRA_ORDER_DETAIL, mOrderInfo);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mOrderInfo = (WorkOrderVo) savedInstanceState.get(EXTRA_ORDER_DETAIL);
            // A null order set here reaches the observer but is skipped there.
            mutableLiveData.setValue(mOrderInfo);
        }
    }

}
