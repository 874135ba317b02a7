/*
 * Shows the user's recharge records and lets them scan a code to bind a new one. The view model
 * fetches the list on start, and rechargeReportLiveData refills mData, the same list instance
 * given to RechargeListAdapter, before the adapter redraws. Tapping the floating button opens the
 * scanner. A non-empty scan result from onActivityResult goes to the view model. When
 * scanSuccessLiveData then reports true, a toast is shown and the list is fetched again, so a new
 * binding appears without leaving the screen.
 */
package com.velsatro.driver.plugin.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.zalrelin.driver.scankit.McScanHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.adapter.RechargeListAdapter;
import com.velsatro.driver.plugin.mine.databinding.MineActivityRechargeReportBinding;
import com.velsatro.driver.plugin.mine.entity.RechargeReportEntity;
import com.velsatro.driver.plugin.mine.viewmodel.RechargeReportViewmodel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.widget.SafeLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RechargeReportActivity extends BaseActivity<MineActivityRechargeReportBinding, RechargeReportViewmodel> {

    private RechargeListAdapter mAdapter;
    /**
     * Shared by reference with the adapter and never reassigned in this class, only cleared and
     * refilled; assigning a new list here would leave the adapter drawing the old one.
     */
    private List<RechargeReportEntity> mData = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_recharge_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initToolbar();
        initRv();


        binding.fabScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goScan();

            }
        });
    }

    @Override
    protected void initData() {
        viewModel.getRechargeReportList();

    }

    @Override
    protected void initViewObservable() {
        viewModel.rechargeReportLiveData.observe(this, new Observer<List<RechargeReportEntity>>() {
            @Override
            public void onChanged(List<RechargeReportEntity> list) {
                // Replacing the contents in place keeps the adapter's reference valid; an empty
                // incoming list leaves the screen with no rows.
                mData.clear();
                mData.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        });

        viewModel.scanSuccessLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value shows the toast and reloads the list; false does nothing here.
                if (aBoolean) {
                    ToastUtils.showShortToastSafe("绑定成功");
                    viewModel.getRechargeReportList();
                }
            }
        });
    }

    private void initToolbar() {
        binding.flRechargeTitleLayout.initTitle(getString(R.string.mine_user_charge));
    }

    private void initRv() {
        // The list observer calls notifyDataSetChanged on this adapter, so it has to exist before
        // the first list update is delivered.
        mAdapter = new RechargeListAdapter(mData);
        SafeLinearLayoutManager linearLayoutManager = new SafeLinearLayoutManager(this);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setItemAnimator(new DefaultItemAnimator());
        binding.rv.setAdapter(mAdapter);
    }

    /**
     * 前往扫码界面
     */
    private void goScan() {
        McScanHelper.openDefaultScanActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without an Intent are ignored before the request code is
        // checked, so the scan helper is only handed a non-null Intent.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == McScanHelper.REQUEST_CODE_SCAN) {//从扫一扫扫码返回
                String scanResult = McScanHelper.onActivityResult(data);
                // A null or empty scan string is dropped rather than sent to the view model.
                if (!TextUtils.isEmpty(scanResult)) {
                    viewModel.getScanData(scanResult);
                }
            }
        }
    }
}
