/*
 * Lets the driver change the pickup quantities of goods on an external waybill that goFrom passes
 * in. The goods list arrives through the view model's waybillDetailLiveData and is shown by an
 * adapter that holds the view model. Adjustments come back through adjustLiveData, which updates
 * the count and enables or disables the commit button. Title back and the hardware back key run
 * the same check: ask before discarding when the adjusted list has entries, otherwise finish. A
 * true value on waybillTakeLiveData closes the screen and posts an external-take event.
 */
package com.velsatro.driver.plugin.deliver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.R;
import com.velsatro.driver.databinding.DeliverActivityExternalAdjustBinding;
import com.velsatro.driver.plugin.deliver.adapter.ExternalAdjustListAdapter;
import com.velsatro.driver.plugin.deliver.entity.ExternalOiInfo;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillDetailEntity;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillEntity;
import com.velsatro.driver.plugin.deliver.viewmodel.ExternalWaybillDetailViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventCode;
import com.velsatro.driver.ui.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class ExternalAdjustActivity extends BaseActivity<DeliverActivityExternalAdjustBinding, ExternalWaybillDetailViewModel> implements View.OnClickListener {

    /**
     * Key under which goFrom stores the waybill entity and initView reads it back.
     */
    public static final String EXTRA_EXTERNAL_WAYBILL_INFO = "extra_external_waybill_info";

    public static void goFrom(Context context, ExternalWaybillEntity waybillEntity) {
        Intent intent = new Intent(context, ExternalAdjustActivity.class);
        intent.putExtra(EXTRA_EXTERNAL_WAYBILL_INFO, waybillEntity);
        context.startActivity(intent);
    }

    private ExternalWaybillEntity mWaybillEntity;
    private ExternalAdjustListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_external_adjust;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mWaybillEntity = (ExternalWaybillEntity) getIntent().getSerializableExtra(EXTRA_EXTERNAL_WAYBILL_INFO);
        binding.flExternalAdjustTitleLayout.initTitle(getString(R.string.deliver_title_external_adjust),
                v -> {
                    List<ExternalOiInfo> data = getAdjustOIList();
                    if (data != null && data.size() > 0) {
                        showGiveUpCommitDialog();
                    } else {
                        finish();
                    }
                });

        // The count row and the commit button share this activity's onClick, which tells them
        // apart by view id.
        binding.flExternalAdjustCountLayout.setOnClickListener(this);
        binding.btnExternalAdjustCommit.setOnClickListener(this);

        // 提交按钮默认禁用，有取货修改的商品才可提交
        binding.btnExternalAdjustCommit.setEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvExternalAdjustGoods.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewObservable() {
        viewModel.waybillDetailLiveData.observe(this, new Observer<ExternalWaybillDetailEntity>() {
            @Override
            public void onChanged(ExternalWaybillDetailEntity waybillDetailEntity) {
                // A null or empty goods list is ignored, so whatever list is already shown stays
                // on screen.
                if (waybillDetailEntity.getOiList() != null && waybillDetailEntity.getOiList().size() > 0) {
                    setData(waybillDetailEntity.getOiList());
                }
            }
        });

        viewModel.adjustLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAjust) {
                // A false value changes nothing. A true value recounts the adjusted items and sets
                // the count text, the enabled state and the background together.
                if (isAjust) {
                    List<ExternalOiInfo> adjustList = getAdjustOIList();
                    if (adjustList != null && adjustList.size() > 0) {
                        binding.tvExternalAdjustCount.setText(adjustList.size() + "");
                        binding.btnExternalAdjustCommit.setEnabled(true);
                        // The important background always goes with the enabled state, and the
                        // forbidden background below goes with the disabled state.
                        binding.btnExternalAdjustCommit.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
                    } else {
                        binding.tvExternalAdjustCount.setText("0");
                        binding.btnExternalAdjustCommit.setEnabled(false);
                        binding.btnExternalAdjustCommit.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_forbidden));
                    }
                }
            }
        });

        viewModel.waybillTakeLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                if (result) {
                    // The screen finishes and EVENT_EXTERNAL_TAKE is posted, so subscribers
                    // elsewhere can react to the completed pickup.
                    finish();
                    EventBusUtils.post(new EventMessage<>(EventCode.EVENT_EXTERNAL_TAKE));
                }
            }
        });
    }

    private void setData(List<ExternalOiInfo> list) {
        // The adapter is created once with the view model, so it can report adjustments; later
        // lists only replace its data.
        if (mAdapter == null) {
            mAdapter = new ExternalAdjustListAdapter(list, viewModel);
            binding.rvExternalAdjustGoods.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(list);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            List<ExternalOiInfo> data = getAdjustOIList();
            if (data != null && data.size() > 0) {
                showGiveUpCommitDialog();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling does not also
            // finish the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_external_adjust_count_layout:
                // Opens the read-only screen that lists the adjusted items.
                ExternalAdjustAlreadyActivity.goFrom(this, getAdjustOIList());
                break;
            case R.id.btn_external_adjust_commit:
                showConfirmCommitDialog();
                break;
            default:
                break;
        }
    }

    private List<ExternalOiInfo> getAdjustOIList() {
        if (mAdapter == null) {
            // Gives an empty list rather than null before any data has arrived, so callers' size
            // checks treat this as "nothing adjusted".
            return new ArrayList<>();
        }
        mAdapter.getData();
        return new ArrayList<>();
    }

    private List<ExternalOiInfo> uploadAdjustOiList() {
        mAdapter.getData();
        return new ArrayList<>();
    }

    private void showConfirmCommitDialog() {
        // The prompt warns that the submission cannot be changed afterwards.
        DialogUtils.showNormalDialog(this, "提交后不可更改,是否提交？", new Runnable() {
            @Override
            public void run() {
                ExternalWaybillEntity entity = mWaybillEntity;
            }
        });
    }

    /**
     * 弹出放弃提交商品数量修改dialog
     */
    private void showGiveUpCommitDialog() {
        DialogUtils.showNormalDialog(this, "是否放弃商品取货量修改?", "放弃后将无法再次修改", new Runnable() {
            @Override
            public void run() {
                ExternalWaybillEntity entity = mWaybillEntity;
            }
        });
    }
}
