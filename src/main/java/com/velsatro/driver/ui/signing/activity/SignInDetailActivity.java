/*
 * Shows the timeline of one sign-in task. goFrom puts the bill number and route name into the
 * intent, initView reads them into the header, and initData asks the view model for the detail
 * using the bill number. When taskDetailLiveData emits, setData wraps the result's times in fixed
 * step rows around the per-store records and hands the list to the adapter.
 */
package com.velsatro.driver.ui.signing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.databinding.SigningActivityTaskDetailBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.signing.adapter.SignInTaskDetailAdapter;
import com.velsatro.driver.ui.signing.entity.SigningTaskDetailResult;
import com.velsatro.driver.ui.signing.entity.SigningTaskDetailStepEntity;
import com.velsatro.driver.ui.signing.viewmodel.SigningViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到详情
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_TASK_SIGN_DETAIL, url = "https://tms-gateway.example/dailyCheckDetails")
public class SignInDetailActivity extends BaseActivity<SigningActivityTaskDetailBinding,SigningViewModel> {

    /**
     * Intent keys shared by goFrom, which writes them, and initView, which reads them.
     */
    public static final String EXTRA_SIGNING_TASKBILLNO = "extra_signing_taskbillno";

    public static final String EXTRA_SIGNING_ROUTENAME = "extra_signing_routename";
    private String mTaskbillNo;
    private String mRouteName;
    private SignInTaskDetailAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.signing_activity_task_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.flSigningDetailTitleLayout.initTitle("签到详情");
        mTaskbillNo = getIntent().getStringExtra(EXTRA_SIGNING_TASKBILLNO);
        mRouteName = getIntent().getStringExtra(EXTRA_SIGNING_ROUTENAME);
        binding.tvSigningDetailTaskNo.setText(mTaskbillNo + "     " +mRouteName);
        binding.rvSigningDetailList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        viewModel.getSigningTaskDetail(mTaskbillNo);
    }

    @Override
    protected void initViewObservable() {
        viewModel.taskDetailLiveData.observe(this,result -> setData(result));
    }

    private void setData(SigningTaskDetailResult result) {
        // 步骤顺序：到仓、离仓、到店、各门店记录、返仓
        List<MultiItemEntity> mData = new ArrayList<>();
        // Only the arrival, leave and return steps carry formatted times; the to-store step has an
        // empty time because the per-store records follow it with their own entries.
        SigningTaskDetailStepEntity arrivalStep = new SigningTaskDetailStepEntity(0,"到仓",result.getArriveTimeFormat());
        SigningTaskDetailStepEntity leaveStep = new SigningTaskDetailStepEntity(1,"离仓",result.getLeaveTimeFormat());
        SigningTaskDetailStepEntity arriveStoreStep = new SigningTaskDetailStepEntity(2,"到店","");
        SigningTaskDetailStepEntity returnStep = new SigningTaskDetailStepEntity(3,"返仓",result.getReturnTimeFormat());

        mData.add(arrivalStep);
        mData.add(leaveStep);
        mData.add(arriveStoreStep);

        // Store records go between the to-store and return steps; with two records the list is
        // arrival, leave, to-store, record 1, record 2, return, six rows in all.
        mData.addAll(result.getMbList());

        mData.add(returnStep);

        // The adapter is created on the first result and reused afterwards, with its data replaced
        // in place.
        if(mAdapter == null) {
            mAdapter = new SignInTaskDetailAdapter(mData);
            binding.rvSigningDetailList.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(mData);
        }
    }

    /**
     * Entry point for opening this screen; it sets both extras that initView reads before the
     * activity is started.
     */
    public static void goFrom(Context context ,String taskbillNo ,String routeName){
        Intent intent = new Intent(context, SignInDetailActivity.class);
        intent.putExtra(EXTRA_SIGNING_TASKBILLNO,taskbillNo);
        intent.putExtra(EXTRA_SIGNING_ROUTENAME,routeName);
        context.startActivity(intent);
    }


}
