/*
 * Shows one complaint event's detail and lets the driver pick a handling result and submit it. The
 * event and an editable flag come from the launching intent, or from the saved state after
 * recreation, under the same keys that onSaveInstanceState writes. onCreate must set mEvent before
 * initToolbar and loadData, because both read it. The ViewModel's detail, isSuccess, toast and
 * loading LiveData then drive the screen. Row taps store the chosen result in mSelectedBean, and
 * the footer sends it with the event id.
 */
package com.velsatro.driver.ui.rescue.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.PhoneUtil;
import com.velsatro.driver.common.utils.interf.OnItemClickListener;
import com.velsatro.driver.databinding.ActivityCustomerComplaintHandlerBinding;
import com.velsatro.driver.ui.rescue.adapter.HandleResultAdapter;
import com.velsatro.driver.ui.rescue.entity.BssEventDetailVo;
import com.velsatro.driver.ui.rescue.entity.RescueListResult;
import com.velsatro.driver.ui.rescue.vm.ComplaintHandlerViewModel;

@SuppressWarnings("ALL")
public class CustomerComplaintHandlerActivity extends BaseActivity implements OnItemClickListener<BssEventDetailVo.HandlesBean> {
    private ActivityCustomerComplaintHandlerBinding mBinding;
    private ComplaintHandlerViewModel mVm;
    private HandleResultAdapter mAdapter;
    private RescueListResult.RescueEvent mEvent;
    /**
     * Defaults to false when absent, so the screen is read-only unless the caller asks otherwise.
     */
    private boolean mEditable;
    /**
     * Null until the user taps a row; a result preselected in the detail data is only highlighted
     * by the adapter and does not fill this field.
     */
    private BssEventDetailVo.HandlesBean mSelectedBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mEvent = savedInstanceState.getParcelable("extra_event");
            mEditable = savedInstanceState.getBoolean("extra_editable", false);
        } else {
            mEvent = getIntent().getParcelableExtra("extra_event");
            mEditable = getIntent().getBooleanExtra("extra_editable", false);
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_customer_complaint_handler);
        initToolbar();
        doCommit();
        mVm = obtainViewModel(this, ComplaintHandlerViewModel.class);
        observeData();
        loadData();
    }


    private void doCommit() {
        mBinding.footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting with nothing tapped only shows a toast and sends no request.
                if (mSelectedBean == null) {
                    showToastSafe("请选择处理结果!");
                    return;
                }

                mVm.handleEvent(mEvent.getEventId(), mSelectedBean.getHandleResult(), mSelectedBean.getHandleResultCode());
            }
        });
    }

    private void loadData() {
        mVm.getBssEventDetail(mEvent.getEventId());
    }


    private void observeData() {
        mVm.detail.observe(this, detailVo -> {
            if (detailVo != null) {
                mBinding.setDetail(detailVo);
                mBinding.setEditable(mEditable);
                mBinding.ivDial.setOnClickListener(v -> PhoneUtil.openDialActivity(detailVo.getCustomerPhone(), this));
                if (CheckNullUtil.checkNonNull(detailVo.getHandles())) {
                    // The adapter is rebuilt on each detail emission with the server's selected
                    // code and the editable flag, replacing any previous one; when there are no
                    // handles, no adapter is created and the list stays empty.
                    mAdapter = new HandleResultAdapter(detailVo.getHandles(), detailVo.getSelectedResultCode(), mEditable);
                    mAdapter.setOnItemClickListener(this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CustomerComplaintHandlerActivity.this);
                    mBinding.rv.setLayoutManager(layoutManager);
                    mBinding.rv.setItemAnimator(new DefaultItemAnimator());
                    mBinding.rv.setAdapter(mAdapter);
                }
            }
        });
        mVm.isSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // Any non-null value, true or false, shows the success toast and closes the
                // screen.
                if (isSuccess != null) {
                    showMainToastSafe("处理成功!");
                    finish();
                }
            }
        });
        mVm.toast.observe(this, msg -> showToastSafe(msg));
        mVm.loading.observe(this, isLoading -> {
            // A null loading value changes nothing.
            if (isLoading != null) {
                if (isLoading) {
                    showLoading("");
                } else {
                    hideLoading();
                }
            }
        });
    }


    private void initToolbar() {
        mBinding.toolbar.ivLeft.setOnClickListener(v -> finish());
        mBinding.toolbar.tvTitle.setText(mEvent.getDriverName());
        mBinding.toolbar.ivRight2.setVisibility(View.VISIBLE);
        mBinding.toolbar.ivRight2.setImageResource(R.drawable.ic_rescue_dial);
        mBinding.toolbar.ivRight2.setOnClickListener(v -> PhoneUtil.openDialActivity(mEvent.getDriverPhone(), this));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("extra_event", mEvent);
        outState.putBoolean("extra_editable", mEditable);
    }

    @Override
    public void onItemClick(int position, BssEventDetailVo.HandlesBean data) {
        // This is an identity check, so tapping the row already chosen does nothing. mAdapter is
        // non-null here because taps only come from the adapter set in observeData.
        if (mSelectedBean == data) {
            return;
        } else {
            // The adapter is given the new code and redrawn in full, so the old row loses its
            // highlight and the new one gains it.
            mAdapter.updateSelectedCode(data.getHandleResultCode());
            mAdapter.notifyDataSetChanged();
            mSelectedBean = data;
        }
    }
}
